package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.mail.MessagingException;
import javax.mail.internet.MimeUtility;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Attr;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The <code>XMLUtil</code> class provides methods to manipulate XML documents.
 * 
 */
@CodeRevision("$Id: XMLUtil.java 42648 2012-06-18 15:50:10Z author@mail.example $")
public class XMLUtil {

    /**
     * Holds only static helpers, so the class is never instantiated.
     */
    private XMLUtil() {

    }

    /**
     * Create an empty document. This method creates a Xerces <code>DocumentImpl</code>.
     * 
     * @return an empty <code>org.w3c.dom.Document</code>.
     */
    public static Document createDocument() {
        return new DocumentImpl();
    }

    /**
     * Read an XML file and return a <code>org.w3c.dom.Document</code>.
     * 
     * @param stream <code>InputStream</code> containing XML to read.
     * 
     * @return a <code>org.w3c.dom.Document</code> read from the input stream.
     * 
     * @throws SAXException if it encounters invalid or malformed XML.
     * @throws IOException if there is an error reading the stream.
     */
    public static Document readXML(InputStream stream) throws SAXException, IOException {
        // The parser does not fetch external general or parameter entities or an external DTD, so
        // parsing reads nothing beyond the given stream. The stream is closed in every case,
        // including a parse failure, so the caller must not reuse it.
        try {
            DOMParser parser = new DOMParser();
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            parser.parse(new InputSource(stream));
            return parser.getDocument();
        } finally {
            stream.close();
        }
    }

    /**
     * Read an XML file and return a <code>org.w3c.dom.Document</code>.
     * 
     * @param reader <code>Reader</code> containing XML to read.
     * 
     * @return a <code>org.w3c.dom.Document</code> read from the CharacterStream reader.
     * 
     * @throws SAXException if it encounters invalid or malformed XML.
     * @throws IOException if there is an error reading the stream.
     */
    public static Document readXML(Reader reader) throws SAXException, IOException {
        // Same parser settings as the stream variant; the reader is always closed here, even when
        // parsing fails.
        try {
            DOMParser parser = new DOMParser();
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            parser.parse(new InputSource(reader));
            return parser.getDocument();
        } finally {
            reader.close();
        }
    }

    /**
     * Read an XML file and return a <code>org.w3c.dom.Document</code>.
     * 
     * @param file <code>File</code> containing XML to read.
     * 
     * @return a <code>org.w3c.dom.Document</code> read from the input stream.
     * 
     * @throws SAXException if it encounters invalid or malformed XML.
     * @throws IOException if there is an error reading the stream.
     */
    public static Document readXML(File file) throws SAXException, IOException {
        // The stream opened here is closed by readXML(InputStream).
        return readXML(new FileInputStream(file));
    }

    /**
     * Read an XML file and return a <code>org.w3c.dom.Document</code>.
     * 
     * @param url <code>URL</code> containing XML to read.
     * 
     * @return a <code>org.w3c.dom.Document</code> read from the input stream.
     * 
     * @throws SAXException if it encounters invalid or malformed XML.
     * @throws IOException if there is an error reading the url.
     */
    public static Document readXML(URL url) throws SAXException, IOException {
        // The connection stream is closed by readXML(InputStream), including on a parse error.
        return readXML(url.openStream());
    }

    /**
     * Write a document to a file.
     * 
     * @param doc <code>org.w3c.dom.Document</code> to export.
     * @param file <code>File</code> to write the document to.
     * 
     * @throws IOException if any errors occur writing to the file.
     */
    public static void writeXML(Document doc, File file) throws IOException {
        writeXML(doc, file, false);
    }

    /**
     * Write a document to a file.
     * 
     * @param doc <code>org.w3c.dom.Document</code> to export.
     * @param file <code>File</code> to write the document to.
     * @param omitXMLDeclaration <code>Boolean</code> indicate whether or not to suppress the XML declaration.
     * @throws IOException if any errors occur writing to the file.
     */
    public static void writeXML(Document doc, File file, boolean omitXMLDeclaration) throws IOException {
        // The file stream is closed here even if serializing fails; an error from close itself is
        // swallowed, so only serialization errors reach the caller.
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            writeXML(doc, os, omitXMLDeclaration);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ioe) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Write a document to a stream.
     * 
     * @param doc <code>org.w3c.dom.Document</code> to export.
     * @param stream <code>ByteStream</code> to write the XML to.
     * 
     * @throws IOException if any errors occur writing to the stream.
     */
    public static void writeXML(Document doc, OutputStream stream) throws IOException {
        writeXML(doc, stream, false);
    }

