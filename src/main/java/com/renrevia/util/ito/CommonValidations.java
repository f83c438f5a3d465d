package com.renrevia.util.ito;

import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ewr.ErrorTypeEnum;

import java.util.List;
import java.util.Map;

/**
 * <p>Class that can be used to hold commonly used validation routines.</p>
 */
@CodeRevision(value = "$Id: CommonValidations.java 42648 2012-06-18 15:50:10Z builder@vendor.example $")
public class CommonValidations
   {

   /**
    * Checks to see if the string <code>value</code> is in the correct format of a record ID.
    * @param value String to validate.
    * @return False if not a correctly formatted record ID, True otherwise.
    */
   public static boolean isValidRecordId(String value)
      {
      //TODO: implement method.
      return true;
      }

   /**
    * Checks to see if the string <code>value</code> is in the correct format of an email address.
    * @param value String to validate.
    * @return False if not a correctly formatted email address, True otherwise.
    */
   public static boolean isValidEmail(String value)
      {
      //TODO: implement method.
      return true;
      }

   /**
    * Checks to see if the string <code>value</code> is in the correct format of a repository reference key.
    * @param value String to validate.
    * @return False if not a correctly formatted repository reference key, True otherwise.
    */
   public static boolean isValidReferenceKey(String value)
      {
      //TODO: implement method.
      return true;
      }

   /**
    * Checks to see if the string <code>value</code> is in the correct format of a filename.
    * @param value String to validate.
    * @return False if not a correctly formatted filename, True otherwise.
    */
   public static boolean isValidFileName(String value)
      {
      //TODO: implement method.
      return true;
      }

   /**
    * Verifies that the specified object is not null.
    * @param val The object to check.
    * @param fieldLabel The name to use in creating an error if the object is null.
    * @return True if the object was valid, False and an error will be created if the object was not valid.
    */
   public static boolean isObjectNotNull(Object val, String fieldLabel)
      {
      // The result is returned and also recorded. On failure an error goes into the EWR of the
      // current Execution context, so these checks need that context to exist.
      boolean result = true;

      if (val == null)
         {
         result = false;
         // fieldLabel serves both as the field name and as the single argument of the
         // "field.not.null" message. 102 is the same code every check in this class passes.
         Execution.context().getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel,
                 "field.not.null", 102, new Object[] { fieldLabel });
         }
      return result;
      }

   /**
    * Verifies that the length of a given string is greater than the specified length parameter.
    * @param value The String value to check.
    * @param length The length restriction.
    * @return True if the string is not null and its length is greater than the length parameter, otherwise false.
    */
   public static boolean isValidLength(String value, int length)
      {
      // TODO: add error message if false.
      return (value != null && value.length() > length);
      }

   /**
    * Checks to see if each value of the list <code>value</code> is in the correct format of a record ID.
    * @param value List of Strings each to validate.
    * @return False if any value is not a correctly formatted record ID, True otherwise.
    */
   public static boolean isValidRecordIdList(List<?> value)
      {
      //TODO: implement method.
      return true;
      }

   /**
    * Checks whether the specified List is not null and contains at least 1 element
    * @param value List to check
    * @return true if List has at least 1 element, otherwise false
    */
   public static boolean isListNonEmpty(List<?> value)
      {
      // Only null and size 0 fail; a list holding only null elements passes.
      return value != null && value.size() > 0;
      }

   /**
    * Checks whether the specified List is not null and contains at least 1 element
    * @param value List to check
    * @param fieldLabel field label used in error message if there is an error
    * @return true if List has at least 1 element, otherwise false
    */
   public static boolean isListNonEmpty(List<?> value, String fieldLabel)
      {
      boolean result = true;
      // An empty list and a null list both record the same "field.not.null" error, so the message
      // cannot tell them apart.
      if (isListNonEmpty(value) == false)
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.null",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether the specified Map is not null and contains at least 1 entry
    * @param value Map to check
    * @param fieldLabel field label used in error message if there is an error
    * @return true if Map has at least 1 entry, otherwise false
    */
   public static boolean isMapNonEmpty(Map<?, ?> value, String fieldLabel)
      {
      boolean result = true;
      // Null is tested first so isEmpty is never called on a null map. Either case records
      // "field.not.null".
      if (value == null || value.isEmpty())
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.null",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether the specified String is not null and has at least 1 character
    * @param value String to check
    * @return true if String has at least 1 character, otherwise false
    */
   public static boolean isStringNonEmpty(String value)
      {
      // Only the length is checked, so " " passes while "" and null fail.
      return value != null && value.length() > 0;
      }

   /**
    * Checks whether the specified String is not null and has at least 1 character
    * @param value String to check
    * @param fieldLabel field label used in error message if there is an error
    * @return true if String has at least 1 character, otherwise false
    */
   public static boolean isStringNonEmpty(String value, String fieldLabel)
      {
      boolean result = true;
      // This shares the "field.not.null" key with the other not-null checks, so an empty string
      // and a null string record the same error.
      if (isStringNonEmpty(value) == false)
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.null",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks if the value is null and if the length is greater than the specified number
    * <p/>
    * This checks if the string is not null and if it's length is greater than the max length.
    *
    * @param value the string value to check
    * @param length the maximum length of the string
    * @param isNullAllowed if true allow null to be accepted. else return false when value equals null
    * @return true if string not null and has strings of acceptable length or the
    * value is null and null is allowed by the isNullAllowed parameter .... otherwise false
    */
   public static boolean checkNullAndLengthForString(String value, int length, boolean isNullAllowed)
      {
      //if null is allowed
      if (isNullAllowed)
         {
         //if it is not null and is length is greater than length then return false
         if (value != null && value.length() > length)
            {
            return false;
            }
         //otherwise you are ok
         return true;
         }
      //otherwise if null is not allowed
      //check if value is not null and is length is not greater than length then return true
      if (value != null && value.length() <= length)
         {
         return true;
         }
      //otherwise it is false
      return false;
      }

   /**
    * Checks if each string of the specified String array is not null
    * @param stringArray String array to validate
    * @param fieldLabel field label used in error message if there is an error
    * @return true if each string of the array is not null, otherwise there was an error and false is returned
    */
   public static boolean isStringArrayValid(String[] stringArray, String fieldLabel)
      {
      boolean result = true;
      // A null array and a zero-length array both fail with the same "array.not.null" error. These
      // errors use APPLICATION_VALIDATION, unlike the INPUT_VALIDATION of the other checks.
      if (stringArray != null && stringArray.length != 0)
         {
         for (String string : stringArray)
            {
            if (string == null)
               {
               result = false;
               Execution
                     .context().
                     // @todo Change to systemwide error message
                     getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, fieldLabel, "array.not.null",
                                       102, new Object[] {fieldLabel});
               // The loop stops at the first null element, so an array holding several nulls
               // records exactly one error.
               break;
               }
            }
         }
      else
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, fieldLabel, "array.not.null",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is greater or equal to specified compare. <code>value</code> is true if value >= compare, otherwise false.
    * @param value int value to validate
    * @param compare int value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value >= compare, otherwise value is less and there was an error and false is returned
    */
   public static boolean greaterThanOrEqual(int value, int compare, String fieldLabel)
      {
      boolean result = true;
      // Equal values pass: (5, 5) is true and (4, 5) records "field.not.greater.or.equal".
      if (value < compare)
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.greater.or.equal",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is greater than specified compare. <code>value</code> is true if value > compare, otherwise false.
    * @param value int value to validate
    * @param compare int value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value > compare, otherwise value is less or equal and there was an error and false is returned
    */
   public static boolean greaterThan(int value, int compare, String fieldLabel)
      {
      boolean result = true;
      // Equal values fail: (5, 5) records "field.not.greater" and (6, 5) passes.
      if (value <= compare)
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.greater",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is less than or equal to specified compare. <code>value</code> is true if value <= compare, otherwise false.
    * @param value int value to validate
    * @param compare int value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value <= compare, otherwise value is greater and there was an error and false is returned
    */
   public static boolean lessThanOrEqual(int value, int compare, String fieldLabel)
      {
      boolean result = true;
      // Equal values pass: (5, 5) is true and (6, 5) records "field.not.less.or.equal".
      if (value > compare)
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.less.or.equal",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is less than specified compare. <code>value</code> is true if value < compare, otherwise false.
    * @param value int value to validate
    * @param compare int value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value < compare, otherwise value is greater or equal and there was an error and false is returned
    */
   public static boolean lessThan(int value, int compare, String fieldLabel)
      {
      boolean result = true;
      // Equal values fail: (5, 5) records "field.not.less" and (4, 5) passes.
      if (value >= compare)
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.less",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is within 2 values, exclusive. <code>value</code> is true if array[0] < value < array[1], otherwise false.
    * @param value int value to check if within array
    * @param array int array where value must be within
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison array[0] < value < array[1], otherwise value is <b>not</b> in the exclusive range and there was an error and false is returned
    */
   public static boolean inBetween(int value, int[] array, String fieldLabel)
      {
      boolean result = true;
      // array must have at least two elements; a shorter array throws
      // ArrayIndexOutOfBoundsException and a null one throws NullPointerException. Both bounds are
      // excluded: with {1, 5} only 2, 3 and 4 pass. When array[0] >= array[1], every value fails.
      if (value <= array[0] || value >= array[1])
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.in.between",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Check whether a value is within the specified inclusive range. <code>value</code> is true if array[0] <= value <= array[1], otherwise false.
    * @param value int value to check
    * @param array two-element int array where value must be within
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison array[0] <= value <= array[1], otherwise value is <b>not</b> in the inclusive range and there was an error and false is returned
    */
   public static boolean range(int value, int[] array, String fieldLabel)
      {
      boolean result = true;
      // Both bounds are included: with {1, 5} the values 1 through 5 pass. The same array length
      // rule as inBetween applies.
      if (value < array[0] || value > array[1])
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.in.range",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is greater or equal to specified compare. <code>value</code> is true if value >= compare, otherwise false.
    * @param value double value to validate
    * @param compare double value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value >= compare, otherwise value is less and there was an error and false is returned
    */
   public static boolean greaterThanOrEqual(double value, double compare, String fieldLabel)
      {
      boolean result = true;
      // The check is written as a negated test so that a NaN value or bound fails and records an
      // error. A plain value < compare would let NaN through.
      if (!(value >= compare))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.greater.or.equal",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is greater than specified compare. <code>value</code> is true if value > compare, otherwise false.
    * @param value double value to validate
    * @param compare double value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value > compare, otherwise value is less or equal and there was an error and false is returned
    */
   public static boolean greaterThan(double value, double compare, String fieldLabel)
      {
      boolean result = true;
      // Negated for the same reason: any NaN operand fails, and equal values fail as well.
      if (!(value > compare))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.greater",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is less than or equal to specified compare. <code>value</code> is true if value <= compare, otherwise false.
    * @param value double value to validate
    * @param compare double value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value <= compare, otherwise value is greater and there was an error and false is returned
    */
   public static boolean lessThanOrEqual(double value, double compare, String fieldLabel)
      {
      boolean result = true;
      // Any NaN operand fails here, so NaN can never satisfy a maximum.
      if (!(value <= compare))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.less.or.equal",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is less than specified compare. <code>value</code> is true if value < compare, otherwise false.
    * @param value double value to validate
    * @param compare double value to compare to
    * @param fieldLabel field label used if error message is generated 
    * @return the boolean result of the comparison value < compare, otherwise value is greater or equal and there was an error and false is returned
    */
   public static boolean lessThan(double value, double compare, String fieldLabel)
      {
      boolean result = true;
      // Any NaN operand fails, and equal values fail: (2.0, 2.0) records "field.not.less".
      if (!(value < compare))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.less",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is within 2 values, exclusive. <code>value</code> is true if array[0] < value < array[1], otherwise false.
    * @param value double value to check if within array
    * @param array double array where value must be within
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison array[0] < value < array[1], otherwise value is <b>not</b> in the exclusive range and there was an error and false is returned
    */
   public static boolean inBetween(double value, double[] array, String fieldLabel)
      {
      boolean result = true;
      // Each bound is tested in negated form, so a NaN value or a NaN bound fails. With {1.0,
      // 2.0}, both 1.0 and 2.0 fail and 1.5 passes.
      if (!(value > array[0]) || !(value < array[1]))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.in.between",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is within 2 values, inclusive. <code>value</code> is true if array[0] <= value <= array[1], otherwise false.
    * @param value double value to check if within array
    * @param array double array where value must be within
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison array[0] <= value <= array[1], otherwise value is <b>not</b> in the inclusive range and there was an error and false is returned
    */
   public static boolean range(double value, double[] array, String fieldLabel)
      {
      boolean result = true;
      // Both bounds are inclusive and any NaN fails: with {1.0, 2.0}, 1.0 and 2.0 pass.
      if (!(value >= array[0]) || !(value <= array[1]))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.in.range",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is greater or equal to specified compare. <code>value</code> is true if value >= compare, otherwise false.
    * @param value float value to validate
    * @param compare float value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value >= compare, otherwise value is less and there was an error and false is returned
    */
   public static boolean greaterThanOrEqual(float value, float compare, String fieldLabel)
      {
      boolean result = true;
      // The float overloads follow the double ones: the negated test makes NaN fail.
      if (!(value >= compare))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.greater.or.equal",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is greater than specified compare. <code>value</code> is true if value > compare, otherwise false.
    * @param value float value to validate
    * @param compare float value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value > compare, otherwise value is less or equal and there was an error and false is returned
    */
   public static boolean greaterThan(float value, float compare, String fieldLabel)
      {
      boolean result = true;
      // Equal values fail, and NaN fails through the negated test.
      if (!(value > compare))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.greater",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is less than or equal to specified compare. <code>value</code> is true if value <= compare, otherwise false.
    * @param value float value to validate
    * @param compare float value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value <= compare, otherwise value is greater and there was an error and false is returned
    */
   public static boolean lessThanOrEqual(float value, float compare, String fieldLabel)
      {
      boolean result = true;
      // Equal values pass; a NaN value or bound fails.
      if (!(value <= compare))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.less.or.equal",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is less than specified compare. <code>value</code> is true if value < compare, otherwise false.
    * @param value float value to validate
    * @param compare float value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value < compare, otherwise value is greater or equal and there was an error and false is returned
    */
   public static boolean lessThan(float value, float compare, String fieldLabel)
      {
      boolean result = true;
      // Equal values fail; a NaN value or bound fails.
      if (!(value < compare))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.less",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is within 2 values, exclusive. <code>value</code> is true if array[0] < value < array[1], otherwise false.
    * @param value float value to check if within float array
    * @param array float array where value must be within
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison array[0] < value < array[1], otherwise value is <b>not</b> in the exclusive range and there was an error and false is returned
    */
   public static boolean inBetween(float value, float[] array, String fieldLabel)
      {
      boolean result = true;
      // The array needs two elements. Both bounds are excluded and any NaN fails.
      if (!(value > array[0]) || !(value < array[1]))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.in.between",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Check whether a value is within the specified inclusive range. <code>value</code> is true if array[0] <= value <= array[1], otherwise false.
    * @param value float value to check
    * @param array two-element float array where value must be within
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison array[0] <= value <= array[1], otherwise value is <b>not</b> in the inclusive range and there was an error and false is returned
    */
   public static boolean range(float value, float[] array, String fieldLabel)
      {
      boolean result = true;
      // Both bounds are included and any NaN fails; the array needs two elements.
      if (!(value >= array[0]) || !(value <= array[1]))
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.in.range",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is greater or equal to specified compare. <code>value</code> is true if value >= compare, otherwise false.
    * @param value long value to validate
    * @param compare long value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value >= compare, otherwise value is less and there was an error and false is returned
    */
   public static boolean greaterThanOrEqual(long value, long compare, String fieldLabel)
      {
      boolean result = true;
      // Long comparison behaves like the int one: (5, 5) passes.
      if (value < compare)
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.greater.or.equal",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is greater than specified compare. <code>value</code> is true if value > compare, otherwise false.
    * @param value long value to validate
    * @param compare long value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value > compare, otherwise value is less or equal and there was an error and false is returned
    */
   public static boolean greaterThan(long value, long compare, String fieldLabel)
      {
      boolean result = true;
      // (5, 5) fails and records "field.not.greater".
      if (value <= compare)
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.greater",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is less than or equal to specified compare. <code>value</code> is true if value <= compare, otherwise false.
    * @param value long value to validate
    * @param compare long value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value <= compare, otherwise value is greater and there was an error and false is returned
    */
   public static boolean lessThanOrEqual(long value, long compare, String fieldLabel)
      {
      boolean result = true;
      // (5, 5) passes; a larger value records "field.not.less.or.equal".
      if (value > compare)
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.less.or.equal",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is less than specified compare. <code>value</code> is true if value < compare, otherwise false.
    * @param value long value to validate
    * @param compare long value to compare to
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison value < compare, otherwise value is greater or equal and there was an error and false is returned
    */
   public static boolean lessThan(long value, long compare, String fieldLabel)
      {
      boolean result = true;
      // (5, 5) fails and records "field.not.less".
      if (value >= compare)
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.less",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is within 2 values, exclusive. <code>value</code> is true if array[0] < value < array[1], otherwise false.
    * @param value long value to check if within array
    * @param array long array where value must be within
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison array[0] < value < array[1], otherwise value is <b>not</b> in the exclusive range and there was an error and false is returned
    */
   public static boolean inBetween(long value, long[] array, String fieldLabel)
      {
      boolean result = true;
      // Exclusive bounds: with {1, 5} only 2 to 4 pass. The array needs two elements.
      if (value <= array[0] || value >= array[1])
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.in.between",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Checks whether a value is within the specified inclusive range. <code>value</code> is true if array[0] <= value <= array[1], otherwise false.
    * @param value long value to check
    * @param array two-element long array where value must be within
    * @param fieldLabel field label used if error message is generated
    * @return the boolean result of the comparison array[0] <= value <= array[1], otherwise value is <b>not</b> in the inclusive range and there was an error and false is returned
    */
   public static boolean range(long value, long[] array, String fieldLabel)
      {
      boolean result = true;
      // Inclusive bounds: with {1, 5} the values 1 to 5 pass. The array needs two elements.
      if (value < array[0] || value > array[1])
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.in.range",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }

   /**
    * Evaluates whether the flag and the result are both true.
    * @param flag true to be evaluated
    * @param result result to be evaluated
    * @return returns true if both flag and result are true, otherwise false
    */
   public static boolean eval(boolean flag, boolean result)
      {
      // If flag is true and result is false change the value of flag to false
      if ((flag == true) && (result == false))
         {
         // The result equals flag && result, so once flag is false it stays false. Used as flag =
         // eval(flag, check(...)), every check is still evaluated as an argument and records its
         // own error, unlike flag && check(...), which would skip later checks.
         flag = false;
         }

      return flag;
      }

   /**
    * Evaluates whether the value is greater than zero
    * @param value value to be evaluated
    * @return returns true if value is greater than zero, otherwise false
    */
   public static boolean greaterThanZero(int value)
      {
      boolean result = true;

      // Zero fails together with all negative values, and this overload records no error.
      if (value <= 0)
         {
         result = false;
         }

      return result;
      }

   /**
    * Evaluates whether the value is greater than zero
    * @param value value to be evaluated
    * @param fieldLabel field label used if error message is generated
    * @return returns true if value is greater than zero, otherwise false
    */
   public static boolean greaterThanZero(int value, String fieldLabel)
      {
      boolean result = true;

      // This is the recording variant: on zero or a negative value it adds
      // "field.not.greaterThanZero" to the context EWR.
      if (CommonValidations.greaterThanZero(value) == false)
         {
         result = false;
         Execution
               .context().
               // @todo Change to systemwide error message
               getEWR().addError(ErrorTypeEnum.INPUT_VALIDATION, fieldLabel, "field.not.greaterThanZero",
                                 102, new Object[] {fieldLabel});
         }
      return result;
      }
   }
