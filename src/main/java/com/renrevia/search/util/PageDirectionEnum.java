/*
 * Defines four page directions as instances of an IQEnum subclass. Each static helper forwards to
 * the matching IQEnum method with PageDirectionEnum.class and casts the result back to this type.
 */
package com.renrevia.search.util;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.IQEnum;

import java.util.List;

@CodeRevision("$Id: PageDirectionEnum.java 42648 2012-06-18 15:50:10Z developer.three@company.example $")
public class PageDirectionEnum extends IQEnum
{

	public static PageDirectionEnum add(String name)
	{
		PageDirectionEnum rc = (PageDirectionEnum) IQEnum.add(PageDirectionEnum.class, name);
		return rc;
	}

	public static PageDirectionEnum add(String name, String[] aliases)
	{
		PageDirectionEnum rc = (PageDirectionEnum) IQEnum.add(PageDirectionEnum.class, name, aliases);
		return rc;
	}

	public static PageDirectionEnum decode(int id)
	{
		return (PageDirectionEnum) IQEnum.decode(PageDirectionEnum.class, id);
	}

	public static PageDirectionEnum decode(String name)
	{
		return (PageDirectionEnum) IQEnum.decode(PageDirectionEnum.class, name);
	}

	public static List getInstances()
	{
		return IQEnum.getInstances(PageDirectionEnum.class);
	}

	/**
	 * Calling any static method of this class first runs these initializers, so add has been
	 * called for all four names and their one-word aliases before decode or getInstances execute.
	 */
	public static transient PageDirectionEnum currentResults = add("CurrentResults", new String[] { "current" });
	public static transient PageDirectionEnum nextResults = add("NextResults", new String[] { "next" });
	public static transient PageDirectionEnum previousResults = add("PreviousResults", new String[] { "previous" });
	public static transient PageDirectionEnum allResults = add("AllResults", new String[] { "all" });

}
