package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Processor interface an object must implement to do final processing of constructed object when NodeBuilder complete.
 * If this interface is not explicitly specified, it can be inferred by construction as the value wrapped inside it is
 * the result to be returned.
 */
@CodeRevision("$Id: FinishingNodeProcessor.java 42648 2012-06-18 15:50:10Z dev@corp.example $")
public interface FinishingNodeProcessor extends NodeProcessor {
	/**
	 * Called when NodeBuilder end is reached to post process the content and return a possibly different result.
	 * 
	 * @param result
	 *            the result built by traversal of node tree.
	 * @return the object to use as the return result if it differs from parsed object
	 */
	public Object finish(Object result) throws NodeBuilderException;

}// interface FinishingNodeProcessor
