/*
 * Holds the outcome of a request: a typed result object, an optional field list, and an
 * error/warning response. Conversion to and from XML and JSON is handed to IQResponseSerializer.
 * The error/warning response is created on first read, so the serializer can add records to it
 * without null checks.
 */
package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.IQFieldList;
import com.renrevia.util.ewr.ErrorWarningResponse;

@CodeRevision("$Id: IQResponseITOImpl.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public class IQResponseITOImpl<T> extends InterfaceObjectImpl implements IQResponseITO<T> {
	private static final long serialVersionUID = 1L;
	
	private T objectResult = null;
	private IQFieldList fieldList = null;
	private ErrorWarningResponse ewr = null;
	
	public void setEWR(ErrorWarningResponse ewr) {
		this.ewr = ewr;
	}

	public ErrorWarningResponse getEWR() {
		// Created lazily so callers can add errors or warnings straight away; after this getter
		// runs, ewr is never null.
		if(this.ewr == null) {
			this.ewr = new ErrorWarningResponse();
		}
		return this.ewr;
	}

	public boolean isValid() {
		// An ewr that was never set or read counts as valid. Otherwise validity needs a non-null
		// error list with size 0, so warnings alone never make a response invalid.
		return this.ewr == null || (this.ewr.getErrors() != null && this.ewr.getErrors().size() == 0);
	}


    public T getObjectResult() {
        return this.objectResult;
    }

    public void setObjectResult(T resultVal) {
        this.objectResult = resultVal;
    }

    public IQFieldList getFieldList() {
        return this.fieldList;
    }

    public void setFieldList(IQFieldList fieldList) {
        this.fieldList = fieldList;
    }

	public String toJSON() {
		return IQResponseSerializer.toJSON(this);
	}

	public String toXml() {
		return IQResponseSerializer.toXml(this);
	}

	public IQResponseITO<T> fromJSON(String json) {
		return IQResponseSerializer.fromJSON(json);
	}

	/**
	 * Returns a new object built from the XML; this instance is not changed.
	 */
	public IQResponseITO<T> fromXml(String xml) {
		return IQResponseSerializer.fromXml(xml);
	}
	
}
