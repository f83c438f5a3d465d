/*
 * Groups of int constants naming application error codes, each group in its own numeric band, from
 * the 100s up to 9000. A code is an ordinary int, the value held in the code field of the error
 * and warning records that ErrorWarningResponse builds; neither those records nor the response
 * check a code against this list. Every constant is static final with a literal value, so Java
 * inlines it into callers at compile time, and a changed number reaches a caller only after that
 * caller is recompiled.
 */
package com.renrevia.util.ewr;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;

/**
 * Error code constants.
 * <p>
 */
@CodeRevision("$Id: ErrorCodes.java 113900 2016-04-15 10:38:52Z dev3 $")
public class ErrorCodes implements Serializable
{
  /**   * explicitly set serialization UID.   */
  private static final long serialVersionUID = 8100L;

  //-----------------------------------------------------------------
  // Application Errors
  //-----------------------------------------------------------------
  public static final int DATABASE_ERROR             = 100;
  /**
   * This is only the numeric code; the record's ErrorTypeEnum APPLICATION_ERROR category is a
   * separate field, so setting one does not set the other.
   */
  public static final int APPLICATION_ERROR          = 101;
  public static final int FIELD_VALIDATION_ERROR     = 102;
  public static final int CLIENT_TIMEOUT_ERROR      = 103;

  //-----------------------------------------------------------------
  // Input Validation Errors
  //-----------------------------------------------------------------
  public static final int OBJECT_NOT_FOUND_ERROR     = 110;
  /**
   * This band steps by tens (110, 120, 130) rather than by one, so new input codes fit on that
   * pattern or between those values.
   */
  public static final int RESOURCE_OUT_OF_SYNC_ERROR = 120;
  public static final int OBJECT_VALIDATION_FAILED   = 130;
  
  //-----------------------------------------------------------------
  //  Context Errors
  //-----------------------------------------------------------------
  public static final int CONTEXT_NULL               = 1000;
  /**
   * Context codes start at 1000, and 1004 through 1999 are unused by the constants here.
   */
  public static final int CONTEXT_USER_NULL          = 1001;
  public static final int CONTEXT_REPOSITORY_NULL    = 1002;
  /**
   * Keep every value distinct across bands, since a record carries only the int and mapping it
   * back to one name depends on that uniqueness.
   */
  public static final int CONTEXT_LOCALE_NULL        = 1003;
  
  //-----------------------------------------------------------------
  //  Data Not Found Errors
  //-----------------------------------------------------------------
  public static final int REPOSITORY_NOT_FOUND       = 2000;
  public static final int USER_NOT_FOUND             = 2001;
  public static final int USER_REPUTATION_NOT_FOUND  = 2002;
  public static final int CATEGORY_NOT_FOUND         = 2003;
  public static final int LOCALE_NOT_FOUND           = 2004;
  public static final int REPUTATIONLEVEL_NOT_FOUND  = 2005;
  /**
   * The limit codes sit in the 2000 band after a gap at 2006 to 2009 rather than in a band of
   * their own.
   */
  public static final int CATEGORY_MAX_LIMIT_REACHED  = 2010;
  public static final int VIEW_MAX_LIMIT_REACHED  = 2011;
  
  //-----------------------------------------------------------------
  // User Validation Errors
  //-----------------------------------------------------------------
  public static final int DUPLICATE_USER                             = 3001;
  /**
   * User validation numbering starts at 3001, while every other band here starts at its round base
   * value.
   */
  public static final int DUPLICATE_EMAIL                            = 3002;
  public static final int INVALID_EMAIL_FORMAT                       = 3003;
  public static final int USER_PASSWORD_QUALITY_LOGINPASSWORDEQUAL   = 3004; // User password quality policy failure
  public static final int INVALID_USERTYPE                           = 3005; // Invalid usertype supplied
  public static final int USER_PASSWORD_EXPIRED                      = 3006;
  public static final int USER_PASSWORD_INVALID                      = 3007;
  //-----------------------------------------------------------------
  // Miscellaneous Scoring Errors
  //-----------------------------------------------------------------
  public static final int INVALID_POINT_VALUE = 4000;
  
  //-----------------------------------------------------------------
  // Token Validation Errors
  //-----------------------------------------------------------------
  public static final int TOKEN_NOT_FOUND   = 5000;
  public static final int TOKEN_NOT_VALID   = 5001;
  public static final int TOKEN_EXPIRED     = 5002;
  public static final int TOKEN_NO_USER     = 5003;
  public static final int TOKEN_NO_REPOSITORY = 5004;
  /**
   * Authentication failure shares the 5000 token band, so the range alone does not tell a token
   * fault from this one.
   */
  public static final int AUTHENTICATION_FAILED = 5005;
  
  //-----------------------------------------------------------------
  // XML Request/Response validation
  //-----------------------------------------------------------------
  public static final int NO_XML_REQUEST                  = 6000;
  public static final int XML_REQUEST_TYPE_NOT_VALID      = 6001;
  public static final int XML_RESPONSE_TYPE_NOT_VALID     = 6002;
  public static final int XML_REQUEST_PARAMETER_NOT_VALID = 6003;
  
  //-----------------------------------------------------------------
  // Authorization Errors
  //-----------------------------------------------------------------
  public static final int OPERATION_NOT_AUTHORIZED = 7000;
  
  //-----------------------------------------------------------------
  // Item Locking
  //-----------------------------------------------------------------
  public static final int ITEM_LOCKED = 8000;
  
  //-----------------------------------------------------------------
  // ContentService
  //-----------------------------------------------------------------
  public static final int CONTENT_SERVICE_EFFECTIVITY = 9000;
  
}
