/*
 * Collects request values by key, keeping a single String for one value and switching to a list
 * once the same key is set again, so readers must handle both shapes.
 */
package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CodeRevision("$Id: ClientRequestData.java 42648 2012-06-18 15:50:10Z build.user@vcs.example $")
public class ClientRequestData {
	
	private HashMap<String, Object> requestData = new HashMap<String, Object>();
	
	public void setValueForKey(String key, String value) {
		Object o = this.requestData.get(key);
		
		if(o == null) { // we don't have one yet
			this.requestData.put(key, value);
		} else { //replace in map
			// Lists are only ever created by the branch below, so a repeated key keeps appending
			// values in call order.
			if(o instanceof List<?>) { // we have a list
				((List<Object>)o).add(value);
			} else { //make it a list
				List<Object> list = new ArrayList<Object>();
				list.add(o);
				list.add(value);
				
				// The second value for a key turns "x" into the list [x, y]; main shows MY ending
				// as [VALUE, VALUE2, VALUE3].
				this.requestData.put(key, list);
			}
		}
	}
	
	public Object getValueForKey(String key){
		return this.requestData.get(key);
	}
	
	public HashMap<String, Object> getRequestDataMap() {
		// Returns the live map, so any change the caller makes affects this object.
		return this.requestData;
	}
	
	public static void main(String[] args) {
		// for dev testing
		ClientRequestData data = new ClientRequestData();
		data.setValueForKey("gil", "berto");
		data.setValueForKey("lau", "RA");
		data.setValueForKey("MY", "VALUE");
		data.setValueForKey("MY", "VALUE2");
		data.setValueForKey("MY", "VALUE3");
		
		System.out.println("DATA = " + data.getRequestDataMap());
		System.out.println("gil = " + data.getValueForKey("gil"));
		System.out.println("lau = " + data.getValueForKey("lau"));
		System.out.println("MY = " + data.getValueForKey("MY"));
		

	}
}
