/*
 * Holds no members beyond the implicit default constructor.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: IMServiceHelper.java 42648 2012-06-18 15:50:10Z dev.author@corp.example $")
public class IMServiceHelper {
}
