package com.renrevia.util.perf;

import com.renrevia.infra.Application;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Instance;
import com.renrevia.infra.JREVersion;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.management.ManagementUtil;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Utility class for grabbing Java memory statistics.
 */
@CodeRevision( "$Id: MemoryUtil.java 42648 2012-06-18 15:50:10Z builder@devhost.example $" )
public class MemoryUtil {

    /**
     * Binary units. GB1 is 2^30, which still fits in int arithmetic before it widens to long.
     */
    public final static long KB1 = 1024;
    public final static long MB1 = 1024*1024;    
    public final static long GB1 = 1024*1024*1024;      
    
    /**
     * Tries 4 times to run the garbage collection.
     */
    public final static void runGC() throws Exception {
        // Each pass ends at the first round that does not lower used memory. Running four passes
        // retries after such a stall.
        for (int r = 0; r < 4; ++r) {
            _runGC();
        }
    }

    private static final void _runGC() throws Exception {
        // usedMem2 starts at Long.MAX_VALUE so the first round always runs. Later rounds continue
        // only while used memory keeps dropping.
        long usedMem1 = usedMemory(), usedMem2 = Long.MAX_VALUE;
        int i = 0;
        // allow up to 500 iterations.
        while ((usedMem1 < usedMem2) && (i < 500)) {
            runtime.runFinalization();
            runtime.gc();
            Thread.yield();

            usedMem2 = usedMem1;
            usedMem1 = usedMemory();
            i++;
        }
    }

    /**
     * Returns the number of bytes of the used heap.
     */
    public static final long usedMemory() {
        // Measures only the heap committed so far, so maxHeap() can be larger.
        return runtime.totalMemory() - runtime.freeMemory();
    }

    /**
     * Returns the size, in bytes, of the heap.
     */
    public static final long heapSize() {
        return runtime.totalMemory();
    }
    
    /**
     * Upper bound the heap may grow to. Runtime reports Long.MAX_VALUE when there is no limit.
     */
    public static final long maxHeap() {
        return runtime.maxMemory();
    }

    /**
     * Returns the size, in bytes of free memory in the heap.
     */
    public static final long freeMemory() {
        return runtime.freeMemory();
    }

    /**
     * Converts a number of bytes to Kbytes.
     *
     * @param bytes the number of memory bytes that will be converted.
     * @return the number of Kbytes.
     */
    public static final double bytesToKB(long bytes) {
        return (bytes / (double) KB1);
    }

    /**
     * Converts a number of bytes to Mbytes.
     *
     * @param bytes the number of memory bytes that will be converted.
     * @return the number of Mbytes.
     */
    public static final double bytesToMB(long bytes) {
        // Divides by 1024 twice, e.g. 1,572,864 bytes gives 1536 KB and then 1.5 MB.
        return (bytesToKB(bytes) / KB1);
    }
    
    /**
     * Converts a number of bytes to Gbytes.
     *
     * @param bytes the number of memory bytes that will be converted.
     * @return the number of Gbytes.
     */
    public static final double bytesToGB(long bytes) {
        return (bytesToMB(bytes) / KB1);
    }    
    
    /**
     * Returns a memory statistics string.
     */
    public static final String memoryString() {
        long mem = usedMemory();
        long total = runtime.totalMemory();
        return "Used memory (total): " + format(bytesToMB(mem)) + " MB out of "
                + format(bytesToMB(total)) + " MB total.";
    }

    /**
     * Returns a string representing the specified number of bytes.
     */
    public static final String formatSize( long bytes ){
    	// A negative value keeps its sign in front of the scaled size, e.g. -2048 gives "-2 KB".
    	if ( bytes < 0 )
    		return "-" + doFormatSize( Math.abs( bytes ) );
    	return doFormatSize( bytes );
    }

    /**
     * Same as formatSize with the raw byte count appended, e.g. 2048 gives "2 KB (2048 bytes)".
     */
    public static final String formatSizeLong( long bytes ){
    	if ( bytes < 0 )
    		return "-" + doFormatSize( Math.abs( bytes ) ) + " ("+bytes+" bytes)";
    	return doFormatSize( bytes ) + " ("+bytes+" bytes)";
    }
    