    /**
     * Write a document to a stream.
     * 
     * @param doc <code>org.w3c.dom.Document</code> to export.
     * @param stream <code>ByteStream</code> to write the XML to.
     * @param omitXMLDeclaration <code>Boolean</code> indicate whether or not to suppress the XML declaration.
     * @throws IOException if any errors occur writing to the stream.
     */
    public static void writeXML(Document doc, OutputStream stream, boolean omitXMLDeclaration) throws IOException {
        // Output is indented by 2 with a line width of 70, and whitespace is not preserved, so
        // text layout may differ from the parsed input. The stream is not closed; the caller owns
        // it.
        OutputFormat format = new OutputFormat(doc);
        format.setIndenting(true);
        format.setIndent(2);
        format.setLineWidth(70);
        format.setPreserveSpace(false);
        format.setOmitXMLDeclaration(omitXMLDeclaration);
        XMLSerializer serializer = new XMLSerializer(stream, format);
        serializer.asDOMSerializer();
        serializer.serialize(doc);
    }

    /**
     * Write a document to a character stream
     * 
     * @param doc <code>org.w3c.dom.Document</code> to export.
     * @param writer <code>CharcterStream</code> to write the XML to.
     * 
     * @throws IOException if any errors occur writing to the character stream.
     */
    public static void writeXML(Document doc, Writer writer) throws IOException {
        writeXML(doc, writer, false);
    }

    /**
     * Write a document to a character stream
     * 
     * @param doc <code>org.w3c.dom.Document</code> to export.
     * @param writer <code>CharcterStream</code> to write the XML to.
     * @param omitXMLDeclaration <code>Boolean</code> indicate whether or not to suppress the XML declaration.
     * @throws IOException if any errors occur writing to the character stream.
     */
    public static void writeXML(Document doc, Writer writer, boolean omitXMLDeclaration) throws IOException {
        // Same format as the OutputStream variant; the writer is neither flushed nor closed here.
        OutputFormat format = new OutputFormat(doc);
        format.setIndenting(true);
        format.setIndent(2);
        format.setLineWidth(70);
        format.setPreserveSpace(false);
        format.setOmitXMLDeclaration(omitXMLDeclaration);
        XMLSerializer serializer = new XMLSerializer(writer, format);
        serializer.asDOMSerializer();
        serializer.serialize(doc);
    }

