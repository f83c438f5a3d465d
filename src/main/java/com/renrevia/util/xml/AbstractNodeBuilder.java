package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * Base layer for node processors. This takes care of setup of the parsing, collection of character data for handoff to
 * the parsing context/level and management/cleanup of the parsing.
 */
@CodeRevision("$Id: AbstractNodeBuilder.java 42648 2012-06-18 15:50:10Z dev@corp.example $")
public abstract class AbstractNodeBuilder implements ContentHandler, ErrorHandler {
	/** Id for versioning */
	static {
		new String("$Id: AbstractNodeBuilder.java 42648 2012-06-18 15:50:10Z dev@corp.example $");
	}// static id

	/**
	 * Simple map of Strings used to capture attributes when available
	 */
	protected static class NodeMap extends HashMap {
		/** For Serializable Tracking */
		private static final long serialVersionUID = 8100L;
	}// class NodeMap

	/**
	 * Common accumulator for transferring characters between the common content handler and the node specific event
	 * handlers.
	 */
	private static class Accumulator {
		/**
		 * Constructor
		 */
		Accumulator() {
		}

		/**
		 * Characters skipped over at the beginning. Saved in case data is added and needs to be inserted at the head.
		 */
		private StringBuffer prefixRejected = null;

		/**
		 * Characters skipped over at the end for same reason as above.
		 */
		private StringBuffer suffixRejected = null;

		/**
		 * Data accumulated so far.
		 */
		private StringBuffer buffer = null;

		/**
		 * Flag indicating if internal buffer should be fully trimmed. Initialized to false and reset on every call to
		 * add and every call to reset.
		 */
		private boolean need = false;

		/**
		 * Set to true if any non-whitespace has been added.
		 */
		private boolean hadData = false;

		/**
		 * Get this object cleaned up.
		 */
		void reset() {
			prefixRejected = null;
			suffixRejected = null;
			buffer = null;
			need = false;
			hadData = false;
		}// reset()

		/**
		 * Adds a run of character data, holding back surrounding whitespace until real data arrives.
		 * 
		 * @param chars
		 *            character source
		 * @param start
		 *            first character to use
		 * @param length
		 *            number of characters to use
		 */
		void add(char[] chars, int start, int length) {
			//  strip out the leading and trailing whitespace	
			//  first element always gets this cleared out before it is added 
			//  to buffer.
			int ostart = start;

			if (!hadData) {
				while (length > 0 && Character.isWhitespace(chars[start])) {
					if (prefixRejected == null)
						prefixRejected = new StringBuffer();

					prefixRejected.append(chars[start]);
					start++;
					length--;
				}// while
			}// if

			//  not needed if 1) skipped unwanted whitespace or 2) at very beginning
			need = need || (buffer != null && ostart != start);

			if (length == 0)
				return;

			if (buffer == null)
				buffer = new StringBuffer();

			//  trailing whitespace is associated with prefixes of later data
			int olength = length;

			if (!hadData) {
				while (length > 0 && Character.isWhitespace(chars[start + length - 1])) {
					if (suffixRejected == null)
						suffixRejected = new StringBuffer();

					suffixRejected.append(chars[start + (--length)]);
				}// while
			}// if

			if (prefixRejected != null) {
				buffer.append(prefixRejected.toString());
				prefixRejected = null;
			}// if

			hadData = true;
			buffer.append(chars, start, length);

			if (suffixRejected != null) {
				buffer.append(suffixRejected.toString());
				suffixRejected = null;
			}// if

			//  short data means non whitespace has been stripped out
			need = length != olength;
		}// add()

		/**
		 * @return the accumulated text, or null if nothing was accumulated
		 */
		@Override
		public String toString() {
			return buffer == null ? null : buffer.toString();
		}// toString()
	}// class Accumulator

	/**
	 * Instance processing stack. May include both node maps and accumulators.
	 */
	protected List tags = new ArrayList(0);

	/** Strict processing (validation) ? */
	protected boolean strict = false;

	/** Our locator */
	protected Locator locator;

	/** Our entity resolver */
	protected EntityResolver entityResolver;

	/**
	 * Constructor. Must be called by extnder's constructor.
	 */
	public AbstractNodeBuilder() {
		// Nothing to do here
	}// ctor

	/**
	 * @param strict
	 *            whether to validate and treat warnings as errors
	 */
	public void setStrict(boolean strict) {
		this.strict = strict;
	}// setStrict()

