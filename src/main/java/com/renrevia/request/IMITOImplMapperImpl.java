/*
 * Declares an empty class with no fields or methods.
 */
package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: IMITOImplMapperImpl.java 42648 2012-06-18 15:50:10Z build.user@vcs.example $")
public class IMITOImplMapperImpl
{
}
