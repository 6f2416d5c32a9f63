/*
 * Keeps a multimap whose keys hold one value or a ValueSet, bridges coroutine Deferreds and Jobs
 * to listenable futures, and updates state-list records through a compare-and-set retry loop.
 * Reads of a list record and the commit in tryCompareAndSet both hold the shared lock, so a writer
 * can tell whether the record changed since it was read. The multimap helpers share one rule: a
 * key absent from the table, a key with a single value, and a key with a ValueSet are each handled
 * on their own branch.
 */
package unnamed

import java.io.IOException
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object CoroutineFutures {
    @JvmField
    val lock = Any()

    // Stores value under key; a key with several values keeps them in a ValueSet.
    @JvmStatic
    fun addToMultimap(map: MultiValueTable, key: Any?, value: Any?) {
        // findInsertIndex gives a negative number when the key is absent, and its bitwise inverse
        // is the slot to fill.
        val idx = map.findInsertIndex(key)
        val insertNew = idx < 0
        // Also null when the key maps to a stored null, so that case is replaced by the new value
        // rather than turned into a ValueSet.
        val existing = if (insertNew) null else map.values[idx]

        val resolvedValue: Any? = when {
            existing == null -> value

            existing is ValueSet -> {
                existing.add(value)
                existing
            }

            // The same instance added twice under one key is stored once and not wrapped in a
            // ValueSet.
            existing === value -> existing

            else -> {
                // A second distinct value promotes the key from a single value to a ValueSet
                // holding both, old value first.
                val valueSet = ValueSet()
                valueSet.add(existing)
                valueSet.add(value)
                valueSet
            }
        }

        if (insertNew) {
            // Example: idx -4 inverts to slot 3.
            val insertAt = idx.inv()
            map.keys[insertAt] = key
            map.values[insertAt] = resolvedValue
        } else {
            map.values[idx] = resolvedValue
        }
    }

    @JvmStatic
    fun linkDeferred(source: Deferred<Any>, target: CompletableDeferred<Any>) {
        // The handler runs only after source has settled, so completeFrom may read its result.
        source.invokeOnCompletion(object : Function1<Throwable?, Unit> {
            override fun invoke(cause: Throwable?) {
                completeFrom(source, target, cause)
            }
        })
    }

    /**
     * Copies the outcome of a settled Deferred into target: a CancellationException cancels
     * target, any other cause fails it, and a null cause completes it with the settled value.
     */
    @JvmStatic
    fun completeFrom(
        settled: Deferred<Any>,
        target: CompletableDeferred<Any>,
        cause: Throwable?
    ) {
        if (cause != null) {
            if (cause is CancellationException) {
                target.cancel(cause)
            } else {
                target.completeExceptionally(cause)
            }
            return
        }

        // getCompleted is reached only when cause is null, meaning settled finished normally.
        target.complete(settled.getCompleted())
    }

    // Commits value only if the record is still at the expected modification.
    @JvmStatic
    fun tryCompareAndSet(
        state: StateListRecord,
        index: Int,
        value: ImmutableListBase,
        isPut: Boolean
    ): Boolean {
        // Only the holder of lock may compare and bump modification, so two writers that read the
        // same modification cannot both commit.
        return synchronized(lock) {
            if (state.modification == index) {
                state.list = value
                // structuralChange counts only commits flagged isPut; modification counts every
                // commit.
                if (isPut) state.structuralChange++
                state.modification++
                true
            } else {
                false
            }
        }
    }

    /**
     * Writes the elements of values separated by delimiter, with no delimiter before the first
     * element or after the last; an empty iterator writes nothing.
     */
    @JvmStatic
    fun appendJoined(output: StringBuilder, values: Iterator<*>, delimiter: String) {
        try {
            if (values.hasNext()) {
                // A null element throws NullPointerException; CharSequence elements are appended
                // as they are, others through toString.
                val first = Objects.requireNonNull(values.next())
                output.append(if (first is CharSequence) first else first.toString())

                while (values.hasNext()) {
                    output.append(delimiter)
                    val next = Objects.requireNonNull(values.next())
                    output.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            // Any IOException raised while appending is passed to ErrorThrower.throwUnexpected.
            ErrorThrower.throwUnexpected(e)
        }
    }

    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        // Accepts only 0 until size, so a size of 0 rejects every index; for size 3, index 3
        // fails.
        if (index < 0 || index >= size) {
            RuntimeErrors.throwIndexOutOfBounds("index ($index) is out of bound of [0, $size)")
        }
    }

    /**
     * Returns a future that mirrors how job ends: cancellation cancels it, a failure sets that
     * exception, and normal completion sets Unit.
     */
    @JvmStatic
    fun jobToListenableFuture(job: Job): ListenableFutureWrapper {
        val completer = FutureCompleter()
        completer.delegate = SettableFutureDelegate()
        val settable = ListenableFutureWrapper(completer)
        completer.future = settable
        // The tag holds the resolver class until the handler is registered, then becomes a fixed
        // text.
        completer.tag = FutureResolver::class.java

        try {
            job.invokeOnCompletion(object : Function1<Throwable?, Unit> {
                override fun invoke(failure: Throwable?) {
                    if (failure != null) {
                        if (failure is CancellationException) {
                            settable.cancel(true)
                        } else {
                            settable.setException(failure)
                        }
                    } else {
                        settable.set(Unit)
                    }
                }
            })
            completer.tag = "Job.asListenableFuture"
        } catch (e: Exception) {
            settable.setException(e)
        }

        return settable
    }

    /**
     * Same bridge as jobToListenableFuture, except a normal finish sets the future to the value of
     * source, and description becomes the tag once registration succeeds.
     */
    @JvmStatic
    fun toListenableFuture(
        description: String,
        source: CompletableDeferred<Any>
    ): ListenableFutureWrapper {
        val completer = FutureCompleter()
        completer.delegate = SettableFutureDelegate()
        val settable = ListenableFutureWrapper(completer)
        completer.future = settable
        completer.tag = FutureResolver::class.java


        try {
            source.invokeOnCompletion(object : Function1<Throwable?, Unit> {
                override fun invoke(failure: Throwable?) {
                    if (failure != null) {
                        if (failure is CancellationException) {
                            settable.cancel(true)
                        } else {
                            settable.setException(failure)
                        }
                    } else {
                        // Safe to read because the handler runs only after source has completed
                        // without failure.
                        settable.set(source.getCompleted())
                    }
                }
            })


            completer.tag = description
        } catch (e: Exception) {
            settable.setException(e)
        }

        return settable
    }

    @JvmStatic
    fun getSegment(segment: StateList): StateListRecord {
        val state = segment.firstStateRecord
        // Returns the record readable in the current snapshot; getSegment reads with
        // Snapshots.readable while segmentSize reads with Snapshots.current.
        return Snapshots.readable(state, segment) as StateListRecord
    }

    @JvmStatic
    fun segmentSize(segment: StateList): Int {
        val state = segment.firstStateRecord
        // Returns the count of isPut commits kept in the current record, not the list length.
        return (Snapshots.current(state, segment) as StateListRecord).structuralChange
    }

    // Applies block to a builder of the current list and commits the result, retrying on conflicts.
    @JvmStatic
    fun mutateList(list: StateList, block: (ListBuilder) -> Boolean): Boolean {
        // block may run more than once: each failed commit discards the built list and starts over
        // from a fresh read.
        while (true) {
            val modification: Int
            val oldList: ImmutableListBase?
            synchronized(lock) {
                val record = Snapshots.current(list.firstStateRecord, list) as StateListRecord
                modification = record.modification
                oldList = record.list
            }
            val builder = oldList!!.builder()
            val result = block(builder)
            val newList = builder.build()
            // If the builder yields a list equal to the old one, nothing is written and result is
            // returned at once.
            if (newList != oldList) {
                val snapshot: StateSnapshot
                val committed: Boolean
                synchronized(Snapshots.lock) {
                    snapshot = Snapshots.currentSnapshot()
                    // Commits only if no other writer bumped modification since the read at the
                    // top of this pass.
                    committed = tryCompareAndSet(
                        Snapshots.writableRecord(list.firstStateRecord, list, snapshot) as StateListRecord,
                        modification,
                        newList,
                        true
                    )
                }
                // Called after every write attempt, whether or not the commit succeeded.
                Snapshots.notifyWrite(snapshot, list)
                if (!committed) continue
            }
            return result
        }
    }

    @JvmStatic
    suspend fun <T> awaitListenableFuture(future: ObservableFuture<T>): T {
        try {
            // A finished future is read at once without suspending; an ExecutionException is
            // unwrapped so the caller sees the original cause.
            if (future.isDone()) {
                return FutureResults.getUninterruptibly(future)
            }
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
        return awaitIncompleteFuture(future)
    }

    private suspend fun <T> awaitIncompleteFuture(future: ObservableFuture<T>): T {
        // The listener runs on the thread that completes the future; the cancellation callback is
        // registered so cancelling the coroutine reaches the future.
        return suspendCancellableCoroutine { continuation ->
            future.addListener(
                ResumeOnCompletion(future, continuation),
                ImmediateExecutor.INSTANCE
            )
            continuation.invokeOnCancellation(CancellationCallback(18.toByte(), future))
        }
    }

    // Runs the await block for deferred and reports whether it produced a value before the timeout.
    @JvmStatic
    suspend fun completesWithin(timeMillis: Long, deferred: Deferred<*>): Boolean {
        // withTimeoutOrNull yields null on timeout, so this is true only when the block ends
        // within timeMillis with a non-null result.
        return withTimeoutOrNull(timeMillis, DeferredAwaitBlock(deferred, null, 0.toByte())) != null
    }

    @JvmStatic
    fun createMap(): MultiValueTable {
        return MultiValueTable()
    }

    /**
     * Returns false when key has no entry; a single stored value is matched with equals, and a
     * ValueSet left empty drops its key.
     */
    @JvmStatic
    fun removeValue(map: MultiValueTable, key: Any?, value: Any?): Boolean {
        val bucketCandidates: Any =
            map.get(key) ?: return false

        return if (bucketCandidates is ValueSet) {
            val removed = bucketCandidates.remove(value)
            if (removed && bucketCandidates.isEmpty()) {
                map.remove(key)
            }
            removed
        } else if (bucketCandidates == value) {
            map.remove(key)
            true
        } else {
            false
        }
    }

    // Removes value from every key and drops keys left without values.
    @JvmStatic
    fun removeAllValues(
        map: MultiValueTable,
        value: Any?
    ) {
        val metadata = map.metadata
        // The metadata holds one word per group of eight slots, and the last word is never
        // scanned, so fewer than two words means an empty table.
        val lastGroupIndex = metadata.size - 2

        if (lastGroupIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var word = metadata[groupIndex]
                val invertedWord = word.inv()

                val highBits = (invertedWord shl 7)

                // A group whose test yields the full mask has no slot to visit and is skipped
                // whole.
                if ((highBits and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 for groups before lastGroupIndex and 7 for lastGroupIndex itself: at
                    // groupIndex 2 with lastGroupIndex 2 the difference is 0, its inverse -1
                    // shifted right unsigned by 31 gives 1, and 8 minus 1 is 7.
                    val slotsToCheck = 8 - ((groupIndex - lastGroupIndex).inv() ushr 31)

                    var i = 0
                    while (i < slotsToCheck) {
                        val low = 255L and word
                        // A metadata byte below 128 marks a filled slot; bytes with the high bit
                        // set are passed over.
                        if (low < 128L) {
                            val slot = (groupIndex shl 3) + i
                            val key = map.keys[slot]
                            val mixToRemove = map.values[slot]
                            // A ValueSet loses value and its key is dropped once empty; a single
                            // value is dropped only when it is the same instance as value.
                            val remaining: Boolean = if (mixToRemove is ValueSet) {
                                mixToRemove.remove(value)
                                mixToRemove.isEmpty()
                            } else {
                                mixToRemove === value
                            }
                            if (remaining) {
                                map.removeValueAt(slot)
                            }
                        }
                        word = word shr 8
                        i++
                    }

                    // A group that scanned fewer than 8 slots is the last one, so the scan ends
                    // there.
                    if (slotsToCheck != 8) return
                }

                if (groupIndex == lastGroupIndex) return
                groupIndex++
            }
        }
    }
}
