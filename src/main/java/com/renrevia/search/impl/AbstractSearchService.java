/*
 * Provides the fixed outer shell of a search service. Every public operation records a service
 * event, runs an overridable input check, calls an overridable implementation hook, and logs the
 * result before returning it. The public methods are final, so subclasses change behaviour only
 * through the protected underscore-prefixed hooks, whose defaults forward the same arguments to
 * static methods of SearchServiceHelper. Any exception raised inside an operation's try block
 * reaches the caller wrapped in a SearchServiceException. The string constants label those events
 * and name the arguments handed to the CommonValidations checks.
 */
package com.renrevia.search.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.search.SearchService;
import com.renrevia.search.SearchServiceException;
import com.renrevia.search.util.GIML;
import com.renrevia.search.util.PageDirectionEnum;
import com.renrevia.util.ito.CommonValidations;

import java.util.Map;

/**
 * The class declares no abstract methods of its own; every SearchService operation is implemented
 * here as a final template. The NamedService name is fixed, so a subclass can only replace the
 * validator and implementation hooks behind each operation.
 */
@CodeRevision("$Id: AbstractSearchService.java 55942 2013-12-06 23:24:22Z builder@vcs.example $")
public abstract class AbstractSearchService implements SearchService, NamedService {

	// constants
	protected static final String SERVICE_NAME      = "SearchService";

	
	// method names
	protected static final String INITIAL_SCREEN_METHOD_NAME              = "initialScreen";
	
	/**
	 * In this class each method-name constant is used only as the label for the service event
	 * started by the public method of that name and for the exception recorded when it fails.
	 * Changing a value changes what is logged, not which code runs.
	 */
	protected static final String FINISH_WIZARD_METHOD_NAME           = "finishWizard";

	protected static final String START_WIZARD_METHOD_NAME            = "startWizard";

	protected static final String UPDATE_WIZARD_METHOD_NAME            = "updateWizard";

	protected static final String ASK_WIZARD_QUESTION_METHOD_NAME     = "askWizardQuestion";

	protected static final String HIGHLIGHT_ANSWER_METHOD_NAME        = "highlightAnswer";
	
	protected static final String CLICK_THRU_METHOD_NAME              = "clickThru";
	
	protected static final String SHOW_SIMILAR_ANSWERS_METHOD_NAME    = "showSimilarAnswers";
	
	protected static final String ASK_QUESTION_METHOD_NAME            = "askQuestion";
	
	protected static final String ASK_WITHIN_DOCUMENT_METHOD_NAME     = "askWithinDocument";

	protected static final String NAVIGATE_METHOD_NAME     = "navigate";

	protected static final String REFRESH_CCA_METHOD_NAME     = "refreshCCA";
	
	protected static final String ADD_CCASOLUTIONS_METHOD_NAME     = "addCCASolutions";
	
	protected static final String REMOVE_CCASOLUTIONS_METHOD_NAME     = "removeCCASolutions";

	protected static final String RECORD_FEEDBACK_METHOD_NAME     = "recordFeedback";
	
	protected static final String PAGE_RESULTS_METHOD_NAME     = "pageResults";
	
	protected static final String ECHO_METHOD_NAME     = "echo";
	
	protected static final String LOGIN_METHOD_NAME     = "login";
	
	protected static final String CONTACT_DEFLECTION_RESPONSE_METHOD_NAME     = "contactDeflectionResponse";

	protected static final String GET_SESSION_STATE_METHOD_NAME     = "getSessionState";	

	// param names
	protected static final String USER_FEED_BACK_PARAM  = "userFeedBack";
	/**
	 * In this class the parameter-name constants are passed to the CommonValidations checks as the
	 * field name of the argument being checked. Each string is the argument's name in the method
	 * signatures below, so a failed check can be tied back to the argument it concerns.
	 */
	protected static final String STEP_UUID_PARAM  = "stepUUID";
	protected static final String FACET_PARAM  = "facet";
	
	protected static final String DEFLECTED_PARAM  = "deflected";
	protected static final String LOGIN_FIELD_MAP_PARAM  = "loginFieldMap";
	
