package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The <code>XPathUtil</code> class is used to use various XPath expressions to retrieve nodes or node data from a
 * Document.
 */
@CodeRevision("$Id: XPathUtil.java 42648 2012-06-18 15:50:10Z author@mail.example $")
public class XPathUtil {

    /**
     * Find nodes in the document using an XPATH expression.
     * 
     * @param xpathExpression xpath expression to search for.
     * @param source document to search (starting at the document root)
     * 
     * @return NodeList of nodes matching the expression
     * 
     * @throws TransformerException if there is an error transforming using the Xpath expression
     */
    public static NodeList findNodesUsingExpression(String xpathExpression, Document source) throws TransformerException {
        // The search starts at the document element, so relative expressions are evaluated with
        // the root element as the context. A null document gives an IllegalArgumentException
        // rather than a NullPointerException.
        if (source != null) {
            return XPathAPI.selectNodeList(source.getDocumentElement(), xpathExpression);
        } else {
            throw new IllegalArgumentException("XPathUtil.findNodesUsingExpression Document is null");
        }
    }

    /**
     * Find nodes in the subtree using an XPATH expression.
     * 
     * @param xpathExpression xpath expression to search for.
     * @param rootNode parent node to search underneath.
     * 
     * @return NodeList of nodes matching the expression
     * 
     * @throws TransformerException if there is an error transforming using the Xpath expression
     */
    public static NodeList findNodesUsingExpression(String xpathExpression, Node rootNode) throws TransformerException {
        if (rootNode != null) {
            // Relative expressions are evaluated with rootNode as the context node.
            return XPathAPI.selectNodeList(rootNode, xpathExpression);
        } else {
            throw new IllegalArgumentException("XPathUtil.findNodesUsingExpression rootNode is null");
        }
    }

    /**
     * Find a single node in the document using an XPATH expression.
     * 
     * @param xpathExpression xpath expression to search for.
     * @param source document to search (starting at the document root)
     * 
     * @return Node matching the expression
     * 
     * @throws TransformerException if there is an error transforming using the Xpath expression.
     */
    public static Node findNodeUsingExpression(String xpathExpression, Document source) throws TransformerException {
        if (source != null) {
            // Returns the first match in document order, or null when nothing matches; the context
            // is the document element.
            return XPathAPI.selectSingleNode(source.getDocumentElement(), xpathExpression);
        } else {
            throw new IllegalArgumentException("XPathUtil.findNodeUsingExpression source document is null");
        }
    }

    /**
     * Find a node underneath the rootNode using an XPATH expression.
     * 
     * @param xpathExpression xpath expression to search for.
     * @param rootNode node to search from
     * 
     * @return Node matching the expression
     * 
     * @throws TransformerException if there is an error transforming using the Xpath expression
     */
    public static Node findNodeUsingExpression(String xpathExpression, Node rootNode) throws TransformerException {
        if (rootNode != null) {
            // Returns the first match in document order below rootNode's context, or null.
            return XPathAPI.selectSingleNode(rootNode, xpathExpression);
        } else {
            throw new IllegalArgumentException("XPathUtil.findNodeUsingExpression root node is null");
        }
    }

}
