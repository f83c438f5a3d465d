/*
 * Concrete login-component preference; everything comes from AbstractLoginComponentPreference.
 */
package com.renrevia.component.preferences.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision ( "$Id: $" )
public class LoginComponentPreferenceImpl extends AbstractLoginComponentPreference
{
}
