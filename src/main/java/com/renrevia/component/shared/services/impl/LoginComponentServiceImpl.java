/*
 * Concrete login component service that adds nothing to AbstractLoginComponentService and takes
 * all its behaviour from it.
 */
package com.renrevia.component.shared.services.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision ("$Id: $")
public class LoginComponentServiceImpl extends AbstractLoginComponentService {

}
