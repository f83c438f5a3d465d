/*
 * Registry of named operations that execution modes can allow, each created through the generic
 * add of Operation with a name and a description. The static final constants register in textual
 * order when the class is initialized, which happens at the latest when ExecutionMode's field
 * initializers reference them. decode looks an entry up again by numeric id or by name.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: ExecutionOperation.java 42648 2012-06-18 15:50:10Z dev.author@corp.example $")
public class ExecutionOperation extends Operation {
    /**
     * Declared explicitly so serialization compatibility does not rest on the compiler-computed
     * default.
     */
    private static final long serialVersionUID = 8100L;

    /**
     * Casts the generic result back, which relies on the superclass creating an entry of the class
     * passed in.
     */
    public static ExecutionOperation add(String name, String description) {
        return (ExecutionOperation) add(ExecutionOperation.class, name, description);
    }

    public static ExecutionOperation decode(int id) {
        return (ExecutionOperation) decode(ExecutionOperation.class, id);
    }

    public static ExecutionOperation decode(String name) {
        return (ExecutionOperation) decode(ExecutionOperation.class, name);
    }

    public static final ExecutionOperation MODIFY_STRING_TABLE = add("ModifyStringTable",
            "Changes of the stringtable service will be persited.");

    /**
     * Listed by every ExecutionMode except DEFAULT.
     */
    public static final ExecutionOperation MODIFY_REVISION_MANAGER = add("ModifyRevisionManager",
            "Allowed to create new revisions and revisioned directories.");

    public static final ExecutionOperation USE_USER_DICTIONARY = add("UseUserDictionary",
            "Build data directory for dictionary and ontology that encode the username in the directory.");

    public static final ExecutionOperation INDEXING = add("Indexing", "Allowed to indexed content.");

    /**
     * Only INDEX_MAINTENANCE lists this operation.
     */
    public static final ExecutionOperation MAINTAINING_INDEX = add("MaintainingIndex", "Allowed to maintain indexes.");

    public static final ExecutionOperation LOCK_APPLICATION = add("LockApplication",
            "Lock the application to avoid to JVMs processing the same app.");

    public static final ExecutionOperation SYNCHRONIZE_CONTEXTS = add("SynchronizeContext",
            "Synchronize all known Execution context to a redeployed application.");

    public static final ExecutionOperation DEBUG_SCORING_RESULT = add("DebugScoringResult",
            "Allow of debug objects to be created during scoring.");

    public static final ExecutionOperation UDS_NO_EXCERPTS = add("UDSNoExcerpts", "Do not load excerpt data in UDS.");

    /**
     * Only TEST_DRIVE lists this operation.
     */
    public static final ExecutionOperation TEST_DRIVE_LISTENER = add("TestDriveListener",
            "Integrate log service and test drive.");
}