	protected static final String USER_RATING_PARAM     = "userRating";
	protected static final String SEARCH_WITHIN_DOC_ID_PARAM     = "searchWithinDocId";
	protected static final String PURPOSE_NAME_PARAM     = "purposeName";
	protected static final String WIZARD_ID_PARAM     = "wizardId";
	protected static final String COMPLETE_PARAM     = "complete";
	protected static final String NEXT_STEP_UUID_PARAM     = "nextStepUUID";
	protected static final String PAGE_NUMBER_PARAM     = "pageNumber";
	protected static final String RELATED_IDS_PARAM     = "relatedIds";
	protected static final String QUESTION_PARAM     = "question";
	protected static final String STEP_ID_PARAM     = "stepId";
	protected static final String HIGHLIGHT_INFO_PARAM     = "highlightInfo";
	protected static final String SEARCH_WITHIN_DOC_ENCODING_PARAM     = "searchWithinDocEncoding";
	protected static final String PARAMETER_VALUE_MAP_PARAM     = "parameterValueMap";
	protected static final String NEW_PAGE_SIZE_PARAM     = "newPageSize";
	protected static final String TRACK_CLICK_THRU_PARAM     = "trackClickThru";
	protected static final String FIELD_VALUE_MAP_PARAM     = "fieldValueMap";
	protected static final String PRIOR_TRANSACTION_ID_PARAM     = "priorTransactionId";
	protected static final String BACK_PARAM     = "back";
	protected static final String IS_PDF_PARAM     = "isPDF";
	protected static final String TRACKED_URL_PARAM     = "trackedURL";
	protected static final String IS_UNSTRUCTURED_PARAM     = "isUnstructured";
	protected static final String NEXT_STEP_ID_PARAM     = "nextStepId";
	protected static final String STEP_FIELD_VALUE_MAP_PARAM     = "stepFieldValueMap";
	protected static final String SEARCH_WITHIN_DOC_URL_PARAM     = "searchWithinDocUrl";
	protected static final String ANSWER_ID_PARAM     = "answerId";
	protected static final String FACET_SHOW_ALL_PARAM     = "facetShowAll";
	protected static final String START_OVER_PARAM     = "startOver";
	protected static final String PAGE_DIRECTION_PARAM     = "pageDirection";
	
	
	
	/**
	 * Final, so every subclass reports the same value that also labels every service event
	 * recorded by the operations below.
	 */
	@Override
	public final String getServiceName() {
		return SERVICE_NAME;
	}

	
	/**
	 * Sets the pattern repeated by every operation below: start the event, validate, call the
	 * hook, log the result, end the event. Because there are no arguments, the default validator
	 * has nothing to reject.
	 */
	@Override
	public final GIML initialScreen() throws SearchServiceException {

		GIML rv = null;
		// Fetched before the try block. A failure while getting the execution context or its event
		// manager therefore propagates as thrown, without being wrapped in SearchServiceException,
		// and no event is started or ended.
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, INITIAL_SCREEN_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_initialScreenInputValidator()) {
				// Runs only when the validator returns true. When it returns false, no exception
				// is raised and rv stays null, so the caller gets null and cannot tell a rejected
				// input from a null result by the return value alone.
				rv = _initialScreen();
			}
			
