/*
 * Bundles several unrelated helpers in one class. The constructor fixes a type byte that chooses
 * the role, and the untyped fields value and count hold that role's state. Most methods cast value
 * to the object their role needs, so a method called on the wrong role fails at the cast. The
 * roles cover a weak-reference image cache pruned on put, a min-heap of pooled objects keyed by
 * idleSince, a growable char buffer, a varint reader, a sized digest, and task-completion
 * tracking. Pass-through loaders chain a transform onto each future.
 */
package unnamed

import android.net.Uri
import android.widget.TextView
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets

@Suppress("UNCHECKED_CAST")
class TypedHolder2 :
    ValueHolder,
    TaskCallback,
    SourceLoader,
    ImageTarget,
    DependencyProvider {
    @JvmField
    val type: Byte

    /**
     * Its meaning depends on the role: prune counter, used chars, last heap slot, bytes consumed,
     * digest length, icon size, worker count, task index or dependency index.
     */
    @JvmField
    var count: Int = 0

    @JvmField
    var value: Any? = null

    constructor(type: Byte) {
        this.type = type
        // Type 8 starts with count 255 and no value. Types 12 and 15 get a fresh container. Any
        // unlisted type gets an empty StringBuilder with count 0.
        when (type.toInt()) {
            8 -> {
                this.count = 255
                this.value = null
            }
            12 -> this.value = LinkedHashMap<CacheKey, ArrayList<CacheEntry>>()
            15 -> this.value = ScratchBuffer(8)
            else -> {
                this.count = 0
                this.value = StringBuilder()
            }
        }
    }

    /**
     * In the digest role, count is the output length in bytes that computeDigest produces and that
     * keyedDigest requires of the key.
     */
    constructor(size: Int, digest: DigestId?) {
        this.type = 5
        // A null digest is reported through Errors2.fail and then thrown as NullPointerException,
        // so no instance is built.
        if (digest == null) {
            Errors2.fail("digest == null")
            throw NullPointerException()
        }
        this.value = DigestCloner.create(digest)
        this.count = size
    }

    constructor(value: Any?, count: Int, type: Byte) {
        this.type = type
        this.value = value
        this.count = count
    }

    constructor(handle: StoredHandle, count: Int) {
        this.type = 20
        Preconditions3.checkNotNull(handle)
        this.value = handle
        this.count = count
    }

    constructor(type: Byte, flag: Boolean) {
        this.type = type
    }

    constructor(source: SizedSource) {
        this.type = 11
        this.value = source
        this.count = source.size
    }

    constructor(brands: IntArray?, major: Int) {
        this.type = 19
        this.count = major
        val empty = IntArrayView.EMPTY
        // Null and empty inputs share IntArrayView.EMPTY. Any other array is copied before
        // wrapping, so later changes to the caller's array don't reach this view.
        this.value = if (brands != null && brands.size != 0) {
            val copy = brands.copyOf()
            IntArrayView(copy, copy.size)
        } else {
            empty
        }
    }

    constructor(config: WorkerConfig) {
        this.type = 18
        this.value = config
        // Leaves two processors free but never drops below 4 workers: 8 processors give 6, and 2
        // processors give 4.
        this.count = Math.max(4, Runtime.getRuntime().availableProcessors() - 2)
    }

    override fun onTaskError(exceptionFactory: GlExceptionFactory) {
        val runner = this.value as TaskRunner
        runner.executor.execute(RunnerTask(runner, exceptionFactory, 7.toByte()))
    }

    fun keyedDigest(key: ByteArray, address: ByteArray): ByteArray? {
        // Logs and returns null when the key length differs from count or the address isn't 32
        // bytes. Otherwise it digests with selector 3.
        if (key.size != this.count) {
            Logger3.error("wrong key length")
            return null
        }
        if (address.size != 32) {
            Logger3.error("wrong address length")
            return null
        }
        return computeDigest(3, key, address)
    }

    // Keeps one list per key, ordered by size, and drops entries whose image is gone every eleventh call.
    fun pruneIfNeeded() {
        if (this.count++ >= 10) {
            this.count = 0
            val iterator = (this.value as LinkedHashMap<CacheKey, ArrayList<CacheEntry>>).values.iterator()
            while (iterator.hasNext()) {
                val list = iterator.next()
                if (list.size <= 1) {
                    val first = list.firstOrNull()
                    if (first?.reference?.get() == null) {
                        iterator.remove()
                    }
                    continue
                }
                val size = list.size
                var removed = 0
                for (position in 0 until size) {
                    val index = position - removed
                    if (list[index].reference.get() == null) {
                        list.removeAt(index)
                        removed++
                    }
                }
                if (list.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    fun computeDigest(i: Int, key: ByteArray, data: ByteArray): ByteArray {
        val size = this.count
        // The prefix encodes the output size together with i and is fed in before the key and the
        // data.
        val prefix = BytePacking.encode(size, i)

        val poly = this.value as MessageDigester
        poly.update(prefix, 0, prefix.size)
        poly.update(key, 0, key.size)
        poly.update(data, 0, data.size)

        val out = ByteArray(size)
        // An extendable-output digest is squeezed for exactly size bytes, given as size shl 3 bits
        // (32 bytes is 256 bits). absorbBits runs only if squeezing hasn't started yet.
        if (poly is ExtendableOutput) {
            val sponge = poly as SpongeDigest
            if (!sponge.squeezing) {
                sponge.absorbBits(15, 4)
            }

            sponge.squeeze(0, out, size.toLong() shl 3)

            // The reset lets the same digester serve the next call from a fresh state.
            sponge.reset()
            return out
        } else {
            poly.finish(0, out)
            return out
        }
    }

    /**
     * length is the used length, not the array size. The array grows unless it has at least one
     * slot beyond required, and the new size is the larger of required and twice the used length:
     * size 10, used 8 and adding 5 give required 13 and a new size of 16.
     */
    fun ensureCapacity(length: Int, extra: Int) {
        val required = extra + length
        val chars = this.value as CharArray
        if (chars.size <= required) {
            val doubled = length shl 1
            this.value = chars.copyOf(if (required < doubled) doubled else required)
        }
    }

    fun hasValue(): Boolean {
        return (this.value as PendingValue?) != null
    }

    override fun onTaskFinished() {
        val runner = this.value as TaskRunner
        val index = this.count
        val coordinator = runner.coordinator
        // The finished flags, allFinished and activeIndex are all read and written under the
        // coordinator lock.
        synchronized(coordinator) {
            StateChecks.check(BinarySearch.contains(coordinator.tasks, index))
            StateChecks.check(coordinator.activeIndex != -1)
            (coordinator.tasks.get(index) as TaskState).finished = true
            var allFinished = true
            var position = 0
            while (position < coordinator.tasks.size()) {
                if (!(coordinator.tasks.valueAt(position) as TaskState).finished) {
                    allFinished = false
                    break
                }
                position++
            }
            coordinator.allFinished = allFinished
            // This runs only when the active task has nothing pending. It advances if the active
            // task is this one, and when every task is finished it notifies the listener and skips
            // the repost below.
            if ((coordinator.tasks.get(coordinator.activeIndex) as TaskState).pending.isEmpty()) {
                if (index == coordinator.activeIndex) {
                    coordinator.advance()
                }
                if (allFinished) {
                    coordinator.listener.onAllFinished()
                    return
                }
            }
            // activeIndex is read again here and may have moved inside advance(). An inactive task
            // left with exactly one pending item gets an AdvanceTask posted.
            if (index != coordinator.activeIndex && (coordinator.tasks.get(index) as TaskState).pending.size == 1) {
                coordinator.handler.post(AdvanceTask(coordinator, 0.toByte()), true)
            }
        }
    }

    // Min-heap on idleSince; slot 0 is unused and count holds the last used slot.
    fun siftUp(k: Int, v: PooledObject) {
        val heap = this.value as Array<PooledObject?>
        var position = k
        while (true) {
            // The parent of slot p is p shr 1, so slot 1 is the root and a parent of 0 ends the
            // climb. From k=5 the path is 5, 2, 1.
            val parentIndex = position shr 1
            if (parentIndex == 0) {
                break
            }
            val parent = heap[parentIndex]!!
            val parentIdle = parent.idleSince
            // Compares by the sign of the idleSince difference. v climbs only while its value is
            // strictly earlier than the parent's, so equal values stay below.
            if (0L.compareTo(v.idleSince - parentIdle) <= 0) {
                break
            }
            // Each moved parent gets its new slot in poolIndex, which removeEntry uses to find it.
            parent.poolIndex = position
            heap[position] = parent
            position = parentIndex
        }
        heap[position] = v
        v.poolIndex = position
    }

    // Reads a variable-length integer whose leading bits give the number of extra bytes.
    @Throws(IOException::class)
    fun readVarint(input: ByteInput): Long {
        val buffer = this.value as ScratchBuffer
        val data = buffer.data
        var index = 0
        input.readFully(data, 0, 1, false)
        val first = buffer.data[0].toInt() and 0xff
        // A zero first byte has no marker bit. It returns Long.MIN_VALUE without reading further
        // or changing count.
        if (first == 0) {
            return Long.MIN_VALUE
        }
        var mask = 128
        var extraBytes = 0
        // Counts the leading zero bits above the marker: 0x41 (0100 0001) stops at mask 64 with
        // one extra byte.
        while ((first and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        // Clears the marker bit, so 0x41 leaves 1. With a following byte 0x02 the result is (1 shl
        // 8) + 2 = 258.
        var result = first and mask.inv()
        input.readFully(buffer.data, 1, extraBytes, false)
        while (index < extraBytes) {
            val bytes = buffer.data
            // index is incremented before use, so the extra bytes come from data[1] through
            // data[extraBytes].
            index++
            result = (result shl 8) + (bytes[index].toInt() and 0xff)
        }
        // count accumulates the bytes consumed across calls: here the first byte plus the extra
        // bytes.
        this.count = extraBytes + 1 + this.count
        return result.toLong()
    }

    fun removeEntry(entry: PooledObject) {
        val index = entry.poolIndex
        if (index != -1) {
            val last = this.count
            val heap = this.value as Array<PooledObject?>
            // The last element fills the hole. It is detached and count shrinks first, so the sift
            // below never reaches the vacated slot.
            val lastEntry = heap[last]!!
            entry.poolIndex = -1
            heap[last] = null
            this.count = last - 1

            if (entry === lastEntry) {
                return
            }
            val idle = entry.idleSince
            // The sign of the difference picks the direction. An equal idleSince drops straight
            // in, a later one sifts down, and an earlier one goes through siftUp.
            val order = 0L.compareTo(lastEntry.idleSince - idle)
            if (order == 0) {
                heap[index] = lastEntry
                lastEntry.poolIndex = index
                return
            }

            if (order < 0) {
                var position = index
                while (true) {
                    val left = position shl 1
                    val right = left + 1
                    val size = this.count
                    var child: PooledObject
                    // The children of p are 2p and 2p+1. The one with the earlier idleSince is
                    // taken, and a tie goes to the right child.
                    if (right <= size) {
                        child = heap[left]!!
                        val rightChild = heap[right]!!
                        if (0L.compareTo(rightChild.idleSince - child.idleSince) >= 0) {
                            child = rightChild
                        }
                    } else {
                        if (left > size) {
                            break
                        }
                        child = heap[left]!!
                    }
                    // Stops once the chosen child is not earlier than lastEntry.
                    if (0L.compareTo(child.idleSince - lastEntry.idleSince) <= 0) {
                        break
                    }
                    val childIndex = child.poolIndex
                    child.poolIndex = position
                    heap[position] = child
                    position = childIndex
                }
                heap[position] = lastEntry
                lastEntry.poolIndex = position
                return
            }

            siftUp(index, lastEntry)
            return
        }
        Logger3.error("Failed requirement.")
    }

    override fun loadUri(uri: Uri): FutureResult {
        // Delegates to the wrapped loader and chains TypedFunction(4, this) onto its future
        // through InlineExecutor.INSTANCE. loadFromMetadata and decodeBytes do the same.
        return FutureChains.transform((this.value as SourceLoader).loadUri(uri), TypedFunction(4.toByte(), this), InlineExecutor.INSTANCE)
    }

    override fun loadFromMetadata(metadata: TrackMetadata): FutureResult? {
        val result = (this.value as SourceLoader).loadFromMetadata(metadata)
        // When the wrapped loader returns no future, this returns null with no transform attached.
        if (result == null) {
            return null
        }
        return FutureChains.transform(result, TypedFunction(4.toByte(), this), InlineExecutor.INSTANCE)
    }

    override fun onError(image: ImageData?) {
    }

    override fun onStart(image: ImageData?) {
    }

    override fun onSuccess(image: ImageData) {
        val textView = this.value as TextView
        val resources = textView.context.resources
        val drawable = ImageConversions.toDrawable(image, resources)
        val size = this.count
        // setCompoundDrawablesRelative needs the bounds already set. count makes the icon a
        // size-by-size square placed on the start side.
        drawable.setBounds(0, 0, size, size)
        textView.setCompoundDrawablesRelative(drawable, null, null, null)
    }

    fun put(key: CacheKey, image: ImageData, extras: Map<*, *>, size: Long) {
        val entries = this.value as LinkedHashMap<CacheKey, ArrayList<CacheEntry>>
        var existing = entries[key]
        if (existing == null) {
            existing = ArrayList()
            entries[key] = existing
        }
        val list = existing
        // The image is held only through a WeakReference, so the cache alone doesn't keep it
        // alive. Pruning later drops entries whose reference has been cleared.
        val entry = CacheEntry(WeakReference(image), extras, size)
        if (!list.isEmpty()) {
            val listSize = list.size
            for (index in 0 until listSize) {
                val current = list[index]
                // The new entry goes before the first entry of equal or smaller size, so larger
                // sizes come first. If that entry already holds the same image, it is replaced
                // rather than duplicated. With sizes [300, 100], adding 200 gives [300, 200, 100].
                if (size >= current.size) {
                    if (current.reference.get() === image) {
                        list[index] = entry
                        break
                    }
                    list.add(index, entry)
                    break
                }
            }
        } else {
            list.add(entry)
        }
        pruneIfNeeded()
    }

    override fun decodeBytes(data: ByteArray): FutureResult {
        return FutureChains.transform((this.value as SourceLoader).decodeBytes(data), TypedFunction(4.toByte(), this), InlineExecutor.INSTANCE)
    }

    fun append(text: String) {
        val length = text.length
        if (length == 0) {
            return
        }
        // ensureCapacity may replace value, so the array is read again after this call.
        ensureCapacity(this.count, length)
        val chars = this.value as CharArray
        val offset = this.count
        text.toCharArray(chars, offset, 0, text.length)
        this.count += length
    }

    override fun toString(): String {
        when (this.type.toInt()) {
            // Only the first count chars form the string; the rest of the array is spare capacity.
            17 -> return String(this.value as CharArray, 0, this.count)
            19 -> {
                val brands = this.value as IntArrayView
                val size = brands.size
                val compatible = ArrayList<String>(size)

                for (index in 0 until size) {
                    // Each brand int is turned into bytes and read as US-ASCII, the same way the
                    // major brand is built from count.
                    compatible.add(String(ByteConversions.toBytes(brands.get(index)), StandardCharsets.US_ASCII))
                }

                return "UnsupportedBrands{major=" + String(ByteConversions.toBytes(this.count), StandardCharsets.US_ASCII) + ", compatible=" + compatible + "}"
            }
            else -> return super.toString()
        }
    }

    override fun resolveDependency(): Dependency {
        // count is passed to the container to choose the dependency returned.
        return (this.value as ComponentContainer).getDependency(this.count)
    }
}
