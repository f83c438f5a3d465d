/*
 * A name/value pair that can be written as an XML node and rebuilt from one. toNode writes a
 * fieldValue element with a value child. The static instantiator, handed to NodeBuilder, maps
 * field and fieldValue elements back to FieldValue objects, taking the first String child as the
 * value and turning each value element into its text. Subclasses reuse superToString and widen
 * setValue.
 */
package com.renrevia.infra.security;

import com.renrevia.request.INameConstants;
import com.renrevia.util.xml.Node;
import com.renrevia.util.xml.NodeBuilder;
import com.renrevia.util.xml.NodeProcessor;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

public class FieldValue implements Cloneable, INameConstants, IFieldNames
{
    static
    {
        String tmp = "$Id: FieldValue.java 2993 2007-07-18 00:41:10Z jsmith $";
    }
    
    protected String name;
    protected String value;
    
    /**
     * Leaves value null until a subclass calls setValue.
     */
    protected FieldValue( String name )
    {
        this.name = name;
    }
    
    public FieldValue( String name, String value )
    {
        this.name = name;
        this.value = value;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getValue()
    {
        return value;
    }
    
    protected void setValue( String value )
    {
        this.value = value;
    }
    
    /**
     * Gives subclasses the Object identity text without this class's "(name:value)" suffix, so
     * they can build their own format.
     */
    protected String superToString()
    {
        return super.toString();
    }
    
    public Node toNode() {
        Node rc = new Node( "fieldValue" );
        rc.putAttribute( "name", name );
        
        // Unlike the field subclasses, this writes a value child even when value is null.
        Node valueNode = new Node( "value" );
        rc.addChild( valueNode );
        valueNode.setText( value );
        
        return rc;
    }
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer( super.toString() );
        sb.append( "(" ).append( name ).append( ":" );
        // A null value prints as "(abc:)".
        if( value != null ) {
            sb.append( getValue() );
        }
        
        sb.append( ")" );
        return sb.toString();
    }
    
    public static NodeProcessor instantiator = new NodeProcessor()
    {
        public Object processNode( String name, Map attrs, List children )
          throws Exception
        {
            Object retval = null;

            if( name.equals( "field" ) || name.equals( "fieldValue" ) ) {
                String _name = (String) attrs.get( "name" );
                String _value = null;

                // Only the first String child counts. In tmp2 the value element yields "DOMAIN1"
                // through the branch below, while choices and option match no branch and yield
                // null. The result is FieldValue("user", "DOMAIN1"), and label is ignored.
                for( int i = 0; i < children.size(); i++ ) {
                    Object o = children.get( i );
                    // Disregard all children that are not strings
                    if( o != null && o instanceof String ) {
                        _value = (String) o;
                        break;
                    }
                }
                
                retval = new FieldValue( _name, _value );
            }
            else if( name.equals( "value" ) ) {
                // Takes the first child as the text; a value element without one yields null.
                if( !children.isEmpty() ) {
                    retval = (String) children.get( 0 );
                }
            }
            
            // Unknown element names return null, which the loop above skips.
            return retval;
        }
    };
    
    public static void main( String[] args ) throws Exception
    {
        // First segment is a fieldValue
        // Second segment is a field
        String tmp1 = "<fieldValue name=\"abc\">value</fieldValue>";
        String tmp2 = "<field name=\"user\" label=\"User Name\">\n"
            + "    <value>DOMAIN1</value>"
            + "    <choices>"
            + "        <option value=\"DOMAIN1\" selected=\"selected\">display 1</option>"
            + "        <option value=\"Domain2\">display 2</option>"
            + "    </choices>"
            + "</field>";
        
        NodeBuilder parser = new NodeBuilder( instantiator );
        FieldValue fv1 = (FieldValue) parser.process( new StringReader( tmp1 ) );
        System.out.println( fv1 );
        
        parser = new NodeBuilder( instantiator );
        FieldValue fv2 = (FieldValue) parser.process( new StringReader( tmp2 ) );
        System.out.println( fv2 );
    }
}
