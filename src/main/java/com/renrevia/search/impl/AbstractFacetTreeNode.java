package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.FacetTreeNode;
import com.renrevia.search.impl.serialize.FacetTreeNodeSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

import java.util.ArrayList;
import java.util.List;

@CodeRevision("$Id: $")
public abstract class AbstractFacetTreeNode extends DetailInterfaceObjectImpl implements FacetTreeNode
{
    private String facetFullName = null;
    /**
     * Stays null until set or first added to, so getChildren may return null.
     */
    private List<String> children = null;

    public AbstractFacetTreeNode()
    {
    }

    @Override
    public void setFacetFullName(String value)
    {
        facetFullName = value;
    }
    @Override
    public String getFacetFullName()
    {
        return facetFullName;
    }
    @Override
    public void setChildren(List<String> value)
    {
        children = value;
    }
    @Override
    public List<String> getChildren()
    {
        return children;
    }

    /**
     * Convenience method for adding an element to the children member.
     * This method will instantiate the member variable to a new ArrayList if it is null.
     */
    @Override
    public void addToChildren(String value)
    {
        if (children == null)
        {
            children = new ArrayList<String>();
        }

        children.add(value);
    }
    /**
     * Convenience method for removing a particular element from the children member.
     * This method will not instantiate the member variable.
     */
    @Override
    public void removeFromChildren(String value)
    {
        if (children != null && children.contains(value))
        {
            children.remove(value);
        }
    }

    /**
     * Default toXML method which will rely on serializer(s) to confirm object to xml.
     * If the implementer needs to override the default xml structure, they can do so
     * by overriding this method.
     */
    @Override
    public String toXml()
    {
        return FacetTreeNodeSerializer.toXml(this);
    }

    /**
     * Default toJSON method which will rely on the serializer(s) to
     * convert obj to JSON.
     */
    @Override
    public String toJSON()
    {
        return FacetTreeNodeSerializer.toJSON(this);
    }

    /**
     * Returns a new instance of FacetTreeNode using the given xml.
     */
    @Override
    public FacetTreeNode fromXml(String xml)
    {
        return FacetTreeNodeSerializer.fromXml(xml);
    }

    /**
     * Returns a new instance of FacetTreeNode using the given JSON.
     */
    @Override
    public FacetTreeNode fromJSON(String json)
    {
        return FacetTreeNodeSerializer.fromJSON(json);
    }

    /**
     * Validation checks can be implemented here. Checks should not break if
     * called multiple times!
     */
    @Override
    public boolean isValid()
    {
        boolean result = true;

        // Only the facet name is required; a node may have no children.
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(facetFullName,FACET_FULL_NAME));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("FacetTreeNode (");

        sb.append(FACET_FULL_NAME).append("=").append(facetFullName).append("\t");
        sb.append(CHILDREN).append("=").append(children);

        sb.append(")");

        return sb.toString();
    }
}
