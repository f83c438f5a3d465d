/*
 * Concrete subclass of AbstractUserInfo that declares no members of its own.
 */
package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: UserInfoImpl.java 42648 2012-06-18 15:50:10Z dev.a@mail.example $")
public class UserInfoImpl extends AbstractUserInfo
{
}
