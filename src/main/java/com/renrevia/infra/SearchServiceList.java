package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Any service may join a <i>service group</i> in order to be found as a single
 * logical unit by searches.
 */
@CodeRevision("$Id: SearchServiceList.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public class SearchServiceList implements ServiceList
{

}
