package com.renrevia.infra.trnsp.local;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Local transport configuration constants.
 */
@CodeRevision("$Id: IConfigConstants.java 42648 2012-06-18 15:50:10Z developer@example.com $")
public interface IConfigConstants extends com.renrevia.infra.gateway.IConfigConstants {
    // All are inherited from the gateway constants.
}
