/*
 * Gives client code static access to the RevisionedComponentService registered in the current
 * ArchExecution context, so callers never hold a reference to it. Every method looks the service
 * up by the name "RevisionedComponentService" on each call and throws IllegalArgumentException
 * when the lookup yields null. Otherwise it forwards its arguments unchanged and returns the
 * service's result as is. Methods come in matching groups for Action, Component, Bundle and
 * ComponentPage objects, followed by workspace-level calls. No state is kept between calls, and
 * the helpers impose no order on them: any lock, commit or unlock sequencing is left to the
 * service.
 */
package com.renrevia.component.services.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.services.RevisionedComponentService;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/**
 * Static helper methods that delegate to the {@link RevisionedComponentService}.
 */
@CodeRevision(value = "$Id: $")
public abstract class AbstractComponentClientServiceHelper {

    /**
     * Fetches an Action by reference key. The service is looked up on every call and never cached
     * here, so a service registered in the context after this class is loaded is still found, and
     * every call pays for one lookup.
     */
    public static Action getAction(String refKey) throws Exception {
        Action resultObject = null;
        // The cast runs before the null check. A null lookup result casts without error and is
        // caught just below, but an object of another type registered under this name fails here
        // with ClassCastException instead. The name string must match the registration exactly and
        // is repeated in each method, so renaming the registration means changing every copy.
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        // The guard runs before refKey is touched. With no service registered, getAction(null) and
        // getAction("x") both fail the same way, with the initialization message, and say nothing
        // about the argument.
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        // The result goes back unmodified. The null set two lines above is either overwritten here
        // or bypassed by the throw, so a null returned by this method can only have come from the
        // service itself.
        resultObject = service.getAction(refKey);
        return resultObject;
    }

    /**
     * Follows the same lookup-and-delegate path as getAction, but is keyed by guid. The helper
     * does no conversion between guid and reference key, so callers must pick the method that
     * matches the key they hold.
     */
    public static Action getActionByGuid(String guid) throws Exception {
        Action resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getActionByGuid(guid);
        return resultObject;
    }
    
