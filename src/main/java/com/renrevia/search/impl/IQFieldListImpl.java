/*
 * A concrete class that adds nothing to AbstractIQFieldList, so that class can be instantiated.
 */
package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id")
public class IQFieldListImpl extends AbstractIQFieldList {

}
