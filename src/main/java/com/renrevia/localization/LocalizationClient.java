/*
 * Maps a fixed set of enum constants to key ids in one bundle, then fetches their text for the
 * current locale from the service in Execution.context(). Ids and revision are set before
 * initLocalizedValues runs, and each lookup rechecks the revision first.
 */
package com.renrevia.localization;

import com.renrevia.infra.Execution;

import java.util.Locale;

public class LocalizationClient {
	long _revision;
	int _bundleId;
	/**
	 * Holds the key id for each constant at the same index it has in _enums.
	 */
	int[] _keyIds;
	Enum[] _enums;
	Locale _currentLocale;
	int _localeId;

	public LocalizationClient(String bundleName, Locale locale, Object[] enums)
			throws LocalizationServiceException {
		_currentLocale = locale;
		LocalizationService ls = Execution.context().localization();
		_localeId = ls.getLocaleId(_currentLocale);
		_bundleId = ls.getBundleId(bundleName);
		_revision = ls.getRevision(_bundleId, _localeId);
		int size = enums.length;
		_keyIds = new int[size];
		// The array's runtime type must be Enum[], or this cast throws ClassCastException.
		_enums = (Enum[]) enums;
		initLocalizedValues();
	}

	private void initLocalizedValues() throws LocalizationServiceException {
		LocalizationService ls = Execution.context().localization();
		int size = _enums.length;
		for (int i = 0; i < size; i++) {
			Enum e = _enums[i];
			_keyIds[i] = ls.getKeyId(_bundleId, e.toString());
		}

	}

	public void setLocale(Locale locale) throws LocalizationServiceException {
		// Compares by reference, so a Locale that is equal but a different object still triggers
		// the refresh.
		if (locale == _currentLocale)
			return;
		// if the given locale is different than the current locale.
		// then we get a new locale id, redo mapping of keyIds.
		
		LocalizationService ls = Execution.context().localization();
		_currentLocale = locale;
		_localeId = ls.getLocaleId(locale);
		_revision = ls.getRevision(_bundleId, _localeId);
		initLocalizedValues();
	}

	public String getLocalizedValue(Enum e)
			throws LocalizationServiceException {
		String rv = null;
		// _keyIds is indexed by ordinal, so enums must come in ordinal order, as values() gives
		// them; for example, FEEDBCK_COMMENTS reads _keyIds[1].
		int keyIndex = e.ordinal();
		// first check the revision
		LocalizationService ls = Execution.context().localization();
		long currentRevision = ls.getRevision(_bundleId, _localeId);
		if (currentRevision != _revision) {
			initLocalizedValues();
			_revision = currentRevision;
		}
		rv = ls.getLocalization(_bundleId, _localeId, _keyIds[keyIndex]);
		return rv;
	}
}
