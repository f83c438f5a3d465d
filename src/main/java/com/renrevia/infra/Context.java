/*
 * Collects the string keys by which services are located. The interface holds constants only, so
 * code picks these names up by referencing or implementing it.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Lookup keys for the services available to an execution context.
 */
@CodeRevision("$Id: Context.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public interface Context
	{
	/**
	 * Ten keys here, from this one through `LOCATE_EVENT_MANAGER`, are also declared in
	 * `ArchExecution` with the same values; both copies must stay equal or the two sets of lookups
	 * will diverge.
	 */
	public static final String LOCATE_CONFIG_SERVICE = "configService";
	public static final String LOCATE_LOG_STORE = "logStore";
	
	public static final String LOCATE_LOG_EXTRACTION = "logExtractionService";
	/**
	 * The lookup value is "log", not a name derived from the constant, so this short string is
	 * what locators must register.
	 */
	public static final String LOCATE_LOG_WRITER_FACTORY = "log";
	public static final String LOCATE_LOG_TRANSFER = "logTransfer";
	public static final String LOCATE_EXCERPT="excerpt";
	public static final String LOCATE_DOMAIN_DATA = "domainDataService";
	public static final String LOCATE_RULE_DATA = "ruleService";
	public static final String LOCATE_DICTIONARY_SERVICE= "dictionaryService";
	public static final String LOCATE_WORKFLOW_SERVICE = "workflowService";
	public static final String LOCATE_NAVIGATION_DATA = "navigationService";
	public static final String LOCATE_NAVIGATION_STORE = "navigationStore";
	public static final String LOCATE_PROFILES_DATA = "profileService";
	public static final String LOCATE_INTENTS_DATA = "intentService";
	public static final String LOCATE_DICTIONARY_STORE = "dictionaryStore";
		/**
		 * Unlike its camel-case neighbours, this value is hyphenated, and lookups must use that
		 * exact spelling.
		 */
		public static final String LOCATE_STRUCTURED_DATA = "structured-data";
	public static final String LOCATE_ONTOLOGY = "ontology";
	public static final String LOCATE_ONTOLOGY_DOMAIN_DATA = "ontologyDomainDataService";
	public static final String LOCATE_USER_DATA_TRANSFER = "userDataTransfer";
	public static final String LOCATE_CONTENT_STORE = "content"; 
	public static final String LOCATE_INDEX = "index";
	public static final String LOCATE_DIST_SCHEDULER = "scheduler";
	public static final String LOCATE_SPELLCHECKER = "spellcheck";
	public static final String LOCATE_PREFERENCES = "preference";
	public static final String LOCATE_GATEWAY = "gateway";
	public static final String LOCATE_REPOS_FILETRANS = "reposFileTransfer"; 
	public static final String LOCATE_EXCERPT_SECURITY="excerptSecurity";
	public static final String LOCATE_VERSION_CONTROL = "versionControl";
	public static final String LOCATE_QUERY_SVC="queryService";
	public static final String LOCATE_QUERY_WORKER="queryWorkerService";
	public static final String LOCATE_LANGUAGE_ANALYSIS="languageAnalysis";
	public static final String LOCATE_REVISION_STORE = "revisionStore";
	/**
	 * `ExecutionImpl` uses the same-valued `ArchExecution` constant to locate and cache the
	 * revision manager.
	 */
	public static final String LOCATE_REVISION_MANAGER = "revisionManager";
	public static final String LOCATE_STRING_DATA_STORE = "stringDataStore";
	public static final String LOCATE_STR_TABLE_SERVICE = "stringTableService";
	public static final String LOCATE_UNSTRUCTURED_DATA_SERVICE = "unstructuredDataService";
	public static final String LOCATE_PROCESS_WIZARDS_SERVICE = "processWizardsService";
	/**
	 * The security-service key uses the short constant name AAS while its value is
	 * "securityService".
	 */
	public static final String LOCATE_AAS = "securityService";
	public static final String LOCATE_EVENT_MANAGER = "eventManager";

	}
