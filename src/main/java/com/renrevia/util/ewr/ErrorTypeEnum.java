package com.renrevia.util.ewr;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.IQEnum;

import java.util.List;

/**
 * Enumerated error types.
 * <p>
 */
@CodeRevision("$Id: ErrorTypeEnum.java 42648 2012-06-18 15:50:10Z dev1@vendor.example $")
public class ErrorTypeEnum extends IQEnum
{
  /**
   * explicitly set serialization UID.
   */
  private static final long serialVersionUID = 8100L;

  // Validation errors
  public static transient ErrorTypeEnum FIELD_VALIDATION = ErrorTypeEnum.add("fieldValidation");
  public static transient ErrorTypeEnum INPUT_VALIDATION = ErrorTypeEnum.add("inputValidation");
  public static transient ErrorTypeEnum DATA_NOT_FOUND = ErrorTypeEnum.add("dataNotFound");
  public static transient ErrorTypeEnum OBJECT_VALIDATION = ErrorTypeEnum.add("objectValidation");
  
  // Referential Constraint validation errors
  public static transient ErrorTypeEnum REFERENTIAL_VALIDATION = ErrorTypeEnum.add("referentialValidation");

  // Application Errors
  public static transient ErrorTypeEnum APPLICATION_VALIDATION = ErrorTypeEnum.add("applicationValidation");
  public static transient ErrorTypeEnum APPLICATION_ERROR = ErrorTypeEnum.add("applicationError");
  
  // Authorization
  public static transient ErrorTypeEnum OPERATION_NOT_AUTHORIZED = ErrorTypeEnum.add("operationNotAuthorized");
  
  /**
   * Creates an enumerated value given a string
   *
   * @param  name the enum name
   * @return      the generated enum
   */
  public static ErrorTypeEnum add(String name)
  {
    // Each constant above is created through this during class initialization, in declaration
    // order.
    return (ErrorTypeEnum)add(ErrorTypeEnum.class, name);
  }

    
  /**
   * Decodes an enumerated value given a value id
   *
   * @param  id the enum id
   * @return      the decoded enum
   */
  public static ErrorTypeEnum decode( int id )
  {
    // Looks up by id among ErrorTypeEnum values only.
    return (ErrorTypeEnum)decode( ErrorTypeEnum.class, id );
  }

    
  /**
   * Decodes an enumerated value given an enum string
   *
   * @param  name the enum name
   * @return      the decoded enum
   */
  public static ErrorTypeEnum decode( String name )
  {
    // Looks up by the registered name string, e.g. "dataNotFound" for DATA_NOT_FOUND.
    return (ErrorTypeEnum)decode( ErrorTypeEnum.class, name );
  }

  
  
  /**
   * Returns all instances of this enumeration.
   * <p>
   * @return The instances.
   */
  public static List getInstances()
  {
    // Raw List from IQEnum; callers cast each element to ErrorTypeEnum.
    return getInstances( ErrorTypeEnum.class );
  }

  
}