	/**
	 * @see org.xml.sax.ContentHandler#setDocumentLocator(org.xml.sax.Locator)
	 */
	@Override
	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
	}// setDocumentLocator()

	/**
	 * Set an entity resolver for this parser to use as part of argument passing.
	 */
	public void setEntityResolver(EntityResolver entityResolver) {
		this.entityResolver = entityResolver;
	}// setEntityResolver()

	/**
	 * @see org.xml.sax.ContentHandler#startDocument()
	 */
	@Override
	public void startDocument() throws SAXException {
		// Nothing to do here
		return;
	}// startDocument()

	/**
	 * @see org.xml.sax.ContentHandler#endDocument()
	 */
	@Override
	public void endDocument() throws SAXException {
		// Nothing to do here
		return;
	}// endDocument()

	/**
	 * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String, java.lang.String)
	 */
	@Override
	public void startPrefixMapping(String prefix, String url) throws SAXException {
		// Nothing to do here
		return;
	}// startPrefixMapping()

	/**
	 * @see org.xml.sax.ContentHandler#endPrefixMapping(java.lang.String)
	 */
	@Override
	public void endPrefixMapping(String prefix) throws SAXException {
		// Nothing to do here
		return;
	}// endPrefixMapping()

	/**
	 * @see org.xml.sax.ContentHandler#skippedEntity(java.lang.String)
	 */
	@Override
	public void skippedEntity(String name) throws SAXException {
		// Nothing to do here
		return;
	}// skippedEntity()

	/**
	 * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
	 */
	@Override
	public void ignorableWhitespace(char[] chars, int start, int length) throws SAXException {
		// Nothing to do here
		return;
	}// ignorableWhitespace()

	/**
	 * @see org.xml.sax.ContentHandler#processingInstruction(java.lang.String, java.lang.String)
	 */
	@Override
	public void processingInstruction(String target, String data) throws SAXException {
		// Nothing to do here
		return;
	}// processingInstruction()

	/**
	 * @see org.xml.sax.ErrorHandler#error(org.xml.sax.SAXParseException)
	 */
	@Override
	public void error(SAXParseException e) throws SAXParseException {
		fatalError(e);
		return;
	}// error()

	/**
	 * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
	 */
	@Override
	public void warning(SAXParseException e) throws SAXParseException {
		if (this.strict)
			fatalError(e);

		return;
	}// warning()

	/**
	 * @see org.xml.sax.ErrorHandler#fatalError(org.xml.sax.SAXParseException)
	 */
	@Override
	public void fatalError(SAXParseException e) throws SAXParseException {
		throw e;
	}// fatalError()

	/**
	 * @see org.xml.sax.ContentHandler#startElement(java.lang.String, java.lang.String, java.lang.String,
	 *      org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String namespace, String name, String qname, Attributes attrs) throws SAXException {
		int length = attrs.getLength();

		//  collect all attributes for this name space
		Map m = new NodeMap();

		for (int i = 0; i < length; i++)
			m.put(attrs.getQName(i), attrs.getValue(i));

		try {
			preprocessNode(qname, m);
		} catch (Exception e) {
			throw new SAXParseException("START_ELEMENT", this.locator, e);
		}// catch()

		this.tags.add(m);
		return;
	}// startElement()

	/**
	 * Takes a sequence of character events and collects them into one unit.
	 */
	@Override
	public void characters(char[] chars, int start, int length) throws SAXException {
		Object o = this.tags.get(this.tags.size() - 1);

		if (!(o instanceof Accumulator))
			this.tags.add(o = new Accumulator());

		((Accumulator) o).add(chars, start, length);
		return;
	}// characters()

	/**
	 * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String namespace, String name, String qname) throws SAXException {
		try {
			int size = this.tags.size();
			List children = new ArrayList(0);

			//  accumulate child string text and process
			for (int idx = size - 1;; idx--) {
				Object o = this.tags.remove(idx);

				if (o instanceof NodeMap) {
					o = this.processNode(qname, (Map) o, children);

					if (o != null)
						this.tags.add(o);

					break;
				}//  if 
				else if (o instanceof Accumulator) {
					if ((o = o.toString()) != null)
						children.add(0, o);
				}//  if 
				else
					children.add(0, o);

			}// for idx
		}// try()
		catch (Exception e) {
			throw new SAXParseException("END_ELEMENT", this.locator, e);
		}// catch()

		return;
	}// endElement()

	/**
	 * Create a document object from the streamed input and return it.
	 * 
	 * @param is
	 *            Stream to read in XML input from.
	 * @return the document object
	 * @exception NodeBuilderException
	 *                on content error
	 * @exception IOException
	 *                on io error
	 */
	public Object process(InputStream is) throws NodeBuilderException,
			IOException {
		return process(new InputSource(is));
	}// process()

	/**
	 * Create a document object from the streamed input and return it.
	 * 
	 * @param r
	 *            Reader to read in XML input from.
	 * @return the document object
	 * @exception NodeBuilderException
	 *                on content error
	 * @exception IOException
	 *                on io error
	 */
	public Object process(Reader r) throws NodeBuilderException,
			IOException {
		return process(new InputSource(r));
	}// process()

	/**
	 * Create a document object from the formatted input source and return it.
	 * 
	 * @param is
	 *            Source to read XML input from.
	 * @return the document object
	 * @exception NodeBuilderException
	 *                on content error
	 * @exception IOException
	 *                on io error
	 */
	public Object process(InputSource is) throws NodeBuilderException,
			IOException {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setValidating(this.strict);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			//  parse the source
			SAXParser sp = spf.newSAXParser();

			try {
				sp.setProperty("http://www.oracle.com/xml/jaxp/properties/entityExpansionLimit", "500000");
			} catch (SAXException e) {
				// parser without this property keeps its own limit
			}// catch
			XMLReader xmlReader = sp.getXMLReader();
			xmlReader.setContentHandler(this);
			xmlReader.setErrorHandler(this);

			if (this.entityResolver != null)
				xmlReader.setEntityResolver(this.entityResolver);

			this.tags.clear();
			xmlReader.parse(is);

			//  if nothing happened, get root completion node
			if (this.tags.size() == 0)
				return finish(null);

			//  return actual object
			return finish(this.tags.remove(0));
		}//  try 
		catch (ParserConfigurationException e) {
			throw new NodeBuilderException(-1, -1, e.getMessage(), null);
		}//  catch 
		catch (SAXParseException e) {
			throw new NodeBuilderException(e.getLineNumber(), e
					.getColumnNumber(), e.getMessage(), e.getException());
		}//  catch 
		catch (SAXException e) {
			throw new NodeBuilderException(this.locator == null ? -1
					: this.locator.getLineNumber(),
					this.locator == null ? -1 : this.locator
							.getColumnNumber(), e.getMessage(), e
							.getException());
		}//  catch 

	}// process()

	/**
	 * Retrieve node text from list of strings removing white space and enforcing text.
	 * 
	 * @param children
	 *            list of strings from node processing
	 * @param tag
	 *            tag of caller
	 * @return the first string trimmed, or null if none
	 */
	public static String getNodeText(List children, String tag) throws Exception {
		return getNodeText(children, tag, true);
	}// getNodeText

	/**
	 * Retrieve node text from list of strings, removing white space. If enforcing text, throws exception when no text
	 * found.
	 * 
	 * @param children
	 *            list of strings from node processing
	 * @param tag
	 *            tag of caller
	 * @param requireText
	 *            flag indicating if error if text not found
	 * @return the first string trimmed, or null if none
	 */
	public static String getNodeText(List children,
			String tag,
			boolean requireText) throws Exception {
		String rc = null;

		if (children.size() > 0) {
			rc = (String) children.get(0);

			//  trim off any surrounding white space
			if (rc != null)
				rc = rc.trim();
		}// if

		//  enforce the presence of text
		if (rc == null && requireText)
			throw new SAXException("Node " + tag + " contains no text!");

		return rc;
	}// getNodeText()

	/**
	 * Hook to allow post proessing of overall node.
	 * 
	 * @param result
	 *            result to finish or wrap.
	 * @return the final object result
	 * @exception NodeBuilderException
	 *                to terminate with an erro condition
	 */
	protected Object finish(Object result) throws NodeBuilderException {
		return result;
	}// finish()

	/**
	 * Called when an element starts, before its content is read.
	 * 
	 * @param qname
	 *            qualified name of the element
	 * @param m
	 *            attributes of the element
	 */
	protected abstract void preprocessNode(String qname, Map m) throws Exception;

	/**
	 * Called when an element ends, to build its result object.
	 * 
	 * @param tag
	 *            qualified name of the element
	 * @param attrs
	 *            attributes of the element
	 * @param children
	 *            text and child objects of the element
	 * @return the object for this element, or null to drop it
	 */
	protected abstract Object processNode(String tag,
			Map attrs,
			List children) throws Exception;

}// class AbstractNodeBuilder
