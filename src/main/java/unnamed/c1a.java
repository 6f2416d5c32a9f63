/*
 * Lazy member scope for a Java package that yields only classes. It memoizes the package's known
 * class-name set, which may be null when unknown, and a cache of class descriptors keyed by name
 * and an optional Java class. Classifier lookups check the name set to skip names that cannot
 * exist. The descriptor query filters the base scope's descriptors down to class descriptors whose
 * names pass the filter. Constructors are never contributed.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class c1a extends LazyScopeBase {
   public final JavaPackageSource jPackage;
   public final PackageOwner ownerDescriptor;
   public final NullableMemo classNames;
   public final MemoFunction classCache;

   public c1a(CacheParams context, JavaPackageSource jPackage, PackageOwner ownerDescriptor) {
      super(context, null);
      this.jPackage = jPackage;
      this.ownerDescriptor = ownerDescriptor;
      LockBasedStorageManager storage = ((ModuleContext) context.components).storage;
      // Both memos are created on the storage manager taken from the context's module components.
      ScopeThunk namesThunk = new ScopeThunk(context, this, (byte) 26);
      this.classNames = new NullableMemo(storage, namesThunk);
      this.classCache = storage.memoize(new ScopeLookup(this, context, (byte) 7));
   }

   @Override
   public final Collection getConstructors(Name name, int location) {
      name.getClass();
      // location 0 throws NullPointerException through throw null, so callers must pass a nonzero
      // location.
      if (location == 0) {
         throw null;
      }
      return EmptyList2.EMPTY_LIST;
   }

   @Override
   public final Collection getFilteredDescriptors(DescriptorFilter kindFilter, Function1 nameFilter) {
      kindFilter.getClass();
      // Only filters that accept classifier kinds get results; for example, a filter for functions
      // alone returns the empty list.
      if (!kindFilter.accepts(DescriptorFilter.CLASSIFIERS | DescriptorFilter.NON_SINGLETON_CLASSIFIERS)) {
         return EmptyList2.EMPTY_LIST;
      }

      Iterable descriptors = (Iterable) this.allDescriptors.invoke();
      ArrayList result = new ArrayList<>();
      for (Object element : descriptors) {
         ContainingDeclaration descriptor = (ContainingDeclaration) element;
         if (descriptor instanceof ClassDescriptor) {
            Name name = ((ClassDescriptor) descriptor).getName();
            name.getClass();
            if ((Boolean) nameFilter.invoke(name)) {
               result.add(element);
            }
         }
      }
      return result;
   }

   @Override
   public final VersionedSource getClassifier(Name name, int location) {
      name.getClass();
      if (location == 0) {
         throw null;
      }
      // No Java class is passed, so the lookup relies on the name set.
      return this.findClassDescriptor(name, null);
   }

   @Override
   public final Set getFunctionNames(DescriptorFilter kindFilter, Function1 nameFilter) {
      kindFilter.getClass();
      // When the filter accepts non-singleton classifiers, the names returned are the known
      // class-name strings turned into Names.
      if (!kindFilter.accepts(DescriptorFilter.NON_SINGLETON_CLASSIFIERS)) {
         return EmptyValues.EMPTY_SET;
      }

      Set knownNames = (Set) this.classNames.invoke();
      if (knownNames != null) {
         Iterable names = (Iterable) knownNames;
         HashSet result = new HashSet<>();
         for (String name : (Iterable<String>) names) {
            result.add(Name.identifier(name));
         }
         return result;
      }

      // With no known name set, the steps below end by returning an empty LinkedHashSet.
      this.jPackage.getClass();
      EmptyList2 emptyList = EmptyList2.EMPTY_LIST;
      LinkedHashSet result = new LinkedHashSet<>();
      emptyList.getClass();
      AcceptAllNames.INSTANCE.getClass();
      return result;
   }

   @Override
   public final ContainingDeclaration getOwnerDescriptor() {
      return this.ownerDescriptor;
   }

   public final ClassDescriptor findClassDescriptor(Name name, ClassWrapper javaClass) {
      Name placeholder = NameConstants.PLACEHOLDER;
      name.getClass();
      String text = name.asString();
      text.getClass();
      // Empty or special names return null before any lookup.
      if (text.length() > 0 && !name.isSpecial()) {
         Set knownNames = (Set) this.classNames.invoke();
         // The cache is consulted when a Java class is given, when the name set is unknown, or
         // when the set lists the name. For example, name Foo with set {Bar} and no Java class
         // returns null without touching the cache.
         if (javaClass != null || knownNames == null || knownNames.contains(name.asString())) {
            ClassRequest request = new ClassRequest(name, javaClass);
            return (ClassDescriptor) this.classCache.invoke(request);
         }
      }
      return null;
   }
}
