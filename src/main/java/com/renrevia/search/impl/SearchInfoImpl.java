package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * The default implementation for the SearchInfo's.
 * Implementers may choose to override this POJO, or directly
 * implement {@code SearchInfo}.
 */
@CodeRevision("$Id: SearchInfoImpl.java 42648 2012-06-18 15:50:10Z dev.two@vendor.example $")
public class SearchInfoImpl extends AbstractSearchInfo
{
    /**
     * Adds no state or behaviour; everything comes from AbstractSearchInfo.
     */
    public SearchInfoImpl()
    {
    }
}
