package com.renrevia.config;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Marker interface with no methods; implementations are recognised by type alone.
 */
@CodeRevision("$Id: ConfigStore.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public interface ConfigStore {
	// nothing - it's a marker interface
}
