/*
 * Exercises the component service located from the sample application, then the path that
 * publishes its components to the database. The CRUD test saves an action, then a component that
 * lists it, and checks the lookups and the reverse dependency. It deletes both in a finally block
 * and then expects both lookups to return null. The publish test writes the service's components
 * to the default store and reads two of them back through a store built for the current workspace
 * and revision. It then deletes the CONFIG_DATA rows matching those two values and the store name.
 */
package com.renrevia.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.impl.ActionImpl;
import com.renrevia.component.ito.impl.ComponentImpl;
import com.renrevia.component.services.ComponentService;
import com.renrevia.component.services.ComponentStore;
import com.renrevia.component.services.impl.DBComponentStoreImpl;
import com.renrevia.component.services.impl.PublishToDBComponentStore;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.db.BindingType;
import com.renrevia.infra.db.SQLBindings;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.revision.RevisionManagerFactory;
import java.util.List;
import org.junit.Test;

/**
 * Component CRUD and dependency lists through the ComponentService the sample application deploys,
 * and publishing its components to the database (table CONFIG_DATA).
 */
public class ComponentServiceTest {

	/**
	 * Both tests share this helper; each call locates the service again from the application of
	 * the context that assureContext returns.
	 */
	static ComponentService service() throws Exception {
		return (ComponentService) ArchExecution.assureContext().getApplication().locate("ComponentService");
	}

	@Test
	public void componentCrudAndDependencies() throws Exception {
		ComponentService cs = service();
		// The nanoTime suffix gives every run its own keys, so rows left behind by an earlier
		// failed run cannot clash with this one.
		String key = "crud" + System.nanoTime();
		Action action = new ActionImpl();
		action.setReferenceKey(key + "Action");
		cs.saveAction(action);
		Component component = new ComponentImpl();
		component.setReferenceKey(key);
		component.addToActions(action);
		cs.saveComponent(component);
		try {
			assertEquals(action.getGuid(), cs.getAction(key + "Action").getGuid());
			// The fresh action is referenced only by the component saved above, so that component
			// is expected as the first entry in the dependency list.
			List<DependencyITO> deps = cs.getActionReferencedFromObjects(action);
			assertEquals(key, ((Component) deps.get(0).getReferencedObject()).getReferenceKey());
			assertEquals(1, cs.getComponent(key).getActions().size());
		} finally {
			// This runs whether or not the assertions passed; the component is deleted before the
			// action it lists, the reverse of the save order.
			cs.deleteComponent(key);
			cs.deleteAction(key + "Action");
		}
		// These checks run after the cleanup, so a null result here shows that the delete calls
		// really removed both entries.
		assertNull(cs.getComponent(key));
		assertNull(cs.getAction(key + "Action"));
	}

	@Test
	public void publishesComponentsToTheDatabase() throws Exception {
		new PublishToDBComponentStore().publishToDefaultStore(service());
		// The revision and the workspace are read once, so the store read below and the cleanup
		// delete use the same values.
		int revision = RevisionManagerFactory.getManager().getRevision();
		String workspace = ArchExecution.context().getApplication().getWorkspaceInfo().getWorkspace();
		try {
			ComponentStore db = new DBComponentStoreImpl(workspace, revision);
			assertEquals("INFRABundle", db.getComponent("LoginComponent").getResources().get(0).getBundleName());
			assertEquals("WEB-INF/views/samplePage.jsp", db.getComponentPage("SamplePage").getPageView());
		} finally {
			// The bindings are added in placeholder order: workspace, store name, then revision as
			// an INTEGER; the delete runs even when an assertion fails.
			SQLBindings delete = new SQLBindings("DELETE FROM CONFIG_DATA WHERE WORKSPACE = ? AND STORE_NAME = ? AND STORE_REVISION_NUMBER = ?");
			delete.addBinding(workspace, BindingType.STRING);
			delete.addBinding("ComponentStore", BindingType.STRING);
			delete.addBinding(revision, BindingType.INTEGER);
			delete.executeUpdate();
		}
	}
}
