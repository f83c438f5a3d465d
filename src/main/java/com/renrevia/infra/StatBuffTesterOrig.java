/*
 * Load-tests a service located from the "default" application using several threads, then prints
 * the statistics gathered from the call timings. main reads the iteration and thread counts into
 * static fields and registers one quantity statistic under "getPaul". It locates the services and
 * then starts numThreads workers that each run whaleOnTheService. Every worker adds one
 * elapsed-millisecond sample per call to that same shared statistic, so the map and the counts
 * must be set before any thread starts. After joining all workers, main prints each view of the
 * statistic; in an instance whose name contains "erver" it then sleeps.
 */
package com.renrevia.infra;

import com.renrevia.infra.bean.QuantityStatisticDefinition;
import com.renrevia.infra.bean.StatisticFactory;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.service.test.InstrumentedTestServiceImpl;
import com.renrevia.service.test.StatBufferTestService;
import com.renrevia.util.stat.StatQuantityBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatBuffTesterOrig
{
    
    /**
     * Shared by all worker threads; only the "getPaul" entry is ever put or read.
     */
    private static Map<String, QuantityStatisticDefinition> quantityMap = 
        new HashMap<String, QuantityStatisticDefinition>();
    /**
     * Set by main before any worker starts; each worker makes numIterations timed calls.
     */
    private static int numIterations;
    private static int numThreads;
    static StatBufferTestService statBufferTestService;
    static InstrumentedTestServiceImpl its;
    

    static void log(String s)
    {
        System.out.println(s);
    }
    
    static void usage()
    {
        System.err.println("Usage: java StatBuffTester numIterations numThreads");
    }
    
    static void sleep()
    {
        try
        {
            // Pauses 0 to 99 ms, because the cast truncates the random value in [0, 100); an
            // interruption is ignored.
            Thread.sleep((long)(Math.random() * 100));
        }
        catch (Exception e)
        {
        }
    }

    private static void whaleOnTheService()
    {
        // Looked up once per worker, so every thread adds samples to the same object.
        QuantityStatisticDefinition qsd = quantityMap.get("getPaul");
        for (int i = 0 ; i < numIterations ; i++)
        {
            System.err.println("whaleOnService i is: " + i);
            sleep();
            // Only the service call is timed, not the pause before it. Example: start 1000 and now
            // 1042 record a quantity of 42 stamped 1042.
            long startTime = System.currentTimeMillis();
            statBufferTestService.getPaul();
            long now = System.currentTimeMillis();
            qsd.addQuantity((int)(now - startTime), now);
        }
    }

    @SuppressWarnings( "unchecked" )
    public static void main (String[] args) throws Exception
    {
        // Exactly two arguments are required; otherwise usage is printed and nothing else runs.
        if (args.length != 2)
        {
            usage();
            return;
        }
        try
        {
            numIterations = Integer.parseInt(args[0]);
        }
        catch (Exception e)
        {
            usage();
        }
        try
        {
            numThreads = Integer.parseInt(args[1]);
        }
        catch (Exception e)
        {
            usage();
        }
        
        int[] minutes = { 1, 5, 10 };
        int[] hourDay = { 1 };
        // The same one-element array is passed for both of the last two arguments.
        QuantityStatisticDefinition gpQsd = StatisticFactory.getQuantityStatistic(minutes, hourDay, hourDay);
        quantityMap.put("getPaul", gpQsd);
        
        
        Instance instance = Instance.getInstance();
        String operation = instance.getName();

        try
        {
            System.err.println("Starting in " + operation + " mode");
            Application xxx = instance.getApplicationByRawName("default");
            if (xxx != null)
            {
                System.err.println("Found Application " + xxx);
                statBufferTestService = (StatBufferTestService)xxx.locate("StatBufferTestService");
                System.err.println("Found StatBufferTestService: " + statBufferTestService);

                its = (InstrumentedTestServiceImpl)xxx.locate("InstrumentedServicesTestService");
                // init and refresh run before any worker starts.
                its.init(5);
                its.refresh();

                System.err.println("IntegratedTestService called");

                // One Runnable serves every thread; it has no state of its own, so all workers
                // share only the static fields.
                Runnable r = new Runnable()
                {
                    public void run()
                    {
                        whaleOnTheService();
                    }
                };
                Thread[] threads = new Thread[numThreads];
                for (int i = 0 ; i < numThreads ; i++)
                {
                    threads[i] = new Thread(r);
                    threads[i].start();
                }
                // Waits for every worker, so the statistic is read only after all samples have
                // been added.
                for (int i = 0 ; i < numThreads ; i++)
                {
                    if (threads[i].isAlive())
                        threads[i].join();
                }
                QuantityStatisticDefinition qsd = quantityMap.get("getPaul");

                System.out.println("getCounts:");
                System.out.println(printArray(qsd.getCounts()));

                System.out.println("getCountAverages:");
                System.out.println(printArray(qsd.getCountAverages()));

                System.out.println("getMaxes:");
                System.out.println(printArray(qsd.getMaxOrMins(StatQuantityBuffer.Extremum.MAX)));
                
                System.out.println("getMins:");
                System.out.println(printArray(qsd.getMaxOrMins(StatQuantityBuffer.Extremum.MIN)));
                
                System.out.println("getQuantityAverages:");
                System.out.println(printArray(qsd.getQuantityAverages()));
                
                System.out.println("getQuantityStatistics:");
                System.out.println(printArray(qsd.getQuantityStatistics()));
                
                
                // Repeats the earlier lookup so the two printed results can be compared.
                statBufferTestService  = 
                         (StatBufferTestService) xxx.locate("StatBufferTestService");
                System.err.println("Should be cached testService: " + statBufferTestService);

            }
            else
            {
                System.err.println("app not deployed properly");
            }

        }
        catch (TransportException ex)
        {
            // Transport failures are rethrown unchecked, which also skips the server-mode sleep.
            throw new RenreviaRuntimeException(ex);
        }

        // A substring match, so any instance name containing "erver" counts as server mode.
        if (operation.contains("erver"))
        {
            System.err.println("sleeping in server mode");
            // Sleeps 1,000,000 ms, about 16.7 minutes, to keep the process alive.
            Thread.currentThread().sleep(1000000);
        }

    }

    /**
     * Each overload appends every element followed by one space, including after the last one; an
     * empty input gives "".
     */
    private static String printArray(ArrayList<String> array)
    {
        StringBuffer sb = new StringBuffer();
        for (String s : array) 
        {
            sb.append(s).append(" ");
        }
        return sb.toString();
    }

    private static String printArray(float[] array)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; i++) 
        {
            sb.append("" + array[i]).append(" ");
        }
        return sb.toString();
    }

    private static String printArray(int[] array)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; i++) 
        {
            sb.append("" + array[i]).append(" ");
        }
        return sb.toString();
    }

    private static String printArray(String[] array)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; i++) 
        {
            sb.append("" + array[i]).append(" ");
        }
        return sb.toString();
    }

    private static String printArray(long[] array)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; i++) 
        {
            sb.append("" + array[i]).append(" ");
        }
        return sb.toString();
    }

    /**
     * Returns true only for equal sizes and pairwise equal elements; a null element in l1 throws
     * NullPointerException.
     */
    private static boolean compareStringLists(List<String> l1, List<String> l2)
    {
        if (l1.size() != l2.size()) 
        {
            return false;
        }
        for (int i = 0; i < l1.size(); i++) 
        {
            if (!l1.get(i).equals(l2.get(i))) 
            {
                return false;
            }
        }
        return true;
    }

}
