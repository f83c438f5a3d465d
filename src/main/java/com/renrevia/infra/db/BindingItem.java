/*
 * Holds one prepared-statement parameter: its value, the BindingType that selects the setter in
 * SQLBindings, and the 1-based position it binds to, shown by toString in debug logs.
 */
package com.renrevia.infra.db;

public class  BindingItem {

	public BindingType type = null;
	public Object val = null;
	public int index =-1;
	
	public BindingItem(BindingType type, Object val, int index) {
		super();
		this.type = type;
		this.val = val;
		this.index = index;
	}


	
	public String toString(){

		StringBuffer sb = new StringBuffer();
		sb.append("BindingItem[ ");
		sb.append("index = ").append(this.index).append(" ");
		sb.append("type = ").append(this.type).append(" ");
		sb.append("val = ").append(this.val).append(" ");
		sb.append(" ]");
		
		return sb.toString();
		
	}
}
