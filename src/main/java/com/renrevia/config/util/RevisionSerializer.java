/*
 * Converts a revision number to and from the keyword text a repository manager substitutes. The
 * XML and JSON serialize methods both use serializeRevision, and both deserialize methods reduce
 * their input to a string for getRevisionForValue, so the two formats share one encoding. -1
 * stands for a value with no revision.
 */
package com.renrevia.config.util;

import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.util.xml.XMLUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;

public class RevisionSerializer {
    public static final String REVISION_KEY_FULL = "$Rev$";

    public static final String REVISION_KEY_PREFIX = "$Rev: ";
    public static final String REVISION_KEY_SUFIX = " $";

    public static final long    DEFAULT_NON_REVISIONED_VALUE    = -1;


    public static Object serializeXML(long revision) {
        return serializeRevision(revision);
    }

    public static long deserializeXML(Node revisionNode) {
        long revisionToUse = DEFAULT_NON_REVISIONED_VALUE;
        if (revisionNode != null) {
            String nodeStr = XMLUtil.getStringValue(revisionNode);

            // Whitespace-only text becomes null, so it maps to -1 instead of failing the numeric
            // check and throwing.
            if (nodeStr != null && nodeStr.trim().length() == 0) {
                nodeStr = null;
            }

            revisionToUse = getRevisionForValue(nodeStr);
        }
        return revisionToUse;
    }

    private static Object serializeRevision(long revision) {
        StringBuilder sb = new StringBuilder();
        // Only positive numbers get the expanded form, e.g. 42 becomes "$Rev: 42 $". 0 and
        // negative numbers collapse to the bare keyword, which reads back as -1, so 0 does not
        // survive a round trip.
        if (revision > 0) {
            sb.append(REVISION_KEY_PREFIX).append(revision).append(REVISION_KEY_SUFIX);
        } else {
            sb.append(REVISION_KEY_FULL);
        }
        return sb.toString();
    }

    private static long getRevisionForValue(String revStr) {
        long revisionToUse = DEFAULT_NON_REVISIONED_VALUE;
        if (revStr != null && revStr.indexOf(REVISION_KEY_FULL) > -1) {
            //rev was not substituted by repository manager
            //we have to use the default value
            revisionToUse = DEFAULT_NON_REVISIONED_VALUE;
        } else if (revStr != null && revStr.indexOf(REVISION_KEY_PREFIX) > -1) {
            // Both markers are removed wherever they occur, e.g. "$Rev: 42 $" becomes "42". Text
            // that is still not a number after trimming makes Long.parseLong throw
            // NumberFormatException.
            revStr = StringUtils.remove(revStr, REVISION_KEY_PREFIX);
            revStr = StringUtils.remove(revStr, REVISION_KEY_SUFIX);
            revStr = revStr.trim();

            revisionToUse = Long.parseLong(revStr);
        } else if (revStr != null && revStr.length() > 0) {
            // Plain digits are accepted without markers, e.g. "17" gives 17. A sign, spaces or any
            // other character raise RenreviaRuntimeException instead.
            if (StringUtils.isNumeric(revStr)) {
                revisionToUse = Long.parseLong(revStr);
            } else {
                throw new RenreviaRuntimeException("Attempt to deserialize a revision field but the value is not a number. Value = " + revStr);
            }
        }
        return revisionToUse;
    }

    public static Object serializeJSON(long revision) {
        return serializeRevision(revision);
    }

    public static long deserializeJSON(Object val) {
        if (val != null) {
            return getRevisionForValue(val.toString());
        } else {
            return DEFAULT_NON_REVISIONED_VALUE;
        }
    }

}
