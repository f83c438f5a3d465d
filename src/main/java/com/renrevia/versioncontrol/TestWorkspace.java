package com.renrevia.versioncontrol;

/**
 * An empty class with no fields or methods.
 */
public class TestWorkspace {
}
