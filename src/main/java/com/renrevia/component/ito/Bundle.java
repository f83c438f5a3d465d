package com.renrevia.component.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;

/**
 * Bundles contain message resources for localization.
 */
 @CodeRevision("$Id: $")

public interface Bundle extends BundleKey
{
	/**
	 * Hides BundleKey.MODE_CLASS_NAME; the value read depends on the static type used.
	 */
	public static final String MODE_CLASS_NAME = "Bundle";

	// --- attribute names
	// --- Date each object is added
	public static final String DATE_ADDED = "dateAdded";
	// --- Last date each object is modified
	public static final String DATE_MODIFIED = "dateModified";
	// --- Who created each object
	public static final String CREATE_USER = "createUser";
	// --- Who modified each object last
	public static final String UPDATE_USER = "updateUser";
	// --- Internal revision of each object
	public static final String REVISION = "revision";
	// --- bundleName
	public static final String BUNDLE_NAME = "bundleName";

	// --- Date each object is added
	public void setDateAdded(Date dateAdded);

	public Date getDateAdded();

	// --- Last date each object is modified
	public void setDateModified(Date dateModified);

	public Date getDateModified();

	// --- Who created each object
	public void setCreateUser(String createUser);

	public String getCreateUser();

	// --- Who modified each object last
	public void setUpdateUser(String updateUser);

	public String getUpdateUser();

	// --- Internal revision of each object
	public void setRevision(long revision);

	public long getRevision();

	// --- bundleName
	public void setBundleName(String bundleName);

	/**
	 * A Resource refers to a bundle by this name. ComponentContainer indexes bundles only by
	 * reference key and guid, so finding a bundle by name means scanning.
	 */
	public String getBundleName();

	@Override
	public String toXml();

	@Override
	public String toJSON();

	/**
	 * Overrides BundleKey.fromXml with the narrower Bundle return type; fromJSON likewise.
	 */
	public Bundle fromXml(String xml);

	public Bundle fromJSON(String json);

}
