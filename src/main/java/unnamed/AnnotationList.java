package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import kotlin.reflect.KProperty;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class AnnotationList implements ElementCollection {
   public static final KProperty[] PROPERTIES = new KProperty[]{xtf.a.g(new p8f(xtf.a.b(AnnotationList.class), "annotations", "getAnnotations()Ljava/util/List;"))};
   public final LazyValue lazyAnnotations;

   public AnnotationList(LockBasedStorageManager owner, Function0 compute) {
      this.lazyAnnotations = new LazyValue(owner, compute);
   }

   @Override
   public boolean isEmpty() {
      KProperty property = PROPERTIES[0];
      return ((List)this.lazyAnnotations.invoke()).isEmpty();
   }

   @Override
   public final Iterator iterator() {
      KProperty property = PROPERTIES[0];
      return ((List)this.lazyAnnotations.invoke()).iterator();
   }

   @Override
   public final boolean containsElement(SearchQuery query) {
      return ElementCollectionDefaults.hasSpan(this, query);
   }

   @Override
   public final CollectionElement getElement(SearchQuery query) {
      return ElementCollectionDefaults.findSpan(this, query);
   }
}
