/*
 * Parameter descriptor whose extra type data comes from a provider that is evaluated lazily.
 * Substituted copies rebuild that provider from the source descriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class LazyFunctionDescriptor extends ColumnRef {
   /**
    * Kotlin's default lazy is synchronized, so the provider runs only on first read and at most
    * once, even under concurrent first access.
    */
   public final Lazy typeProvider;

   public LazyFunctionDescriptor(CallableDescriptor owner, ColumnRef original, int index, ElementCollection annotations, Name name, TypeBase type, boolean declaresDefault, boolean crossinline, boolean noinline, TypeBase varargType, Defaults9 source, Function0 provider) {
      super(owner, original, index, annotations, name, type, declaresDefault, crossinline, noinline, varargType, source);
      this.typeProvider = LazyKt.lazy(provider);
   }

   @Override
   public final ColumnRef createSubstitutedCopy(CallableOwner newOwner, Name newName, int newIndex) {
      // A null annotations collection or a null type throws NullPointerException here instead of
      // producing an incomplete copy.
      ElementCollection annotations = Objects.requireNonNull(this.getAnnotations());
      TypeBase type = Objects.requireNonNull(this.getType());
      boolean declaresDefault = this.declaresDefaultValue();
      DescriptorLambda provider = new DescriptorLambda((byte)10, this);
      // The copy has no original and uses the default source. Its provider is a new lambda over
      // this descriptor rather than a share of this lazy value.
      return new LazyFunctionDescriptor(newOwner, null, newIndex, annotations, newName, type, declaresDefault, this.isCrossinline, this.isNoinline, this.varargElementType, Defaults9.DEFAULT_PARAMS, provider);
   }
}
