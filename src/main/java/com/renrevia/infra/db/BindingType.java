/*
 * Lists the five parameter kinds that SQLBindings maps to JDBC setters.
 */
package com.renrevia.infra.db;

public enum BindingType {

	STRING,
	INTEGER,
	DATE,
	LONG,
	TIMESTAMP
}
