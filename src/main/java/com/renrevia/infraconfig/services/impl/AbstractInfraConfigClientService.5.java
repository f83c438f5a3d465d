package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.services.InfraConfigClientService;
import com.renrevia.infraconfig.services.InfraConfigClientServiceException;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/*
 * Wraps the UI module and UI skin configuration services. Each public method validates
 * its input, logs the call, and delegates to a protected helper, wrapping any failure
 * in a service exception.
 */
@CodeRevision("$Id: $")
abstract public class AbstractInfraConfigClientService implements
		InfraConfigClientService, NamedService {

	/**
	 * All public methods follow the same final template. Start the service event, ask the
	 * validator, call the protected helper only if validation passed, log the result, and end the
	 * event. Subclasses change behaviour through the protected _ methods and validators, not by
	 * overriding this method.
	 */
	@Override
	final public List<VCStatus> getAllUIModuleConfigStatuses() throws InfraConfigClientServiceException {
		// The event manager is fetched before the try block. A failure in Execution.context()
		// therefore escapes without being wrapped in InfraConfigClientServiceException, and no
		// event is ended.
		List<VCStatus> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		// The start call is inside the try block, so a failure there is still wrapped.
		// serviceEvent then stays null, and the finally block skips endEvent.
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getAllUIModuleConfigStatuses");
			// If the validator returns false, the helper is never called and no exception is
			// thrown. The caller gets null, and that null is what gets logged.
			if(_getAllUIModuleConfigStatusesInputValidator()){
				rv = _getAllUIModuleConfigStatuses();
					}
			// Result logging is inside the try block, so an exception thrown while logging is
			// wrapped like one from the helper.
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			// Every Exception, including unchecked ones, becomes an
			// InfraConfigClientServiceException with the original kept as the cause. The catch
			// runs before the finally block, so the failure is recorded while the service event is
			// still open.
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getAllUIModuleConfigStatuses",
					ex), ex); 
		}
		finally{
			// This guard keeps endEvent from being called with a null event when
			// startServiceMethod failed.
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	/**
	 * This is the override point for the actual work. By default it delegates unchanged to
	 * InfraConfigClientServiceHelper, and any exception it throws is wrapped by the public method.
	 */
	protected List<VCStatus> _getAllUIModuleConfigStatuses() throws Exception{
		List<VCStatus> rv = null;
		rv = InfraConfigClientServiceHelper.getAllUIModuleConfigStatuses();
		return rv;
	}

	/**
	 * There are no inputs to check, so this always passes. A subclass can return false to make the
	 * public method return null without calling the helper.
	 */
	protected boolean _getAllUIModuleConfigStatusesInputValidator(){
		boolean rc=true;
		return rc;
	}

	@Override
	final public UIModuleConfig revertAndCommitUIModuleConfigToRevision(String refKey, long revision,
			boolean clearLock, String userMessage) throws InfraConfigClientServiceException {
		UIModuleConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"revertAndCommitUIModuleConfigToRevision");
			// Only refKey and userMessage are validated. Any long value of revision and either
			// value of clearLock reaches the helper unchecked.
			if(_revertAndCommitUIModuleConfigToRevisionInputValidator(
refKey, revision, clearLock, userMessage)){
				rv = _revertAndCommitUIModuleConfigToRevision(
refKey, revision, clearLock, userMessage);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"revertAndCommitUIModuleConfigToRevision",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UIModuleConfig _revertAndCommitUIModuleConfigToRevision(String refKey, long revision,
boolean clearLock, String userMessage) throws Exception{
		UIModuleConfig rv = null;
		rv = InfraConfigClientServiceHelper.revertAndCommitUIModuleConfigToRevision(
refKey, revision, clearLock, userMessage);
		return rv;
	}

	/**
	 * Returning false makes the public method return null rather than throw, so a caller cannot
	 * tell rejected input from a helper that returned null.
	 */
	protected boolean _revertAndCommitUIModuleConfigToRevisionInputValidator(String refKey, long revision,
boolean clearLock, String userMessage){
		boolean rc=true;
		// Each check is passed to eval as an argument, so Java evaluates it even after an earlier
		// check has failed. For example, an empty refKey and an empty userMessage are both checked
		// here.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey,"refKey"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage,"userMessage"));
		return rc;
	}

	@Override
	final public UIModuleConfig revertUIModuleConfigToRevision(String refKey, long revision) throws InfraConfigClientServiceException {
		UIModuleConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"revertUIModuleConfigToRevision");
			if(_revertUIModuleConfigToRevisionInputValidator(
refKey, revision)){
				rv = _revertUIModuleConfigToRevision(
refKey, revision);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"revertUIModuleConfigToRevision",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UIModuleConfig _revertUIModuleConfigToRevision(String refKey, long revision) throws Exception{
		UIModuleConfig rv = null;
		rv = InfraConfigClientServiceHelper.revertUIModuleConfigToRevision(
refKey, revision);
		return rv;
	}

	/**
	 * Only refKey is checked; the revision is passed through as given.
	 */
	protected boolean _revertUIModuleConfigToRevisionInputValidator(String refKey, long revision){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey,"refKey"));
		return rc;
	}

	@Override
	final public UIModuleConfig copyAndSaveUIModuleConfig(UIModuleConfig ito, String newRefKey)
			throws InfraConfigClientServiceException {
		UIModuleConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"copyAndSaveUIModuleConfig");
			if(_copyAndSaveUIModuleConfigInputValidator(
ito,newRefKey)){
				rv = _copyAndSaveUIModuleConfig(
ito,newRefKey);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"copyAndSaveUIModuleConfig",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UIModuleConfig _copyAndSaveUIModuleConfig(UIModuleConfig ito,
String newRefKey) throws Exception{
		UIModuleConfig rv = null;
		rv = InfraConfigClientServiceHelper.copyAndSaveUIModuleConfig(ito, newRefKey);
		return rv;
	}

	/**
	 * A null ito and an empty newRefKey are each checked. Either failure skips the copy and makes
	 * the public method return null.
	 */
	protected boolean _copyAndSaveUIModuleConfigInputValidator(UIModuleConfig ito, String newRefKey){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito,"ito"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey,"newRefKey"));
		return rc;
	}

	@Override
	final public UIModuleConfig copyAndCommitUIModuleConfig(UIModuleConfig ito, String newRefKey,
			String userMessage) throws InfraConfigClientServiceException {
		UIModuleConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"copyAndCommitUIModuleConfig");
			if(_copyAndCommitUIModuleConfigInputValidator(
ito, newRefKey, userMessage)){
				rv = _copyAndCommitUIModuleConfig(
ito, newRefKey, userMessage);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"copyAndCommitUIModuleConfig",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UIModuleConfig _copyAndCommitUIModuleConfig(UIModuleConfig ito, String newRefKey,
String userMessage) throws Exception{
		UIModuleConfig rv = null;
		rv = InfraConfigClientServiceHelper.copyAndCommitUIModuleConfig(ito, newRefKey, userMessage);
		return rv;
	}

	/**
	 * This is the same as the save variant, plus the userMessage check.
	 */
	protected boolean _copyAndCommitUIModuleConfigInputValidator(UIModuleConfig ito, String newRefKey, String userMessage){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito,"ito"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey,"newRefKey"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage,"userMessage"));
		return rc;
	}

	@Override
	final public UISkinConfig getUISkinConfig(String refKey) throws InfraConfigClientServiceException {
		UISkinConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getUISkinConfig");
			if(_getUISkinConfigInputValidator(
refKey)){
				rv = _getUISkinConfig(
refKey);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getUISkinConfig",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UISkinConfig _getUISkinConfig(String refKey) throws Exception{
		UISkinConfig rv = null;
		rv = InfraConfigClientServiceHelper.getUISkinConfig(refKey);
		return rv;
	}

	protected boolean _getUISkinConfigInputValidator(String refKey){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey,"refKey"));
		return rc;
	}

	@Override
	final public UISkinConfig getUISkinConfigByGuid(String guid) throws InfraConfigClientServiceException {
		UISkinConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getUISkinConfigByGuid");
			if(_getUISkinConfigByGuidInputValidator(
guid)){
				rv = _getUISkinConfigByGuid(
guid);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getUISkinConfigByGuid",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UISkinConfig _getUISkinConfigByGuid(String guid) throws Exception{
		UISkinConfig rv = null;
		rv = InfraConfigClientServiceHelper.getUISkinConfigByGuid(guid);
		return rv;
	}

	protected boolean _getUISkinConfigByGuidInputValidator(String guid){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(guid,"guid"));
		return rc;
	}

	@Override
	final public boolean reloadUISkinConfigByGuids(List<String> guids)
			throws InfraConfigClientServiceException {
		// The boolean starts as false, so false is returned both when validation rejects the input
		// and when the helper reports false.
		boolean rv = false;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"reloadUISkinConfigByGuids");
			if(_reloadUISkinConfigByGuidsInputValidator(
guids)){
				rv = _reloadUISkinConfigByGuids(
guids);
					}
			// Boolean results use the boolean logging call; object results use
			// logDebugObjectResult.
			ServiceLogEvents.logDebugBooleanResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"reloadUISkinConfigByGuids",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected boolean _reloadUISkinConfigByGuids(List<String> guids) throws Exception{
		boolean rv = false;
		rv = InfraConfigClientServiceHelper.reloadUISkinConfigByGuids(guids);
		return rv;
	}

	/**
	 * guids is validated with isListNonEmpty. When it is rejected, the public method returns false
	 * without calling the helper.
	 */
	protected boolean _reloadUISkinConfigByGuidsInputValidator(List<String> guids){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids,"guids"));
		return rc;
	}

	@Override
	final public void saveUISkinConfig(UISkinConfig val)
			throws InfraConfigClientServiceException {
		// With no return value there is no result to log. If validation fails, nothing is saved,
		// and the caller sees a normal return with no exception.
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"saveUISkinConfig");
			if(_saveUISkinConfigInputValidator(
val)){
				_saveUISkinConfig(
val);
					}
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"saveUISkinConfig",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
	}

	/**
	 * By default this delegates to InfraConfigClientServiceHelper. Subclasses may replace it;
	 * exceptions are wrapped by saveUISkinConfig.
	 */
	protected void _saveUISkinConfig(UISkinConfig val) throws Exception{
		InfraConfigClientServiceHelper.saveUISkinConfig(val);
	}

	/**
	 * A null val is rejected here. saveUISkinConfig then returns without saving and without
	 * throwing.
	 */
	protected boolean _saveUISkinConfigInputValidator(UISkinConfig val){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val,"val"));
		return rc;
	}

	@Override
	final public boolean deleteUISkinConfig(String referenceKey)
			throws InfraConfigClientServiceException {
		// As with the reload method, false means either rejected input or a helper result of
		// false.
		boolean rv = false;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"deleteUISkinConfig");
			if(_deleteUISkinConfigInputValidator(
referenceKey)){
				rv = _deleteUISkinConfig(
referenceKey);
					}
			ServiceLogEvents.logDebugBooleanResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"deleteUISkinConfig",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected boolean _deleteUISkinConfig(String referenceKey) throws Exception{
		boolean rv = false;
		rv = InfraConfigClientServiceHelper.deleteUISkinConfig(referenceKey);
		return rv;
	}

	/**
	 * The parameter is named referenceKey here, not refKey, and that name is passed as the field
	 * label to the check.
	 */
	protected boolean _deleteUISkinConfigInputValidator(String referenceKey){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey,"referenceKey"));
		return rc;
	}

	@Override
	final public List<VCLogEntry> getUISkinConfigHistory(UISkinConfig val)
			throws InfraConfigClientServiceException {
		// If val is null, the helper is skipped and the method returns null.
		List<VCLogEntry> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getUISkinConfigHistory");
			if(_getUISkinConfigHistoryInputValidator(
val)){
				rv = _getUISkinConfigHistory(
val);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getUISkinConfigHistory",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected List<VCLogEntry> _getUISkinConfigHistory(UISkinConfig val) throws Exception{
		List<VCLogEntry> rv = null;
		rv = InfraConfigClientServiceHelper.getUISkinConfigHistory(val);
		return rv;
	}

	protected boolean _getUISkinConfigHistoryInputValidator(UISkinConfig val){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val,"val"));
		return rc;
	}

	@Override
	final public List<String> getAllUISkinConfigRefKeys()
			throws InfraConfigClientServiceException {
		// The no-argument listing methods always pass validation unless a subclass overrides the
		// validator.
		List<String> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getAllUISkinConfigRefKeys");
			if(_getAllUISkinConfigRefKeysInputValidator()){
				rv = _getAllUISkinConfigRefKeys();
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getAllUISkinConfigRefKeys",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected List<String> _getAllUISkinConfigRefKeys() throws Exception{
		List<String> rv = null;
		rv = InfraConfigClientServiceHelper.getAllUISkinConfigRefKeys();
		return rv;
	}

	/**
	 * This always passes. Overriding it to return false makes getAllUISkinConfigRefKeys return
	 * null.
	 */
	protected boolean _getAllUISkinConfigRefKeysInputValidator(){
		boolean rc=true;
		return rc;
	}

	@Override
	final public List<UISkinConfig> getAllUISkinConfigObjects() throws InfraConfigClientServiceException {
		List<UISkinConfig> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getAllUISkinConfigObjects");
			if(_getAllUISkinConfigObjectsInputValidator()){
				rv = _getAllUISkinConfigObjects();
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getAllUISkinConfigObjects",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected List<UISkinConfig> _getAllUISkinConfigObjects() throws Exception{
		List<UISkinConfig> rv = null;
		rv = InfraConfigClientServiceHelper.getAllUISkinConfigObjects();
		return rv;
	}

	/**
	 * This always passes. Overriding it to return false makes getAllUISkinConfigObjects return
	 * null.
	 */
	protected boolean _getAllUISkinConfigObjectsInputValidator(){
		boolean rc=true;
		return rc;
	}

	@Override
	final public List<DependencyITO> getUISkinConfigReferencedFromObjects(
			UISkinConfig val) throws InfraConfigClientServiceException {
		// If val is null, the lookup is skipped and null is returned instead of an empty list.
		List<DependencyITO> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getUISkinConfigReferencedFromObjects");
			if(_getUISkinConfigReferencedFromObjectsInputValidator(
val)){
				rv = _getUISkinConfigReferencedFromObjects(
val);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getUISkinConfigReferencedFromObjects",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected List<DependencyITO> _getUISkinConfigReferencedFromObjects(UISkinConfig val) throws Exception{
		List<DependencyITO> rv = null;
		rv = InfraConfigClientServiceHelper.getUISkinConfigReferencedFromObjects(val);
		return rv;
	}

	protected boolean _getUISkinConfigReferencedFromObjectsInputValidator(UISkinConfig val){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val,"val"));
		return rc;
	}

	/**
	 * This follows the same template. A validator rejection returns null, and any failure is
	 * wrapped with the method name recorded in the event.
	 */
	@Override
	final public List<DependencyITO> getUISkinConfigReferencesToObjects(UISkinConfig val)
			throws InfraConfigClientServiceException {
		List<DependencyITO> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getUISkinConfigReferencesToObjects");
			if(_getUISkinConfigReferencesToObjectsInputValidator(
val)){
				rv = _getUISkinConfigReferencesToObjects(
val);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getUISkinConfigReferencesToObjects",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

}
