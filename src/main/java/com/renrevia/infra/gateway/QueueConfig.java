/*
 * Mutable settings holder for one request queue: name, thread cap, full length, heaviness,
 * timeout, and per-request memory and time limits, each a plain field whose setter accepts any
 * value. It also exposes JVM figures read once when the class is initialized: the processor count,
 * the maximum heap, and the heap size at that moment. toString renders the per-queue settings as a
 * multi-line block.
 */
package com.renrevia.infra.gateway;

public class QueueConfig {

	/**
	 * Read once at class initialization, so later changes in available processors are not
	 * reflected.
	 */
	private	static final int numCpus = Runtime.getRuntime().availableProcessors();

	public static final int getNumCpus() {
		return numCpus;
	}

	/**
	 * Runtime.maxMemory returns Long.MAX_VALUE when the heap has no inherent limit.
	 */
	private static final long maxMemory = Runtime.getRuntime().maxMemory();

	public static final long getMaxMemory() {
		return maxMemory;
	}

	/**
	 * Snapshot of the heap size at class load; the heap may grow or shrink later and this value
	 * does not follow it.
	 */
	private static long totalMemory = Runtime.getRuntime().totalMemory();

	public static final long getTotalMemory() {
		return totalMemory;
	}

	/**
	 * The per-queue fields stay null or zero until set; nothing here checks their values.
	 */
	private String queueName;
	private int maxNumThreads;
	private int queueFullLength;
	private int heaviness;
	private long timeout;
	private long maxMemoryPerRequest;
	private long maxTimePerRequest;

	public long getMaxMemoryPerRequest() {
		return maxMemoryPerRequest;
	}

	public void setMaxMemoryPerRequest(long maxMemoryPerRequest) {
		this.maxMemoryPerRequest = maxMemoryPerRequest;
	}

	public long getMaxTimePerRequest() {
		return maxTimePerRequest;
	}

	public void setMaxTimePerRequest(long maxTimePerRequest) {
		this.maxTimePerRequest = maxTimePerRequest;
	}

	public int getHeaviness() {
		return heaviness;
	}

	public void setHeaviness(int heaviness) {
		this.heaviness = heaviness;
	}

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public int getMaxNumThreads() {
		return maxNumThreads;
	}

	public void setMaxNumThreads(int maxNumThreads) {
		this.maxNumThreads = maxNumThreads;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public int getQueueFullLength() {
		return queueFullLength;
	}

	public void setQueueFullLength(int queueFullLength) {
		this.queueFullLength = queueFullLength;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("QueueConfig start~~");
		sb.append("\n\tQueue name: ").append(queueName);
		sb.append("\n\tHeaviness: ").append(heaviness);
		sb.append("\n\tMax Num Threads: ").append(maxNumThreads);
		sb.append("\n\tTimeout (millis): ").append(timeout);
		sb.append("\n\tMax memory per request: ").append(maxMemoryPerRequest);
		sb.append("\n\tMax time per request: ").append(maxTimePerRequest);
		sb.append("\n\tQueue full length: ").append(queueFullLength);
		sb.append("\nQueueConfig end~~");
		return sb.toString();
	}
}
