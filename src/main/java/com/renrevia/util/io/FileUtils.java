/*
 * Static helpers for file-system work: deleting, pruning and age-based cleanup of directory trees,
 * recursive listing and size totals, file and directory copying, copies between streams, readers
 * and files, Java serialization of single objects, CRC-32 checksums and path-string handling. The
 * recursive methods call File.listFiles and then call themselves on each subdirectory. The copy
 * methods end up in either copyStream's read/write loop or copyFile's channel transfers. The one
 * shared mutable object is the CRC32 instance, which getCRC32 guards by being synchronized on the
 * class.
 */
package com.renrevia.util.io;

import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.ILogConstants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import org.apache.commons.lang.SystemUtils;

/**
 * <p>
 * File handling methods.
 * 
 */
@CodeRevision ( "$Id: FileUtils.java 42648 2012-06-18 15:50:10Z dev@company.example $" )
public class FileUtils
        implements ILogConstants
{

    // Read once, when the class loads, from the user.dir property, so later changes to that
    // property are not seen here.
    public static final File CURRENT_DIRECTORY = new File(System.getProperty("user.dir"));

    // Used by the copy overloads that take no buffer size; copyReaderToFile halves the size it is
    // given for its char buffer, giving 2048 chars from this default.
    public static final int DEFAULT_BUFFER_SIZE = 4096;

    // The constructor is private, so the class is used only through its static members.
    private FileUtils() {}

    /**
     * Returns the part of the file name after the last slash, or after the last backslash if there is no slash.
     * 
     */
    public static String ensureLeafName(String pFileName)
    {
        // A null name skips the search and is returned as null.
        String leafName  = pFileName;
        int slashIndex = -1;
        if (pFileName != null) {
            slashIndex = pFileName.lastIndexOf('/');
            if (slashIndex < 0) {
                slashIndex = pFileName.lastIndexOf('\\');
            }
            // The second test is always true once a separator is found. A trailing separator, as
            // in "dir/", gives index 3 and an empty leaf. A name without separators comes back
            // unchanged. "a/b\\c" gives "b\\c" because the backslash is only searched when there
            // is no slash.
            if (slashIndex >= 0 && pFileName.length() > slashIndex) {
                leafName = pFileName.substring(slashIndex + 1);
            }
        }

        return leafName;
    }

    /**
     * Recursively deletes the contents of a directory and the directory itself.
     * 
     */
    public static void deleteRecursively(File file)
    {

        // A path that does not exist is a no-op; failed deletes are ignored throughout, and
        // nothing is reported to the caller.
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            file.delete();
        } else {
            // listFiles returns null on an I/O error, and in that case the directory is left in
            // place.
            File[] children = file.listFiles();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    deleteRecursively(children[i]);
                }
                // The directory is deleted after its children because File.delete does not remove
                // a non-empty directory.
                file.delete();
            }
        }
    }

    /**
     * Recursively remove files and directories from a directory, not including the directory itself.
     * 
     */
    public static void deleteRecursivelyContents(File pFile)
    {
        // A null argument or a non-directory does nothing, and the directory itself always
        // survives.
        if (pFile != null && pFile.isDirectory()) {
            File[] children = pFile.listFiles();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    deleteRecursively(children[i]);
                }
            }
        }
    }

    /**
     * Recursively deletes empty subdirectories. If the specified file is itself actually a file, or it is not empty after removal, does not delete the file.
     * 
     */
    public static boolean pruneDirectory(File file)
    {

        // rc starts true so that a directory with no children counts as removable.
        boolean rc = true;
        if (!file.isDirectory()) {
            // A regular file, or a path that does not exist, reports false, which keeps every
            // ancestor directory.
            rc = false;
        } else {
            File[] children = file.listFiles();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    // The loop visits every child even after a failure, so empty sibling
                    // directories are still removed.
                    boolean flag = pruneDirectory(children[i]);
                    if (!flag) {
                        rc = false;
                    }
                }
            }

            // Example: a/ holding empty b/ and f.txt; b/ is deleted, f.txt returns false, so a/ is
            // kept and false is returned.
            if (rc) {
                file.delete();
            }
        }

        return rc;
    }

    // The filter is tried on the root first, and it is passed the root itself as the dir argument
    // along with the root's name. Because listFiles also applies the filter, a subdirectory must
    // pass it to be descended into. Only non-directories end up in the list. A null filter lists
    // everything.
    public static List<File> listFilesRecursively(File directory, FilenameFilter filter)
    {
        List<File> files = new ArrayList<File>();
        if (filter == null || filter.accept(directory, directory.getName())) {
            doListFilesRecursively(directory, filter, files);
        }
        return files;
    }

    private static void doListFilesRecursively(File directory, FilenameFilter filter, List<File> files)
    {

        // listFiles gives null for a non-directory or on an I/O error, which ends this branch
        // quietly.
        File[] children = directory.listFiles(filter);
        if (children == null) {
            return;
        }
        for (int i = 0; i < children.length; i++) {
            File child = children[i];
            if (child == null) {
                continue;
            }
            if (child.isDirectory()) {
                doListFilesRecursively(child, filter, files);
            } else {
                files.add(child);
            }
        }
    }

    // Same walk as the FilenameFilter overload, but the filter sees each File directly, and the
    // root must pass it too.
    public static List<File> listFilesRecursively(File directory, FileFilter filter)
    {
        List<File> files = new ArrayList<File>();
        if (filter == null || filter.accept(directory)) {
            doListFilesRecursively(directory, filter, files);
        }
        return files;
    }

    // Children rejected by the filter are skipped, and so is everything beneath a rejected
    // subdirectory.
    private static void doListFilesRecursively(File directory, FileFilter filter, List<File> files)
    {

        File[] children = directory.listFiles(filter);
        if (children == null) {
            return;
        }
        for (int i = 0; i < children.length; i++) {
            File child = children[i];
            if (child == null) {
                continue;
            }
            if (child.isDirectory()) {
                doListFilesRecursively(child, filter, files);
            } else {
                files.add(child);
            }
        }
    }

    // Sums the lengths of the direct non-directory children only. It expects an existing, listable
    // directory.
    public static long getDiskUsageBytes(File directory)
    {
        long size = 0;

        File[] children = directory.listFiles();
        for (int i = 0; i < children.length; i++) {
            File child = children[i];

            if (child.isDirectory()) {
                continue;
            }
            size += child.length();
        }

        return size;
    }

    // Walks every level, adding file lengths; directory entries themselves add nothing.
    public static long getDiskUsageBytesRecursive(File directory)
    {
        long size = 0;

        File[] children = directory.listFiles();
        for (int i = 0; i < children.length; i++) {
            File child = children[i];

            if (!child.isDirectory()) {
                size += child.length();
            } else {
                size += getDiskUsageBytesRecursive(child);
            }
        }

        return size;
    }

    // Fallback modes for copyFile after its first single transfer; copyFile uses 0 to mean no
    // fallback is needed.
    private static final int COPY_MODE_CHUNK  = 1;
    private static final int COPY_MODE_NORMAL = 2;

    private static final int CHUNK_SIZE = 1024 * 1024; // 1MB chunk sizes

    /**
     * Copy a file from one location to another
     * 
     */
    public static final void copyFile(File fromFile, File toFile)
            throws IOException
    {
        long bytesToCopy = 0;

        FileOutputStream fos = null;
        FileInputStream  fis = null;

        long bytesWritten = 0;
        long startOffset  = 0;
        int  copyMode     = 0; // 0 == no copy, 1 == chunked copy, 2 == normal copy

        // createNewFile does nothing when the target exists; the FileOutputStream opened below
        // truncates it either way.
        toFile.createNewFile();

        try {
            fis = new FileInputStream(fromFile);
            fos = new FileOutputStream(toFile);

            FileChannel inc = fis.getChannel();
            FileChannel onc = fos.getChannel();

            // The source size read here fixes how many bytes every copy path aims for.
            bytesToCopy = inc.size();

            // Try a single transfer of the whole file first

            try {
                inc.position(0);
                // startOffset is still 0, so the target is emptied before the single whole-file
                // transfer.
                onc.truncate(startOffset);

                bytesWritten = onc.transferFrom(inc, startOffset, bytesToCopy);

                // A complete copy returns at once; the finally block still closes both streams.
                if (bytesWritten >= bytesToCopy) {
                    return;
                }

                // A partial transfer resumes where it stopped: a 10 MB file with 6 MB written sets
                // startOffset to 6 MB and switches to normal mode for the remaining 4 MB.
                startOffset = bytesWritten;
                copyMode = 2;
            } catch (IOException ex) {
                // Any exception from the single transfer discards its progress and restarts from
                // zero in 1 MB chunks.
                copyMode = 1; //NOTE: 1==chunk mode, 2=normal
            }

            // chunked (file) copy
            if (copyMode == COPY_MODE_CHUNK) {
                long chunkSize = CHUNK_SIZE;

                startOffset = 0;
                inc.position(0);
                onc.position(startOffset);
                onc.truncate(startOffset);

                // Example for a 2.5 MB file: the first chunk reaches 1 MB, and 1+1 is not over
                // 2.5, so the size stays. The second chunk reaches 2 MB, and 2+1 exceeds 2.5, so
                // the chunk shrinks to 0.5 MB. The third chunk reaches 2.5 MB and the loop ends.
                while (startOffset < bytesToCopy) {
                    long written = onc.transferFrom(inc, startOffset, chunkSize);
                    startOffset += written;

                    if ((startOffset + chunkSize) > bytesToCopy) {
                        chunkSize = (bytesToCopy - startOffset);
                    }
                    // transferFrom reads from the source channel's current position, so the source
                    // is moved to startOffset before each round.
                    onc.position(startOffset);
                    inc.position(startOffset);
                }
            }
            // continue the transfer from where the first attempt stopped
            else if (copyMode == COPY_MODE_NORMAL) {
                onc.position(startOffset);
                inc.position(startOffset);

                while (startOffset < bytesToCopy) {
                    // Each round asks for all remaining bytes; bytesWritten already holds the
                    // first attempt's count, so it stays the total copied and doubles as the next
                    // offset.
                    long written = onc.transferFrom(inc, startOffset, (bytesToCopy - startOffset));
                    bytesWritten += written;
                    startOffset = bytesWritten;
                    onc.position(startOffset);
                    inc.position(startOffset);
                }
            }
        } catch (IOException ex) {
            // The exception is rethrown unchanged; the finally block below still runs and closes
            // both streams.
            throw ex;
        } finally {
            // close the channels...
            if (fis != null) {
                // Close failures are swallowed so they neither replace a copy exception nor fail a
                // completed copy.
                try {
                    fis.close();
                } catch (IOException ex) {
                    /*ignore*/
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    /*ignore*/
                }
            }
        }
    }

    /**
     * Copy a directory structure from one location to another.
     * 
     */
    public static final void copyDirectory(File fromDir, File toDir)
            throws IOException
    {
        // With a null filter every regular file is copied.
        copyDirectory(fromDir, toDir, null);
    }

    /**
     * Copy a directory structure from one location to another using a filter.
     * 
     */
    public static final void copyDirectory(File fromDir, File toDir,
            FileFilter filter)
            throws IOException
    {

        // A missing source returns silently and creates nothing.
        if (!fromDir.exists()) {
            return;
        }

        // The target tree is created even when no file passes the filter. If fromDir is a plain
        // file, listFiles returns null and only the empty target directory is left.
        toDir.mkdirs();

        File[] files = fromDir.listFiles();

        if (files == null) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            File fromFile = files[i];
            // Subdirectories are always recursed into; the filter applies only to regular files,
            // so empty directories can appear in the copy.
            if (fromFile.isDirectory()) {
                File toFile = new File(toDir, fromFile.getName());
                copyDirectory(fromFile, toFile, filter);
            } else {
                File toFile = new File(toDir, fromFile.getName());
                if (filter == null || filter.accept(fromFile)) {
                    // An existing target file is overwritten through copyFile.
                    copyFile(fromFile, toFile);
                }
            }
        }
    }

    public static final void copyStream(InputStream fromStream, OutputStream toStream)
            throws IOException
    {
        copyStream(fromStream, toStream, DEFAULT_BUFFER_SIZE);
    }

    public static final void copyStream(InputStream fromStream, OutputStream toStream,
            int bufSz)
            throws IOException
    {

        // Both streams stay locked for the whole copy, so other code synchronizing on either
        // object waits until it ends.
        synchronized (fromStream) {
            synchronized (toStream) {
                byte[] buffer = new byte[bufSz];
                for (;;) {
                    int bytesRead = fromStream.read(buffer);
                    if (bytesRead == -1) {
                        // The output is flushed only at end of input; neither stream is closed, so
                        // the caller keeps ownership of both.
                        toStream.flush();
                        break;
                    }
                    toStream.write(buffer, 0, bytesRead);
                }
            }
        }
    }

    public static final void copyFileToStream(File file, OutputStream out)
            throws IOException
    {
        copyFileToStream(file, out, DEFAULT_BUFFER_SIZE);
    }

    // Only the file stream opened here is closed; out stays open and has been flushed by
    // copyStream.
    public static final void copyFileToStream(File file, OutputStream out, int bufSz)
            throws IOException
    {

        BufferedInputStream fis = null;

        try {
            fis = new BufferedInputStream(new FileInputStream(file));
            copyStream(fis, out, bufSz);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {}
            }
        }
    }

    public static final void copyStreamToFile(InputStream in, File file)
            throws IOException
    {
        copyStreamToFile(in, file, DEFAULT_BUFFER_SIZE);
    }

    // The file is created or truncated. in is left open, and closing the buffered stream writes
    // its last bytes to the file.
    public static final void copyStreamToFile(InputStream in, File file, int bufSz)
            throws IOException
    {

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            copyStream(in, bos, bufSz);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {}
            }
        }
    }

    public static final void copyReaderToFile(Reader in, File file)
            throws IOException
    {
        copyReaderToFile(in, file, DEFAULT_BUFFER_SIZE);
    }

    public static final void copyReaderToFile(Reader in, File file, int bufSz)
            throws IOException
    {

        BufferedWriter bw = null;
        try {
            // The file is always written as UTF-8, whatever the platform default charset is. The
            // reader is not closed here.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"), bufSz);
            // Half the buffer size is used for chars, so the default 4096 gives 2048-char reads.
            char[] buffer = new char[bufSz / 2];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bw.write(buffer, 0, len);
            }
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {}
            }
        }
    }

    public static final void copyResourceToFile(String resourceName, File toFile)
            throws IOException
    {

        InputStream  is = null;
        OutputStream os = null;

        try {
            is = FileUtils.class.getResourceAsStream(resourceName);
            if (is == null) {
                // A missing resource returns without creating or touching toFile.
                return;
            }

            os = new BufferedOutputStream(new FileOutputStream(toFile));
            copyStream(is, os);
            os.flush();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {}
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {}
            }
        }
    }

    public static void writeObject(Serializable obj, File file)
            throws IOException
    {

        BufferedOutputStream fos = null;

        try {
            fos = new BufferedOutputStream(new FileOutputStream(file));
            // ObjectOutputStream writes its stream header at construction; flushing pushes the
            // object bytes into the buffered stream before it is closed.
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            oos.flush();
        } finally {
            // Only the outer stream is closed, which writes out the buffered bytes; a close
            // failure is ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {}
            }
        }
    }

    public static Object readObject(File file)
            throws IOException, ClassNotFoundException
    {

        BufferedInputStream fis = null;

        try {
            fis = new BufferedInputStream(new FileInputStream(file));
            ObjectInputStream ois = new ObjectInputStream(fis);
            // The caller casts the result; ClassNotFoundException is raised when the stored class
            // is not on the classpath.
            return ois.readObject();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {}
            }
        }
    }

    /**
     * Resolves the given path as a data file of the current execution context; a null path means ".". Creates the directory if it does not exist.
     * 
     */
    public static String ensureFullPath(String dir)
    {
        if (dir == null) {
            dir = ".";
        }

        // The path is resolved through the execution context rather than against
        // CURRENT_DIRECTORY.
        File file = Execution.context().getDataFile(dir);

        if (!file.exists()) {
            // Unlike ensureDirectory, the mkdirs result is not checked, and the path string is
            // returned either way.
            file.mkdirs();
        }

        return file.toString();
    }

    // Pauses fall only between attempts, so the defaults give 20 attempts separated by 19 pauses
    // of 50 ms, 950 ms of sleeping in all.
    public static final int DEFAULT_RETRY_COUNT = 20; // 1 sec
    public static final int DEFAULT_RETRY_SLEEP = 50; // ms


    public static RandomAccessFile getRandomAccessFile(File path, String accessMode)
            throws FileNotFoundException
    {
        return getRandomAccessFile(path, accessMode, DEFAULT_RETRY_COUNT, DEFAULT_RETRY_SLEEP);
    }

    /**
     * Get access to a file, retrying if the file is temporarily locked.
     * 
     */
    public static RandomAccessFile getRandomAccessFile(File path, String accessMode,
            int retryCount, int sleepTime)
            throws FileNotFoundException
    {
        // i counts the failed attempts so far.
        int     i = 0;

        while (i < retryCount) {
            try {
                return new RandomAccessFile(path, accessMode);
            } catch (FileNotFoundException e) {
                // The last failure rethrows the original exception. Example with retryCount 3:
                // attempts one and two fail and sleep, and the third failure is thrown.
                if (++i >= retryCount) {
                    throw e;
                }
                if (sleepTime > 0) {
                    try {
                        // An interrupt only cuts the current pause short and the retries continue;
                        // the thread's interrupt status is cleared.
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException ee) {}
                }
            }
        }

        return null; // only reached when retryCount <= 0
    }

    /**
     * Read the specified file into a String.
     * 
     */
    public static String readFileIntoString(File file)
            throws IOException
    {
        FileReader       fileReader = null;
        LineNumberReader reader     = null;
        try {
            // FileReader decodes with the platform default charset.
            fileReader = new FileReader(file);
            reader = new LineNumberReader(fileReader);
            StringBuffer sb   = new StringBuffer();
            String       line = null;
            while ((line = reader.readLine()) != null) {
                // Each line, the last one included, ends with the platform separator, so "\n" and
                // "\r\n" endings come out the same. An empty file gives "".
                sb.append(line).append(SystemUtils.LINE_SEPARATOR);
            }
            return sb.toString();
        } finally {
            if (reader != null) {
                try {
                    // Closing the LineNumberReader also closes the FileReader, so the second close
                    // below repeats an earlier one.
                    reader.close();
                } catch (IOException e) {}
            }
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {}
            }
        }
    }

    /**
     * Appends the contents of the 'from' file to the 'to' file, returning the resulting length of the 'to' file.
     * 
     */
    public static long appendTo(File toFile, File fromFile)
            throws IOException
    {
        // An empty source opens nothing and returns the target's current length.
        if (fromFile.length() == 0) {
            return toFile.length();
        }

        RandomAccessFile to   = null;
        FileInputStream  from = null;
        try {
            // The target is opened through the retrying helper, so a briefly locked file is tried
            // again for up to the default retry time.
            to = FileUtils.getRandomAccessFile(toFile, "rw");
            from = new FileInputStream(fromFile);
            FileChannel toChannel   = to.getChannel();
            FileChannel fromChannel = from.getChannel();
            // The target and source lengths are read from the file system here, before any bytes
            // are moved.
            BufferUtils.transferData(fromChannel, toChannel, toFile.length(), fromFile.length());
        } finally {
            if (to != null) {
                try {
                    to.close();
                } catch (IOException igore) {}
            }
            if (from != null) {
                try {
                    from.close();
                } catch (IOException igore) {}
            }
        }
        // The length is read again after both streams are closed, so it reflects the appended
        // data.
        return toFile.length();
    }

    /**
     * Replace all platform-dependent path separators with the slash character.
     * 
     */
    public static String normalizePath(String path)
    {
        // On systems where the separator is already '/', the path is returned unchanged and
        // backslashes stay. On Windows, "C:\a\b" becomes "C:/a/b".
        return path == null ? null : path.replace(File.separatorChar, '/');
    }

    public static String normalizePath(File f)
    {
        return normalizePath(f.getAbsolutePath());
    }

    /**
     * Returns the portion of the specified file path which is specified after the base path.
     * 
     */
    public static String relativePath(File file, File base)
            throws IOException
    {
        // Canonical paths resolve "..", "." and symbolic links before the prefix comparison.
        String relPath  = normalizePath(file.getCanonicalPath());
        String relBase  = normalizePath(base.getCanonicalPath());
        String relative = "";
        // A file equal to the base yields "".
        if (relPath.equals(relBase)) {
            // leave it alone
        } else if (relPath.startsWith(relBase + '/')) {
            relative = relPath.substring(relBase.length() + 1);
        } else {
            // Any path outside the base, including the base's own parent, is an error.
            throw new IOException("File " + relPath + " is not contained by " + relBase);
        }
        return relative;
    }

    public static void ensureDirectory(File dir)
            throws IOException
    {
        // The mkdirs result is ignored; the check afterwards accepts a directory that already
        // existed and rejects a regular file at that path.
        dir.mkdirs();
        if (!dir.exists() || !dir.isDirectory()) {
            throw new IOException("Unable to create directory " + dir.getAbsolutePath());
        }
    }

    // One instance is shared by every call, so getCRC32 is synchronized to keep each reset, update
    // and read sequence from interleaving with another.
    private static CRC32 crc32 = new CRC32();

    public static synchronized long getCRC32(File file)
            throws IOException
    {
        byte[] buf = new byte[8192];
        // The reset clears the previous file's checksum before this file is read.
        crc32.reset();
        // A missing file or a directory gives the CRC of zero bytes, which is 0.
        if (file.exists() && !file.isDirectory()) {
            InputStream is = new BufferedInputStream(new FileInputStream(file));
            try {
                int         length;
                // read returns -1 only at end of stream; a read of zero bytes adds nothing to the
                // checksum.
                while ((length = is.read(buf, 0, buf.length)) >= 0) {
                    crc32.update(buf, 0, length);
                }
            } finally {
                try {
                    is.close();
                } catch (IOException e) {}
            }
        }
        return crc32.getValue();
    }

    public static boolean isAbsolutePath(String path)
    {
        boolean rc = false;
        // Backslashes become slashes first, but only where the platform separator is a backslash.
        path = FileUtils.normalizePath(path);
        if (path.startsWith("/")) {
            rc = true;
        } else {
            // A drive prefix counts as absolute: "C:/x" finds the slash at index 2, and "C:" ends
            // with ':', so the result is true. "a/b" and "C:" without a slash give false.
            int idx = path.indexOf("/");
            if (idx > 0) {
                String tmp = path.substring(0, idx);
                if (tmp.endsWith(":")) {
                    rc = true;
                }
            }
        }
        return rc;
    }

    /**
     * Removes files and directories older than the specified millisecond timestamp underneath the specified file .
     *
     * @return true if everything underneath the file was older than the timestamp and has been deleted
     * @param timestamp is compared with the File.lastModified() value
     */
    public static boolean cleanup(File file, long timestamp)
            throws IOException
    {
        boolean rc = true;
        // A path that does not exist counts as fully cleaned and returns true.
        if (file.exists()) {
            if (!file.isDirectory()) {
                // A file whose timestamp equals the cutoff is not older, so it is kept and the
                // result is false.
                if (file.lastModified() < timestamp) {
                    if (!file.delete()) {
                        // A failed delete stops the whole walk with an exception, so later
                        // siblings are not visited.
                        throw new IOException("Unable to delete " + file.getAbsolutePath());
                    }
                } else {
                    rc = false;
                }
            } else {
                File[] children = file.listFiles();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        boolean flag = cleanup(children[i], timestamp);
                        if (!flag) {
                            rc = false;
                        }
                    }
                }

                // A directory is removed only if every child was removed; its own lastModified is
                // never compared.
                if (rc) {
                    file.delete();
                }
            }
        }

        return rc;
    }
}