    /**
     * The guid list is passed as the same reference, so the service sees the caller's list, and an
     * empty or null list reaches it unchecked. The false default is only a placeholder that the
     * throw or the assignment below always replaces, so the returned boolean is purely the
     * service's answer.
     */
    public static boolean reloadActionByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.reloadActionByGuids(guids);
        return resultObject;
    }
    
    /**
     * This save returns nothing. Failure shows up only as the IllegalArgumentException from the
     * guard or as an exception thrown by the service, and both propagate through the throws
     * Exception clause.
     */
    public static void saveAction( Action val) throws Exception {
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.saveAction(val);
    }

    /**
     * Delete takes the reference key, not the object. The boolean comes straight from the service,
     * and this helper gives no meaning of its own to true or false.
     */
    public static boolean deleteAction( String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.deleteAction(referenceKey);
        return resultObject;
    }
    
    /**
     * History is requested with the whole Action object, not its key. The list of VCLogEntry is
     * returned as the instance the service produced, with no copying or sorting in this helper.
     */
    public static List<VCLogEntry> getActionHistory(Action val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getActionHistory(val);
        return resultObject;
    }
    
    /**
     * Returns the service's list of Action reference keys untouched. An empty list and a null
     * result are not told apart or normalized here, so callers that iterate should handle both.
     */
    public static List<String> getAllActionRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllActionRefKeys();
        return resultObject;
    }
    
    /**
     * Works like getAllActionRefKeys but returns full Action objects. Any filtering, ordering or
     * loading cost belongs to the service, since this method only forwards the call.
     */
    public static List<Action> getAllActionObjects() throws Exception {
        List<Action> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllActionObjects();
        return resultObject;
    }
    
    /**
     * This method and the next differ only in which dependency query they send to the service. The
     * helper neither merges nor filters the two lists, so a caller needing both makes two calls,
     * each with its own service lookup.
     */
    public static List<DependencyITO> getActionReferencedFromObjects(Action val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getActionReferencedFromObjects(val);
        return resultObject;
    }
    
    /**
     * Returns the service's DependencyITO list for the opposite query of the method above,
     * unchanged. A null val is forwarded without any check.
     */
    public static List<DependencyITO> getActionReferencesToObjects(Action val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getActionReferencesToObjects(val);
        return resultObject;
    }
    
    /**
     * Combines the fetch with a lock request in one service call. This helper records nothing
     * about the lock. A later unlockAction or saveAndCommitAction reaches the service through its
     * own independent lookup, so the lock exists only in the service.
     */
    public static Action getAndLockAction(String refKey) throws Exception {
        Action resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAndLockAction(refKey);
        return resultObject;
    }
    
    /**
     * clearLock and userMessage are forwarded exactly. For example, saveAndCommitAction(a, true,
     * "fix label") reaches the service as saveAndCommitAction(a, true, "fix label"). The returned
     * Action is whatever the service returns, and nothing here requires it to be the same instance
     * as ito.
     */
    public static Action saveAndCommitAction( Action ito, boolean clearLock, String userMessage) throws Exception {
        Action resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.saveAndCommitAction(ito,clearLock,userMessage);
        return resultObject;
    }

    /**
     * Deletes by reference key and passes the commit message along. If the guard throws, the
     * service never sees the request, so a missing service cannot leave a partial delete behind
     * from this method.
     */
    public static boolean deleteAndCommitAction( String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.deleteAndCommitAction(refKey, userMessage);
        return resultObject;
    }
    
    /**
     * Releases a lock by reference key. The method returns nothing, so whether a lock was actually
     * held is not reported through this helper.
     */
    public static void unlockAction(String refKey) throws Exception {
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.unlockAction(refKey);
    }
    
    /**
     * Returns the service's VCStatus for one reference key, unchanged. An unknown key is handed to
     * the service, which decides whether to return null or throw.
     */
    public static VCStatus getActionStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getActionStatus(refKey);
        return resultObject;
    }
    
    /**
     * Returns the service's list of statuses for every Action, unchanged. There is no caching
     * here, so two calls in a row each go to the service.
     */
    public static List<VCStatus> getAllActionStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllActionStatuses();
        return resultObject;
    }
    
    /**
     * The revision is a long passed on with no range check. A revision of 0, a negative number or
     * Long.MAX_VALUE reaches the service exactly as given, and any rejection must come from there.
     * clearLock and userMessage are forwarded as in saveAndCommitAction.
     */
    public static Action revertAndCommitActionToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        Action resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.revertAndCommitActionToRevision(refKey,revision,clearLock,userMessage);
        return resultObject;
    }
    
    /**
     * Works like the committing revert above but takes no commit message or lock flag. The Action
     * the service returns is passed back unchanged.
     */
    public static Action revertActionToRevision(String refKey, long revision) throws Exception {
        Action resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.revertActionToRevision(refKey, revision);
        return resultObject;
    }
    
    /**
     * newRefKey is not compared against existing keys here. A duplicate or empty key is passed to
     * the service as is, and the service alone decides what happens.
     */
    public static Action copyAndSaveAction(Action ito, String newRefKey) throws Exception {
        Action resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.copyAndSaveAction(ito, newRefKey);
        return resultObject;
    }
    
    /**
     * Adds a commit message to the copy. The source ito and newRefKey reach the service unchanged,
     * in the same argument order as in copyAndSaveAction.
     */
    public static Action copyAndCommitAction(Action ito, String newRefKey, String userMessage) throws Exception {
        Action resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.copyAndCommitAction(ito, newRefKey, userMessage);
        return resultObject;
    }
    
    /**
     * Opens the Component group, which mirrors the Action methods above one for one. Only the item
     * type and the service method names change, so a change to one group's behaviour usually has
     * to be repeated in the other three.
     */
    public static Component getComponent(String refKey) throws Exception {
        Component resultObject = null;
        // The context and application are resolved again here rather than reused from an earlier
        // call. If a caller runs under a different context between two helper calls, the two calls
        // can reach different services.
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        // Returns the Component for the reference key exactly as the service produced it. The null
        // initializer above can never leak out.
        resultObject = service.getComponent(refKey);
        return resultObject;
    }

    /**
     * Guid-based lookup for Component. The guid string goes to the service without trimming or
     * format checks.
     */
    public static Component getComponentByGuid(String guid) throws Exception {
        Component resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getComponentByGuid(guid);
        return resultObject;
    }
    
    /**
     * Reloads Components by guid list. The caller's list is passed by reference, and the boolean
     * is taken straight from the service.
     */
    public static boolean reloadComponentByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.reloadComponentByGuids(guids);
        return resultObject;
    }
    
    /**
     * Saves a Component. The method is void, so success is simply the absence of an exception,
     * whether from the guard or from the service.
     */
    public static void saveComponent( Component val) throws Exception {
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.saveComponent(val);
    }

    /**
     * The parameter is named referenceKey here and refKey elsewhere, but it is handled the same
     * way: passed through unchanged.
     */
    public static boolean deleteComponent( String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.deleteComponent(referenceKey);
        return resultObject;
    }
    
    /**
     * Returns the Component's VCLogEntry history exactly as the service gives it. The whole
     * object, not a key, is sent.
     */
    public static List<VCLogEntry> getComponentHistory(Component val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getComponentHistory(val);
        return resultObject;
    }
    
    /**
     * Returns the service's list of Component reference keys. An empty list or a null result is
     * passed back as is.
     */
    public static List<String> getAllComponentRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllComponentRefKeys();
        return resultObject;
    }
    
    /**
     * Returns all Component objects from the service without copying, sorting or filtering.
     */
    public static List<Component> getAllComponentObjects() throws Exception {
        List<Component> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllComponentObjects();
        return resultObject;
    }
    
    /**
     * Component counterpart of getActionReferencedFromObjects. It makes one lookup and one service
     * call, and the list comes back unchanged.
     */
    public static List<DependencyITO> getComponentReferencedFromObjects(Component val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getComponentReferencedFromObjects(val);
        return resultObject;
    }
    
    /**
     * Component counterpart of getActionReferencesToObjects. The val argument reaches the service
     * even when it is null.
     */
    public static List<DependencyITO> getComponentReferencesToObjects(Component val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getComponentReferencesToObjects(val);
        return resultObject;
    }
    
    /**
     * If the guard throws, the service is never called, so no lock can have been requested. A
     * caller catching IllegalArgumentException here has nothing to unlock.
     */
    public static Component getAndLockComponent(String refKey) throws Exception {
        Component resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAndLockComponent(refKey);
        return resultObject;
    }
    
    /**
     * Commits a Component with the caller's clearLock flag and message, passed on unchanged. The
     * result is the service's returned Component.
     */
    public static Component saveAndCommitComponent( Component ito, boolean clearLock, String userMessage) throws Exception {
        Component resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.saveAndCommitComponent(ito,clearLock,userMessage);
        return resultObject;
    }

    /**
     * Deletes and commits a Component by reference key. The boolean result is the service's own
     * answer.
     */
    public static boolean deleteAndCommitComponent( String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.deleteAndCommitComponent(refKey, userMessage);
        return resultObject;
    }
    
    /**
     * Unlocks a Component by reference key. Nothing is returned, and any failure comes back as an
     * exception.
     */
    public static void unlockComponent(String refKey) throws Exception {
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.unlockComponent(refKey);
    }
    
    /**
     * Returns the VCStatus for one Component key, unchanged.
     */
    public static VCStatus getComponentStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getComponentStatus(refKey);
        return resultObject;
    }
    
    /**
     * Returns the statuses of all Components in one service call, with no caching here.
     */
    public static List<VCStatus> getAllComponentStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllComponentStatuses();
        return resultObject;
    }
    
    /**
     * Reverts a Component and commits it. All four arguments, including the long revision, reach
     * the service unchanged and in the same order.
     */
    public static Component revertAndCommitComponentToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        Component resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.revertAndCommitComponentToRevision(refKey,revision,clearLock,userMessage);
        return resultObject;
    }
    
    /**
     * Reverts a Component without committing it. The revision is not validated here; for example,
     * -1 reaches the service as -1.
     */
    public static Component revertComponentToRevision(String refKey, long revision) throws Exception {
        Component resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.revertComponentToRevision(refKey, revision);
        return resultObject;
    }
    
    /**
     * Copies a Component under newRefKey. Duplicate or empty keys are not checked by this helper.
     */
    public static Component copyAndSaveComponent(Component ito, String newRefKey) throws Exception {
        Component resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.copyAndSaveComponent(ito, newRefKey);
        return resultObject;
    }
    
    /**
     * Copies a Component and commits it with userMessage. The service's returned Component is
     * passed back unchanged.
     */
    public static Component copyAndCommitComponent(Component ito, String newRefKey, String userMessage) throws Exception {
        Component resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.copyAndCommitComponent(ito, newRefKey, userMessage);
        return resultObject;
    }
    
    /**
     * Opens the Bundle group, which uses the same lookup, guard and delegate pattern. Only the
     * Bundle type and the Bundle-specific service methods differ.
     */
    public static Bundle getBundle(String refKey) throws Exception {
        Bundle resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        // A Bundle that the service cannot find comes back as whatever the service returns. This
        // helper substitutes nothing.
        resultObject = service.getBundle(refKey);
        return resultObject;
    }

    /**
     * Looks up a Bundle by guid. The guid string goes to the service untouched.
     */
    public static Bundle getBundleByGuid(String guid) throws Exception {
        Bundle resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getBundleByGuid(guid);
        return resultObject;
    }
    
    /**
     * Reloads Bundles by guid list. The list reference is passed through, and the boolean comes
     * from the service.
     */
    public static boolean reloadBundleByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.reloadBundleByGuids(guids);
        return resultObject;
    }
    
    /**
     * Saves a Bundle. The method is void, so it reports nothing beyond any exception that
     * propagates.
     */
    public static void saveBundle( Bundle val) throws Exception {
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.saveBundle(val);
    }

    /**
     * Deletes a Bundle by reference key. The boolean is the service's answer, unchanged.
     */
    public static boolean deleteBundle( String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.deleteBundle(referenceKey);
        return resultObject;
    }
    
    /**
     * Returns a Bundle's history as VCLogEntry items, exactly as the service returns them.
     */
    public static List<VCLogEntry> getBundleHistory(Bundle val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getBundleHistory(val);
        return resultObject;
    }
    
    /**
     * Returns every Bundle reference key known to the service. The list is neither copied nor
     * sorted here.
     */
    public static List<String> getAllBundleRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllBundleRefKeys();
        return resultObject;
    }
    
    /**
     * Returns all Bundle objects from the service, unchanged.
     */
    public static List<Bundle> getAllBundleObjects() throws Exception {
        List<Bundle> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllBundleObjects();
        return resultObject;
    }
    
    /**
     * Bundle counterpart of the ReferencedFrom queries. The DependencyITO list comes back
     * unchanged.
     */
    public static List<DependencyITO> getBundleReferencedFromObjects(Bundle val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getBundleReferencedFromObjects(val);
        return resultObject;
    }
    
    /**
     * Bundle counterpart of the ReferencesTo queries. The two directions are never combined in
     * this class.
     */
    public static List<DependencyITO> getBundleReferencesToObjects(Bundle val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getBundleReferencesToObjects(val);
        return resultObject;
    }
    
    /**
     * Requests a Bundle together with a lock through a single service call. This helper keeps no
     * memory of the lock.
     */
    public static Bundle getAndLockBundle(String refKey) throws Exception {
        Bundle resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAndLockBundle(refKey);
        return resultObject;
    }
    
    /**
     * Commits a Bundle, forwarding clearLock and userMessage unchanged, and returns the service's
     * Bundle.
     */
    public static Bundle saveAndCommitBundle( Bundle ito, boolean clearLock, String userMessage) throws Exception {
        Bundle resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.saveAndCommitBundle(ito,clearLock,userMessage);
        return resultObject;
    }

    /**
     * Deletes and commits a Bundle by reference key and message. The boolean comes from the
     * service.
     */
    public static boolean deleteAndCommitBundle( String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.deleteAndCommitBundle(refKey, userMessage);
        return resultObject;
    }
    
    /**
     * Unlocks a Bundle. Nothing is returned, and failures surface only as exceptions.
     */
    public static void unlockBundle(String refKey) throws Exception {
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.unlockBundle(refKey);
    }
    
    /**
     * Returns the VCStatus for a single Bundle key.
     */
    public static VCStatus getBundleStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getBundleStatus(refKey);
        return resultObject;
    }
    
    /**
     * Returns the statuses of all Bundles, fetched fresh on every call.
     */
    public static List<VCStatus> getAllBundleStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllBundleStatuses();
        return resultObject;
    }
    
    /**
     * Reverts and commits a Bundle. The long revision and the other arguments go to the service in
     * the order received.
     */
    public static Bundle revertAndCommitBundleToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        Bundle resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.revertAndCommitBundleToRevision(refKey,revision,clearLock,userMessage);
        return resultObject;
    }
    
    /**
     * Reverts a Bundle without a commit message or lock flag. The revision is passed on unchecked.
     */
    public static Bundle revertBundleToRevision(String refKey, long revision) throws Exception {
        Bundle resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.revertBundleToRevision(refKey, revision);
        return resultObject;
    }
    
    /**
     * Copies a Bundle under newRefKey. The key is neither checked nor normalized here.
     */
    public static Bundle copyAndSaveBundle(Bundle ito, String newRefKey) throws Exception {
        Bundle resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.copyAndSaveBundle(ito, newRefKey);
        return resultObject;
    }
    
    /**
     * Copies a Bundle and commits it with userMessage, then returns the service's result.
     */
    public static Bundle copyAndCommitBundle(Bundle ito, String newRefKey, String userMessage) throws Exception {
        Bundle resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.copyAndCommitBundle(ito, newRefKey, userMessage);
        return resultObject;
    }
    /**
     * Opens the ComponentPage group, which follows the same per-method pattern as the other three
     * groups.
     */
    public static ComponentPage getComponentPage(String refKey) throws Exception {
        ComponentPage resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        // Returns the ComponentPage for the reference key exactly as the service gave it.
        resultObject = service.getComponentPage(refKey);
        return resultObject;
    }

    /**
     * Looks up a ComponentPage by guid. There is no fallback to the reference key if the guid
     * lookup returns null.
     */
    public static ComponentPage getComponentPageByGuid(String guid) throws Exception {
        ComponentPage resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getComponentPageByGuid(guid);
        return resultObject;
    }
    
    /**
     * Reloads ComponentPages by guid list. The caller's list and the service's boolean both pass
     * through untouched.
     */
    public static boolean reloadComponentPageByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.reloadComponentPageByGuids(guids);
        return resultObject;
    }
    
    /**
     * Saves a ComponentPage. The method is void and throws on a missing service before anything is
     * sent.
     */
    public static void saveComponentPage( ComponentPage val) throws Exception {
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.saveComponentPage(val);
    }

    /**
     * Deletes a ComponentPage by reference key, with the boolean taken from the service.
     */
    public static boolean deleteComponentPage( String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.deleteComponentPage(referenceKey);
        return resultObject;
    }
    
    /**
     * Returns a ComponentPage's history exactly as the service produced it.
     */
    public static List<VCLogEntry> getComponentPageHistory(ComponentPage val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getComponentPageHistory(val);
        return resultObject;
    }
    
    /**
     * Returns all ComponentPage reference keys without copying them.
     */
    public static List<String> getAllComponentPageRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllComponentPageRefKeys();
        return resultObject;
    }
    
    /**
     * Returns all ComponentPage objects from the service.
     */
    public static List<ComponentPage> getAllComponentPageObjects() throws Exception {
        List<ComponentPage> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllComponentPageObjects();
        return resultObject;
    }
    
    /**
     * ComponentPage counterpart of the ReferencedFrom dependency query.
     */
    public static List<DependencyITO> getComponentPageReferencedFromObjects(ComponentPage val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getComponentPageReferencedFromObjects(val);
        return resultObject;
    }
    
    /**
     * ComponentPage counterpart of the ReferencesTo dependency query.
     */
    public static List<DependencyITO> getComponentPageReferencesToObjects(ComponentPage val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getComponentPageReferencesToObjects(val);
        return resultObject;
    }
    
    /**
     * Requests a ComponentPage together with a lock. Pairing it with an unlock or commit is up to
     * the caller, since this helper tracks nothing.
     */
    public static ComponentPage getAndLockComponentPage(String refKey) throws Exception {
        ComponentPage resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAndLockComponentPage(refKey);
        return resultObject;
    }
    
    /**
     * Commits a ComponentPage with the caller's clearLock and message, unchanged, and returns the
     * service's ComponentPage.
     */
    public static ComponentPage saveAndCommitComponentPage( ComponentPage ito, boolean clearLock, String userMessage) throws Exception {
        ComponentPage resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.saveAndCommitComponentPage(ito,clearLock,userMessage);
        return resultObject;
    }

    /**
     * Deletes and commits a ComponentPage, returning the service's boolean.
     */
    public static boolean deleteAndCommitComponentPage( String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.deleteAndCommitComponentPage(refKey, userMessage);
        return resultObject;
    }
    
    /**
     * Unlocks a ComponentPage by reference key. Nothing is returned.
     */
    public static void unlockComponentPage(String refKey) throws Exception {
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.unlockComponentPage(refKey);
    }
    
    /**
     * Returns the VCStatus for one ComponentPage key.
     */
    public static VCStatus getComponentPageStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getComponentPageStatus(refKey);
        return resultObject;
    }
    
    /**
     * Returns the statuses of all ComponentPages from a fresh service call.
     */
    public static List<VCStatus> getAllComponentPageStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.getAllComponentPageStatuses();
        return resultObject;
    }
    
    /**
     * Reverts and commits a ComponentPage. All arguments, including the long revision, are
     * forwarded in order.
     */
    public static ComponentPage revertAndCommitComponentPageToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        ComponentPage resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.revertAndCommitComponentPageToRevision(refKey,revision,clearLock,userMessage);
        return resultObject;
    }
    
    /**
     * Reverts a ComponentPage to the given revision without committing. The revision is passed
     * through unchecked.
     */
    public static ComponentPage revertComponentPageToRevision(String refKey, long revision) throws Exception {
        ComponentPage resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.revertComponentPageToRevision(refKey, revision);
        return resultObject;
    }
    
    /**
     * Copies a ComponentPage under newRefKey, with no duplicate check here.
     */
    public static ComponentPage copyAndSaveComponentPage(ComponentPage ito, String newRefKey) throws Exception {
        ComponentPage resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.copyAndSaveComponentPage(ito, newRefKey);
        return resultObject;
    }
    
    /**
     * Copies a ComponentPage and commits it, returning the service's result unchanged.
     */
    public static ComponentPage copyAndCommitComponentPage(ComponentPage ito, String newRefKey, String userMessage) throws Exception {
        ComponentPage resultObject = null;
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        resultObject = service.copyAndCommitComponentPage(ito, newRefKey, userMessage);
        return resultObject;
    }
    
    /**
     * The workspace methods act on no single item. This one forwards only the message string and
     * returns nothing, so any outcome must come back as an exception.
     */
    public static void saveUserWorkspace(String message) throws Exception{
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.saveUserWorkspace(message);
    }
    
    /**
     * Takes no arguments, so the service alone decides what workspace to act on. The only check in
     * this helper is the service guard.
     */
    public static void updateUserWorkspace() throws Exception{
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.updateUserWorkspace();
    }
    
    /**
     * Like updateUserWorkspace, this passes no arguments and reports no result. A missing service
     * throws before any workspace change is requested.
     */
    public static void revertUserWorkspace() throws Exception{
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.revertUserWorkspace();
    }
    
    /**
     * Forwards the message to the service's publishUserWorkspace unchanged. A null or empty
     * message is not checked here.
     */
    public static void publishUserWorkspace(String message) throws Exception{
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.publishUserWorkspace(message);
    }

    /**
     * Differs from publishUserWorkspace only in which service method it calls. This helper does
     * not relate the two, and each call makes its own service lookup.
     */
    public static void publishWorkspace(String message) throws Exception {
        RevisionedComponentService service = (RevisionedComponentService) ArchExecution.context().getApplication().locate("RevisionedComponentService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedComponentService has not been initialized");
        }
        service.publishWorkspace(message);
    }
}
