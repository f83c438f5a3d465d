/*
 * Maps a VCDepth to the SVNKit depth of the same name; the checks are independent, so a null or
 * any other depth returns null.
 */
package com.renrevia.versioncontrol.svn;

import com.renrevia.versioncontrol.VCDepth;

import org.tmatesoft.svn.core.SVNDepth;

public class SVNDepthMapper {

	public static SVNDepth resolveDepth(VCDepth depth)
	{
		SVNDepth rv = null;
		if (depth == VCDepth.INFINITY) {rv = SVNDepth.INFINITY;}
		if (depth == VCDepth.EMPTY) {rv = SVNDepth.EMPTY;}
		if (depth == VCDepth.FILES) {rv = SVNDepth.FILES;}
		if (depth == VCDepth.IMMEDIATES) {rv = SVNDepth.IMMEDIATES;}
		return rv;

	}
}
