/*
 * Adapts a lazily computed list of annotation descriptors to Kotlin reflection's Annotations
 * interface. The storage manager's lazy value builds the list the first time isEmpty or iterator
 * is called, and later calls reuse it. hasAnnotation and findAnnotation pass this container to the
 * interface's default helpers.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import kotlin.reflect.KProperty;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;

public class AnnotationList implements Annotations {
   /**
    * Reflection reference to an annotations property returning a List, kept in the form Kotlin
    * uses for delegated-property metadata.
    */
   public static final KProperty[] PROPERTIES = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnnotationList.class), "annotations", "getAnnotations()Ljava/util/List;"))};
   public final NotNullLazyValue lazyAnnotations;

   public AnnotationList(LockBasedStorageManager owner, Function0 compute) {
      // compute must yield a java.util.List, because isEmpty and iterator cast the lazy result to
      // List.
      this.lazyAnnotations = owner.createLazyValue(compute);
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
   public final boolean hasAnnotation(FqName query) {
      return Annotations.DefaultImpls.hasAnnotation(this, query);
   }

   @Override
   public final AnnotationDescriptor findAnnotation(FqName query) {
      return Annotations.DefaultImpls.findAnnotation(this, query);
   }
}
