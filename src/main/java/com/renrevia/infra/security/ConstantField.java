/*
 * A display field whose value is fixed at construction; its text and XML forms carry a constant
 * marker so readers can tell it from other fields.
 */
package com.renrevia.infra.security;

import com.renrevia.util.xml.Node;

public class ConstantField extends DisplayField
{
    static
    {
        String tmp = "$Id: ConstantField.java 2993 2007-07-18 00:41:10Z jsmith $";
    }
    
    /**
     * Creates a new instance of ConstantField
     */
    public ConstantField( String name, String value )
    {
        super( name );
        setValue( value );
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer( superToString() );
        sb.append( "(" ).append( name );
        sb.append( ":" ).append( "constant" );
        sb.append( ":" ).append( value );

        sb.append( ")" );
        return sb.toString();
    }
    
    public Node toNode() {
        Node rc = new Node( "field" );
        rc.putAttribute( "name", name );
        // FieldValue.instantiator reads only the name attribute, so this flag is lost when the
        // node is parsed back. The value child is left out when value is null.
        rc.putAttribute( "constant", "true" );
        
        if( value != null ) {
            Node valueNode = new Node( "value" );
            valueNode.setText( getValue() );
            rc.addChild( valueNode );
        }
        
        return rc;
    }
}
