/*
 * Tightens four inherited input validators: adding and removing CCA solutions, recording feedback
 * and asking a question. Each override starts from the superclass result and can only lower it to
 * false. The CCA checks read the mode info from the current execution context's request info. Add
 * and remove require an active CCAInfo with a non-empty SRKey, and remove also needs non-empty
 * contentIds; otherwise they record an input-validation error.
 */
package com.renrevia.search.impl;

import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.CCAInfo;
import com.renrevia.search.ModeInfo;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.util.ito.CommonValidations;

/**
 * This represents the implementation of the SearchService
 */
@CodeRevision("$Id: SearchServiceImpl.java 42648 2012-06-18 15:50:10Z dev.a@mail.example $")
public class SearchServiceImpl extends AbstractSearchService
{

    @Override
    protected boolean _addCCASolutionsInputValidator(int priorTransactionId)
    {
        boolean valid = super._addCCASolutionsInputValidator(priorTransactionId);
        //check if we have an CCAInfo object on the renrevia request info
        ModeInfo modeInfo = Execution.context().getRequestInfo().getCCAInfo();
        // Null is tested first so isActive is never called on null, and instanceof guards the
        // cast; an inactive or non-CCA value takes the else branch.
        if (modeInfo != null && modeInfo.isActive() && modeInfo instanceof CCAInfo)
        {
            CCAInfo ccaInfo = (CCAInfo) modeInfo;
            valid &= CommonValidations.isStringNonEmpty(ccaInfo.getSRKey(), "SRKey");

        }
        else
        {
            // Logs an input-validation error on modeInfo through the context's error collector
            // before failing.
            Execution.context().getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, "modeInfo", "modeInfo.illegal",
                    102, new Object[] {"modeInfo"});
            valid = false;
        }

        return valid;
    }

    @Override
    protected boolean _removeCCASolutionsInputValidator(int priorTransactionId)
    {
        boolean valid = super._removeCCASolutionsInputValidator(priorTransactionId);
        //check if we have an CCAInfo object on the renrevia request info
        ModeInfo modeInfo = Execution.context().getRequestInfo().getCCAInfo();
        if (modeInfo != null && modeInfo.isActive() && modeInfo instanceof CCAInfo)
        {
            CCAInfo ccaInfo = (CCAInfo) modeInfo;
            valid &= CommonValidations.isStringNonEmpty(ccaInfo.getSRKey(), "SRKey");
            // &= evaluates its right side even when valid is already false, so the SRKey and
            // contentIds checks both run on every call.
            valid &= CommonValidations.isStringNonEmpty(ccaInfo.getContentIds(), "contentIds");
        }
        else
        {
            Execution.context().getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, "modeInfo", "modeInfo.illegal",
                    102, new Object[] {"modeInfo"});
            valid = false;
        }

        return valid;
    }

    @Override
    protected boolean _recordFeedbackInputValidator(int priorTransactionId, String userFeedBack, int userRating)
    {
        boolean valid = super._recordFeedbackInputValidator(priorTransactionId, userFeedBack, userRating);
        boolean found = false;

        // Fails only when both inputs are missing: empty text with rating 0 fails, while empty
        // text with rating 3, or any text with rating 0, passes.
        if ((userFeedBack == null || userFeedBack.length() == 0) && userRating <= 0)
        {
            // no arguments at all
            Execution.context().getEWR()
                    .addError(ErrorTypeEnum.INPUT_VALIDATION, "userFeedkack and userRating", "field.not.null",
                            102, new Object[] {"userFeedBack", "userRating"});
            valid = false;
        }

        return valid;
    }

    @Override
    protected boolean _askQuestionInputValidator(String question, boolean startOver)
    {
        System.out.println("_askQuestionInputValidator called");
        boolean valid = super._askQuestionInputValidator(question, startOver);
        //check if we have an CCAInfo object on the renrevia request info
        ModeInfo modeInfo = Execution.context().getRequestInfo().getCCAInfo();
        // With no else branch, a missing or inactive mode info leaves the superclass verdict
        // unchanged, so questions outside CCA mode are not rejected here.
        if (modeInfo != null && modeInfo.isActive() && modeInfo instanceof CCAInfo)
        {
            CCAInfo ccaInfo = (CCAInfo) modeInfo;
            valid &= CommonValidations.isStringNonEmpty(ccaInfo.getSRKey(), "SRKey");
        }

        return valid;
    }

}
