/*
 * Warning counterpart of ErrorRecord with the same fields and constructors;
 * ErrorWarningResponse.addWarning creates these for its separate warning list.
 */
package com.renrevia.util.ewr;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Warning record.
 *
 * <p>
 */
@CodeRevision("$Id: WarningRecord.java 42648 2012-06-18 15:50:10Z dev1@vendor.example $")
public class WarningRecord extends AbstractErrorRecord
{
  public WarningRecord( ErrorTypeEnum type, String scope, String message, int code )
  {
    this.type = type;
    this.scope = scope;
    this.message = message;
    this.code = code;
  }
  
  /**
   * Keeps the array reference as passed; the four-argument constructor leaves replacementValues at
   * its null default.
   */
  public WarningRecord( ErrorTypeEnum type, String scope, String message, int code , Object[] replacementValues )
  {
    this.type = type;
    this.scope = scope;
    this.message = message;
    this.code = code;
    this.replacementValues = replacementValues;
  }  
}
