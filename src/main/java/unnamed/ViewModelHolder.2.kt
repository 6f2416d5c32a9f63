/*
 * Bundles many small, unrelated behaviours behind one class whose byte kind, fixed by the
 * constructor used, decides what the untyped first and second slots hold. Most methods cast those
 * slots to the types they expect without checking kind. A method therefore works only on a holder
 * built by the matching constructor, and otherwise fails with a cast or null error. Some parts are
 * small data structures: a time-sorted event queue kept in first, and a key-grouped,
 * recency-ordered value pool made of a circular linked list plus a lookup map. Other parts adapt
 * calls: network callbacks are moved onto an executor, seek bar drawables are rebuilt with tiling,
 * reflective instance factories are chosen for a type, and a scalar is split using EndoParameters.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.BaseBundle
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AbsSeekBar
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.math.BigInteger
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Multi-purpose holder whose two reference slots are used differently depending on [kind].
 */
open class ViewModelHolder : FileEncoder, CallCallback, PrecomputeCallback, TransformFactory {
    /**
     * Fixed at construction and never changed; toString switches on it, while the other methods
     * never read it and simply cast first and second as they need.
     */
    @JvmField
    val kind: Byte

    /**
     * Untyped slot whose content depends on kind, for example the head of the event queue for
     * scheduleDelayed and flushUntil, or the sentinel entry of the kind 29 pool; some methods
     * reassign it after construction.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second untyped slot; it stays null for constructors that leave it unset, and wrapDrawable
     * and pickVideoFormat may fill it later.
     */
    @JvmField
    var second: Any? = null

    /**
     * Builds the standard contents for a few kinds; any other kind passed here gets only a
     * 500-byte direct buffer in first and leaves second null.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            14 -> {
                // With the index at Int.MIN_VALUE, the first pushValue stores Int.MIN_VALUE + 1
                // and each later push adds one more.
                val flow = MutableStateFlow(Pair<Int, Any?>(Int.MIN_VALUE, null))
                first = flow
                // FlowView is given the same flow instance that first holds, so both slots refer
                // to one flow.
                second = FlowView(0.toByte(), flow)
            }

            20 -> {
                val animatableFloat = AnimatableFloat(true)
                first = animatableFloat
                second = AnimatableFloat(true)
            }

            24 -> {
                first = KeyedArraySet(0)
                // Kind 24 pairs an ordered set of entries with a map from entry key to entry;
                // insertKeyed keeps the two in step.
                second = HashMap<Any?, Any?>()
            }

            26 -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
            }

            29 -> {
                // The null-keyed entry is the sentinel of a circular doubly linked list: toString,
                // takeLast, putItem and evictEldest link entries around it and stop walking when
                // they come back to it, while the map in second finds an entry by key.
                first = LinkedEntry(null)
                second = HashMap<Any?, Any?>()
            }

            else -> {
                first = ByteBuffer.allocateDirect(500)
            }
        }
    }

    /**
     * Kind 27 keeps the whole parameter pair in first, whose second element splitScalar reads as
     * EndoParameters, and puts in second a field element the curve derives from the pair's first
     * element; wrapBinding on another holder reads it back through second.value.
     */
    constructor(curve: CurveModel, parameters: KindedPair) {
        kind = 27
        first = parameters
        second = ObfuscatedHolder(4.toByte(), curve.toFieldElement(parameters.first as BigInteger?))
    }

    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 5 keeps the owner in first and the string in second.
     */
    constructor(stateChanged: String?, c: MarkerOwner?, api: MarkerSettings?) {
        kind = 5
        second = stateChanged
        first = c
    }

    /**
     * Kind 19 holds only the peer, in second.
     */
    constructor(peer: PeerHandle?) {
        kind = 19
        first = null
        second = peer
    }

    /**
     * Kind 2 keeps the API that onLoadAsync loads from in first and the dispatcher in second.
     */
    constructor(loadBalancingCall: MembershipApi, responseStream: MessageDispatcher?) {
        kind = 2
        first = loadBalancingCall
        second = responseStream
    }

    /**
     * Kind 1 keeps the seek bar that applyIndeterminateDrawables styles; second starts null and is
     * later set by wrapDrawable to the first bitmap it meets.
     */
    constructor(seekBar: AbsSeekBar?) {
        kind = 1
        first = seekBar
    }

