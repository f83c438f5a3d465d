package com.renrevia.util.ewr;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response containing all errors and warnings registered during an operation.
 * <p>
 */
@CodeRevision("$Id: ErrorWarningResponse.java 42648 2012-06-18 15:50:10Z dev1@vendor.example $")
public class ErrorWarningResponse implements Serializable
{
  /**
   * If provided, status of the operation
   */
  String status;
  
  /**
   * Error record list
   */
  List<ErrorRecord> errors;
  
  /**
   * Warning record list
   */
  List<WarningRecord> warnings;
  
  /**
   * CTor
   */
  public ErrorWarningResponse()
  {
    // Both lists and the status start non-null, so the has*, add* and reset methods need no null
    // guards. The status starts as an empty string.
    errors = new ArrayList<ErrorRecord>();
    warnings = new ArrayList<WarningRecord>();
    status = "";
  }
  
  /**
   * Returns errors found while processing
   */
  public List<ErrorRecord> getErrors()
  {
    // Returns the live list; changes by the caller alter this response.
    return this.errors;
  }
  
  
  /**
   * Returns warnings found while processing
   */
  public List<WarningRecord> getWarnings()
  {
    return warnings;
  }
  
  
  /**
   * Setter
   * @param status
   */
  public void setStatus(String status)
  {
    // A null is stored as is, and getResultStatus then returns null.
    this.status = status;
  }
  
  
  /**
   * Returns the status of the operation
   */
  public String getResultStatus()
  {
    return status;
  }
  
  
  /**
   * Resets the record
   */
  public void reset()
  {
    // Restores the constructor state: empty lists and an empty status.
    errors.clear();
    warnings.clear();
    status = "";
  }
  
  
  /**
   * Resets the errors list
   */
  public void resetErrors()
  {
    // Warnings and status are left as they are.
    errors.clear();
  }
  
  
  /**
   * Resets the warnings list
   */
  public void resetWarnings()
  {
    warnings.clear();
  }
  
  
  public boolean hasErrors()
  {
    return !errors.isEmpty();
  }
  
  
  public boolean hasWarnings()
  {
    return !warnings.isEmpty();
  }
  
  
  public boolean hasErrorsOrWarnings()
  {
    // True when at least one list is non-empty; the status is not considered.
    return (hasErrors() || hasWarnings());
  }


  /**
   * Adds an error record to this
   * 
   * @param errorType - error type
   * @param scope - scope
   * @param message - message
   * @param code - code
   */
  public void addError(ErrorTypeEnum errorType, String scope, String message, int code)
  {
    errors.add(new ErrorRecord(errorType, scope, message, code));
  }
  
  
  /**
   * Adds an error record to this
   * 
   * @param errorType - error type
   * @param scope - scope
   * @param message - message
   * @param code - code
   * @param replacement - the values to replace the placeholders in the message
   */
  public void addError(ErrorTypeEnum errorType, String scope, String message, int code, Object[] replacement)
  {
    errors.add(new ErrorRecord(errorType, scope, message, code, replacement));
  }
  
  
  /**
   * Adds a warning record to this
   *  
   * @param errorType - error type
   * @param scope - scope
   * @param message - message
   * @param code - code
   */
  public void addWarning(ErrorTypeEnum errorType, String scope, String message, int code)
  {
    warnings.add(new WarningRecord(errorType, scope, message, code));
  }
  
  
  /**
   * Adds a warning record to this
   *  
   * @param errorType - error type
   * @param scope - scope
   * @param message - message
   * @param code - code
   * @param replacement - the values to replace the placeholders in the message
   */
  public void addWarning(ErrorTypeEnum errorType, String scope, String message, int code, Object[] replacement)
  {
    warnings.add(new WarningRecord(errorType, scope, message, code, replacement));
  }
  
  
  /**
   * Copy and merge from external list
   * @param external
   */
  public void addErrors(List<ErrorRecord> external)
  {
    // Appends in order and keeps duplicates. The same record objects are shared with the source
    // list. A null list throws NullPointerException.
    errors.addAll(external);
  }
  
  
  /**
   * Copy and merge from external list
   * @param external
   */
  public void addWarnings(List<WarningRecord> external)
  {
    warnings.addAll(external);
  }

}
