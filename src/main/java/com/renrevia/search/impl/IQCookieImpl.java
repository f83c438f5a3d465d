/*
 * Models an HTTP cookie on top of AbstractIQCookie. It can be filled from a servlet Cookie, or
 * from a name and value with an optional max age and path.
 */
package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;

import javax.servlet.http.Cookie;

@CodeRevision("$Id")
public class IQCookieImpl extends AbstractIQCookie {

	public IQCookieImpl() {
	}

	public IQCookieImpl(Cookie cookie) {
		// A null cookie leaves every field unset instead of throwing.
		if (cookie != null) {
			super.setComment(cookie.getComment());
			super.setDomain(cookie.getDomain());
			super.setMaxAge(cookie.getMaxAge());
			super.setName(cookie.getName());
			super.setPath(cookie.getPath());
			super.setValue(cookie.getValue());
			// The servlet cookie's getSecure flag maps onto setSecured.
			super.setSecured(cookie.getSecure());
			super.setVersion(cookie.getVersion());
		}		
	}

	
	public IQCookieImpl(String name, String value) {
		super.setName(name);
		super.setValue(value);
	}

	public IQCookieImpl(String name, String value, int maxAge) {
		super.setName(name);
		super.setValue(value);
		super.setMaxAge(maxAge);
	}

	public IQCookieImpl(String name, String value, int maxAge, String path) {
		super.setName(name);
		super.setValue(value);
		super.setMaxAge(maxAge);
		super.setPath(path);		
	}
}
