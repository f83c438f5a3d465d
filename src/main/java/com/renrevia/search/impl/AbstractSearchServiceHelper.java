/*
 * Declares an abstract class with no fields or methods, so it cannot be instantiated.
 */
package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: AbstractSearchServiceHelper.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public abstract class AbstractSearchServiceHelper {

}
