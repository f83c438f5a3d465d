/*
 * Concrete class the serializer instantiates when reading; all its behavior is inherited.
 */
package com.renrevia.infra.authentication.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public class UIAuthenticationResponseITOImpl extends AbstractUIAuthenticationResponseITO {

    public UIAuthenticationResponseITOImpl() {
        super();
    }

}
