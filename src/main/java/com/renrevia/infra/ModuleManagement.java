package com.renrevia.infra;

import com.renrevia.infraconfig.ito.UIModuleITO;

import java.util.List;

/**
 * This class manages the UI Views of the application 
 *
 */
public class ModuleManagement 
{
    /**
     * This method gets the list of UI modules of the instance.
     * @return <code> List</code> &lt;<code>UIModuleITO</code>&gt;
     */
    public List<UIModuleITO> getModulesForUser()
	{
    	// Reads from the singleton instance on every call. Nothing is cached in this object.
    	List<UIModuleITO> appModules = Instance.getInstance().getUIModules();
		return appModules;
	}
}
