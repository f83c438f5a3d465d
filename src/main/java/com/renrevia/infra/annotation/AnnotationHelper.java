/*
 * Looks up the string value of the @CodeRevision annotation on a class, given either by name or as
 * a Class object, and returns null when none can be found. A nested class without its own
 * annotation falls back to its top-level class. main prints the result of the lookup for each
 * class name given on the command line.
 */
package com.renrevia.infra.annotation;

/**
 * Helper class for managing Annotation objects.
 */
@CodeRevision("$Id: AnnotationHelper.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class AnnotationHelper
{
    /**
     * Any failure to load or inspect the class yields null. ThreadDeath alone is rethrown, so a
     * thread being stopped still ends.
     */
    public static String getCodeRevision(String className)
    {
        String rc = null;

        try {
            rc = getCodeRevision(forName(className));    
        } catch (ThreadDeath td){
            throw td;
        } catch (Throwable e) {
            // do nothing 
        }
        return rc;
    }

    public static String getCodeRevision(Class<?> clazz)
    {
        String rc = null;

        CodeRevision annotation = clazz.getAnnotation(CodeRevision.class);
        if (annotation != null) {
            rc = annotation.value();
        } else {
            // for nested classes, fall back to the enclosing top-level class
            String clazzName = clazz.getName();
            // Only the first '$' counts, so a.B$C$D falls back straight to a.B. A name starting
            // with '$' is skipped. The stripped name has no '$', so the recursion goes at most one
            // level deep.
            int idx = clazzName.indexOf("$");
            if (idx > 0) {
                try {
                    clazzName = clazzName.substring(0, idx);
                    clazz = forName(clazzName);

                    rc = getCodeRevision(clazz);

                } catch (ThreadDeath td){
                    throw td;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return rc;
    }

    private static Class<?> forName(String className) 
        throws ClassNotFoundException, LinkageError, 
        ExceptionInInitializerError
    {
        // The false argument loads the class without running its static initializers, using the
        // class loader that loaded AnnotationHelper.
        return Class.forName(className, false, 
            AnnotationHelper.class.getClassLoader());
    }

    public  static void main(String[] args)
        throws Exception
    {
        // if there's arguments, display those
        for (int i = 0; i < args.length; i++) {
            String id = getCodeRevision(args[i]);
            System.out.println(args[i] + " -> " + id);
        }
    }
}
