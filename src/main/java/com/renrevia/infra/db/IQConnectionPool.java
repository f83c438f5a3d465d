/*
 * Builds a single commons-dbcp connection pool from a DataBaseConfig and hands out connections
 * from it through DriverManager. initializePool loads the JDBC driver and creates a
 * GenericObjectPool. It attaches a PoolableConnectionFactory that opens connections with the
 * configured URL and credentials, pre-creates the minimum number of connections, and applies each
 * tuning setting that is present and parseable. Finally it registers the pool with a PoolingDriver
 * under a fixed name. getConnection then asks DriverManager for the matching dbcp URL, so
 * initializePool must have completed first. getProperty is a separate lookup of fixed values by
 * key.
 */
package com.renrevia.infra.db;

import com.renrevia.infraconfig.ito.DataBaseConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.commons.dbcp.ConnectionFactory;
import org.apache.commons.dbcp.DriverManagerConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.dbcp.PoolingDriver;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.pool.impl.GenericObjectPool;
import org.apache.log4j.Logger;

public class IQConnectionPool {


    public static Logger logger = Logger.getLogger(IQConnectionPool.class);
    private static final String JDBC_URL = "JDBCURL";
    private static final String JDBC_DRIVER = "JDBCDriver";
    private static final String JDBC_USERID = "JDBCUserid";
    private static final String JDBC_PASSWORD = "JDBCPassword";
    public static final int MINCONNECTIONS_DEFAULT = 2;
    /**
     * Number of connections opened eagerly at initialization; it is static, so an empty
     * minConnections setting on a later call keeps the previous value rather than the default.
     */
    private static int minConnections = MINCONNECTIONS_DEFAULT;
    private static final String POOL_NAME = "inquirainfra";
    /**
     * URL that DriverManager routes to the PoolingDriver, which looks up the pool registered under
     * POOL_NAME.
     */
    private static final String DB_URL = "jdbc:apache:commons:dbcp:" + POOL_NAME;
    
    /**
     * Returns the fixed value for one of the four JDBC keys or MINDBConnections, and null for a
     * null or unrecognized key; the password key also yields null.
     */
    public static String getProperty(String val) {
        String result = null;

        if (val != null) {
            if (val.equals(JDBC_URL)) {
                result = "jdbc:mysql://localhost:3306/uem_1";
            }

            if (val.equals(JDBC_DRIVER)) {
                result = "com.mysql.jdbc.Driver";
            }

            if (val.equals(JDBC_USERID)) {
                result = "root";
            }
            if (val.equals(JDBC_PASSWORD)) {
                result = null;
            }
            if (val.equals("MINDBConnections"))
                result = "2";
        }

       

        return result;
    }

