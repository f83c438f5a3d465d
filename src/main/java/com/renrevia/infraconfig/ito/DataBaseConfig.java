package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;

/**
 * Full database connection record. It extends DataBaseConfigkey, spelled with a lower-case k,
 * which is also the value type of InstanceConfig.getDataBaseConnections. fromXml and fromJSON
 * narrow the key's return type, which compiles only while this extends the key.
 */
@CodeRevision("$Id: $")
public interface DataBaseConfig extends DataBaseConfigkey
{
   /**
    * Hides DataBaseConfigkey.MODE_CLASS_NAME. Which value is read depends on the static type
    * named.
    */
   public static final String MODE_CLASS_NAME                  = "DataBaseConfig";

   /**
    * Audit properties with the same names and types as on the other config records.
    */
   public static final String DATE_ADDED                       = "dateAdded";
   public static final String DATE_MODIFIED                    = "dateModified";
   public static final String CREATE_USER                      = "createUser";
   public static final String UPDATE_USER                      = "updateUser";
   public static final String REVISION                         = "revision";
   /**
    * The JDBC settings are all Strings. The driver is named by a String, not by a Class.
    */
   public static final String JDBC_URL                         = "jdbcUrl";
   public static final String JDBC_PASSWORD                    = "jdbcPassword";
   public static final String JDBC_USER                        = "jdbcUser";
   public static final String JDBC_DRIVER                      = "jdbcDriver";
   /**
    * Every pool setting from here on is a String, numeric and boolean ones alike. Nothing here
    * checks that a value parses, or that a minimum stays at or below its maximum, so whatever
    * reads them has to convert and validate.
    */
   public static final String MIN_CONNECTIONS                  = "minConnections";
   public static final String MAX_CONNECTIONS                  = "maxConnections";
   public static final String MAX_IDLE                         = "maxIdle";
   public static final String MIN_IDLE                         = "minIdle";
   /**
    * maxActive is held independently of maxConnections. The interface does not relate the two.
    */
   public static final String MAX_ACTIVE                       = "maxActive";
   public static final String MAX_WAIT                         = "maxWait";
   /**
    * TIME_BETWEEN_EVICTION is "timeBetweenEviction" and has no unit suffix, unlike
    * MIN_EVICTABLE_IDLE_TIME_MILLIS below, whose name ends in Millis.
    */
   public static final String TIME_BETWEEN_EVICTION            = "timeBetweenEviction";
   public static final String NUM_TESTS_PER_EVICTION_RUN       = "numTestsPerEvictionRun";
   public static final String MIN_EVICTABLE_IDLE_TIME_MILLIS   = "minEvictableIdleTimeMillis";
   /**
    * The three test flags are Strings too, so "true" and "false" arrive as text.
    */
   public static final String TEST_ON_BORROW                   = "testOnBorrow";
   public static final String TEST_ON_RETURN                   = "testOnReturn";
   public static final String TEST_WHILE_IDLE                  = "testWhileIdle";
   /**
    * The validation query is stored as text. Nothing in this interface runs it.
    */
   public static final String VALIDATION_QUERY                 = "validationQuery";

   /**
    * Gets the date added for this DataBaseConfig object<br/>
    * 
    * @return Date containing the date added
    */
   public abstract Date getDateAdded();
   
   
   
   /**
    * Sets the date added for this DataBaseConfig object<br/>
    * 
    * @param dateAdded Date containing the date added
    */
   public abstract void setDateAdded(Date dateAdded);   
   
   
   
   /**
    * Gets the date modified for this DataBaseConfig object<br/>
    * 
    * @return Date containing the date modified
    */
   public abstract Date getDateModified();
   
   
   
   /**
    * Sets the date modified for this DataBaseConfig object<br/>
    * 
    * @param dateModified Date containing the date modified
    */
   public abstract void setDateModified(Date dateModified);   
   
   
   
   /**
    * Gets the create user for this DataBaseConfig object<br/>
    * 
    * @return String containing the create user
    */
   public abstract String getCreateUser();
   
   
   
   /**
    * Sets the create user for this DataBaseConfig object<br/>
    * 
    * @param createUser String containing the create user
    */
   public abstract void setCreateUser(String createUser);   
   
   
   
