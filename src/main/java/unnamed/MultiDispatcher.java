/*
 * MultiDispatcher gathers many unrelated roles into one class. The byte kind picks the role an
 * instance plays, and the two untyped slots, first and second, hold that role's collaborators,
 * which each method casts back to the type it expects. The roles shown include a type-system
 * context that mostly delegates to TypeSystemHelpers and uses a substitution map and an
 * equivalence check for constructor equality. Others are a loader manager keeping entries in a
 * sparse array inside a view-model holder, a persisted installation record stored as a JSON file,
 * a settings cache writer, data-fetch callbacks, QR code emitters, future callbacks and a stack
 * trace trimmer. A method behaves correctly only on an instance built by the constructor for its
 * role; otherwise its casts meet slots of the wrong type or null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import one.mixin.android.vo.User;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiDispatcher implements ImageLoadListener, EventSourceFactory, StackTraceTrimmer, AvailabilityCheck, TypeSystemContext2, TextTransformer, Listener2, ScopedFunction, TaskFactory, ResultObserver, DataCallback2, ResultCallback10, InsetsListener {
   // Selects which of the merged behaviours this instance performs.
   public final byte kind;
   /**
    * First collaborator slot; its runtime type depends on kind, for example a substitution map, a
    * cached fragment or file, a loader owner or a forwarding observer.
    */
   public Object first;
   /**
    * Second collaborator slot, cast per role: an equivalence check, a view-model holder, a service
    * locator, a mapper argument and so on.
    */
   public Object second;

   /**
    * Role 17 starts with both slots null, and role 24 reads two device quirks from the registry.
    * Every other kind gets two fresh AtomicInteger counters starting at zero.
    */
   public MultiDispatcher(byte kind) {
      this.kind = kind;
      switch (kind) {
      case 17:
         this.first = null;
         this.second = null;
         return;
      case 24:
         this.first = (ImageCaptureFailedForSpecificCombinationQuirk)DeviceQuirkRegistry.QUIRKS.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
         this.second = (PreviewGreenTintQuirk)DeviceQuirkRegistry.QUIRKS.get(PreviewGreenTintQuirk.class);
         return;
      default:
         this.first = new AtomicInteger();
         this.second = new AtomicInteger();
         return;
      }
   }

   /**
    * Stores both collaborators as given, in first, second order.
    */
   public MultiDispatcher(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Parameter order is second then first, the reverse of the three-argument constructor, so
    * callers must pass them swapped; flag does not affect the result.
    */
   public MultiDispatcher(Object second, Object first, boolean flag, byte kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   /**
    * Leaves both slots null for roles that need no collaborators or fill them later.
    */
   public MultiDispatcher(byte kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * Role 26 keeps the storage manager in first and the activity manager in second.
    */
   public MultiDispatcher(AdaptiveCodecFactory factory) {
      this.kind = 26;
      Context context = factory.context;
      StorageManager manager = null;
      try {
         Object systemService = context.getSystemService("storage");
         // The instanceof test yields null when the service is missing or of another type, so
         // first may be null and callers must allow for that.
         manager = (StorageManager)(!(systemService instanceof StorageManager) ? null : systemService);
      } catch (RuntimeException e) {
         // the storage service is optional; leave the manager unset
      }
      this.first = manager;
      this.second = CoreUtils.getActivityManager(context);
   }

   /**
    * Role 4, the loader manager: first is the owner, and second is the holder of loader entries
    * obtained from the owner's view-model store.
    */
   public MultiDispatcher(FlowOwner2 owner, KeyedObjectStore store) {
      this.kind = 4;
      this.first = owner;
      // getClass() is used only to force a NullPointerException when store is null, before any
      // provider is built.
      store.getClass();
      SharedInstance extras = SharedInstance.INSTANCE;
      extras.getClass();
      ViewModelProviderImpl provider = new ViewModelProviderImpl(store, DisposableHandlerHolder.DEFAULT_KEY, extras);
      ClassKey key = ReflectionRegistry.FACTORY.classOf(DisposableHandlerHolder.class);
      // The provider key is the fixed prefix plus the class's qualified name, so repeated
      // construction over the same store reaches the same holder instance.
      String name = key.qualifiedName();
      if (name != null) {
         this.second = (DisposableHandlerHolder)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, key);
      } else {
         // Local and anonymous classes have no qualified name, so no stable key can be formed and
         // construction fails here.
         Logger3.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
         throw null;
      }
   }

   /**
    * Role 11, constructor equality: the map may be null, but the equivalence check is required and
    * null-checked by getClass().
    */
   public MultiDispatcher(HashMap map, ConstructorEquivalence equivalence) {
      this.kind = 11;
      equivalence.getClass();
      this.first = map;
      this.second = equivalence;
   }

   /**
    * Role 19: only the manager is kept; first stays null until getFragment caches the fragment
    * there.
    */
   public MultiDispatcher(PermissionRequestBuilder builder, androidx.fragment.app.b0 manager) {
      this.kind = 19;
      this.second = manager;
   }

   /**
    * Role 7: first is the trimming strategies, and second is a LoggerTag that trim uses when the
    * strategies still leave too many frames.
    */
   public MultiDispatcher(StackTraceTrimmer[] strategies) {
      this.kind = 7;
      this.first = strategies;
      this.second = new LoggerTag((byte)3);
   }

   public MultiDispatcher(ImmutableObjectList2 list, int[] values) {
      this.kind = 8;
      // Role 8 keeps a copy of the list rather than the caller's instance, alongside the raw int
      // array.
      this.first = CueGroup.copyOf(list);
      this.second = values;
   }

   /**
    * Role 18 stores provider and consumer; owner is only checked, and a null owner throws
    * NullPointerException through throw null.
    */
   public MultiDispatcher(OwnerToken owner, ValueProvider provider, ValueConsumer consumer) {
      this.kind = 18;
      this.first = provider;
      this.second = consumer;
      if (owner == null) {
         throw null;
      }
   }

   public MultiDispatcher(Map states) {
      this.kind = 9;
      this.first = states;
      // Role 9: second is a memoized function built over this instance, created once at
      // construction so lookups against the states map are cached.
      this.second = (new TypeParameterOwner("Java nullability annotation states")).memoize(new PathBuilder2((byte)27, this));
   }

   /**
    * Role 12, installation persistence: first starts null and is resolved lazily by getDataFile.
    */
   public MultiDispatcher(ServiceLocator locator) {
      this.kind = 12;
      this.second = locator;
   }

   /**
    * Forwards transition events to the two-argument function in second; result events go to the
    * function in first instead.
    */
   @Override
   public final void handleTransition(ImageSource source, TransitionValues values) {
      ((Function2)this.second).invoke(source, values);
   }

   @Override
   public final NavigatorHost withNullability(SimpleTypeRef type, boolean nullable) {
      return TypeSystemHelpers.withNullability(type, nullable);
   }

   /**
    * Tests the type's constructor rather than the type itself, so nullability marks on the type do
    * not affect the answer.
    */
   @Override
   public final boolean isClassType(SimpleTypeRef type) {
      type.getClass();
      return TypeSystemHelpers.isClassConstructor(TypeSystemHelpers.typeConstructor(type));
   }

   /**
    * Two constructors are equal when TypeSystemHelpers matches them, when the equivalence check in
    * second accepts them, or when the optional substitution map in first sends either one to the
    * other. With map {A to B}, both (A, B) and (B, A) are true: the first through A's substitute,
    * the second through A as B's reverse match. Both arguments must be ClassDescriptor, or the
    * requirement failure is thrown.
    */
   @Override
   public final boolean areEqualConstructors(TypeConstructorRef firstConstructor, TypeConstructorRef secondConstructor) {
      firstConstructor.getClass();
      secondConstructor.getClass();
      if (firstConstructor instanceof ClassDescriptor) {
         if (secondConstructor instanceof ClassDescriptor) {
            if (!TypeSystemHelpers.sameConstructor(firstConstructor, secondConstructor)) {
               ClassDescriptor left = (ClassDescriptor)firstConstructor;
               ClassDescriptor right = (ClassDescriptor)secondConstructor;
               HashMap substitutions = (HashMap)this.first;
               if (!((ConstructorEquivalence)this.second).areEquivalent(left, right)) {
                  // A null map means no substitutions, so only identity and the equivalence check
                  // can make the pair equal.
                  if (substitutions != null) {
                     ClassDescriptor leftSubstitute = (ClassDescriptor)substitutions.get(left);
                     ClassDescriptor rightSubstitute = (ClassDescriptor)substitutions.get(right);
                     if (leftSubstitute != null && leftSubstitute.equals(right) || rightSubstitute != null && rightSubstitute.equals(left)) {
                        return true;
                     }
                  }
                  return false;
               }
            }
            return true;
         }
         Logger3.throwIllegalArgument("Failed requirement.");
         return false;
      }
      Logger3.throwIllegalArgument("Failed requirement.");
      return false;
   }

   @Override
   public final NavigatorHost simpleTypeOf(SimpleTypeRef type) {
      return TypeSystemHelpers.simpleTypeOf(type);
   }

   @Override
   public final ClassDescriptorRef argumentType(VersionConstraint argument) {
      return TypeSystemHelpers.argumentType(argument);
   }

   @Override
   public final boolean isStarProjection(VersionConstraint argument) {
      return TypeSystemHelpers.isStarProjection(argument);
   }

   @Override
   public final int parameterCount(TypeConstructorRef constructor) {
      return TypeSystemHelpers.parameterCount(constructor);
   }

   @Override
   public final FlexibleTypeRef asFlexibleType(Type2 type) {
      return TypeSystemHelpers.asFlexibleType(type);
   }

   @Override
   public final boolean hasConstructorBound(Lookup parameter, TypeConstructorRef constructor) {
      return TypeSystemHelpers.hasConstructorBound(parameter, constructor);
   }

   /**
    * A type that is not simple, such as a flexible type, is reduced to its lower bound before its
    * constructor is read.
    */
   @Override
   public final ClassDescriptor constructorOf(Type2 type) {
      type.getClass();
      NavigatorHost simpleType = TypeSystemHelpers.asSimpleType(type);
      if (simpleType == null) {
         simpleType = this.lowerBoundIfFlexible(type);
      }

      return TypeSystemHelpers.typeConstructor(simpleType);
   }

   /**
    * Returns the flexible type's upper bound when there is one, otherwise the type viewed as
    * simple.
    */
   @Override
   public final NavigatorHost upperBoundIfFlexible(Type2 type) {
      type.getClass();
      FlexibleTypeRef flexibleType = TypeSystemHelpers.asFlexibleType(type);
      if (flexibleType != null) {
         NavigatorHost upper = TypeSystemHelpers.upperBound(flexibleType);
         if (upper != null) {
            return upper;
         }
      }

      NavigatorHost simpleType = TypeSystemHelpers.asSimpleType(type);
      // Throws NullPointerException when the type is neither flexible with an upper bound nor
      // simple.
      simpleType.getClass();
      return simpleType;
   }

   @Override
   public final boolean isClassConstructor(TypeConstructorRef constructor) {
      return TypeSystemHelpers.isClassConstructor(constructor);
   }

   @Override
   public final ClassDescriptor typeConstructor(SimpleTypeRef type) {
      return TypeSystemHelpers.typeConstructor(type);
   }

   @Override
   public final boolean isAnyConstructor(TypeConstructorRef constructor) {
      return TypeSystemHelpers.isAnyConstructor(constructor);
   }

   /**
    * The stored margins are copied before each call so the listener can change the copy freely.
    * Every insets pass then starts from the same initial margins instead of values changed by an
    * earlier pass.
    */
   @Override
   public final WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 insets) {
      ConfigurationListener listener = (ConfigurationListener)this.first;
      MarginSpec initial = (MarginSpec)this.second;
      MarginSpec copy = new MarginSpec();
      copy.start = initial.start;
      copy.top = initial.top;
      copy.end = initial.end;
      copy.bottom = initial.bottom;
      return listener.applyInsets(view, insets, copy);
   }

   @Override
   public final boolean isProjectionNotNull(CapturedTypeRef type) {
      return TypeSystemHelpers.isProjectionNotNull(type);
   }

   /**
    * Highlights the parsed query inside the text and returns a spannable result built by
    * ConfigHolder8. Empty text or a null query returns the text unchanged, with no parsing.
    */
   @Override
   public final CharSequence transform(String query, String text) {
      if (!text.isEmpty() && query != null) {
         TreeNode tree = ((SearchLogger)this.first).parse(query);
         SpannableStringBuilder builder = new SpannableStringBuilder();
         new ConfigHolder8(query, (TaggedHolder)this.second, builder, false, (byte)7).appendSpannedContent(SearchLogger.highlight(text, tree));
         return builder;
      } else {
         return text;
      }
   }

   /**
    * A type counts only if its constructor is denotable and it is not one of the special nullable
    * types, so both checks must pass.
    */
   @Override
   public final boolean isDenotableNotNull(SimpleTypeRef type) {
      type.getClass();
      ClassDescriptor constructor = this.constructorOf(type);
      return TypeSystemHelpers.isDenotable(constructor) && !TypeSystemHelpers.isSpecialNullable(type);
   }

   /**
    * Argument lists come in two forms: a simple type serves as its own list, read through
    * TypeSystemHelpers, or a TypeArgumentListImpl is indexed directly. Any other form throws with
    * the runtime class in the message.
    */
   @Override
   public final VersionConstraint listArgumentAt(TypeArgumentList arguments, int index) {
      arguments.getClass();
      if (arguments instanceof SimpleTypeRef) {
         return TypeSystemHelpers.argumentAt((Type2)arguments, index);
      } else if (arguments instanceof TypeArgumentListImpl) {
         Object argument = ((TypeArgumentListImpl)arguments).get(index);
         // Forces a NullPointerException if the list holds null at that index, so callers never
         // receive a null argument.
         argument.getClass();
         return (VersionConstraint)argument;
      } else {
         StringBuilder message = (new StringBuilder("unknown type argument list type: ")).append(arguments);
         Class argumentsClass = arguments.getClass();
         Failures.throwWith(message, ", ", ReflectionRegistry.FACTORY.classOf(argumentsClass));
         return null;
      }
   }

   /**
    * Zero types throw and a single type is returned as it is. Otherwise every type contributes its
    * lower bound: simple types directly, flexible types through lowerBound. For example, [T1
    * simple, T2 flexible L2..U2] gives lower bounds [T1, L2], and the result is flexible from
    * intersect(T1, L2) to the intersection of both upper bounds.
    */
   @Override
   public final ClassDescriptorRef intersectTypes(ArrayList<ClassDescriptorRef> types) {
      int size = types.size();
      if (size == 0) {
         Logger3.throwIllegalState("Expected some types");
         return null;
      } else if (size != 1) {
         List lowerBounds = new ArrayList(IterableUtils.sizeOrDefault(types, 10));
         boolean hasError = false;
         boolean hasFlexible = false;

         for (ClassDescriptorRef type : types) {
            // Once an error type is seen, hasError stays true for the rest of the loop; bounds are
            // still collected, but the result becomes an error type.
            if (hasError || Recursion.isErrorType(type)) {
               hasError = true;
            }

            NavigatorHost lower;
            if (type instanceof NavigatorHost) {
               lower = (NavigatorHost)type;
            } else {
               // Only simple and flexible types are handled; any other kind aborts through
               // ConfigTypeAdapter.fail and returns null.
               if (!(type instanceof FlexibleTypeRef)) {
                  ConfigTypeAdapter.fail();
                  return null;
               }

               hasFlexible = true;
               lower = ((FlexibleTypeRef)type).lowerBound;
            }

            lowerBounds.add(lower);
         }

         if (hasError) {
            String[] arguments = new String[]{types.toString()};
            return EmptyList3.errorType(DiagnosticCode.INTERSECTION_OF_ERROR_TYPES, arguments);
         } else {
            TypeIntersector intersector = TypeIntersector.INSTANCE;
            // Without a flexible input, all lower bounds equal the inputs, so a single
            // intersection is enough and no upper bounds are computed.
            if (!hasFlexible) {
               return intersector.intersect(lowerBounds);
            } else {
               List upperBounds = new ArrayList(IterableUtils.sizeOrDefault(types, 10));
               for (ClassDescriptorRef type : types) {
                  upperBounds.add(TypeBounds.upperOf(type));
               }

               return ActorBuilder.flexibleType(intersector.intersect(lowerBounds), intersector.intersect(upperBounds));
            }
         }
      } else {
         return (ClassDescriptorRef)CollectionsKt.single(types);
      }
   }

   @Override
   public final ClassDescriptorRef combineTypes(SimpleTypeRef firstType, SimpleTypeRef secondType) {
      return TypeSystemHelpers.combineTypes(this, firstType, secondType);
   }

   @Override
   public final TypeAdapterWrapper wrapperOf(Type2 type) {
      return TypeSystemHelpers.wrapperOf(type);
   }

   @Override
   public final DefinitelyNotNullType definitelyNotNull(SimpleTypeRef type) {
      return TypeSystemHelpers.definitelyNotNull(type);
   }

   @Override
   public final Lookup parameterAt(TypeConstructorRef constructor, int index) {
      return TypeSystemHelpers.parameterAt(constructor, index);
   }

   @Override
   public final boolean identicalTypes(SimpleTypeRef firstType, SimpleTypeRef secondType) {
      return TypeSystemHelpers.identicalTypes(firstType, secondType);
   }

   @Override
   public final boolean isSpecialType(Type2 type) {
      type.getClass();
      return type instanceof SpecialType;
   }

   @Override
   public final boolean isMarkedNullable(SimpleTypeRef type) {
      return TypeSystemHelpers.isMarkedNullable(type);
   }

   @Override
   public final VersionConstraint typeArgumentOrNull(SimpleTypeRef type, int index) {
      type.getClass();
      return index >= 0 && index < TypeSystemHelpers.argumentCount(type) ? TypeSystemHelpers.argumentAt(type, index) : null;
   }

   @Override
   public final boolean isDenotable(TypeConstructorRef constructor) {
      return TypeSystemHelpers.isDenotable(constructor);
   }

   /**
    * Walks the node tree depth first and skips nodes without content. A node with a registered
    * handler is handed over whole, so this method does not visit its children; a node without a
    * handler has its children rendered recursively.
    */
   public final void renderNodes(List nodes) {
      HandlerRegistry registry = (HandlerRegistry)this.second;
      for (ContentNode node : (List<ContentNode>)nodes) {
         if (node.hasContent()) {
            NodeHandler handler = registry.handlerFor(node.type);
            if (handler != null) {
               handler.handle((RenderTarget)this.first, registry, node);
               continue;
            }
            ArrayList children = node.children;
            // Null children are treated as an empty list; non-null children are passed through a
            // read-only view, so the recursion cannot change them.
            renderNodes(children == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(children));
         }
      }
   }

   /**
    * Destroys the loader entry with the given id, if one exists, and frees its slot in the
    * holder's sparse array. The call must happen on the main thread and not during loader
    * creation.
    */
   public final void destroyLoader(int id) {
      DisposableHandlerHolder holder = (DisposableHandlerHolder)this.second;
      IntSparseArray loaders = holder.loaders;
      if (!holder.creating) {
         if (Looper.getMainLooper() == Looper.myLooper()) {
            LoaderEntry entry = (LoaderEntry)SparseArrays.get(loaders, id);
            if (entry != null) {
               entry.destroy();
               // Removal marks the slot DELETED and raises the garbage flag instead of shifting
               // the arrays, so a later compaction can reclaim the slot.
               int[] keys = loaders.keys;
               // Binary search runs over the first count keys only; a negative index means the id
               // is not stored, and nothing further happens.
               int index = BinarySearch.search(loaders.count, id, keys);
               if (index >= 0) {
                  Object[] values = loaders.values;
                  Object value = values[index];
                  Object deleted = SparseArrays.DELETED;
                  // A slot already holding DELETED is left alone, so destroying the same id twice
                  // does not set the garbage flag again.
                  if (value != deleted) {
                     values[index] = deleted;
                     loaders.garbage = true;
                  }
               }
            }
            return;
         }
         Logger3.throwIllegalState("destroyLoader must be called on the main thread");
         return;
      }
      Logger3.throwIllegalState("Called while creating a loader");
   }

   @Override
   public final boolean isInlineConstructor(TypeConstructorRef constructor) {
      return TypeSystemHelpers.isInlineConstructor(constructor);
   }

   @Override
   public final SimpleTypeRef unwrapDefinitelyNotNull(SimpleTypeRef type) {
      type.getClass();
      DefinitelyNotNullType notNullType = TypeSystemHelpers.definitelyNotNull(type);
      if (notNullType != null) {
         NavigatorHost original = notNullType.delegate;
         if (original != null) {
            return original;
         }
      }
      return type;
   }

   @Override
   public final VersionConstraint typeArgumentAt(Type2 type, int index) {
      return TypeSystemHelpers.argumentAt(type, index);
   }

   /**
    * Prints nothing when there are no loaders. Otherwise each entry gets a header line at prefix
    * level, its own fields at prefix plus four spaces, and loader and observer details two spaces
    * deeper. With an empty prefix, entry 5 prints as two spaces then #5, followed by lines
    * indented four and six spaces.
    */
   public final void dump(String prefix, PrintWriter writer) {
      DisposableHandlerHolder holder = (DisposableHandlerHolder)this.second;
      if (holder.loaders.size() > 0) {
         writer.print(prefix);
         writer.println("Loaders:");
         String innerPrefix = prefix.concat("    ");
         for (int index = 0; index < holder.loaders.size(); index++) {
            LoaderEntry entry = (LoaderEntry)holder.loaders.valueAt(index);
            writer.print(prefix);
            writer.print("  #");
            writer.print(holder.loaders.keyAt(index));
            writer.print(": ");
            writer.println(entry.toString());
            writer.print(innerPrefix);
            writer.print("mId=");
            writer.print(entry.id);
            writer.print(" mArgs=");
            writer.println(entry.args);
            writer.print(innerPrefix);
            writer.print("mLoader=");
            writer.println(entry.loader);
            ContentLoader loader = entry.loader;
            String loaderPrefix = innerPrefix.concat("  ");
            loader.getClass();
            writer.print(loaderPrefix);
            writer.print("mId=");
            writer.print(loader.id);
            writer.print(" mListener=");
            writer.println(loader.listener);
            // Lifecycle flags are printed only when at least one of them is set, which keeps the
            // dump short for idle loaders.
            if (loader.started || loader.contentChanged || loader.processingChange) {
               writer.print(loaderPrefix);
               writer.print("mStarted=");
               writer.print(loader.started);
               writer.print(" mContentChanged=");
               writer.print(loader.contentChanged);
               writer.print(" mProcessingChange=");
               writer.println(loader.processingChange);
            }
            if (loader.abandoned || loader.reset) {
               writer.print(loaderPrefix);
               writer.print("mAbandoned=");
               writer.print(loader.abandoned);
               writer.print(" mReset=");
               writer.println(loader.reset);
            }
            if (loader.task != null) {
               writer.print(loaderPrefix);
               writer.print("mTask=");
               writer.print(loader.task);
               writer.print(" waiting=");
               loader.task.getClass();
               // The waiting value is printed as a literal false, not read from the task.
               writer.println(false);
            }
            if (loader.cancellingTask != null) {
               writer.print(loaderPrefix);
               writer.print("mCancellingTask=");
               writer.print(loader.cancellingTask);
               writer.print(" waiting=");
               loader.cancellingTask.getClass();
               writer.println(false);
            }
            writer.print(loaderPrefix);
            writer.print("mUri=");
            writer.println(loader.uri);
            writer.print(loaderPrefix);
            writer.print("mProjection=");
            writer.println(Arrays.toString(loader.projection));
            writer.print(loaderPrefix);
            writer.print("mSelection=");
            writer.println(loader.selection);
            writer.print(loaderPrefix);
            writer.print("mSelectionArgs=");
            writer.println(Arrays.toString(loader.selectionArgs));
            writer.print(loaderPrefix);
            writer.print("mSortOrder=");
            writer.println(loader.sortOrder);
            writer.print(loaderPrefix);
            writer.print("mCursor=");
            writer.println(loader.cursor);
            writer.print(loaderPrefix);
            writer.print("mContentChanged=");
            writer.println(loader.contentChanged);
            if (entry.observer != null) {
               writer.print(innerPrefix);
               writer.print("mCallbacks=");
               writer.println(entry.observer);
               LoaderCallbackObserver observer = entry.observer;
               String observerPrefix = innerPrefix.concat("  ");
               observer.getClass();
               writer.print(observerPrefix);
               writer.print("mDeliveredData=");
               writer.println(observer.deliveredData);
            }
            writer.print(innerPrefix);
            writer.print("mData=");
            ContentLoader dataLoader = entry.loader;
            Object data = entry.getData();
            dataLoader.getClass();
            // The data is written as a short tag of its class and identity, closed with a brace,
            // rather than through its own toString.
            StringBuilder builder = new StringBuilder(64);
            ObjectDescriber.appendShortTag(builder, data);
            writer.println(builder.append("}").toString());
            writer.print(innerPrefix);
            writer.print("mStarted=");
            writer.println(entry.hasActiveObservers());
         }
      }
   }

   /**
    * Returns one permission fragment per instance, under this instance's lock so concurrent
    * callers cannot create two. A fragment already registered with the manager under the tag is
    * reused before a new one is made. Otherwise a new fragment is created, registered under the
    * same tag and cached in first.
    */
   public final PermissionFragment getFragment() {
      PermissionFragment fragment;
      synchronized (this) {
         fragment = (PermissionFragment)this.first;
         if (fragment == null) {
            androidx.fragment.app.b0 manager = (androidx.fragment.app.b0)this.second;
            fragment = (PermissionFragment)manager.H("ujb");
            if (fragment == null) {
               fragment = new PermissionFragment();
               androidx.fragment.app.a transaction = new androidx.fragment.app.a(manager);
               transaction.i(0, fragment, "ujb", 1);
               // If the transaction reports it is already bound for the back stack, the method
               // throws instead of continuing.
               if (transaction.g) {
                  throw new IllegalStateException("This transaction is already being added to the back stack");
               }

               transaction.h = false;
               transaction.r.D(transaction, true);
            }

            this.first = fragment;
         }
      }

      return fragment;
   }

   @Override
   public final boolean isAvailable() {
      return true;
   }

   /**
    * Produces the event source by applying the mapper in first to the value held in second.
    */
   @Override
   public final EventSource2 apply() {
      return ((ResultMapper)this.first).map(this.second);
   }

   /**
    * Subscription and errors are forwarded unchanged to the observer in first; onSuccess adds
    * mapping for role 22.
    */
   @Override
   public final void onSubscribe(Disposable disposable) {
      ((ResultObserver)this.first).onSubscribe(disposable);
   }

   /**
    * Only rejects a null type; the constructor is not examined.
    */
   @Override
   public final void checkConstructor(SimpleTypeRef type, TypeConstructorRef constructor) {
      type.getClass();
   }

   @Override
   public final Object evaluate(Scope scope, Object value) {
      return ((Function2)this.first).invoke(scope, value);
   }

   @Override
   public final Type2 prepareType(Type2 type) {
      return TypeSystemHelpers.prepareType(this, type);
   }

   @Override
   public final void cancel() {
   }

   @Override
   public final boolean accepts(Candidate candidate) {
      return true;
   }

   @Override
   public final boolean isCapturedImpl(CapturedTypeRef type) {
      return type instanceof CapturedTypeImpl;
   }

   /**
    * Resolves the installation file lazily, using double-checked locking so the path is computed
    * once. The file lives in the no-backup directory as PersistedInstallation.<key>.json. If it is
    * absent there, a copy in the ordinary files directory is moved over by rename.
    */
   public final File getDataFile() {
      if ((File)this.first == null) {
         synchronized (this) {
            if ((File)this.first == null) {
               String fileName = "PersistedInstallation." + ((ServiceLocator)this.second).getPersistenceKey() + ".json";
               ServiceLocator locator = (ServiceLocator)this.second;
               locator.ensureNotDeleted();
               File noBackupFilesDir = locator.applicationContext.getNoBackupFilesDir();
               File file = new File(noBackupFilesDir, fileName);
               // The no-backup path is cached before the existence check, so later calls return it
               // even when the migration below does not happen.
               this.first = file;
               if (file.exists()) {
                  return (File)this.first;
               }

               ServiceLocator backupLocator = (ServiceLocator)this.second;
               backupLocator.ensureNotDeleted();
               File filesDir = backupLocator.applicationContext.getFilesDir();
               File backupFile = new File(filesDir, fileName);
               // When the old copy exists but cannot be renamed, this call logs the failure and
               // returns the old file so the current read or write still reaches existing data.
               if (backupFile.exists() && !backupFile.renameTo((File)this.first)) {
                  Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory", new IOException("Unable to move the file from back up to non back up directory"));
                  return backupFile;
               }
            }
         }
      }

      return (File)this.first;
   }

   /**
    * Fetches settings JSON on the worker executor and blocks until it returns; a null result
    * leaves the cache and state untouched. Otherwise it writes the JSON, with its expiry added, to
    * the cache file and stores the install id in shared preferences. It then publishes the parsed
    * settings and completes the pending settings task, and always returns an already-completed
    * task with a null result.
    */
   @Override
   public final Task cacheSettings(Object value) throws InterruptedException, ExecutionException, JSONException {
      Void unused = (Void)value;
      Channel2 controller = (Channel2)this.second;
      JSONObject settingsJson = (JSONObject)((SerialTaskExecutor)((RecordingSession)this.first).worker).executor.submit(new SettingsFetchTask((byte)9, this)).get();
      FileWriter writer = null;
      if (settingsJson != null) {
         RemoteSettings settings = ((ViewController)controller.settingsParser).parseSettings(settingsJson);
         PermissionRequestBuilder cache = (PermissionRequestBuilder)controller.settingsCache;
         long expiresAt = settings.expiresAt;
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "Writing settings to cache file...", (Throwable)null);
         }

         try {
            // The expiry time comes from the parsed settings and is added to the JSON before
            // writing, so the cached file records when it stops being valid.
            settingsJson.put("expires_at", expiresAt);
            writer = new FileWriter((File)cache.delegate);
            writer.write(settingsJson.toString());
            writer.flush();
         } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
         } finally {
            LimbArithmetic.closeQuietly(writer, "Failed to close settings writer.");
         }

         Channel2.logSettings(settingsJson, "Loaded settings: ");
         String installId = ((InstallIdProvider)controller.installIds).installId;
         SharedPreferences.Editor editor = ((Context)controller.appContext).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
         editor.putString("existing_instance_identifier", installId);
         editor.apply();
         ((AtomicReference)controller.settings).set(settings);
         ((TaskCompletionHelper)((AtomicReference)controller.settingsTask).get()).trySetResult(settings);
      }

      return ComposeUtils2.forResult((Object)null);
   }

   @Override
   public final int argumentCount(Type2 type) {
      return TypeSystemHelpers.argumentCount(type);
   }

   /**
    * Reports the failure only when the generator is still loading this exact LoadData, compared by
    * identity. A callback from a load that has since been replaced is ignored.
    */
   @Override
   public final void onLoadFailed(Exception exception) {
      SourceGenerator generator = (SourceGenerator)this.second;
      LoadData expected = (LoadData)this.first;
      LoadData current = generator.loadingData;
      if (current != null && current == expected) {
         SourceGenerator activeGenerator = (SourceGenerator)this.second;
         LoadData loadData = (LoadData)this.first;
         DecodeCallback callback = activeGenerator.callback;
         OriginalKey originalKey = activeGenerator.originalKey;
         DataFetcher2 fetcher = loadData.fetcher;
         callback.onFetchFailed(originalKey, exception, fetcher, fetcher.getDataSource());
      }
   }

   /**
    * Emits a QR bitmap sized to the measured width of the target view, so it must run after
    * layout. Role 15 takes the session account from the cache, or else parses it from preferences
    * and caches it. Display mode 0 encodes the account's code URL and mode 1 a payment link for
    * the user's identifier; no account means nothing is emitted.
    */
   @Override
   public final void subscribe(QrEmitter emitter) {
      switch (this.kind) {
      case 15: {
         QrCodeFragment fragment = (QrCodeFragment)this.first;
         Account account = SessionCache.account;
         String content = "";
         if (account == null) {
            Context context = App.appContext;
            String json = PrefStore.getString("pref_session", 0, "pref_name_account", "");
            // A missing or blank stored JSON string means there is no account, so the fragment's
            // QR code is not emitted.
            if (json != null && !StringsKt.isBlank(json)) {
               account = (Account)PrefStore.fromJson(new AccountTypeToken(), json);
               SessionCache.account = account;
            } else {
               account = null;
            }
         }

         if (account != null) {
            int mode = fragment.getDisplayMode();
            if (mode != 0) {
               if (mode == 1) {
                  content = StringBuilderFactory.concat("https://pay.example/pay/", ((User)this.second).getIdentifier());
               }
            } else {
               content = account.getCodeUrl();
            }

            emitter.emit(QrCodeGenerator.generate(content, fragment.getBinding().codeImage.getMeasuredWidth(), 0, Dimensions.dp(48), fragment.getDisplayMode() == 0 ? -16093727 : -16777216, null, 18));
         }
         return;
      }
      default:
         // Other kinds encode a payment link for the account's user id into the layout's QR view,
         // using the same margin.
         emitter.emit(QrCodeGenerator.generate(StringBuilderFactory.concat("https://pay.example/pay/", ((Account)this.first).getUserId()), ((QrLayoutBinding)this.second).qrView.getMeasuredWidth(), 0, Dimensions.dp(48), 0, null, 26));
         return;
      }
   }

   @Override
   public final TypeArgumentList argumentsOf(SimpleTypeRef type) {
      return TypeSystemHelpers.argumentsOf(type);
   }

   /**
    * Counts arguments in the same two list forms that listArgumentAt accepts, and throws for any
    * other form.
    */
   @Override
   public final int sizeOf(TypeArgumentList arguments) {
      arguments.getClass();
      if (arguments instanceof SimpleTypeRef) {
         return TypeSystemHelpers.argumentCount((Type2)arguments);
      } else if (arguments instanceof TypeArgumentListImpl) {
         return ((TypeArgumentListImpl)arguments).size();
      } else {
         StringBuilder message = (new StringBuilder("unknown type argument list type: ")).append(arguments);
         Class argumentsClass = arguments.getClass();
         Failures.throwWith(message, ", ", ReflectionRegistry.FACTORY.classOf(argumentsClass));
         return 0;
      }
   }

   /**
    * Returns the loader for id, creating it through the callbacks when absent. An existing loader
    * is kept and only its observer is replaced, so repeated calls with new callbacks do not
    * rebuild it. Must run on the main thread and not while another loader is being created.
    */
   public final ContentLoader initLoader(int id, Bundle args, LoaderCallbackSource callbacks) {
      FlowOwner2 owner = (FlowOwner2)this.first;
      DisposableHandlerHolder holder = (DisposableHandlerHolder)this.second;
      IntSparseArray loaders = holder.loaders;
      if (!holder.creating) {
         if (Looper.getMainLooper() == Looper.myLooper()) {
            LoaderEntry entry = (LoaderEntry)SparseArrays.get(loaders, id);
            if (entry == null) {
               LoaderEntry created;
               try {
                  // The creating flag is set while createLoader runs so that a nested initLoader
                  // or destroyLoader from inside it fails. The finally block clears the flag even
                  // when creation throws.
                  holder.creating = true;
                  ContentLoader loader = callbacks.createLoader(args);
                  if (loader == null) {
                     throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
                  }
                  // A non-static inner class would carry an implicit reference to its enclosing
                  // instance, so such loaders are rejected.
                  if (loader.getClass().isMemberClass() && !Modifier.isStatic(loader.getClass().getModifiers())) {
                     throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: " + loader);
                  }
                  created = new LoaderEntry(id, args, loader);
                  loaders.put(id, created);
               } finally {
                  holder.creating = false;
               }
               ContentLoader createdLoader = created.loader;
               LoaderCallbackObserver observer = new LoaderCallbackObserver(createdLoader, callbacks);
               // The new observer is attached before the previous one is removed, and the entry
               // then records the new owner and observer.
               created.observe(owner, observer);
               LoaderCallbackObserver previous = created.observer;
               if (previous != null) {
                  created.removeObserver(previous);
               }
               created.owner = owner;
               created.observer = observer;
               return createdLoader;
            }
            ContentLoader existingLoader = entry.loader;
            LoaderCallbackObserver observer = new LoaderCallbackObserver(existingLoader, callbacks);
            entry.observe(owner, observer);
            LoaderCallbackObserver previous = entry.observer;
            if (previous != null) {
               entry.removeObserver(previous);
            }
            entry.owner = owner;
            entry.observer = observer;
            return existingLoader;
         }
         Logger3.throwIllegalState("initLoader must be called on the main thread");
         return null;
      }
      Logger3.throwIllegalState("Called while creating a loader");
      return null;
   }

   /**
    * Arrays of 1024 frames or fewer are returned untouched. Longer ones go through the first
    * strategy, working on the original array, and then through the LoggerTag in second if they are
    * still too long. For example, 3000 frames cut to 1500 by the strategy are trimmed again by the
    * fallback.
    */
   @Override
   public final StackTraceElement[] trim(StackTraceElement[] elements) {
      if (elements.length <= 1024) {
         return elements;
      } else {
         StackTraceTrimmer[] strategies = (StackTraceTrimmer[])this.first;
         StackTraceElement[] trimmed = elements;

         // only the first strategy is consulted
         for (int index = 0; index < 1; ++index) {
            StackTraceTrimmer strategy = strategies[index];
            if (trimmed.length <= 1024) {
               break;
            }

            trimmed = strategy.trim(elements);
         }

         return trimmed.length > 1024 ? ((LoggerTag)this.second).trim(trimmed) : trimmed;
      }
   }

   @Override
   public final void checkSimpleType(SimpleTypeRef type) {
      TypeSystemHelpers.checkSimpleType(type);
   }

   /**
    * Acts only if this LoadData is still the generator's current load. Cacheable non-null data is
    * stored and the decode callback is re-queued with runReason 2 on the unlimited or disk
    * executor. Otherwise the data goes straight to onFetchReady with the source key and original
    * key.
    */
   @Override
   public final void onDataReady(Object data) {
      SourceGenerator generator = (SourceGenerator)this.second;
      LoadData expected = (LoadData)this.first;
      LoadData current = generator.loadingData;
      if (current != null && current == expected) {
         SourceGenerator activeGenerator = (SourceGenerator)this.second;
         LoadData loadData = (LoadData)this.first;
         CacheStrategy strategy = activeGenerator.helper.cacheStrategy;
         // Whether data is cacheable is decided by the cache strategy from the fetcher's data
         // source, not from the data itself.
         if (data != null && strategy.isDataCacheable(loadData.fetcher.getDataSource())) {
            activeGenerator.dataToCache = data;
            DecodeCallback callback = activeGenerator.callback;
            callback.runReason = 2;
            JobRunner runner = callback.jobCallback;
            if (runner.useUnlimited) {
               runner.unlimitedExecutor.execute(callback);
            } else {
               runner.diskExecutor.execute(callback);
            }
         } else {
            DecodeCallback callback = activeGenerator.callback;
            SourceKey sourceKey = loadData.sourceKey;
            DataFetcher2 fetcher = loadData.fetcher;
            callback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), activeGenerator.originalKey);
         }
      }

   }

   @Override
   public final TypeCache constructorOfCaptured(CapturedTypeRef type) {
      return TypeSystemHelpers.constructorOfCaptured(type);
   }

   @Override
   public final void inspectFlexibleType(Type2 type) {
      type.getClass();
      TypeSystemHelpers.asFlexibleType(type);
   }

   @Override
   public final boolean isNothingType(SimpleTypeRef type) {
      type.getClass();
      return TypeSystemHelpers.isNothingConstructor(TypeSystemHelpers.typeConstructor(type));
   }

   @Override
   public final boolean isFinalConstructor(TypeConstructorRef constructor) {
      return TypeSystemHelpers.isFinalConstructor(constructor);
   }

   @Override
   public final VersionConstraint projectionOf(ProjectionType projection) {
      return TypeSystemHelpers.projectionOf(projection);
   }

   @Override
   public final int upperBoundCount(Lookup parameter) {
      return TypeSystemHelpers.upperBoundCount(parameter);
   }

   /**
    * Mirror of upperBoundIfFlexible: the flexible lower bound if present, otherwise the simple
    * view, throwing when there is neither.
    */
   @Override
   public final NavigatorHost lowerBoundIfFlexible(Type2 type) {
      type.getClass();
      FlexibleTypeRef flexibleType = TypeSystemHelpers.asFlexibleType(type);
      if (flexibleType != null) {
         NavigatorHost lower = TypeSystemHelpers.lowerBound(flexibleType);
         if (lower != null) {
            return lower;
         }
      }

      NavigatorHost simpleType = TypeSystemHelpers.asSimpleType(type);
      simpleType.getClass();
      return simpleType;
   }

   @Override
   public final NavigatorHost asSimpleType(Type2 type) {
      return TypeSystemHelpers.asSimpleType(type);
   }

   @Override
   public final Collection supertypesOf(TypeConstructorRef constructor) {
      return TypeSystemHelpers.supertypesOf(constructor);
   }

   @Override
   public final boolean isNothingConstructor(TypeConstructorRef constructor) {
      return TypeSystemHelpers.isNothingConstructor(constructor);
   }

   @Override
   public final boolean isIntersectionConstructor(TypeConstructorRef constructor) {
      return TypeSystemHelpers.isIntersectionConstructor(constructor);
   }

   @Override
   public final void onError(Throwable error) {
      ((ResultObserver)this.first).onError(error);
   }

   /**
    * Role 25 cancels the pending future when the failure is a surface cancellation, and otherwise
    * completes the completer with null. Either call must report success or checkState fails. Other
    * kinds treat any failure as fatal and rethrow it wrapped.
    */
   @Override
   public final void onFailure(Throwable error) {
      switch (this.kind) {
      case 25:
         if (error instanceof SurfaceCancellation) {
            Checks.checkState((String)null, ((CallbackFuture)this.second).cancel(false));
            break;
         }

         Checks.checkState((String)null, ((FutureCompleter)this.first).set((Object)null));
         break;
      default:
         throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error);
      }

   }

   /**
    * Role 22 maps the value through second, treating a null mapping as an error. If the mapping
    * throws, Exceptions2.throwIfFatal runs first, then the failure goes to onError and nothing is
    * forwarded. Role 25 completes the completer with null, and any other kind releases a texture
    * surface.
    */
   @Override
   public final void onSuccess(Object value) {
      switch (this.kind) {
      case 22:
         Object mapped;
         try {
            mapped = ((TaggedHolder2)this.second).mapValue(value);
            WalletClientFactory.checkNotNull(mapped, "The mapper function returned a null value.");
         } catch (Throwable e) {
            Exceptions2.throwIfFatal(e);
            this.onError(e);
            return;
         }

         ((ResultObserver)this.first).onSuccess(mapped);
         break;
      case 25:
         Void unused = (Void)value;
         Checks.checkState((String)null, ((FutureCompleter)this.first).set((Object)null));
         break;
      default:
         // A result code of 3 means the surface was provided twice, per the message, and fails the
         // state check before anything is released.
         Checks.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", ((SurfaceResult)value).resultCode != 3);
         LogFilter.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");
         ((SurfaceTexture)this.first).release();
         PlayerHolder holder = ((TextureSurfaceCallback)this.second).owner;
         // The owner's pending texture is cleared after the texture is released, so the owner no
         // longer holds the released object.
         if (holder.pendingTexture != null) {
            holder.pendingTexture = null;
         }
      }

   }

   /**
    * Serializes the record to JSON and writes it to a temporary file in the files directory. The
    * temporary file is then renamed onto the data file, so the data file only ever receives a
    * finished write. The status is stored as an ordinal that readInstallation maps back through
    * statusValues.
    */
   public final void writeInstallation(InstallationRecord record) {
      try {
         JSONObject json = new JSONObject();
         json.put("Fid", record.fid);
         json.put("Status", NullChecks.statusOrdinal(record.status));
         json.put("AuthToken", record.authToken);
         json.put("RefreshToken", record.refreshToken);
         json.put("TokenCreationEpochInSecs", record.tokenCreationEpochInSecs);
         json.put("ExpiresInSecs", record.expiresInSecs);
         json.put("FisError", record.fisError);
         ServiceLocator locator = (ServiceLocator)this.second;
         locator.ensureNotDeleted();
         File tempFile = File.createTempFile("PersistedInstallation", "tmp", locator.applicationContext.getFilesDir());
         FileOutputStream stream = new FileOutputStream(tempFile);
         stream.write(json.toString().getBytes("UTF-8"));
         stream.close();
         // getDataFile may migrate or resolve the target path during this call, so the rename
         // target is the same path readers use.
         if (!tempFile.renameTo(this.getDataFile())) {
            throw new IOException("unable to rename the tmpfile to PersistedInstallation");
         }
      } catch (JSONException | IOException e) {
         // write failures are ignored
      }

   }

   /**
    * True when exactly one bound is marked nullable. A flexible type whose lower bound is not
    * nullable but whose upper bound is gives true, and a simple type compares with itself and
    * gives false.
    */
   @Override
   public final boolean hasDifferentBoundNullability(ClassDescriptorRef type) {
      type.getClass();
      boolean lowerNullable = TypeSystemHelpers.isMarkedNullable(this.lowerBoundIfFlexible(type));
      boolean upperNullable = TypeSystemHelpers.isMarkedNullable(this.upperBoundIfFlexible(type));
      return lowerNullable != upperNullable;
   }

   @Override
   public final NavigatorHost originalOf(DefinitelyNotNullType type) {
      return type.delegate;
   }

   @Override
   public final NavigatorHost upperBound(FlexibleTypeRef type) {
      return TypeSystemHelpers.upperBound(type);
   }

   @Override
   public final void checkSimpleTypeArguments(SimpleTypeRef type) {
      TypeSystemHelpers.checkSimpleTypeArguments(type);
   }

   @Override
   public final ClassDescriptorRef lowerTypeOf(CapturedTypeRef type) {
      return TypeSystemHelpers.lowerTypeOf(type);
   }

   /**
    * A negative pid selects the package-name check through the package manager; otherwise the pid
    * and uid are checked against the context. Either way, 0 is the platform's granted result.
    */
   public final boolean hasPermission(LegacyPackageInfo info, String permission) {
      int pid = info.pid;
      Context context = (Context)this.first;
      if (pid < 0 ? context.getPackageManager().checkPermission(permission, info.packageName) == 0 : context.checkPermission(permission, pid, info.uid) == 0) {
         return true;
      }
      return false;
   }

   @Override
   public final NavigatorHost lowerBound(FlexibleTypeRef type) {
      return TypeSystemHelpers.lowerBound(type);
   }

   @Override
   public final int projectionKind(VersionConstraint argument) {
      return TypeSystemHelpers.projectionKind(argument);
   }

   /**
    * Role 4 prints LoaderManager{, the hex identity hash, in, and the owner's short tag, then
    * closing braces; other kinds use Object.toString.
    */
   @Override
   public final String toString() {
      switch (this.kind) {
      case 4: {
         StringBuilder builder = Texts.newBuilder(128, "LoaderManager{");
         builder.append(Integer.toHexString(System.identityHashCode(this)));
         builder.append(" in ");
         ObjectDescriber.appendShortTag(builder, (FlowOwner2)this.first);
         return builder.append("}}").toString();
      }
      default:
         return super.toString();
      }
   }

   @Override
   public final Collection correspondingSupertypes(SimpleTypeRef type) {
      return TypeSystemHelpers.correspondingSupertypes(this, type);
   }

   /**
    * Reads the whole data file in 16 KiB chunks and parses it as JSON; any I/O or parse failure
    * falls back to an empty object, so every field takes its default. Missing strings become null,
    * the times become 0 and the status index becomes 0.
    */
   public final InstallationRecord readInstallation() {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      byte[] buffer = new byte[16384];
      JSONObject json;
      try {
         try (FileInputStream input = new FileInputStream(this.getDataFile())) {
            while (true) {
               int read = input.read(buffer, 0, 16384);
               if (read < 0) {
                  json = new JSONObject(output.toString());
                  break;
               }
               output.write(buffer, 0, read);
            }
         }
      } catch (IOException | JSONException e) {
         json = new JSONObject();
      }

      String fid = json.optString("Fid", (String)null);
      int statusIndex = json.optInt("Status", 0);
      String authToken = json.optString("AuthToken", (String)null);
      String refreshToken = json.optString("RefreshToken", (String)null);
      long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
      long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
      String fisError = json.optString("FisError", (String)null);
      int initialState = InstallationRecord.INITIAL_STATE;
      byte setFlags = (byte)((byte)(0 | 2) | 1);
      // The stored ordinal indexes the status table directly, so a value outside the table's range
      // throws instead of returning a record.
      int status = NullChecks.statusValues(5)[statusIndex];
      if (status != 0) {
         byte flags = (byte)((byte)(setFlags | 2) | 1);
         if (flags == 3 && status != 0) {
            // The constructor takes expiresInSecs before tokenCreationEpochInSecs, the reverse of
            // the order they are read in above.
            return new InstallationRecord(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
         } else {
            StringBuilder missing = new StringBuilder();
            if (status == 0) {
               missing.append(" registrationStatus");
            }

            if ((flags & 1) == 0) {
               missing.append(" expiresInSecs");
            }

            if ((flags & 2) == 0) {
               missing.append(" tokenCreationEpochInSecs");
            }

            Logger3.throwIllegalState(BuilderFinisher.join("Missing required properties:", missing));
            return null;
         }
      } else {
         // A status value of 0 is rejected here, so no record is returned for it.
         Errors2.throwNullPointer("Null registrationStatus");
         return null;
      }
   }

   @Override
   public final boolean isStubType(SimpleTypeRef type) {
      return TypeSystemHelpers.isStubType(type);
   }

   @Override
   public final int captureStatus(CapturedTypeRef type) {
      return TypeSystemHelpers.captureStatus(type);
   }

   @Override
   public final ClassDescriptorRef unwrap(Type2 type) {
      return TypeSystemHelpers.unwrap(type);
   }

   /**
    * True only for a simple type that TypeSystemHelpers wraps as definitely not null; flexible and
    * other non-simple types give false.
    */
   @Override
   public final boolean isDefinitelyNotNull(Type2 type) {
      type.getClass();
      NavigatorHost simpleType = TypeSystemHelpers.asSimpleType(type);
      boolean result = false;
      DefinitelyNotNullType notNullType;
      if (simpleType != null) {
         notNullType = TypeSystemHelpers.definitelyNotNull(simpleType);
      } else {
         notNullType = null;
      }

      if (notNullType != null) {
         result = true;
      }

      return result;
   }

   /**
    * True only when the type is simple and TypeSystemHelpers finds a captured type for it in this
    * context.
    */
   @Override
   public final boolean isCapturedSimpleType(SimpleTypeRef type) {
      type.getClass();
      NavigatorHost simpleType = TypeSystemHelpers.asSimpleType(type);
      boolean result = false;
      CapturedTypeRef capturedType;
      if (simpleType != null) {
         capturedType = TypeSystemHelpers.asCapturedType(this, simpleType);
      } else {
         capturedType = null;
      }

      if (capturedType != null) {
         result = true;
      }

      return result;
   }

   @Override
   public final ChainedMeasureModifier substitutionFor(SimpleTypeRef type) {
      return TypeSystemHelpers.substitutionFor(this, type);
   }

   @Override
   public final void handleResult(ImageSource source, LoadResult result) {
      ((Function2)this.first).invoke(source, result);
   }

   @Override
   public final CapturedTypeRef asCapturedType(SimpleTypeRef type) {
      return TypeSystemHelpers.asCapturedType(this, type);
   }

   /**
    * Builds the loader-manager role from the owner's own view-model store; the owner must also be
    * a ViewModelStoreOwner or the cast fails.
    */
   public static MultiDispatcher fromOwner(FlowOwner2 owner) {
      return new MultiDispatcher(owner, ((ViewModelStoreOwner)owner).getStore());
   }
}