    /**
     * Never throws: any failure, such as an unknown driver class or a connection that cannot be
     * opened, is logged and printed. This call then registers no pool, and the problem surfaces
     * later as an SQLException from getConnection.
     */
    public static void initializePool(DataBaseConfig config) {

    	System.out.println("Initializing Database Connection Pool with values = "+config);

        try {
        	
        	
        	String jdbcUrl = config.getJdbcUrl();
        	String jdbcPassword = config.getJdbcPassword();
        	String jdbcUser = config.getJdbcUser();
        	String jdbcDriver = config.getJdbcDriver();
        	String minConnectionsStr = config.getMinConnections();
            String maxConnectionsStr = config.getMaxConnections();
            String maxIdleStr = config.getMaxIdle();
            String minIdleStr = config.getMinIdle();
            String maxActiveStr = config.getMaxActive();
            String maxWaitStr = config.getMaxWait();
            String timeBetweenEvictionStr = config.getTimeBetweenEviction();
            String numTestsPerEvictionStr = config.getNumTestsPerEvictionRun();
            String minEvictableIdleTimeStr = config.getMinEvictableIdleTimeMillis();
            String testOnBorrowStr = config.getTestOnBorrow();
            String testOnReturnStr = config.getTestOnReturn();
            String testWhileIdleStr = config.getTestWhileIdle();
            String validationQueryStr = config.getValidationQuery();
            // An empty query becomes null, so the factory receives no validation query rather than
            // an empty one.
            if(StringUtils.isEmpty(validationQueryStr))
                validationQueryStr = null;
            
            

            // Load database driver
            Class.forName(jdbcDriver);

            //
            // Creates an instance of GenericObjectPool that holds our
            // pool of connections object.
            //

            GenericObjectPool connectionPool = new GenericObjectPool(null);

            //
            // Creates a connection factory object which will be use by
            // the pool to create the connection object. We passes the
            // JDBC url info, username and password.
            //

            ConnectionFactory connectionFactory = new DriverManagerConnectionFactory(jdbcUrl, jdbcUser, jdbcPassword);

            //
            // Creates a PoolableConnectionFactory that will wraps the
            // connection object created by the ConnectionFactory to add
            // object pooling functionality.
            //
           
            PoolableConnectionFactory poolableConnectionFactory =
                    new PoolableConnectionFactory(connectionFactory, connectionPool,
                            null, validationQueryStr, false, true);
            
            // The PoolableConnectionFactory built above sets itself as the pool's factory, so it
            // has to exist before addObject below. Its arguments give no statement pool, the
            // validation query, and connections that are read-write with auto-commit on. A
            // nonnumeric minimum such as "abc" is logged and falls back to 2.
            if(StringUtils.isNotEmpty(minConnectionsStr))
            {
                try
                {
                    minConnections = Integer.parseInt(minConnectionsStr);
                }
                catch(Exception e)
                {
                    minConnections = MINCONNECTIONS_DEFAULT;
                    logger.info("CAN'T PARSE MIN NUMBER. val = " + minConnectionsStr);
                }
            }
    
            // Each addObject opens one physical connection and parks it idle, so with
            // minConnections 2 the pool starts with two open connections. A failed connection
            // abandons the rest of initialization, and these run before any limit below is
            // applied.
            for(int i=0; i < minConnections; i++)
            {
                connectionPool.addObject();
            }
    

            // This block and the maxActive block below both call setMaxActive, so when both are
            // set the one applied second stays; maxConnections 10 with maxActive 20 leaves a limit
            // of 20.
            if(StringUtils.isNotEmpty(maxConnectionsStr))
            {
                try
                {
                    connectionPool.setMaxActive(Integer.parseInt(maxConnectionsStr));
                }
                catch(Exception e)
                {
                    logger.info("CAN'T PARSE MAX NUMBER. val = " + maxConnectionsStr);
                }
            }

            // Every tuning block follows the same rule: an empty or null value leaves the pool's
            // default, and an unparseable number is logged at info level and also leaves the
            // default.
            if(StringUtils.isNotEmpty(maxIdleStr))
            {
                try
                {
                    connectionPool.setMaxIdle(Integer.parseInt(maxIdleStr));
                }
                catch(Exception e)
                {
                    logger.info("CAN'T PARSE MAX IDLE. val = " + maxIdleStr);
                }
            }

            if(StringUtils.isNotEmpty(minIdleStr))
            {
                try
                {
                    connectionPool.setMinIdle(Integer.parseInt(minIdleStr));
                }
                catch(Exception e)
                {
                    logger.info("CAN'T PARSE MIN IDLE. val = " + minIdleStr);
                }
            }

            if(StringUtils.isNotEmpty(maxActiveStr))
            {
                try
                {
                    connectionPool.setMaxActive(Integer.parseInt(maxActiveStr));
                }
                catch(Exception e)
                {
                    logger.info("CAN'T PARSE MAX ACTIVE. val = " + maxActiveStr);
                }
            }

            // Max wait and the two eviction times are parsed as long milliseconds, so 30000 means
            // thirty seconds.
            if(StringUtils.isNotEmpty(maxWaitStr))
            {
                try
                {
                    connectionPool.setMaxWait(Long.parseLong(maxWaitStr));
                }
                catch(Exception e)
                {
                    logger.info("CAN'T PARSE MAX WAIT. val = " + maxWaitStr);
                }
            }

            if(StringUtils.isNotEmpty(timeBetweenEvictionStr))
            {
                try
                {
                    connectionPool.setTimeBetweenEvictionRunsMillis(Long.parseLong(timeBetweenEvictionStr));
                }
                catch(Exception e)
                {
                    logger.info("CAN'T PARSE TIME BETWEEN EVICTION RUNS. val = " + timeBetweenEvictionStr);
                }
            }

            if(StringUtils.isNotEmpty(numTestsPerEvictionStr))
            {
                try
                {
                    connectionPool.setNumTestsPerEvictionRun(Integer.parseInt(numTestsPerEvictionStr));
                }
                catch(Exception e)
                {
                    logger.info("CAN'T PARSE NUMBER OF TESTS PER EVICTION RUN. val = " + numTestsPerEvictionStr);
                }
            }

            if(StringUtils.isNotEmpty(minEvictableIdleTimeStr))
            {
                try
                {
                    connectionPool.setMinEvictableIdleTimeMillis(Long.parseLong(minEvictableIdleTimeStr));
                }
                catch(Exception e)
                {
                    logger.info("CAN'T PARSE MINIMUM EVICTABLE IDLE TIME. val = " + minEvictableIdleTimeStr);
                }
            }

            // Boolean.parseBoolean does not throw: "true" in any case enables the test, and any
            // other text, such as "yes" or "1", disables it. The same holds for the two blocks
            // below.
            if(StringUtils.isNotEmpty(testOnBorrowStr))
            {
                try
                {
                    connectionPool.setTestOnBorrow(Boolean.parseBoolean(testOnBorrowStr));
                }
                catch(Exception e)
                {
                    logger.info("CAN'T PARSE TEST ON BORROW. val = " + testOnBorrowStr);
                }
            }

            if(StringUtils.isNotEmpty(testOnReturnStr))
            {
                try
                {
                    connectionPool.setTestOnReturn(Boolean.parseBoolean(testOnReturnStr));
                }
                catch(Exception e)
                {
                    logger.info("CAN'T PARSE TEST ON RETURN. val = " + testOnReturnStr);
                }
            }

            if(StringUtils.isNotEmpty(testWhileIdleStr))
            {
                try
                {
                    connectionPool.setTestWhileIdle(Boolean.parseBoolean(testWhileIdleStr));
                }
                catch(Exception e)
                {
                    logger.info("CAN'T PARSE TEST WHILE IDLE. val = " + testWhileIdleStr);
                }
            }
            

            //
            // Create the PoolingDriver itself, passing in the object pool we created.
            //
            PoolingDriver driver = new PoolingDriver();
            // The PoolingDriver class registers itself with DriverManager when it loads.
            // Registering the pool is the last step, so DB_URL reaches a pool only if every
            // earlier step succeeded.
            driver.registerPool(POOL_NAME, connectionPool);

        } catch (SQLException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            logger.error(e);
            e.printStackTrace();
        }
        catch (Exception e) {
            logger.error(e);
            e.printStackTrace();
        }

    }

    /**
     * Borrows a pooled connection, and closing it hands it back to the pool; throws SQLException
     * if no pool is registered under POOL_NAME.
     */
    public static Connection getConnection() throws SQLException {
        return DriverManager.getConnection(DB_URL);

    }


}