   /**
    * Gets the update user for this DataBaseConfig object<br/>
    * 
    * @return String containing the update user
    */
   public abstract String getUpdateUser();
   
   
   
   /**
    * Sets the update user for this DataBaseConfig object<br/>
    * 
    * @param updateUser String containing the update user
    */
   public abstract void setUpdateUser(String updateUser);   
   
   
   
   /**
    * Gets the revision for this DataBaseConfig object<br/>
    * 
    * @return long containing the revision
    */
   public abstract long getRevision();
   
   
   
   /**
    * Sets the revision for this DataBaseConfig object<br/>
    * 
    * @param revision long containing the revision
    */
   public abstract void setRevision(long revision);   
   
   
   
   /**
    * Gets the jdbc url for this DataBaseConfig object<br/>
    * 
    * @return String containing the jdbc url
    */
   public abstract String getJdbcUrl();
   
   
   
   /**
    * Sets the jdbc url for this DataBaseConfig object<br/>
    * 
    * @param jdbcUrl String containing the jdbc url
    */
   public abstract void setJdbcUrl(String jdbcUrl);   
   
   
   
   /**
    * Gets the jdbc password for this DataBaseConfig object<br/>
    * 
    * @return String containing the jdbc password
    */
   public abstract String getJdbcPassword();
   
   
   
   /**
    * Sets the jdbc password for this DataBaseConfig object<br/>
    * 
    * @param jdbcPassword String containing the jdbc password
    */
   public abstract void setJdbcPassword(String jdbcPassword);   
   
   
   
   /**
    * Gets the jdbc user for this DataBaseConfig object<br/>
    * 
    * @return String containing the jdbc user
    */
   public abstract String getJdbcUser();
   
   
   
   /**
    * Sets the jdbc user for this DataBaseConfig object<br/>
    * 
    * @param jdbcUser String containing the jdbc user
    */
   public abstract void setJdbcUser(String jdbcUser);   
   
   
   
   /**
    * Gets the jdbc driver for this DataBaseConfig object<br/>
    * 
    * @return String containing the jdbc driver
    */
   public abstract String getJdbcDriver();
   
   
   
   /**
    * Sets the jdbc driver for this DataBaseConfig object<br/>
    * 
    * @param jdbcDriver String containing the jdbc driver
    */
   public abstract void setJdbcDriver(String jdbcDriver);   
   
   
   
   /**
    * Gets the min connections for this DataBaseConfig object<br/>
    * 
    * @return String containing the min connections
    */
   public abstract String getMinConnections();
   
   
   
   /**
    * Sets the min connections for this DataBaseConfig object<br/>
    * 
    * @param minConnections String containing the min connections
    */
   public abstract void setMinConnections(String minConnections);   
   
   
   
   /**
    * Gets the max connections for this DataBaseConfig object<br/>
    * 
    * @return String containing the max connections
    */
   public abstract String getMaxConnections();
   
   
   
   /**
    * Sets the max connections for this DataBaseConfig object<br/>
    * 
    * @param maxConnections String containing the max connections
    */
   public abstract void setMaxConnections(String maxConnections);   
   
   
   
   /**
    * Gets the max idle for this DataBaseConfig object<br/>
    * 
    * @return String containing the max idle
    */
   public abstract String getMaxIdle();
   
   
   
   /**
    * Sets the max idle for this DataBaseConfig object<br/>
    * 
    * @param maxIdle String containing the max idle
    */
   public abstract void setMaxIdle(String maxIdle);   
   
   
   
   /**
    * Gets the min idle for this DataBaseConfig object<br/>
    * 
    * @return String containing the min idle
    */
   public abstract String getMinIdle();
   
   
   
   /**
    * Sets the min idle for this DataBaseConfig object<br/>
    * 
    * @param minIdle String containing the min idle
    */
   public abstract void setMinIdle(String minIdle);   
   
   
   
   /**
    * Gets the max active for this DataBaseConfig object<br/>
    * 
    * @return String containing the max active
    */
   public abstract String getMaxActive();
   
   
   
   /**
    * Sets the max active for this DataBaseConfig object<br/>
    * 
    * @param maxActive String containing the max active
    */
   public abstract void setMaxActive(String maxActive);   
   
   
   
