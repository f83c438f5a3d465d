/*
 * Typed front end for role-specific operations: each static method passes
 * InstanceRoleOperation.class to the inherited class-keyed add or decode and casts the result.
 * InstanceRole declares its constants through add.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision(value="$Id: InstanceRoleOperation.java 42648 2012-06-18 15:50:10Z dev.one@mail.example $")
public class InstanceRoleOperation extends Operation
{
	private static final long serialVersionUID = 8100L;

	public static InstanceRoleOperation add( String name, String description )
	{
		return (InstanceRoleOperation)add( InstanceRoleOperation.class, name, description );
	}

	public static InstanceRoleOperation decode( int id )
	{
		return (InstanceRoleOperation)decode( InstanceRoleOperation.class, id );
	}

	public static InstanceRoleOperation decode( String name )
	{
		return (InstanceRoleOperation)decode( InstanceRoleOperation.class, name );
	}
}
