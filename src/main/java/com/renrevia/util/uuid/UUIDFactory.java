package com.renrevia.util.uuid;

import com.renrevia.config.Key;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.UUID;
import java.util.Vector;

/**
 * Generate and manage a pool of UUID. A runnable which generates a pool of uuids. This thread will replenish the pool to
 * the desired pool size when the UUIDs generated are below some level of the pool. This runnable will sleep when above
 * that threshold.
 */
@CodeRevision("$Id: UUIDFactory.java 42648 2012-06-18 15:50:10Z dev@corp.example $")
public class UUIDFactory implements Runnable {
	/** Configuration key for this class */
	private static Key key = new Key("UUIDFactory");

	/** UUID for this entire JVM */
	private static UUID jvmWideUUID;

	/** Our Generator object we use */
	UUIDGenerator generator = null;

	/** Pool of uuids */
	Vector<UUID> pool = null;

	/** UUID waterlock for the pool to wait on */
	Object waterMarkLock = new Object();

	/** The actual thread object of our pool */
	Thread uuidPool = null;

	/** The size of the uuid pool. Defaults to 1000 items */
	int maxPoolSize = 0;

	/** The water mark when the pool is refilled */
	int waterMark = 0;

	/**
	 * Quasi copy constructor for the pool refilling thread.
	 * 
	 * @param generator
	 *            the generator object
	 * @param pool
	 *            the pool being used
	 * @param maxPoolSize
	 *            the max size of the pool
	 * @param waterMark
	 *            the lower threshold to replenish the pool
	 * @param waterMarkLock
	 *            the notification object for the watermark threshold. Upon receipt of it, the pool will refill to
	 *            max_pool_size.
	 */
	private UUIDFactory(UUIDGenerator generator, Vector<UUID> pool, int maxPoolSize,
									int waterMark, Object waterMarkLock) {
		this.generator = generator;
		this.pool = pool;
		this.maxPoolSize = maxPoolSize;
		this.waterMark = waterMark;
		this.waterMarkLock = waterMarkLock;
	}// ctor

	/**
	 * Constructor, create the pool with the specified pool size with intializing
	 * 
	 * @param poolSize
	 *            The poolsize to use
	 * @param percentWaterMark
	 *            The percent of items in the pool to dip to before recalculating
	 */
	public UUIDFactory(int poolSize, double percentWaterMark) {
		if (poolSize <= 0)
			poolSize = 1000;

		if (percentWaterMark < 0 || percentWaterMark > 1)
			percentWaterMark = .5;

		this.maxPoolSize = poolSize;
		pool = new Vector<UUID>();

		waterMark = (int) (poolSize * percentWaterMark);

		generator = new UUIDGenerator();

		// Get this vm's unique UUID
		genJVMWideUUID(generator);

		uuidPool = new Thread(new UUIDFactory(generator, pool, poolSize, waterMark, waterMarkLock), "UUIDFactory");

		uuidPool.setDaemon(true);
		uuidPool.start();
	}// ctor

	/**
	 * Constructor, create the pool with the specified pool size with intializing
	 * 
	 * @param poolSize
	 *            The poolsize to use
	 */
	public UUIDFactory(int poolSize) {
		this(poolSize, .5);
	}// ctor

	/**
	 * Static Call to create the UUID for this JVM
	 */
	protected static synchronized void genJVMWideUUID(UUIDGenerator generator) {
		if (jvmWideUUID == null)
			jvmWideUUID = generator.getUUID();

		return;
	}// genJVMWideUUID()

	/**
	 * @return a uuid from the pool, or a freshly generated one when the pool is low
	 */
	public UUID getUUID() {
		UUID uuid = null;

		if (pool.size() < waterMark) {
			synchronized (this.waterMarkLock) {
				waterMarkLock.notifyAll();
			}// synch
			uuid = generator.getUUID();
		} else {
			synchronized (pool) {
				if (pool.size() > 0)
					uuid = pool.remove(0);
				else {
					// Hopefully this doen't get to pop, we
					// start up the other worker thread again
					synchronized (this.waterMarkLock) {
						waterMarkLock.notifyAll();
					}// synch ... do more uuids

					uuid = generator.getUUID();
				}// else

			}// synch
		}// else

		return uuid;
	}// getUUID

	/**
	 * This enloops to generate UUIDs and wait when done
	 */
	@Override
	public void run() {
		ArchExecution.resetContext();
		for (;;) {
			long currentCapacity = pool.size();

			// Pool is drained add more ....
			// else wait and come up to capacity
			if (currentCapacity <= this.waterMark) {
				long numberToCreate = maxPoolSize - currentCapacity;

				for (long i = 0; i < numberToCreate; i++) {
					if (i % 25 == 0) {
					}// if

					this.pool.add(generator.getUUID());
				}// for i
			} else
				try {
					synchronized (waterMarkLock) {
						waterMarkLock.wait();
					}// synch
				} catch (Exception ex) {
					ex.printStackTrace();
				}
		}// for
	}// run()

	/**
	 * @return the UUID of this JVM
	 */
	public UUID getJVMWideUUID() {
		return jvmWideUUID;
	}// getJVMWideUUID()

}// class UUIDFactory
