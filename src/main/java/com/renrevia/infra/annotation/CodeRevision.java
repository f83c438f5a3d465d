/*
 * Marks a type with a revision string. Runtime retention lets AnnotationHelper read it through
 * reflection, and it can be placed on types only.
 */
package com.renrevia.infra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@CodeRevision("$Id: CodeRevision.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public @interface CodeRevision {
    String value();
}
