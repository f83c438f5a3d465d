/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.renrevia.localization.impl;

public abstract class AbstractLocalizationServiceHelper
{
}
