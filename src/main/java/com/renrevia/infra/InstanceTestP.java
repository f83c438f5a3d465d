/*
 * Runs a command-line check that finds the SignatureTestService in the "default" application of
 * the current Instance and calls its methods in a fixed order, once per requested iteration. Each
 * call gets the same fixed arguments, and its result is compared with a value computed here from
 * those arguments. main parses the iteration count, builds the inputs, including a small string
 * list and map, and sums the wall-clock milliseconds spent inside the service calls alone. After
 * the loop it looks the service up again, prints that reference and the average time per call, and
 * sleeps when the instance name contains "erver". compareStringLists supports the one check whose
 * returned map holds a list.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.log.ILogConstants;
import com.renrevia.service.test.SignatureTestService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@CodeRevision("$Id: InstanceTest.java 15745 2009-02-05 17:38:57Z jdoe $")

public class InstanceTestP implements ILogConstants 

{
	/**
	 * Sizes the pass-flag array and is the divisor for the per-method average, so changing it
	 * changes both the array length and the reported average.
	 */
	private static final int NUM_TESTS = 107;

	/**
	 * Progress lines ("methodName", "passed", "failed") go to standard output, while status and
	 * timing lines go to standard error, so the two streams can be separated.
	 */
	static void log(String s) {System.out.println(s);}
	/**
	 * Only prints a message; main keeps running after it with whatever numIterations it then
	 * holds.
	 */
	static void usage() {System.err.println("Usage: java InstanceTestP numIterations" );}

	/**
	 * TransportException is wrapped in RenreviaRuntimeException; any other exception, including a
	 * ClassCastException from the lookup or an exception thrown by a service call, leaves main
	 * unchanged.
	 */
	public static void main(String[] args) throws Exception {
		// With a wrong argument count the run continues. With no arguments, args[0] throws
		// ArrayIndexOutOfBoundsException, which the catch below handles by printing usage again.
		if (args.length != 1) usage();
		int numIterations = 0;
		try {
			// A non-numeric value, or no argument at all, leaves numIterations at 0. The loop is
			// then skipped and the average becomes 0 / 0.0f, which is NaN.
			numIterations = Integer.parseInt(args[0]);
		} catch (Exception e) {
			usage();
		}	
		// The instance name is printed as the run mode, and at the end it decides whether the
		// process sleeps.
		Instance instance = Instance.getInstance();		
		String operation = instance.getName();
		// Each entry is set true at index testCount when a check passes. testCount rises only on a
		// pass, so the next index equals the number of passes so far in the current iteration.
		boolean bitVector[] = new boolean[NUM_TESTS]; 
		for (int i = 0; i < NUM_TESTS; i++) {bitVector[i] = false;}
		try {
			System.err.println("Starting in " + operation + " mode"); 
			// A null result takes the else branch, which prints "app not deployed properly" and
			// skips all calls.
			Application application = instance.getApplicationByRawName("default");
			if (application != null) {
				System.err.println("Found Application " + application);
				// The service is located by its string name and cast. If the lookup returns some
				// other type, the cast throws ClassCastException out of main.
				SignatureTestService signatureTestService = (SignatureTestService) application.locate("SignatureTestService");
				System.err.println("Found SignatureTestService: " + signatureTestService);
				SignatureTestService service = signatureTestService;
				int testCount = 0;
				// These fixed inputs determine every expected value below, for example (int)ifloat
				// = 2, istring.hashCode() = 50 and ichar as an int = 50, so changing one of them
				// means rechecking each comparison that uses it.
				boolean ibool = true;
				int iint = 2;
				float ifloat = (float)2.4;
				double idouble = 2.0;
				byte ibyte = 2;
				short ishort = 2;
				long ilong = 2;
				char ichar = '2';
				String istring = "2";
				// intlist becomes ["0","1"] and is passed to two service calls; mapListIntMethod's
				// result is compared with it element by element.
				List<String> intlist = new LinkedList<String>();
				Map<String, List<String>> intmap = new HashMap<String, List<String>>();
				for (int i = 0; i < 2; i++) { intlist.add("" + i);}
				// Builds intmap = {"0": ["0","1"], "1": ["0","1"]}, so every value list starts
				// with "0" whatever order the keys come in.
				for (int i = 0; i < 2; i++) {
					List<String> l = new LinkedList<String>();
					for (int j = 0; j < 2; j++) { 
						l.add("" + j);
					}
					intmap.put("" + i, l);
				}
				// elapsedTime is never reset, so it sums the time spent in service calls over
				// every iteration.
				long startTime = 0;
				long elapsedTime = 0;
				// A zero or negative count skips the loop entirely.
				for (int iterCounter = 0; iterCounter < numIterations; iterCounter++) {
					// results are recorded per iteration
					testCount = 0;
					log ("voidMethod");
					// The timer wraps only the service call, so logging and result checks are left
					// out of elapsedTime. System.currentTimeMillis has millisecond resolution, so
					// a fast call may add 0.
					startTime = System.currentTimeMillis();
					service.voidMethod();
					elapsedTime += System.currentTimeMillis() - startTime;
					// Void methods have no result to check, so a call that returns without
					// throwing counts as passed.
					bitVector[testCount++] = true;
					log ("passed");

					log ("voidIntMethod");
					startTime = System.currentTimeMillis();
					service.voidIntMethod(iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					bitVector[testCount++] = true;
					log ("passed");

					log ("voidFloatMethod");
					startTime = System.currentTimeMillis();
					service.voidFloatMethod(ifloat);
					elapsedTime += System.currentTimeMillis() - startTime;
					bitVector[testCount++] = true;
					log ("passed");

					log ("voidDoubleMethod");
					startTime = System.currentTimeMillis();
					service.voidDoubleMethod(idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					bitVector[testCount++] = true;
					log ("passed");

					log ("voidBooleanMethod");
					startTime = System.currentTimeMillis();
					service.voidBooleanMethod(ibool);
					elapsedTime += System.currentTimeMillis() - startTime;
					bitVector[testCount++] = true;
					log ("passed");

					log ("voidByteMethod");
					startTime = System.currentTimeMillis();
					service.voidByteMethod(ibyte);
					elapsedTime += System.currentTimeMillis() - startTime;
					bitVector[testCount++] = true;
					log ("passed");

					log ("voidShortMethod");
					startTime = System.currentTimeMillis();
					service.voidShortMethod(ishort);
					elapsedTime += System.currentTimeMillis() - startTime;
					bitVector[testCount++] = true;
					log ("passed");

					log ("voidLongMethod");
					startTime = System.currentTimeMillis();
					service.voidLongMethod(ilong);
					elapsedTime += System.currentTimeMillis() - startTime;
					bitVector[testCount++] = true;
					log ("passed");

					log ("voidCharMethod");
					startTime = System.currentTimeMillis();
					service.voidCharMethod(ichar);
					elapsedTime += System.currentTimeMillis() - startTime;
					bitVector[testCount++] = true;
					log ("passed");

					log ("voidStringMethod");
					startTime = System.currentTimeMillis();
					service.voidStringMethod(istring);
					elapsedTime += System.currentTimeMillis() - startTime;
					bitVector[testCount++] = true;
					log ("passed");


					log ("intVoidMethod");
					startTime = System.currentTimeMillis();
					int iresult = service.intVoidMethod();
					elapsedTime += System.currentTimeMillis() - startTime;
					// The service must return the constant 1 for the no-argument int method.
					if (iresult == 1) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("intIntMethod");
					startTime = System.currentTimeMillis();
					iresult = service.intIntMethod(iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					// An echo check: an argument of 2 must come back as 2.
					if (iresult == iint) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("intFloatMethod");
					startTime = System.currentTimeMillis();
					iresult = service.intFloatMethod(ifloat);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The float is truncated toward zero: (int)2.4f = 2, so the service must
					// return 2.
					if (iresult == (int)ifloat) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("intDoubleMethod");
					startTime = System.currentTimeMillis();
					iresult = service.intDoubleMethod(idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (iresult == (int)idouble) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("intBooleanMethod");
					startTime = System.currentTimeMillis();
					iresult = service.intBooleanMethod(ibool);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The boolean is mapped to 1 or 0; with ibool = true the expected value is 1.
					if ((ibool && iresult == 1) || (!ibool && iresult == 0) ) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("intByteMethod");
					startTime = System.currentTimeMillis();
					iresult = service.intByteMethod(ibyte);
					elapsedTime += System.currentTimeMillis() - startTime;
					// ibyte is widened to int, so a 2 must come back as 2.
					if (iresult == ibyte) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("intShortMethod");
					startTime = System.currentTimeMillis();
					iresult = service.intShortMethod(ishort);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (iresult == ishort) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("intLongMethod");
					startTime = System.currentTimeMillis();
					iresult = service.intLongMethod(ilong);
					elapsedTime += System.currentTimeMillis() - startTime;
					// (int)2L = 2; the cast keeps only the low 32 bits, which does not matter at
					// this size.
					if (iresult == (int)ilong) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("intCharMethod");
					startTime = System.currentTimeMillis();
					iresult = service.intCharMethod(ichar);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The char is compared by its code: '2' widens to 50, so the service must
					// return 50, not 2.
					if (iresult == ichar) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("intStringMethod");
					startTime = System.currentTimeMillis();
					iresult = service.intStringMethod(istring);
					elapsedTime += System.currentTimeMillis() - startTime;
					// Expected value is String.hashCode of "2", which for a single-char string is
					// that char's code, 50.
					if (iresult == istring.hashCode()) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("floatVoidMethod");
					startTime = System.currentTimeMillis();
					float fresult = service.floatVoidMethod();
					elapsedTime += System.currentTimeMillis() - startTime;
					// Float results are compared with a tolerance of 1.0e-06 instead of ==. The
					// no-argument float method must return 0.5.
					if (Math.abs(fresult - (float).5) < 1.0e-06) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("floatIntMethod");
					startTime = System.currentTimeMillis();
					fresult = service.floatIntMethod(iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					// iint is widened to float, so 2 is expected to come back as 2.0f within the
					// tolerance.
					if (Math.abs(fresult - iint) < 1.0e-06) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("floatFloatMethod");
					startTime = System.currentTimeMillis();
					fresult = service.floatFloatMethod(ifloat);
					elapsedTime += System.currentTimeMillis() - startTime;
					// Comparing a float to a float, so the service must return 2.4f itself within
					// the tolerance.
					if (Math.abs(fresult - ifloat) < 1.0e-06) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("floatDoubleMethod");
					startTime = System.currentTimeMillis();
					fresult = service.floatDoubleMethod(idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The double argument is narrowed to float before the comparison: 2.0 becomes
					// 2.0f.
					if (Math.abs(fresult - (float)idouble) < 1.0e-06) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("floatBooleanMethod");
					startTime = System.currentTimeMillis();
					fresult = service.floatBooleanMethod(ibool);
					elapsedTime += System.currentTimeMillis() - startTime;
					// true must map to 1.1f and false to 0.1f; with ibool = true, 1.1f within the
					// tolerance is expected.
					if ((ibool && Math.abs(fresult  - (float)1.1) < 1.0e-06) ||
						(!ibool && Math.abs(fresult - (float).1) < 1.0e-06)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("floatByteMethod");
					startTime = System.currentTimeMillis();
					fresult = service.floatByteMethod(ibyte);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (Math.abs(fresult - ibyte) < 1.0e-06) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("floatShortMethod");
					startTime = System.currentTimeMillis();
					fresult = service.floatShortMethod(ishort);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (Math.abs(fresult - ishort) < 1.0e-06) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					
					log ("floatLongMethod");
					startTime = System.currentTimeMillis();
					fresult = service.floatLongMethod(ilong);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (Math.abs(fresult - ilong) < 1.0e-06) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("floatStringMethod");
					startTime = System.currentTimeMillis();
					fresult = service.floatStringMethod(istring);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The expected float is the hash of "2", which is 50, so 50.0f is expected.
					if (Math.abs(fresult - istring.hashCode()) < 1.0e-06) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					
					log ("doubleVoidMethod");
					startTime = System.currentTimeMillis();
					double dresult = service.doubleVoidMethod();
					elapsedTime += System.currentTimeMillis() - startTime;
					// Double results are compared with exact ==, so the no-argument double method
					// must return exactly 1.0.
					if (dresult == 1.0) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("doubleIntMethod");
					startTime = System.currentTimeMillis();
					dresult = service.doubleIntMethod(iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (dresult == iint) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					
					log ("doubleFloatMethod");
					startTime = System.currentTimeMillis();
					dresult = service.doubleFloatMethod(ifloat);
					elapsedTime += System.currentTimeMillis() - startTime;
					// ifloat is widened to double before ==, giving about 2.4000000953674316
					// rather than the decimal 2.4. The service must return that exact widened
					// value.
					if (dresult == ifloat) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("doubleDoubleMethod");
					startTime = System.currentTimeMillis();
					dresult = service.doubleDoubleMethod(idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (dresult == idouble) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("doubleBooleanMethod");
					startTime = System.currentTimeMillis();
					dresult = service.doubleBooleanMethod(ibool);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The boolean is mapped to 1.0 or 0.0; true expects 1.0.
					if ((ibool && dresult == 1.0) || (!ibool && dresult == 0.0) ) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("doubleByteMethod");
					startTime = System.currentTimeMillis();
					dresult = service.doubleByteMethod(ibyte);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (dresult == ibyte) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("doubleShortMethod");
					startTime = System.currentTimeMillis();
					dresult = service.doubleShortMethod(ishort);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (dresult == ishort) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("doubleLongMethod");
					startTime = System.currentTimeMillis();
					dresult = service.doubleLongMethod(ilong);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (dresult == ilong) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("doubleCharMethod");
					startTime = System.currentTimeMillis();
					dresult = service.doubleCharMethod(ichar);
					elapsedTime += System.currentTimeMillis() - startTime;
					// '2' widens to 50.0, so the service must return the char code as a double.
					if (dresult == ichar) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("doubleStringMethod");
					startTime = System.currentTimeMillis();
					dresult = service.doubleStringMethod(istring);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The int hash 50 is widened to 50.0 for the exact comparison.
					if (dresult == istring.hashCode()) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("booleanVoidMethod");
					startTime = System.currentTimeMillis();
					boolean bresult = service.booleanVoidMethod();
					elapsedTime += System.currentTimeMillis() - startTime;
					// The no-argument boolean method must return true.
					if (bresult) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("booleanIntMethod");
					startTime = System.currentTimeMillis();
					bresult = service.booleanIntMethod(iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					// For the int, float, double, byte, short, long, char and string variants, any
					// true result passes; the argument value is not compared.
					if (bresult) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("booleanFloatMethod");
					startTime = System.currentTimeMillis();
					bresult = service.booleanFloatMethod(ifloat);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (bresult) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("booleanDoubleMethod");
					startTime = System.currentTimeMillis();
					bresult = service.booleanDoubleMethod(idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (bresult) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("booleanBooleanMethod");
					startTime = System.currentTimeMillis();
					bresult = service.booleanBooleanMethod(ibool);
					elapsedTime += System.currentTimeMillis() - startTime;
					// Only the boolean-to-boolean variant must echo its argument: true in, true
					// out.
					if (bresult == ibool) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					log ("booleanByteMethod");
					startTime = System.currentTimeMillis();
					bresult = service.booleanByteMethod(ibyte);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (bresult) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("booleanShortMethod");
					startTime = System.currentTimeMillis();
					bresult = service.booleanShortMethod(ishort);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (bresult) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("booleanLongMethod");
					startTime = System.currentTimeMillis();
					bresult = service.booleanLongMethod(ilong);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (bresult ) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("booleanCharMethod");
					startTime = System.currentTimeMillis();
					bresult = service.booleanCharMethod(ichar);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (bresult ) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("booleanStringMethod");
					startTime = System.currentTimeMillis();
					bresult = service.booleanStringMethod(istring);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (bresult ) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("byteVoidMethod");
					startTime = System.currentTimeMillis();
					byte byteresult = service.byteVoidMethod();
					elapsedTime += System.currentTimeMillis() - startTime;
					// The no-argument byte method must return 1.
					if (byteresult == 1) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("byteIntMethod");
					startTime = System.currentTimeMillis();
					byteresult = service.byteIntMethod(iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The byte cast keeps the low 8 bits: (byte)2 = 2.
					if (byteresult == (byte)iint) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("byteFloatMethod");
					startTime = System.currentTimeMillis();
					byteresult = service.byteFloatMethod(ifloat);
					elapsedTime += System.currentTimeMillis() - startTime;
					// (byte)2.4f truncates to 2 first, so the service must return 2.
					if (byteresult == (byte)ifloat) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("byteDoubleMethod");
					startTime = System.currentTimeMillis();
					byteresult = service.byteDoubleMethod(idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (byteresult == (byte)idouble) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("byteBooleanMethod");
					startTime = System.currentTimeMillis();
					byteresult = service.byteBooleanMethod(ibool);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The boolean is mapped to byte 1 or 0; true expects 1.
					if ( (ibool && byteresult == 1) || (!ibool && byteresult == 0) ) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("byteByteMethod");
					startTime = System.currentTimeMillis();
					byteresult = service.byteByteMethod(ibyte);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (byteresult == ibyte) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					log ("byteShortMethod");
					startTime = System.currentTimeMillis();
					byteresult = service.byteShortMethod(ishort);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (byteresult == (byte)ishort) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("byteLongMethod");
					startTime = System.currentTimeMillis();
					byteresult = service.byteLongMethod(ilong);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (byteresult == (byte)ilong) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("byteCharMethod");
					startTime = System.currentTimeMillis();
					byteresult = service.byteCharMethod(ichar);
					elapsedTime += System.currentTimeMillis() - startTime;
					// (byte)'2' is 50, which fits in a byte without wrapping.
					if (byteresult == (byte)ichar) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("byteStringMethod");
					startTime = System.currentTimeMillis();
					byteresult = service.byteStringMethod(istring);
					elapsedTime += System.currentTimeMillis() - startTime;
					// (byte)50 stays 50, so the hash of "2" must come back as byte 50.
					if (byteresult == (byte)istring.hashCode()) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("shortVoidMethod");
					startTime = System.currentTimeMillis();
					short shortresult = service.shortVoidMethod();
					elapsedTime += System.currentTimeMillis() - startTime;
					// The no-argument short method must return 1.
					if (shortresult == (short)1) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("shortIntMethod");
					startTime = System.currentTimeMillis();
					shortresult = service.shortIntMethod(iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (shortresult == (short)iint) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("shortFloatMethod");
					startTime = System.currentTimeMillis();
					shortresult = service.shortFloatMethod(ifloat);
					elapsedTime += System.currentTimeMillis() - startTime;
					// (short)2.4f truncates to 2.
					if (shortresult == (short)ifloat) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("shortDoubleMethod");
					startTime = System.currentTimeMillis();
					shortresult = service.shortDoubleMethod(idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (shortresult == (short)idouble) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("shortBooleanMethod");
					startTime = System.currentTimeMillis();
					shortresult = service.shortBooleanMethod(ibool);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The boolean is mapped to short 1 or 0; true expects 1.
					if ( (ibool && shortresult == 1)  || (!ibool && shortresult == 0)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					log ("shortByteMethod");
					startTime = System.currentTimeMillis();
					shortresult = service.shortByteMethod(ibyte);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (shortresult == (short)ibyte) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("shortShortMethod");
					startTime = System.currentTimeMillis();
					shortresult = service.shortShortMethod(ishort);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (shortresult == ishort) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("shortLongMethod");
					startTime = System.currentTimeMillis();
					shortresult = service.shortLongMethod(ilong);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (shortresult == (short)ilong) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("shortCharMethod");
					startTime = System.currentTimeMillis();
					shortresult = service.shortCharMethod(ichar);
					elapsedTime += System.currentTimeMillis() - startTime;
					// (short)'2' = 50, the char code.
					if (shortresult == (short)ichar) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("shortStringMethod");
					startTime = System.currentTimeMillis();
					shortresult = service.shortStringMethod(istring);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The low 16 bits of the hash are kept: (short)50 = 50.
					if (shortresult == (short)istring.hashCode()) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("longVoidMethod");
					startTime = System.currentTimeMillis();
					long longresult = service.longVoidMethod();
					elapsedTime += System.currentTimeMillis() - startTime;
					// The no-argument long method must return 1L.
					if (longresult == (long)1) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("longIntMethod");
					startTime = System.currentTimeMillis();
					longresult = service.longIntMethod(iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					// iint widened to long: 2 in, 2L expected.
					if (longresult == (long)iint) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}					

					log ("longFloatMethod");
					startTime = System.currentTimeMillis();
					longresult = service.longFloatMethod(ifloat);
					elapsedTime += System.currentTimeMillis() - startTime;
					// 0.5 is a double literal, so 2.4f widens, 0.5 is added, giving about
					// 2.9000000953674316, and the cast truncates that to 2. The check therefore
					// expects round-half-up rounding for positive input.
					if (longresult == (long)(ifloat + 0.5)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("longDoubleMethod");
					startTime = System.currentTimeMillis();
					longresult = service.longDoubleMethod(idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (longresult == (long)idouble) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("longBooleanMethod");
					startTime = System.currentTimeMillis();
					longresult = service.longBooleanMethod(ibool);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The boolean is mapped to 1L or 0L; true expects 1L.
					if ( (ibool && longresult == 1) || (!ibool && longresult == 0) ) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("longByteMethod");
					startTime = System.currentTimeMillis();
					longresult = service.longByteMethod(ibyte);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (longresult == (long)ibyte) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}					
					
					log ("longShortMethod");
					startTime = System.currentTimeMillis();
					longresult = service.longShortMethod(ishort);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (longresult == (long)ishort) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}						

					log ("longLongMethod");
					startTime = System.currentTimeMillis();
					longresult = service.longLongMethod(ilong);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (longresult == ilong) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}						

					log ("longCharMethod");
					startTime = System.currentTimeMillis();
					longresult = service.longCharMethod(ichar);
					elapsedTime += System.currentTimeMillis() - startTime;
					// '2' widens to 50L.
					if (longresult == (long)ichar) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}						

					log ("longStringMethod");
					startTime = System.currentTimeMillis();
					longresult = service.longStringMethod(istring);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The hash of "2", 50, widened to 50L.
					if (longresult == (long)istring.hashCode())  {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("charVoidMethod");
					startTime = System.currentTimeMillis();
					char charresult = service.charVoidMethod();
					elapsedTime += System.currentTimeMillis() - startTime;
					// The no-argument char method must return 'a'.
					if (charresult == 'a') {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("charIntMethod");
					startTime = System.currentTimeMillis();
					charresult = service.charIntMethod(iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					// For every numeric argument type (int, float, double, byte, short, long) the
					// expected char is the constant 'c', whatever the value. A mismatch here logs
					// nothing and leaves testCount unchanged.
					if (charresult == 'c') {
						bitVector[testCount++] = true;
						log ("passed");
					} 
					
					
					log ("charFloatMethod");
					startTime = System.currentTimeMillis();
					charresult = service.charFloatMethod(ifloat);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (charresult == 'c') {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}	
					
					log ("charDoubleMethod");
					startTime = System.currentTimeMillis();
					charresult = service.charDoubleMethod(idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (charresult == 'c') {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}	
					
					log ("charBooleanMethod");
					startTime = System.currentTimeMillis();
					charresult = service.charBooleanMethod(ibool);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The boolean is mapped to 't' or 'f'; true expects 't'.
					if ( (ibool && charresult == 't') || (!ibool && charresult == 'f') ) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}	
					log ("charByteMethod");
					startTime = System.currentTimeMillis();
					charresult = service.charByteMethod(ibyte);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (charresult == 'c') {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("charShortMethod");
					startTime = System.currentTimeMillis();
					charresult = service.charShortMethod(ishort);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (charresult == 'c') {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("charLongMethod");
					startTime = System.currentTimeMillis();
					charresult = service.charLongMethod(ilong);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (charresult == 'c') {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("charCharMethod");
					startTime = System.currentTimeMillis();
					charresult = service.charCharMethod(ichar);
					elapsedTime += System.currentTimeMillis() - startTime;
					// An echo check: '2' in, '2' out.
					if (charresult == ichar) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("charStringMethod");
					startTime = System.currentTimeMillis();
					charresult = service.charStringMethod(istring);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The first character of istring is expected; this relies on istring being
					// non-empty, and "2" gives '2'.
					if (charresult == istring.charAt(0)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("stringVoidMethod");
					startTime = System.currentTimeMillis();
					String stringresult = service.stringVoidMethod();
					elapsedTime += System.currentTimeMillis() - startTime;
					// equals is called on the returned string, so a null result throws
					// NullPointerException out of main. The expected value is the method's own
					// name.
					if (stringresult.equals("stringVoidMethod")) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("stringIntMethod");
					startTime = System.currentTimeMillis();
					stringresult = service.stringIntMethod(iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The expected value is the method name with the argument appended:
					// "stringIntMethod2".
					if (stringresult.equals("stringIntMethod" + iint)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("stringFloatMethod");
					startTime = System.currentTimeMillis();
					stringresult = service.stringFloatMethod(ifloat);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The float is formatted with Float.toString, so "stringFloatMethod2.4" is
					// expected.
					if (stringresult.equals("stringFloatMethod" + ifloat)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else { 
						log ("failed");
					}	
					
					log ("stringDoubleMethod");
					startTime = System.currentTimeMillis();
					stringresult = service.stringDoubleMethod(idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					// A double prints with its decimal part, so "stringDoubleMethod2.0" is
					// expected, not "...2".
					if (stringresult.equals("stringDoubleMethod" + idouble)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}	
					
					log ("stringBooleanMethod");
					startTime = System.currentTimeMillis();
					stringresult = service.stringBooleanMethod(ibool);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The boolean prints as a word: "stringBooleanMethodtrue".
					if (stringresult.equals("stringBooleanMethod" + ibool)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}	
					log ("stringByteMethod");
					startTime = System.currentTimeMillis();
					stringresult = service.stringByteMethod(ibyte);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The byte prints as a number: "stringByteMethod2".
					if (stringresult.equals("stringByteMethod" + ibyte)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("stringShortMethod");
					startTime = System.currentTimeMillis();
					stringresult = service.stringShortMethod(ishort);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (stringresult.equals("stringShortMethod" + ishort)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("stringLongMethod");
					startTime = System.currentTimeMillis();
					stringresult = service.stringLongMethod(ilong);
					elapsedTime += System.currentTimeMillis() - startTime;
					if (stringresult.equals("stringLongMethod" + ilong)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("stringCharMethod");
					startTime = System.currentTimeMillis();
					stringresult = service.stringCharMethod(ichar);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The char is appended as a character, not a code: "stringCharMethod2", not
					// "...50".
					if (stringresult.equals("stringCharMethod" + ichar)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("stringStringMethod");
					startTime = System.currentTimeMillis();
					stringresult = service.stringStringMethod(istring);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The argument is appended as is: "stringStringMethod2".
					if (stringresult.equals("stringStringMethod" + istring)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("intByteDoubleMethod");
					startTime = System.currentTimeMillis();
					iresult = service.intByteDoubleMethod(ibyte, idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The service must combine the two arguments into 4; with ibyte = 2 and
					// idouble = 2.0 this matches their sum.
					if (iresult == 4) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					log("listIntMethod");
					startTime = System.currentTimeMillis();
					List<String> listresult = service.listIntMethod(iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The list must have exactly two entries, and the first must be the argument
					// as a string, "2".
					if (listresult.size() == 2 && (listresult.get(0)).equals("" + iint)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log("listByteDoubleMethod");
					startTime = System.currentTimeMillis();
					listresult = service.listByteDoubleMethod(ibyte, idouble);
					elapsedTime += System.currentTimeMillis() - startTime;
					// ibyte + idouble = 4.0, cast to int gives 4, so the first of the two entries
					// must be "4".
					if (listresult.size() == 2 && (listresult.get(0)).equals("" + (int)(ibyte + idouble))) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("mapListIntMethod");
					startTime = System.currentTimeMillis();
					Map<String, List<String>> mapresult = service.mapListIntMethod(intlist, iint);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The key is taken from the first position of the returned map's key iterator.
					// It must be "2", and its list must equal intlist, ["0","1"], in order.
					Iterator iterator = mapresult.keySet().iterator();
					if (iterator.hasNext()) {	
						String key = (String)iterator.next();
						stringresult = key;
					}
					// get on the chosen key; if the map has no such entry the list is null, and
					// compareStringLists then throws NullPointerException.
					listresult = mapresult.get(stringresult);
					if (stringresult.equals("" + iint) && (compareStringLists(intlist, listresult))) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("intListMapMethod");
					startTime = System.currentTimeMillis();
					iresult = service.intListMapMethod(intlist, intmap);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The expected value is the list size plus the number of map keys: 2 + 2 = 4.
					if (iresult == intlist.size() + intmap.size()) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}

					log ("mapStringListStringMethod");
					startTime = System.currentTimeMillis();
					mapresult = service.mapStringListStringMethod(istring);
					elapsedTime += System.currentTimeMillis() - startTime;
					// Keys are checked in the map's iteration order against istring plus a running
					// counter: "21", "22", and so on. Each list must have exactly two entries, and
					// every entry must equal its key. An empty map leaves result true.
					int counter = 1;
					boolean result = true;
					for (String s: mapresult.keySet()) {
						if (!s.equals(istring + counter)) {
							result = false;
							break;
						}
						List<String> l = mapresult.get(s);
						if (l.size() != 2) { 
							result = false;
							break;
						}
						// A break here leaves only this inner loop; the check on result after
						// counter++ then stops the outer loop as well.
						for(String s2 : l) {
							if (!s2.equals(istring + counter)) {
								result = false;
								break;
							}
						}
						counter++;
						if (!result) break;
					} 
					if (result) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}
					
					log ("stringMapStringListStringMethod");
					startTime = System.currentTimeMillis();
					stringresult = service.stringMapStringListStringMethod(intmap);
					elapsedTime += System.currentTimeMillis() - startTime;
					// The expected string is computed locally from intmap: the first entry of the
					// first list found by iteration. Every list in intmap starts with "0", so the
					// expected value is "0" in any key order.
					String stringListEntry = "";
					Iterator stringListIterator = intmap.keySet().iterator();
					if (stringListIterator.hasNext()) {
						String s = (String)stringListIterator.next();
						List<String> l = intmap.get(s);
						stringListEntry = l.get(0);
					}
					// The comparison is made on the local string, so a null stringresult fails
					// instead of throwing.
					if (stringListEntry.equals(stringresult)) {
						bitVector[testCount++] = true;
						log ("passed");
					} else {
						log ("failed");
					}	
				}
				// The service is located a second time and printed, so the reference can be
				// compared with the one printed before the loop.
				signatureTestService = (SignatureTestService)application.locate("SignatureTestService");
				System.err.println ("Should be cached testService: " + signatureTestService);
				// Total milliseconds are divided by iterations times NUM_TESTS in float
				// arithmetic. For example, 214 ms over 2 iterations gives 214 / 214.0 = 1.0 ms; a
				// count of 0 gives NaN.
				float avgTimePerMethod = (elapsedTime / (numIterations * (float)NUM_TESTS));
				System.err.println ("Elapsed time (milliseconds): " + elapsedTime + " num iterations: " + numIterations + " avg. time per method (milliseconds): " + avgTimePerMethod);
			} else {
				// The application lookup returned null, so no service call, timing or second
				// lookup happens.
				System.err.println ("app not deployed properly");
			}
		} catch (TransportException ex) {
			// Wrapping in RenreviaRuntimeException lets the transport failure leave main.
			throw new RenreviaRuntimeException (ex);
		}
		// A substring test, so any instance name containing "erver", such as one with "Server" or
		// "server", sleeps.
		if (operation.contains("erver")) {
			System.err.println ("sleeping in server mode");
			// sleep is static and pauses the calling thread for 1,000,000 ms, about 16.7 minutes,
			// keeping the process alive that long. An InterruptedException leaves main through its
			// throws clause.
			Thread.currentThread().sleep(1000000);
		}
	}
	
	/**
	 * Order-sensitive equality: the lists must have the same size and equal strings at each index.
	 * A null l2, or a null element in l1, throws NullPointerException.
	 */
	private static boolean compareStringLists(List<String> l1, List<String> l2) {
		// Checking the size first keeps the index loop from reading past the end of l2.
		if (l1.size() != l2.size()) return false;
		for (int i = 0; i < l1.size(); i++) {
			// Comparison is by String.equals, not reference, so equal text from separately built
			// lists matches.
			if (!l1.get(i).equals(l2.get(i))) return false;
		}
		return true;
	}
}
