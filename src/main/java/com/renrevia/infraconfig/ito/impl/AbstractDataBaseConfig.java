/*
 * Holds one database connection configuration made of audit fields, JDBC connection settings and
 * connection-pool tuning values, each kept in a plain field with a getter and setter. Conversion
 * to and from XML and JSON is handed to DataBaseConfigSerializer. isValid starts from the
 * inherited DataBaseConfigkeyImpl result and then requires every JDBC and pool string to be
 * non-empty. toString lists every field with the password masked, then appends the parent's text.
 * Setters store values as given with no checks, so an object's validity is only known once isValid
 * is called.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.impl.serialize.DataBaseConfigSerializer;
import com.renrevia.util.ito.CommonValidations;

import java.util.Date;

@CodeRevision("$Id: $")
public abstract class AbstractDataBaseConfig extends DataBaseConfigkeyImpl implements DataBaseConfig
{
    /**
     * Field-name labels, each spelled like its field; isValid passes them to CommonValidations
     * alongside the value and toString prints them before each value, so renaming one changes both
     * the validation label and the printed text.
     */
    public static final String DATE_ADDED                   = "dateAdded";
    public static final String DATE_MODIFIED                = "dateModified";
    public static final String CREATE_USER                  = "createUser";
    public static final String UPDATE_USER                  = "updateUser";
    public static final String REVISION                     = "revision";
    public static final String JDBC_URL                     = "jdbcUrl";
    public static final String JDBC_PASSWORD                = "jdbcPassword";
    public static final String JDBC_USER                    = "jdbcUser";
    public static final String JDBC_DRIVER                  = "jdbcDriver";
    public static final String MIN_CONNECTIONS              = "minConnections";
    public static final String MAX_CONNECTIONS              = "maxConnections";
    public static final String MAX_IDLE                     = "maxIdle";
    public static final String MIN_IDLE                     = "minIdle";
    public static final String MAX_ACTIVE                   = "maxActive";
    public static final String MAX_WAIT                     = "maxWait";
    public static final String TIME_BETWEEN_EVICTION        = "timeBetweenEviction";
    public static final String NUM_TESTS_PER_EVICTION_RUN   = "numTestsPerEvictionRun";
    public static final String MIN_EVICTABLE_IDLE_TIME_MILLIS = "minEvictableIdleTimeMillis";
    public static final String TEST_ON_BORROW               = "testOnBorrow";
    public static final String TEST_ON_RETURN               = "testOnReturn";
    public static final String TEST_WHILE_IDLE              = "testWhileIdle";
    public static final String VALIDATION_QUERY             = "validationQuery";

    /**
     * Audit fields start null and isValid checks none of them, so a config carrying no audit data
     * is judged only on its connection and pool values.
     */
    private Date               dateAdded                    = null;
    private Date               dateModified                 = null;
    private String             createUser                   = null;
    private String             updateUser                   = null;
    /**
     * Primitive long, so unlike the other fields it can never be null; toString prints 0 when it
     * was never set.
     */
    private long               revision                     = 0;
    /**
     * Connection settings; isValid requires all four to be non-empty, the password included.
     */
    private String             jdbcUrl                      = null;
    /**
     * Held as given by setJdbcPassword and returned unchanged by getJdbcPassword; only toString
     * hides it.
     */
    private String             jdbcPassword                 = null;
    private String             jdbcUser                     = null;
    private String             jdbcDriver                   = null;
    /**
     * Pool sizes, timeouts and test flags are all kept as strings, not numbers or booleans;
     * isValid only requires each to be non-empty, so a value such as "ten" is accepted here and
     * any parsing is left to whoever reads it.
     */
    private String             minConnections               = null;
    private String             maxConnections               = null;
    private String             maxIdle                      = null;
    private String             minIdle                      = null;
    private String             maxActive                    = null;
    private String             maxWait                      = null;
    private String             timeBetweenEviction          = null;
    private String             numTestsPerEvictionRun       = null;
    private String             minEvictableIdleTimeMillis   = null;
    private String             testOnBorrow                 = null;
    private String             testOnReturn                 = null;
    private String             testWhileIdle                = null;
    private String             validationQuery              = null;

    public AbstractDataBaseConfig()
    {
        super();
    }

    @Override
    public void setDateAdded(Date value)
    {
        this.dateAdded = value;
    }

    @Override
    public Date getDateAdded()
    {
        return this.dateAdded;
    }

    @Override
    public void setDateModified(Date value)
    {
        this.dateModified = value;
    }

    @Override
    public Date getDateModified()
    {
        return this.dateModified;
    }

    @Override
    public void setCreateUser(String value)
    {
        this.createUser = value;
    }

    @Override
    public String getCreateUser()
    {
        return this.createUser;
    }

    @Override
    public void setUpdateUser(String value)
    {
        this.updateUser = value;
    }

    @Override
    public String getUpdateUser()
    {
        return this.updateUser;
    }

    /**
     * No ordering or increment is enforced; any long, negative included, is stored.
     */
    @Override
    public void setRevision(long value)
    {
        this.revision = value;
    }

    @Override
    public long getRevision()
    {
        return this.revision;
    }

    @Override
    public void setJdbcUrl(String value)
    {
        this.jdbcUrl = value;
    }

    @Override
    public String getJdbcUrl()
    {
        return this.jdbcUrl;
    }

    @Override
    public void setJdbcPassword(String value)
    {
        this.jdbcPassword = value;
    }

    @Override
    public String getJdbcPassword()
    {
        return this.jdbcPassword;
    }

    @Override
    public void setJdbcUser(String value)
    {
        this.jdbcUser = value;
    }

    @Override
    public String getJdbcUser()
    {
        return this.jdbcUser;
    }

    @Override
    public void setJdbcDriver(String value)
    {
        this.jdbcDriver = value;
    }

    @Override
    public String getJdbcDriver()
    {
        return this.jdbcDriver;
    }

    @Override
    public void setMinConnections(String value)
    {
        this.minConnections = value;
    }

    @Override
    public String getMinConnections()
    {
        return this.minConnections;
    }

    @Override
    public void setMaxConnections(String value)
    {
        this.maxConnections = value;
    }

    @Override
    public String getMaxConnections()
    {
        return this.maxConnections;
    }

    @Override
    public void setMaxIdle(String value)
    {
        this.maxIdle = value;
    }

    @Override
    public String getMaxIdle()
    {
        return this.maxIdle;
    }

    @Override
    public void setMinIdle(String value)
    {
        this.minIdle = value;
    }

    @Override
    public String getMinIdle()
    {
        return this.minIdle;
    }

    @Override
    public void setMaxActive(String value)
    {
        this.maxActive = value;
    }

    @Override
    public String getMaxActive()
    {
        return this.maxActive;
    }

    @Override
    public void setMaxWait(String value)
    {
        this.maxWait = value;
    }

    @Override
    public String getMaxWait()
    {
        return this.maxWait;
    }

    @Override
    public void setTimeBetweenEviction(String value)
    {
        this.timeBetweenEviction = value;
    }

    @Override
    public String getTimeBetweenEviction()
    {
        return this.timeBetweenEviction;
    }

    @Override
    public void setNumTestsPerEvictionRun(String value)
    {
        this.numTestsPerEvictionRun = value;
    }

    @Override
    public String getNumTestsPerEvictionRun()
    {
        return this.numTestsPerEvictionRun;
    }

    @Override
    public void setMinEvictableIdleTimeMillis(String value)
    {
        this.minEvictableIdleTimeMillis = value;
    }

    @Override
    public String getMinEvictableIdleTimeMillis()
    {
        return this.minEvictableIdleTimeMillis;
    }

    @Override
    public void setTestOnBorrow(String value)
    {
        this.testOnBorrow = value;
    }

    @Override
    public String getTestOnBorrow()
    {
        return this.testOnBorrow;
    }

    @Override
    public void setTestOnReturn(String value)
    {
        this.testOnReturn = value;
    }

    @Override
    public String getTestOnReturn()
    {
        return this.testOnReturn;
    }

    @Override
    public void setTestWhileIdle(String value)
    {
        this.testWhileIdle = value;
    }

    @Override
    public String getTestWhileIdle()
    {
        return this.testWhileIdle;
    }

    @Override
    public void setValidationQuery(String value)
    {
        this.validationQuery = value;
    }

    @Override
    public String getValidationQuery()
    {
        return this.validationQuery;
    }

    /**
     * The whole encoding is done by DataBaseConfigSerializer; this class adds no formatting of its
     * own.
     */
    @Override
    public String toXml()
    {
        return DataBaseConfigSerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return DataBaseConfigSerializer.toJSON(this);
    }


    /**
     * Does not fill in this instance: the parsed result comes back from DataBaseConfigSerializer,
     * and since this object is not passed in, its own fields stay as they were, so callers must
     * use the return value.
     */
    @Override
    public DataBaseConfig fromXml(String xml)
    {
        return DataBaseConfigSerializer.fromXml(xml);
    }

    /**
     * Same pattern as fromXml for JSON input; the returned object, not this one, carries the
     * parsed values.
     */
    @Override
    public DataBaseConfig fromJSON(String json)
    {
        return DataBaseConfigSerializer.fromJSON(json);
    }

    /**
     * The required fields are the seventeen JDBC and pool strings; the audit fields and revision
     * are not checked.
     */
    @Override
    public boolean isValid()
    {
        // Starts from the parent DataBaseConfigkeyImpl's own isValid result, so the key's checks
        // take part in the outcome before any field of this class is looked at.
        boolean result = super.isValid();
        // Every isStringNonEmpty call runs, because Java evaluates each argument before eval is
        // invoked; a failure on an early field does not stop later fields from being checked, and
        // the running result is threaded through each eval call.
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(jdbcUrl, JDBC_URL));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(jdbcPassword, JDBC_PASSWORD));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(jdbcUser, JDBC_USER));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(jdbcDriver, JDBC_DRIVER));
        // Pool values are checked only for presence, not for range or order, so a minConnections
        // greater than maxConnections still passes these lines.
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(minConnections, MIN_CONNECTIONS));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(maxConnections, MAX_CONNECTIONS));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(maxIdle, MAX_IDLE));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(minIdle, MIN_IDLE));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(maxActive, MAX_ACTIVE));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(maxWait, MAX_WAIT));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(timeBetweenEviction, TIME_BETWEEN_EVICTION));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(numTestsPerEvictionRun, NUM_TESTS_PER_EVICTION_RUN));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(minEvictableIdleTimeMillis, MIN_EVICTABLE_IDLE_TIME_MILLIS));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(testOnBorrow, TEST_ON_BORROW));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(testOnReturn, TEST_ON_RETURN));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(testWhileIdle, TEST_WHILE_IDLE));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(validationQuery, VALIDATION_QUERY));
        return result;
    }

    @Override
    public String toString()
    {
        // Builds name=value pairs separated by tabs, ending with the parent's text after " >> "; a
        // null field appears as the word null.
        StringBuffer sb = new StringBuffer();
        sb.append("DataBaseConfig (");
        // Dates are appended through Date.toString, so the printed form follows the JVM's default
        // time zone.
        sb.append(DATE_ADDED).append("=").append(dateAdded).append("\t");
        sb.append(DATE_MODIFIED).append("=").append(dateModified).append("\t");
        sb.append(CREATE_USER).append("=").append(createUser).append("\t");
        sb.append(UPDATE_USER).append("=").append(updateUser).append("\t");
        sb.append(REVISION).append("=").append(revision).append("\t");
        sb.append(JDBC_URL).append("=").append(jdbcUrl).append("\t");
        // The password is masked: null prints as null, and any other value, even an empty string,
        // prints as eight asterisks, so the real password never reaches text built here.
        sb.append(JDBC_PASSWORD).append("=").append(jdbcPassword == null ? null : "********").append("\t");
        sb.append(JDBC_USER).append("=").append(jdbcUser).append("\t");
        sb.append(JDBC_DRIVER).append("=").append(jdbcDriver).append("\t");
        sb.append(MIN_CONNECTIONS).append("=").append(minConnections).append("\t");
        sb.append(MAX_CONNECTIONS).append("=").append(maxConnections).append("\t");
        sb.append(MAX_IDLE).append("=").append(maxIdle).append("\t");
        sb.append(MIN_IDLE).append("=").append(minIdle).append("\t");
        sb.append(MAX_ACTIVE).append("=").append(maxActive).append("\t");
        sb.append(MAX_WAIT).append("=").append(maxWait).append("\t");
        sb.append(TIME_BETWEEN_EVICTION).append("=").append(timeBetweenEviction).append("\t");
        sb.append(NUM_TESTS_PER_EVICTION_RUN).append("=").append(numTestsPerEvictionRun).append("\t");
        sb.append(MIN_EVICTABLE_IDLE_TIME_MILLIS).append("=").append(minEvictableIdleTimeMillis).append("\t");
        sb.append(TEST_ON_BORROW).append("=").append(testOnBorrow).append("\t");
        sb.append(TEST_ON_RETURN).append("=").append(testOnReturn).append("\t");
        sb.append(TEST_WHILE_IDLE).append("=").append(testWhileIdle).append("\t");
        // The last field has no trailing tab; the separator before the parent's section comes from
        // the next append.
        sb.append(VALIDATION_QUERY).append("=").append(validationQuery);
        sb.append("\t >> ");
        // Appends DataBaseConfigkeyImpl's toString, so the inherited fields appear nested inside
        // this object's parentheses.
        sb.append(super.toString());
        sb.append(")");
        return sb.toString();
    }
}
