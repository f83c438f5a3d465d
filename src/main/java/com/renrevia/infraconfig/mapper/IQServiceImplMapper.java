/*
 * Registers six service names against implementation class names through the inherited addToMap.
 * This happens once, in a static block, so the entries exist only after this class has been
 * initialized.
 */
package com.renrevia.infraconfig.mapper;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.request.AbstractServiceImplMapper;

@CodeRevision("$Id: $")
public class IQServiceImplMapper extends AbstractServiceImplMapper
{
	static
	{
		// Class names are plain strings that the compiler does not check, so moving or renaming an
		// implementation class needs a matching edit here.
		addToMap("InfraModuleService", "com.renrevia.module.services.impl.InfraModuleServiceImpl");
		addToMap("RuntimeComponentService", "com.renrevia.component.services.impl.RuntimeComponentServiceImpl");
		addToMap("ConfigReleaseService", "com.renrevia.infraconfig.services.impl.ConfigReleaseServiceImpl");
		addToMap("SearchService", "com.renrevia.search.impl.SearchServiceImpl");
		addToMap("ComponentClientService", "com.renrevia.component.services.impl.ComponentClientServiceImpl");
		addToMap("InfraConfigClientService", "com.renrevia.infraconfig.services.impl.InfraConfigClientServiceImpl");
	}
}
