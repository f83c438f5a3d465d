package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ewr.ErrorWarningResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * <p>
 * AbstractListInterfaceObject.  Abstract implementation for <code>ListInterfaceObject</code>.  This provides the
 * container functionality by wrapping around an <code>ArrayList</code>.
 * TODO: add support for a master status of the entire list for server-to-client interaction
 * </p>
 */
@CodeRevision(value="$Id: AbstractListInterfaceObject.java 42648 2012-06-18 15:50:10Z builder@vendor.example $")
public abstract class AbstractListInterfaceObject<T> implements ListInterfaceObject<T>
   {
   /////////////////////////////////////////////////////////////////////
   // Fields and Methods
   /////////////////////////////////////////////////////////////////////
   protected String name;
   /** Flag indicating whether the data container is initialized **/
   protected boolean initialized;
   /** The actual data elements **/
   protected ArrayList<T> data;
   /** The status for each of the data elements **/
   protected ArrayList<String> status;
   /** Sorted set of Integer selection indices **/
   protected SortedSet<Integer> selection;
   /** The type of detail object **/
   protected Class<T> detailType;

   /**
    * Default Constructor
    */
   protected AbstractListInterfaceObject()
      {
      // This constructor leaves detailType null, so getDetailType returns null for subclasses
      // built through it.
      data = new ArrayList<T>();
      status = new ArrayList<String>();
      selection = new TreeSet<Integer>();
      }

   /**
    * Create a new list interface object with the specified <code>DetailInterfaceObject</code> class type.
    * @param type class type of container detail elements
    */
   public AbstractListInterfaceObject(Class<T> type)
      {
      // The type is stored as given; a null type here also makes getDetailType return null.
      detailType = type;
      data = new ArrayList<T>();
      status = new ArrayList<String>();
      selection = new TreeSet<Integer>();
      }

   /**
    * Get the class type of container detail elements
    * @see com.renrevia.util.ito.ListInterfaceObject#getDetailType()
    * @return class type of container detail elements
    */
   public Class<T> getDetailType()
      {
      return detailType;
      }

   public String getName()
      {
      return "NAME";
      }

   public String getType()
      {
      // Every list container reports the same fixed type tag.
      return "LIST";
      }

   /**
    * Set the initialization status of this object
    * @param f flag true if initialized, otherwise false
    */
   public final void setInitialized(boolean f)
      {
      this.initialized = f;
      }

   /**
    * Determine whether this is already initialized
    * @return true if data container is already initialized, otherwise false
    */
   public final boolean isInitialized()
      {
      return initialized;
      }

   /**
    * Gets the number of elements within this container
    *
    * @return number of elements within this container
    */
   public int getSize()
      {
      // The size counts data elements only; status holds one entry per element and selection may
      // hold indices beyond this size.
      return data.size();
      }

   /**
    * Retrieve a data element by index
    *
    * @param idx index of data element to be returned
    * @return data element
    */
   public T get(int idx)
      {
      return data.get(idx);
      }

   /**
    * Add an new detail object to this container
    *
    * @param detail object to be added
    */
   public void add(T detail)
      {
      // The status list runs parallel to data, so every added element gets an empty status at the
      // same index and getStatus(idx) works for it at once.
      data.add(detail);
      status.add("");
      }

   /**
    * Adds a detail at a specific index within this container
    *
    * @param idx index where the element will be added
    * @param detail object to be added
    */
   public void add(int idx, T detail)
      {
      // idx must be within 0..size. An out-of-range idx throws from data.add before status
      // changes, so the two lists stay the same length. Selection indices are plain integers and
      // are not shifted by this insert.
      data.add(idx, detail);
      status.add(idx, "");
      }

   /**
    * Adds a collection of detail objects to this container
    *
    * @param newData collection of detail objects to be added
    */
   public void addAll(Collection<T> newData)
      {
      // A null collection throws here before status is touched. An empty one adds nothing to
      // either list.
      data.addAll(newData);
      // Add "" to status
      status.addAll(Collections.nCopies(newData.size(), ""));
      }

   /**
    * Sets data at specified index
    *
    * @param idx index to replace with new data
    * @param detail new object data
    */
   public void set(int idx, T detail)
      {
      // Only the data element is replaced; the status already held for this index stays as it was.
      data.set(idx, detail);
      }

   /**
    * Remove a detail object at specified index
    *
    * @param idx index of object to remove
    */
   public T remove(int idx)
      {
      // Status is removed first. Both lists have the same length, so a bad idx throws here and
      // leaves data unchanged. The return value is the removed data element.
      status.remove(idx);
      T removed = data.remove(idx);
      SortedSet<Integer> tail = new TreeSet<Integer>(selection.tailSet(new Integer(idx)));
      selection.removeAll(tail);
      for (Integer sel : tail)
         {
         if (sel.intValue() > idx)
            {
            selection.add(new Integer(sel.intValue() - 1));
            }
         }
      return removed;
      }

   /**
    * Clear all detail objects in this list
    */
   public void clear()
      {
      // All three containers are emptied together, so no status or selected index outlives the
      // elements it referred to.
      data.clear();
      status.clear();
      selection.clear();
      }

   /**
    * Retrieves any error messages contained in this container.
    *
    * @return ErrorWarningResponse encapsulating errors
    */
   public abstract ErrorWarningResponse getErrorWarningResponse();

   /**
    * Sets status for a specified index.
    *
    * @param idx index to set status
    * @param status status to set
    */
   public void setStatus(int idx, String status)
      {
      // idx must name an existing element (0..size-1); ArrayList.set throws for any other index
      // rather than growing the list.
      this.status.set(idx, status);
      }

   /**
    * Retrieve the status of the element at the specified index.
    *
    * @param idx the index to retrieve status
    * @return status of the element
    */
   public String getStatus(int idx)
      {
      return status.get(idx);
      }

   /**
    * Clears the status for all indices in the data container.
    */
   public void clearStatus()
      {
      Collections.fill(status, "");
      }

   /**
    * Marks the row as selected when flag is true, otherwise row is unselected.
    *
    * @param idx index of selection
    * @param flag selection status to set for index
    */
   public void markSelected(int idx, boolean flag)
      {
      if (flag)
         {
         // The TreeSet keeps one entry per index, so marking the same row twice stores it once.
         // The index is not checked against the list size.
         selection.add(new Integer(idx));
         }
      else
         {
         // Unmarking an index that was never selected does nothing.
         selection.remove(new Integer(idx));
         }
      }

   /**
    * Determines whether a specific row is selected
    *
    * @param idx index to check for selection
    * @return true if row is selected, otherwise false
    */
   public boolean isSelected(int idx)
      {
      // Integer equality is by value, so a fresh Integer finds an index added with a different
      // instance.
      return selection.contains(new Integer(idx));
      }

   /**
    * Clears all rows of selection marks.
    */
   public void clearSelection()
      {
      selection.clear();
      }

   }
