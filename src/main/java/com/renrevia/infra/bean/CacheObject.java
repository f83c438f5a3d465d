/*
 * Holds a cache's name and size, plus an optional cache value, as one record;
 * InstanceService.getCacheSizes returns a list of these for a service.
 */
package com.renrevia.infra.bean;

import java.util.LinkedList;
import java.util.List;

public class CacheObject {
	
	private String name;
	private long size;
    private Object cache;
	
	public void setCache(Object cache){
		this.cache=cache;
	}
	
	public Object getCache(){
		return this.cache;
	}
	
	public String getName() {
		return name;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setName(String name) {
		this.name = name;
	}
	List<Object> caches = new LinkedList<Object>();
	
	/**
     * Manual constructor
     */
	public CacheObject(String name, long size) {
		// The constructor sets only name and size, so cache stays null until setCache is called.
		this.name = name;
		this.size = size;
	}
}
