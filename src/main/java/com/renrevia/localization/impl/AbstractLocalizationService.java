/*
 * Implements the localization service as public final wrappers. Each wrapper opens a service
 * event, runs a validator for its method, delegates to a protected hook that forwards to
 * LocalizationServiceHelper, logs the result at debug level, and closes the event. An exception
 * raised anywhere inside the try, including from the logging calls or the hook, is recorded and
 * rethrown as LocalizationServiceException. Subclasses may override the hooks and validators but
 * not the wrappers, so every shown call keeps this event and exception handling. When a validator
 * returns false, the hook is skipped and the wrapper returns null or 0 without throwing.
 */
package com.renrevia.localization.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.localization.LocalizationService;
import com.renrevia.localization.LocalizationServiceException;
import com.renrevia.util.ito.CommonValidations;

import java.util.Locale;

@CodeRevision (value="$Id: AbstractLocalizationService.java 42648 2012-06-18 15:50:10Z author@vendor.example $")
public abstract class AbstractLocalizationService implements LocalizationService, NamedService
{
  // Hides LocalizationService.SERVICE_NAME with the same text, and serves as both the event
  // service name and the value of getServiceName.
  protected static final String SERVICE_NAME = "LocalizationService";
  // Method names passed to ServiceLogEvents; the two getLocalization overloads share one name, and
  // so do the two getLocalizations overloads.
  protected static final String GET_LOCALIZATION_METHOD_NAME = "getLocalization";
  protected static final String GET_LOCALIZATIONS_METHOD_NAME = "getLocalizations";
  protected static final String GET_BUNDLE_ID_METHOD_NAME = "getBundleId";
  protected static final String GET_LOCALE_ID_METHOD_NAME = "getLocaleId";
  protected static final String GET_REVISION_METHOD_NAME = "getRevision";
  protected static final String GET_KEY_ID_METHOD_NAME = "getKeyId";
  protected static final String GET_KEY_IDS_METHOD_NAME = "getKeyIds";
  // Parameter names passed to the CommonValidations checks together with each value being checked.
  protected static final String LOCALE_ID_PARAM = "localeId";
  protected static final String KEYS_PARAM = "keys";
  protected static final String LOCALE_PARAM = "locale";
  protected static final String BUNDLE_ID_PARAM = "bundleId";
  protected static final String BUNDLE_NAME_PARAM = "bundleName";
  protected static final String KEY_IDS_PARAM = "keyIds";
  protected static final String KEY_ID_PARAM = "keyId";
  protected static final String KEY_PARAM = "key";
 
  

  public final String getServiceName()
  {
    return SERVICE_NAME;
  }
  