    private static final String doFormatSize( long bytes ){
    	// The thresholds are strict, so exactly 1024 bytes prints as bytes and exactly 1,048,576
    	// bytes prints in KB.
    	if ( bytes > GB1 )
    		return format(bytesToGB(bytes)) + " GB";
        if ( bytes > MB1 )
            return format(bytesToMB(bytes)) + " MB";
        if ( bytes > KB1 )
            return format(bytesToKB(bytes)) + " KB";
        return bytes + " bytes";
    }

    /**
     * Prints out a memory statistic.
     */
    public static final void memoryReport() {
        System.out.println(memoryString());
    }

    /*
    * Format a number as ###.##.
    */
    public static final String format(double value) {
        return format(value, 2);
    }

    /*
     * Format a number using at most a specified number
     * of fractional digits.
     */
    public static final String format(double value, int decimalPlaces) {
        // The digit limit is set on every call because one NumberFormat instance is shared by all
        // callers. Output uses the default locale's separators.
        synchronized (format) {
            format.setMaximumFractionDigits(decimalPlaces);
            return format.format(value);
        }
    }

    /**
     * Prints the difference between the used memory.
     */
    public static final void memoryReport(long delta) {
        System.out.println("Used memory (delta): " + delta + ", " +
                format(bytesToKB(delta)) + "KB, " + format(bytesToMB(delta)) +
                "MB");
    }

    private final static NumberFormat format = NumberFormat.getInstance();
    private final static Runtime runtime = Runtime.getRuntime();

	/**
	 * Issue a memory heap dump, only if the given system property is set to true.
	 * 
	 * @param propertyName name of the boolean system property that enables the dump
	 */
	public static void dumpHeap(String propertyName)
	{
		try
		{
			// Boolean.getBoolean is true only when the property exists and equals "true", ignoring
			// case. Any other value skips the dump.
			if (Boolean.getBoolean(propertyName))
			{
				dumpHeap();
			}
		}
		catch (SecurityException ex)
		{
			System.err.println("HEAP DUMP disabled, unable to access system property \"" 
				+ propertyName + "\", cause: " + ex.toString());
		}
	}
	
	/**
	 * Issue a memory heap dump!
	 */
    public static void dumpHeap( )
    {
    	/*
    	 * Take a heap dump
    	 */
    	if ( JREVersion.checkJDK16() )
    	{
    		// Get the file name
    		ArchExecution context = ArchExecution.context();
    		Application app = (context != null) ? context.getApplication() : null;
    		Instance instance = (app != null) ? app.getInstance() : null;
    		String instanceName = (instance != null) ? instance.getRawName(): "unknown";
    		DateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd-HHmmss");
    		String timestamp = timestampFormat.format(new Date());

    		// With an instance, the dump goes to that instance's base file location. Otherwise the
    		// relative name resolves against the process working directory.
    		String dumpFile = (instance != null) ?
    				instance.getBaseFile("dump-" + instanceName + "-" + timestamp + ".hprof").getAbsolutePath() :
    					"dump-" + instanceName + "-" + timestamp + ".hprof"; 
    		try
    		{
    			System.err.println("DUMPING HEAP to " + dumpFile + " ...");

    			/*
    			 * dumpHeap( String fileToDumpTo, boolean onlyLiveObjects);
    			 */
    			MBeanServer mbServer = ManagementUtil.getMBeanServer();
    			// The signature array lets the server pick dumpHeap(String, boolean), and TRUE
    			// dumps only live objects. Any failure, such as the MBean being absent or the file
    			// already existing, is caught below.
    			mbServer.invoke(
    					new ObjectName("com.sun.management:type=HotSpotDiagnostic"),
    					"dumpHeap",
    					new Object[] { dumpFile, Boolean.TRUE },
    					new String[] { String.class.getName(), boolean.class.getName() });

    			System.err.println("HEAP DUMP complete.");
    		}
    		catch (Exception ex)
    		{
    			System.err.println("HEAP DUMP failed, cause: " + ex.toString());
    		}
    	}
    	else
    	{
    		System.err.println("HEAP DUMP disabled, please make sure you run JRE 1.6 or higher!");
    	}
    } 

    /**
     * Dumps directly, without the system property check done by dumpHeap(String).
     */
    public static void main(String[] args)
    {
            dumpHeap();
    }
}
