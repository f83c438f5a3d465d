package com.renrevia.module.services.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 *
 * This class extends the abstract class and implements the entry points.
 * The developer may add methods to implement logic. This class should contain no state.
 * For things like conditional logic and error handling, consider the helper class since
 * the functionality may be reusable.
 *
 * Currently generated prototype:
 *
 * public UIModuleITO getLoginModule()
 * throws InfraModuleServiceException
 *
 * @see InfraModuleService
 */
@CodeRevision("$Id: $")
public class InfraModuleServiceImpl
    extends AbstractInfraModuleService {
            
    // override the abstract class or use this area to implement functional requirements
}
