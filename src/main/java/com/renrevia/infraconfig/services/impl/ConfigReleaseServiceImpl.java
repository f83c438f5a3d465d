package com.renrevia.infraconfig.services.impl;

import com.renrevia.infra.Application;
import com.renrevia.infra.Instance;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.db.BindingType;
import com.renrevia.infra.db.SQLBindings;
import com.renrevia.infraconfig.ito.ConfigRelease;
import com.renrevia.infraconfig.ito.ConfigStoreRelease;
import com.renrevia.infraconfig.ito.impl.ConfigReleaseImpl;
import com.renrevia.infraconfig.ito.impl.ConfigStoreReleaseImpl;
import com.renrevia.infraconfig.services.ConfigReleaseServiceException;
import com.renrevia.revision.RevisionException;
import com.renrevia.revision.RevisionManager;
import com.renrevia.revision.RevisionManagerFactory;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of the release service. This implementation relies on the
 * {@link SQLBindings} class for persistence of the release data: therefore, the data
 * will reside in the application's data management tables.
 * 
 */
@CodeRevision("$Id: $")
public class ConfigReleaseServiceImpl extends AbstractConfigReleaseService
{

    /**
     * One row is written per store per release. Bindings must follow the column order: two
     * timestamps, application name, release revision, store name, store revision.
     */
    private static final String INSERT_SQL = "INSERT INTO RELEASE_DATA"
            + "("
            + "DATE_ADDED"
            + ", "
            + "DATE_MODIFIED"
            + ", "
            + "APPLICATION_NAME"
            + ", "
            + "APPLICATION_RELEASE_REVISION"
	        + ", "
	        + "STORE_NAME"
	        + ", "
	        + "STORE_REVISION_NUMBER"
            + ")"
            + "VALUES(?, ?, ?, ?, ?, ?)";


    /**
     * Gives the highest revision of one store within one workspace, read back under the alias
     * MAX_REV.
     */
    private static final String GET_LATEST_REVISION_FOR_SERVICE = "SELECT MAX("
            + "STORE_REVISION_NUMBER" + ") AS " + "MAX_REV" + " FROM "
            + "CONFIG_DATA" + " WHERE " + "STORE_NAME" + " = ? AND WORKSPACE=?";


    /**
     * DISTINCT makes each revision number appear once, even when a store has several rows at the
     * same revision.
     */
    private static final String GET_ALL_REVISION_FOR_STORE = "SELECT DISTINCT "
            + "STORE_REVISION_NUMBER" + " FROM " + "CONFIG_DATA"
            + " WHERE " + "STORE_NAME" + " = ? AND WORKSPACE=?";


    /**
     * Gives every store row recorded under one release revision of this application.
     */
    private static final String GET_REVISION_DATA = "SELECT * FROM " + "RELEASE_DATA"
            + " WHERE " + "APPLICATION_NAME" + "=?" + " AND "
            + "APPLICATION_RELEASE_REVISION" + "=?";

    /**
     * Gives the highest release revision recorded for the application, read back under the alias
     * MAX_REV.
     */
    private static final String GET_LATEST_REVISION_NUMBER_FOR_RELEASE = "SELECT MAX("
            + "APPLICATION_RELEASE_REVISION"
            + ") AS "
            + "MAX_REV"
            + " from "
            + "RELEASE_DATA"
            + " where "
            + "APPLICATION_NAME"
            + " = ?";


    // cache frequently used values
    private String applicationName = null;


    /**
     * Default constructor
     */
    public ConfigReleaseServiceImpl()
    {
        // Read once at construction. Every query and insert in this class uses it, so an instance
        // stays bound to the application that was current when it was built.
        applicationName = Instance.getInstance().getApplication().getRawName();

    }


    /**
     * Constructor the Instance uses when it deploys the service for an application; the
     * Instance is not yet current then, so the application comes as the argument.
     */
    public ConfigReleaseServiceImpl(Application application)
    {
        applicationName = application.getRawName();
    }


