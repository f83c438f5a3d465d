package com.renrevia.log;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Module descriptor.
 */

@CodeRevision("$Id: ModuleInfo.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public class ModuleInfo
{

	public final String baseModule;
    public final String module;
    public final String packageName;
    public final String description;


    /**
     * Module descriptor.
     *
     * @param module Logical module name/id
     * @param packageName Name of package qualifying messages.
     *
     */

    public ModuleInfo( String baseModule, String module, String packageName, String description )
    {
    	this.baseModule=baseModule;
        this.module = module;
        this.packageName = packageName;
        this.description = description;
    }

    /**
     * Return a String representation of this instance.
     */

    public String toString()
    {
        // Output is Object's default text followed by (baseModule:module:packageName). The
        // description is left out, and null fields print as null.
        StringBuffer buf = new StringBuffer( super.toString() );

        buf.append( "(" ).append( baseModule ).append( ":" ).append( module).append( ":" ).append( packageName ).append( ")" );
        
        return buf.toString();
    }

}
