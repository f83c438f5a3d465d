package com.renrevia.util.uuid;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.UUID;

/**
 * Generates random (type 4) UUIDs. Safe to use from many threads at once.
 */
@CodeRevision("$Id$")
public class UUIDGenerator {

	/**
	 * @return a new UUID
	 */
	public UUID getUUID() {
		return UUID.randomUUID();
	}// getUUID

}// class UUIDGenerator
