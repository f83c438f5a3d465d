/*
 * Concrete base preference; all state and behaviour come from AbstractBasePreference.
 */
package com.renrevia.component.preferences.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision ( "$Id: $" )
public class BasePreferenceImpl extends AbstractBasePreference
{
}
