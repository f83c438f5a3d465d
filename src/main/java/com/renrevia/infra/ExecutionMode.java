/*
 * Registry of named execution modes, each paired with the operations it allows, built on the
 * generic add and decode methods of OperationController. Each static field calls add with a name
 * and an array of ExecutionOperation constants. Referencing those constants initializes
 * ExecutionOperation first, so every operation is registered before the first mode that lists it.
 * Java runs static initializers in textual order, so the static block runs before these field
 * initializers.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.IQEnum;

import java.util.HashMap;

@CodeRevision("$Id: ExecutionMode.java 42648 2012-06-18 15:50:10Z dev.author@corp.example $")
public class ExecutionMode extends OperationController {
	
	/**
	 * Serialization Id 
	 */
    private static final long serialVersionUID = 8100L;

    // set before any mode below is registered
    static {
        // DESCRIPTION and CLAZZ are not declared in this class, so these assignments write to
        // inherited static fields.
        DESCRIPTION = "Operations allowed based on the execution mode";
        CLAZZ = ExecutionMode.class.getName();
    }

    /**
     * Registered with an empty array, so no operation is listed for this mode.
     */
    public static ExecutionMode DEFAULT = add("Default",
            new ExecutionOperation[] {});

    /**
     * Differs from INDEX_MAINTENANCE only in carrying INDEXING instead of MAINTAINING_INDEX.
     */
    public static ExecutionMode INDEXING = add("Indexing",// indexing
            new ExecutionOperation[] { ExecutionOperation.LOCK_APPLICATION, ExecutionOperation.INDEXING,
                    ExecutionOperation.MODIFY_STRING_TABLE, ExecutionOperation.MODIFY_REVISION_MANAGER });

    public static ExecutionMode INDEX_MAINTENANCE = add("IndexMaintenance",// maintain
            new ExecutionOperation[] { ExecutionOperation.LOCK_APPLICATION, ExecutionOperation.MAINTAINING_INDEX,
                    ExecutionOperation.MODIFY_STRING_TABLE, ExecutionOperation.MODIFY_REVISION_MANAGER });

    public static ExecutionMode SYNCHRONIZATION = add("Synchronization",// sync
            new ExecutionOperation[] { ExecutionOperation.MODIFY_REVISION_MANAGER });

    /**
     * Same three operations as PREPROCESSING, CLASSIFICATION, KEYMAP, STRING_DATA_STORE and
     * ONTOLOGY_INIT: lock, string table and revision manager.
     */
    public static ExecutionMode CONTENT_UPDATE = add("ContentUpdate",
            new ExecutionOperation[] { ExecutionOperation.LOCK_APPLICATION, ExecutionOperation.MODIFY_STRING_TABLE,
                    ExecutionOperation.MODIFY_REVISION_MANAGER });

    public static ExecutionMode PREPROCESSING = add("Preprocessing",
            new ExecutionOperation[] { ExecutionOperation.LOCK_APPLICATION, ExecutionOperation.MODIFY_STRING_TABLE,
                    ExecutionOperation.MODIFY_REVISION_MANAGER });

    public static ExecutionMode LANGUAGE_DEVELOPMENT = add("LanguageDevelopment",
            new ExecutionOperation[] { ExecutionOperation.DEBUG_SCORING_RESULT,
                    ExecutionOperation.SYNCHRONIZE_CONTEXTS, ExecutionOperation.USE_USER_DICTIONARY,
                    ExecutionOperation.MODIFY_REVISION_MANAGER });

    public static ExecutionMode TEST_DRIVE = add("TestDrive",
            new ExecutionOperation[] { ExecutionOperation.DEBUG_SCORING_RESULT, ExecutionOperation.SYNCHRONIZE_CONTEXTS,
                    ExecutionOperation.USE_USER_DICTIONARY, ExecutionOperation.MODIFY_REVISION_MANAGER,
                    ExecutionOperation.TEST_DRIVE_LISTENER });

    /**
     * Like SYNCHRONIZATION and the navigation, reset, reload and lexicon modes, this mode lists
     * only MODIFY_REVISION_MANAGER, which every mode except DEFAULT includes.
     */
    public static ExecutionMode REPOSITORY_CHECKOUT = add("RepositoryCheckout",
            new ExecutionOperation[] { ExecutionOperation.MODIFY_REVISION_MANAGER });

    public static ExecutionMode CLASSIFICATION = add("Classification",
            new ExecutionOperation[] { ExecutionOperation.LOCK_APPLICATION, ExecutionOperation.MODIFY_STRING_TABLE,
                    ExecutionOperation.MODIFY_REVISION_MANAGER });
    
    /**
     * Unlike single-word names such as ContentUpdate, this name contains spaces, and it is
     * registered exactly as written.
     */
    public static ExecutionMode NAVIGATION_SAVE_DEF = add("Navigation save definition",
    		new ExecutionOperation[] { ExecutionOperation.MODIFY_REVISION_MANAGER });

    public static ExecutionMode NAVIGATION_SAVE_LABELS = add("Navigation save multi lingual labels",
    		new ExecutionOperation[] { ExecutionOperation.MODIFY_REVISION_MANAGER });

    /**
     * The registered name is a full sentence with a trailing period, not a short identifier.
     */
    public static ExecutionMode KEYMAP = add("Save structured keymap information.",// keymap save
            new ExecutionOperation[] { ExecutionOperation.LOCK_APPLICATION, ExecutionOperation.MODIFY_STRING_TABLE,
                    ExecutionOperation.MODIFY_REVISION_MANAGER });

    public static ExecutionMode STRING_DATA_STORE = add("String Data Store",
            new ExecutionOperation[] { ExecutionOperation.LOCK_APPLICATION, ExecutionOperation.MODIFY_STRING_TABLE,
                    ExecutionOperation.MODIFY_REVISION_MANAGER });

    public static ExecutionMode CONTENT_STORE_RESET = add("ContentStoreReset",// reset
            new ExecutionOperation[] { ExecutionOperation.MODIFY_REVISION_MANAGER });

    public static ExecutionMode ONTOLOGY_INIT = add("Ontology Initialization",
            new ExecutionOperation[] { ExecutionOperation.LOCK_APPLICATION, ExecutionOperation.MODIFY_STRING_TABLE,
                    ExecutionOperation.MODIFY_REVISION_MANAGER });

    /**
     * Package-private, unlike the other modes, so only code in com.renrevia.infra refers to it by
     * field.
     */
    static ExecutionMode RELOADING_SERVICES = add("Reloading Service",
            new ExecutionOperation[] { ExecutionOperation.MODIFY_REVISION_MANAGER });
    
    public static ExecutionMode CUSTOMER_LEXICON_SAVE_DEF = add("CUSTOMERLexicon save definition",
    		new ExecutionOperation[] { ExecutionOperation.MODIFY_REVISION_MANAGER });

    /**
     * Public, so code outside this class can register more modes. Passing ExecutionMode.class
     * tells the generic add which class the entry belongs to, and the cast assumes an instance of
     * that class comes back.
     */
    public static ExecutionMode add(String name, com.renrevia.infra.ExecutionOperation[] allowedOperations) {
        return (ExecutionMode) add(ExecutionMode.class, name, allowedOperations);
    }

    /**
     * A null result from the superclass lookup passes through the cast unchanged, while an object
     * of another class would raise ClassCastException.
     */
    public static ExecutionMode decode(int id) {
        return (ExecutionMode) decode(ExecutionMode.class, id);
    }

    public static ExecutionMode decode(String name) {
        return (ExecutionMode) decode(ExecutionMode.class, name);
    }

	/**
	 * The cast to IQEnum selects the inherited overload; without it Java picks this more specific
	 * method and the call recurses until StackOverflowError.
	 */
	public boolean isOperationAllowed(ExecutionOperation operation) {
        return isOperationAllowed((IQEnum) operation);
    }

    /**
     * Returns a raw HashMap that the superclass builds from the mode and operation classes, so
     * callers cast its keys and values.
     */
    public static HashMap getAllowedOperations() {
        return getAllowedOperations(ExecutionMode.class, ExecutionOperation.class);
    }

    /**
     * Calling main initializes this class first, so all modes above are registered before the map
     * is printed.
     */
    public static void main(String[] args) {
        System.out.println(getAllowedOperations(ExecutionMode.class, ExecutionOperation.class));
    }
}