    private List<Integer> getAllRevisionForStore(String storeName, String workspace) throws SQLException
    {
        List<Integer> rv = new ArrayList<Integer>();
        // Bindings are positional: the store name must be added before the workspace.
        SQLBindings sqlHandler = new SQLBindings(GET_ALL_REVISION_FOR_STORE);
        sqlHandler.addBinding(storeName, BindingType.STRING);
        sqlHandler.addBinding(workspace, BindingType.STRING);
        List<Map<String, Object>> queryResults = sqlHandler.getQueryResults();
        if (queryResults != null)
        {
            for (Iterator<Map<String, Object>> iterator = queryResults.iterator(); iterator
                    .hasNext();)
            {
                Map<String, Object> next = iterator.next();
                // The key must match the selected column name. The value is cast to Integer, so
                // the driver must return that type for this column.
                Integer theint = (Integer) next.get("STORE_REVISION_NUMBER");
                rv.add(theint);
            }
        }
        return rv;
    }


    /**
     * Returns the highest revision number of the store in the workspace.
     */
    private int latestStoreRevisionNumber(String storeName, String workspace) throws SQLException
    {
        int rv = 0;

        // query the highest revision number of the store in the workspace
        SQLBindings sqlHandler = new SQLBindings(GET_LATEST_REVISION_FOR_SERVICE);
        sqlHandler.addBinding(storeName, BindingType.STRING);
        sqlHandler.addBinding(workspace, BindingType.STRING);
        Map<String, Object> singleResult = sqlHandler.getSingleResult();

        // a store with no rows in the workspace has no maximum: it stays at 0
        Integer maxRev = (Integer) singleResult.get("MAX_REV");
        if (maxRev != null)
            rv = maxRev;

        return rv;
    }


    /**
     * Creates a new release made of the latest revision of each of the given stores in
     * the current workspace.
     * 
     * @param storeList The list of store names that are in the release. May be
     *            <code>null</code> or empty, in which case no release is created.
     * @return The new release revision number, or 0 if no release was created
     */
    @Override
    protected int _releaseWorkspace(List<String> storeList) throws Exception
    {
        int newRevision = 0;

        Map<String, Integer> serviceReleaseMap = new HashMap<String, Integer>();

        // The workspace is read on each call rather than cached like the application name, so it
        // follows the current workspace info.
        String workspace = Instance.getInstance().getApplication().getWorkspaceInfo().getWorkspace();

        // if there are no stores in the workspace, just return
        if (storeList == null || storeList.isEmpty())
        {
            return newRevision;
        }

        // loop through the workspace and get the highest revision number for each store
        for (Iterator<String> iterator = storeList.iterator(); iterator.hasNext();)
        {
            String nextStore = iterator.next();
            int stroreRev = latestStoreRevisionNumber(nextStore, workspace);
            // A store named twice in the list is queried twice, but the map keeps one entry, so it
            // is recorded once in the release.
            serviceReleaseMap.put(nextStore, stroreRev);
        }

        // create the new release
        newRevision = _createRelease(serviceReleaseMap);

        return newRevision;
    }


