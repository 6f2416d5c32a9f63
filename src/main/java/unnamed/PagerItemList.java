/*
 * Indexed list over a CollectionView whose items come from the view's CompactArrayMap, while size
 * and isPartialView come from the view itself.
 */
package unnamed;

public final class PagerItemList extends IndexedList {
   public final CollectionView collection;

   public PagerItemList(CollectionView collection) {
      this.collection = collection;
   }

   @Override
   public final Object get(int index) {
      CollectionView view = this.collection;
      Object item;
      // Kind 0 returns an ArrayEntry view of the map slot and any other kind returns the stored
      // element; both cases first check index against map.count.
      switch (view.kind) {
         case 0: {
            CompactArrayMap map = ((MapHolder)view.source).map;
            Indexes.checkElementIndex(index, map.count);
            item = new ArrayEntry(map, index);
            break;
         }
         default: {
            CompactArrayMap map = ((MapHolder)view.source).map;
            Indexes.checkElementIndex(index, map.count);
            item = map.elements[index];
            break;
         }
      }
      return item;
   }

   @Override
   public final boolean isPartialView() {
      return this.collection.isPartialView();
   }

   @Override
   public final int size() {
      return this.collection.size();
   }
}
