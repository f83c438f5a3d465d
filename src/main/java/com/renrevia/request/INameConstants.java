/*
 * Gathers the string names used for message elements, request keys, status codes, field markup and
 * compact parameter aliases into one constant interface. It extends the interface of the same
 * simple name in the xml utility package, so implementers see both sets of constants. Inside this
 * package the simple name INameConstants refers to this interface. Several constants share a
 * value, so code comparing against one of them also matches the other.
 */
package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: INameConstants.java 42648 2012-06-18 15:50:10Z build.user@vcs.example $")
public interface INameConstants extends
        com.renrevia.util.xml.INameConstants {
    public static final String MESSAGE = "message";
    public static final String REQUEST = "request";
    public static final String RESPONSE = "response";
    public static final String NAME = "name";
    public static final String FIELD = "field";
    public static final String SCREEN = "screen";
    public static final String TYPE = "type";
    /**
     * The constant names differ from their text: VALUES is "params" and ENTRY is "param", so
     * searching the code by text finds the constants' values, not their names.
     */
    public static final String VALUES = "params";
    public static final String ENTRY = "param";

    public static final String BASE_TYPE = "BaseType";

    /**
     * TRANSACTION_ID and PRIOR_TRANSACTION_ID differ only by the Prior prefix;
     * FACET_PRIOR_TRANSACTION_ID further down is a separate key.
     */
    public static final String TRANSACTION_ID = "TransactionId";

    public static final String PRIOR_TRANSACTION_ID = "PriorTransactionId";

    public static final String ACTION_CODE = "ActionCode";

    public static final String ANSWER_ID = "AnswerId";

    public static final String ANSWER_RELATED_IDS = "AnswerRelatedIds";

    public static final String MAX_SIMILAR_RESULTS = "MaxSimilarResults";

    public static final String USER_FEEDBACK = "UserFeedback";
    
    public static final String USER_RATING = "UserRating";

    public static final String PURPOSE_NAVIGATION = "NavigationPurpose";

    /**
     * Prefixes for namespaced keys built by appending a name; for example, the header prefix plus
     * "host" gives "user-agent.headers.host".
     */
    public static final String USER_AGENT_PARAMETER_PREFIX = "user-agent.parameters.";
    public static final String USER_AGENT_HEADER_PREFIX = "user-agent.headers.";
    public static final String USER_AGENT_ATTRIBUTE_PREFIX = "user-agent.attributes.";

    public static final String TRACKED_URL = "TrackedURL";

    public static final String BASE_URL = "baseURL";

    public static final String PAGE_SIZE = "PageSize";

    public static final String ANSWER_START = "AnswerStart";

    public static final String PAGE_NUMBER = "PageNumber";

    public static final String NEW_PAGE_SIZE = "NewPageSize";

    public static final String RESTART_TYPE = "RestartType";

    public static final String CCA_CONNECTED = "CCAConnected";

    public static final String CCA_EXT_SOL_LIST = "CCAExtSolList";

    public static final String CCA_SR_KEY = "CCASRKey";

    public static final String CCA_CASE_DESC = "CCACaseDesc";

    
    /**
     * CCA_CONTENT_IDS and CCA_CONTENT_ID hold the same text "CCAContentId", so a value stored
     * under one is found under the other.
     */
    public static final String CCA_CONTENT_IDS = "CCAContentId";
    
    public static final String CCA_CONTENT_ID = "CCAContentId";

    public static final String CCA_TYPES = "CCATypes";

    public static final String CCA_ANSWER_SOLUTIONS_LIST = "CCAAnswerSolutionsList";

    public static final String CCA_SYSTEM = "CCASystem";

    public static final String PAGING_DIRECTION = "PagingDirection";

    public static final String PAGING_ALL = "PagingAll";

    public static final String PAGING_PREVIOUS = "PagingPrevious";

    public static final String PAGING_NEXT = "PagingNext";

    public static final String REQUEST_SOURCE = "RequestSource";
    
    public static final String SSO_FIELDS = "SSOFields";
    
	public static final String PROCESSOR_VERSION = "processorVersion";

    public static final String FACET = "Facet";

    public static final String FACET_SHOW_ALL = "FacetShowAll";

    public static final String FACET_COLLECTION_ID = "FacetCollectionID";

    public static final String FACET_RESET = "FacetReset";

    public static final String FACET_PRIOR_TRANSACTION_ID = "FacetPriorTransactionId";

    public static final String SEARCH_WITHIN = "SearchWithin";

    public static final String SEARCH_WITHIN_ENCODING = "SearchWithinDocEncoding";

    public static final String SEARCH_WITHIN_DOC_URL = "SearchWithinDocUrl";

    public static final String QUERY = "query";

    public static final String SESSION = "session";

    public static final String KEY = "key";

    public static final String USER = "user";

    public static final String COOKIES = "cookies";

    public static final String PRINCIPAL = "principal";

    public static final String ADDRESS = "address";

    public static final String HOST = "host";

    public static final String CONSTRAINT = "constraint";

    public static final String APPLICATION = "application";

    public static final String VERSION = "version";

    public static final String COOKIE = "cookie";

    public static final String SYNCH_POINT = "synchPoint";

    public static final String TRANSPORT = "transport";

    public static final String INSTANCE_ID = "instanceId";

    public static final String SESSION_HAS_EXPIRED = "sessionHasExpired";

    public static final String LOCATING_APPLICATION = "locatingApplication";

    public static final String LOCATING_SYNCH_POINT = "locatingSynchPoint";

    /**
     * These constraint names do not follow their constant names: CONSTRAINT_SUBJECT is
     * "QuestionType" and CONSTRAINT_RESULT_LANGUAGE uses an underscore, so they must be matched
     * exactly as written.
     */
    public static final String CONSTRAINT_LANGUAGE = "language";

    public static final String CONSTRAINT_DOMAIN_GROUP = "domainGroup";

    public static final String CONSTRAINT_SUBJECT = "QuestionType";

    public static final String CONSTRAINT_RESULT_LANGUAGE = "result_language";

    public static final String CONSTRAINT_SEGMENT = "segment";

    /**
     * CHARACTER_ENCODING is the lowercase "charset", while CHARSET below is "Charset"; string
     * comparison is case-sensitive, so these are two different keys.
     */
    public static final String CHARACTER_ENCODING = "charset";

    public static final String PATH = "path";

    public static final String HTTP_PASS_THROUGH = "HttpPassThrough";

    public static final String CONTENT_TYPE = "ContentType";

    public static final String LANGUAGE = "Language";

    public static final String CHARSET = "Charset";

    public static final String RESPONSES = "responses";

    public static final String ERROR = "error";

    /**
     * ERROR_MESSAGE and INFO_MESSAGE are both "Message", so an error message and an info message
     * share one key name.
     */
    public static final String ERROR_MESSAGE = "Message";

    public static final String INFO = "info";

    public static final String INFO_MESSAGE = "Message";

    public static final String STACK_TRACE = "StackTrace";

    public static final String MESSAGE_CODE = "MessageCode";

    public static final String REDIRECT = "Redirect";

    public static final String PAGE_WARP = "PageWarp";

    public static final String SESSION_EXPIRATION = "SessionExpiration";

    public static final String SERVER_INITIALIZING = "ServerInitializing";

    public static final String SERVER_MAINTENANCE = "ServerMaintenance";

    public static final String SERVER_SHUTDOWN = "ServerShutdown";

    public static final String SERVER_UNAVAILABLE = "ServerUnavailable";

    public static final String SERVER_BUSY = "ServerBusy";

    public static final String SERVER_TIMEOUT = "ServerTimeout";

    public static final String SERVER_ERROR = "ServerError";

    public static final String NOT_AUTHORIZED = "NotAuthorized";

    public static final String BINARY_CONTENT_NOT_SUPPORTED = "BinaryContentNotSupported";

    public static final String INFO_NO_LONGER_AVAILABLE = "InfoNoLongerAvailable";

    public static final String QUESTION_NO_LONGER_AVAILABLE = "QuestionNoLongerAvailable";

    public static final String SIEBEL_INTERNAL_ERROR = "SiebelInternalError";

    public static final String SIEBEL_CONNECTION_ERROR = "SiebelConnectionError";

    public static final String ANSWER_NOT_FOUND = "AnswerNotFound";

    public static final String DOMAIN = "domain";

    public static final String LOGIN_SPEC = "loginSpec";

    public static final String LOGIN_VALUES = "loginValues";

    /*
     * AAS field/request constants
     */
    public static final String AAS_FIELD = "field";

    /**
     * AAS_FIELD just above reuses FIELD's text "field", so both constants name the same key.
     */
    public static final String AAS_FIELD_VALUE = "fieldValue";

    /**
     * Prefixes placed before a field name; for example, "field:" plus "email" gives "field:email",
     * and the secure form differs only by the leading "s".
     */
    public static final String FIELD_PREFIX = "field:";

    public static final String SECURE_FIELD_PREFIX = "sfield:";

    public static final String LABEL = "label";

    public static final String SECURE = "secure";

    public static final String EDIT = "edit";

    public static final String VALUE = "value";

    public static final String CHOICES = "choices";

    public static final String OPTION = "option";

    public static final String SELECTED = "selected";

    public static final String OPTIONAL = "optional";

    public static final String CONSTANT = "constant";

    /**
     * GIML_FACETS and GIML_FACET differ only by the trailing s, and GIML_FACET's lowercase "facet"
     * is a different key from FACET's "Facet".
     */
    public static final String GIML_FACETS = "facets";

    public static final String GIML_FACET = "facet";
    
    public static final String GIML_CONFIG = "config";

    public static final String IM_INTERNAL_ERROR = "ImInternalError";

    /**
     * From here most keys come in pairs of a readable name and a COMP_ short form; for example,
     * QUERY_SOURCE is "QuerySource" and COMP_QUERY_SOURCE is "query_src".
     */
    public static final String QUERY_SOURCE = "QuerySource";

    public static final String COMP_QUERY_SOURCE = "query_src";

    public static final String UI_MODE = "UIMode";

    public static final String COMP_UI_MODE = "ui_mode";

    public static final String AGENT_ADDRESS = "AgentAddress";

    /**
     * The text here is "agentAdress" with one d, and it has to be matched exactly as written.
     */
    public static final String COMP_AGENT_ADDRESS = "agentAdress";

    public static final String PROCESSOR_ADDRESS = "ProcessorAddress";

    public static final String COMP_PROCESSOR_ADDRESS = "processorAddress";

    public static final String EXT_SESSION_ID = "ExternalSessionId";

    public static final String COMP_EXT_SESSION_ID = "extSessionId";

    public static final String REFERER = "Referer";

    public static final String COMP_REFERER = "referer";

    public static final String PARAM_COOKIES = "Cookies";

    /**
     * COMP_COOKIES is "cookies", the same text as COOKIES, so the two constants name one key.
     */
    public static final String COMP_COOKIES = "cookies";

    public static final String HIGHLIGHT_INFO = "HighlightInfo";

    public static final String COMP_HIGHLIGHT_INFO = "highlight_info";

    /**
     * Short form of TRACKED_URL, which is declared much earlier rather than beside it.
     */
    public static final String COMP_TRACKED_URL = "turl";

    public static final String WIZARD_ID = "WizardId";

    public static final String COMP_WIZARD_ID = "wizard";

    public static final String WIZARD_STEP = "WizardStep";

    public static final String COMP_WIZARD_STEP = "step";

    public static final String WIZARD_NEXT_STEP = "WizardNextStep";

    public static final String COMP_WIZARD_NEXT_STEP = "step_next";

    public static final String WIZARD_STEP_UUID = "WizardStepUUID";

    public static final String COMP_WIZARD_STEP_UUID = "step_uuid";

    public static final String WIZARD_NEXT_STEP_UUID = "WizardNextStepUUID";

    public static final String COMP_WIZARD_NEXT_STEP_UUID = "step_next_uuid";

    /**
     * WizardComplete has no COMP_ short form, unlike the wizard keys around it.
     */
    public static final String WIZARD_COMPLETE = "WizardComplete";

    public static final String WIZARD_SEARCH = "WizardSearch";

    public static final String COMP_WIZARD_SEARCH = "wizard_search";

    public static final String WIZARD_STEP_BACK = "WizardStepBack";

    public static final String COMP_WIZARD_STEP_BACK = "step_back";

    public static final String DEFLECTION_SUCCESS = "DeflectionSuccess";

    /**
     * The text is "response", the same as RESPONSE, so this key cannot be told apart from RESPONSE
     * by name alone.
     */
    public static final String COMP_DEFLECTION_SUCCESS = "response";
}