			// log debug entry for the returning object result
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			// Catches any Exception from starting the event, validating, the hook, or logging the
			// result. recordServiceException records the failure against this service and method,
			// and its return value becomes the message of the new exception, with the original
			// kept as the cause.
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, INITIAL_SCREEN_METHOD_NAME, ex), ex);
		} finally {
			// If startServiceMethod itself threw, serviceEvent is still null and there is nothing
			// to end. Otherwise the finally block ends the event on both the normal and the
			// exception path.
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Default implementation hook: returns whatever SearchServiceHelper.initialScreen returns,
	 * null included, without changing it.
	 */
	protected GIML _initialScreen() throws Exception {

		GIML rv = null;
		rv = SearchServiceHelper.initialScreen();

		return rv;
	}

	/**
	 * Default check always passes. A subclass overriding it can make initialScreen return null
	 * instead of calling the hook.
	 */
	protected boolean _initialScreenInputValidator() {

		boolean rc = true;

		return rc;
	}
	

	/**
	 * Void operation: when validation fails, the method returns normally without calling
	 * _finishWizard, so the caller cannot see from the outcome that nothing was done.
	 */
	@Override
	public final void finishWizard(int priorTransactionId,
			String wizardId, String stepId, String stepUUID,
			Map<String, String> fieldValueMap, boolean complete) throws SearchServiceException {

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, FINISH_WIZARD_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_finishWizardInputValidator(priorTransactionId, wizardId, stepId, stepUUID, fieldValueMap, complete)) {
				_finishWizard(priorTransactionId, wizardId, stepId, stepUUID, fieldValueMap, complete);
			}
			
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, FINISH_WIZARD_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	/**
	 * Default hook forwards all six arguments unchanged, including a possibly empty or null field
	 * map, to SearchServiceHelper.finishWizard.
	 */
	protected void _finishWizard(int priorTransactionId,
			String wizardId, String stepId, String stepUUID,
			Map<String, String> fieldValueMap, boolean complete) throws Exception {

		SearchServiceHelper.finishWizard(priorTransactionId, wizardId, stepId, stepUUID, fieldValueMap, complete);

	}

	/**
	 * Checks priorTransactionId, wizardId and stepUUID. stepId, fieldValueMap and complete pass
	 * through unchecked, as the inline comments allow.
	 */
	protected boolean _finishWizardInputValidator(int priorTransactionId,
			String wizardId, String stepId, String stepUUID,
			Map<String, String> fieldValueMap, boolean complete) {

		// rc starts true and each check's outcome is folded into it by CommonValidations.eval.
		// Java evaluates each check call before eval runs, so every check executes even after an
		// earlier one has failed.
		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(wizardId, WIZARD_ID_PARAM));
		// STEP_ID_PARAM is allowed to be empty
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(stepUUID, STEP_UUID_PARAM));
		// field value map can be empty
		// complete can be true or false
		//</field-level-validators>

		return rc;
	}

	/**
	 * Void operation with the same shape as finishWizard: on failed validation it returns normally
	 * without calling the hook.
	 */
	@Override
	public final void startWizard(int priorTransactionId,
			int answerId, String trackedURL, String wizardId) throws SearchServiceException {

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, START_WIZARD_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_startWizardInputValidator(priorTransactionId, answerId, trackedURL, wizardId)) {
				_startWizard(priorTransactionId, answerId, trackedURL, wizardId);
			}
			
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, START_WIZARD_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	/**
	 * Default hook forwards the prior transaction, answer, tracked URL and wizard id unchanged to
	 * SearchServiceHelper.startWizard.
	 */
	protected void _startWizard(int priorTransactionId,
			int answerId, String trackedURL, String wizardId) throws Exception {

		SearchServiceHelper.startWizard(priorTransactionId, answerId, trackedURL, wizardId);

	}

	/**
	 * Only priorTransactionId and wizardId are checked. answerId and trackedURL reach _startWizard
	 * unchecked, whereas _clickThruInputValidator and _highlightAnswerInputValidator check both.
	 */
	protected boolean _startWizardInputValidator(int priorTransactionId,
			int answerId, String trackedURL, String wizardId) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		// ANSWER_ID_PARAM is allowed to be empty
		// TRACKED_URL_PARAM is allowed to be empty
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(wizardId, WIZARD_ID_PARAM));
		//</field-level-validators>

		return rc;
	}

	/**
	 * Void operation. The back flag and both step identifiers are passed through to the validator
	 * and hook in the same order as declared.
	 */
	@Override
	public final void updateWizard(int priorTransactionId, String wizardId, String stepId,
			String stepUUID, String nextStepId, String nextStepUUID, Map<String, String> stepFieldValueMap,  boolean back)
			throws SearchServiceException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, UPDATE_WIZARD_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_updateWizardInputValidator(priorTransactionId, wizardId, stepId, stepUUID, nextStepId, nextStepUUID, stepFieldValueMap, back)) {
				_updateWizard(priorTransactionId, wizardId, stepId, stepUUID, nextStepId, nextStepUUID, stepFieldValueMap, back);
			}
			
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, UPDATE_WIZARD_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}	

	/**
	 * Default hook forwards all eight arguments unchanged to SearchServiceHelper.updateWizard.
	 */
	protected void _updateWizard(int priorTransactionId, String wizardId, String stepId,
			String stepUUID, String nextStepId, String nextStepUUID, Map<String, String> stepFieldValueMap,  boolean back)
			throws Exception {

		SearchServiceHelper.updateWizard(priorTransactionId, wizardId, stepId, stepUUID, nextStepId, nextStepUUID, stepFieldValueMap,  back);

	}	
	
	/**
	 * Four checks: priorTransactionId, wizardId, stepUUID and nextStepUUID. The plain stepId and
	 * nextStepId, the field map and back are not checked, so only the UUID form of each step is
	 * required to be non-empty.
	 */
	protected boolean _updateWizardInputValidator(int priorTransactionId, String wizardId, String stepId,
			String stepUUID, String nextStepId, String nextStepUUID, Map<String, String> stepFieldValueMap,  boolean back)
			 {
		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(wizardId, WIZARD_ID_PARAM));
		// STEP_ID_PARAM is allowed to be empty
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(stepUUID, STEP_UUID_PARAM));
		// NEXT_STEP_ID_PARAM is allowed to be empty
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(nextStepUUID, NEXT_STEP_UUID_PARAM));
		// step field value map can be empty
		// back can be true or false
		//</field-level-validators>

		return rc;
		
	}


	/**
	 * Returns the hook's GIML result, or null when validation rejects the input. Either way the
	 * result is passed to logDebugObjectResult before the event ends.
	 */
	@Override
	public final GIML askWizardQuestion(int priorTransactionId,
			String question, String wizardId, String stepId,
			String stepUUID, Map<String, String> stepFieldValueMap,  Map<String, String> parameterValueMap) throws SearchServiceException {
		
		GIML rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, ASK_WIZARD_QUESTION_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_askWizardQuestionInputValidator(priorTransactionId, question, wizardId, stepId, stepUUID, stepFieldValueMap,  parameterValueMap)) {
				rv = _askWizardQuestion(priorTransactionId, question, wizardId, stepId, stepUUID, stepFieldValueMap,  parameterValueMap);
			}
			
			// log debug entry for the returning object result
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, ASK_WIZARD_QUESTION_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Default hook passes both maps through unchanged to SearchServiceHelper.askWizardQuestion and
	 * returns its result as is.
	 */
	protected GIML _askWizardQuestion(int priorTransactionId,
			String question, String wizardId, String stepId,
			String stepUUID, Map<String, String> stepFieldValueMap,  Map<String, String> parameterValueMap) throws Exception {
		
		GIML rv = null;
		rv = SearchServiceHelper.askWizardQuestion(priorTransactionId, question, wizardId, stepId, stepUUID, stepFieldValueMap,  parameterValueMap);

		return rv;
	}

	/**
	 * Requires priorTransactionId, question, wizardId and stepUUID. stepId and both maps are not
	 * checked and may reach the hook empty or null.
	 */
	protected boolean _askWizardQuestionInputValidator(int priorTransactionId,
			String question, String wizardId, String stepId,
			String stepUUID, Map<String, String> stepFieldValueMap,  Map<String, String> parameterValueMap) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(question, QUESTION_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(wizardId, WIZARD_ID_PARAM));
		// STEP_ID_PARAM is allowed to be empty
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(stepUUID, STEP_UUID_PARAM));	
		// step field value map can be empty
		// parameter value map can be empty
		//</field-level-validators>

		return rc;
	}
	
	
	/**
	 * Same pattern as the GIML operations, but the result is a String, so it is logged with
	 * logDebugStringResult. When validation fails, the returned value is null.
	 */
	@Override
	public final String highlightAnswer(int priorTransactionId,
			int answerId, String trackedURL, int searchWithinDocId,
			boolean isPDF, boolean trackClickThru, String highlightInfo) throws SearchServiceException {

		String rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, HIGHLIGHT_ANSWER_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_highlightAnswerInputValidator(priorTransactionId, answerId, trackedURL, searchWithinDocId, isPDF, trackClickThru, highlightInfo)) {
				rv = _highlightAnswer(priorTransactionId, answerId, trackedURL, searchWithinDocId, isPDF, trackClickThru, highlightInfo);
			}
			
			// log debug entry for the returning String result
			ServiceLogEvents.logDebugStringResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, HIGHLIGHT_ANSWER_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Default hook returns SearchServiceHelper.highlightAnswer's String result unchanged.
	 */
	protected String _highlightAnswer(int priorTransactionId,
			int answerId, String trackedURL, int searchWithinDocId,
			boolean isPDF, boolean trackClickThru, String highlightInfo) throws Exception {

		String rv = null;
		rv = SearchServiceHelper.highlightAnswer(priorTransactionId, answerId, trackedURL, searchWithinDocId, isPDF, trackClickThru, highlightInfo);


		return rv;
	}

	/**
	 * Checks priorTransactionId, answerId, trackedURL and highlightInfo. searchWithinDocId is not
	 * checked here, unlike in _askWithinDocumentInputValidator, and the two boolean flags need no
	 * check.
	 */
	protected boolean _highlightAnswerInputValidator(int priorTransactionId,
			int answerId, String trackedURL, int searchWithinDocId,
			boolean isPDF, boolean trackClickThru, String highlightInfo) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(answerId, 0, ANSWER_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(trackedURL, TRACKED_URL_PARAM));
		// SEARCH_WITHIN_DOC_ID_PARAM can be empty
		// isPDF could be true or false
		// trackClickThru could be true or false
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(highlightInfo, HIGHLIGHT_INFO_PARAM));
		
		//</field-level-validators>

		return rc;
	}


	/**
	 * Void operation. On failed validation the hook is skipped silently, as in finishWizard.
	 */
	@Override
	public final void clickThru(int priorTransactionId,
			int answerId, String trackedURL, int searchWithinDocId, boolean isUnstructured) throws SearchServiceException {

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, CLICK_THRU_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_clickThruInputValidator(priorTransactionId, answerId, trackedURL, searchWithinDocId, isUnstructured)) {
				_clickThru(priorTransactionId, answerId, trackedURL, searchWithinDocId, isUnstructured);
			}
			
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, CLICK_THRU_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	/**
	 * Default hook forwards all five arguments unchanged to SearchServiceHelper.clickThru.
	 */
	protected void _clickThru(int priorTransactionId,
			int answerId, String trackedURL, int searchWithinDocId, boolean isUnstructured) throws Exception {

		SearchServiceHelper.clickThru(priorTransactionId, answerId, trackedURL, searchWithinDocId, isUnstructured);

	}

	/**
	 * Same three checks as the first three in _highlightAnswerInputValidator. searchWithinDocId
	 * and isUnstructured are not checked.
	 */
	protected boolean _clickThruInputValidator(int priorTransactionId,
			int answerId, String trackedURL, int searchWithinDocId, boolean isUnstructured) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(answerId, 0, ANSWER_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(trackedURL, TRACKED_URL_PARAM));
		// searchWithinDocId can be empty
		// isUnstructured could be true or false
		//</field-level-validators>

		return rc;
	}

	/**
	 * Returns the GIML from the hook, or null when any of the four arguments fails its check.
	 */
	@Override
	public final GIML showSimilarAnswers(int priorTransactionId,
			int answerId, String trackedURL, String relatedIds)
			throws SearchServiceException {

		GIML rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, SHOW_SIMILAR_ANSWERS_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_showSimilarAnswersInputValidator(priorTransactionId, answerId, trackedURL, relatedIds)) {
				rv = _showSimilarAnswers(priorTransactionId, answerId, trackedURL, relatedIds);
			}
			
			// log debug entry for the returning object result
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, SHOW_SIMILAR_ANSWERS_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}
	

	/**
	 * Default hook passes relatedIds as a single String to SearchServiceHelper.showSimilarAnswers.
	 * Any splitting of that string happens there, not here.
	 */
	protected GIML _showSimilarAnswers(int priorTransactionId,
			int answerId, String trackedURL, String relatedIds)
			throws Exception {

		GIML rv = null;
		rv = SearchServiceHelper.showSimilarAnswers(priorTransactionId, answerId, trackedURL, relatedIds);

		return rv;
	}

	/**
	 * All four arguments are checked: the two ids against the bound 0, and trackedURL and
	 * relatedIds for non-empty strings.
	 */
	protected boolean _showSimilarAnswersInputValidator(int priorTransactionId,
			int answerId, String trackedURL, String relatedIds) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(answerId, 0, ANSWER_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(trackedURL, TRACKED_URL_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(relatedIds, RELATED_IDS_PARAM));
		
		//</field-level-validators>

		return rc;
	}


	/**
	 * Besides initialScreen, echo and login, this is the only operation here that takes no
	 * priorTransactionId, so only the question text is validated.
	 */
	@Override
	public final GIML askQuestion(String question, boolean startOver) throws SearchServiceException {
		
		GIML rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, ASK_QUESTION_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_askQuestionInputValidator(question, startOver)) {
				rv = _askQuestion(question, startOver);
			}
			
			// log debug entry for the returning object result
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, ASK_QUESTION_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}
	

	/**
	 * Default hook forwards the question and startOver flag to SearchServiceHelper.askQuestion and
	 * returns its result unchanged.
	 */
	protected GIML _askQuestion(String question, boolean startOver) throws Exception {
		
		GIML rv = null;
		rv = SearchServiceHelper.askQuestion(question, startOver);

		return rv;
	}

	/**
	 * Only the question is checked. The startOver flag is accepted as given.
	 */
	protected boolean _askQuestionInputValidator(String question, boolean startOver) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(question, QUESTION_PARAM));
		// startOver could be true or false
		//</field-level-validators>

		return rc;
	}
	
	
	/**
	 * Returns the hook's GIML, or null if any of the five arguments fails its check. This is the
	 * strictest validator in the class, since every argument is checked.
	 */
	@Override
	public final GIML askWithinDocument(int priorTransactionId,
			String question, int searchWithinDocId,
			String searchWithinDocEncoding, String searchWithinDocUrl) throws SearchServiceException {
		
		GIML rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, ASK_WITHIN_DOCUMENT_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_askWithinDocumentInputValidator(priorTransactionId, question, searchWithinDocId, searchWithinDocEncoding, searchWithinDocUrl)) {
				rv = _askWithinDocument(priorTransactionId, question, searchWithinDocId, searchWithinDocEncoding, searchWithinDocUrl);
			}
			
			// log debug entry for the returning object result
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, ASK_WITHIN_DOCUMENT_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}
	

	/**
	 * Default hook forwards the document id, encoding and URL together with the question to
	 * SearchServiceHelper.askWithinDocument.
	 */
	protected GIML _askWithinDocument(int priorTransactionId,
			String question, int searchWithinDocId,
			String searchWithinDocEncoding, String searchWithinDocUrl) throws Exception {
		
		GIML rv = null;
		rv = SearchServiceHelper.askWithinDocument(priorTransactionId, question, searchWithinDocId, searchWithinDocEncoding, searchWithinDocUrl);

		return rv;
	}

	/**
	 * Every argument is checked, including searchWithinDocId against the bound 0, which
	 * _clickThruInputValidator and _highlightAnswerInputValidator leave unchecked.
	 */
	protected boolean _askWithinDocumentInputValidator(int priorTransactionId,
			String question, int searchWithinDocId,
			String searchWithinDocEncoding, String searchWithinDocUrl) {
		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(question, QUESTION_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(searchWithinDocId, 0, SEARCH_WITHIN_DOC_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(searchWithinDocEncoding, SEARCH_WITHIN_DOC_ENCODING_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(searchWithinDocUrl, SEARCH_WITHIN_DOC_URL_PARAM));
		//</field-level-validators>

		return rc;
	}


	/**
	 * Returns the hook's GIML, or null when priorTransactionId or facet fails its check.
	 */
	@Override
	public final GIML navigate(int priorTransactionId, String facet, boolean facetShowAll)
			throws SearchServiceException {
		
		GIML rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, NAVIGATE_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_navigateInputValidator(priorTransactionId, facet, facetShowAll)) {
				rv = _navigate(priorTransactionId, facet, facetShowAll);
			}
			
			// log debug entry for the returning object result
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, NAVIGATE_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}
	

	/**
	 * Default hook forwards the facet and facetShowAll flag unchanged to
	 * SearchServiceHelper.navigate.
	 */
	protected GIML _navigate(int priorTransactionId, String facet, boolean facetShowAll)
			throws Exception {
		
		GIML rv = null;
		rv = SearchServiceHelper.navigate(priorTransactionId, facet, facetShowAll);

		return rv;
	}

	/**
	 * Checks priorTransactionId and facet. facetShowAll is accepted as either value.
	 */
	protected boolean _navigateInputValidator(int priorTransactionId, String facet, boolean facetShowAll) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(facet, FACET_PARAM));
		// facetShowAll could be true or false
		//</field-level-validators>

		return rc;
	}

	/**
	 * Single-argument operation sharing its validation rule with addCCASolutions,
	 * removeCCASolutions and getSessionState: only priorTransactionId is checked.
	 */
	@Override
	public final GIML refreshCCA(int priorTransactionId)
			throws SearchServiceException {
		
		GIML rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, REFRESH_CCA_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_refreshCCAInputValidator(priorTransactionId)) {
				rv = _refreshCCA(priorTransactionId);
			}
			
			// log debug entry for the returning object result
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, REFRESH_CCA_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}
	

	/**
	 * Default hook returns SearchServiceHelper.refreshCCA's result unchanged.
	 */
	protected GIML _refreshCCA(int priorTransactionId)
			throws Exception {
		
		GIML rv = null;
		rv = SearchServiceHelper.refreshCCA(priorTransactionId);

		return rv;
	}

	/**
	 * The only check is priorTransactionId against the bound 0.
	 */
	protected boolean _refreshCCAInputValidator(int priorTransactionId) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		//</field-level-validators>

		return rc;
	}
	

	/**
	 * Same shape as refreshCCA, but with its own event label, so failures are recorded under the
	 * add operation.
	 */
	@Override
	public final GIML addCCASolutions(int priorTransactionId)
			throws SearchServiceException {
		
		GIML rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, ADD_CCASOLUTIONS_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_addCCASolutionsInputValidator(priorTransactionId)) {
				rv = _addCCASolutions(priorTransactionId);
			}
			
			// log debug entry for the returning object result
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, ADD_CCASOLUTIONS_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Default hook returns SearchServiceHelper.addCCASolutions's result unchanged.
	 */
	protected GIML _addCCASolutions(int priorTransactionId)
			throws Exception {
		
		GIML rv = null;
		rv = SearchServiceHelper.addCCASolutions(priorTransactionId);

		return rv;
	}

	/**
	 * Identical rule to _refreshCCAInputValidator, kept as a separate hook so a subclass can
	 * change one without the other.
	 */
	protected boolean _addCCASolutionsInputValidator(int priorTransactionId) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		//</field-level-validators>

		return rc;
	}
	

	/**
	 * Same shape as addCCASolutions, recorded under the remove label.
	 */
	@Override
	public final GIML removeCCASolutions(int priorTransactionId)
			throws SearchServiceException {
		
		GIML rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, REMOVE_CCASOLUTIONS_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_removeCCASolutionsInputValidator(priorTransactionId)) {
				rv = _removeCCASolutions(priorTransactionId);
			}
			
			// log debug entry for the returning object result
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, REMOVE_CCASOLUTIONS_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Default hook returns SearchServiceHelper.removeCCASolutions's result unchanged.
	 */
	protected GIML _removeCCASolutions(int priorTransactionId)
			throws Exception {
		
		GIML rv = null;
		rv = SearchServiceHelper.removeCCASolutions(priorTransactionId);

		return rv;
	}

	/**
	 * Identical rule to the other single-argument validators: only priorTransactionId is checked.
	 */
	protected boolean _removeCCASolutionsInputValidator(int priorTransactionId) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		//</field-level-validators>

		return rc;
	}


	/**
	 * Void operation. Feedback text and rating are passed to the hook without any check of their
	 * own.
	 */
	@Override
	public final void recordFeedback(int priorTransactionId, String userFeedBack, int userRating)
			throws SearchServiceException {

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, RECORD_FEEDBACK_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_recordFeedbackInputValidator(priorTransactionId, userFeedBack, userRating)) {
				_recordFeedback(priorTransactionId, userFeedBack, userRating);
			}
			
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, RECORD_FEEDBACK_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	/**
	 * Default hook forwards the transaction id, feedback text and rating unchanged to
	 * SearchServiceHelper.recordFeedback.
	 */
	protected void _recordFeedback(int priorTransactionId, String userFeedBack, int userRating)
			throws Exception {

		SearchServiceHelper.recordFeedback(priorTransactionId, userFeedBack, userRating);

	}

	/**
	 * Only priorTransactionId is checked. An empty or null userFeedBack and any int userRating,
	 * negative ones included, reach _recordFeedback.
	 */
	protected boolean _recordFeedbackInputValidator(int priorTransactionId, String userFeedBack, int userRating) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));

		// userFeedBack is allowed to be empty
		// userRating is allowed to be 0
		//</field-level-validators>

		return rc;
	}


	/**
	 * Returns the hook's GIML, or null when validation fails. The page direction arrives as a
	 * PageDirectionEnum value rather than a string.
	 */
	@Override
	public final GIML pageResults(int priorTransactionId, String purposeName, PageDirectionEnum pageDirection,
			int newPageSize, int pageNumber) throws SearchServiceException {
		
		GIML rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, PAGE_RESULTS_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_pageResultsInputValidator(priorTransactionId, purposeName, pageDirection, newPageSize, pageNumber)) {
				rv = _pageResults(priorTransactionId, purposeName, pageDirection, newPageSize, pageNumber);
			}
			
			// log debug entry for the returning object result
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, PAGE_RESULTS_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}
	

	/**
	 * Default hook forwards all five paging arguments unchanged to
	 * SearchServiceHelper.pageResults.
	 */
	protected GIML _pageResults(int priorTransactionId, String purposeName, PageDirectionEnum pageDirection,
			int newPageSize, int pageNumber) throws Exception {
		
		GIML rv = null;
		rv = SearchServiceHelper.pageResults(priorTransactionId, purposeName, pageDirection, newPageSize, pageNumber);

		return rv;
	}

	/**
	 * pageDirection is checked only for null, with isObjectNotNull. newPageSize and pageNumber are
	 * not checked at all, so a value such as -1 for either reaches _pageResults as given.
	 */
	protected boolean _pageResultsInputValidator(int priorTransactionId, String purposeName, PageDirectionEnum pageDirection,
			int newPageSize, int pageNumber) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(purposeName, PURPOSE_NAME_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(pageDirection, PAGE_DIRECTION_PARAM));
		// newPageSize could be 0
		// pageNumber could be 0
		//</field-level-validators>

		return rc;
	}


	/**
	 * Takes no input, so the default validator always passes. The operation still records an event
	 * and logs the result like the others.
	 */
	@Override
	public final GIML echo() throws SearchServiceException {
		
		GIML rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, ECHO_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_echoInputValidator()) {
				rv = _echo();
			}
			
			// log debug entry for the returning object result
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, ECHO_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}


	/**
	 * Default hook returns SearchServiceHelper.echo's result unchanged.
	 */
	protected GIML _echo() throws Exception {
		
		GIML rv = null;
		rv = SearchServiceHelper.echo();

		return rv;
	}

	/**
	 * Always true. A subclass can override it to make echo return null without calling the hook.
	 */
	protected boolean _echoInputValidator() {

		boolean rc = true;

		return rc;
	}		


	/**
	 * The only operation here returning a boolean, logged with logDebugBooleanResult.
	 */
	@Override
	public final boolean login(Map<String, String> loginFieldMap) throws SearchServiceException {
		
		// Starts false, so a map rejected by the validator yields false, the same value as a login
		// refused by the hook.
		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, LOGIN_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_loginInputValidator(loginFieldMap)) {
				rv = _login(loginFieldMap);
			}
			
			// log debug entry for the returning boolean result
			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, LOGIN_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}


	/**
	 * Default hook returns SearchServiceHelper.login's boolean for the given field map.
	 */
	protected boolean _login(Map<String, String> loginFieldMap) throws Exception {
		
		boolean rv = false;
		rv = SearchServiceHelper.login(loginFieldMap);

		return rv;
	}

	/**
	 * The map is checked with isMapNonEmpty, so an empty or null map stops the hook from running
	 * and login returns false.
	 */
	protected boolean _loginInputValidator(Map<String, String> loginFieldMap) {

		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.isMapNonEmpty(loginFieldMap, LOGIN_FIELD_MAP_PARAM));
		//</field-level-validators>

		return rc;
	}		
	
	
	/**
	 * Void operation. On failed validation it returns normally without calling the hook.
	 */
	@Override
	public final void contactDeflectionResponse(int priorTransactionId, boolean deflected) throws SearchServiceException {

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, CONTACT_DEFLECTION_RESPONSE_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_contactDeflectionResponseInputValidator(priorTransactionId, deflected)) {
				_contactDeflectionResponse(priorTransactionId, deflected);
			}
			
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, CONTACT_DEFLECTION_RESPONSE_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	/**
	 * Default hook forwards the transaction id and deflected flag unchanged to
	 * SearchServiceHelper.contactDeflectionResponse.
	 */
	protected void _contactDeflectionResponse(int priorTransactionId, boolean deflected) throws Exception {
		
		SearchServiceHelper.contactDeflectionResponse(priorTransactionId, deflected);

	}

	/**
	 * Only priorTransactionId is checked. deflected is accepted as either value.
	 */
	protected boolean _contactDeflectionResponseInputValidator(int priorTransactionId, boolean deflected) {
		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		// deflected may be true or false
		//</field-level-validators>

		return rc;
	}	
	
	/**
	 * String-returning operation, logged with logDebugStringResult. It returns null when
	 * priorTransactionId fails its check.
	 */
	@Override
	public final String getSessionState(int priorTransactionId) throws SearchServiceException {
		String rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// record the method invocation
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_SESSION_STATE_METHOD_NAME);
			
			// perform input validations and invoke the subclass
			// method implementation if validation passes
			if (_getSessionStateInputValidator(priorTransactionId)) {
				rv = _getSessionState(priorTransactionId);
			}
			
			// log debug entry for the returning String result
			ServiceLogEvents.logDebugStringResult(rv);
		} catch (Exception ex) {
			throw new SearchServiceException(ServiceLogEvents.recordServiceException(
					eventManager, SERVICE_NAME, GET_SESSION_STATE_METHOD_NAME, ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Default hook returns SearchServiceHelper.getSessionState's String unchanged.
	 */
	protected String _getSessionState(int priorTransactionId) throws Exception {
		String rv = null;
		rv = SearchServiceHelper.getSessionState(priorTransactionId);
		return rv;
	}

	/**
	 * The same single check as the other operations that take only a transaction id.
	 */
	protected boolean _getSessionStateInputValidator(int priorTransactionId) {
		boolean rc = true;
		//<field-level-validators>
		rc = CommonValidations.eval(rc, CommonValidations.greaterThan(priorTransactionId, 0, PRIOR_TRANSACTION_ID_PARAM));
		//</field-level-validators>

		return rc;
	}
	
	
}
