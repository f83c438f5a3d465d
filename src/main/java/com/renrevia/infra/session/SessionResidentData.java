/*
 * Plain holder for the session parts that Session.compact moves out and Session.combine merges
 * back; the value map starts empty and the other fields start null.
 */
package com.renrevia.infra.session;

import com.renrevia.infra.IUser;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.SortedSet;

@CodeRevision("$Id: SessionResidentData.java 42648 2012-06-18 15:50:10Z dev3@vendor.example $")
public class SessionResidentData {
  protected HashMap valueMap = new HashMap(10);
  protected ArrayList sessionLogList = null;
  protected SortedSet salienceList = null;
  protected IUser user = null;
}
