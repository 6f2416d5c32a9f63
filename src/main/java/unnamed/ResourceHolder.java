/*
 * Packs many unrelated helpers into one holder whose behaviour is set by its constructor. Each
 * constructor fixes the kind byte and fills the two untyped slots first and second. Every method
 * casts those slots to the types it expects, so a method only works on an instance built by the
 * matching constructor. The groups include a main-thread loader manager, binder calls to a remote
 * map delegate, an EGL context cache, a protobuf extension writer, a markdown renderer builder,
 * elliptic-curve comb tables and GLV scalar splitting, and qualified-name path building. Only
 * onFailure, onSuccess(Object) and toString branch on kind; the other methods assume their slot
 * types.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.media.MediaCodec;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.CameraPosition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ResourceHolder implements ResultCallback, Prover, ResultCallback2, Readiness, Supplier, Cancellable, Listener, StackTraceTrimmer, ContextProvider2, BooleanSource, SurfaceProvider, ContextProvider, Pageable {
   /**
    * Tag chosen by the constructor; onFailure, onSuccess(Object) and toString read it to pick a
    * branch, and the other methods ignore it.
    */
   public final byte kind;
   /**
    * Primary untyped slot whose type the constructor fixes, such as a RemoteDelegate, a Context, a
    * trimmer array or an extension iterator; methods cast it without checking, so a mismatch
    * throws ClassCastException.
    */
   public Object first;
   /**
    * Secondary slot, often a lazily filled cache (snapshot map, EGL context, UiSettings,
    * FileChannel, pending extension entry), where null means the value has not been created yet.
    */
   public Object second;

   /**
    * Builds a loader manager (kind 18) for the owner using the owner's model store; the owner must
    * also be a SupplierResult, or the cast throws.
    */
   public static ResourceHolder create(LifecycleHost owner) {
      return new ResourceHolder(owner, ((SupplierResult)owner).getModelStore());
   }

   /**
    * Adds the item to the ItemSet in first unless it is already there, and keeps the key map in
    * second in step. A new item with a non-null key replaces any earlier item under the same key,
    * both in the map and in the set, while a keyless item only joins the set. Example: registering
    * A and then B, both keyed "x", leaves only B in the set and maps "x" to B.
    */
   public static void registerItem(ResourceHolder holder, KeyedItem item) {
      HashMap byKey = (HashMap)holder.second;
      // getClass on a null item throws NullPointerException before any state changes.
      item.getClass();
      ItemSet items = (ItemSet)holder.first;
      // Containment is checked first, so registering the same item again leaves the key map
      // untouched.
      if(!items.contains(item)) {
         String key = item.getKey();
         if(key != null) {
            if(byKey.containsKey(key)) {
               Object previous = byKey.get(key);
               // The earlier item is removed from the set so that only one item per key survives.
               ContainerConverter.asMutableCollection(items).remove(previous);
               byKey.put(key, item);
            } else {
               byKey.put(key, item);
            }
         }

         // New keyed items and keyless items are both appended here.
         items.add(item);
      }
   }

   /**
    * Returns an unmodifiable copy of the map in first and caches it in second, so repeated calls
    * return the same object. Changes made to first after the first call do not appear in the
    * cached copy. The method is synchronized so that concurrent first calls cannot build two
    * copies.
    */
   public final synchronized Map getSnapshot() {
      Map cached = (Map)this.second;
      Map snapshot = cached;
      if(cached == null) {
         snapshot = Collections.unmodifiableMap(new HashMap((HashMap)this.first));
         this.second = snapshot;
      }

      return snapshot;
   }

   @Override
   public final LookupResult lookup(LookupKey key) {
      // Null check on the key.
      key.getClass();
      LookupSource source = (LookupSource)this.first;
      ResultFactory factory = (ResultFactory)this.second;
      factory.getContext().options.getClass();
      // Searches the source with the default flags; when nothing matches, the method returns null
      // rather than throwing.
      Match match = Lookups.find(source, key, LookupFlags.DEFAULT);
      LookupResult result;
      if(match == null) {
         result = null;
      } else {
         Keys.keyOf(match.entry).equals(key);
         // The factory in second turns the match into the returned result.
         result = factory.create(match);
      }

      return result;
   }

   @Override
   public final void releaseContext(EGLDisplay display) {
      // Destroys only the context that createContext cached; if no context was ever created,
      // nothing happens.
      EGLContext context = (EGLContext)this.second;
      if(context != null) {
         AndroidUtils.destroyContext(context, display);
      }

   }

   /**
    * Lazily fetches the remote UI settings delegate through binder transaction 25 and caches the
    * wrapper in second, so only the first successful call crosses the binder. A RemoteException is
    * reported and yields null without caching anything, so a later call tries again.
    */
   public final UiSettings getUiSettings() {
      try {
         UiSettings settings = (UiSettings)this.second;
         if(settings == null) {
            RemoteDelegate delegate = (RemoteDelegate)this.first;
            Parcel reply = delegate.transact(delegate.obtainParcel(), 25);
            IBinder binder = reply.readStrongBinder();
            UiSettingsStub stub;
            if(binder == null) {
               stub = null;
            } else {
               // queryLocalInterface returns an object only when the binder lives in this process;
               // otherwise a stub is wrapped around the raw binder.
               IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
               if(local instanceof UiSettingsStub) {
                  stub = (UiSettingsStub)local;
               } else {
                  stub = new UiSettingsStub(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", (byte)3);
               }
            }

            // The reply parcel is recycled after the binder has been read from it.
            reply.recycle();
            settings = new UiSettings((byte)12, stub);
            this.second = settings;
         }

         return settings;
      } catch (RemoteException e) {
         ErrorReporter.report(e);
         return null;
      }
   }

   /**
    * Returns the loader registered under id, asking the client to create one only when none
    * exists. It then rebinds the loader to this owner with a new observer for the client. Calls
    * made while a loader is being created, or off the main thread, are reported through
    * ErrorLogger and return null.
    */
   public final DataLoader initLoader(int id, Bundle args, LoaderClient client) {
      LifecycleHost owner = (LifecycleHost)this.first;
      LoaderStore store = (LoaderStore)this.second;
      // Rejects a reentrant call made from inside onCreateLoader.
      if(store.creatingLoader) {
         ErrorLogger.illegalState("Called while creating a loader");
         return null;
      } else {
         Looper mainLooper = Looper.getMainLooper();
         Looper currentLooper = Looper.myLooper();
         if(mainLooper != currentLooper) {
            ErrorLogger.illegalState("initLoader must be called on the main thread");
            return null;
         } else {
            SparseArrayX loaders = store.loaders;
            loaders.getClass();
            LoaderInfo info = (LoaderInfo)SparseLookup.get(loaders, id);
            if(info == null) {
               try {
                  // The flag is set before the client callback and cleared in finally, so an
                  // exception from onCreateLoader or from the checks below still leaves the store
                  // usable.
                  store.creatingLoader = true;
                  DataLoader created = client.onCreateLoader(args);
                  if(created == null) {
                     throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
                  }

                  // A non-static inner class instance holds a reference to its enclosing instance,
                  // so such a loader would keep that instance reachable for as long as it is
                  // stored; these are rejected.
                  if(created.getClass().isMemberClass() && !Modifier.isStatic(created.getClass().getModifiers())) {
                     throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: " + created);
                  }

                  LoaderInfo createdInfo = new LoaderInfo(id, args, created);
                  loaders.put(id, createdInfo);
                  info = createdInfo;
               } finally {
                  store.creatingLoader = false;
               }
            }

            DataLoader loader = info.loader;
            LoaderObserver observer = new LoaderObserver(loader, client);
            // The new observer is attached first and any previous observer from an earlier call is
            // removed afterwards; the new one is then recorded on the info.
            info.observe(owner, observer);
            LoaderObserver previous = info.observer;
            if(previous != null) {
               info.removeObserver(previous);
            }

            info.owner = owner;
            info.observer = observer;
            return loader;
         }
      }
   }

   /**
    * Creates the parent directories, opens the lock file (the path given to the constructor plus
    * ".lck"), keeps its channel in second and takes an exclusive lock, which blocks until it is
    * granted. Once a channel is held, further calls do nothing. Any failure closes the partly
    * opened channel, clears second so a later call can retry, and passes the path and the error to
    * ErrorHandler.
    */
   public final void lockFile() throws IOException {
      String path = (String)this.first;
      if((FileChannel)this.second == null) {
         try {
            File file = new File(path);
            File parent = file.getParentFile();
            if(parent != null) {
               parent.mkdirs();
            }

            FileChannel channel = (new FileOutputStream(file)).getChannel();
            this.second = channel;
            if(channel != null) {
               channel.lock();
            }
         } catch (Throwable error) {
            FileChannel channel = (FileChannel)this.second;
            if(channel != null) {
               channel.close();
            }

            this.second = null;
            ErrorHandler.handle(StringFormat.concat("Unable to lock file: '", path, "'."), error);
         }
      }
   }

   /**
    * Writes the callback binder into a new parcel and sends it as transaction 91; the int in the
    * reply is read and discarded. A remote failure is reported, not thrown.
    */
   public final void sendCallback(CallbackBinder callback) {
      try {
         RemoteDelegate delegate = (RemoteDelegate)this.first;
         Parcel data = delegate.obtainParcel();
         ParcelUtil.write(data, callback);
         Parcel reply = delegate.transact(data, 91);
         reply.readInt();
         reply.recycle();
      } catch (RemoteException e) {
         ErrorReporter.report(e);
      }

   }

   /**
    * Sends transaction 16 one-way with a single int argument of 1, so the call does not wait for a
    * reply parcel.
    */
   public final void notifyStart() {
      try {
         RemoteDelegate delegate = (RemoteDelegate)this.first;
         Parcel data = delegate.obtainParcel();
         data.writeInt(1);
         delegate.transactOneWay(data, 16);
      } catch (RemoteException e) {
         ErrorReporter.report(e);
      }

   }

   /**
    * Walks from the name at index up through the parentIndex links and prepends each short name,
    * so both lists come out root-first. Ordinal 1 names go to the package list and ordinals 0 and
    * 2 to the class list; any ordinal 2 name sets the local flag, and other ordinals are skipped.
    * Example: Inner(0) → Outer(0) → b(1) → a(1) yields packages [a, b] and classes [Outer, Inner].
    */
   public final TrimmedSegments buildSegments(int index) {
      LinkedList packageNames = new LinkedList();
      LinkedList classNames = new LinkedList();
      boolean local = false;
      QualifiedName name;
      // A parentIndex of -1 marks a name with no parent and ends the walk.
      for(; index != -1; index = name.parentIndex) {
         name = (QualifiedName)((QualifiedNameTable)this.second).names.get(index);
         StringTable strings = (StringTable)this.first;
         int shortNameIndex = name.shortNameIndex;
         String shortName = (String)strings.strings.get(shortNameIndex);
         NameKind nameKind = name.kind;
         nameKind.getClass();
         int ordinal = nameKind.ordinal();
         if(ordinal != 0) {
            if(ordinal != 1) {
               if(ordinal == 2) {
                  classNames.addFirst(shortName);
                  local = true;
               }
            } else {
               packageNames.addFirst(shortName);
            }
         } else {
            classNames.addFirst(shortName);
         }
      }

      return new TrimmedSegments(packageNames, classNames, local);
   }

   /**
    * Appends the plugin to the list that build() orders; duplicates are kept here and dropped in
    * build().
    */
   public final void usePlugin(Plugin plugin) {
      ((ArrayList)this.second).add(plugin);
   }

   // Writes the pending extension fields whose number is below the given end.
   public final void writeUntil(int end, ProtoWriter writer) {
      // first iterates the extension entries and second holds the next entry not yet written, so
      // successive calls with rising end values resume where the previous call stopped. Example:
      // with pending numbers 5, 9 and 12, writeUntil(10) writes 5 and 9 and leaves 12 in second.
      Iterator iterator = (Iterator)this.first;
      while(true) {
         Map.Entry entry = (Map.Entry)this.second;
         // Stops when the entries run out or at the first entry numbered end or higher. Nothing is
         // skipped, so the method relies on the iterator yielding numbers in ascending order.
         if(entry == null || ((ExtensionDescriptor)entry.getKey()).number >= end) {
            return;
         }

         ExtensionDescriptor key = (ExtensionDescriptor)((Map.Entry)this.second).getKey();
         Object value = ((Map.Entry)this.second).getValue();
         FieldSet defaultSet = FieldSet.DEFAULT_INSTANCE;
         FieldType fieldType = key.type;
         short number = key.number;
         // A repeated extension writes one tag per element; packed encoding is not used here.
         if(key.repeated) {
            for(Object item : (List)value) {
               if(fieldType == FieldType.GROUP) {
                  ProtoMessage message = (ProtoMessage)item;
                  // Per the protobuf wire format, a group is framed by a start-group tag (wire
                  // type 3) and an end-group tag (wire type 4) carrying the same field number.
                  writer.writeTag(number, 3);
                  message.writeTo(writer);
                  writer.writeTag(number, 4);
                  continue;
               }

               writer.writeTag(number, fieldType.wireType);
               FieldSet.writeElement(writer, fieldType, item);
            }
         } else if(fieldType == FieldType.GROUP) {
            ProtoMessage message = (ProtoMessage)value;
            writer.writeTag(number, 3);
            message.writeTo(writer);
            writer.writeTag(number, 4);
         } else {
            writer.writeTag(number, fieldType.wireType);
            FieldSet.writeElement(writer, fieldType, value);
         }

         // Moves to the next entry, or clears second once the entries run out, so later calls
         // return at once.
         if(iterator.hasNext()) {
            this.second = (Map.Entry)iterator.next();
            continue;
         }

         this.second = null;
      }
   }

   /**
    * Kind 6 leaves both slots null, and kind 11 puts an empty map in first for getSnapshot. Kind
    * 23 puts an EGL factory in first for the surface and context methods. Every other kind sets up
    * the item set and key map that registerItem uses.
    */
   public ResourceHolder(byte kind) {
      this.kind = kind;
      switch(kind) {
      case 6:
         return;
      case 11:
         this.first = new HashMap();
         return;
      case 23:
         this.first = new DefaultEglFactory((byte)25);
         return;
      default:
         this.first = new ItemSet(0);
         this.second = new HashMap();
      }
   }

   /**
    * Sticky-header holder: the adapter goes in first and an empty header view cache in second,
    * both for obtainView; layoutUtils is not stored.
    */
   public ResourceHolder(StickyHeaderAdapter adapter, LayoutUtils layoutUtils) {
      this.kind = 10;
      this.second = new HeaderCache(null);
      this.first = adapter;
   }

   /**
    * Delegates to the trimmer-array constructor with the array's values.
    */
   public ResourceHolder(t6iArray trimmers) {
      this(trimmers.values);
   }

   /**
    * Stack-trace holder: the trimming strategies go in first and a fallback trimmer in second;
    * trimStackTrace reads both.
    */
   public ResourceHolder(StackTraceTrimmer[] trimmers) {
      this.kind = 22;
      this.first = trimmers;
      this.second = new ErrorFactoryStub((byte)5);
   }

   /**
    * Renderer builder: the context in first supplies the display density, and the plugin list in
    * second is filled by usePlugin.
    */
   public ResourceHolder(Context context) {
      this.kind = 19;
      this.second = new ArrayList(3);
      TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
      this.first = context;
   }

   /**
    * General constructor that stores both slots as given; build() uses it with kind 13 to pass the
    * post-processors and an empty map to the inline parser factory.
    */
   public ResourceHolder(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Stores only the path with ".lck" appended; second stays null until lockFile opens the
    * channel. A null path throws at getClass.
    */
   public ResourceHolder(String path) {
      this.kind = 4;
      path.getClass();
      this.first = StringUtils.concat(path, ".lck");
   }

   /**
    * Requires a non-empty set of track types, all drawn from TrackTypes.ALL. The set is copied
    * into second, and first gets an empty list builder.
    */
   public ResourceHolder(Set trackTypes) {
      this.kind = 0;
      Semantics.checkArgument(!trackTypes.isEmpty());
      Semantics.checkArgumentWithMessage("trackTypes must only contain TRACK_TYPE_AUDIO and/or TRACK_TYPE_VIDEO.", TrackTypes.ALL.containsAll(trackTypes));
      this.second = ImmutableSets.copyOf(trackTypes);
      this.first = new ListBuilder(4);
   }

   /**
    * Keeps the annotation map in first and, in second, a memoized function created through locked
    * storage and built around this holder.
    */
   public ResourceHolder(Map annotations) {
      this.kind = 26;
      this.first = annotations;
      this.second = new LockedStorage("Java nullability annotation states").createMemoized(new SwitchFunction((byte)24, this));
   }

   /**
    * Stores the remote delegate used by the binder-calling methods.
    */
   public ResourceHolder(RemoteDelegate delegate) {
      this.kind = 9;
      CommonUtils.checkNotNull(delegate);
      this.first = delegate;
   }

   /**
    * GLV holder: the endomorphism goes in first for decompose, and second wraps beta converted to
    * a field element of the curve.
    */
   public ResourceHolder(FieldCurve curve, GlvEndomorphism endomorphism) {
      this.kind = 7;
      this.first = endomorphism;
      this.second = new UiSettings((byte)1, curve.fromBigInteger((BigInteger)endomorphism.beta));
   }

   /**
    * Loader manager: the owner goes in first, and second is the LoaderStore fetched from the model
    * store under a key made from the prefix plus the class's qualified name. Every construction on
    * the same store therefore resolves the same key.
    */
   public ResourceHolder(LifecycleHost owner, ModelStore store) {
      this.kind = 18;
      this.first = owner;
      store.getClass();
      DefaultExtras extras = DefaultExtras.EMPTY;
      extras.getClass();
      ModelProvider provider = new ModelProvider(store, LoaderStore.FACTORY, extras);
      ClassRef type = ClassRefs.INSTANCE.classOf(LoaderStore.class);
      String name = ViewInsetsUtil.qualifiedName(type);
      // A class without a qualified name cannot form the key, so construction fails here.
      if(name == null) {
         ErrorLogger.illegalArgument("Local and anonymous classes can not be ViewModels");
         throw null;
      }

      this.second = (LoaderStore)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), type);
   }

   /**
    * Keeps the store and the binder; flags is not stored.
    */
   public ResourceHolder(StateStore store, ActionBinder binder, UiFlags flags) {
      this.kind = 29;
      this.first = store;
      this.second = binder;
   }

   /**
    * Both processor constructors put a singleton set holding -2 in second and copy the processors
    * into a list builder in first.
    */
   public ResourceHolder(TrackProcessor[] processors) {
      this.kind = 0;
      Integer trackType = -2;
      int cutoff = ImmutableSets.CUTOFF;
      this.second = new SingletonSet(trackType);
      ListBuilder builder = new ListBuilder(4);
      builder.addArray(processors);
      this.first = builder;
   }

   /**
    * Same as the array form, but copies from a list.
    */
   public ResourceHolder(List processors) {
      this.kind = 0;
      Integer trackType = -2;
      int cutoff = ImmutableSets.CUTOFF;
      this.second = new SingletonSet(trackType);
      CollectionBuilder builder = new ListBuilder(4);
      builder.addAll(processors);
      this.first = builder;
   }

   /**
    * Name-table holder used by buildSegments, getPath, getBoolean and getString; neither table may
    * be null.
    */
   public ResourceHolder(StringTable strings, QualifiedNameTable names) {
      this.kind = 25;
      strings.getClass();
      names.getClass();
      this.first = strings;
      this.second = names;
   }

   /**
    * Prepares writeUntil: first iterates the message's extension entries, and second is primed
    * with the first entry or left null when there are none.
    */
   public ResourceHolder(ExtendableMessage message) {
      this.kind = 8;
      FieldSet extensions = message.extensions;
      extensions.getClass();
      Iterator iterator = ((EntrySetView)extensions.fields.entrySet()).iterator();
      this.first = iterator;
      if(iterator.hasNext()) {
         this.second = (Map.Entry)iterator.next();
      }

   }

   /**
    * Copies the items into an immutable sequence and keeps the index array as given.
    */
   public ResourceHolder(RegularSeq items, int[] indices) {
      this.kind = 24;
      this.first = ImmutableSeq.copyOf(items);
      this.second = indices;
   }

   /**
    * Codec callback holder: the future goes in first and the task in second; both
    * onSuccess(Object) and onFailure remove the future from the session's pending set.
    */
   public ResourceHolder(CodecTask task, PendingFuture future) {
      this.kind = 1;
      this.second = task;
      this.first = future;
   }

   /**
    * Command holder: second holds the queue, and first is a handler on the given looper whose
    * callback refers back to this holder.
    */
   public ResourceHolder(CommandQueue queue, Looper looper) {
      this.kind = 20;
      this.second = queue;
      this.first = new Handler(looper, new HandlerCallback((byte)2, this));
   }

   /**
    * Runs the operation in first with second as its argument.
    */
   @Override
   public final OperationResult apply() {
      return ((Operation)this.first).run(this.second);
   }

   /**
    * Gets the items of the wrapped source, which is always asked with a null key. When the paging
    * state's anchor is non-negative, the items collected around that anchor for key are put in
    * front. A negative anchor returns the source's list unchanged.
    */
   @Override
   public final List getItems(Integer key) {
      List items = ((Pageable)this.first).getItems(null);
      PagingState state = (PagingState)this.second;
      int anchor = state.anchorIndex;
      if(anchor < 0) {
         return items;
      } else {
         return CollectionsKt.plus(PagingItems.collect(state, key, anchor, state.offsetOf(state.items, anchor)), items);
      }
   }

   @Override
   public final boolean hasMore() {
      return ((Pageable)this.first).hasMore();
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   /**
    * Builds or reuses a fixed-point comb table for the point in second on the curve in first.
    * Width is 6 when the comb size exceeds 250 and 5 otherwise. An existing CombPrecomputation
    * whose table already holds at least 2^width points is returned unchanged; otherwise a new
    * 2^width-entry table is built.
    */
   @Override
   public final Proof computeProof(Proof existing) {
      Curve curve = (Curve)this.first;
      CombPrecomputation precomputation;
      if(existing instanceof CombPrecomputation) {
         precomputation = (CombPrecomputation)existing;
      } else {
         precomputation = null;
      }

      int combSize = CombUtils.combSize(curve);
      int width;
      if(combSize > 250) {
         width = 6;
      } else {
         width = 5;
      }

      int tableSize = 1 << width;
      if(precomputation != null) {
         PointLookupTable table = precomputation.lookupTable;
         if(table != null && table.size() >= tableSize) {
            return precomputation;
         }
      }

      // step is combSize divided by width, rounded up. Example: comb size 256 gives width 6, step
      // (256+5)/6 = 43 and a 64-entry table.
      int step = (combSize + width - 1) / width;
      int pointCount = width + 1;
      CurvePoint[] powers = new CurvePoint[pointCount];
      powers[0] = (CurvePoint)this.second;

      // powers[i] is the base point doubled step·i times, which is the point multiplied by
      // 2^(step·i).
      for(int index = 1; index < width; ++index) {
         powers[index] = powers[index - 1].timesPow2(step);
      }

      // The extra slot holds powers[0] minus powers[1] and becomes the result's offset.
      powers[width] = powers[0].subtract(powers[1]);
      // All powers are normalized in one batch before they are combined.
      curve.normalizeAll(powers, 0, pointCount, null);
      CurvePoint[] lookupPoints = new CurvePoint[tableSize];
      lookupPoints[0] = powers[0];

      // Each entry equals powers[0] plus powers[b] for every set bit b of its index. The loop runs
      // from the high bit down, so each addition reuses an entry that is already filled. Example
      // with width 5: entry 20 is entry 16 plus powers[2], and entry 16 is entry 0 plus powers[4].
      for(int bit = width - 1; bit >= 0; --bit) {
         CurvePoint power = powers[bit];
         int stride = 1 << bit;

         for(int position = stride; position < tableSize; position += stride << 1) {
            lookupPoints[position] = lookupPoints[position - stride].add(power);
         }
      }

      curve.normalizeAll(lookupPoints, 0, tableSize, null);
      // The fields are first reset, then the table, offset and width are set together on the
      // returned object.
      CombPrecomputation result = new CombPrecomputation();
      result.offset = null;
      result.lookupTable = null;
      result.width = -1;
      result.lookupTable = curve.createLookupTable(lookupPoints, tableSize);
      result.offset = powers[width];
      result.width = width;
      return result;
   }

   @Override
   public final boolean accepts(Candidate candidate) {
      return true;
   }

   /**
    * Renders the label at the width of the subscriber's target and hands the result to the sink; a
    * null label adds nothing.
    */
   @Override
   public final void drawLabel(LabelSink sink) {
      String label = (String)((LabelSource)this.first).labelText.getValue();
      if(label != null) {
         sink.add(TextAndQrUtils.renderText(label, ((Subscriber)this.second).target.getWidth(), DimenUtils.dp(16), 0, 0, null, DimenUtils.dp(12), 0, 0.2F, DimenUtils.dp(48), 188));
      }

   }

   @Override
   public final void cancel() {
   }

   /**
    * Traces of at most 1024 frames are returned unchanged. A longer trace goes to the first
    * strategy in first, and if its result still exceeds 1024 frames, the fallback trimmer in
    * second is applied to that result.
    */
   @Override
   public final StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
      if(stackTrace.length <= 1024) {
         return stackTrace;
      } else {
         StackTraceTrimmer[] trimmers = (StackTraceTrimmer[])this.first;
         StackTraceElement[] trimmed = stackTrace;

         // only the first strategy is consulted, always on the original trace
         for(int index = 0; index < 1; ++index) {
            StackTraceTrimmer trimmer = trimmers[index];
            if(trimmed.length <= 1024) {
               break;
            }

            trimmed = trimmer.trimStackTrace(stackTrace);
         }

         if(trimmed.length > 1024) {
            trimmed = ((ErrorFactoryStub)this.second).trimStackTrace(trimmed);
         }

         return trimmed;
      }
   }

   /**
    * Both surface methods delegate to the EGL factory that the kind 23 constructor placed in
    * first.
    */
   @Override
   public final EGLSurface createWindowSurface(EGLDisplay display, Object surface, int colorTransfer, boolean encoderInput) throws GlException {
      return ((DefaultEglFactory)this.first).createWindowSurface(display, surface, colorTransfer, encoderInput);
   }

   @Override
   public final SurfaceInfo createSurface(int texture, int width, int height) throws GlException {
      return ((DefaultEglFactory)this.first).createSurface(texture, width, height);
   }

   /**
    * True when the name chain from index contains an ordinal-2 name (see buildSegments); the flag
    * arrives boxed as the segments' third value.
    */
   @Override
   public final boolean getBoolean(int index) {
      return (Boolean)this.buildSegments(index).third;
   }

   /**
    * Joins the package names with "/" and the class names with "." with no length limit, then
    * links the two parts with "/". Example: packages [a, b] and classes [Outer, Inner] give
    * "a/b/Outer.Inner"; with no packages the result is "Outer.Inner".
    */
   @Override
   public final String getPath(int index) {
      TrimmedSegments segments = this.buildSegments(index);
      List packageNames = (List)segments.first;
      String className = CollectionsKt.joinToString((List)segments.second, ".", "", "", -1, "...", null);
      String path;
      if(packageNames.isEmpty()) {
         path = className;
      } else {
         StringBuilder builder = new StringBuilder(CollectionsKt.joinToString(packageNames, "/", "", "", -1, "...", null));
         builder.append('/');
         builder.append(className);
         path = builder.toString();
      }

      return path;
   }

   /**
    * Does not use the factory; asks AndroidUtils for a placeholder surface for the given context
    * and display.
    */
   @Override
   public final EGLSurface createSurfaceForContext(EGLContext context, EGLDisplay display) throws GlException {
      return AndroidUtils.createPlaceholderSurface(context, display);
   }

   @Override
   public final void onCancel() {
   }

   /**
    * Writes the options, sends transaction 11 and reads the returned binder, then recycles the
    * reply; the caller receives nothing. A remote failure is reported, not thrown.
    */
   public final void removeMarker(MarkerOptionsData options) {
      try {
         RemoteDelegate delegate = (RemoteDelegate)this.first;
         Parcel data = delegate.obtainParcel();
         ParcelUtil.write(data, options);
         Parcel reply = delegate.transact(data, 11);
         IBinder binder = reply.readStrongBinder();
         int version = MarkerStubs.VERSION;
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            if(local instanceof MarkerDelegate) {
               MarkerDelegate marker = (MarkerDelegate)local;
            }
         }

         reply.recycle();
      } catch (RemoteException e) {
         ErrorReporter.report(e);
      }

   }

   /**
    * Kind 1 removes the codec future from the session's pending set, then reports the error with
    * code 1 for a MediaCodec.CodecException and code 0 for anything else. Every other kind stores
    * a ConnectionResult built with false and empty commands, lists and extras in the reference in
    * first. Only after that does it open the condition lock in second, so the result is already
    * set when the lock opens.
    */
   @Override
   public final void onFailure(Throwable error) {
      switch(this.kind) {
      case 1: {
         CodecSession session = ((CodecTask)this.second).session;
         // The future is removed before the error is reported, so it is no longer pending by then.
         session.pendingFutures.remove((PendingFuture)this.first);
         if(error instanceof MediaCodec.CodecException) {
            Throwable codecError = (MediaCodec.CodecException)error;
            session.notifyError(1, codecError.getMessage(), codecError);
         } else {
            session.notifyError(0, error.getMessage(), error);
         }
         return;
      }
      default: {
         AtomicReference result = (AtomicReference)this.first;
         Object defaultResult = ConnectionResult.DEFAULT;
         CommandSet commands = CommandSet.EMPTY;
         PlayerCommands playerCommands = PlayerCommands.EMPTY;
         SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
         RegularSeq empty = RegularSeq.EMPTY;
         Bundle extras = Bundle.EMPTY;
         result.set(new ConnectionResult(false, commands, playerCommands, empty, empty, extras));
         ((ConditionLock)this.second).open();
         return;
      }
      }
   }

   /**
    * Forwards the failure to the function in first; successes go to the function in second.
    */
   @Override
   public final void onFailure2(CallRequest request, CallFailure failure) {
      ((Function2)this.first).invoke(request, failure);
   }

   /**
    * Shows an output bottom sheet on the screen in first for the biometric item in second. The
    * item is passed as a parcelable argument, and the dismiss and result listeners are wired to
    * the screen. The screen is then marked as having a sheet shown.
    */
   @Override
   public final void onSuccess() {
      BiometricScreen screen = (BiometricScreen)this.first;
      BiometricItem item = (BiometricItem)this.second;
      OutputBottomSheet sheet = new OutputBottomSheet();
      Bundle arguments = new Bundle();
      arguments.putParcelable("args_biometric_item", item);
      sheet.setArguments(arguments);
      sheet.dismissListener = new TaggedHandler((byte)25, screen);
      sheet.resultListener = new ObjectWrapper(screen);
      sheet.show(screen.getSheetManager(), "OutputBottomSheetDialogFragment");
      screen.sheetShown = true;
   }

   /**
    * Kind 1 only removes the codec future from the pending set. Other kinds store the value, which
    * must be a ConnectionResult, and then open the lock.
    */
   @Override
   public final void onSuccess(Object value) {
      switch(this.kind) {
      case 1:
         ((CodecTask)this.second).session.pendingFutures.remove((PendingFuture)this.first);
         return;
      default:
         ConnectionResult result = (ConnectionResult)value;
         ((AtomicReference)this.first).set(result);
         ((ConditionLock)this.second).open();
         return;
      }
   }

   @Override
   public final void onSuccess2(CallRequest request, CallResponse response) {
      ((Function2)this.second).invoke(request, response);
   }

   /**
    * Returns a copy of the options with NEEDS_TRANSFORM set to true when the header parsers report
    * an orientation from 2 to 8. Otherwise it returns the original options, which also happens
    * when there are no parsers or second holds no pool.
    */
   public final DecodeOptions decodeFrame(ByteBuffer buffer, DecodeOptions options) {
      ArrayList parsers = (ArrayList)this.first;
      if(!parsers.isEmpty()) {
         MeasureFn pool = (MeasureFn)this.second;
         if(pool != null) {
            int orientation = HeaderParsers.getOrientation(parsers, buffer, pool);
            Paint paint = TransformUtils.DEFAULT_PAINT;
            switch(orientation) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
               // A new options object is filled, so the caller's options are left unchanged.
               DecodeOptions transformed = new DecodeOptions();
               OptionMap source = options.values;
               OptionMap target = transformed.values;
               target.putAll(source);
               target.put(DecodeKeys.NEEDS_TRANSFORM, Boolean.TRUE);
               return transformed;
            default:
               break;
            }
         }
      }

      return options;
   }

   /**
    * Orders the plugins and lets each one configure the parser, theme, config, visitor and spans.
    * It then fills defaults for anything left unset and returns a Renderer holding the parser
    * builder, the visitor factory and an unmodifiable ordered plugin list. An empty plugin list is
    * reported through ErrorLogger and returns null.
    */
   public final Renderer build() {
      ArrayList plugins = (ArrayList)this.second;
      if(plugins.isEmpty()) {
         ErrorLogger.illegalState("No plugins were added to this builder. Use #usePlugin method to add them");
         return null;
      } else {
         int size = plugins.size();
         ArrayList ordered = new ArrayList(size);
         HashSet visiting = new HashSet(3);

         // Duplicates are dropped; CorePlugin subclasses move to the front, and other plugins keep
         // their registration order. Example: [A, Core, B, A] becomes [Core, A, B].
         for(Plugin plugin : (ArrayList<Plugin>)plugins) {
            if(!ordered.contains(plugin)) {
               if(visiting.contains(plugin)) {
                  QrAssertions.fail(visiting, "Cyclic dependency chain found: ");
                  return null;
               }

               visiting.add(plugin);
               plugin.getClass();
               visiting.remove(plugin);
               if(!ordered.contains(plugin)) {
                  if(CorePlugin.class.isAssignableFrom(plugin.getClass())) {
                     ordered.add(0, plugin);
                  } else {
                     ordered.add(plugin);
                  }
               }
            }
         }

         CommonConfig config = new CommonConfig((byte)20);
         // Theme sizes are dp values scaled by the display density, rounded by adding 0.5 before
         // truncating. Example: at density 2.75, blockMargin is (int)66.5 = 66 and codeBlockMargin
         // is (int)22.5 = 22.
         float density = ((Context)this.first).getResources().getDisplayMetrics().density;
         MarkdownTheme theme = new MarkdownTheme();
         theme.headingBreakHeight = -1;
         theme.thematicBreakHeight = -1;
         theme.codeBlockMargin = (int)(8 * density + 0.5F);
         theme.blockMargin = (int)(24 * density + 0.5F);
         theme.blockQuoteWidth = (int)(4 * density + 0.5F);
         theme.listItemStrokeWidth = (int)(1 * density + 0.5F);
         theme.headingBreakHeight = (int)(1 * density + 0.5F);
         theme.thematicBreakHeight = (int)(4 * density + 0.5F);
         ConfigBuilder configBuilder = new ConfigBuilder(0);
         VisitorBuilder visitorBuilder = new VisitorBuilder((byte)2);
         SpanRegistry spanRegistry = new SpanRegistry((byte)2);

         // Plugins run in the sorted order, each going through all five stages before the next
         // plugin starts, so core plugins configure first.
         for(Plugin plugin : (ArrayList<Plugin>)ordered) {
            plugin.configureParser(config);
            plugin.configureTheme(theme);
            plugin.configure(configBuilder);
            plugin.configureVisitor(visitorBuilder);
            plugin.configureSpans(spanRegistry);
         }

         // Only the fields listed here are copied into the theme that the renderer receives.
         MarkdownTheme themeCopy = new MarkdownTheme();
         themeCopy.blockMargin = theme.blockMargin;
         themeCopy.blockQuoteWidth = theme.blockQuoteWidth;
         themeCopy.listItemStrokeWidth = theme.listItemStrokeWidth;
         themeCopy.codeTextColor = theme.codeTextColor;
         themeCopy.codeBackgroundColor = theme.codeBackgroundColor;
         themeCopy.linkColor = theme.linkColor;
         themeCopy.codeBlockMargin = theme.codeBlockMargin;
         themeCopy.headingBreakHeight = theme.headingBreakHeight;
         themeCopy.headingBreakColor = theme.headingBreakColor;
         themeCopy.thematicBreakHeight = theme.thematicBreakHeight;
         Map spans = Collections.unmodifiableMap(spanRegistry.spans);
         TaggedHandler spansHandler = new TaggedHandler((byte)17, spans);
         configBuilder.theme = themeCopy;
         configBuilder.spansFactory = spansHandler;
         // Each default is filled only where no plugin has set a value.
         if((DrawableLoader)configBuilder.drawableLoader == null) {
            configBuilder.drawableLoader = new NoOpDrawableLoader();
         }

         if((SyntaxHighlighter)configBuilder.syntaxHighlighter == null) {
            configBuilder.syntaxHighlighter = new DefaultHandler((byte)15);
         }

         if((LinkResolver)configBuilder.linkResolver == null) {
            configBuilder.linkResolver = new DefaultHandler((byte)3);
         }

         if((PerpsSheets)configBuilder.sizeResolver == null) {
            configBuilder.sizeResolver = new PerpsSheets((byte)0);
         }

         if((ErrorFactoryStub)configBuilder.destinationProcessor == null) {
            configBuilder.destinationProcessor = new ErrorFactoryStub((byte)1);
         }

         RenderConfig renderConfig = new RenderConfig();
         renderConfig.theme = (MarkdownTheme)configBuilder.theme;
         renderConfig.drawableLoader = (DrawableLoader)configBuilder.drawableLoader;
         renderConfig.syntaxHighlighter = (SyntaxHighlighter)configBuilder.syntaxHighlighter;
         renderConfig.linkResolver = (LinkResolver)configBuilder.linkResolver;
         renderConfig.sizeResolver = (PerpsSheets)configBuilder.sizeResolver;
         renderConfig.destinationProcessor = (ErrorFactoryStub)configBuilder.destinationProcessor;
         renderConfig.spansFactory = (TaggedHandler)configBuilder.spansFactory;
         MultiWrapper visitorFactory = new MultiWrapper(visitorBuilder, renderConfig, (byte)18);
         TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
         ParserBuilder parserBuilder = new ParserBuilder();
         // The block factories are the plugin-added ones followed by one built-in factory for each
         // enabled block type.
         ArrayList blockFactories = (ArrayList)config.blockFactories;
         Set enabledTypes = (Set)config.enabledBlockTypes;
         LinkedHashSet coreTypes = BlockParsers.CORE_TYPES;
         ArrayList factories = new ArrayList();
         factories.addAll(blockFactories);

         for(Class type : (Set<Class>)enabledTypes) {
            factories.add(BlockParsers.FACTORIES.get(type));
         }

         parserBuilder.blockFactories = factories;
         InlineParserFactory inlineFactory = (QrAssertions)config.inlineParserFactory;
         // A default inline parser factory is used when no plugin supplied one.
         if(inlineFactory == null) {
            inlineFactory = new ContextProvider2Impl((byte)7);
         }

         parserBuilder.inlineParserFactory = inlineFactory;
         parserBuilder.delimiterProcessors = (ArrayList)config.delimiterProcessors;
         ArrayList postProcessors = (ArrayList)(parserBuilder.postProcessors = (ArrayList)config.postProcessors);
         Map emptyMap = Collections.EMPTY_MAP;
         // The inline factory receives the post-processor list and an empty map through a kind 13
         // holder.
         inlineFactory.configure(new ResourceHolder(postProcessors, emptyMap, (byte)13));
         List orderedPlugins = Collections.unmodifiableList(ordered);
         return new Renderer(parserBuilder, visitorFactory, orderedPlugins);
      }
   }

   /**
    * Nulls both slots, so any method that later casts them works with null.
    */
   public final void clear() {
      this.first = null;
      this.second = null;
   }

   /**
    * Splits value into two smaller parts for GLV scalar multiplication using the endomorphism's
    * lattice parameters. b1 and b2 are rounded estimates computed from g1, g2 and bits. Then
    * parts[0] = value − (b1·v1A + b2·v2A) and parts[1] = −(b1·v1B + b2·v2B).
    */
   public final BigInteger[] decompose(BigInteger value) {
      BigInteger[] parts = new BigInteger[2];
      GlvParameters parameters = (GlvParameters)((GlvEndomorphism)this.first).parameters;
      short bits = parameters.bits;
      BigInteger b1 = EndoUtils.calculateB(value, parameters.g1, bits);
      BigInteger b2 = EndoUtils.calculateB(value, parameters.g2, bits);
      parts[0] = value.subtract(b1.multiply(parameters.v1A).add(b2.multiply(parameters.v2A)));
      parts[1] = b1.multiply(parameters.v1B).add(b2.multiply(parameters.v2B)).negate();
      return parts;
   }

   /**
    * Kind 18 prints the loader manager with its identity hash in hex and the owner's tag; every
    * other kind falls back to Object.toString.
    */
   @Override
   public final String toString() {
      switch(this.kind) {
      case 18:
         StringBuilder builder = ErrorMessages.builder(128, "LoaderManager{");
         builder.append(Integer.toHexString(System.identityHashCode(this)));
         builder.append(" in ");
         Dumper.appendTag(builder, (LifecycleHost)this.first);
         builder.append("}}");
         return builder.toString();
      default:
         return super.toString();
      }
   }

   /**
    * Destroys the loader for id and removes it, with the same creating and main-thread guards as
    * initLoader; an unknown id does nothing.
    */
   public final void destroyLoader(int id) {
      LoaderStore store = (LoaderStore)this.second;
      boolean creating = store.creatingLoader;
      SparseArrayX loaders = store.loaders;
      if(creating) {
         ErrorLogger.illegalState("Called while creating a loader");
      } else {
         Looper mainLooper = Looper.getMainLooper();
         Looper currentLooper = Looper.myLooper();
         if(mainLooper != currentLooper) {
            ErrorLogger.illegalState("destroyLoader must be called on the main thread");
            return;
         }

         loaders.getClass();
         LoaderInfo info = (LoaderInfo)SparseLookup.get(loaders, id);
         if(info != null) {
            info.destroy();
            loaders.getClass();
            int[] keys = loaders.keys;
            // Removal is lazy: the slot found by binary search over the sorted keys gets the
            // DELETED marker and the garbage flag is set, leaving compaction to the sparse array
            // later.
            int position = BinarySearch.search(loaders.count, id, keys);
            if(position >= 0) {
               Object[] values = loaders.values;
               Object current = values[position];
               Object deleted = SparseLookup.DELETED;
               if(current != deleted) {
                  values[position] = deleted;
                  loaders.garbage = true;
               }
            }
         }
      }

   }

   /**
    * Prints each loader in the store with its id, arguments, loader state, callbacks and data, and
    * prints nothing when there are no loaders. Nesting is shown by the prefix: each entry starts
    * with prefix plus "  #", info lines use prefix plus four spaces, and loader and observer lines
    * add two more.
    */
   public final void dump(String prefix, PrintWriter writer) {
      LoaderStore store = (LoaderStore)this.second;
      if(store.loaders.size() > 0) {
         writer.print(prefix);
         writer.println("Loaders:");
         String innerPrefix = prefix.concat("    ");

         for(int index = 0; index < store.loaders.size(); ++index) {
            LoaderInfo info = (LoaderInfo)store.loaders.valueAt(index);
            writer.print(prefix);
            writer.print("  #");
            writer.print(store.loaders.keyAt(index));
            writer.print(": ");
            writer.println(info.toString());
            writer.print(innerPrefix);
            writer.print("mId=");
            writer.print(info.id);
            writer.print(" mArgs=");
            writer.println(info.args);
            writer.print(innerPrefix);
            writer.print("mLoader=");
            writer.println(info.loader);
            DataLoader loader = info.loader;
            String loaderPrefix = innerPrefix.concat("  ");
            loader.getClass();
            writer.print(loaderPrefix);
            writer.print("mId=");
            writer.print(loader.id);
            writer.print(" mListener=");
            writer.println(loader.listener);
            // Each flag group is printed only when at least one of its flags is set.
            if(loader.started || loader.contentChanged || loader.processingChange) {
               writer.print(loaderPrefix);
               writer.print("mStarted=");
               writer.print(loader.started);
               writer.print(" mContentChanged=");
               writer.print(loader.contentChanged);
               writer.print(" mProcessingChange=");
               writer.println(loader.processingChange);
            }

            if(loader.abandoned || loader.reset) {
               writer.print(loaderPrefix);
               writer.print("mAbandoned=");
               writer.print(loader.abandoned);
               writer.print(" mReset=");
               writer.println(loader.reset);
            }

            if(loader.task != null) {
               writer.print(loaderPrefix);
               writer.print("mTask=");
               writer.print(loader.task);
               writer.print(" waiting=");
               loader.task.getClass();
               writer.println(false);
            }

            if(loader.cancellingTask != null) {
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
            if(info.observer != null) {
               writer.print(innerPrefix);
               writer.print("mCallbacks=");
               writer.println(info.observer);
               LoaderObserver observer = info.observer;
               String observerPrefix = innerPrefix.concat("  ");
               observer.getClass();
               writer.print(observerPrefix);
               writer.print("mDeliveredData=");
               writer.println(observer.deliveredData);
            }

            writer.print(innerPrefix);
            writer.print("mData=");
            DataLoader dataLoader = info.loader;
            Object data = info.getData();
            dataLoader.getClass();
            StringBuilder builder = new StringBuilder(64);
            Dumper.appendTag(builder, data);
            writer.println(builder.append("}").toString());
            writer.print(innerPrefix);
            writer.print("mStarted=");
            writer.println(info.isStarted());
         }
      }

   }

   /**
    * Creates the EGL context once through the factory in first and caches it in second. Later
    * calls return the cached context regardless of the display, version or attributes they pass.
    */
   @Override
   public final EGLContext createContext(EGLDisplay display, int version, int[] attributes) throws GlException {
      EGLContext context = (EGLContext)this.second;
      if(context == null) {
         EGLContext created = ((DefaultEglFactory)this.first).createContext(display, version, attributes);
         this.second = created;
         return created;
      }

      return context;
   }

   /**
    * Sends flushCommandQueue only when a service is bound and its binder is alive; a
    * RemoteException is logged as a warning, not thrown.
    */
   public final void flushCommands() {
      CommandQueue queue = (CommandQueue)this.second;
      IInterface service = queue.service;
      if(service != null && service.asBinder().isBinderAlive()) {
         try {
            queue.service.flushCommandQueue(queue.controllerStub);
         } catch (RemoteException e) {
            Logs.warn("MCImplBase", "Error in sending flushCommandQueue", e);
         }
      }

   }

   /**
    * Looks up the entry in the string table; a null entry throws NullPointerException at getClass.
    */
   @Override
   public final String getString(int index) {
      String value = (String)((StringTable)this.first).strings.get(index);
      value.getClass();
      return value;
   }

   /**
    * The reply to transaction 1 starts with an int flag: 0 means there is no position and yields
    * null, and any other value means a CameraPosition follows in the parcel. A remote failure is
    * reported and also returns null.
    */
   public final CameraPosition getCameraPosition() {
      try {
         RemoteDelegate delegate = (RemoteDelegate)this.first;
         Parcel reply = delegate.transact(delegate.obtainParcel(), 1);
         Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
         int flags = ParcelUtil.DEFAULT_FLAGS;
         CameraPosition position = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
         reply.recycle();
         return position;
      } catch (RemoteException e) {
         ErrorReporter.report(e);
         return null;
      }
   }

   /**
    * Returns the header view for the position's header id. On a cache miss it creates, binds,
    * measures and lays out the view, then caches it by id, so positions that share a header id
    * share one view.
    */
   public final View obtainView(RecyclerView parent, int position) {
      StickyHeaderAdapter adapter = (StickyHeaderAdapter)this.first;
      long headerId = adapter.getHeaderId(position);
      HeaderCache cache = (HeaderCache)this.second;
      View cached = (View)cache.get(headerId);
      if(cached == null) {
         RecyclerView.ViewHolder holder = adapter.createHeaderHolder(parent);
         adapter.bindHeaderHolder(holder, position);
         View header = holder.itemView;
         if(header.getLayoutParams() == null) {
            // Missing layout params default to WRAP_CONTENT (-2) in both directions.
            header.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
         }

         int widthSpec;
         int heightSpec;
         // For orientation 1, the width is fixed to the parent's measured width with EXACTLY
         // (1073741824) and the height is UNSPECIFIED (0); any other orientation swaps the two.
         if(LayoutUtils.getOrientation(parent) == 1) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), 1073741824);
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), 0);
         } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), 0);
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), 1073741824);
         }

         int paddingLeft = parent.getPaddingLeft();
         // Each child spec subtracts the parent's padding on that axis and applies the header's
         // own layout size.
         int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingRight() + paddingLeft, header.getLayoutParams().width);
         int paddingTop = parent.getPaddingTop();
         header.measure(childWidthSpec, ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingBottom() + paddingTop, header.getLayoutParams().height));
         // Laid out at the origin with its measured size before it is cached.
         header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
         cache.put(headerId, header);
         return header;
      } else {
         return cached;
      }
   }
}
