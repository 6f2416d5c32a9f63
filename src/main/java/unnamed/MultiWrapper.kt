/*
 * A single class that plays many unrelated roles, chosen by the kind byte each constructor sets,
 * with delegate and extra holding role-specific objects. Each method casts those two fields to the
 * types its role expects, so calling a method on an instance built for another kind fails with a
 * ClassCastException or NullPointerException. Roles include a grouped object pool with
 * most-recently-read ordering (get, put, removeLast, toString), fragment lifecycle fan-out, a
 * frame reader wrapper that tags frames, grid or list scroll metrics (kind 15 versus any other), a
 * locked registration list, and HTTP response delivery.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.ArrayMap
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import one.mixin.android.widget.PinView

class MultiWrapper : ContentParser, ListenerRegistry, ComposableSlot, FrameSource, HttpCallback, LazyScrollInfo, CompletionSignal, PinInputListener {
    /**
     * Fixed at construction. Methods serving more than one role switch on it; the scroll metrics
     * take the grid branch only for 15 and the list branch for every other value.
     */
    @JvmField
    val kind: Byte

    /**
     * Main role object, typed by kind: the head GroupEntry for 8, the FrameReader for 24, the lock
     * object for 11, the item list for 2. setItems replaces it.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Secondary role object, also typed by kind. wrapFrame clears it after each non-null frame and
     * dispatch uses it as a scratch array between calls.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Builds fresh containers for kinds that need them. Any kind not listed gets a
     * ByteArrayOutputStream with a 512-byte starting capacity and a DataOutputStream that writes
     * into it.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            21 -> {
                this.delegate = AtomicReference<Any?>()
                this.extra = Counter(0)
            }
            8 -> {
                // Kind 8 head entry with a null key. get, put and removeLast treat it as the
                // sentinel of a circular list, and the map is empty when head.next is the head
                // itself.
                this.delegate = GroupEntry(null)
                this.extra = HashMap<PoolableKey?, GroupEntry>()
            }
            26 -> {
                // Kind 26 holds the UiNodes that dispatch() sorts and drains. The array starts
                // with 16 slots.
                this.delegate = ObjectVector(0, arrayOfNulls<UiNode>(16))
            }
            11 -> {
                // Kind 11 uses this plain object only as the monitor for register, releaseMatching
                // and releaseAll, which guard the registration list in extra.
                this.delegate = Any()
                this.extra = ArrayList<Registration>()
            }
            5 -> {
                // Kind 5 starts with two separate empty lists.
                this.delegate = ArrayList<Any?>()
                this.extra = ArrayList<Any?>()
            }
            else -> {
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                this.delegate = byteArrayOutputStream
                this.extra = DataOutputStream(byteArrayOutputStream)
            }
        }
    }

    /**
     * Stores all three values as given, with no checks, so the caller must pair kind with delegate
     * and extra types that the methods for that kind expect.
     */
    constructor(delegate: Any?, extra: Any?, kind: Byte) {
        this.kind = kind
        this.delegate = delegate
        this.extra = extra
    }

    constructor(extra: Runnable) {
        // Kind 7. The AtomicBoolean lets startGarbageCollector launch its thread at most once.
        this.kind = 7
        this.delegate = AtomicBoolean(false)
        this.extra = extra
    }

    constructor(delegate: androidx.fragment.app.b0) {
        this.kind = 6
        this.delegate = delegate
        // A CopyOnWriteArrayList iterator works on a snapshot, so entries can be added or removed
        // while a lifecycle dispatch loop is running without a ConcurrentModificationException.
        this.extra = CopyOnWriteArrayList<CallbackEntry>()
    }

    constructor(delegate: UiNode, policy: LayoutPolicy) {
        // Kind 12 keeps the policy in a mutable state object, which policy() reads back.
        this.kind = 12
        this.delegate = delegate
        this.extra = States.mutable(policy)
    }

    constructor(kind: Byte, flag: Boolean) {
        // Sets only kind and leaves delegate and extra null.
        this.kind = kind
    }

    constructor(delegate: SessionHost, config: SessionConfig, notifier: SessionNotifier) {
        this.kind = 20
        // The flow wraps config, notifier and a new SignalChannel and is stored in extra, while
        // the host goes in delegate.
        val flow = SessionFlow(config, notifier, SignalChannel(18))
        this.delegate = delegate
        this.extra = flow
    }

    constructor(delegate: FrameReader) {
        // Kind 24. extra starts null, so wrapFrame attaches TagMap.EMPTY until a PendingTag is
        // stored in it.
        this.kind = 24
        this.delegate = delegate
    }

    constructor(delegate: String) {
        this.kind = 3
        this.extra = null
        this.delegate = delegate
    }

    constructor(extra: RemoteCall, delegate: RemoteCallback) {
        // Kind 25. onResponse and onFailure deliver results for the stored call to this callback.
        this.kind = 25
        this.extra = extra
        this.delegate = delegate
    }

    constructor(extra: ItemsObservable) {
        this.kind = 2
        this.extra = extra
        // Kind 2. Until setItems runs, delegate is the shared EmptyItems.LIST.
        this.delegate = EmptyItems.LIST
    }

    constructor(extra: TaskState, delegate: SignalChannel) {
        // Kind 27. signal() sends on the channel and finish() completes the task state.
        this.kind = 27
        this.extra = extra
        this.delegate = delegate
    }

    constructor(spec: SourceSpec, extra: IntArray) {
        this.kind = 23
        // The spec is resolved once here, and only the result is kept.
        this.delegate = SourceSpecs.resolve(spec)
        this.extra = extra
    }

    constructor(extra: QueueOwner) {
        this.kind = 17
        this.extra = extra
        // Kind 17 pairs the owner in extra with an empty LinkedList in delegate.
        this.delegate = LinkedList<Any?>()
    }

    // Takes a pooled value for the key and moves its entry right behind the head.
    fun get(key: PoolableKey): Any? {
        // The map finds an entry in constant time, and the linked list through the head keeps the
        // entries in order of use.
        val entries = extra as HashMap<PoolableKey?, GroupEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = GroupEntry(key)
            entries[key] = entry
        } else {
            // offer() is called on the passed key only when an equal key is already mapped. A new
            // entry keeps this key object instead.
            key.offer()
        }
        // Unlinks the entry and relinks it right after the head. Entries are then ordered from
        // head.next as most recently read first, and removeLast, walking head.prev, reaches the
        // least recently read first.
        val previous = entry.prev
        previous.next = entry.next
        entry.next.prev = previous
        entry.prev = delegate as GroupEntry
        // Order matters here: next is taken from the head's current next before the neighbours and
        // the head are pointed at the entry.
        entry.next = entry.prev.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        // Values come off the end of the list, so the last value put comes back first. For
        // example, put(k,a), put(k,b) then get(k) returns b, then a, then null. On a miss the
        // entry stays linked and mapped.
        var size = values?.size ?: 0
        if (size > 0) {
            size--
            return entry.values!!.removeAt(size)
        }
        return null
    }

    // Stores a value for the key; new entries are linked in before the head.
    fun put(key: PoolableKey, o: Any?) {
        val entries = extra as HashMap<PoolableKey?, GroupEntry>
        var entry = entries[key]
        // A new key is placed at head.prev, so it is the first entry removeLast examines. put on
        // an existing key leaves its position alone, and only get promotes it.
        if (entry == null) {
            entry = GroupEntry(key)
            entry.prev = entry
            val head = delegate as GroupEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            key.offer()
        }
        var list = entry.values
        // The value list is created on the first put for an entry. After that each call appends
        // one element, and duplicates are kept.
        if (list == null) {
            list = ArrayList()
            entry.values = list
        }
        list.add(o)
    }

    /**
     * Takes elapsed realtime in nanoseconds and divides it by 1000 to get microseconds before
     * conversion, so 2,500,000 ns is passed as 2,500.
     */
    fun elapsedTimestamp(): Long {
        val source = delegate as TimeSource
        val micros = SystemClock.elapsedRealtimeNanos() / 1000L
        return (source.converter as TimeConverter).convert(micros)
    }

    /**
     * Feeds the same converter as elapsedTimestamp, but with microseconds read from the
     * MicrosClock held in extra.
     */
    fun clockTimestamp(): Long {
        val source = delegate as TimeSource
        val micros = (extra as MicrosClock).nowMicros()
        return (source.converter as TimeConverter).convert(micros)
    }

    fun startGarbageCollector() {
        // getAndSet is atomic, so only the first caller sees false and starts the thread. Every
        // later or concurrent call returns here.
        if ((delegate as AtomicBoolean).getAndSet(true)) {
            return
        }
        val thread = Thread(TaskRunnable(22, this))
        thread.name = "GarbageCollector"
        // Priority 1 is Thread.MIN_PRIORITY.
        thread.priority = 1
        thread.start()
    }

    fun wrapFrame(gm: Frame?): SettableFrame? {
        // A null frame returns early, before extra is cleared, so the pending tag waits for the
        // next real frame.
        if (gm == null) return null
        val tags: TagMap
        if ((extra as PendingTag?) == null) {
            tags = TagMap.EMPTY
        } else {
            val pending = extra as PendingTag
            // Only the first element of the pending tag's values is attached under its key.
            val pair = Pair(pending.key, pending.values[0])
            val arrayMap = ArrayMap<String, Any?>()
            arrayMap.put(pair.first as String, pair.second)
            tags = TagMap(arrayMap)
        }
        // Clearing here makes a pending tag apply to at most one frame, and the frames after it
        // get TagMap.EMPTY until a new tag is stored.
        extra = null
        // Size comes from the frame's own width and height, and the timestamp is copied from its
        // info into the new frame info.
        return SettableFrame(gm, Size(gm.getWidth(), gm.getHeight()), FrameInfoWrapper(FrameInfo(null, tags, gm.info().timestamp())))
    }

    fun policy(): LayoutPolicy {
        // Returns whatever policy was last written into the state created by the kind-12
        // constructor.
        return (extra as ObservedState).value as LayoutPolicy
    }

    fun dispatchDetached(q1: androidx.fragment.app.Fragment, z: Boolean) {
        // Every dispatch method has this shape. When the delegate's z is set, the same event is
        // first passed on through it with the flag true, and then the entries in extra are walked
        // in registration order.
        val parent = (delegate as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchDetached(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            // When z is true, as every forwarded call in this class passes it, only entries marked
            // recursive are visited.
            if (z && !g.recursive) {
                continue
            }
            val callbacks = g.callbacks
        }
    }

    fun dispatchStarted(q1: androidx.fragment.app.Fragment, z: Boolean) {
        val parent = (delegate as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchStarted(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            // Only the fragment is passed here, while dispatchDestroyed and dispatchViewCreated
            // also pass the delegate.
            g.callbacks.onStarted(q1)
        }
    }

    fun dispatchCreated(q1: androidx.fragment.app.Fragment, bundle: Bundle?, z: Boolean) {
        val parent = (delegate as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchCreated(q1, bundle, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            val callbacks = g.callbacks
        }
    }

    fun dispatchViewDestroyed(q1: androidx.fragment.app.Fragment, z: Boolean) {
        val parent = (delegate as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchViewDestroyed(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            val callbacks = g.callbacks
        }
    }

    fun dispatchAttached(q1: androidx.fragment.app.Fragment, z: Boolean) {
        val e = delegate as androidx.fragment.app.b0
        val s: HostActivity = e.x.s
        val parent = e.z
        if (parent != null) {
            parent.N().p.dispatchAttached(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            val callbacks = g.callbacks
        }
    }

    fun dispatchPaused(q1: androidx.fragment.app.Fragment, z: Boolean) {
        val parent = (delegate as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchPaused(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            val callbacks = g.callbacks
        }
    }

    fun dispatchDestroyed(q1: androidx.fragment.app.Fragment, z: Boolean) {
        val e = delegate as androidx.fragment.app.b0
        val parent = e.z
        if (parent != null) {
            parent.N().p.dispatchDestroyed(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            // The delegate is passed along with the fragment, so callbacks receive both.
            g.callbacks.onDestroyed(e, q1)
        }
    }

    fun dispatchViewCreated(q1: androidx.fragment.app.Fragment, view: View, bundle: Bundle?, z: Boolean) {
        val e = delegate as androidx.fragment.app.b0
        val parent = e.z
        if (parent != null) {
            parent.N().p.dispatchViewCreated(q1, view, bundle, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            // Passes the delegate, the fragment and the created view. The saved bundle is
            // forwarded upward but is not given to the callbacks here.
            g.callbacks.onViewCreated(e, q1, view)
        }
    }

    fun dispatchPreAttached(q1: androidx.fragment.app.Fragment, z: Boolean) {
        val e = delegate as androidx.fragment.app.b0
        val s: HostActivity = e.x.s
        val parent = e.z
        if (parent != null) {
            parent.N().p.dispatchPreAttached(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            val callbacks = g.callbacks
        }
    }

    fun dispatchActivityCreated(q1: androidx.fragment.app.Fragment, z: Boolean) {
        val parent = (delegate as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchActivityCreated(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            val callbacks = g.callbacks
        }
    }

    fun dispatchPreCreated(q1: androidx.fragment.app.Fragment, z: Boolean) {
        val parent = (delegate as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchPreCreated(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            val callbacks = g.callbacks
        }
    }

    fun dispatchResumed(q1: androidx.fragment.app.Fragment, z: Boolean) {
        val parent = (delegate as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchResumed(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            g.callbacks.onResumed(q1)
        }
    }

    fun dispatchSaveState(q1: androidx.fragment.app.Fragment, z: Boolean) {
        val parent = (delegate as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchSaveState(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            val callbacks = g.callbacks
        }
    }

    fun dispatchStopped(q1: androidx.fragment.app.Fragment, z: Boolean) {
        val parent = (delegate as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchStopped(q1, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val g = iterator.next() as CallbackEntry
            if (z && !g.recursive) {
                continue
            }
            val callbacks = g.callbacks
        }
    }

    fun hasPermission(dmb1: CallerInfo, s: String): Boolean {
        // A negative pid sends the check through PackageManager by package name. Otherwise
        // Context.checkPermission uses the pid and uid. Both return 0 (PERMISSION_GRANTED) when
        // allowed, so any other result, such as -1, gives false.
        val b = dmb1.pid
        val e = delegate as Context
        if (if (b < 0) e.packageManager.checkPermission(s, dmb1.packageName) == 0 else e.checkPermission(s, b, dmb1.uid) == 0) {
            return true
        }
        return false
    }

    fun setItems(items: ArrayList<*>) {
        // The list is stored, and the same object goes to every observer in the observable's
        // iteration order, with no copy made.
        delegate = items
        val iterator = (extra as ItemsObservable).observers.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as ItemsObserver).onItems(items)
        }
    }

    fun removeLast(): Any? {
        // Walks backward from the head and returns the last value of the first entry that still
        // holds one. Each empty entry it passes is unlinked, removed from the map and its key
        // offered. For example, tail B with [] and A with [x] leaves B removed and returns x.
        val head = delegate as GroupEntry
        var entry = head
        while (true) {
            entry = entry.prev
            val equals = entry == head
            val key = entry.key
            var o: Any? = null
            // Reaching the head again means every entry passed was empty and has been removed, so
            // the pool yields null.
            if (equals) {
                return null
            }
            val values = entry.values
            var size = values?.size ?: 0
            if (size > 0) {
                size--
                o = entry.values!!.removeAt(size)
            }
            // A popped value is returned at once and its entry stays linked, even when its list is
            // now empty.
            if (o != null) {
                return o
            }
            val previous = entry.prev
            previous.next = entry.next
            entry.next.prev = previous
            (extra as HashMap<PoolableKey?, GroupEntry>).remove(key)
            // Only the head has a null key, because get and put always store the key they were
            // given, so this is never the head's key.
            key!!.offer()
        }
    }

    override fun setListener(pm: FrameListener, executor: Executor) {
        (delegate as FrameReader).setListener(ListenerRelay(this, pm, 9), executor)
    }

    // Sorts the queued nodes, then dispatches from the last one backwards.
    fun dispatch() {
        val e = delegate as ObjectVector<UiNode>
        val v = NodeOrder.COMPARATOR
        val content = e.content
        val count = e.size
        var i = 0
        // Only the first count slots are sorted, because the backing array can be longer than the
        // queue.
        Arrays.sort(content, 0, count, v)
        var length = e.size
        // extra keeps a scratch array between calls. It grows to max(16, length), so 20 queued
        // nodes replace a 16-slot cache with a 20-slot one.
        var cache = extra as Array<UiNode?>?
        if (cache == null || cache.size < length) {
            cache = arrayOfNulls(Math.max(16, length))
        }
        // Nulling extra during the walk means a nested dispatch call allocates its own array
        // instead of writing over this one. This call stores its array back at the end.
        extra = null
        while (i < length) {
            cache[i] = e.content[i]
            i++
        }
        // The queue is cleared before any node is visited, so nodes queued while dispatching stay
        // for the next call.
        e.clear()
        length--
        while (-1 < length) {
            val node = cache[length]!!
            // dispatchHierarchy clears this flag on every node it enters, including children it
            // recurses into, so a node already reached through an earlier call is skipped.
            if (node.needsPositionDispatch) {
                dispatchHierarchy(node)
            }
            // Each slot is nulled after use so the cached array keeps no references to nodes.
            cache[length] = null
            length--
        }
        this.extra = cache
    }

    override fun itemIndexAt(i: Int): Int {
        return when (kind.toInt()) {
            15 -> firstVisibleLine() + i
            else -> listInfo().visibleItems[i].index
        }
    }

    fun gridInfo(): GridLayoutInfo {
        // A null delegate raises the same exception as an unset lateinit property. A non-null
        // delegate of another type fails the cast instead.
        return delegate as GridLayoutInfo? ?: throw UninitializedPropertyAccessException("lateinit property layoutInfo has not been initialized")
    }

    fun listInfo(): RowLayoutInfo {
        return delegate as RowLayoutInfo? ?: throw UninitializedPropertyAccessException("lateinit property layoutInfo has not been initialized")
    }

    override fun visibleLineCount(): Int {
        return when (kind.toInt()) {
            // Counts lines in the visible range, inclusive, so rows 3 through 7 give 5.
            15 -> lastVisibleLine() - firstVisibleLine() + 1
            else -> listInfo().visibleItems.size
        }
    }

    override fun onFailure(pg: HttpCall, e: IOException) {
        // Anything the callback throws goes to Errors.throwIfFatal and is otherwise printed, so
        // only what that call rethrows escapes to the HTTP layer.
        try {
            (delegate as RemoteCallback).onFailure(extra as RemoteCall, e)
            return
        } catch (e2: Throwable) {
            Errors.throwIfFatal(e2)
            e2.printStackTrace()
            return
        }
    }

    override fun keyAt(i: Int): Any? {
        when (kind.toInt()) {
            15 -> {
                // Keeps the visible items whose row (vertical) or column (horizontal) equals the
                // target line and returns the first one's key. With no such item, DefaultKeys.NONE
                // is returned.
                val line = firstVisibleLine() + i
                val p = gridInfo().visibleItems
                val arrayList = ArrayList<GridItem>(p.size)
                val size = p.size
                for (index in 0 until size) {
                    val item = p[index]
                    if ((if (gridInfo().orientation === Axis.Vertical) item.row else item.column) == line) {
                        arrayList.add(item)
                    }
                }
                val first = arrayList.firstOrNull()
                return if (first != null) first.key else DefaultKeys.NONE
            }
            else -> return listInfo().visibleItems[i].key
        }
    }

    override fun firstVisibleLine(): Int {
        return when (kind.toInt()) {
            15 -> {
                // first() throws NoSuchElementException when nothing is visible, a case
                // hasVisibleItems reports. lastVisibleLine and the fill methods share this.
                val first = gridInfo().visibleItems.first()
                if (gridInfo().orientation === Axis.Vertical) first.row else first.column
            }
            else -> listInfo().visibleItems.first().index
        }
    }

    override fun latestFrame(): Frame? {
        // Both frame getters go through wrapFrame, which consumes the pending tag only when the
        // reader returns a frame.
        return wrapFrame((delegate as FrameReader).latestFrame())
    }

    override fun density(): ScreenDensity {
        return when (kind.toInt()) {
            15 -> gridInfo().density
            else -> listInfo().density
        }
    }

    override fun nextFrame(): Frame? {
        return wrapFrame((delegate as FrameReader).nextFrame())
    }

    override fun format(): Int {
        return (delegate as FrameReader).format()
    }

    override fun close() {
        (delegate as FrameReader).close()
    }

    override fun hasVisibleItems(): Boolean {
        val empty = when (kind.toInt()) {
            15 -> gridInfo().visibleItems.isEmpty()
            else -> listInfo().visibleItems.isEmpty()
        }
        return !empty
    }

    override fun signal() {
        (delegate as SignalChannel).send(Unit)
    }

    override fun lastLine(): Int {
        return when (kind.toInt()) {
            15 -> {
                val info = gridInfo()
                // For grids this is the line of the last item overall, through lineOfItem(total -
                // 1), not the last visible line. Lists return the last item index. No items gives
                // -1, and 10 list items give 9.
                if (gridInfo().totalItemsCount != 0) {
                    (info.lineOfItem.invoke(gridInfo().totalItemsCount - 1) as Number).toInt()
                } else {
                    -1
                }
            }
            else -> {
                if (listInfo().totalItemsCount != 0) {
                    listInfo().totalItemsCount - 1
                } else {
                    -1
                }
            }
        }
    }

    override fun prefetch(i: Int, function: (Any?) -> Any?): List<PrefetchHandle> {
        when (kind.toInt()) {
            15 -> {
                // extra must already hold the prefetch scope. Otherwise the lateinit-style
                // exception is thrown before any scheduling.
                val scope = extra as GridPrefetchScope?
                if (scope == null) {
                    throw UninitializedPropertyAccessException("lateinit property prefetchScope has not been initialized")
                }
                val adapter = FunctionAdapter(function, 19)
                val handles = ArrayList<PrefetchHandle>()
                val pending = ArrayList<Any?>()
                val state = scope.state
                val snapshot = Snapshots.current()
                val observer = snapshot?.readObserver()
                // Each state read here is bracketed by makeNonObservable and restoreObservable in
                // try/finally, so the saved observer is put back even when a cast throws.
                val previous = Snapshots.makeNonObservable(snapshot)
                try {
                    val useCached = state.useCachedInfo
                    val infoState = state.layoutInfoState
                    // useCachedInfo selects the cached layout info over the current state value,
                    // and a null info schedules nothing and returns an empty list.
                    val info = if (useCached) state.cachedInfo else infoState.value as GridLayoutInfo?
                    if (info != null) {
                        // One counter and one pending list are shared by every callback scheduled
                        // for this line.
                        val counter = IntHolder(0)
                        counter.value = 1
                        // lineSpans(i) yields (item index, ConstraintBox) pairs for the items in
                        // line i, and one request is scheduled per pair, so a three-item row can
                        // give up to three handles.
                        val spans = info.lineSpans.invoke(i) as List<*>
                        val size = spans.size
                        var index = 0
                        while (index < size) {
                            val pair = spans[index] as kotlin.Pair<*, *>
                            val innerSnapshot = Snapshots.current()
                            val innerObserver = innerSnapshot?.readObserver()
                            val innerPrevious = Snapshots.makeNonObservable(innerSnapshot)
                            val prefetcher = try {
                                (infoState.value as GridLayoutInfo).prefetcher
                            } finally {
                                Snapshots.restoreObservable(innerSnapshot, innerPrevious, innerObserver)
                            }
                            // The prefetcher is read again for each item, and when it is null that
                            // item adds no handle.
                            val handle = if (prefetcher != null) {
                                val itemIndex = (pair.first as Number).toInt()
                                val constraints = (pair.second as ConstraintBox).packed
                                prefetcher.schedule(itemIndex, constraints, false, GridPrefetchCallback(pending, counter, spans, adapter, i, info))
                            } else {
                                null
                            }
                            if (handle != null) {
                                handles.add(handle)
                            }
                            index++
                        }
                    }
                } finally {
                    Snapshots.restoreObservable(snapshot, previous, observer)
                }
                return handles
            }
            else -> {
                val scope = extra as ListPrefetchScope?
                if (scope == null) {
                    throw UninitializedPropertyAccessException("lateinit property prefetchScope has not been initialized")
                }
                val adapter = FunctionAdapter(function, 20)
                val state = scope.state as ListScrollState
                val infoState = state.layoutInfoState
                var handle: PrefetchHandle? = null
                val snapshot = Snapshots.current()
                val observer = snapshot?.readObserver()
                val previous = Snapshots.makeNonObservable(snapshot)
                // The info whose constraints are used is read once here. The prefetcher is then
                // read from the same state in a separate bracket.
                val info = try {
                    infoState.value as RowLayoutInfo
                } finally {
                    Snapshots.restoreObservable(snapshot, previous, observer)
                }
                val innerSnapshot = Snapshots.current()
                val innerObserver = innerSnapshot?.readObserver()
                val innerPrevious = Snapshots.makeNonObservable(innerSnapshot)
                val prefetcher = try {
                    (infoState.value as RowLayoutInfo).prefetcher
                } finally {
                    Snapshots.restoreObservable(innerSnapshot, innerPrevious, innerObserver)
                }
                if (prefetcher != null) {
                    handle = prefetcher.schedule(i, info.constraints, state.priorityFlag, ListPrefetchCallback(adapter, i, info))
                }
                // Always returns exactly one element, with EmptyPrefetchHandle.INSTANCE used when
                // there was no prefetcher or no handle came back.
                return ListHelpers.singleton(if (handle == null) EmptyPrefetchHandle.INSTANCE else handle)
            }
        }
    }

    override fun getHeight(): Int {
        return (delegate as FrameReader).getHeight()
    }

    override fun getSurface(): Surface? {
        return (delegate as FrameReader).getSurface()
    }

    override fun getWidth(): Int {
        return (delegate as FrameReader).getWidth()
    }

    override fun clearListener() {
        (delegate as FrameReader).clearListener()
    }

    override fun lastVisibleLine(): Int {
        return when (kind.toInt()) {
            15 -> {
                val last = gridInfo().visibleItems.last()
                // The row of the last visible item when vertical, otherwise its column. Lists use
                // the last visible item's index.
                if (gridInfo().orientation === Axis.Vertical) last.row else last.column
            }
            else -> {
                listInfo().visibleItems.last().index
            }
        }
    }

    override fun render(fm: SlotContent?, xi: UiComposer, i: Int) {
        xi.startRestartGroup(-1898467283)
        // Combines the caller's flags with whether this object changed. When shouldExecute
        // declines, the whole group is skipped.
        val i2 = i or (if (xi.changed(this)) 32 else 16)
        if (xi.shouldExecute(i2 and 1, (i2 and 0x13) != 18)) {
            val alignment = Alignments.DEFAULT
            val inputState = delegate as InputState
            val style = extra as TextStyling
            val policy = Spacers.measurePolicy(alignment, false)
            val keyHash = xi.compoundKey.hashCode()
            val locals = xi.currentLocals()
            val modifier = ModifierMaterializer.materialize(xi, BaseModifier.EMPTY)
            xi.startNode()
            // On first insertion a new node is created from the factory, and on recomposition the
            // existing node is reused.
            if (xi.inserting) {
                xi.createNode(UiNode.FACTORY)
            } else {
                xi.useNode()
            }
            // Policy, locals and key hash are applied before finishKey, and the modifier after it.
            NodeUpdates.set(xi, policy, ComposeKeys.SET_POLICY)
            NodeUpdates.set(xi, locals, ComposeKeys.SET_LOCALS)
            NodeUpdates.set(xi, keyHash, ComposeKeys.SET_KEY_HASH)
            NodeUpdates.finishKey(xi)
            NodeUpdates.set(xi, modifier, ComposeKeys.SET_MODIFIER)
            // Shows a "0" placeholder while the input is empty.
            if (inputState.currentValue().text.length == 0) {
                // Each branch opens a replace group with its own key, so the composer keeps the
                // placeholder and the empty branch apart when the text changes.
                xi.startReplaceGroup(243626352)
                PlainText.render("0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, xi, 6, 0, 65534)
            } else {
                xi.startReplaceGroup(-1037478277)
            }
            xi.endGroup(false)
            // Box content is emitted after the placeholder group has closed, so it is drawn
            // whether or not the text is empty.
            BoxContent.emit(6, fm, xi, true)
        } else {
            xi.skipToGroupEnd()
        }
        val scope = xi.endRestartGroup()
        // When a restart scope comes back, its block is built from this object, fm and the
        // original flags i, so a restart reruns render with the same inputs.
        if (scope != null) {
            scope.block = RestartLambda(this, fm, i, 12)
        }
    }

    override fun lastItemInLine(i: Int): Int {
        return when (kind.toInt()) {
            15 -> {
                val list = gridInfo().lineSpans.invoke(i) as List<*>
                // In a grid, the last item index is the first item index plus count minus one, so
                // a line starting at item 12 with 4 items gives 15, and an empty line gives -1.
                // Lists return i unchanged.
                if (list.isEmpty()) {
                    -1
                } else {
                    val first = list.first() as kotlin.Pair<*, *>
                    val intValue = (first.first as Number).toInt()
                    list.size + intValue - 1
                }
            }
            else -> {
                i
            }
        }
    }

    override fun fillEndDistance(out: IntArray) {
        when (kind.toInt()) {
            15 -> {
                val last = gridInfo().visibleItems.last()
                val offset = GridItems.mainAxisOffset(last, gridInfo().orientation)
                // Absolute gap between the last visible item's end plus spacing and the viewport
                // end. Offset 900, size 120, spacing 8 and end 1000 give |1028 - 1000| = 28.
                out[0] = Math.abs(GridItems.mainAxisSize(last, gridInfo().orientation) + offset + gridInfo().spacing - gridInfo().viewportEnd)
                return
            }
            else -> {
                val last = listInfo().visibleItems.last()
                out[0] = Math.abs(last.offset + last.size + listInfo().spacing - listInfo().viewportEnd)
                return
            }
        }
    }

    override fun releaseMatching(g: Handle) {
        // Releases g once for each registration holding it. The registrations stay in the list,
        // and only releaseAll empties it.
        synchronized(delegate!!) {
            for (registration in extra as ArrayList<Registration>) {
                if (registration.handle == g) {
                    g.release()
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, es: ParseSource?): Any? {
        val result = (delegate as ContentParser).parse(uri, es) as FilterableResult
        // A null or empty key list returns the parsed result as is. Otherwise the result is
        // replaced by result.withKeys(list).
        val list = extra as List<*>?
        if (list != null && !list.isEmpty()) {
            return result.withKeys(list) as FilterableResult
        }
        return result
    }

    override fun fillLastLine(out: IntArray) {
        when (kind.toInt()) {
            15 -> {
                // Both branches write lastVisibleLine into out[0], and that method does its own
                // switch on kind.
                out[0] = lastVisibleLine()
                return
            }
            else -> {
                out[0] = lastVisibleLine()
                return
            }
        }
    }

    override fun onLengthChanged(i: Int) {
        val dialog = extra as PinDialog
        val pinView: PinView = (delegate as PinBinding).pinView
        // Nothing happens until the typed length equals the view's count. At 6 of 6, say, the
        // callback gets the code, and the dialog is dismissed even when no callback is set.
        if (i == pinView.getCount()) {
            val callback = dialog.onPinEntered
            if (callback != null) {
                callback.invoke(pinView.code())
            }
            dialog.dismissDialog()
        }
    }

    override fun fillStartDistance(out: IntArray) {
        when (kind.toInt()) {
            15 -> {
                // Distance by which the first visible item starts before the viewport start. A
                // positive value means it starts inside, so the result is clamped to 0. Offset -30
                // with start 0 gives 30, and offset 10 gives 0.
                val i = GridItems.mainAxisOffset(gridInfo().visibleItems.first(), gridInfo().orientation) + -gridInfo().viewportStart
                out[0] = Math.abs(if (i > 0) 0 else i)
                return
            }
            else -> {
                val i = listInfo().visibleItems.first().offset + -listInfo().viewportStart
                out[0] = Math.abs(if (i > 0) 0 else i)
                return
            }
        }
    }

    override fun maxFrames(): Int {
        return (delegate as FrameReader).maxFrames()
    }

    override fun lineSizeAt(i: Int): Int {
        when (kind.toInt()) {
            15 -> {
                val line = firstVisibleLine() + i
                val p = gridInfo().visibleItems
                // Grid line size is the largest main-axis size among the visible items in that
                // line, or 0 when none match. Lists use the i-th visible item's size.
                val arrayList = ArrayList<GridItem>(p.size)
                val size = p.size
                var index = 0
                for (position in 0 until size) {
                    val item = p[position]
                    if ((if (gridInfo().orientation === Axis.Vertical) item.row else item.column) == line) {
                        arrayList.add(item)
                    }
                }
                val count = arrayList.size
                var largest = 0
                while (index < count) {
                    largest = Math.max(GridItems.mainAxisSize(arrayList[index], gridInfo().orientation), largest)
                    index++
                }
                return largest
            }
            else -> return listInfo().visibleItems[i].size
        }
    }

    override fun viewportSize(): Int {
        return when (kind.toInt()) {
            15 -> {
                val info = gridInfo()
                // viewportSize() packs two ints in a Long, with the low 32 bits read when vertical
                // and the high 32 bits otherwise. For 0x0000043800000780, vertical gives 1920 and
                // horizontal gives 1080.
                if (info.orientation === Axis.Vertical) (info.viewportSize() and 0xffffffffL).toInt() else (info.viewportSize() shr 32).toInt()
            }
            else -> {
                val info = listInfo()
                if (info.orientation === Axis.Vertical) (info.viewportSize() and 0xffffffffL).toInt() else (info.viewportSize() shr 32).toInt()
            }
        }
    }

    override fun toString(): String {
        when (kind.toInt()) {
            8 -> {
                // Lists entries from head.next in most-recently-read order as {key:count}, then
                // drops the last ", ", for example "GroupedLinkedMap( {a:2}, {b:0} )". An empty
                // map prints "GroupedLinkedMap(  )".
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = delegate as GroupEntry
                var entry = head
                var hadEntries = false
                while (true) {
                    entry = entry.next
                    if (entry == head) {
                        break
                    }
                    builder.append('{')
                    builder.append(entry.key)
                    builder.append(':')
                    val values = entry.values
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    hadEntries = true
                }
                if (hadEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            10 -> {
                // Only the file and metadata are real values. The other fields are fixed text.
                return "OutputFileOptions{mFile=" + (delegate as File?) +
                    ", mContentResolver=null, mSaveCollection=null, mContentValues=null, mOutputStream=null, mMetadata=" +
                    (extra as SaveMetadata?) + "}"
            }
            else -> return super.toString()
        }
    }

    override fun releaseAll() {
        // Under the lock, each registration's target slot is cleared by id before its handle is
        // released, and the list is emptied afterwards. Every target must be non-null at this
        // point.
        synchronized(delegate!!) {
            for (registration in extra as ArrayList<Registration>) {
                registration.target!!.set(registration.id, null)
                registration.handle.release()
            }
            (extra as ArrayList<*>).clear()
        }
    }

    override fun register(i: Int, g: Handle, to: SlotTarget?) {
        // Appends under the same lock, with no duplicate check, so one handle can be registered
        // and later released several times.
        synchronized(delegate!!) {
            (extra as ArrayList<Registration>).add(Registration(i, g, to))
        }
    }

    override fun fillFirstLine(out: IntArray) {
        when (kind.toInt()) {
            15 -> {
                // Writes the first visible line into out[0], and that method picks the grid or
                // list branch.
                out[0] = firstVisibleLine()
                return
            }
            else -> {
                out[0] = firstVisibleLine()
                return
            }
        }
    }

    override fun finish() {
        // Completes the kind-27 task state.
        TaskState.complete(extra as TaskState)
    }

    override fun itemCount(): Int {
        return when (kind.toInt()) {
            // Grids and lists both report the total item count, not the visible count.
            15 -> gridInfo().totalItemsCount
            else -> listInfo().totalItemsCount
        }
    }

    override fun onResponse(pg: HttpCall, response: HttpResponse) {
        val e = delegate as RemoteCallback
        val call = extra as RemoteCall
        // Parsing and delivery are in separate try blocks. A parse failure goes to onFailure and
        // onResponse is never called, while an exception from onResponse itself is only printed.
        val parsed = try {
            call.parseResponse(response)
        } catch (e1: Throwable) {
            Errors.throwIfFatal(e1)
            try {
                e.onFailure(call, e1)
            } catch (e2: Throwable) {
                Errors.throwIfFatal(e2)
                e2.printStackTrace()
            }
            return
        }
        try {
            e.onResponse(call, parsed)
        } catch (e1: Throwable) {
            Errors.throwIfFatal(e1)
            e1.printStackTrace()
        }
    }

    companion object {
        // Notifies position-aware modifier nodes of the node, then recurses into its children.
        @JvmStatic
        fun dispatchHierarchy(nz: UiNode) {
            // A node without position observers is skipped with its whole subtree, and its flag is
            // left unchanged.
            if (nz.positionObservers > 0) {
                val state = nz.layoutDelegate.state
                val idle = NodeState.Idle
                var index = 0
                // Modifier callbacks run only for an idle, placed, active node with no pending
                // measure or layout. The flag clearing and child recursion below happen either
                // way.
                if (state == idle && !nz.hasPendingMeasure() && !nz.hasPendingLayout() && !nz.isDeactivated && nz.isPlaced()) {
                    var current: ChainNode? = nz.nodes.head as ChainNode
                    // aggregateKinds on the head shows whether any node from here on carries the
                    // bit, and the walk stops at the first node after which none do.
                    if ((current!!.aggregateKinds and 0x100) != 0) {
                        while (current != null) {
                            if ((current.kinds and 0x100) != 0) {
                                var candidate: ChainNode? = current
                                var stack: ObjectVector<ChainNode>? = null
                                // A DelegatingNode is expanded to its matching delegates. With
                                // exactly one match the loop continues on it with no stack. With
                                // several, the candidate and every match are pushed onto a lazily
                                // made stack and popped one at a time.
                                while (candidate != null) {
                                    if (candidate is PositionAwareNode) {
                                        candidate.onPositioned(NodeChains.requireCoordinator(candidate, 256))
                                    } else if ((candidate.kinds and 0x100) != 0 && candidate is DelegatingNode) {
                                        var delegateNode = candidate.firstDelegate
                                        var matches = 0
                                        while (delegateNode != null) {
                                            if ((delegateNode.kinds and 0x100) != 0) {
                                                if (++matches == 1) {
                                                    candidate = delegateNode
                                                } else {
                                                    if (stack == null) {
                                                        stack = ObjectVector(0, arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate)
                                                        candidate = null
                                                    }
                                                    stack.add(delegateNode)
                                                }
                                            }
                                            delegateNode = delegateNode.child
                                        }
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    candidate = NodeChains.pop(stack)
                                }
                            }
                            if ((current.aggregateKinds and 0x100) == 0) {
                                break
                            }
                            current = current.child
                        }
                    }
                }
                // Cleared even when the callbacks were skipped, so dispatch() will not visit this
                // node again until it is queued and flagged anew.
                nz.needsPositionDispatch = false
                val children = nz.children()
                val content = children.content
                val size = children.size
                while (index < size) {
                    // Children are visited depth first in their stored order, each applying its
                    // own observer check.
                    dispatchHierarchy(content[index] as UiNode)
                    index++
                }
            }
        }

        // Encodes each string as a quoted, escaped JSON string for option matching.
        @JvmStatic
        fun ofStrings(vararg ss: String): MultiWrapper? {
            try {
                val xcs = arrayOfNulls<ByteSeq>(ss.size)
                val x = ByteQueue()
                for (i in ss.indices) {
                    val s = ss[i]
                    val v = JsonEscapes.REPLACEMENTS
                    // 34 is the ASCII double quote, written before and after each string.
                    x.writeByte(34)
                    val length = s.length
                    var start = 0
                    for (index in 0 until length) {
                        val charAt = s[index]
                        val replacement: String
                        // ASCII characters are looked up in REPLACEMENTS, where null means no
                        // escaping. U+2028 and U+2029 get fixed escapes, and every other non-ASCII
                        // character is copied unchanged.
                        if (charAt < '\u0080') {
                            replacement = v[charAt.code] ?: continue
                        } else if (charAt == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (charAt != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Unescaped runs are copied in one write. If only index 3 needs escaping,
                        // chars 0 to 2 are written, then the replacement, then the rest after the
                        // loop.
                        if (start < index) {
                            x.writeUtf8(start, s, index)
                        }
                        x.writeUtf8(replacement)
                        start = index + 1
                    }
                    if (start < length) {
                        x.writeUtf8(start, s, length)
                    }
                    x.writeByte(34)
                    // Drops the opening quote byte from the front of the buffer, so each stored
                    // option holds the escaped content plus the closing quote.
                    x.readByte()
                    // Reading x.size bytes drains the shared buffer, so the next string starts
                    // from an empty queue.
                    xcs[i] = x.readByteString(x.size)
                }
                val list = ss.clone()
                // Kind 14 keeps a copy of the original strings next to the encoded options, in the
                // same order.
                return MultiWrapper(list, SelectOptions.of(xcs), 14)
            } catch (e: IOException) {
                // An IOException from the buffer goes to Failures.fail, and this returns null.
                Failures.fail(e)
                return null
            }
        }
    }
}
