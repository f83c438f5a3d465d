package com.renrevia.util.xml;

import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.annotation.CodeRevision;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.mail.MessagingException;
import javax.mail.internet.MimeUtility;

/**
 * A node which encodes binary data that is associated with the value. Normally, binary data is stored in the node
 * content. This node keeps a text version but allows reference to the data to be obtained directly for faster access.
 */
@CodeRevision("$Id: BinaryNode.java 42648 2012-06-18 15:50:10Z dev@corp.example $")
public class BinaryNode extends Node implements INameConstants {
	/** For Serialization Tracking */
	private static final long serialVersionUID = 8100L;

	/** Object value */
	Object value;

	/** XML value */
	private transient String xmlValue;

	/**
	 * Constructor creating an empty node marked as binary
	 */
	protected BinaryNode(String type) {
		super(type, new HashMap(4), new ArrayList(1));
		putAttribute(BINARY, TRUE);
	}// ctor()

	/**
	 * Primary constructor
	 * 
	 * @param type
	 *            the name of this node
	 * @param data
	 *            the object data type to write an initialize with
	 */
	public BinaryNode(String type, Object data) throws NodeEncodingException {
		this(type);
		this.value = data;
	}// ctore()

	/**
	 * Retrieve the object value from the node.
	 * 
	 * @return object reference
	 * @exception NodeDecodingException
	 * @see com.renrevia.util.xml.Node#getRaw()
	 */
	@Override
	public Object getRaw() throws NodeDecodingException {
		return get();
	}// getRaw()

	/**
	 * Retrieve the object value from the node.
	 * 
	 * @return object reference
	 * @exception NodeDecodingException
	 */
	protected Object get() throws NodeDecodingException {
		if (this.value == null) {
			String tmp = getText();

			if (tmp != null && (tmp = tmp.trim()).length() > 0) {
				tmp = tmp.replace(' ', '\n');
				this.value = decode(tmp);
			}
		}// if

		return this.value;
	}// get()

	/**
	 * Set the object into the node, invalidating any existing value.
	 * 
	 * @param o
	 *            the object to set
	 */
	protected void set(Object o) {
		this.value = o;
		this.xmlValue = null;
	}// set()

