/*
 * Commits a new component through the revisioned service and checks that it reads back and has a
 * non-empty history. It also sends an XML request naming ComponentClientService.getComponent to
 * IQRequestProcessor and expects the key in the reply. The finally block deletes the component
 * with its own commit message, so the component does not stay in the workspace.
 */
package com.renrevia.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.impl.ComponentImpl;
import com.renrevia.component.services.RevisionedComponentService;
import com.renrevia.connector.IQRequestProcessor;
import com.renrevia.infra.ArchExecution;
import com.renrevia.search.impl.RequestInfoImpl;
import org.junit.Test;

/**
 * Revisioned component editing on the sample application's Subversion workspace, and its remote
 * facade ComponentClientService called through processRequest.
 */
public class RevisionedComponentServiceTest {

	static RevisionedComponentService service() throws Exception {
		return (RevisionedComponentService) ArchExecution.assureContext().getApplication().locate("RevisionedComponentService");
	}

	@Test
	public void commitHistoryAndRemoteFacade() throws Exception {
		String key = "rev" + System.nanoTime();
		Component component = new ComponentImpl();
		component.setReferenceKey(key);
		service().saveAndCommitComponent(component, true, "add " + key);
		try {
			assertEquals(key, service().getComponent(key).getReferenceKey());
			// The history is looked up with the component read back from the service, not with the
			// local object that was saved.
			assertFalse(service().getComponentHistory(service().getComponent(key)).isEmpty());
			// A default RequestInfoImpl serialized to XML serves as the request info; the key is
			// the request's only parameter, a String.
			String response = new IQRequestProcessor().processRequest(new RequestInfoImpl().toXml(),
					"<request><methodClass>ComponentClientService</methodClass><requestMethod>getComponent</requestMethod>"
							+ "<responseType>xml</responseType><methodParams><param paramClass=\"java.lang.String\" format=\"xml\"><string>"
							+ key + "</string></param></methodParams></request>");
			// The whole response is the assertion message, so a failure shows the full reply when
			// the CDATA-wrapped referenceKey is missing.
			assertTrue(response, response.contains("<referenceKey><![CDATA[" + key + "]]></referenceKey>"));
		} finally {
			service().deleteAndCommitComponent(key, "remove " + key);
		}
	}
}
