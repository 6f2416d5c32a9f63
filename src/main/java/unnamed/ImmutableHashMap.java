/*
 * Read-only map built from an entries array with a hash table for lookups. The public constructor
 * builds two tables over the same entries, one read with offset 0 and one with offset 1. It throws
 * if either table finds a duplicate, then wraps the second table in a sub-map stored as parent,
 * which points back to this map. The offset flag isSubMap selects which reading get and the key
 * and entry views use.
 */
package unnamed;

public final class ImmutableHashMap extends BaseImmutableMap {
   /**
    * Shared empty instance, with no table, no entries and itself as parent.
    */
   public static final ImmutableHashMap EMPTY = new ImmutableHashMap();
   public final transient Object keyTable;
   public final transient Object[] entries;
   public final transient boolean isSubMap;
   public final transient int size;
   public final transient ImmutableHashMap parent;

   public ImmutableHashMap(int size, Object[] entries) {
      super();
      this.entries = entries;
      this.size = size;
      this.isSubMap = false;
      int tableSize;
      // Tables are sized only for two or more entries; with 0 or 1 entries, tableSize 0 is passed
      // to buildTable.
      if(size >= 2) {
         tableSize = BaseImmutableSet.chooseTableSize(size);
      } else {
         tableSize = 0;
      }

      // an Object[] result reports a duplicate key, its third element describes it
      Object table = HashTables.buildTable(entries, size, tableSize, 0);
      if(table instanceof Object[]) {
         throw ((DuplicateKeyInfo)((Object[])table)[2]).toException();
      } else {
         this.keyTable = table;
         // A second table built with offset 1 checks for duplicates on that side too, so both
         // sides must be unique or construction throws.
         Object inverseTable = HashTables.buildTable(entries, size, tableSize, 1);
         if(inverseTable instanceof Object[]) {
            throw ((DuplicateKeyInfo)((Object[])inverseTable)[2]).toException();
         } else {
            // The sub-map shares the entries array and size, holds the second table, and gets this
            // map as its parent.
            this.parent = new ImmutableHashMap(inverseTable, entries, size, this);
         }
      }
   }

   @Override
   public final BaseImmutableSet createEntrySet() {
      // A sub-map reads entries from offset 1 and a normal map from offset 0, which keeps views in
      // step with the table that get uses.
      int offset = this.isSubMap ? 1 : 0;
      int size = this.size;
      Object[] entries = this.entries;
      return new ImmutableEntrySet(this, entries, offset, size);
   }

   @Override
   public final BaseImmutableSet createKeySet() {
      int offset = this.isSubMap ? 1 : 0;
      int size = this.size;
      Object[] entries = this.entries;
      return new ImmutableKeySet(this, new KeyValueList(entries, offset, size));
   }

   @Override
   public final Object get(Object key) {
      int size = this.size;
      int offset = this.isSubMap ? 1 : 0;
      Object value = HashTables.lookup(this.keyTable, this.entries, size, offset, key);
      return value == null ? null : value;
   }

   @Override
   public final int size() {
      return this.size;
   }

   public ImmutableHashMap() {
      this.keyTable = null;
      this.entries = new Object[0];
      this.isSubMap = false;
      this.size = 0;
      // The empty map acts as its own parent.
      this.parent = this;
   }

   public ImmutableHashMap(Object keyTable, Object[] entries, int size, ImmutableHashMap parent) {
      this.keyTable = keyTable;
      this.entries = entries;
      this.isSubMap = true;
      this.size = size;
      this.parent = parent;
   }
}
