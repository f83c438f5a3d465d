package com.renrevia.util.uuid;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Execution;

import java.util.UUID;

/**
 * Small test of a UUID generator
 */
public class UUIDTester extends Thread {
	/** Id for versioning */
	static {
		new String("$Id: UUIDTester.java 2993 2007-07-18 00:41:10Z devuser $");
	}// static id

	/**
	 * @param uuidFactory
	 *            the factory to keep with this tester
	 */
	public UUIDTester(UUIDFactory uuidFactory) {
		super();
		this.uuidFactory = uuidFactory;
		return;
	}// ctor

	/** The factory we'll use for generating uuids */
	UUIDFactory uuidFactory;

	/**
	 * @param args
	 *            unused
	 */
	public static void main(String[] args) {
		UUIDFactory uuidFactory = new UUIDFactory(1000, .5);
		ArchExecution.assureContext();

		// Spawn up 20 threads to call getUUID
		for (int i = 0; i < 20; i++) {
			System.err.println("Starting tester: " + i);
			UUIDTester tester = new UUIDTester(uuidFactory);
			tester.start();
		}// for i

		uuidFactory = null;
		System.gc();
		return;
	}// main

	/** Loop through some calls */
	@Override
	public void run() {
		System.err.println(Thread.currentThread().getName() + " running");

		// Test uuid to String and back
		for (int i = 0; i < 5000; i++) {
			try {
				UUID id = Execution.context().uuids().getUUID();

				String idStr = id.toString();

				// Test String to uuid and back
				id = UUID.fromString(idStr);

				// Test String output equality
				if (!idStr.equals(id.toString()))
					throw new RuntimeException("Id Strings are not the same");

				byte[] bytes = id.toString().getBytes();

				UUID id2 = UUID.fromString(new String(bytes));

				if (!id.equals(id2))
					throw new RuntimeException("Id bytes are not the same");
			} catch (Exception ex) {
				ex.printStackTrace();
			}// catch()

			if (i % 10000 == 0)
				System.err.println(Thread.currentThread().getName() + " added " + i);
		}// for i

		System.err.println(Thread.currentThread().getName() + " done adding");
		return;
	}// run()

}// class UUIDTester