    /**
     * Kind 0 stores a lazy that runs SwitchFunction on first access; LazyThreadSafetyMode.NONE
     * takes no lock, so the value should be read from a single thread, as getButtonDrawable does.
     */
    constructor(view: View?) {
        kind = 0
        first = view
        second = lazy(LazyThreadSafetyMode.NONE, SwitchFunction(22.toByte(), this))
    }

    constructor(kind: Byte, phoneNumber: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 17 keeps the callback host, whose executor onResponse and onFailure use, in second, and
     * the callback they forward to in first.
     */
    constructor(provider: CallbackHost?, resolverConfig: CallCallback?) {
        kind = 17
        second = provider
        first = resolverConfig
    }

    /**
     * Kind 3 keeps, beside the fingerprint, a sparse array holding the matching QueueRequest from
     * processLimiters for each flag key. Example: flag keys 1 and 2 give {1 → processLimiters[1],
     * 2 → processLimiters[2]}. A key missing from processLimiters makes the non-null cast throw,
     * because the lookup returns null.
     */
    constructor(fingerprint: Fingerprint, processLimiters: SparseArray<*>) {
        kind = 3
        first = fingerprint
        val flags: SparseBooleanArray = fingerprint.flags
        val result = SparseArray<QueueRequest>(flags.size())
        for (i in 0 until flags.size()) {
            val trackType = fingerprint.keyAt(i)
            val processLimiter = processLimiters[trackType] as QueueRequest
            result.append(trackType, processLimiter)
        }
        second = result
    }

    /**
     * The set must be non-empty and contained in TrackTypes.ALLOWED; both checks run before any
     * slot is assigned.
     */
    constructor(recordTypes: Set<*>) {
        kind = 22
        Checks.checkState(!recordTypes.isEmpty())
        Checks.checkStateObject(
            "trackTypes must only contain TRACK_TYPE_AUDIO and/or TRACK_TYPE_VIDEO.",
            TrackTypes.ALLOWED.containsAll(recordTypes),
        )
        second = FrozenSet.copyOf(recordTypes)
        first = ImmutableSetBuilder(4)
    }

    /**
     * Kind 22 built from cities puts a single-value set in second and a new builder holding all
     * given cities in first; the list form below does the same through addAll.
     */
    constructor(waitForBufferingPlaying: Array<ClientCity>) {
        kind = 22
        val placeholder: Int = -2
        val defaultSize = FrozenSet.defaultSize
        second = SingleValueSet(placeholder)
        val builder = ImmutableSetBuilder(4)
        builder.appendAll(waitForBufferingPlaying)
        first = builder
    }

    constructor(waitForBufferingPlaying: List<ClientCity>) {
        kind = 22
        val placeholder: Int = -2
        val defaultSize = FrozenSet.defaultSize
        second = SingleValueSet(placeholder)
        val builder: SetBuilderBase = ImmutableSetBuilder(4)
        builder.addAll(waitForBufferingPlaying)
        first = builder
    }

    /**
     * Returns 2 for every options value, including null.
     */
    override fun measure(
        options: Options?,
    ): Int = 2

    companion object {
        /**
         * Order matters: applyIndeterminateDrawables reads index 0 as the indeterminate drawable
         * and index 1 as the progress drawable.
         */
        @JvmField
        val DRAWABLE_ATTRS = intArrayOf(
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable,
        )

        /**
         * Keeps a kind 24 holder's set and key map consistent. An entry already in the set is
         * ignored, an entry with a null key goes only into the set, and an entry whose key is
         * already taken evicts the earlier entry from the set. Example: with A (key k) stored,
         * inserting B (key k) leaves the set {B} and the map {k → B}.
         */
        @JvmStatic
        fun insertKeyed(targetProxy: ViewModelHolder, weight: KeyedEntry) {
            val keyed = targetProxy.second as HashMap<Any?, Any?>
            val keyedList = targetProxy.first as KeyedArraySet

            if (keyedList.contains(weight)) {
                return
            }
            val paramsKey = weight.key()
            if (paramsKey == null) {
                keyedList.add(weight)
            } else if (keyed.containsKey(paramsKey)) {
                // an entry with the same key is replaced by the new one
                val existingMatch = keyed[paramsKey] as KeyedEntry?

                (keyedList as MutableCollection<Any?>).remove(existingMatch)

                keyed[paramsKey] = weight
                keyedList.add(weight)
            } else {
                keyed[paramsKey] = weight
                keyedList.add(weight)
            }
        }

        /**
         * Gives a user-facing reason why a class cannot be built, or null when it is neither an
         * interface nor abstract. Interfaces are tested first because their modifiers also carry
         * the abstract flag, so the abstract branch would otherwise report them with the wrong
         * message.
         */
        @JvmStatic
        fun instantiationError(rawClass: Class<*>): String? {
            val modifiers = rawClass.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator " +
                    "or a TypeAdapter for this type. Interface name: ${rawClass.name}"
            }
            if (Modifier.isAbstract(modifiers)) {
                return Messages.withClassName(
                    rawClass,
                    StringBuilder(
                        "Abstract classes can't be instantiated! Adjust the R8 configuration " +
                            "or register an InstanceCreator or a TypeAdapter for this type. " +
                            "Class name: ",
                    ),
                    "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class",
                )
            }
            return null
        }
    }

