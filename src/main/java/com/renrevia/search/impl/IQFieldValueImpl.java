/*
 * A concrete field value that can be built empty, or with its display name, field name and type
 * set through the superclass setters.
 */
package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id")
public class IQFieldValueImpl extends AbstractIQFieldValue {
	public IQFieldValueImpl(){}
	
	public IQFieldValueImpl(String displayName, String fieldName, String fieldType){
		super.setDisplayName(displayName);
		super.setFieldName(fieldName);
		super.setFieldType(fieldType);
	}
}
