package com.renrevia.util.ewr;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.LocalizedMessages;

import java.io.Serializable;

/**
 * Base record for a single error or warning registered during an operation.
 * 
 */
@CodeRevision("$Id: AbstractErrorRecord.java 48565 2013-03-22 17:02:29Z dev2@vendor.example $")
public class AbstractErrorRecord implements Serializable
{
  /**
   * Error type
   */
  protected ErrorTypeEnum type;

  /**
   * Error scope: where this error occurred.
   */
  protected String scope;
  
  /**
   * Error message.
   */
   
  protected String message;
  
  /**
   * Error code. Internal application error code.
   */
  protected int code;
  
  /**
   * Message values. Used to pass specific values used in a message.
   */
  protected Object[] replacementValues = null;
 
  /**
   * Records are filled only by the ErrorRecord and WarningRecord constructors; this class provides
   * no setters.
   */
  public ErrorTypeEnum getType()
  {
    return type;
  }
   
  
  public String getScope()
  {
    return scope;
  }
  
  
  public String getMessage()
  {
    return message;
  }
  
    
  public int getCode()
  {
    return code;
  }
    
  
  /**
   * Returns the stored array itself, so changes by the caller show in this record.
   */
  public Object[] getReplacementValues()
  {
    return replacementValues;
  }
  
  
  /**
   * Passes the unlocalized message and replacement values to LocalizedMessages; the record keeps
   * only the raw text.
   */
  public String getLocalizedMessage( String localeCode )
  {
    return LocalizedMessages.getLocalizedMessage(getMessage(), getReplacementValues(), localeCode);
  }
  
  public String toString()
  {
    final String TAB = "    ";
    
    String retValue = "";
    
    // super.toString() is Object's form: class name and identity hash.
    retValue = "AbstractErrorRecord ( "
        + super.toString() + TAB
        + "type = " + this.type + TAB
        + "scope = " + this.scope + TAB
        + "message = " + this.message + TAB
        + "code = " + this.code + TAB
        + "replacementValues = " + this.replacementValues + TAB
        + " )";
  
    return retValue;
  }
}
