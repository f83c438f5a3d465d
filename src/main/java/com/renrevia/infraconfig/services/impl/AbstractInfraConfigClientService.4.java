package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.services.InfraConfigClientService;
import com.renrevia.infraconfig.services.InfraConfigClientServiceException;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/**
 * Base for every InfraConfigClientService call. Each public method is final and always runs the
 * same steps: start a service event, validate input, call the matching protected hook, log the
 * result, then end the event. Subclasses change behaviour only through the protected _validator
 * and _method hooks. The public wrappers keep the event handling and exception wrapping.
 */
@CodeRevision(value = "$Id: $")
public abstract class AbstractInfraConfigClientService implements InfraConfigClientService, NamedService {

   @Override
   public final boolean deleteDataBaseConfig(String referenceKey ) throws InfraConfigClientServiceException {
      boolean rv = false;
      // The context and event manager are fetched before the try. If this line throws, the
      // exception is not wrapped in InfraConfigClientServiceException and no event is recorded.
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         // Starting the event sits inside the try, so a failure here is still wrapped.
         // serviceEvent then stays null and the finally block skips endEvent.
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","deleteDataBaseConfig");
         // A false result from the validator is not an error. The helper is skipped and rv stays
         // false. The caller cannot tell a rejected referenceKey from a helper that returned
         // false.
         if ( _deleteDataBaseConfigInputValidator(referenceKey) ) {
            rv = _deleteDataBaseConfig(referenceKey);
         }
         // This runs whether or not validation passed, so a rejected call is logged with a false
         // result.
         ServiceLogEvents.logDebugBooleanResult(rv);
         
      } catch (Exception ex) {
         // Every Exception is caught here, including RuntimeExceptions from the validator or the
         // hook. Each is rethrown as InfraConfigClientServiceException with the original as the
         // cause. Errors are not caught and pass through unwrapped.
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteDataBaseConfig", ex), ex );
         
      } finally {
         // Keeps endEvent from running on an event that was never started.
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected boolean _deleteDataBaseConfig(String referenceKey) throws Exception {
      boolean rv = false;

      // A subclass that overrides this hook still gets validation, event logging and exception
      // wrapping from the final public method.
      rv = InfraConfigClientServiceHelper.deleteDataBaseConfig(referenceKey);
      return rv;
   }


   /**
    * this method houses the input validation for the deleteDataBaseConfig method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _deleteDataBaseConfigInputValidator(String referenceKey) {
      // An override replaces the non-empty check on referenceKey entirely, because the public
      // method calls only this hook.
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));

      return rc;
   }

   
   /**
    * A null val is rejected by the validator, so this returns null without reaching the helper and
    * without throwing.
    */
   @Override
   public final List<VCLogEntry> getDataBaseConfigHistory(DataBaseConfig val ) throws InfraConfigClientServiceException {
      List<VCLogEntry> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getDataBaseConfigHistory");
         if ( _getDataBaseConfigHistoryInputValidator(val) ) {
            rv = _getDataBaseConfigHistory(val);
         }
         // Logs null both when validation failed and when the helper itself returned null.
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getDataBaseConfigHistory", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<VCLogEntry> _getDataBaseConfigHistory(DataBaseConfig val) throws Exception {
      List<VCLogEntry> rv = null;

      rv = InfraConfigClientServiceHelper.getDataBaseConfigHistory(val);
      return rv;
   }


   /**
    * this method houses the input validation for the getDataBaseConfigHistory method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getDataBaseConfigHistoryInputValidator(DataBaseConfig val) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));

      return rc;
   }

   
   @Override
   public final List<String> getAllDataBaseConfigRefKeys() throws InfraConfigClientServiceException {
      List<String> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getAllDataBaseConfigRefKeys");
         // The validator takes no input and by default always returns true. An override that
         // returns false makes this method return null.
         if ( _getAllDataBaseConfigRefKeysInputValidator( ) ) {
            rv = _getAllDataBaseConfigRefKeys();
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllDataBaseConfigRefKeys", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<String> _getAllDataBaseConfigRefKeys() throws Exception {
      List<String> rv = null;

      // The returned list is passed to the caller exactly as the helper gives it.
      rv = InfraConfigClientServiceHelper.getAllDataBaseConfigRefKeys();
      return rv;
   }


   /**
    * this method houses the input validation for the getAllDataBaseConfigRefKeys method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getAllDataBaseConfigRefKeysInputValidator() {
      // Default accepts every call. This is the only hook a subclass has to block the no-argument
      // listing call.
      boolean rc = true;

      return rc;
   }

   
   @Override
   public final List<DataBaseConfig> getAllDataBaseConfigObjects() throws InfraConfigClientServiceException {
      List<DataBaseConfig> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getAllDataBaseConfigObjects");
         // Same pattern as the reference-key listing: the default validator always passes, and a
         // veto yields null rather than an exception.
         if ( _getAllDataBaseConfigObjectsInputValidator( ) ) {
            rv = _getAllDataBaseConfigObjects();
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllDataBaseConfigObjects", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<DataBaseConfig> _getAllDataBaseConfigObjects() throws Exception {
      List<DataBaseConfig> rv = null;

      rv = InfraConfigClientServiceHelper.getAllDataBaseConfigObjects();
      return rv;
   }


   /**
    * this method houses the input validation for the getAllDataBaseConfigObjects method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getAllDataBaseConfigObjectsInputValidator() {
      // Default accepts every call.
      boolean rc = true;

      return rc;
   }

   
   @Override
   public final List<DependencyITO> getDataBaseConfigReferencedFromObjects(DataBaseConfig val ) throws InfraConfigClientServiceException {
      List<DependencyITO> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getDataBaseConfigReferencedFromObjects");
         // A null val is rejected before the helper runs, giving a null result instead of an
         // exception.
         if ( _getDataBaseConfigReferencedFromObjectsInputValidator(val) ) {
            rv = _getDataBaseConfigReferencedFromObjects(val);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getDataBaseConfigReferencedFromObjects", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<DependencyITO> _getDataBaseConfigReferencedFromObjects(DataBaseConfig val) throws Exception {
      List<DependencyITO> rv = null;

      rv = InfraConfigClientServiceHelper.getDataBaseConfigReferencedFromObjects(val);
      return rv;
   }


   /**
    * this method houses the input validation for the getDataBaseConfigReferencedFromObjects method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getDataBaseConfigReferencedFromObjectsInputValidator(DataBaseConfig val) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));

      return rc;
   }

   
   @Override
   public final List<DependencyITO> getDataBaseConfigReferencesToObjects(DataBaseConfig val ) throws InfraConfigClientServiceException {
      List<DependencyITO> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getDataBaseConfigReferencesToObjects");
         if ( _getDataBaseConfigReferencesToObjectsInputValidator(val) ) {
            rv = _getDataBaseConfigReferencesToObjects(val);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getDataBaseConfigReferencesToObjects", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<DependencyITO> _getDataBaseConfigReferencesToObjects(DataBaseConfig val) throws Exception {
      List<DependencyITO> rv = null;

      rv = InfraConfigClientServiceHelper.getDataBaseConfigReferencesToObjects(val);
      return rv;
   }


   /**
    * this method houses the input validation for the getDataBaseConfigReferencesToObjects method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getDataBaseConfigReferencesToObjectsInputValidator(DataBaseConfig val) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));

      return rc;
   }

   
   /**
    * An empty or null refKey returns null without calling the helper, so no lock is requested. The
    * caller must treat null as "not fetched".
    */
   @Override
   public final DataBaseConfig getAndLockDataBaseConfig(String refKey ) throws InfraConfigClientServiceException {
      DataBaseConfig rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getAndLockDataBaseConfig");
         if ( _getAndLockDataBaseConfigInputValidator(refKey) ) {
            rv = _getAndLockDataBaseConfig(refKey);
         }
         // A null here can mean the validator rejected refKey or the helper returned null.
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAndLockDataBaseConfig", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected DataBaseConfig _getAndLockDataBaseConfig(String refKey) throws Exception {
      DataBaseConfig rv = null;

      rv = InfraConfigClientServiceHelper.getAndLockDataBaseConfig(refKey);
      return rv;
   }


   /**
    * this method houses the input validation for the getAndLockDataBaseConfig method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getAndLockDataBaseConfigInputValidator(String refKey) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));

      return rc;
   }

   
   /**
    * ito must be non-null and userMessage non-empty, or the helper is not called and null is
    * returned. clearLock is a primitive and is passed through as given.
    */
   @Override
   public final DataBaseConfig saveAndCommitDataBaseConfig(DataBaseConfig ito ,  boolean clearLock ,  String userMessage ) throws InfraConfigClientServiceException {
      DataBaseConfig rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","saveAndCommitDataBaseConfig");
         // All three arguments reach the validator, so an override can also reject based on
         // clearLock.
         if ( _saveAndCommitDataBaseConfigInputValidator(ito, clearLock, userMessage) ) {
            rv = _saveAndCommitDataBaseConfig(ito, clearLock, userMessage);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveAndCommitDataBaseConfig", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected DataBaseConfig _saveAndCommitDataBaseConfig(DataBaseConfig ito, boolean clearLock, String userMessage) throws Exception {
      DataBaseConfig rv = null;

      rv = InfraConfigClientServiceHelper.saveAndCommitDataBaseConfig(ito, clearLock, userMessage);
      return rv;
   }


   /**
    * this method houses the input validation for the saveAndCommitDataBaseConfig method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _saveAndCommitDataBaseConfigInputValidator(DataBaseConfig ito, boolean clearLock, String userMessage) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
      // Both checks run through eval against the running rc. A null ito does not stop userMessage
      // from being evaluated.
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));

      return rc;
   }

   
   /**
    * Both refKey and userMessage must be non-empty. Otherwise false is returned without a delete
    * being attempted.
    */
   @Override
   public final boolean deleteAndCommitDataBaseConfig(String refKey ,  String userMessage ) throws InfraConfigClientServiceException {
      boolean rv = false;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","deleteAndCommitDataBaseConfig");
         if ( _deleteAndCommitDataBaseConfigInputValidator(refKey, userMessage) ) {
            rv = _deleteAndCommitDataBaseConfig(refKey, userMessage);
         }
         ServiceLogEvents.logDebugBooleanResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteAndCommitDataBaseConfig", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected boolean _deleteAndCommitDataBaseConfig(String refKey, String userMessage) throws Exception {
      boolean rv = false;

      rv = InfraConfigClientServiceHelper.deleteAndCommitDataBaseConfig(refKey, userMessage);
      return rv;
   }


   /**
    * this method houses the input validation for the deleteAndCommitDataBaseConfig method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _deleteAndCommitDataBaseConfigInputValidator(String refKey, String userMessage) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
      // Unlike deleteDataBaseConfig, this commit variant also requires a non-empty userMessage.
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));

      return rc;
   }

   
   /**
    * Returns nothing, so a rejected refKey is silent to the caller: no unlock happens and no
    * exception is raised. No result is logged for this call.
    */
   @Override
   public final void unlockDataBaseConfig(String refKey ) throws InfraConfigClientServiceException {
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","unlockDataBaseConfig");
         if ( _unlockDataBaseConfigInputValidator(refKey) ) {
            _unlockDataBaseConfig(refKey);
         }
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "unlockDataBaseConfig", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected void _unlockDataBaseConfig(String refKey) throws Exception {

      // The hook has no return value to pass back. Any failure must surface as an exception to
      // reach the caller.
      InfraConfigClientServiceHelper.unlockDataBaseConfig(refKey);
   }


   /**
    * this method houses the input validation for the unlockDataBaseConfig method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _unlockDataBaseConfigInputValidator(String refKey) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));

      return rc;
   }

   
   /**
    * An empty refKey returns a null status rather than throwing.
    */
   @Override
   public final VCStatus getDataBaseConfigStatus(String refKey ) throws InfraConfigClientServiceException {
      VCStatus rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getDataBaseConfigStatus");
         if ( _getDataBaseConfigStatusInputValidator(refKey) ) {
            rv = _getDataBaseConfigStatus(refKey);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getDataBaseConfigStatus", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected VCStatus _getDataBaseConfigStatus(String refKey) throws Exception {
      VCStatus rv = null;

      rv = InfraConfigClientServiceHelper.getDataBaseConfigStatus(refKey);
      return rv;
   }


   /**
    * this method houses the input validation for the getDataBaseConfigStatus method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getDataBaseConfigStatusInputValidator(String refKey) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));

      return rc;
   }

   
   @Override
   public final List<VCStatus> getAllDataBaseConfigStatuses( ) throws InfraConfigClientServiceException {
      List<VCStatus> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getAllDataBaseConfigStatuses");
         // The default validator always passes, so a null result here comes only from the helper
         // or from an overriding validator.
         if ( _getAllDataBaseConfigStatusesInputValidator( ) ) {
            rv = _getAllDataBaseConfigStatuses();
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllDataBaseConfigStatuses", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<VCStatus> _getAllDataBaseConfigStatuses() throws Exception {
      List<VCStatus> rv = null;

      rv = InfraConfigClientServiceHelper.getAllDataBaseConfigStatuses();
      return rv;
   }


   /**
    * this method houses the input validation for the getAllDataBaseConfigStatuses method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getAllDataBaseConfigStatusesInputValidator() {
      // Default accepts every call.
      boolean rc = true;

      return rc;
   }

   
   /**
    * Only refKey and userMessage are checked. revision and clearLock are passed to the helper
    * exactly as given, with no range check on revision.
    */
   @Override
   public final DataBaseConfig revertAndCommitDataBaseConfigToRevision(String refKey ,  long revision ,  boolean clearLock ,  String userMessage ) throws InfraConfigClientServiceException {
      DataBaseConfig rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","revertAndCommitDataBaseConfigToRevision");
         // All four arguments reach the validator, so an override can check revision before the
         // helper runs.
         if ( _revertAndCommitDataBaseConfigToRevisionInputValidator(refKey, revision, clearLock, userMessage) ) {
            rv = _revertAndCommitDataBaseConfigToRevision(refKey, revision, clearLock, userMessage);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertAndCommitDataBaseConfigToRevision", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected DataBaseConfig _revertAndCommitDataBaseConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
      DataBaseConfig rv = null;

      rv = InfraConfigClientServiceHelper.revertAndCommitDataBaseConfigToRevision(refKey, revision, clearLock, userMessage);
      return rv;
   }


   /**
    * this method houses the input validation for the revertAndCommitDataBaseConfigToRevision method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _revertAndCommitDataBaseConfigToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
      // userMessage is required here, matching the other commit variants.
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));

      return rc;
   }

   
   /**
    * Unlike the commit variant, this takes no userMessage or clearLock. Only refKey is validated,
    * and revision is passed through unchecked.
    */
   @Override
   public final DataBaseConfig revertDataBaseConfigToRevision(String refKey ,  long revision ) throws InfraConfigClientServiceException {
      DataBaseConfig rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","revertDataBaseConfigToRevision");
         if ( _revertDataBaseConfigToRevisionInputValidator(refKey, revision) ) {
            rv = _revertDataBaseConfigToRevision(refKey, revision);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertDataBaseConfigToRevision", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected DataBaseConfig _revertDataBaseConfigToRevision(String refKey, long revision) throws Exception {
      DataBaseConfig rv = null;

      rv = InfraConfigClientServiceHelper.revertDataBaseConfigToRevision(refKey, revision);
      return rv;
   }


   /**
    * this method houses the input validation for the revertDataBaseConfigToRevision method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _revertDataBaseConfigToRevisionInputValidator(String refKey, long revision) {
      // An override can add a check on revision, since it is passed in even though the default
      // ignores it.
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));

      return rc;
   }
}
