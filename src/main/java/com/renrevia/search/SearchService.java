package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.util.GIML;
import com.renrevia.search.util.PageDirectionEnum;

import java.util.Map;

/**
 * SearchService - a service that provides access to pure search operations
 * without requiring user identification, etc.
 */
@CodeRevision("$Id: SearchService.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public interface SearchService
{
  /** The name of the service */
  String SERVICE_NAME = "SearchService";

  /**
   * Initialize the Search Service, gets the initial start screen for a user
   * (search portal)
   * 
   * @return initialScreen The search portal into the default initial state.
   * @throws SearchServiceException If anything goes wrong
   */
  GIML initialScreen() throws SearchServiceException;

  /**
   * Commits or rollbacks the changes applied for the wizard
   * 
   * @param transactionId The id of the wizard transaction to finalize
   * @param authToken The user's current authentication token
   * @param sessionId The user's current session ID
   * @param steps The subset of questions to cycle through after the loop.
   * @param values The values for each of the given questions after each loop
   * @param commit True to commit the wizard, false to rollback the transaction
   * @throws SearchServiceException If anything goes wrong
   */
  void finishWizard(int transactionId, String authToken, String sessionId,
    String steps, Map<String,String> values, boolean commit) throws SearchServiceException;

  /**
   * Starts a stateful wizard transaction, by loading the resources required and
   * initializing a new state for the question set
   * 
   * @param wizardId The id of the wizard to load
   * @param transactionId The id of the wizard transaction
   * @param authToken The user's current authentication token
   * @param sessionId The user's current session ID
   * @throws SearchServiceException If anything goes wrong
   */
  void startWizard(int wizardId, int transactionId, String authToken, String sessionId) throws SearchServiceException;

  /**
   * Updates the current state of the wizard with the given selections. Follows
   * the specified path setup by the restrictions, and replaces any previous
   * assignments with the required values
   * 
   * @param transactionId The wizard transaction to update
   * @param authToken The user's current authentication token
   * @param sessionId The user's current session ID
   * @param path The question path to update
   * @param operand A single operand (see range) that is part of the path
   * @param restrictions The set of restrictions to apply to the current state
   *          of the wizard (for use by web services only)
   * @param selections A set of selections to update, formatted as a map where
   *          the key is the question name and the selected answers are
   *          comma-delimited, to be applied to the wizard interface
   * @param selection the selection flag
   * @throws SearchServiceException If anything goes wrong
   */
  void updateWizard(int transactionId, String authToken, String sessionId,
    String path, String operand, String restrictions,
    Map<String,String> selections, boolean selection) throws SearchServiceException;

  /**
   * Asks the appropriate question for a wizard
   * 
   * @param transactionId The wizard transaction whose next set of questions
   *          should be output as a GIML document
   * @param authToken The user's current authentication token
   * @param sessionId The user's current session ID
   * @param questionId The ID of the question asked
   * @param answerId The ID of the answer chosen, if applicable.
   * @param restrictions The set of restrictions to force for the current state
   *          of the wizard
   * @param selections A set of selections to update, formatted as a map, where
   *          the key is the question name and the selected answers are
   *          comma-delimited.
   * @return The next question for the wizard to ask.
   * @throws SearchServiceException If anything goes wrong
   */
  GIML askWizardQuestion(int transactionId, String authToken, String sessionId,
    String questionId, String answerId, Map<String,String> restrictions,
    Map<String,String> selections) throws SearchServiceException;

  /**
   * Highlights an answer and returns a JavaScript snippet to check off the
   * helpful / not helpful boxes
   * 
   * @param transactionId the transaction ID of this clickthrough
   * @param answerId the document ID of the answer that was expanded
   * @param sessionId the current user's session
   * @param position the position the answer was in the result list
   * @param isClicked true if the answer was clicked; else false if the answer
   *          was only expanded
   * @param helpfulClicked true if the answer was clicked and the feedback
   *          helpful edition was displayed
   * @param authToken the session token of the underlying system
   * @return gml a GIML chunk to be executed on the GUI
   * @throws SearchServiceException if an error occurs
   */
  String highlightAnswer(int transactionId, int answerId, String sessionId,
    int position, boolean isClicked, boolean helpfulClicked, String authToken)
    throws SearchServiceException;

  /**
   * Records the click of a document via a clickthru event
   * 
   * @param transactionId the transaction ID of this clickthrough
   * @param answerId the document ID of the answer that was clicked
   * @param sessionId the current user's session
   * @param position the position the answer was in the result list
   * @param notHelpful whether this was a not helpful click (true) or a helpful
   *          click (false)
   * @throws SearchServiceException if an error occurs
   */
  void clickThru(int transactionId, int answerId, String sessionId,
    int position, boolean notHelpful) throws SearchServiceException;

  /**
   * Shows similar answers on each answer expanded. Answers will be displayed in
   * a More Like This style.
   * 
   * @param transactionId the transaction ID of this clickthrough
   * @param answerId the document ID of the answer that was expanded
   * @param sessionId the current user's session
   * @param authToken the session token of the underlying system
   * @return an empty GIML snippet
   * @throws SearchServiceException if an error occurs
   */
  GIML showSimilarAnswers(int transactionId, int answerId, String sessionId,
    String authToken) throws SearchServiceException;

  /**
   * Primary generic user-oriented search method. This search method is intended
   * to be a fully-functional search portal where spell-checking, searching,
   * navigation, etc., will work. For the purposes of flexibility, data will be
   * returned in a format called GIML.
   * 
   * @param question the user entered or selected question
   * @param renewSession whether the session should be renewed
   * @return GIML searchPortal GIML information
   * @throws SearchServiceException if something goes wrong in the search
   *           service
   */
  GIML askQuestion(String question, boolean renewSession)
    throws SearchServiceException;

  /**
   * Asks questions in context of the current document
   * 
   * @param transactionId the current transaction ID to append to the search
   * @param sessionId the session ID associated with the current session
   * @param answerId the ID of the answer being searched within
   * @param authToken the token used to identify the session associated with the
   *          page
   * @param question the user entered or selected question to ask
   * @return GIML searchPortal GIML information
   * @throws SearchServiceException if something goes wrong in the search
   *           service
   */
  GIML askWithinDocument(int transactionId, String sessionId, int answerId,
    String authToken, String question) throws SearchServiceException;

  /**
   * Navigates within the facet tree space based on the current search knowledge
   * frame and search state; returns the search portal as GIML data.
   * 
   * @param transactionId the session to navigate within
   * @param fullyQualifiedRequestedFacetName the fully-qualified facet name to
   *          use
   * @param isCannedQuery True if the navigation is canned and the naviation
   *          reason should not be recorded
   * @return GIML data describing the new search portal state
   * @throws SearchServiceException if something goes wrong in the search
   *           service
   */
  GIML navigate(int transactionId, String fullyQualifiedRequestedFacetName,
    boolean isCannedQuery) throws SearchServiceException;

  /**
   * Refreshes the CCA user specific history for a case
   * 
   * @param transactionId the session id used to search
   * @return GIML data of CCA user history search
   * @throws SearchServiceException if something goes wrong in the search
   *           service
   */
  public GIML refreshCCA(int transactionId) throws SearchServiceException;

  /**
   * Adds CCA solution to the search
   * 
   * @param transactionId the session id used to search
   * @return GIML data of CCA user history search
   * @throws SearchServiceException if something goes wrong in the search
   *           service
   */
  public GIML addCCASolutions(int transactionId) throws SearchServiceException;

  /**
   * Removes CCA solution from the search
   * 
   * @param transactionId the session id used to search
   * @return GIML data of CCA user history search
   * @throws SearchServiceException if something goes wrong in the search
   *           service
   */
  public GIML removeCCASolutions(int transactionId)
    throws SearchServiceException;

  /**
   * Records feedback about a particular search session's search knowledge
   * frame. This call can effect change in the underlying ranking systems
   * 
   * @param transactionId the ID of the session to get feedback on
   * @param freeformFeedback a suggested search, typed in by the user
   * @param rating the rating for this search
   * @throws SearchServiceException if something goes wrong in the search
   *           service
   */
  void recordFeedback(int transactionId, String freeformFeedback, int rating)
    throws SearchServiceException;

  /**
   * Generates or retrieves the results list page for the current query
   * 
   * @param transactionId the unique ID for the current transaction
   * @param sessionId the session ID associated with the current session
   * @param pageDirection PageDirectionEnum direction of the paging
   * @param pageSize int size of the page
   * @param pageNumber int number of the page
   * @return GIML data describing the new search portal state
   * @throws SearchServiceException if something goes wrong in the search
   *           service
   */
  GIML pageResults(int transactionId, String sessionId,
    PageDirectionEnum pageDirection, int pageSize, int pageNumber)
    throws SearchServiceException;

  /**
   * Returns the standard IQ echo document along with the operating mode, login
   * page, starting page, upload page, initial attributes, and a fragment
   * JavaScript snippet to configure the page appropriately. The page will also
   * reset all parent IDs of access forms and reset the authentication tokens
   * (if applicable).
   * 
   * @return a GIML chunk containing the IQ echo, or null if no application is
   *         set
   * @throws SearchServiceException if an error occurs
   */
  GIML echo() throws SearchServiceException;

  /**
   * Logs in with a map of credential names to values. The result is only a boolean, so this call
   * never hands back the new authentication token, session id or UserInfo itself. Errors other
   * than a plain true or false come back as SearchServiceException.
   */
  boolean login(Map<String, String> credentials) throws SearchServiceException;

  /**
   * Contact Deflection Response Service
   * 
   * @param transactionId session transaction
   * @param accepted boolean true for Contact Support, false for going back to
   *          search
   * @throws SearchServiceException if something goes wrong in the search
   *           service
   */
  public void contactDeflectionResponse(int transactionId, boolean accepted)
    throws SearchServiceException;

  /**
   * Returns the session state for the given transaction as a String. Unlike the wizard, highlight
   * and paging methods, it is looked up by transaction id alone, with no session id or auth token.
   */
  public String getSessionState(int transactionId)
    throws SearchServiceException;
} //~End of SearchService interface.
