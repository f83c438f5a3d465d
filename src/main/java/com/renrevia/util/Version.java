/*
 * Reads, edits and writes a version record kept as attributes of a single XML element, and formats
 * it as dotted strings. Data enters from the classpath resource version.xml or from a file URL,
 * passes through a DOM parser into the element-based loader, and leaves through the formatters or
 * through save, which builds a fresh document and serializes it over the file. The command-line
 * path in run chains these steps: load the file, apply the -set arguments through set, save, then
 * report the new value. Instances are mutable and unsynchronized, and every field is assigned
 * through the plain setters.
 */
package com.renrevia.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Version metadata.
 *
 * This class also contains the logic for creating a new version string.
 */
public class Version {

    /**
     * Returned by run when arguments are too few or the action is not -set, and appended after the
     * error text on failure.
     */
    public static final String USAGE = "Usage: Version <filename> [-set <version> <build>]";


    //-- Running embedded
    public static final void main(final String[] args) {
        // With no arguments the classpath version is printed twice, first with the build number,
        // e.g. 1.2.3(45), then without it, e.g. 1.2.3; any arguments go to run, whose status
        // string is printed.
        if (args.length == 0) {
            final Version v = version();
            System.out.println(v);
            System.out.println(v.versionString());
        } else {
            System.out.println(run(args));
        }
    }


    /**
     * Entry point:
     * A callable method from either within the JVM or from the commandline.
     */
    public static String run(final String[] args) {
        // File, action, version and build are all required before anything is touched, so a short
        // call never reads or writes the file.
        if (args.length < 4) {
            return USAGE;
        }

        String filename = args[0];
        String action = args[1];

        try {
            final File file = new File(filename);
            // The file is parsed before the action is checked, so a bad file reports its parse
            // error even for an unknown action; the file is only rewritten when the action is
            // -set.
            final Version v = load(file.toURI().toURL());

            if (action.equals("-set")) {
                v.set(args[2], args[3]);    // Update version info
            } else {
                return USAGE;
            }

            // Because set runs before save, a malformed version or build argument throws before
            // this point and leaves the file unchanged.
            v.save(file);
            return v.toString();
        } catch(Exception e) {
            // Every failure is turned into a returned string rather than thrown, so callers inside
            // the JVM must inspect the text to detect it.
            e.printStackTrace(System.err);
            final StringBuilder status = new StringBuilder();
            return status.append(e.toString()).append('\n').append(USAGE).toString();
        }
    }


    //-- Loads the version from the /version.xml in the classpath
    public static Version version() {
        try {
            // The leading slash looks the resource up at the classpath root rather than next to
            // this class's package.
            URL u = Version.class.getResource("/version.xml");
            // This exception is thrown inside the try so the catch below wraps it as well; callers
            // always see the same message, with the underlying reason as the cause.
            if (u == null) {
                throw new RuntimeException("No version information found!");
            }
            return load(u);
        } catch (Exception e) {
            final RuntimeException rex = new RuntimeException("No version information found!");
            rex.initCause(e);
            throw rex;
        }
    }


    //-- Simple loader methods
    public static Version load(final URL url) throws SAXException,IOException {
        final DOMParser parser = new DOMParser();
        // Do not resolve external entities or DTDs
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // The URL is passed as a system id, so the parser opens and reads it itself.
        parser.parse(new InputSource(url.toString()));
        final Document doc = parser.getDocument();

        // Only the root element is used, and it must carry the numeric attributes that
        // load(Element) parses.
        return new Version(doc.getDocumentElement());
    }
    /**
     * A relative name resolves against the current working directory.
     */
    public static Version load(final String filename) throws SAXException,IOException {
        final File file = new File(filename);
        return load(file.toURI().toURL());
    }

    //-- Creates a blank version object
    public Version() {
        // Empty strings rather than null give the formatters and save an empty patch and name to
        // work with.
        name = "";
        majorVersion = 0;
        minorVersion = 0;
        revision = 0;
        patch = "";
        buildNumber = 0;
    }

    //-- Creates a version based on an XML element (version.xml)
    public Version(final Element elt) {
        // Fields start at Java defaults, so patch stays null unless the element has a non-empty
        // patch attribute; the formatters and save treat null and empty alike.
        load(elt);
    }

    //-- Creates a version object with the specified values
    public Version(final String name, final int major, final int minor, final int revision, final String patch, final int build) {
        this.name = name;
        this.majorVersion = major;
        this.minorVersion = minor;
        this.revision = revision;
        this.patch = patch;
        this.buildNumber = build;
    }


