/*
 * Defines instance-level operations as constants made through the inherited class-keyed add, and
 * offers typed add, decode and getInstances wrappers that pass InstanceOperation.class and cast
 * the result. InstanceRole lists these constants next to its own role operations when it builds
 * each role.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.List;

@CodeRevision(value="$Id: InstanceOperation.java 42648 2012-06-18 15:50:10Z dev.one@mail.example $")
public class InstanceOperation extends Operation
{
	private static final long serialVersionUID = 8100L;
	/**
	 * This constant and REDEPLOY_APPLICATION are package-private, so only code in this package,
	 * such as InstanceRole, can name them.
	 */
	static final InstanceOperation INITIALIZE_PRODUCTION_SERVICES
	= add( "InitializeProductionServices", "Initialize production services at deployment time." );
	static final InstanceOperation REDEPLOY_APPLICATION
	= add( "RedeployApplication", "Allow application with revision -1 to be redeployed." );
	public static final InstanceOperation ACCESS_CONTENT_STORE
	= add( "AccessContentStore", "Access to the content store is allowed." );
	public static final InstanceOperation EXTRACT_USER_PARAMTERS_FROM_QUESTION
	= add( "ExtractParametersFromQuestion", "Extract parameters from user question to trigger business conditions." );
	public static final InstanceOperation DYNAMIC_CACHE_CREATION
	= add( "CreateDynamicCache", " Create dynamic Cache" ); 

	public static InstanceOperation add( String name, String description )
	{
		// The cast holds only if the inherited add returns an object of the class passed in;
		// otherwise it throws ClassCastException.
		return (InstanceOperation)add( InstanceOperation.class, name, description );
	}

	public static InstanceOperation decode( int id )
	{
		return (InstanceOperation)decode( InstanceOperation.class, id );
	}

	public static InstanceOperation decode( String name )
	{
		return (InstanceOperation)decode( InstanceOperation.class, name );
	}

	public static List getInstances()
	{
		return getInstances( InstanceOperation.class );
	}
}
