/*
 * Default CCA info object that names itself "CCA" when constructed. isActive reports whether any
 * of seven String fields holds text.
 */
package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.CCAInfo;

/**
 * The default implementation for the CCAInfo's.
 * Implementers may choose to override this POJO, or directly
 * implement {@code CCAInfo}.
 */
@CodeRevision("$Id: CCAInfoImpl.java 42648 2012-06-18 15:50:10Z dev.two@vendor.example $")
public class CCAInfoImpl extends AbstractCCAInfo
{
    public CCAInfoImpl()
    {
        setName("CCA");
    }

    /**
     * Returns true if any of the set attributes have data.
     */
    @Override
    public synchronized boolean isActive()
    {
        boolean rc = false;
        String tmp = null;

        // Each clause assigns a getter's value to tmp and needs it to be non-null and non-empty,
        // so an empty string counts as no data. && binds tighter than ||, and the chain stops at
        // the first field with text.
        if ( (tmp = getCaseDescription()) != null && tmp.length() > 0 ||
             (tmp = getExtSolutionList()) != null && tmp.length() > 0 ||
             (tmp = getSRKey()) != null && tmp.length() > 0 ||
             (tmp = getSystem()) != null && tmp.length() > 0 ||
             (tmp = getContentIds()) != null && tmp.length() > 0 ||
             (tmp = getAnswerSolutionList()) != null && tmp.length() > 0 ||
             (tmp = getTypes()) != null && tmp.length() > 0 )
        {
            rc = true;
        }

        return rc;
    }

    /**
     * Demo run: after setSRKey("asasd") the SRKey clause succeeds, so isActive prints true. It
     * stays true while system holds "dew", even after SRKey is set back to null.
     */
    public static void main(String[] args)
    {
        CCAInfo ci = new CCAInfoImpl();

        System.out.println(ci.isActive());

        ci.setSRKey("asasd");
        System.out.println(ci.isActive());

        ci.setSystem("dew");
        System.out.println(ci.isActive());

        ci.setSRKey(null);
        System.out.println(ci.isActive());

        ci.setSystem(null);
        System.out.println(ci.isActive());

    }
}
