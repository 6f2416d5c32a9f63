/*
 * Walks a hash table's circular linked node list, from the node after its header back round to the
 * header, and yields either nodes or node values depending on type. It snapshots the table's
 * modification count and fails fast once the table changes in any other way than through remove
 * here. After removing the last returned node, remove brings the snapshot up to date.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator implements Iterator {
   public HashNode next;
   public HashNode last;
   public int modCount;
   public final HashMapTable owner;
   public final byte type;

   public LinkedNodeIterator(HashMapTable owner, byte type) {
      this.type = type;
      this.owner = owner;
      this.next = owner.header.next;
      this.last = null;
      this.modCount = owner.modCount;
   }

   public final HashNode nextNode() {
      HashNode node = this.next;
      HashMapTable owner = this.owner;
      // Getting back to the header means the list is exhausted.
      if (node != owner.header) {
         // A count that differs from the snapshot means the table changed under the iterator.
         if (owner.modCount == this.modCount) {
            this.next = node.next;
            this.last = node;
            return node;
         }
         KindedDispatcher.throwConcurrentModification();
         return null;
      }
      Errors2.throwNoSuchElement();
      return null;
   }

   @Override
   public final boolean hasNext() {
      return this.next != this.owner.header;
   }

   @Override
   public final Object next() {
      // type 0 iterates nodes, any other type iterates node values
      switch (this.type) {
         case 0:
            return this.nextNode();
         default:
            return this.nextNode().value;
      }
   }

   @Override
   public final void remove() {
      // remove needs an earlier next and works once per next, because last is cleared afterwards.
      HashNode last = this.last;
      if (last != null) {
         HashMapTable owner = this.owner;
         owner.removeNode(last, true);
         this.last = null;
         this.modCount = owner.modCount;
      } else {
         Allocator.fail();
      }

   }
}