    /**
     * Creates a new release revision and records the given stores with their revision
     * numbers under it.
     * 
     * @param serviceReleaseMap Mapping of store names to their respective revision
     *            numbers included in the new release. May be <code>null</code> or
     *            empty, in which case no release is created.
     * @return The new release revision number, or 0 if no release was created
     */
    @Override
    protected int _createRelease(Map<String, Integer> serviceReleaseMap)
            throws ConfigReleaseServiceException, RevisionException, SQLException
    {
        int newRevision = 0;

        if ((serviceReleaseMap != null) && (!serviceReleaseMap.isEmpty()))
        {
            // create new revisions in the versioning system
            RevisionManager manager = RevisionManagerFactory.getManager();
            // The revision is created first so its number can be written into every row. All rows
            // of one release share this number.
            newRevision = manager.createRevision("CREATING RELEASE REVISION");

            // save the data
            for (Iterator<String> iterator = serviceReleaseMap.keySet().iterator(); iterator
                    .hasNext();)
            {
                String storeName = iterator.next();
                Integer storeRevisionNumber = serviceReleaseMap.get(storeName);

                SQLBindings sqlHandler = new SQLBindings(INSERT_SQL);

                // A new Date is taken for each store. It is bound to both DATE_ADDED and
                // DATE_MODIFIED, so a fresh row has equal added and modified times.
                Date now = new Date();
                sqlHandler.addBinding(now, BindingType.TIMESTAMP);
                sqlHandler.addBinding(now, BindingType.TIMESTAMP);
                sqlHandler.addBinding(applicationName, BindingType.STRING);
                sqlHandler.addBinding(newRevision, BindingType.INTEGER);
                sqlHandler.addBinding(storeName, BindingType.STRING);
                sqlHandler.addBinding(storeRevisionNumber, BindingType.INTEGER);
                sqlHandler.executeUpdate();
            }
        }

        return newRevision;
    }


    /**
     * Produces the release data for the latest release of the application
     * 
     * @return The latest release, or <code>null</code> if no data is found.
     */
    @Override
    protected ConfigRelease _getLatestRelease() throws Exception
    {
        SQLBindings sqlHandler = new SQLBindings(GET_LATEST_REVISION_NUMBER_FOR_RELEASE);
        sqlHandler.addBinding(applicationName, BindingType.STRING);
        Map<String, Object> singleResult = sqlHandler.getSingleResult();
        // If no row comes back, revision 1 is looked up instead. The result is still null if that
        // revision has no data.
        Integer rev = 1;
        if (singleResult != null)
        {
            rev = (Integer) singleResult.get("MAX_REV");
        }
        return rev == null ? null : _getReleaseForRevision(rev);
    }


    /**
     * Produces the release data for the given release
     * 
     * @param release The release in question
     * @return The release, or <code>null</code> if no data is found.
     */
    @Override
    protected ConfigRelease _getReleaseForRevision(int release) throws Exception
    {
        ConfigRelease rv = null;
        SQLBindings sqlHandler = new SQLBindings(GET_REVISION_DATA);
        sqlHandler.addBinding(applicationName, BindingType.STRING);
        sqlHandler.addBinding(release, BindingType.INTEGER);
        List<Map<String, Object>> queryResults = sqlHandler.getQueryResults();
        // A null result and an empty result are handled the same way: both return null.
        if (queryResults != null && !queryResults.isEmpty()) {
            rv = new ConfigReleaseImpl();
            rv.setApplicationName(applicationName);
            rv.setApplicationReleaseRevision(release);
            Timestamp releaseDate = null;
            for (Iterator<Map<String, Object>> iterator = queryResults.iterator(); iterator
                    .hasNext(); ) {
                Map<String, Object> next = iterator.next();
                // Each row overwrites the date, so the release keeps the DATE_ADDED of the last
                // row iterated. Rows of one release may differ slightly, since each insert took
                // its own time.
                releaseDate = (Timestamp) next.get("DATE_ADDED");
                ConfigStoreRelease csr = new ConfigStoreReleaseImpl();
                csr.setStoreName((String) next.get("STORE_NAME"));
                csr.setStoreRevisionNumber((Integer) next.get("STORE_REVISION_NUMBER"));
                rv.addToStoreReleases(csr);
            }
            if (releaseDate != null) {
                rv.setReleaseDate(releaseDate);
            }

        }
        return rv;
    }

    /**
     * Retrieves all revision numbers associated with the given store in the given
     * workspace.
     * 
     * @param storeName The name of the store to check
     * @param workspace The workspace to check
     * @return Never <code>null</code>, empty if none found.
     */
    @Override
    protected List<Integer> _getRevisionNumbersForStore(String storeName, String workspace) throws Exception
    {
        List<Integer> rv = null;

        // The helper always returns a list, empty when no rows match.
        rv = getAllRevisionForStore(storeName, workspace);

        return rv;
    }
}
