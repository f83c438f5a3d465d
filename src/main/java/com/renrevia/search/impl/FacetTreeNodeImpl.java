package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * The default implementation for the FacetTreeNode's.
 * Implementers may choose to override this POJO, or directly
 * implement {@code FacetTreeNode}.
 */
@CodeRevision("$Id: $")
public class FacetTreeNodeImpl extends AbstractFacetTreeNode
{
    /**
     * Adds no state or behaviour; everything comes from AbstractFacetTreeNode.
     */
    public FacetTreeNodeImpl()
    {
    }
}