   /**
    * Gets the max wait for this DataBaseConfig object<br/>
    * 
    * @return String containing the max wait
    */
   public abstract String getMaxWait();
   
   
   
   /**
    * Sets the max wait for this DataBaseConfig object<br/>
    * 
    * @param maxWait String containing the max wait
    */
   public abstract void setMaxWait(String maxWait);   
   
   
   
   /**
    * Gets the time between eviction for this DataBaseConfig object<br/>
    * 
    * @return String containing the time between eviction
    */
   public abstract String getTimeBetweenEviction();
   
   
   
   /**
    * Sets the time between eviction for this DataBaseConfig object<br/>
    * 
    * @param timeBetweenEviction String containing the time between eviction
    */
   public abstract void setTimeBetweenEviction(String timeBetweenEviction);   
   
   
   
   /**
    * Gets the num tests per eviction run for this DataBaseConfig object<br/>
    * 
    * @return String containing the num tests per eviction run
    */
   public abstract String getNumTestsPerEvictionRun();
   
   
   
   /**
    * Sets the num tests per eviction run for this DataBaseConfig object<br/>
    * 
    * @param numTestsPerEvictionRun String containing the num tests per eviction run
    */
   public abstract void setNumTestsPerEvictionRun(String numTestsPerEvictionRun);   
   
   
   
   /**
    * Gets the min evictable idle time millis for this DataBaseConfig object<br/>
    * 
    * @return String containing the min evictable idle time millis
    */
   public abstract String getMinEvictableIdleTimeMillis();
   
   
   
   /**
    * Sets the min evictable idle time millis for this DataBaseConfig object<br/>
    * 
    * @param minEvictableIdleTimeMillis String containing the min evictable idle time millis
    */
   public abstract void setMinEvictableIdleTimeMillis(String minEvictableIdleTimeMillis);   
   
   
   
   /**
    * Gets the test on borrow for this DataBaseConfig object<br/>
    * 
    * @return String containing the test on borrow
    */
   public abstract String getTestOnBorrow();
   
   
   
   /**
    * Sets the test on borrow for this DataBaseConfig object<br/>
    * 
    * @param testOnBorrow String containing the test on borrow
    */
   public abstract void setTestOnBorrow(String testOnBorrow);   
   
   
   
   /**
    * Gets the test on return for this DataBaseConfig object<br/>
    * 
    * @return String containing the test on return
    */
   public abstract String getTestOnReturn();
   
   
   
   /**
    * Sets the test on return for this DataBaseConfig object<br/>
    * 
    * @param testOnReturn String containing the test on return
    */
   public abstract void setTestOnReturn(String testOnReturn);   
   
   
   
   /**
    * Gets the test while idle for this DataBaseConfig object<br/>
    * 
    * @return String containing the test while idle
    */
   public abstract String getTestWhileIdle();
   
   
   
   /**
    * Sets the test while idle for this DataBaseConfig object<br/>
    * 
    * @param testWhileIdle String containing the test while idle
    */
   public abstract void setTestWhileIdle(String testWhileIdle);   
   
   
   
   /**
    * Gets the validation query for this DataBaseConfig object<br/>
    * 
    * @return String containing the validation query
    */
   public abstract String getValidationQuery();
   
   
   
   /**
    * Sets the validation query for this DataBaseConfig object<br/>
    * 
    * @param validationQuery String containing the validation query
    */
   public abstract void setValidationQuery(String validationQuery);   
   
   

   /**
    * Gets the XML representation for this DataBaseConfig object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this DataBaseConfig object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the DataBaseConfig from the XML representation<br/>
    * 
    * @param asFragment String representing the DataBaseConfig
    * 
    * @return DataBaseConfig containing the DataBaseConfig 
    */
   public abstract DataBaseConfig fromXml(String asFragment);
   
   
   /**
    * Gets the DataBaseConfig from the JSON representation<br/>
    * 
    * @param asFragment String representing the DataBaseConfig
    * 
    * @return DataBaseConfig containing the DataBaseConfig 
    */
   public abstract DataBaseConfig fromJSON(String asFragment);
   
   

}