    //-- Formated version strings
    public String versionString() {
        // Example: major 1, minor 2, revision 3, patch rc1 gives 1.2.3.rc1; with a null or empty
        // patch the result is 1.2.3.
        final StringBuffer sb = new StringBuffer();
        sb.append(majorVersion).append('.').append(minorVersion).append('.').append(revision);
        if (patch != null && !patch.equals("")) {
            sb.append('.').append(patch);
        }
        return sb.toString();
    }
    public String versionStringWithBuild() {
        final StringBuffer sb = new StringBuffer();
        sb.append(majorVersion).append('.').append(minorVersion).append('.').append(revision);
        if (patch != null && !patch.equals("")) {
            sb.append('.').append(patch);
        }
        // The build goes in parentheses with no separator, e.g. 1.2.3.rc1(45); toString produces
        // exactly the same text.
        sb.append("(").append(buildNumber).append(")");
        return sb.toString();
    }
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(majorVersion).append('.').append(minorVersion).append('.').append(revision);
        if (patch != null && !patch.equals("")) {
            sb.append('.').append(patch);
        }
        sb.append("(").append(buildNumber).append(")");
        return sb.toString();
    }
    /**
     * Log events carry the version without the build number.
     */
    public String logEventVersion() {
        return versionString();
    }

    //-- Mutator methods
    public void set(final String version, final String build) {
        // StringTokenizer skips empty pieces, so 1..2 yields only the tokens 1 and 2.
        final StringTokenizer st = new StringTokenizer(version, ".");
        // Each level is set only when its token exists, so with 2.1 the revision and patch keep
        // their old values. Fields are assigned as they are parsed, so a token like 2.x leaves the
        // major already changed when NumberFormatException escapes, and the build is not updated.
        if (st.hasMoreTokens()) {
            setMajorVersion(Integer.parseInt(st.nextToken().trim()));
            if (st.hasMoreTokens()) {
                setMinorVersion(Integer.parseInt(st.nextToken().trim()));
                if (st.hasMoreTokens()) {
                    setRevision(Integer.parseInt(st.nextToken().trim()));

                    // Everything after the third token is rejoined with dots, so 2.0.1.rc.2 gives
                    // patch rc.2; a three-part version keeps the existing patch instead of
                    // clearing it.
                    final StringBuffer patchBuf = new StringBuffer();
                    while (st.hasMoreTokens()) {
                        if (patchBuf.length() > 0) patchBuf.append('.');
                        patchBuf.append(st.nextToken().trim());
                    }
                    if (patchBuf.length() > 0) setPatch(patchBuf.toString());
                }
            }
        }
        // The build is parsed even when the version string yields no tokens; surrounding
        // whitespace is trimmed and a non-numeric value throws NumberFormatException.
        setBuildNumber(Integer.parseInt(build.trim()));
    }


    //-- Accessor methods
    public int getBuildNumber() {
        return buildNumber;
    }
    public void setBuildNumber(final int buildNumber) {
        this.buildNumber = buildNumber;
    }

    public int getMajorVersion() {
        return majorVersion;
    }
    public void setMajorVersion(final int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }
    public void setMinorVersion(final int minorVersion) {
        this.minorVersion = minorVersion;
    }

    public String getName() {
        return name;
    }
    public void setName(final String name) {
        this.name = name;
    }

    public int getRevision() {
        return revision;
    }
    public void setRevision(final int revision) {
        this.revision = revision;
    }

    public String getPatch() {
        return patch;
    }
    public void setPatch(final String patch) {
        this.patch = patch;
    }

    //-- I/O methods
    protected void load(Element element) {
        // A missing major, minor, revision or build attribute comes back from getAttribute as an
        // empty string, which Integer.parseInt rejects with NumberFormatException.
        setMajorVersion(Integer.parseInt(element.getAttribute("major")));
        setMinorVersion(Integer.parseInt(element.getAttribute("minor")));
        setRevision(Integer.parseInt(element.getAttribute("revision")));

        final String tmp = element.getAttribute("patch");
        // An absent or empty patch skips the setter, so loading into an instance that already has
        // a patch keeps the old one.
        if ((tmp != null) && (tmp.length() > 0)) setPatch(tmp);
        setBuildNumber(Integer.parseInt(element.getAttribute("build")));
        // Name is taken as written, and an absent attribute gives an empty string.
        setName(element.getAttribute("name"));
    }
    protected void save(final Document doc) {
        //-- Element
        final Element elt = doc.createElement("version");
        elt.setAttribute("major", Integer.toString(getMajorVersion()));
        elt.setAttribute("minor", Integer.toString(getMinorVersion()));
        elt.setAttribute("revision", Integer.toString(getRevision()));
        final String patch = getPatch();
        // The patch attribute is omitted when empty, which load(Element) reads back as no patch.
        if ((patch != null) && (patch.length() > 0)) {
            elt.setAttribute("patch", patch);
        }
        elt.setAttribute("build", Integer.toString(getBuildNumber()));
        elt.setAttribute("name", getName());
        doc.appendChild(elt);

        //-- Copyright
        doc.appendChild(getCopyrightComment(doc));
    }
    public void save(final File file) throws IOException {
        // A new empty document is built each time, so anything in the old file that the fields do
        // not hold, such as extra attributes or other comments, is lost on save.
        final Document doc = new DocumentImpl();
        save(doc);
        // FileWriter truncates the existing file and writes using the platform default charset.
        final FileWriter writer = new FileWriter(file);
        final OutputFormat format = new OutputFormat(doc);
        format.setIndenting(true);
        final XMLSerializer serial = new XMLSerializer(writer, format);
        serial.asDOMSerializer();
        serial.serialize(doc);
        // Flushing before closing pushes any buffered characters from the serializer to disk.
        writer.flush();
        writer.close();
    }
    protected Comment getCopyrightComment(final Document doc) {
        // Builds a fixed multi-paragraph notice as one comment node; the leading newline and
        // tab-indented lines keep each paragraph on its own line inside the comment markers.
        final StringBuilder copyright = new StringBuilder();
        copyright.append("\n\tCopyright (c) 2002, 2012 Oracle and/or its affiliates. All rights reserved.\n");
        copyright.append("\tOracle and Java are registered trademarks of Oracle and/or its affiliates. Other names may be trademarks of their respective owners.\n\n");
        copyright.append("\tThis software and related documentation are provided under a license agreement containing restrictions \n");
        copyright.append("\ton use and disclosure and are protected by intellectual property laws. Except as expressly permitted \n");
        copyright.append("\tin your license agreement or allowed by law, you may not use, copy, reproduce, translate, broadcast, modify, \n");
        copyright.append("\tlicense, transmit, distribute, exhibit, perform, publish or display any part, in any form, or by any means. \n");
        copyright.append("\tReverse engineering, disassembly, or decompilation of this software, unless required by law for interoperability, is prohibited.\n\n");
        copyright.append("\tThe information contained herein is subject to change without notice and is not warranted to be error-free. If you find any errors, please report them to us in writing.\n\n");
        copyright.append("\tIf this is software or related documentation that is delivered to the U.S. Government or anyone licensing it on behalf of the U.S. Government, the following notice is applicable:\n\n");
        copyright.append("\tU.S. GOVERNMENT END USERS: Oracle programs, including any operating system, integrated software, \n");
        copyright.append("\tany programs installed on the hardware, and/or documentation, delivered to U.S. Government end users are \"commercial computer software\" \n");
        copyright.append("\tpursuant to the applicable Federal Acquisition Regulation and agency-specific supplemental regulations. As such, use, duplication, \n");
        copyright.append("\tdisclosure, modification, and adaptation of the programs, including any operating system, integrated software, any programs installed \n");
        copyright.append("\ton the hardware, and/or documentation, shall be subject to license terms and license restrictions applicable to the programs. No other rights are granted to the U.S. Government.\n\n");
        copyright.append("\tThis software or hardware is developed for general use in a variety of information management applications. It is \n");
        copyright.append("\tnot developed or intended for use in any inherently dangerous applications, including applications that may create a risk of \n");
        copyright.append("\tpersonal injury. If you use this software or hardware in dangerous applications, then you shall be responsible to take all \n");
        copyright.append("\tappropriate fail- safe, backup, redundancy, and other measures to ensure its safe use. Oracle Corporation and its affiliates \n");
        copyright.append("\tdisclaim any liability for any damages caused by use of this software or hardware in dangerous applications.\n\n");
        copyright.append("\tThis software or hardware and documentation may provide access to or information on content, products and services from third parties. \n");
        copyright.append("\tOracle Corporation and its affiliates are not responsible for and expressly disclaim all warranties of any kind with respect to \n");
        copyright.append("\tthird-party content, products, and services. Oracle Corporation and its affiliates will not be responsible for any loss, costs, \n");
        copyright.append("\tor damages incurred due to your access to or use of third-party content, products, or services.\n");
        return doc.createComment(copyright.toString());
    }


    //-- Private components
    private String name;
    /**
     * The version parts, together with buildNumber and patch, are what the formatters print; name
     * is loaded and saved but never appears in a formatted string.
     */
    private int majorVersion;
    private int minorVersion;
    private int revision;
    private int buildNumber;
    /**
     * May be null after loading XML without a patch attribute; a null or empty patch is left out
     * of every formatted string and of saved XML.
     */
    private String patch;
}
