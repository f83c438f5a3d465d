/*
 * A `RenreviaException` that also records the key whose variable replacement failed; each
 * constructor forwards its other arguments to the matching superclass constructor and stores the
 * key.
 */
package com.renrevia.infra;

public class EVReplacementException extends RenreviaException
	{
	private String invalidKey = null;
	
	public EVReplacementException(String id, String key, Object[] args, Throwable cause)
		{
		super(id,args,cause);
		this.invalidKey = key;
		}

	public EVReplacementException(String id, String key, Object[] args)
		{
		super(id,args);
		this.invalidKey = key;
		}

	public EVReplacementException(String id, String key,Throwable cause)
		{
		super(id,cause);
		this.invalidKey = key;
		}

	public EVReplacementException(String id, String key)
		{
		super(id);
		this.invalidKey = key;
		}

	public EVReplacementException(Throwable cause,String key)
		{
		super(cause);
		this.invalidKey = key;
		}
	
	/**
	 * `EVManager.replaceVariables` fills this with the key it found no value for.
	 */
	public String getInvalidKey()
		{
		return this.invalidKey;
		}
	}
