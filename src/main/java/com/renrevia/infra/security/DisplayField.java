/*
 * A read-only named field with an optional value, printed as text and turned into a field XML node
 * that has a value child only when a value is set. setValue is made public here. main sets values,
 * clones a field, and parses its node back through the instantiator into a FieldValue.
 */
package com.renrevia.infra.security;

import com.renrevia.request.INameConstants;
import com.renrevia.util.xml.Node;
import com.renrevia.util.xml.NodeBuilder;

import java.io.StringReader;

public class DisplayField extends Field implements Cloneable, INameConstants
{
    static
    {
        String tmp = "$Id: DisplayField.java 2993 2007-07-18 00:41:10Z jsmith $";
    }
    
    /** Creates a new instance of DisplayField */
    public DisplayField( String name )
    {
        super( name );
    }
    
    public DisplayField( String name, String value )
    {
        this( name );
        this.value = value;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer( superToString() );
        sb.append( "(" ).append( name );
        // A null value leaves the text as "(SELECT_DOMAIN)"; after setValue("DOMAIN1") it becomes
        // "(SELECT_DOMAIN:DOMAIN1)", both following the identity text from superToString.
        if( value != null )
        {
            sb.append( ":" ).append( value );
        }

        sb.append( ")" );
        return sb.toString();
    }

    public Node toNode() {
        Node rc = new Node( "field" );
        rc.putAttribute( "name", name );
        
        if( value != null ) {
            Node valueNode = new Node( "value" );
            valueNode.setText( getValue() );
            rc.addChild( valueNode );
        }
        
        return rc;
    }

    // Intentional override to make the method public.
    public void setValue( String value )
    {
        super.setValue( value );
    }
    
    public static void main( String[] args ) throws Exception
    {
        DisplayField f1 = new DisplayField( "SELECT_DOMAIN" );
        DisplayField f2 = new DisplayField( "ENTER_LOGIN_INFO" );
        
        System.out.println( f1 );
        System.out.println( f2 );
        
        f1.setValue( "DOMAIN1" );
        f2.setValue( "abcdef" );
        
        System.out.println( f1 );
        System.out.println( f2 );
        
        DisplayField f3 = (DisplayField) f1.clone();
        
        System.out.println( f3.toNode() );
        
        String tmp = f3.toNode().toString();
        NodeBuilder parser = new NodeBuilder( instantiator );
        // The instantiator turns the value child into its text and the field element into a
        // FieldValue holding name SELECT_DOMAIN and value DOMAIN1.
        FieldValue fv = (FieldValue) parser.process( new StringReader( tmp ) );
        
        System.out.println( fv );
    }
}
