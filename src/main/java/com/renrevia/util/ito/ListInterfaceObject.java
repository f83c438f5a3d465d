package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Collection;
import java.util.List;

/**
 * An indexed list of data items, each paired with a free-form status string, plus a set of
 * selected row indexes. Indexes passed to get, remove, setStatus and getStatus refer to positions
 * in the data list. clear resets data, status and selection together, while clearStatus and
 * clearSelection reset only their own part.
 */
@CodeRevision("$Id: ListInterfaceObject.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public interface ListInterfaceObject<T> extends InterfaceObject {
	
	/**
	 * Returns the detail type of this interface object.
	 */
	public Class<T> getDetailType();

	/**
	 * Returns the number of data items in this interface object.
	 */
	public int getSize();

	/**
	 * Get the data item at the specified index.
	 */
	public T get(int idx);

	/**
	 * Add the data item to the end of this data set.
	 */
	public void add(T detail);

	/**
	 * Add the data item at the specified index.
	 */
	public void add(int idx,T detail);

	/**
	 * Add the data items to the end of this data set.
	 */
	public void addAll(Collection<T> details);

	/**
	 * Remove the item at the specified index.
	 */
	public T remove(int idx);

	/**
	 * Remove all items.
	 * This will also clear the selection and status set values.
	 */
	public void clear();

	/**
	 * Set status for the item at the specified index.
	 * Implies a free form string value denoting the status.
	 */
	public void setStatus(int idx,String value);

	/**
	 * Get status for the item at the specified index.
	 * Implies a free form string value denoting the status.
	 */
	public String getStatus(int idx);

	/**
	 * Clear status codes for all items.
	 */
	public void clearStatus();

	/**
	 * Mark the selection for the item at the specified index.
	 * Implies an active or non-active selection.
	 */
	public void markSelected(int idx,boolean value);

	/**
	 * Determines if the item at the specified index is selected or not.
	 * Implies the value is in the active selection.
	 */
	public boolean isSelected(int idx);

	/**
	 * Clear all selections, leaving every item unselected.
	 */
	public void clearSelection();

	/**
	 * Get the selection array.
	 * Should return an array of row index values.
	 */
	public int[] getSelection();

	/**
	 * Returns the underlying list of data items.
	 */
	public List<T> getData();
}
