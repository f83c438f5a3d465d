package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;

/**
 * A simple class to hold some app info for deployed apps.
 */
@CodeRevision("$Id: AppInfo.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public class AppInfo implements Serializable {

	/**
	 * Fixed serialization version; keep it when fields change so stored or transmitted instances
	 * still deserialize.
	 */
	private static final long serialVersionUID = 8100L;

	public String name;
	public String desc;

	/**
	 * Leaves name and desc null.
	 */
	public AppInfo() {
	}

	public AppInfo(String name, String desc) {
		this.name = name;
		this.desc = desc;
	}
}
