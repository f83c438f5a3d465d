/*
 * Error record whose constructors set the inherited fields directly; ErrorWarningResponse.addError
 * creates these for its error list.
 */
package com.renrevia.util.ewr;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Error record.
 *
 * <p>
 */
@CodeRevision("$Id: ErrorRecord.java 42648 2012-06-18 15:50:10Z dev1@vendor.example $")
public class ErrorRecord extends AbstractErrorRecord
{
  public ErrorRecord( ErrorTypeEnum type, String scope, String message, int code )
  {
    this.type = type;
    this.scope = scope;
    this.message = message;
    this.code = code;
  }
  
  /**
   * Stores the array reference as given; the four-argument constructor leaves it null.
   */
  public ErrorRecord( ErrorTypeEnum type, String scope, String message, int code , Object[] replacementValues )
  {
    this.type = type;
    this.scope = scope;
    this.message = message;
    this.code = code;
    this.replacementValues = replacementValues;
  }
}