    /**
     * Write a single non-document node to a character stream.
     * 
     * @param node the node to write
     * @param writer the output target
     * @param omitXMLDeclaration whether or not to suppress the XML declaration
     * 
     * @throws IOException if anything goes wrong writing
     */
    public static void writeNode(Node node, Writer writer, boolean omitXMLDeclaration) throws IOException {
        // The node must not itself be a Document, since DOM gives a Document a null owner
        // document. The new document's root element takes the node's name, with an empty namespace
        // URI.
        Document doc = node.getOwnerDocument().getImplementation().createDocument("", node.getNodeName(), null);
        // The copy is imported into the new document, so the source tree is left unchanged.
        node = doc.importNode(node.cloneNode(true), true);
        Node docElement = doc.getDocumentElement();
        NamedNodeMap attributes = node.getAttributes();
        NamedNodeMap docElementAttributes = docElement.getAttributes();
        // @todo we inherit attribute node values but not the namespaces!!
        if (attributes != null) {
            // Attributes are copied by name onto the new root element rather than moving the
            // imported node.
            for (int i = 0; i < attributes.getLength(); i++) {
                Attr n = (Attr) attributes.item(i);
                Attr attr = doc.createAttribute(n.getName());
                attr.setValue(n.getValue());
                docElementAttributes.setNamedItem(attr);
            }
        }
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            // appendChild removes each child from the imported node's live list, so item(0) is
            // always the next child and the loop ends when the list is empty.
            while (childNodes.getLength() > 0) {
                Node n = childNodes.item(0);
                docElement.appendChild(n);
            }
        }
        writeXML(doc, writer, omitXMLDeclaration);
    }

    /**
     * Write a document to a string.
     * 
     * @param doc <code>org.w3c.dom.Document</code> to export.
     * 
     * @throws IOException if any errors occur writing to the stream.
     * @return String
     */
    public static String toString(Document doc) throws IOException {
        StringWriter sw = new StringWriter();
        writeXML(doc, sw);
        sw.flush();
        sw.close();
        return sw.toString();
    }

    /**
     * Write a node to a string.
     * 
     * @param node <code>org.w3c.dom.Node</code> to export.
     * 
     * @throws IOException if any errors occur writing to the stream.
     * @return String
     */
    public static String toString(Node node) throws IOException {
        // A node is written without an XML declaration, unlike toString(Document).
        StringWriter sw = new StringWriter();
        writeNode(node, sw, true);
        sw.flush();
        sw.close();
        return sw.toString();
    }

    /**
     * Read any text data out of the current node and all of its children.
     * 
     * @param node the root node
     * 
     * @return the value for the node and all sub trees.
     */
    protected static String getStringValueComposite(Node node) {
        // Recursion depth follows the depth of the subtree.
        NodeList children = node.getChildNodes();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < children.getLength(); i++) {
            buf.append(getStringValue(children.item(i)));
        }
        return buf.toString();
    }

    /**
     * Get the character data string value for a node.
     * 
     * @param node the node to get the value for.
     * 
     * @return the string data value or an empty string if there isn't one for this node.
     */
    public static String getStringValue(Node node) {
        // Comments, processing instructions and other node types add nothing, so they contribute
        // an empty string.
        switch (node.getNodeType()) {
            // For complex nodeTypes, we must visit all the child nodes
            case Node.ELEMENT_NODE:
            // An attribute's value is held in its text and entity-reference children, so it is
            // read the same way as an element.
            case Node.ATTRIBUTE_NODE:
            case Node.ENTITY_REFERENCE_NODE:
            case Node.DOCUMENT_NODE:
            case Node.DOCUMENT_FRAGMENT_NODE:
                return getStringValueComposite(node);

                // Otherwise just return the node value.
            case Node.TEXT_NODE:
            case Node.CDATA_SECTION_NODE:
                return ((CharacterData) node).getData();
        }
        return "";
    }

    /**
     * Get a child node by name. WARNING: This method isn't efficient if you have a LOT of children.
     * 
     * @param node the node to process children of
     * @param name the name of the child you are interested in
     * 
     * @return Node that is the found child (null if not found)
     */
    public static Node getChildByName(Node node, String name) {
        // Only direct children are searched, and the first match in document order wins. Names are
        // compared with getNodeName, so a prefixed node matches only "prefix:local".
        Node rc = null;
        NodeList nl = node.getChildNodes();
        if (nl != null) {
            for (int i = 0; i < nl.getLength(); i++) {
                Node tmp = nl.item(i);
                if (tmp.getNodeName().equals(name)) {
                    rc = tmp;
                    break;
                }
            }
        }
        return rc;
    }

    /**
     * Get a list of children with a given name. WARNING: This method isn't efficient if you have a LOT of children.
     * 
     * @param node the node to process children of
     * @param name the name of the child you are interested in
     * 
     * @return List of child nodes
     */
    public static List getChildNodesByName(Node node, String name) {
        // Never returns null; the list is empty when nothing matches, and its order is document
        // order.
        List rc = new ArrayList();
        NodeList rawList = node.getChildNodes();
        for (int i = 0; i < rawList.getLength(); i++) {
            Node n = rawList.item(i);
            if (n.getNodeName().equals(name)) {
                rc.add(n);
            }
        }
        return rc;
    }

    /**
     * Get an attribute by name for a node.
     * 
     * @param node the node to read the attribute from
     * @param attributeName the name of the attribute you are interested in
     * 
     * @return the string value of the attribute, or null if it isn't present.
     */
    public static String getAttribute(Node node, String attributeName) {
        // Returns null when the attribute is absent but an empty string when it is present with no
        // value.
        String rc = null;
        if (node.hasAttributes()) {
            NamedNodeMap attributes = node.getAttributes();
            Node attributeNode = attributes.getNamedItem(attributeName);
            if (attributeNode != null) {
                rc = getStringValue(attributeNode);
            }
        }
        return rc;
    }

    /**
     * Get a child node by name and attribute name and value. WARNING: This method isn't efficient if you have a LOT of
     * children.
     * 
     * @param node the node to process children of
     * @param name the name of the child you are interested in
     * 
     * @return Node that is the found child (null if not found)
     */
    public static Node getChildByNameAndAttribute(Node node, String name, String attributeName, String attributeValue) {
        // Returns the first direct child with this name whose attribute equals attributeValue; a
        // null attributeValue never matches.
        Node rc = null;
        NodeList nl = node.getChildNodes();
        if (nl != null) {
            for (int i = 0; i < nl.getLength(); i++) {
                Node tmp = nl.item(i);
                if (tmp.getNodeName().equals(name)) {
                    NamedNodeMap attributes = tmp.getAttributes();
                    Node attributeNode = attributes.getNamedItem(attributeName);
                    if (attributeNode != null) {
                        String comp = getStringValue(attributeNode);
                        if (comp != null && comp.equals(attributeValue)) {
                            rc = tmp;
                            break;
                        }
                    }
                }
            }
        }
        return rc;
    }

    /**
     * The entity strings below are shared by escapeXML and unescapeXML, so a change to one mapping
     * affects both directions.
     */
    private static final Character cLessThen    = new Character('<');
    private static final Character cGreaterThen = new Character('>');
    private static final Character cAmpersand   = new Character('&');
    private static final Character cDoubleQuote = new Character('"');

    private static final String eLessThen       = "&lt;";
    private static final String eGreaterThen    = "&gt;";
    private static final String eAmpersand      = "&amp;";
    private static final String eDoubleQuote    = "&quot;";

    /**
     * Escape special characters.
     * 
     * @param sInput unescaped input.
     * 
     * @return string with &lt;, &gt;, &amp; and &quot; escaped.
     */
    public static final String escapeXML(String sInput) {
        // No character code reaches Integer.MAX_VALUE, so characters above 127 are passed through
        // unchanged.
        return escapeXML(sInput, Integer.MAX_VALUE);
    }

    /**
     * Escape special characters; characters outside the printable ASCII range whose ordinal is at or above
     * <code>ordinalLimit</code> are written as numeric character references.
     * 
     * @param sInput unescaped input.
     * @param ordinalLimit lowest ordinal written as a numeric character reference.
     * 
     * @return the escaped string, with disallowed control characters removed.
     */
    public static final String escapeXML(String sInput, int ordinalLimit) {
        // Null input gives an empty string, never null.
        if (sInput == null) {
            return "";
        }
        String sReplace = "";
        int nLength = sInput.length();

        StringBuffer sReturn = new StringBuffer(nLength);

        for (int nIndex = 0; nIndex < nLength; nIndex++) {
            char cCheck = sInput.charAt(nIndex);
            // The value of a single UTF-16 code unit, 0 to 65535.
            int nOrd = cCheck;
            Character charCheck = new Character(cCheck);
            boolean bProcessed = false;

            // The four markup characters are escaped before any range check, so ordinalLimit never
            // affects them. The apostrophe is not escaped.
            if (charCheck.equals(cLessThen)) {
                sReplace = eLessThen;
                bProcessed = true;
            } else if (charCheck.equals(cGreaterThen)) {
                sReplace = eGreaterThen;
                bProcessed = true;
            } else if (charCheck.equals(cAmpersand)) {
                sReplace = eAmpersand;
                bProcessed = true;
            } else if (charCheck.equals(cDoubleQuote)) {
                sReplace = eDoubleQuote;
                bProcessed = true;
            }

            if (!bProcessed) {
                // Control characters other than tab, LF and CR are not allowed in XML 1.0, so they
                // are dropped from the output.
                if (nOrd >= 0 && nOrd <= 8) {
                    continue;
                } else if (nOrd >= 9 && nOrd <= 10) {
                    // HT and LF
                    sReplace = charCheck.toString();
                } else if (nOrd >= 11 && nOrd <= 12) {
                    continue;
                } else if (nOrd == 13) {
                    // CR
                    sReplace = charCheck.toString();
                } else if (nOrd >= 14 && nOrd <= 31) {
                    continue;
                } else if (nOrd >= 32 && nOrd <= 126) {
                    // best ASCI Range
                    sReplace = charCheck.toString();
                } else if (nOrd >= ordinalLimit) {
                    // Checked before the plain non-ASCII case. For example, 'é' (233) with
                    // ordinalLimit 128 becomes "&#233;"; with the default limit it stays 'é'.
                    sReplace = "&#" + nOrd + ";";
                } else if (nOrd > 127) {
                    sReplace = charCheck.toString();
                } else {
                    // Only 127 (DEL) reaches this branch, and only when ordinalLimit is above 127,
                    // so it is dropped.
                    sReplace = "";
                }
            }

            sReturn.append(sReplace);

        }

        return sReturn.toString();
    }

    /**
     * Undo the XML escaping that we have done.
     * 
     * @param sInput the escaped data from XML.
     * @return unescapd data.
     */
    public static final String unescapeXML(String sInput) {
        if (sInput == null) {
            return "";
        }
        int nLength = sInput.length();

        StringBuffer sReturn = new StringBuffer(nLength);
        StringBuffer buf = new StringBuffer();

        for (int nIndex = 0; nIndex < nLength; nIndex++) {
            char cCheck = sInput.charAt(nIndex);

            // Only the four named entities written by escapeXML are decoded. Anything else that
            // starts with '&', including numeric references, is copied unchanged.
            if (cCheck != '&') {
                sReturn.append(cCheck);
            } else {
                // Clear out the buffer so we can look for something to translate.
                buf = new StringBuffer();
                buf.append(cCheck);
                // Collects from '&' up to and including the next ';', or to the end of the input
                // if there is none. For example, "a&b" yields "&b", which is copied as is.
                while (cCheck != ';' && nIndex < nLength - 1) {
                    nIndex++;
                    cCheck = sInput.charAt(nIndex);
                    buf.append(cCheck);
                }

                String sOrig = buf.toString();

                if (sOrig.equals(eLessThen)) {
                    sReturn.append('<');
                } else if (sOrig.equals(eGreaterThen)) {
                    sReturn.append('>');
                } else if (sOrig.equals(eAmpersand)) {
                    sReturn.append('&');
                } else if (sOrig.equals(eDoubleQuote)) {
                    sReturn.append('"');
                } else {
                    // Didn't find it.
                    sReturn.append(sOrig);
                }

            }

        }

        return sReturn.toString();
    }

    /**
     * Convert a node containing Base64 Encoded, gzip compressed data to a byte array.
     * 
     * @param node node holding the encoded data
     * 
     * @return byte[] containing data.
     */
    public static byte[] getBinaryNodeData(Node node) throws IOException, SAXException, MessagingException {
        String tmp = getStringValue(node);
        // Spaces in the text are turned into line breaks before base64 decoding.
        tmp = tmp.replace(' ', '\n');
        // Base64 text is pure ASCII, so this encoding maps each character to one byte.
        ByteArrayInputStream bais = new ByteArrayInputStream(tmp.getBytes("US-ASCII"));
        // The decoded bytes must be gzip data; otherwise the GZIPInputStream constructor throws an
        // IOException.
        InputStream is = MimeUtility.decode(bais, "base64");
        GZIPInputStream gis = new GZIPInputStream(is);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count = 0;
        // read returns -1 only at the end of the decompressed data; a count of 0 just loops again.
        while ((count = gis.read(buffer, 0, buffer.length)) >= 0) {
            baos.write(buffer, 0, count);
        }
        baos.flush();
        baos.close();
        // Closing the gzip stream also closes the decoder and byte stream beneath it.
        gis.close();
        return baos.toByteArray();
    }

    /**
     * Open a file and write the stock xml header. Remember: if you are doing this, it also means you have to close the
     * volume.
     * 
     * @param f the file we want to write to.
     * @param autoGenerated true If we want a message saying "Don't modify!".
     * @return PrintWriter that you can use.
     */
    public static PrintWriter openPrintWriter(File f, boolean autoGenerated) throws IOException {
        // The caller owns the returned writer and must close it, or buffered output is lost. The
        // declared encoding in the header must stay in step with the "UTF-8" writer encoding.
        PrintWriter rc = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), "UTF-8")));
        rc.println("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
        if (autoGenerated) {
            rc.println("<!--");
            rc.println("    DO NOT MODIFY THIS FILE, IT IS GENERATED PROGRAMATICALLY!");
            rc.println("-->");
        }
        return rc;
    }

    public static void main(String[] args) {
        for (int i = 0; i < args.length; i++) {
            String token = args[i];
            String escapedToken = escapeXML(token);
            System.err.println("Escaping [" + token + "] to [" + escapedToken + "].");
            String checkToken = unescapeXML(escapedToken);
            System.err.println("Unescaping " + escapedToken + " to = " + checkToken);
            // Warns on stderr when unescapeXML does not reverse escapeXML. For example, a dropped
            // control character makes the round trip differ.
            if (!checkToken.equals(token)) {
                System.err.println("WARNING: original = " + token + " escaped = " + escapedToken + " tranlated back to = "
                        + checkToken);
            }
        }
    }

}
