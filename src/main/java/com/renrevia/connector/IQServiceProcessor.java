/*
 * Dispatches one service call, or an ordered batch of calls, for a request and wraps the outcome
 * in an IQResponseITO. Each entry point copies the RequestInfo and its user details into the
 * thread's ArchExecution context and decrypts the request's token once. For each call it then
 * checks, by service name, whether a valid unexpired token is required before delegating to
 * IQServiceManager. Any exception becomes an empty response, and a finally block always attaches
 * the context's EWR, so errors reach the caller either way. The token lifetime is read once from a
 * system property when the class loads.
 */
package com.renrevia.connector;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.security.OKEncryptionException;
import com.renrevia.infra.security.OKResourceEncryption;
import com.renrevia.search.RequestInfo;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.util.ito.AuthenticationTokenITO;
import com.renrevia.util.ito.AuthenticationTokenITOSerializer;
import com.renrevia.util.ito.IQResponseITO;
import com.renrevia.util.ito.IQResponseITOImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IQServiceProcessor {

    /**
     * Default token lifetime: 3,000,000 ms, which is 50 minutes.
     */
    public static final int DEFAULT_EXPIRATION_MILLI_SECONDS = 3000000;

    private static final String EXPIRATION_MILLISECONDS_PROPERTY_NAME
                                  = "iq.service.token.expiration.milliseconds";
    /**
     * Shared by all threads. Only the static initialiser assigns it, so the lifetime is fixed once
     * the class is loaded.
     */
    private static Integer expirationMilliSeconds = DEFAULT_EXPIRATION_MILLI_SECONDS;
    /**
     * Names of services that need a token; filled on first use by getImServices.
     */
    private static List<String> imservices;

    static {
        try {
            // Integer.getInteger decodes the property and yields null when it cannot. For example,
            // 600000 sets a 10-minute lifetime, while 0, -5 or non-numeric text leave the default.
            if (System.getProperty(EXPIRATION_MILLISECONDS_PROPERTY_NAME) != null) {
                System.out.println("IQServiceProcessor: Property: "
                                   + EXPIRATION_MILLISECONDS_PROPERTY_NAME + ":"
                                   + System.getProperty(EXPIRATION_MILLISECONDS_PROPERTY_NAME));
                Integer milliSeconds =
                    Integer.getInteger(EXPIRATION_MILLISECONDS_PROPERTY_NAME);
                if (milliSeconds != null
                    && milliSeconds.intValue() > 0) {
                    expirationMilliSeconds = milliSeconds;
                }
            }
        } catch (NumberFormatException nfe) {
            /*
             * if not then use the default value
             */
        }
        System.out.println("IQServiceProcessor: expirationMilliSeconds="
                           + expirationMilliSeconds);
        imservices = null;
    }

    public IQServiceProcessor() {
        // do nothing constructor
    }

    public static IQResponseITO processService(String serviceClass, String methodToCall, List<Object> parameters,
            RequestInfo requestInfo    ) {

        IQResponseITO response = new IQResponseITOImpl<Object>();
        ArchExecution context = ArchExecution.context();
        try {
            // The RequestInfo is handed to the context even when it is null.
            context.setRequestInfo(requestInfo);
            System.out.println("IQServiceProcessor. processRequest ["+serviceClass+"] method ["+methodToCall+"]");
            // User details are copied only when both RequestInfo and its user info exist;
            // otherwise this method leaves the context's repository key, locale and user ID
            // untouched.
            if (requestInfo != null && requestInfo.getUserInfo() != null) {
                context.setRepositoryRefKey(requestInfo.getUserInfo().getRepositoryRefKey());
                context.setLocaleCode(requestInfo.getUserInfo().getDefaultLocale());
                context.setUserID(requestInfo.getUserInfo().getLogin());
            }

            // The token is decrypted before anyone knows whether the service needs it. An
            // OKEncryptionException here therefore fails the call even for services that run
            // without a token.
            AuthenticationTokenITO token = deserializeAuthenticationToken(requestInfo);

            Object rv = processSingleService(serviceClass, methodToCall, parameters, requestInfo, token);
            response.setObjectResult(rv);
        } catch (OKEncryptionException e) {
            ServiceLogEvents.recordServiceException("IQRequestProcessor", "authenticate", e);
            response = buildErrorResponse();
        } catch (Exception e) {
            ServiceLogEvents.recordServiceException("IQRequestProcessor", "processRequest", e);
            response = buildErrorResponse();
        } finally {
            // Runs on success and on failure. A successful response also carries any messages the
            // service added to the EWR.
            response.setEWR(context.getEWR());
        }

        return response;
    }

    /**
     * Runs the calls in list order against one decrypted token and returns their results as a list
     * in the same order. The first failing call stops the batch: results already gathered are
     * dropped and the response holds only the EWR. An empty list yields an empty result list, and
     * a null list ends in the error response.
     */
    public static IQResponseITO processAggregateRequest(List<IQServiceCall> calls,
                                                         RequestInfo requestInfo) {
        IQResponseITO response = new IQResponseITOImpl<Object>();
        ArchExecution context = ArchExecution.context();
        try {
            context.setRequestInfo(requestInfo);
            if (requestInfo != null && requestInfo.getUserInfo() != null) {
                context.setRepositoryRefKey(requestInfo.getUserInfo().getRepositoryRefKey());
                context.setLocaleCode(requestInfo.getUserInfo().getDefaultLocale());
                context.setUserID(requestInfo.getUserInfo().getLogin());
            }
            AuthenticationTokenITO token = deserializeAuthenticationToken(requestInfo);
            List<Object> results = new ArrayList<Object>();
            try {
                for (IQServiceCall callObject : calls) {
                    String serviceName = callObject.getServiceName();
                    String methodName = callObject.getServiceMethodName();
                    List<Object> paramList = callObject.getParams();
                    Object rv = processSingleService(serviceName, methodName, paramList,
                                                     requestInfo, token);
                    results.add(rv);
                }
                response.setObjectResult(results);
            } catch (Exception e) {
                throw e;
            }
            // Set response
            response.setObjectResult(results);
        } catch (OKEncryptionException e) {
            ServiceLogEvents.recordServiceException("IQServiceProcessor", "processAggregateRequest", e);
            response = buildErrorResponse();
        } catch (Exception e) {
            ServiceLogEvents.recordServiceException("IQServiceProcessor", "processAggregateRequest", e);
            response = buildErrorResponse();
        } finally {
            response.setEWR(context.getEWR());
        }
        return response;
    }


    /**
     * Returns null when there is no RequestInfo or its token is null or blank. Otherwise the token
     * string is decrypted and the resulting XML is parsed into the token object.
     */
    private static AuthenticationTokenITO deserializeAuthenticationToken(RequestInfo requestInfo) throws OKEncryptionException {
        AuthenticationTokenITO token = null;
        if (requestInfo != null && requestInfo.getToken() != null && requestInfo.getToken().trim().length() > 0) {
            String encriptedValue = requestInfo.getToken();
            String tokenXML = OKResourceEncryption.decryptResource(encriptedValue);
            token = AuthenticationTokenITOSerializer.fromXml(tokenXML);
        }
        return token;
    }

    /**
     * A service outside the token list runs directly. A service on it needs a non-blank token
     * string, else error 5000 is added and RenreviaServiceSecurityException is thrown. When
     * isTokenValid rejects the token, 5001 is added on top of the error isTokenValid recorded, so
     * an expired token leaves 5002 then 5001, and an incomplete one leaves 5001 twice.
     */
    private static Object processSingleService(String serviceClass, String methodToCall, List<Object> parameters,
                                               RequestInfo requestInfo, AuthenticationTokenITO token) throws OKEncryptionException, Exception {
        Object response = null;

        if (useAuthenticationToken(serviceClass)) {
            if (requestInfo != null && requestInfo.getToken() != null &&
                requestInfo.getToken().trim().length() > 0) {
                if (isTokenValid(token)) {
                    response = processService(serviceClass, methodToCall, parameters);
                } else {
                    Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "AuthenticationToken",
                            "authentication.token.not.valid", 5001);
                    throw new RenreviaServiceSecurityException("Athentication Token not valid");
                }
            } else {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "AuthenticationToken",
                        "authentication.token.not.found", 5000);
                throw new RenreviaServiceSecurityException("Athentication Token not found");
            }
        } else {
            response = processService(serviceClass, methodToCall, parameters);
        }
        return response;
    }


    /**
     * A fresh IQServiceManager is created per call; exceptions from the service propagate to the
     * catch blocks of the public entry points.
     */
    private static Object processService(String serviceClass, String methodToCall, List<Object> parameters)
            throws Exception {
        // Delegate the call to the service manager
        Object rv = null;
        IQServiceManager manager = new IQServiceManager();

        rv = manager.serviceCall(serviceClass, methodToCall, parameters);

        return rv;
    }


    /**
     * Carries no object result, only the context's EWR; the callers' finally blocks set the same
     * EWR again.
     */
    private static IQResponseITO buildErrorResponse() {
        IQResponseITO ito = new IQResponseITOImpl<Object>();
        ito.setEWR(Execution.context().getEWR());
        return ito;
    }

    /**
     * The Integer field is unboxed here. It is never null because it starts at the default and is
     * only replaced by a non-null value.
     */
    public static int/*milli_seconds*/getExpirationMilliSeconds() {

        return expirationMilliSeconds;
    }

    /**
     * Validate the token.
     */
    private static boolean isTokenValid(final AuthenticationTokenITO token) {
        // A token counts only when it, its user ID and its repository reference key are all
        // present.
        boolean isValid = (token != null && token.getUserID() != null &&
                token.getRepositoryReferenceKey() != null);
        if (isValid) {
            Date tokenTimeStamp = token.getTimeStamp();
            // Expiry is timestamp plus lifetime. With the default 50 minutes, a token stamped at
            // 10:00:00 is accepted until 10:50:00 and rejected with 5002 a moment later. A null
            // timestamp throws NullPointerException, which the public entry points turn into the
            // error response.
            Date expirationDate = new Date(tokenTimeStamp.getTime() + getExpirationMilliSeconds());
            if (expirationDate.before(new Date())) {
                //session expired...
                isValid = false;
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "AuthenticationToken",
                        "authentication.token.expired", 5002);
            }
        } else {
            Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "AuthenticationToken",
                    "authentication.token.not.valid", 5001);
        }

        return isValid;
    }

    /**
     * Only names found in the list need a token; null, unknown names, SearchService and
     * AuthenticationService do not. AuthenticationService is tested before the list, so its entry
     * there never takes effect. Matching uses exact, case-sensitive equals, so "userService" runs
     * without a token while "UserService" needs one.
     */
    private static boolean useAuthenticationToken(String serviceClass) {
        boolean result = false;
        if (serviceClass != null) {
            if (serviceClass.equals("AuthenticationService")) {
                result = false;
            } else if (serviceClass.equals("SearchService")) {
                result = false;
            } else if (getImServices().contains(serviceClass)) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Synchronised so that concurrent first callers cannot build or fill the list twice. Later
     * calls just return the shared list, which contains scans linearly.
     */
    private static synchronized List<String> getImServices() {
        if (imservices == null) {
            imservices = new ArrayList<String>();
        imservices.add("AnswerService");
        imservices.add("AuthenticationService");
        imservices.add("CaseLinkContentService");
        imservices.add("CaseLinkService");
        imservices.add("CategoryService");
        imservices.add("ContentChannelPrivilegeService");
        imservices.add("ContentChannelService");
        imservices.add("ContentHistoryService");
        imservices.add("ContentLocaleRequestService");
        imservices.add("ContentMetricsService");
        imservices.add("ContentPreviewUrlService");
        imservices.add("ContentRecommendationService");
        imservices.add("ContentRecordService");
        imservices.add("ContentUserVisitService");
        imservices.add("DBAbuseService");
        imservices.add("DBForumMetricsService");
        imservices.add("DBForumService");
        imservices.add("DBMessageFilterService");
        imservices.add("DBMessageService");
        imservices.add("DBMetricsService");
        imservices.add("DBPrivilegeService");
        imservices.add("DBPrivilegeValueService");
        imservices.add("DBTopicLogService");
        imservices.add("DBTopicMetricsService");
        imservices.add("DBTopicService");
        imservices.add("DBUserVisitService");
        imservices.add("DataFormPrivilegeService");
        imservices.add("DataFormService");
        imservices.add("DataListFilterService");
        imservices.add("DataListItemService");
        imservices.add("DataListService");
        imservices.add("DiscussionBoardService");
        imservices.add("EditorGroupService");
        imservices.add("ExtendedViewAttributesService");
        imservices.add("FormResultsService");
        imservices.add("IndexService");
        imservices.add("LocaleService");
        imservices.add("LocalizationService");
        imservices.add("LocalizedTokensService");
        imservices.add("PrivilegeService");
        imservices.add("QuestionService");
        imservices.add("RatingService");
        imservices.add("ReplacementTokensService");
        imservices.add("RepositoryService");
        imservices.add("ReputationConfigService");
        imservices.add("ReputationLevelService");
        imservices.add("ReputationRewardService");
        imservices.add("ReputationService");
        imservices.add("SecuredActivityService");
        imservices.add("SecuredAppItemService");
        imservices.add("SecurityRoleService");
        imservices.add("SecurityService");
        imservices.add("StylesheetService");
        imservices.add("SubscriptionService");
        imservices.add("TaskStatusService");
        imservices.add("UserGroupService");
        imservices.add("UserKeyValuesService");
        imservices.add("UserService");
        imservices.add("ViewService");
        imservices.add("WorkTeamService");
        imservices.add("WorkflowConditionService");
        imservices.add("WorkflowService");
        imservices.add("WorkflowStepService");
        imservices.add("XMLAttributeUserGroupService");
        imservices.add("XMLSchemaAttributeService");
        imservices.add("XMLSchemaService");
        }
        return imservices;
    }
}
