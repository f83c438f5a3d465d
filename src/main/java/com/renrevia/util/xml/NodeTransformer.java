package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.IOUtils;

import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * A <code>NodeTransformer</code> is an utility class used to transform 
 * an XML file to any text-based format (e.g. HTML, XML), using the XSLT
 * transformation language. A <code>NodeTransformer</code> object given
 * a XSLT template, given to the constructor, is then used to transform
 * an XML file into the desired format.
 *  
 * The following example illustrates how to use the class:
 *
 * <pre>
 * private void transformXMLInput(Map parameters) 
 * throws NodeTransformerException {
 *  try {
 *   BufferedReader in = new BufferedReader(new FileReader(&quot;xslt/agent_ns_agent_enter_canned.xsl&quot;));
 *   NodeTransformer nts = new NodeTransformer(in);
 *  
 *   BufferedReader sin = new BufferedReader(new FileReader(&quot;agent_ns_agent_enter_canned.xml&quot;));
 *   FileWriter out = new FileWriter(&quot;output.html&quot;);
 *  
 *   nts.transform(sin, parameters, out);
 *  } catch(FileNotFoundException fnfe) {
 *   // TODO:
 *  }
 * }
 * </pre>
 */
@CodeRevision("$Id: NodeTransformer.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class NodeTransformer {
	/**
	 * The compiled stylesheet is reused. Each transform creates its own Transformer, so calls
	 * never share Transformer state.
	 */
	private Templates templates;

	/**
	 * Create an NodeTransformer.
	 * @param templateInputStream The InputStream that contains the Node XSL template.
	 */
	public NodeTransformer(InputStream templateInputStream)
	throws NodeTransformerException
	{
		// The stream is read during construction and is not closed here; the caller owns it.
		try {
			templates = TransformerFactory.newInstance().newTemplates(new StreamSource(templateInputStream));
		} catch (TransformerConfigurationException tce) {
			// Stylesheet compile errors surface as NodeTransformerException.
			throw new NodeTransformerException(tce);
		}
	}

	/**
	 * Create an NodeTransformer.
	 * @param templateReader The Reader that contains the Node XSL template.
	 */
	public NodeTransformer(Reader templateReader)
	throws NodeTransformerException
	{
		try {
			templates = TransformerFactory.newInstance()
			.newTemplates(new StreamSource(templateReader));
		} catch (TransformerConfigurationException tce) {
			throw new NodeTransformerException(tce);
		}
	}

	/**
	 * Transform with a <code>InputStream</code>.
	 * 
	 * @param input Stream with the format the template is expecting.
	 */
	public void transform(InputStream input, Map params, Writer writer)
	throws NodeTransformerException {
		try {
			Transformer transformer = templates.newTransformer();
			
			// Add any parameters that might have been passed
			Iterator it = params.entrySet().iterator();
			while(it.hasNext()) {
				Map.Entry e = (Map.Entry)it.next();
				transformer.setParameter((String)e.getKey(), e.getValue());
			}
			
			// The writer is neither flushed nor closed here; the caller must do both.
			transformer.transform(new StreamSource(input), new StreamResult(writer));
		} catch (TransformerException te) {
			throw new NodeTransformerException(te);
		}
	}

  /**
   * Transform with a <code>Reader</code>.
   * 
   * @param reader The xml data to run through the xsl transform.
   * @param params The parameter values for the xsl transform.
   * @param writer The writer to collect the xsl transformed output.
   */
	public void transform(Reader reader, Map params, Writer writer) throws NodeTransformerException {
		try {
			Transformer transformer = templates.newTransformer();

			// Add any parameters that might have been passed
			Iterator it = params.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				transformer.setParameter((String) e.getKey(), e.getValue());
			}

			// The reader and writer stay open; closing them is up to the caller.
			transformer.transform(new StreamSource(reader), new StreamResult(writer));
		} catch (TransformerException te) {
			throw new NodeTransformerException(te);
		}
	}
	
	/**
	 * Test the class with a Stream input.
	 */
	public static void main(String[] args) {
		if(args.length != 3) {
			System.err.println("Usage NodeTransformer xsl-template input-file output-file");
			return;
		}
		NodeTransformer nt = null;
		FileInputStream ft = null;
		FileInputStream fis = null;
		FileWriter fw = null;
		try {
			// For Stream input
			ft = new FileInputStream(new File(args[0]));
			// Arguments are: stylesheet, input XML, output file.
			nt = new NodeTransformer(ft);
			fis = new FileInputStream(new File(args[1]));
			fw = new FileWriter(new File(args[2]));
			// No stylesheet parameters are passed.
			HashMap map = new HashMap();
			nt.transform(fis, map, fw);
			fw.close();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		finally {
			IOUtils.closeQuietly(ft);
			IOUtils.closeQuietly(fis);
			IOUtils.closeQuietly(fw);
		}
	}
}
