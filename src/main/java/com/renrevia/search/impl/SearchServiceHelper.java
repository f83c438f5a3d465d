/*
 * Offers static search operations, most keyed by a prior transaction id: the initial screen,
 * wizards, questions, answer highlighting and click-throughs, similar answers, facet navigation,
 * CCA solution lists, feedback, paging, echo, login, contact deflection and session state. As
 * written, the GIML- and String-returning methods return null, login returns false, and the void
 * methods return without doing anything. askQuestion also prints its question. No fields are read
 * or written, so no state is shared and calls need no particular order.
 */
package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.util.GIML;
import com.renrevia.search.util.PageDirectionEnum;

import java.util.Map;

@CodeRevision("$Id: SearchServiceHelper.java 42648 2012-06-18 15:50:10Z dev.a@mail.example $")
public class SearchServiceHelper extends AbstractSearchServiceHelper
{

    /**
     * The local rv is never assigned after its null start, so callers receive null and must handle
     * it before rendering any GIML.
     */
    public static GIML initialScreen() throws Exception {

        GIML rv = null;
        // TODO add custom implementation here
        return rv;
    }

    /**
     * The body holds only a comment, so the method returns normally whatever the arguments are,
     * including a null field-value map.
     */
    public static void finishWizard(
        int priorTransactionId, String wizardId, String stepId, String stepUUID, Map<String, String> fieldValueMap,
        boolean complete
    ) throws Exception
    {
        // TODO add custom implementation here
    }

    public static void startWizard(int priorTransactionId, int answerId, String trackedURL, String wizardId)
                                                                                                            throws Exception
    {
        // TODO add custom implementation here
    }

    public static void updateWizard(
        int priorTransactionId, String wizardId, String stepId, String stepUUID, String nextStepId, String nextStepUUID,
        Map<String, String> stepFieldValueMap, boolean back
    ) throws Exception
    {
        // TODO add custom implementation here
    }

    public static GIML askWizardQuestion(
        int priorTransactionId, String question, String wizardId, String stepId, String stepUUID,
        Map<String, String> stepFieldValueMap, Map<String, String> parameterValueMap
    ) throws Exception
    {

        GIML rv = null;
        // TODO add custom implementation here
        return rv;
    }

    /**
     * Returns null whatever the PDF, click-tracking or highlight arguments are.
     */
    public static String highlightAnswer(
        int priorTransactionId, int answerId, String trackedURL, int searchWithinDocId, boolean isPDF,
        boolean trackClickThru, String highlightInfo
    ) throws Exception
    {

        String rv = null;
        // TODO add custom implementation here
        return rv;
    }

    /**
     * The empty body means a reported click-through returns normally and nothing is recorded.
     */
    public static void clickThru(
        int priorTransactionId, int answerId, String trackedURL, int searchWithinDocId, boolean isUnstructured
    ) throws Exception
    {
    }

    public static GIML showSimilarAnswers(int priorTransactionId, int answerId, String trackedURL, String relatedIds)
                                                                                                                      throws Exception
    {

        GIML rv = null;
        // TODO add custom implementation here
        return rv;
    }

    public static GIML askQuestion(String question, boolean startOver) throws Exception {
        // Prints the question to standard output on every call, between three leading and four
        // trailing blank lines; a null question prints as the word null.
        System.out.println("\n\n\n ASK QUESTION = " + question + "\n\n\n\n");
        GIML rv = null;
        // TODO add custom implementation here
        return rv;
    }

    public static GIML askWithinDocument(
        int priorTransactionId, String question, int searchWithinDocId, String searchWithinDocEncoding,
        String searchWithinDocUrl
    ) throws Exception
    {

        GIML rv = null;
        // TODO add custom implementation here
        return rv;
    }

    public static GIML navigate(int priorTransactionId, String facet, boolean facetShowAll) throws Exception {

        GIML rv = null;
        // TODO add custom implementation here
        return rv;
    }

    public static GIML refreshCCA(int priorTransactionId) throws Exception {
        GIML rv = null;
        // TODO add custom implementation here
        return rv;
    }

    public static GIML addCCASolutions(int priorTransactionId) throws Exception {
        GIML rv = null;
        // TODO add custom implementation here
        return rv;
    }

    public static GIML removeCCASolutions(int priorTransactionId) throws Exception {
        GIML rv = null;
        // TODO add custom implementation here
        return rv;
    }

    /**
     * Feedback text and rating are neither stored nor checked here.
     */
    public static void recordFeedback(int priorTransactionId, String userFeedBack, int userRating) throws Exception {
    }

    /**
     * Returns null for every page direction, page size and page number, including zero or negative
     * values.
     */
    public static GIML pageResults(int priorTransactionId, String purposeName, PageDirectionEnum pageDirection,
            int newPageSize, int pageNumber) throws Exception {
        GIML rv = null;
        // TODO add custom implementation here
        return rv;
    }

    public static GIML echo() throws Exception {
        GIML rv = null;
        // TODO add custom implementation here
        return rv;
    }

    public static boolean login(Map<String, String> loginFieldMap) throws Exception {
        // rv keeps its false start, so any login map, even a null or empty one, returns false.
        boolean rv = false;
        // TODO add custom implementation here
        return rv;
    }

    /**
     * Returns normally without recording whether contact was deflected.
     */
    public static void contactDeflectionResponse(int priorTransactionId, boolean deflected) throws Exception {
    }

    public static String getSessionState(int priorTransactionId) throws Exception {
        String rv = null;
        // TODO add custom implementation here
        return rv;
    }

}
