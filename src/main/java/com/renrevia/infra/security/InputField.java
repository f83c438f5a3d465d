/*
 * An editable named field with a masking flag, an optional/required flag and an ordered list of
 * display-to-value choices. toString prints the value as *** when secure. toNode emits a field
 * element marked edit="true" that leaves out a secure value but still lists the choices, marking
 * the one equal to the current value as selected. addChoice and the choice loop in toNode share
 * the instance lock.
 */
package com.renrevia.infra.security;

import com.renrevia.request.INameConstants;
import com.renrevia.util.xml.Node;
import com.renrevia.util.xml.NodeBuilder;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class InputField extends Field implements Cloneable, INameConstants
{
    static
    {
        String tmp = "$Id: InputField.java 2993 2007-07-18 00:41:10Z jsmith $";
    }
    
    protected boolean secure;
    /**
     * Each entry is a two-element String[] holding the display label and then the value; the list
     * is null until the first addChoice.
     */
    protected List    choices;
    protected boolean optional;
    
    /** Creates a new instance of InputField */
    public InputField( String name )
    {
        super( name );
    }
    
    public InputField( String name, String value )
    {
        super( name );
        setValue( value );
    }
    
    public InputField( String name, boolean secure )
    {
        this( name );
        this.secure = secure;
    }

    /**
     * Chains through InputField(name, secure) down to InputField(name); flags not set by a
     * constructor stay false.
     */
    public InputField( String name, boolean secure, boolean optional )
    {
        this( name, secure );
        this.optional = optional;
    }

    public boolean isSecure()
    {
        return secure;
    }

    // Intentional override to make the method public.
    public void setValue( String value )
    {
        super.setValue( value );
    }
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer( superToString() );
        // For name USER, value DOMAIN1, not secure, not optional and two choices, this yields
        // "(USER:readable::required:DOMAIN1[display 1->DOMAIN1,display 2->Domain2])". Each flag is
        // followed by its own colon and the next segment starts with one, hence the doubled colon.
        sb.append( "(" ).append( name );
        sb.append( ":" ).append( secure ? "secure" : "readable" ).append( ":" );
        sb.append( ":" ).append( optional ? "optional" : "required" ).append( ":" );
        
        
        if( value != null )
        {
            if( secure )
            {
                sb.append( "***" );
            }
            else
            {
                sb.append( getValue() );
            }
        }

        if( choices != null )
        {
            sb.append( "[" );
            for( int i = 0; i < choices.size(); i++ )
            {
                if( i != 0 )
                {
                    sb.append( "," );
                }
                
                String[] tmp = (String[]) choices.get( i );
                sb.append( tmp[0] ).append( "->" ).append( tmp[1] );
            }
            sb.append( "]" );
        }
        
        sb.append( ")" );
        return sb.toString();
    }
    
    public synchronized void addChoice( String display, String value )
    {
        // Created lazily; entries keep insertion order, and duplicates are allowed.
        if( choices == null )
        {
            choices = new ArrayList();
        }
        choices.add( new String[] { display, value } );
    }
    
    /**
     * Returns the list itself, or null before any choice was added.
     */
    public synchronized List getChoices()
    {
        return choices;
    }
    
    public Node toNode() {
        Node rc = new Node( "field" );
        rc.putAttribute( "name", name );
        rc.putAttribute( "edit", "true" );
        
        if( secure ) {
            rc.putAttribute( "secure", "true" );
        }

        if( optional ) {
            rc.putAttribute( "optional", "true" );
        }
        
        // A secure value is never written, though it is still compared below to mark the selected
        // option.
        if( !secure && value != null ) {
            Node valueNode = new Node( "value" );
            valueNode.setText( getValue() );
            rc.addChild( valueNode );
        }
        
        // Same lock as addChoice, so the list is not grown while it is walked here.
        synchronized( this ) {
            if( choices != null && choices.size() > 0 ) {
                Node choicesNode = new Node( "choices" );
                rc.addChild( choicesNode );
                for( int i = 0; i < choices.size(); i++ ) {
                    String[] tmp = (String[]) choices.get( i );
                    String choiceLabel = tmp[0];
                    String choiceValue = tmp[1];
                    Node choiceNode = new Node( "option" );
                    choicesNode.addChild( choiceNode );
                    choiceNode.putAttribute( "value", choiceValue );
                    // String.equals is case-sensitive: with value "DOMAIN1", only the first of the
                    // choices in main is selected, not "Domain2".
                    if( value != null && value.equals( choiceValue ) ) {
                        choiceNode.putAttribute( "selected", "selected" );
                    }
                    choiceNode.setText( choiceLabel );
                }
            }
        }
        
        return rc;
    }
    
    public static void main( String[] args ) throws Exception
    {
        InputField f1 = new InputField( "USER" );
        InputField f2 = new InputField( "PASSWORD", true );
        
        System.out.println( f1 );
        System.out.println( f2 );
        
        f1.setValue( "DOMAIN1" );
        f2.setValue( "abcdef" );
        
        System.out.println( f1 );
        System.out.println( f2 );
        
        InputField f3 = (InputField) f1.clone();
        f3.addChoice( "display 1", "DOMAIN1" );
        f3.addChoice( "display 2", "Domain2" );
        System.out.println( f3 );
        System.out.println( f3.toNode() );
        
        String tmp = f3.toNode().toString();
        NodeBuilder parser = new NodeBuilder( instantiator );
        // The instantiator keeps only the name and the value child's text; edit, secure, optional
        // and the choices subtree are dropped.
        FieldValue fv = (FieldValue) parser.process( new StringReader( tmp ) );
        
        System.out.println( fv );
    }
}
