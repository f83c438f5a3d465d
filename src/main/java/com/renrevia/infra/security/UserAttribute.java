/*
 * A set of named user profile attributes built on IQEnum. Each static helper passes
 * UserAttribute.class to the matching IQEnum method and casts the result back. The four constants
 * are created through add when the class initializes, in declaration order, so they are available
 * to any code that touches the class.
 */
package com.renrevia.infra.security;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.IQEnum;

@CodeRevision("$Id: UserAttribute.java 42648 2012-06-18 15:50:10Z dev3@vendor.example $")
public class UserAttribute extends IQEnum {
  private static final long serialVersionUID = 8100L;
  public static UserAttribute add(String name) { return (UserAttribute) add(UserAttribute.class, name); }

  public static UserAttribute decode(int id) {
    return (UserAttribute) decode(UserAttribute.class, id);
  }
  public static UserAttribute decode(String id) {
    return (UserAttribute) decode(UserAttribute.class, id);
  }

  public static transient UserAttribute FIRST_NAME = add("FIRST_NAME");
  public static transient UserAttribute LAST_NAME = add("LAST_NAME");
  public static transient UserAttribute MIDDLE_INITIAL = add("MIDDLE_INITIAL");
  public static transient UserAttribute COMPANY = add("COMPANY");
}
