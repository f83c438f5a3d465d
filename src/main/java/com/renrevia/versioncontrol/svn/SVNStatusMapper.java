/*
 * Translates SVNKit status types into the program's two status enums, with one equality check per
 * mapped value. The checks do not chain, and any type not listed, null included, gives null;
 * VCStatusHandler relies on that null to skip unmapped node statuses.
 */
package com.renrevia.versioncontrol.svn;

import com.renrevia.versioncontrol.StatusType;
import com.renrevia.versioncontrol.VCStatusType;

import org.tmatesoft.svn.core.wc.SVNStatusType;

public class SVNStatusMapper {

	/**
	 * Eight SVN types map, for example STATUS_ADDED to StatusType.ADDED; VCStatusHandler calls
	 * this with node status.
	 */
	public static StatusType getStatusType(SVNStatusType type)
	{
		StatusType rv = null;
		if (type == SVNStatusType.STATUS_MODIFIED) {rv = StatusType.MODIFIED;}
		if (type == SVNStatusType.STATUS_ADDED) {rv = StatusType.ADDED;}
		if (type == SVNStatusType.STATUS_CONFLICTED) {rv = StatusType.CONFLICTED;}
		if (type == SVNStatusType.STATUS_DELETED) {rv = StatusType.DELETED;}
		if (type == SVNStatusType.STATUS_IGNORED) {rv = StatusType.IGNORED;}
		if (type == SVNStatusType.STATUS_MISSING) {rv = StatusType.MISSING;}
		if (type == SVNStatusType.STATUS_NONE) {rv = StatusType.NONE;}
		if (type == SVNStatusType.STATUS_UNVERSIONED) {rv = StatusType.UNVERSIONED;}
		return rv;

	}
	/**
	 * Same eight mappings into VCStatusType; SVNITOStatusHandler calls this with contents status,
	 * so a normal file maps to null there too.
	 */
	public static VCStatusType getVCStatusType(SVNStatusType type)
	{
		VCStatusType rv = null;
		if (type == SVNStatusType.STATUS_MODIFIED) {rv = VCStatusType.MODIFIED;}
		if (type == SVNStatusType.STATUS_ADDED) {rv = VCStatusType.ADDED;}
		if (type == SVNStatusType.STATUS_CONFLICTED) {rv = VCStatusType.CONFLICTED;}
		if (type == SVNStatusType.STATUS_DELETED) {rv = VCStatusType.DELETED;}
		if (type == SVNStatusType.STATUS_IGNORED) {rv = VCStatusType.IGNORED;}
		if (type == SVNStatusType.STATUS_MISSING) {rv = VCStatusType.MISSING;}
		if (type == SVNStatusType.STATUS_NONE) {rv = VCStatusType.NONE;}
		if (type == SVNStatusType.STATUS_UNVERSIONED) {rv = VCStatusType.UNVERSIONED;}
		return rv;


	}
}
