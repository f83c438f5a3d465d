package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * SearchInfo - all the search-related parts of a request.
 */
@CodeRevision("$Id: SearchInfo.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public interface SearchInfo extends DetailInterfaceObject
{
  /** The name of the class */
  String MODE_CLASS_NAME = "SearchInfo";

  /** The base URL - this is the servlet endpoint to intercept requests */
  String BASE_URL = "baseURL";

  /** The language requested */
  String LANGUAGE = "language";

  /** The locales requested */
  String RESULT_LANGUAGES = "resultLanguages";

  /** The IQ domain group assigned */
  String DOMAIN_GROUP = "domainGroup";

  /**
   * The id of the application used to the determine which one the user
   * browsed from initially, and which navigations belong to it
   */
  String NAVIGATION_APPLICATION_ID = "navigationApplicationId";

  /** Name of the request segment */
  String SEGMENT = "segment";

  /** The query source (UI or WEB_SERVICE) */
  String QUERY_SOURCE = "querySource";

  /** The UI mode (AGENT, NORMAL, SMARTBROWSE, ADMIN) */
  String UI_MODE = "uiMode";

  /** The request sources (EXTRANET, KNOWLEDGE, AGENT, SMARTCLIENT, PREVIEW) */
  String REQUEST_SOURCE = "requestSource";

  /** User-specified subject for the current search */
  String SUBJECT = "subject";

  /** User-specified session reference for the current search */
  String SESSION = "session";

  /** The transaction id */
  String TRANSACTION_ID = "transactionId";

  /**
   * Setter for the class attribute
   * 
   * @param baseURL
   *          the base URL - this is the servlet endpoint to intercept requests
   */
  void setBaseURL(String baseURL);

  /**
   * Getter for the class attribute
   * 
   * @return the base URL - this is the servlet endpoint to intercept requests
   */
  String getBaseURL();

  /**
   * Setter for the class attribute
   * 
   * @param language
   *          the language requested
   */
  void setLanguage(String language);

  /**
   * Getter for the class attribute
   * 
   * @return the language requested
   */
  String getLanguage();

  /**
   * Setter for the class attribute
   * 
   * @param resultLanguages
   *          the locales requested
   */
  void setResultLanguages(String resultLanguages);

  /**
   * Getter for the class attribute
   * 
   * @return the locales requested
   */
  String getResultLanguages();

  /**
   * Setter for the class attribute
   * 
   * @param domainGroup
   *          the IQ domain group assigned
   */
  void setDomainGroup(String domainGroup);

  /**
   * Getter for the class attribute
   * 
   * @return the IQ domain group assigned
   */
  String getDomainGroup();

  /**
   * Setter for the class attribute
   * 
   * @param navigationApplicationId
   *          the id of the application used to the determine which one the user
   *          browsed from initially, and which navigations belong to it
   */
  void setNavigationApplicationId(String navigationApplicationId);

  /**
   * Getter for the class attribute
   * 
   * @return the id of the application used to the determine which one the user
   *         browsed from initially, and which navigations belong to it
   */
  String getNavigationApplicationId();

  /**
   * Setter for the class attribute
   * 
   * @param segment
   *          the name of the request segment
   */
  void setSegment(String segment);

  /**
   * Getter for the class attribute
   * 
   * @return the name of the request segment
   */
  String getSegment();

  /**
   * Setter for the class attribute
   * 
   * @param querySource
   *          the query source (UI or WEB_SERVICE)
   */
  void setQuerySource(String querySource);

  /**
   * Getter for the class attribute
   * 
   * @return the query source (UI or WEB_SERVICE)
   */
  String getQuerySource();

  /**
   * Setter for the class attribute
   * 
   * @param uiMode
   *          the UI mode (AGENT, NORMAL, SMARTBROWSE, ADMIN)
   */
  void setUiMode(String uiMode);

  /**
   * Getter for the class attribute
   * 
   * @return the UI mode (AGENT, NORMAL, SMARTBROWSE, ADMIN)
   */
  String getUiMode();

  /**
   * Setter for the class attribute
   * 
   * @param requestSource
   *          the request sources (EXTRANET, KNOWLEDGE, AGENT, SMARTCLIENT,
   *          PREVIEW)
   */
  void setRequestSource(String requestSource);

  /**
   * Getter for the class attribute
   * 
   * @return the request sources (EXTRANET, KNOWLEDGE, AGENT, SMARTCLIENT,
   *         PREVIEW)
   */
  String getRequestSource();

  /**
   * Setter for the class attribute
   * 
   * @param subject
   *          the subject specified by the user
   */
  void setSubject(String subject);

  /**
   * Getter for the class attribute
   * 
   * @return the subject specified by the user
   */
  String getSubject();

  /**
   * Setter for the user specified session reference
   * 
   * @param session
   *          user specified session reference
   */
  void setSession(String session);

  /**
   * Getter for the user specified session reference
   * 
   * @return user specified session reference ID
   */
  String getSession();

  /**
   * Setter for the class attribute
   * 
   * @param transactionId
   *          the transaction id
   */
  void setTransactionId(int transactionId);

  /**
   * Getter for the class attribute
   * 
   * @return the transaction id
   */
  int getTransactionId();

  /**
   * Generate XML for the class, save in database, sync up with external
   * repository, etc.
   * 
   * @return generation result
   */
  @Override
  String toXml();

  /**
   * Generate JSON for the class.
   * 
   * @return JSON for the class
   */
  @Override
  String toJSON();

  /**
   * Fill the class attributes from an XML
   * 
   * @param xml
   * @return generation result
   */
  SearchInfo fromXml(String xml);

  /**
   * Fill the class attributes from an JSON
   * 
   * @param json
   * @return generation result
   */
  SearchInfo fromJSON(String json);
} //~End of SearchInfo interface.
