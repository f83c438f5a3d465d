package com.renrevia.versioncontrol;

/**
 * Same constants as VCStatusType but without LOCKED. VCFileStatus holds this type, so lock state
 * there is kept in a separate flag.
 */
public enum StatusType {

    ADDED, // The item is scheduled for addition in the working copy.
    CONFLICTED, // The content of the item conflicts with updates received from the repository.
    DELETED, // The item is scheduled for deletion from the working copy.
    IGNORED, // The item's path is listed in the svn:ignore property of its parent directory, so the item is ignored
             // when committing
    MISSING, // An item under version control is missing.
    MODIFIED, // The contents of the item have been modified
    NONE, // There is no status. It usually means that the item is under version control but has not been modified in
          // the working copy.
    UNVERSIONED; // The item is not under version control.

}