    /**
     * Only kinds 15 and 29 get custom text; every other kind falls back to the default Object
     * string.
     */
    final override fun toString(): String =
        when (kind.toInt()) {
            15 -> (first as Map<*, *>).toString()
            // Walks forward from the sentinel in first and prints each entry's key with its value
            // count. Example: entries a with two values and b with none print "GroupedLinkedMap(
            // {a:2}, {b:0} )", and an empty list prints "GroupedLinkedMap(  )".
            29 -> buildString {
                append("GroupedLinkedMap( ")
                var hasEntries = false
                val last = first as LinkedEntry
                var mruEntry = last
                while (true) {
                    mruEntry = mruEntry.next
                    if (mruEntry == last) {
                        break
                    }
                    append('{')
                    append(mruEntry.key)
                    append(':')
                    append(mruEntry.values?.size ?: 0)
                    append("}, ")
                    hasEntries = true
                }
                if (hasEntries) {
                    // Drops the trailing ", " after the last entry; skipped when nothing was
                    // printed so the opening text is not cut.
                    delete(length - 2, length)
                }
                append(" )")
            }

            else -> super.toString()
        }

    /**
     * The first call runs the lazy initializer set up by the view constructor; later calls return
     * the same value.
     */
    fun getButtonDrawable(): InputMethodManager? =
        (second as Lazy<InputMethodManager?>).value

    /**
     * Delivery moves onto the host's executor instead of the calling thread; the task carries this
     * holder, the forwarded callback and the response, while onFailure builds its task from the
     * throwable.
     */
    override fun onResponse(call: RemoteCall?, response: CallResponse?) {
        val executor = (second as CallbackHost).executor
        val callback = first as CallCallback?
        executor.execute(DeliveryTask(this, callback, response, 13.toByte()))
    }

    override fun onFailure(call: RemoteCall?, t: Throwable?) {
        val executor = (second as CallbackHost).executor
        val callback = first as CallCallback?
        executor.execute(DeliveryTask(this, callback, t))
    }

    /**
     * Returns the input unchanged when it already wraps a mapped point for this same plugin
     * holder, compared by identity, so passing the returned wrapper back skips the work. Otherwise
     * it scales the curve point in second by the field element in the plugin's second slot and
     * returns a new wrapper that records both.
     */
    override fun wrapBinding(
        input: PrecomputedInfo?,
    ): PrecomputedInfo {
        val plugin = first as ViewModelHolder?
        val alreadyWrapped = input as? EndoPrecomputedInfo
        if (alreadyWrapped != null && alreadyWrapped.endomorphism === plugin && alreadyWrapped.mappedPoint != null) {
            return alreadyWrapped
        }
        val pointMap = plugin!!.second as ObfuscatedHolder
        val l = second as CurvePoint
        val j = l.scaleBy(pointMap.value as FieldElement2?)
        val wrapper = EndoPrecomputedInfo()
        wrapper.endomorphism = plugin

        wrapper.mappedPoint = j
        return wrapper
    }

    override fun createTransform(
        options: TransformOptions?,
        root: TransformRoot?,
    ): UriFetcher {
        val holder =
            KindedPair.DEFAULT
        return KindedPair(
            TransformSpec(options, root), second as List<*>?, 26.toByte(),
        )
    }

