/*
 * Converts WorkspaceConfig objects to and from XML and JSON, covering six string fields:
 * repository path and name, working-copy path, project name, workspace and parent workspace. XML
 * output is built by fillXmlObject; toXml wraps that in a WorkspaceConfig element, and the list
 * and array helpers repeat toXml for each item. XML input flows fromXml → fromNode →
 * fillObjectFromXML and fills a fresh WorkspaceConfigImpl. JSON splits the same way: toJSON adds
 * type tags before fillJsonObject, and fromJSON parses the text before fillObject. All methods are
 * static and share no state.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.WorkspaceConfig;
import com.renrevia.infraconfig.ito.impl.WorkspaceConfigImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class WorkspaceConfigSerializer
{
    public static String toXml(WorkspaceConfig ito)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("WorkspaceConfig", fillXmlObject(ito)));
        return sb.toString();
    }
    
    /**
     * Returns the six field elements with no enclosing element, so a caller can embed them inside
     * a wrapper of its own; toXml is the caller here that adds the WorkspaceConfig element.
     */
    public static String fillXmlObject(WorkspaceConfig ito)
    {
        StringBuilder sb = new StringBuilder();

		sb.append(XMLSerializeHelper.wrappSimplevalue("repositoryPath", ito.getRepositoryPath(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("repositoryName", ito.getRepositoryName(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("workingCopyPath", ito.getWorkingCopyPath(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("projectName", ito.getProjectName(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("workspace", ito.getWorkspace(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("parentWorkspace", ito.getParentWorkspace(), true));

        return sb.toString();
    }
    
    public static WorkspaceConfig fromXml(String xml)
    {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        // Only the root element is passed on, so the config fields are read as children of the
        // document's top element.
        WorkspaceConfig ito = fromNode(element);
        return ito;
    }
    
    public static WorkspaceConfig fromNode(Node node)
    {
        WorkspaceConfig ito = new WorkspaceConfigImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }
    
    /**
     * Every setter is called no matter what the node holds, so any value already on ito is
     * overwritten by whatever the helper returns for that name. The JSON path differs: it skips
     * absent keys.
     */
    public static void fillObjectFromXML(WorkspaceConfig ito, Node element)
    {
		ito.setRepositoryPath(XMLSerializeHelper.xmlReplaceEnvValue(element, "repositoryPath"));
		ito.setRepositoryName(XMLSerializeHelper.xmlReplaceEnvValue(element, "repositoryName"));
		ito.setWorkingCopyPath(XMLSerializeHelper.xmlReplaceEnvValue(element, "workingCopyPath"));
		ito.setProjectName(XMLSerializeHelper.xmlReplaceEnvValue(element, "projectName"));
		ito.setWorkspace(XMLSerializeHelper.xmlReplaceEnvValue(element, "workspace"));
		ito.setParentWorkspace(XMLSerializeHelper.xmlReplaceEnvValue(element, "parentWorkspace"));
    }
    
    public static String createXmlListforNodeName(String nodeName, List<WorkspaceConfig> values)
    {
    	StringBuilder sb = new StringBuilder();
    	// A null or empty list yields a self-closing element, e.g. nodeName "items" gives
    	// "<items/>". Otherwise each item becomes its own WorkspaceConfig element, and all of them
    	// are wrapped together in the nodeName element.
    	if(values != null && values.size() > 0)
    	{
    		for(WorkspaceConfig value : values)
    		{
    			sb.append(WorkspaceConfigSerializer.toXml(value));
    		}

    		return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
    	}
    	else
    	{
    		return sb.append("<").append(nodeName).append("/>").toString();
    	}
    }

    /**
     * Produces the same output as createXmlListforNodeName, but takes an array instead of a list,
     * with the same "<nodeName/>" result for null or zero length.
     */
    public static String createXmlArrayforNodeName(String nodeName, WorkspaceConfig[] values)
    {
    	StringBuilder sb = new StringBuilder();
    	if(values != null && values.length > 0)
    	{
    		for(WorkspaceConfig value : values)
    		{
    			sb.append(WorkspaceConfigSerializer.toXml(value));
    		}

    		return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
    	}
    	else
    	{
    		return sb.append("<").append(nodeName).append("/>").toString();
    	}
    }
    public static String toJSON(WorkspaceConfig ito)
    {
    	String result = null;
    	
       	try
    	{
        	JSONObject jsonObject = new JSONObject();
        	// Both type tags are written before the fields. org.json removes a key when the value
        	// put is null, so null fields are absent from the output rather than written as JSON
        	// null.
        	jsonObject.put("itoModeClass", "WorkspaceConfig");
        	jsonObject.put("itoClass", "WorkspaceConfig");
        	
        	fillJsonObject(ito, jsonObject);
        	result = jsonObject.toString();
    	}
    	catch(Exception e)
    	{
    		// Checked exceptions from org.json are rethrown unchecked, so callers of toJSON need
    		// no throws clause.
    		throw new RuntimeException(e);
    	}
    	
    	return result;
    }
  
    public static void fillJsonObject(WorkspaceConfig ito, JSONObject jsonObject) throws Exception
    {
    	jsonObject.put("repositoryPath", ito.getRepositoryPath());
    	jsonObject.put("repositoryName", ito.getRepositoryName());
    	jsonObject.put("workingCopyPath", ito.getWorkingCopyPath());
    	jsonObject.put("projectName", ito.getProjectName());
    	jsonObject.put("workspace", ito.getWorkspace());
    	jsonObject.put("parentWorkspace", ito.getParentWorkspace());
    }
    /**
     * isNull is true both for a missing key and for an explicit JSON null, so in either case the
     * setter is skipped and val keeps its current value. This matches toJSON, which leaves null
     * fields out.
     */
    public static void fillObject(JSONObject jsonObject, WorkspaceConfig val) throws Exception
    {
		if(jsonObject.isNull("repositoryPath") == false)
		{
			val.setRepositoryPath(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "repositoryPath"));
		}
    	
		if(jsonObject.isNull("repositoryName") == false)
		{
			val.setRepositoryName(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "repositoryName"));
		}
    	
		if(jsonObject.isNull("workingCopyPath") == false)
		{
			val.setWorkingCopyPath(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "workingCopyPath"));
		}
    	
		if(jsonObject.isNull("projectName") == false)
		{
			val.setProjectName(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "projectName"));
		}
    	
		if(jsonObject.isNull("workspace") == false)
		{
			val.setWorkspace(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "workspace"));
		}
    	
		if(jsonObject.isNull("parentWorkspace") == false)
		{
			val.setParentWorkspace(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "parentWorkspace"));
		}
    }
    
    public static WorkspaceConfig fromJSON(String jsonString)
    {
        WorkspaceConfig returnObject = null;
        // Null, empty, or the literal text "null" returns null instead of an object. Any other
        // text that is not a valid JSON object makes the JSONObject constructor throw, and that is
        // rethrown as a RuntimeException.
        if((jsonString != null) && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0))
        {
        	try
        	{
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new WorkspaceConfigImpl();
                fillObject(jsonObject, returnObject);
        	}
        	catch(Exception e)
        	{
        		throw new RuntimeException(e);
        	}
        }
        return returnObject;
    }
}
