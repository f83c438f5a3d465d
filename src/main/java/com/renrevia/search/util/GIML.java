/*
 * Converts a value, an optional session block and two identifiers to a GIML markup string and
 * back, using plain string searches instead of an XML parser. toXml writes the attributes and
 * child elements, and sFromXml reads them back through extractAttribute and extractNodeText.
 * toJSON and the instance fromXml and fromJSON methods route to this same pair. updateUserInfo and
 * updateSearchInfo push a default id and the session into other objects.
 */
package com.renrevia.search.util;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.SearchInfo;
import com.renrevia.search.UserInfo;
import com.renrevia.util.ito.IQSerializable;
import com.renrevia.util.xml.XMLUtil;

/**
 * Parsed representation of a GIML block: an escaped value, an optional
 * session markup block, a session id and a transaction id.
 */
@CodeRevision("$Id: GIML.java 61594 2014-06-10 07:28:32Z developer.two@company.example $")
public class GIML implements IQSerializable
{
	private static final String CONSTRAINT_NODE = "constraint";
	private static final String CONSTRAINT_START = "<" + CONSTRAINT_NODE + ">";
	private static final String CONSTRAINT_END = "</" + CONSTRAINT_NODE + ">";

	/**
	 * A negative transactionId leaves the attribute out, and sFromXml reads a missing attribute as
	 * -1, so -1 round-trips. The no-argument constructor leaves the id at 0, which is written out.
	 */
	public int transactionId;
	public String value;
	public String sessionId;
	public String session;
	
	@Override
	public String toXml()
	{
		StringBuilder sb = new StringBuilder("<GIML");
		if (sessionId != null && sessionId.length() > 0)
		{
			sb.append(" sessionId=\"").append(sessionId).append("\"");
		}
		if (transactionId >= 0)
		{
			sb.append(" transactionId=\"").append(transactionId).append("\"");
		}
		sb.append(">");

		sb.append("<Value>");
		sb.append(XMLUtil.escapeXML(value));
		sb.append("</Value>");
		
		// The session text is copied in without escaping, so any markup inside it stays markup.
		if (session != null && session.length() > 0)
		{
			sb.append("<Session>");
			sb.append(session);
			sb.append("</Session>");
		}

		sb.append("</GIML>");
		return sb.toString();
	}

	@Override
	public String toJSON()
	{
		return toXml();
	}

	@Override
	public GIML fromXml(String in)
	{
		return sFromXml(in);
	}

	@Override
	public GIML fromJSON(String in)
	{
		return sFromJSON(in);
	}

	public static GIML sFromXml(String in)
	{
		String sessionId = extractAttribute(in, "sessionId");

		String attr = extractAttribute(in, "transactionId");
		int transactionId = -1;
		if (attr != null && attr.length() > 0)
		{
			transactionId = Integer.parseInt(attr);
		}

		String value = extractNodeText(0, in, "Value");
		if(value!=null){
			value = XMLUtil.unescapeXML(value);
		}
		
		// The search starts at the length of the unescaped value. The Value block written by toXml
		// is longer than that, so the first Session tag found is the one after it.
		String session = extractNodeText(value!=null?value.length():0, in, "Session");

		return new GIML(transactionId, value, session, sessionId);
	}

	private static String extractAttribute(String temp, String attr)
	{
		String rc = null;
		// offset skips the attribute name plus =", for example 11 characters for sessionId. An
		// absent attribute gives null.
		int offset = attr.length() + 2;
		int start = temp.indexOf(attr + "=\"");
		if (start > 0)
		{
			start += offset;
			int end = temp.indexOf("\"", start);
			if (end > 0)
			{
				rc = temp.substring(start, end);
			}
		}
		return rc;
	}

	private static String extractNodeText(int startingOffset, String temp, String node)
	{
		String rc = null;
		// offset skips the opening tag, for example 7 characters for <Value>. The text ends at the
		// first matching closing tag, and a missing tag gives null.
		int offset = node.length() + 2;
		int start = temp.indexOf("<" + node + ">", startingOffset);
		if (start > 0)
		{
			start += offset;
			int end = temp.indexOf("</" + node + ">", start);
			if (end > 0)
			{
				rc = temp.substring(start, end);
			}
		}
		return rc;
	}

	public static GIML sFromJSON(String in)
	{
		/* the JSON form is the same as the XML form, see toJSON() */
		return sFromXml(in);
	}

	public GIML()
	{
	}

	public GIML(int transactionId, String value, String session, String sessionId)
	{
		this.transactionId = transactionId;
		this.value = value;
		this.session = session;
		this.sessionId = sessionId;
	}

	/**
	 * A null or empty id becomes "unknown", and a null userInfo is ignored.
	 */
	public void updateUserInfo(UserInfo userInfo)
	{
		if (userInfo != null && (userInfo.getId() == null || userInfo.getId().length() == 0))
		{
			userInfo.setId("unknown");
		}
	}

	public void updateSearchInfo(SearchInfo searchInfo)
	{
		// searchInfo is touched only when session is non-empty, so an empty session leaves its
		// current session in place.
		if (session != null && session.length() > 0)
		{
			searchInfo.setSession(session);
		}
	}

	public String getSessionId()
	{
		return sessionId;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(super.toString());
		/* append the value after the default object identity */
		sb.append("\n").append(value);
		return sb.toString();
	}

	/**
	 * Test harness
	 */
	public static void main(String[] args) throws Exception
	{
		GIML g1 = new GIML(10, "my value<some>text</some>", "my session", "UUID");
		String xml = g1.toXml();
		System.out.println("XML: " + xml);
		GIML g2 = GIML.sFromXml(xml);
		System.out.println("transactionId: " + g2.transactionId);
		System.out.println("sessionId: " + g2.sessionId);
		System.out.println("value: " + g2.value);
		System.out.println("session: " + g2.session);
	}
}