    /**
     * Same pair shape as createTransform, but its first element is the default session of the
     * PlatformHelper in first.
     */
    override fun createInstance(): UriFetcher =
        KindedPair(
            (first as PlatformHelper).defaultSession(),
            (second as List<*>?),
            26.toByte(),
        )

    /**
     * Creates an empty file named by the session id in first, inside the directory from second; an
     * IOException is only logged, and createNewFile leaves an existing file untouched.
     */
    fun writeMarker() {
        val sessionId = first as String?
        try {
            val filesProvider = second as ItemCallback
            val marker = File(filesProvider.directory as File?, sessionId)
            marker.createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $sessionId", e)
        }
    }

    /**
     * Loads with the API in first. On success with a non-null event, it runs SendEventCoroutine on
     * the IO dispatcher and suspends until that finishes, then returns the original load result
     * whether or not the load succeeded.
     */
    suspend fun onLoadAsync(kwargs: RequestParams?): ActionScope<*> {
        val loadParams = first as MembershipApi
        val loadScope: ActionScope<*> = loadParams.load(
            kwargs,
        )
        if (loadScope.succeeded()) {
            val songList = loadScope.value() as MessageEvent?
            if (songList != null) {
                withContext(
                    Dispatchers.IO,
                    SendEventCoroutine(
                        this, songList, null,
                    ),
                )
            }
        }
        return loadScope
    }

    /**
     * Splits k into two parts using the EndoParameters held in the first slot's pair. b1 and b2
     * come from ScalarMath.roundedQuotient with g1, g2 and bits, and the vectors (v1x, v1y) and
     * (v2x, v2y) turn them into the two results. Both entries are always set, so the returned
     * array holds no nulls despite its type.
     */
    fun splitScalar(k: BigInteger): Array<BigInteger?> {
        val parts = arrayOfNulls<BigInteger>(2)
        val params = (first as KindedPair).second as EndoParameters
        val bits = params.bits
        val b1 = ScalarMath.roundedQuotient(k, params.g1, bits)
        val b2 = ScalarMath.roundedQuotient(k, params.g2, bits)
        parts[0] = k.subtract(b1.multiply(params.v1x).add(b2.multiply(params.v2x)))
        parts[1] = b1.multiply(params.v1y).add(b2.multiply(params.v2y)).negate()
        return parts
    }