	/**
	 * Encode the xml value and store the object.
	 * 
	 * @param o
	 *            the object
	 * @return the encoded xml data
	 */
	protected String encode(Object o) throws NodeEncodingException {
		Deflater def = new Deflater(Deflater.BEST_SPEED);
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			OutputStream os = MimeUtility.encode(baos, "base64");
			DeflaterOutputStream gos = new DeflaterOutputStream(os, def);
			ObjectOutputStream dos = new ObjectOutputStream(gos);
			dos.writeObject(o);
			dos.flush();
			gos.finish();
			baos.flush();
			dos.close();
			xmlValue = baos.toString("US-ASCII");
			return xmlValue;
		}// try()
		catch (IOException ex) {
			throw new NodeEncodingException(this.getClass().getName(), ex);
		}// catch ()
		catch (MessagingException ex) {
			throw new NodeEncodingException(this.getClass().getName(), ex);
		}
		catch (RuntimeException ex) {
			throw new NodeEncodingException(this.getClass().getName(), ex);
		}
		finally {
			def.end();
		}
	}// encode()

	/**
	 * Decode the xml value and return the object.
	 * 
	 * @param tmp
	 *            the encoded data to build the object from
	 * @return the decoded xml data
	 */
	protected Object decode(String tmp) throws NodeDecodingException {
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(tmp.getBytes("US-ASCII"));
			InputStream is = MimeUtility.decode(bais, "base64");
			InflaterInputStream gis = new InflaterInputStream(is);
			ObjectInputStream ois = new ObjectInputStream(gis);
			Object rc = ois.readObject();
			ois.close();
			return rc;
		}// try()
		catch (IOException ex) {
			throw new NodeDecodingException(this.getClass().getName(), ex);
		}// catch ()
		catch (ClassNotFoundException ex) {
			throw new NodeDecodingException(this.getClass().getName(), ex);

		} // catch ()
		catch (MessagingException ex) {
			throw new NodeDecodingException(this.getClass().getName(), ex);
		}
		catch (RuntimeException ex) {
			throw new NodeDecodingException(this.getClass().getName(), ex);
		}
	}// decode()

	/**
	 * Decode the xml value and return the object.
	 * 
	 * @param tmp
	 *            the encoded data to build the object from
	 * @return the decoded xml data
	 */
	public static Object valueOf(String tmp) throws NodeDecodingException {
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(tmp.getBytes("US-ASCII"));
			InputStream is = MimeUtility.decode(bais, "base64");
			InflaterInputStream gis = new InflaterInputStream(is);
			ObjectInputStream ois = new ObjectInputStream(gis);
			Object rc = ois.readObject();
			ois.close();
			return rc;
		}// try()
		catch (IOException ex) {
			throw new NodeDecodingException(BinaryNode.class.getName(), ex);
		}// catch ()
		catch (ClassNotFoundException ex) {
			throw new NodeDecodingException(BinaryNode.class.getName(), ex);

		} // catch ()
		catch (MessagingException ex) {
			throw new NodeDecodingException(BinaryNode.class.getName(), ex);
		}
		catch (RuntimeException ex) {
			throw new NodeDecodingException(BinaryNode.class.getName(), ex);
		}
	}// valueOf()

	/**
	 * Build XML text representation of node.
	 * 
	 * @param sb
	 *            buffer to add to
	 * @param level
	 *            depth of node
	 */
	@Override
	public void buildXML(StringBuffer sb, int level) {
		this.buildXML(sb, level, false);
	}// buildXML()

	/**
	 * Build XML text representation of node.
	 * 
	 * @param sb
	 *            buffer to add to
	 * @param level
	 *            depth of node
	 */
	@Override
	public void buildXML(StringBuffer sb, int level, boolean trim) {
		indent(sb, level);

		//  open the tag
		sb.append('<');
		sb.append(this.name);

		if (this.attrs != null) {
			Iterator it = this.attrs.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();

				if (e == null || e.getKey() == null || e.getValue() == null)
					continue;

				sb.append(' ');
				sb.append(e.getKey());
				sb.append('=');
				sb.append('"');
				sb.append(XMLUtil.escapeXML(e.getValue().toString()));
				sb.append('"');
			}// while
		}// if

		sb.append('>');

		try {
			//  append the internal data
			if (this.xmlValue != null)sb.append(this.xmlValue);
			else if (this.value != null)sb.append(encode(this.value));
			else sb.append(getNodeText());

		}//  try 
		catch (NodeEncodingException ex) {
			//report the failure to the caller
			throw new RenreviaRuntimeException("buildXML Failed", ex);
		}

		//  close the tag
		sb.append('<');
		sb.append('/');
		sb.append(this.name);
		sb.append('>');
		sb.append('\n');
		return;
	}// buildXML()

	/**
	 * Used to invalidate all internal structures on this node. This case the internal xml value is blanked.
	 */
	public void invalidate() {
		xmlValue = null;
		return;
	}// invalidate

	/**
	 * Returns this nodes text value. Subclass of Node should make accessible if needed.
	 * 
	 * @return the plain node text
	 */
	protected String getNodeText() {
		return super.getText();
	}// getNodeText

	/**
	 * Returns this nodes text value.
	 * 
	 * @return the encoded text of this node
	 */
	@Override
	public String getText() {
		if (this.xmlValue == null) {
			if (this.value != null) {
				try {
					encode(this.value);
				} catch (NodeEncodingException ex) {
					throw new RenreviaRuntimeException("getText Failed", ex);
				}//catch
			}//if
			else {
				this.xmlValue = super.getText();
			}//else
		}// if

		return this.xmlValue;
	}// getText()

	/**
	 * Replaces the text for this node. It invalidates the internal XML representation of the binary data and will
	 * reconstruct the representation when called.
	 */
	@Override
	public void setText(String text) {
		this.xmlValue = text;
		this.value = null;
	}// setText()
}// class BinaryNode