	// Example: with a null locale the validator fails and _getLocalization is not called, so null
	// is logged and returned without an exception; a failure in the helper instead comes back as
	// LocalizationServiceException.
	public final String getLocalization(String bundleName, Locale locale, String key) throws LocalizationServiceException
	{
		String rv = null;
	    EventManager eventManager = Execution.context().eventManager();
	    EventInstance serviceEvent = null;
	    try
	    {
	    	// Started inside the try so that a failure here is also wrapped; serviceEvent then
	    	// stays null and the finally block skips endEvent.
	    	serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_LOCALIZATION_METHOD_NAME);
			if (_getLocalizationInputValidator(bundleName, locale, key)) {
				rv = _getLocalization(bundleName, locale, key);
			}
			// Also runs when validation failed, in which case rv is still null.
			ServiceLogEvents.logDebugStringResult(rv);
	    }
	    catch(Exception ex) 
	    {
	    	// Records the failure through the event manager and builds the new exception from the
	    	// returned EventInstance; a LocalizationServiceException thrown by a hook is wrapped
	    	// again rather than passed through unchanged.
	    	throw new LocalizationServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_LOCALIZATION_METHOD_NAME, ex), ex);
	    }
	    finally
	    {
	    	// Runs on success and on failure, closing the event opened above.
	    	if(serviceEvent!=null)ServiceLogEvents.endEvent(eventManager,serviceEvent);
	    }
	    return rv;
	}

	// Override point for the lookup, reached only after the validator returns true.
	protected String _getLocalization(String bundleName, Locale locale, String key) throws Exception 
	{
		String rv = null;
		rv =   LocalizationServiceHelper.getLocalization( bundleName,   locale, key );
		return rv; 
	}
	
	protected boolean _getLocalizationInputValidator(String bundleName, Locale locale, String key)
	{
		boolean rc = true;
		// rc is folded with each check in turn through CommonValidations.eval: bundle name
		// non-empty, locale non-null, key non-empty. Each check is an argument expression, so all
		// three run even after one has failed.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(bundleName, BUNDLE_NAME_PARAM));rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(locale, LOCALE_PARAM));rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(key, KEY_PARAM));
		return rc;
	}
	
	// Example: an empty keys array passes, because only null is rejected, and it reaches the
	// helper unchanged.
	public final String[] getLocalizations(String bundleName, Locale locale, String[] keys) throws LocalizationServiceException
	{
		String[] rv = null;
	    EventManager eventManager = Execution.context().eventManager();
	    EventInstance serviceEvent = null;
	    try
	    {
	    	serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_LOCALIZATIONS_METHOD_NAME);
			if (_getLocalizationsInputValidator(bundleName, locale, keys)) {
				rv = _getLocalizations(bundleName, locale, keys);
			}
			ServiceLogEvents.logDebugObjectResult(rv);
	    }
	    catch(Exception ex) 
	    {
	    	throw new LocalizationServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_LOCALIZATIONS_METHOD_NAME, ex), ex);
	    }
	    finally
	    {
	    	if(serviceEvent!=null)ServiceLogEvents.endEvent(eventManager,serviceEvent);
	    }
	    return rv;
	}

	protected String[] _getLocalizations(String bundleName, Locale locale, String[] keys) throws Exception 
	{
		String[] rv = null;
		rv =   LocalizationServiceHelper.getLocalizations( bundleName,   locale, keys );
		return rv; 
	}
	
	protected boolean _getLocalizationsInputValidator(String bundleName, Locale locale, String[] keys)
	{
		boolean rc = true;
		// Only the keys array itself is checked for null; its elements are not checked here.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(bundleName, BUNDLE_NAME_PARAM));rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(locale, LOCALE_PARAM));rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(keys, KEYS_PARAM));
		return rc;
	}
	
	public final int getBundleId(String bundleName) throws LocalizationServiceException
	{
		// Stays 0 when the bundle name is rejected, so the caller receives 0 rather than an
		// exception.
		int rv = 0;
	    EventManager eventManager = Execution.context().eventManager();
	    EventInstance serviceEvent = null;
	    try
	    {
	    	serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_BUNDLE_ID_METHOD_NAME);
			if (_getBundleIdInputValidator(bundleName)) {
				rv = _getBundleId(bundleName);
			}
			ServiceLogEvents.logDebugObjectResult(rv);
	    }
	    catch(Exception ex) 
	    {
	    	throw new LocalizationServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_BUNDLE_ID_METHOD_NAME, ex), ex);
	    }
	    finally
	    {
	    	if(serviceEvent!=null)ServiceLogEvents.endEvent(eventManager,serviceEvent);
	    }
	    return rv;
	}

	protected int _getBundleId(String bundleName) throws Exception 
	{
		int rv = 0;
		rv =   LocalizationServiceHelper.getBundleId( bundleName );
		return rv; 
	}
	
	protected boolean _getBundleIdInputValidator(String bundleName)
	{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(bundleName, BUNDLE_NAME_PARAM));
		return rc;
	}
	
	public final int getLocaleId(Locale locale) throws LocalizationServiceException
	{
		// Stays 0 when the locale is null, which is indistinguishable here from a real id of 0.
		int rv = 0;
	    EventManager eventManager = Execution.context().eventManager();
	    EventInstance serviceEvent = null;
	    try
	    {
	    	serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_LOCALE_ID_METHOD_NAME);
			if (_getLocaleIdInputValidator(locale)) {
				rv = _getLocaleId(locale);
			}
			ServiceLogEvents.logDebugObjectResult(rv);
	    }
	    catch(Exception ex) 
	    {
	    	throw new LocalizationServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_LOCALE_ID_METHOD_NAME, ex), ex);
	    }
	    finally
	    {
	    	if(serviceEvent!=null)ServiceLogEvents.endEvent(eventManager,serviceEvent);
	    }
	    return rv;
	}

	protected int _getLocaleId(Locale locale) throws Exception 
	{
		int rv = 0;
		rv =   LocalizationServiceHelper.getLocaleId( locale );
		return rv; 
	}
	
	protected boolean _getLocaleIdInputValidator(Locale locale)
	{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(locale, LOCALE_PARAM));
		return rc;
	}
	
	public final long getRevision(int bundleId, int localeId) throws LocalizationServiceException
	{
		// Validation always succeeds, so 0 is returned only when the helper itself returns it.
		long rv = 0;
	    EventManager eventManager = Execution.context().eventManager();
	    EventInstance serviceEvent = null;
	    try
	    {
	    	serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_REVISION_METHOD_NAME);
			if (_getRevisionInputValidator(bundleId, localeId)) {
				rv = _getRevision(bundleId, localeId);
			}
			ServiceLogEvents.logDebugObjectResult(rv);
	    }
	    catch(Exception ex) 
	    {
	    	throw new LocalizationServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_REVISION_METHOD_NAME, ex), ex);
	    }
	    finally
	    {
	    	if(serviceEvent!=null)ServiceLogEvents.endEvent(eventManager,serviceEvent);
	    }
	    return rv;
	}

	protected long _getRevision(int bundleId, int localeId) throws Exception 
	{
		long rv = 0;
		rv =   LocalizationServiceHelper.getRevision( bundleId,   localeId );
		return rv; 
	}
	
	// Accepts every pair, so the ids reach the helper unchecked; a subclass can override this
	// protected method to add checks.
	protected boolean _getRevisionInputValidator(int bundleId, int localeId)
	{
		boolean rc = true;
		return rc;
	}
	
	public final int getKeyId(int bundleId, String key) throws LocalizationServiceException
	{
		int rv = 0;
	    EventManager eventManager = Execution.context().eventManager();
	    EventInstance serviceEvent = null;
	    try
	    {
	    	serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_KEY_ID_METHOD_NAME);
			if (_getKeyIdInputValidator(bundleId, key)) {
				rv = _getKeyId(bundleId, key);
			}
			ServiceLogEvents.logDebugObjectResult(rv);
	    }
	    catch(Exception ex) 
	    {
	    	throw new LocalizationServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_KEY_ID_METHOD_NAME, ex), ex);
	    }
	    finally
	    {
	    	if(serviceEvent!=null)ServiceLogEvents.endEvent(eventManager,serviceEvent);
	    }
	    return rv;
	}

	protected int _getKeyId(int bundleId, String key) throws Exception 
	{
		int rv = 0;
		rv =   LocalizationServiceHelper.getKeyId( bundleId,   key );
		return rv; 
	}
	
	// Only the key name is checked; bundleId is passed through as given.
	protected boolean _getKeyIdInputValidator(int bundleId, String key)
	{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(key, KEY_PARAM));
		return rc;
	}
	
	public final int[] getKeyIds(int bundleId, String[] keys) throws LocalizationServiceException
	{
		int[] rv = null;
	    EventManager eventManager = Execution.context().eventManager();
	    EventInstance serviceEvent = null;
	    try
	    {
	    	serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_KEY_IDS_METHOD_NAME);
			if (_getKeyIdsInputValidator(bundleId, keys)) {
				rv = _getKeyIds(bundleId, keys);
			}
			ServiceLogEvents.logDebugObjectResult(rv);
	    }
	    catch(Exception ex) 
	    {
	    	throw new LocalizationServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_KEY_IDS_METHOD_NAME, ex), ex);
	    }
	    finally
	    {
	    	if(serviceEvent!=null)ServiceLogEvents.endEvent(eventManager,serviceEvent);
	    }
	    return rv;
	}

	protected int[] _getKeyIds(int bundleId, String[] keys) throws Exception 
	{
		int[] rv = null;
		rv =   LocalizationServiceHelper.getKeyIds( bundleId,   keys );
		return rv; 
	}
	
	// Checks only that keys is non-null; an empty array or null elements still reach the helper.
	protected boolean _getKeyIdsInputValidator(int bundleId, String[] keys)
	{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(keys, KEYS_PARAM));
		return rc;
	}
	
	public final String getLocalization(int bundleId, int localeId, int keyId) throws LocalizationServiceException
	{
		String rv = null;
	    EventManager eventManager = Execution.context().eventManager();
	    EventInstance serviceEvent = null;
	    try
	    {
	    	serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_LOCALIZATION_METHOD_NAME);
			if (_getLocalizationInputValidator(bundleId, localeId, keyId)) {
				rv = _getLocalization(bundleId, localeId, keyId);
			}
			// Uses the String logging call, as the name-based overload does, while array and
			// number results go through logDebugObjectResult.
			ServiceLogEvents.logDebugStringResult(rv);
	    }
	    catch(Exception ex) 
	    {
	    	throw new LocalizationServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_LOCALIZATION_METHOD_NAME, ex), ex);
	    }
	    finally
	    {
	    	if(serviceEvent!=null)ServiceLogEvents.endEvent(eventManager,serviceEvent);
	    }
	    return rv;
	}

	protected String _getLocalization(int bundleId, int localeId, int keyId) throws Exception 
	{
		String rv = null;
		rv =   LocalizationServiceHelper.getLocalization( bundleId,   localeId, keyId );
		return rv; 
	}
	
	// Always true, so every id triple reaches _getLocalization.
	protected boolean _getLocalizationInputValidator(int bundleId, int localeId, int keyId)
	{
		boolean rc = true;
		return rc;
	}
	
	public final String[] getLocalizations(int bundleId, int localeId, int[] keyIds) throws LocalizationServiceException
	{
		String[] rv = null;
	    EventManager eventManager = Execution.context().eventManager();
	    EventInstance serviceEvent = null;
	    try
	    {
	    	serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_LOCALIZATIONS_METHOD_NAME);
			if (_getLocalizationsInputValidator(bundleId, localeId, keyIds)) {
				rv = _getLocalizations(bundleId, localeId, keyIds);
			}
			ServiceLogEvents.logDebugObjectResult(rv);
	    }
	    catch(Exception ex) 
	    {
	    	throw new LocalizationServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_LOCALIZATIONS_METHOD_NAME, ex), ex);
	    }
	    finally
	    {
	    	if(serviceEvent!=null)ServiceLogEvents.endEvent(eventManager,serviceEvent);
	    }
	    return rv;
	}

	protected String[] _getLocalizations(int bundleId, int localeId, int[] keyIds) throws Exception 
	{
		String[] rv = null;
		rv =   LocalizationServiceHelper.getLocalizations( bundleId,   localeId, keyIds );
		return rv; 
	}
	
	// Only keyIds is checked for null; bundleId and localeId pass unchecked, and a rejected array
	// makes the wrapper return null.
	protected boolean _getLocalizationsInputValidator(int bundleId, int localeId, int[] keyIds)
	{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(keyIds, KEY_IDS_PARAM));
		return rc;
	}
	
}
