package unnamed;

import com.oblano.GraphicsUtil;
import com.oblano.Rand;
import com.oblano.TableUtil;

import java.util.Vector;

import alneno.Registry;

/**
 * Wraps a Vector with index checks. Out-of-range indexes are ignored instead of raising an error.
 */
public class ObjectList {
   private Vector items;

   public ObjectList() {
      items = new Vector<>();
   }

   public ObjectList(String n) {
      items = new Vector<>();
   }

   /**
    * Accesses item at given index.
    * @param index The index of the item to obtain
    * @return The item at the given index, otherwise null
    */
   public final Object get(final int index) {
      // Check index
      if (index > -1 && index < Rand.size(getItems(this))) {
         return TableUtil.elementAt(getItems(this), index);
      }

      // Invalid index
      return null;
   }

   /**
    * Adds an item to end of list
    * @param item Item to add
    */
   public final void add(final Object item) {
      Registry.addElement(getItems(this), item);
   }

   /**
    * Inserts an item at a given index
    * @param item The item to insert
    * @param index Index in which to place the item
    */
   public final void insert(final Object item, final int index) {
      // Check index
      if (index > -1 && index <= Rand.size(getItems(this))) {
         ImageBank.insertAt(getItems(this), item, index);
      }
   }

   /**
    * Removes an item at a given index
    * @param index The index of the item to remove
    */
   public final void removeAt(final int index) {
      // Check index
      if (index > -1 && index < Rand.size(getItems(this))) {
         Rand.removeAt(getItems(this), index);
      }
   }

   /**
    * Sets value of item at a given index
    * @param item The item to place in list
    * @param index The index to place item at
    */
   public final void set(final Object item, final int index) {
      // Unlike get, insert and removeAt, set does no range check of its own.
      Rand.setAt(getItems(this), item, index);
   }

   /**
    * Checks to see if given item is in list
    * @param item Item to search for
    * @return True if item is found, otherwise false
    */
   public final boolean contains(final Object item) {
      if (Registry.contains(getItems(this), item)) {
         return true;
      }

      return false;
   }

   /**
    * Returns size of list
    * @return size of list
    */
   public final int size() {
      // A null backing vector counts as size 0.
      return getItems(this) == null ? 0 : Rand.size(getItems(this));
   }

   /**
    * Returns index of given item
    * @param item Item to obtain index of
    * @return Item index, otherwise -1 if not found
    */
   public final int indexOf(final Object item) {
      return Rand.indexOf(getItems(this), item);
   }

   /**
    * Removes all items from list
    */
   public final void clear() {
      EntryUtil.clear(getItems(this));
   }

   /**
    * Removes given item from list
    * @param item The item to remove
    */
   public final void remove(final Object item) {
      GraphicsUtil.removeElement(getItems(this), item);
   }

   /**
    * @return the items
    */
   public static Vector getItems(final Object o) {
      if (TableUtil.guard() >= 0) {
         return ((ObjectList) o).items;
      }

      return null;
   }
}