    /**
     * Collects registrar names from the meta-data of the service class in second, using the
     * context in first. A missing package manager, missing service info, NameNotFoundException or
     * absent bundle each log a warning and give an empty list instead of throwing.
     */
    fun discoverRegistrars(): ArrayList<RegistrarEntry> {
        val list = ArrayList<RegistrarEntry>()
        val serviceRef = second as ServiceRef
        val context = first as Context
        val serviceClass = serviceRef.serviceClass
        var bundle: BaseBundle? = null
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo: ServiceInfo? =
                    packageManager.getServiceInfo(ComponentName(context, serviceClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val registrarNames: List<String>
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            registrarNames = Collections.EMPTY_LIST as List<String>
        } else {
            val names = ArrayList<String>()
            registrarNames = names
            for (key in bundle.keySet()) {
                // A key counts only if its value equals the registrar marker string and the key
                // starts with the prefix; all other meta-data entries are ignored.
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key) &&
                    key.startsWith("com.google.firebase.components:")
                ) {
                    // 31 is the length of the prefix tested above, so a key made of that prefix
                    // plus a class name yields just the class name.
                    names.add(key.substring(31))
                }
            }
        }
        // Each collected name becomes a RegistrarEntry, in the order the names were gathered.
        for (name in registrarNames) {
            list.add(RegistrarEntry(0.toByte(), name))
        }
        return list
    }

    /**
     * Treats first as the head of a time-sorted queue, as scheduleDelayed keeps it, and delivers
     * every event due at or before now. Returns null once the queue is empty, otherwise the time
     * of the next pending event. Example: times 5, 8, 12 with now 8 deliver 5 and 8, log 4 and
     * return 12.
     */
    fun flushUntil(now: Long, sink: EventSink): Long? {
        DebugLog.log("flushing messages at time %s", now)
        var time: Long
        while (true) {
            val event = first as Event? ?: return null
            time = event.time
            if (time > now) {
                break
            }
            first = event.next
            // Clearing next means a delivered event carries no link into the queue, so it can be
            // rescheduled without dragging old successors along.
            event.next = null
            sink.deliver(event)
        }
        DebugLog.log("returning next ready at %d ns", time - now)
        return (first as Event).time
    }

    /**
     * Picks how to create instances of typeRef's type. If the creators map in first has an entry
     * for the full type or the raw type, this path calls Failures.fail() and returns null.
     * Otherwise it tries, in this order: enum-set and enum-map factories, the no-argument
     * constructor, a default collection or map implementation, an instantiation error message, and
     * finally, only with allowUnsafe, a ReflectiveFactory built from the raw class.
     */
    fun factoryFor(typeRef: TypeRef, allowUnsafe: Boolean): InstanceFactory? {
        val type: Type = typeRef.type()
        val rawType: Class<*> = typeRef.rawType()
        val creators = first as Map<Any?, Any?>
        val creator = creators[type]
        var collectionFactory: CollectionFactory? = null
        if (creator == null) {
            if (creators[rawType] == null) {
                val enumFactory: EnumContainerFactory? =
                    if (EnumSet::class.java.isAssignableFrom(rawType)) {
                        EnumContainerFactory(type, 1.toByte())
                    } else if (rawType == EnumMap::class.java) {
                        EnumContainerFactory(type, 0.toByte())
                    } else {
                        null
                    }
                if (enumFactory != null) {
                    return enumFactory
                }
                // The access filters in second run before any constructor is looked up.
                AccessFilters.check(second as List<*>?)
                var factory: InstanceFactory? = null
                // Abstract classes and interfaces skip the constructor lookup and go on to the
                // collection checks and then instantiationError.
                if (!Modifier.isAbstract(rawType.modifiers)) {
                    val declaredConstructor: Constructor<*>? =
                        try {
                            rawType.getDeclaredConstructor()
                        } catch (e: NoSuchMethodException) {
                            null
                        }
                    // A class without a no-argument constructor gets null here and goes on to the
                    // collection and map checks.
                    if (declaredConstructor != null) {
                        val helper = ReflectionSupport.helper
                        val failure: String? =
                            try {
                                declaredConstructor.isAccessible = true
                                null
                            } catch (e: Exception) {
                                "Failed making constructor '" + ReflectionSupport.describeConstructor(declaredConstructor) +
                                    "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                                    e.message + ReflectionSupport.hintFor(e)
                            }
                        // An error while making the constructor accessible is not thrown; it is
                        // returned as a FailingFactory carrying the message.
                        factory = if (failure != null) {
                            FailingFactory(5.toByte(), failure, false)
                        } else {
                            ReflectiveFactory(15.toByte(), declaredConstructor)
                        }
                    }
                }
                if (factory != null) {
                    return factory
                }
                if (Collection::class.java.isAssignableFrom(rawType)) {
                    // rawType.isAssignableFrom asks whether the declared type is a supertype of
                    // each implementation, and the first match wins. Example: List or Collection
                    // get the ArrayList choice, Set gets LinkedHashSet, SortedSet skips
                    // LinkedHashSet and gets TreeSet, Queue gets ArrayDeque, and BlockingQueue
                    // matches none.
                    if (rawType.isAssignableFrom(ArrayList::class.java)) {
                        collectionFactory = CollectionFactory(12.toByte())
                    } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                        collectionFactory = CollectionFactory(13.toByte())
                    } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                        collectionFactory = CollectionFactory(14.toByte())
                    } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                        collectionFactory = CollectionFactory(15.toByte())
                    }
                } else if (Map::class.java.isAssignableFrom(rawType)) {
                    // Same supertype matching for maps: Map gets LinkedHashMap, SortedMap and
                    // NavigableMap get TreeMap, ConcurrentMap gets ConcurrentHashMap, and
                    // ConcurrentNavigableMap gets ConcurrentSkipListMap.
                    if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                        collectionFactory = CollectionFactory(16.toByte())
                    } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                        collectionFactory = CollectionFactory(17.toByte())
                    } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                        collectionFactory = CollectionFactory(18.toByte())
                    } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                        collectionFactory = CollectionFactory(19.toByte())
                    }
                }
                if (collectionFactory != null) {
                    return collectionFactory
                }
                // Interfaces and abstract classes with no default implementation end here with an
                // explanatory FailingFactory.
                val message = instantiationError(rawType)
                if (message != null) {
                    return FailingFactory(5.toByte(), message, false)
                }
                // Without allowUnsafe, a concrete class that has no usable no-argument constructor
                // is reported instead of being built.
                if (!allowUnsafe) {
                    val message1 = Messages.aroundClassName(
                        rawType,
                        "Unable to create instance of ",
                        "; Register an InstanceCreator or a TypeAdapter for this type.",
                    )
                    return FailingFactory(5.toByte(), message1, false)
                }
                return ReflectiveFactory(16.toByte(), rawType)
            }
            Failures.fail()
            return null
        }
        Failures.fail()
        return null
    }

    /**
     * SparseBooleanArray.get returns false for a key it lacks, so a track type absent from the
     * flags reads as disabled.
     */
    fun isTrackEnabled(
        trackType: Int,
    ): Boolean =
        (first as Fingerprint).flags[trackType]

    /**
     * Unwraps the bitmap from the resource's BitmapDrawable, pairs it with the recycler in first,
     * and lets the writer in second encode it and decide the result.
     */
    override fun encode(data: Any?, file: File?, options: Options?): Boolean {
        val resource = data as ResourceRef
        val writer = second as BitmapFileWriter
        val bitmap = (resource.get() as BitmapDrawable).bitmap
        val recycler = first as BitmapRecycler?
        return writer.encode(PooledBitmap(recycler, bitmap), file, options)
    }

    /**
     * Reads the two theme attributes for the seek bar in first and installs rebuilt drawables. An
     * animated indeterminate drawable is rebuilt frame by frame: each frame is tiled and set to
     * level 10000, the full level for clip drawables, and the one-shot flag and frame durations
     * are kept. Any other indeterminate drawable is set unchanged, and the progress drawable goes
     * through wrapDrawable untiled at its top level.
     */
    open fun applyIndeterminateDrawables(
        attributeSet: AttributeSet?,
        defStyle: Int,
    ) {
        val seekBar = first as AbsSeekBar
        val attrs = ConfigHolder8.obtainFromAttributes(
            seekBar.context,
            attributeSet,
            DRAWABLE_ATTRS,
            defStyle,
        )
        val indeterminate = attrs.getThemedDrawableAttr(
            0,
        )

        if (indeterminate != null) {
            val wrappedDrawable: Drawable =
                if (indeterminate is AnimationDrawable) {
                    val numberOfFrames: Int =
                        indeterminate.numberOfFrames
                    val newAnimationDrawable = AnimationDrawable()
                    newAnimationDrawable.isOneShot = indeterminate.isOneShot
                    var i = 0
                    while (i < numberOfFrames) {
                        val frame = wrapDrawable(indeterminate.getFrame(
                            i,
                        ), true)!!
                        frame.level = 10000
                        newAnimationDrawable.addFrame(
                            (frame), (indeterminate.getDuration(
                                i,
                            )),
                        )
                        i++
                    }
                    newAnimationDrawable.level = 10000
                    newAnimationDrawable
                } else {
                    indeterminate
                }

            seekBar.indeterminateDrawable = wrappedDrawable
        }

        val progressDrawable = attrs.getThemedDrawableAttr(
            1,
        )

        if (progressDrawable != null) {
            seekBar.progressDrawable = wrapDrawable(
                (progressDrawable),
                false,
            )
        }

        // Recycles the attribute array only after both drawables have been read from it.
        attrs.recycleTypedArray()
    }

    /**
     * Layer lists are rebuilt layer by layer, with only the progress and secondaryProgress layers
     * tiled. A bitmap becomes a rounded-rect ShapeDrawable with a repeating shader, wrapped in a
     * left-anchored horizontal ClipDrawable when tiled. Any other drawable is returned as it is.
     */
    fun wrapDrawable(
        drawable: Drawable?,
        shouldBeTiled: Boolean,
    ): Drawable? {
        if (drawable is LayerDrawable) {
            val drawable1 = drawable as (LayerDrawable)
            val numberOfLayers = drawable1.numberOfLayers
            val copy = arrayOfNulls<Drawable>(numberOfLayers)
            var i = 0
            while (i < numberOfLayers) {
                val id = drawable1.getId(i)
                val tile = (id == android.R.id.progress) ||
                    (id == android.R.id.secondaryProgress)

                copy[i] = wrapDrawable(
                    drawable1.getDrawable(i), tile,
                )
                i++
            }
            val drawable2: LayerDrawable =
                LayerDrawable(
                    copy,
                )
            // The new LayerDrawable starts with default layer settings, so the id, gravity, size
            // and all six insets are copied for each index; the ids are what lets the progress bar
            // find its progress layers.
            var id = 0
            while (id < numberOfLayers) {
                drawable2.setId(id, drawable1.getId(
                    id,
                ))
                drawable2.setLayerGravity(id, drawable1.getLayerGravity(
                    id,
                ))
                drawable2.setLayerWidth(id, drawable1.getLayerWidth(
                    id,
                ))
                drawable2.setLayerHeight(id, drawable1.getLayerHeight(
                    id,
                ))
                drawable2.setLayerInsetLeft(
                    id, (drawable1.getLayerInsetLeft(
                        id,
                    )),
                )
                drawable2.setLayerInsetRight(
                    id, (drawable1.getLayerInsetRight(
                        id,
                    )),
                )
                drawable2.setLayerInsetTop(
                    id, (drawable1.getLayerInsetTop(
                        id,
                    )),
                )
                drawable2.setLayerInsetBottom(
                    id, (drawable1.getLayerInsetBottom(
                        id,
                    )),
                )
                drawable2.setLayerInsetStart(
                    id, (drawable1.getLayerInsetStart(
                        id,
                    )),
                )
                drawable2.setLayerInsetEnd(
                    id, (drawable1.getLayerInsetEnd(
                        id,
                    )),
                )
                val id2: Int = id + 1
                id = id2
            }
            return drawable2
        }
        if (drawable is BitmapDrawable) {
            val drawable1 = drawable as (BitmapDrawable)
            val bitmap = drawable1.bitmap

            // the first bitmap seen is kept in the second slot
            if ((second as Bitmap?) == null) {
                second = bitmap
            }
            // Eight radii give an x and a y radius of 5 for each of the four corners; no inner
            // rectangle is used.
            val shapeDrawable =
                ShapeDrawable(
                    RoundRectShape(
                        floatArrayOf(
                            5.0f,
                            5.0f,
                            5.0f,
                            5.0f,
                            5.0f,
                            5.0f,
                            5.0f,
                            5.0f,
                        ),
                        null,
                        null,
                    ),
                )
            // REPEAT tiles the bitmap horizontally, while CLAMP extends its edge pixels
            // vertically.
            shapeDrawable.paint.setShader(
                (BitmapShader(
                    bitmap,
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.CLAMP,
                )),
            )
            shapeDrawable.paint.colorFilter = drawable1.paint.colorFilter

            // A ClipDrawable shows a share of its width set by its level, counted from the left
            // edge, so a tiled layer grows with progress.
            return if (shouldBeTiled) {
                ClipDrawable(
                    shapeDrawable, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL,
                )
            } else {
                shapeDrawable
            }
        }

        return drawable
    }

    /**
     * Scans every record, and for each one of type 1 replaces second with a header parsed from it.
     * The last type-1 record therefore decides the result, even when an earlier one parsed. When
     * no record has type 1, second is left unchanged.
     */
    fun pickVideoFormat(signalPacket: ArrayList<*>) {
        var i = 0
        while (i < signalPacket.size) {
            val recordType = (
                signalPacket[
                    i,
                ] as ParsedRecord
                ).type
            if (recordType == 1) {
                val sigHeader = signalPacket[i] as ParsedRecord
                var signalHeader: BitstreamHeader? = null
                try {
                    signalHeader =
                        BitstreamHeader(sigHeader)
                } catch (e: GenericException2) {
                    // an unparsable header is stored as null
                }
                second = signalHeader
            }
            i++
        }
    }

    /**
     * Inserts the event after every queued event with the same or an earlier time, so events due
     * together keep the order they were scheduled in. Example: queue 5, 8, 12 and a new event at 8
     * gives 5, 8, new 8, 12; an event earlier than the head becomes the new head.
     */
    fun scheduleDelayed(
        event: Event,
        at: Long,
    ) {
        DebugLog.log(
            "add delayed message %s at time %s", event, at,
        )
        event.time = at
        var next = first as Event?
        if (next == null) {
            // On an empty queue the event's own next link is kept as it is; flushUntil clears next
            // on each delivered event, so a rescheduled one arrives without successors.
            first = event
        } else {
            var last: Event? = null
            while ((next != null) && (next.time <= at)) {
                val temp = next.next
                last = next
                next = temp
            }
            if (last == null) {
                event.next = first as Event?
                first = event
            } else {
                last.next = event
                event.next = next
            }
        }
    }

    /**
     * Finds or creates the kind 29 entry for the key, marks it most recently used, and pops the
     * last value stored under it, or returns null when it has none. offer() is called on the
     * passed key only when an entry for it already exists.
     */
    fun takeLast(poolItem: PoolItem): Any? {
        val keyed = second as HashMap<Any?, Any?>
        var copyQu = keyed[poolItem]
            as LinkedEntry?
        if (copyQu == null) {
            copyQu = LinkedEntry(poolItem)
            keyed[poolItem] =
                copyQu
        } else {
            poolItem.offer()
        }

        // move the entry to the front of the list
        copyQu.prev.next = copyQu.next
        copyQu.next.prev = copyQu.prev
        // Relinking right after the sentinel puts the entry at the end that evictEldest reaches
        // last.
        copyQu.prev = first as LinkedEntry
        copyQu.next = (first as LinkedEntry).next
        copyQu.next.prev = copyQu
        copyQu.prev.next = copyQu

        // Values come off the end of the entry's list, so the value putItem added most recently
        // comes out first.
        val list = copyQu.values
        val size: Int = list?.size ?: 0
        return if ((size > 0)) {
            list!!.removeAt(size - 1)
        } else {
            null
        }
    }

    /**
     * Stores a value under its key. A new entry is linked just before the sentinel, the end
     * evictEldest visits first. An existing entry keeps its place, so a put does not count as a
     * use, and its key argument gets offer(). The value list is created on the first put.
     */
    fun putItem(
        poolItem: PoolItem,
        array: Any?,
    ) {
        val keyed = second as HashMap<Any?, Any?>
        var copyQu = keyed[poolItem]
            as LinkedEntry?
        if (copyQu == null) {
            // new entries go to the back of the list
            copyQu = LinkedEntry(poolItem)
            copyQu.prev = copyQu
            val head = first as LinkedEntry
            copyQu.prev = head.prev
            copyQu.next = head
            head.prev = copyQu
            copyQu.prev.next = copyQu
            keyed[poolItem] =
                copyQu
        } else {
            poolItem.offer()
        }

        var list = copyQu.values
        if (list == null) {
            list = ArrayList<Any?>()
            copyQu.values = list
        }
        list.add(array)
    }

    /**
     * Walks backward from the sentinel, starting at the least recently used entry, and returns the
     * last value of the first entry that still has one. Empty entries met on the way are dropped
     * from the list and the map, and their key is offered; coming back to the sentinel returns
     * null. Example: oldest entry a with no values, then b with [x, y], removes a and returns y.
     */
    fun evictEldest(): Any? {
        val head = first as LinkedEntry
        var last = head

        while (true) {
            last = last.prev
            val equalsLast = last == head
            val poolItem = last.key
            var eldest: Any? = null

            if (equalsLast) {
                return null
            }
            val values = last.values
            val size: Int = values?.size ?: 0

            if ((size > 0)) {
                eldest = last.values.removeAt(size - 1)
            }
            if (eldest != null) {
                return eldest
            }
            // empty entries are unlinked and their key released
            last.prev.next = last.next
            last.next.prev = last.prev

            val keyed = second as HashMap<Any?, Any?>
            keyed.remove(poolItem)
            poolItem.offer()
        }
    }

    /**
     * Pairs each value with the next index, so pushing a value equal to the current one still
     * changes the state; MutableStateFlow ignores an assignment equal to its current value.
     * Example: index Int.MIN_VALUE + 1 holding "a", then "a" again, gives index Int.MIN_VALUE + 2.
     */
    fun pushValue(
        value: Any,
    ) {
        val mutableStateFlow =
            first as MutableStateFlow<Pair<*, *>>
        val current =
            mutableStateFlow.value
        val newIndex: Int = (current.first as Number).toInt() + 1
        mutableStateFlow.value = Pair(
            newIndex, value,
        )
    }
}
