package com.renrevia.preference;

import com.renrevia.infra.ArchExecution;

public class PreferenceServiceHelper {
        
    /**
     * Utility for convenience to retrieve the application's preferences.
     */
    public static PreferenceService preferences() throws Exception {        
        // Locates the service registered as "preference"; any other type there fails the cast with
        // ClassCastException.
        return ((PreferenceService)ArchExecution.archContext().getApplication().locate("preference"));
    }
    
}
