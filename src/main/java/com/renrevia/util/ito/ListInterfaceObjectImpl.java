/*
 * Keeps an ordered list of items alongside a parallel list of status strings and a sorted set of
 * selected indices. The add, addAll, remove and clear methods update data and status together, so
 * both lists keep the same length and status i belongs to item i. The remove method also shifts
 * selected indices above the removed one down by one. The set method replaces an item but keeps
 * its status, and isValid always returns true.
 */
package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

@CodeRevision("$Id: ListInterfaceObjectImpl.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public class ListInterfaceObjectImpl<T> extends InterfaceObjectImpl implements ListInterfaceObject<T> {

	private static final long serialVersionUID = 1L;
	protected String name;
	protected boolean initialized;
	protected ArrayList<T> data;
	protected ArrayList<String> status;
	/**
	 * Indices stay in ascending order, which lets getSelection return them sorted.
	 */
	protected SortedSet<Integer> selection;
	protected Class<T> detailType;
	
	public ListInterfaceObjectImpl() {
		this.data = new ArrayList<T>();
		this.status = new ArrayList<String>();
		this.selection = new TreeSet<Integer>();
	}

	public ListInterfaceObjectImpl(Class<T> detailType) {
		this.detailType = detailType;
		this.data = new ArrayList<T>();
		this.status = new ArrayList<String>();
		this.selection = new TreeSet<Integer>();
	}
	
	
	public Class<T> getDetailType() {
		return this.detailType;
	}


	public String getName() {
		return "NAME";
	}

	public String getType() {
		return "LIST";
	}

	public final void setInitialized(boolean flag) {
		this.initialized = flag;
	}

	public final boolean isInitialized() {
		return this.initialized;
	}

	public int getSize() {
		return this.data.size();
	}

	public T get(int idx) {
		return this.data.get(idx);
	}

	public void add(T detail) {
		this.data.add(detail);
		// Each new item gets an empty status so the status list stays index-aligned with data.
		this.status.add("");
	}

	public void add(int idx,T detail) {
		this.data.add(idx,detail);
		this.status.add(idx,"");
	}

	public void addAll(Collection<T> newData) {
		this.data.addAll(newData);
		this.status.addAll(Collections.nCopies(newData.size(),"")); 
	}

	public void set(int idx,T detail) {
		this.data.set(idx,detail);
	}

	/**
	 * Example: with selection {1,3,5}, remove(3) takes index 3 out of status and data, drops the
	 * selected 3, and moves 5 to 4, leaving {1,4}; index 1 lies below the tail and is untouched.
	 */
	public T remove(int idx) {
		this.status.remove(idx);
		T removed = this.data.remove(idx);
		// The tail is copied first because tailSet is a live view of selection and would change
		// during removeAll.
		SortedSet<Integer> tail = new TreeSet<Integer>(this.selection.tailSet(new Integer(idx)));
		this.selection.removeAll(tail);
		for (Integer sel : tail) {
			if (sel.intValue() > idx) {
				this.selection.add(new Integer(sel.intValue() - 1));
			}
		}
		return removed;
	}

	public void clear() {
		this.data.clear();
		this.status.clear();
		this.selection.clear();
	}

	public void setStatus(int idx,String status) {
		this.status.set(idx,status);
	}

	public String getStatus(int idx) {
		return this.status.get(idx);
	}

	public void clearStatus() {
		Collections.fill(this.status,"");
	}

	public void markSelected(int idx,boolean flag) {
		if (flag) {
			this.selection.add(new Integer(idx));
		}
		else {
			this.selection.remove(new Integer(idx));
		}
	}

	public boolean isSelected(int idx) {
		return this.selection.contains(new Integer(idx));
	}

	public void clearSelection() {
		this.selection.clear();
	}

	public int[] getSelection() {
		int rc[] = new int[this.selection.size()];
		Iterator<Integer> it = this.selection.iterator();
		int idx = 0;
		while(it.hasNext()) {
			rc[idx++] = it.next().intValue();
		}
		return rc;
	}

	/**
	 * Returns the internal list itself, so changes made through it bypass the status and selection
	 * bookkeeping.
	 */
	public List<T> getData() {
		return this.data;
	}

	public boolean isValid() {
		return true;
	}
	
}
