/*
 * Keeps one byte `kind` and three untyped slots, `primary`, `instance` and `tertiary`, and lets
 * each method cast those slots to whatever its role needs: picking camera output sizes, loading
 * and sending message topic operations, AES-CMAC, subtitle cue lookup, styled attribute reads,
 * coroutine job hand-off, window layout dispatch, per-thread values, visible-item index math and
 * recorder video handling. Each constructor sets `kind` and fills the slots for one role, and it
 * decides which slot holds what. A method works only on a holder built by its matching
 * constructor; on any other it fails with a ClassCastException. Of all the methods, only
 * `onFailure` and `onSuccess` branch on `kind` themselves. The companion object adds stateless
 * size-list helpers that the camera role uses, plus a task waiter and a queue loader.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.util.Rational
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import one.mixin.android.util.QueryHighlighter.Mode
import one.mixin.android.widget.CircleProgress
import one.mixin.android.widget.NameTextView
import one.mixin.android.widget.NonScrollingTextView
import one.mixin.android.widget.PorterShapeImageView
import one.mixin.android.widget.ProgressTextView
import one.mixin.android.widget.ShadowLayout
import one.mixin.android.widget.bubble.TimeBubble

// Multi-purpose holder: `kind` selects which of the roles below the three slots serve.
class ConfigHolder8 : VersionedSource, ObfuscatedHolder, ChannelBase, ResultCallback10, ProgressListener3, CueList {
    /**
     * Static helpers; apart from the public `cached` field, none of them keep state between calls.
     */
    companion object {
        @JvmField
        var cached: ConfigHolder8? = null

        /**
         * Builds the list of distinct aspect ratios for a size list. It is seeded with `ratioA`
         * and `ratioC`, so those two are always present and always first. Each size's own ratio is
         * then added only if it is not already in the list and `AspectRatios.ratioCheck` accepts
         * the size for none of the ratios gathered so far. The output therefore depends on input
         * order: an earlier size's ratio can absorb a later, nearly equal one.
         */
        @JvmStatic
        fun filterDistinctRatioSizes(list: ArrayList<Size>): ArrayList<Rational> {
            val list2 = ArrayList<Rational>()
            list2.add(AspectRatios.ratioA)
            list2.add(AspectRatios.ratioC)
            // The label lets a match in the inner loop skip straight to the next size without
            // adding its ratio.
            outer@ for (item in list) {
                val rational = Rational(item.width, item.height)
                if (!list2.contains(rational)) {
                    for (rational2 in list2) {
                        if (AspectRatios.ratioCheck(item, rational2, SizeUtil.ratioSet)) {
                            continue@outer
                        }
                    }
                    list2.add(rational)
                }
            }
            return list2
        }

        /**
         * Maps a target code and sensor orientation to a ratio. -1 and 0 fall through to `ratioA`
         * when landscape or `ratioB` when portrait. 1 gives `ratioC` or `ratioD`. Any other value
         * is logged and yields null. For example, target 1 with landscape false returns `ratioD`.
         */
        @JvmStatic
        fun getTargetAspectRatio(target: Int, landscape: Boolean): Rational? {
            when (target) {
                -1, 0 -> {
                }
                1 -> {
                    return if (landscape) {
                        AspectRatios.ratioC
                    } else {
                        AspectRatios.ratioD
                    }
                }
                else -> {
                    // Callers treat null as "no preferred ratio"; `collectSupportedOutputSizes`
                    // then orders by size alone.
                    CameraLog.warn("SupportedOutputSizesCollector", "Undefined target aspect ratio: $target")
                    return null
                }
            }
            return if (landscape) {
                AspectRatios.ratioA
            } else {
                AspectRatios.ratioB
            }
        }

        /**
         * Buckets sizes under the distinct ratios from `filterDistinctRatioSizes`. The seeded
         * ratios get a bucket even when no size matches them, so empty lists are possible. A size
         * lands in every bucket whose ratio `ratioCheck` accepts, so it can appear in more than
         * one. HashMap key order is arbitrary, which is why callers sort the keys before using
         * them.
         */
        @JvmStatic
        fun groupSizesByRatio(list: ArrayList<Size>): HashMap<Rational, ArrayList<Size>> {
            val map = HashMap<Rational, ArrayList<Size>>()
            for (rational in filterDistinctRatioSizes(list)) {
                map[rational] = ArrayList<Size>()
            }
            for (size in list) {
                for (rational2 in map.keys) {
                    if (AspectRatios.ratioCheck(size, rational2, SizeUtil.ratioSet)) {
                        map[rational2]!!.add(size)
                    }
                }
            }
            return map
        }

        /**
         * Wraps the styled attributes in a kind 21 holder for the attribute getters. Android
         * requires the TypedArray to be recycled, so the caller must call `recycleTypedArray` once
         * it has finished reading.
         */
        @JvmStatic
        fun obtainFromAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyle: Int): ConfigHolder8 {
            return ConfigHolder8(context, context.obtainStyledAttributes(set, attrs, defStyle, 0))
        }

        /**
         * Splits off the sizes smaller than `size` in width or height, scanning from the end of
         * the list while they stay smaller. Trace with [4000x3000, 1920x1080, 640x480] and target
         * 1280x720: 640x480 is collected, then 1920x1080 stops the scan. The rest is reversed to
         * [1920x1080, 4000x3000], and with `keep` the list ends as [1920x1080, 4000x3000,
         * 640x480].
         */
        @JvmStatic
        fun moveSmallerSizes(list: MutableList<Size>, size: Size, keep: Boolean) {
            val list2 = ArrayList<Size>()
            var i = list.size - 1
            while (i >= 0 && (list[i].width < size.width || list[i].height < size.height)) {
                // Inserting at index 0 keeps the collected small sizes in their original relative
                // order.
                list2.add(0, list[i])
                i--
            }
            // `removeAll` drops every element equal to a collected one, including equal entries
            // outside the scanned tail.
            list.removeAll(list2)
            // The reversal puts the kept sizes in the opposite order to the input, for instance
            // ascending when the input was largest first as in the trace above.
            Collections.reverse(list)
            if (keep) {
                list.addAll(list2)
            }
        }

        /**
         * Mirror of `moveSmallerSizes`, working from the front while a size is larger than `size`
         * in width or height. Trace with [4000x3000, 1920x1080, 1280x720] and target 1920x1080:
         * 4000x3000 is collected and 1920x1080 stops the scan. With `keep` the result is
         * [1920x1080, 1280x720, 4000x3000]; without it, 4000x3000 is dropped.
         */
        @JvmStatic
        fun moveLargerSizes(list: MutableList<Size>, size: Size, keep: Boolean) {
            val list2 = ArrayList<Size>()
            var i = 0
            while (i < list.size && (list[i].width > size.width || list[i].height > size.height)) {
                // Inserting at 0 reverses the collected prefix, so when several sizes are moved
                // they are appended in reverse of their input order.
                list2.add(0, list[i])
                i++
            }
            list.removeAll(list2)
            if (keep) {
                list.addAll(list2)
            }
        }

        /**
         * Blocks for at most 30 seconds. IOException and RuntimeException causes are rethrown
         * unwrapped, and any other failure cause is wrapped in a new IOException. Interruption and
         * timeout both surface as IOException("SERVICE_NOT_AVAILABLE"), so callers only ever have
         * to handle IOException or a runtime error.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun awaitTaskResult(task: PendingTask): Any? {
            try {
                return TaskAwaiter.await(task, 30L, TimeUnit.SECONDS)
            } catch (e: ExecutionException) {
                val cause = e.cause
                if (cause is IOException) {
                    throw cause
                }
                if (cause is RuntimeException) {
                    throw cause
                }
                throw IOException(e)
            } catch (e: InterruptedException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e)
            } catch (e: TimeoutException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e)
            }
        }

        /**
         * Builds a kind 13 holder and refills its deque from the "topic_operation_queue"
         * preference.
         */
        @JvmStatic
        fun loadTopicQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): ConfigHolder8 {
            val holder = ConfigHolder8(preferences, executor)
            // Clearing and refilling happen under the deque's own monitor, so other code that
            // locks the same deque never sees a half-loaded queue.
            synchronized(holder.instance as ArrayDeque<*>) {
                (holder.instance as ArrayDeque<String>).clear()
                val string = (holder.primary as SharedPreferences).getString("topic_operation_queue", "")
                // Only a stored value containing at least one comma is parsed. For example "a,b,"
                // loads "a" and "b", while a value with no comma leaves the queue empty.
                if (!TextUtils.isEmpty(string) && string!!.contains(",")) {
                    val strArr = string.split(",").toTypedArray()
                    if (strArr.isEmpty()) {
                        Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                    }
                    val length = strArr.size
                    for (i in 0 until length) {
                        // Empty pieces from leading, trailing or doubled commas are skipped.
                        if (!TextUtils.isEmpty(strArr[i])) {
                            (holder.instance as ArrayDeque<String>).add(strArr[i])
                        }
                    }
                }
            }
            return holder
        }
    }

    /**
     * Role selector, set once in a constructor. Only `onFailure` and `onSuccess` read it: 4 takes
     * the capture-callback branch and every other value takes the future-completer branch.
     */
    @JvmField
    val kind: Byte

    /**
     * First role slot; which type it holds depends on the constructor that built the holder.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role slot; for example a TypedArray, a lock, a mutex, the cue time pairs or a CMAC
     * subkey, depending on the constructor.
     */
    @JvmField
    var instance: Any? = null

    /**
     * Third role slot; for example the current job, a TrackOutput, a sorted time array or a lazy
     * initializer, depending on the constructor.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Expects a kind 18 holder: `primary` is the camera info, `instance` the full field-of-view
     * ratio and `tertiary` the LegacySizeSorter. It returns the candidate output sizes for the use
     * case in preference order, or null when the legacy filters remove every size. Without a
     * resolution selector, the legacy path filters by min and max area and orders by target ratio
     * and target size. With one, it orders by ratio group and applies the selector's max size and
     * strategy.
     */
    fun collectSupportedOutputSizes(config: ConfigOptions): ArrayList<Size>? {
        val cameraInfo = primary as CameraInfoSource
        val mutableConfig = config as MutableConfig
        val customSizes = mutableConfig.retrieve(MutableConfig.CUSTOM_ORDERED_RESOLUTIONS, null) as List<Size>?
        val customList: ArrayList<Size>? = if (customSizes != null) ArrayList(customSizes) else null
        // A custom ordered list always wins and is returned as a copy without any filtering or
        // sorting.
        if (customList != null) {
            return customList
        }
        val selector = mutableConfig.retrieve(MutableConfig.RESOLUTION_SELECTOR, null) as ResolutionSelector?
        val sizeByFormat = mutableConfig.retrieve(MutableConfig.SUPPORTED_RESOLUTIONS, null) as List<Pair<Int, Array<Size>>>?
        val inputFormat = config.getInputFormat()
        var sizeArray: Array<Size>? = null
        // The first entry whose format equals the input format supplies the candidates; any later
        // entries for the same format are ignored.
        if (sizeByFormat != null) {
            for (pair in sizeByFormat) {
                if ((pair.first as Int) == inputFormat) {
                    sizeArray = pair.second
                    break
                }
            }
        }
        val supportedSizes: List<Size>? = sizeArray?.asList()
        // With no per-format override, candidates come from the camera for the input format.
        val candidates: List<Size> = supportedSizes ?: cameraInfo.getSupportedResolutions(inputFormat)
        val list2 = ArrayList<Size>(candidates)
        // Every later step assumes this sort order, including `list3[0]` being taken as the
        // largest size.
        Collections.sort(list2, SizeComparator(true))
        if (list2.isEmpty()) {
            DebugLog.logVerbose("SupportedOutputSizesCollector", "The retrieved supported resolutions from camera info internal is empty. Format is $inputFormat.")
        }

        // Legacy path: it uses the sorter built in the constructor and never reads the selector.
        if (selector == null) {
            val sorter = this.tertiary as LegacySizeSorter
            if (list2.isEmpty()) {
                return list2
            }
            val list3 = ArrayList<Size>(list2)
            Collections.sort(list3, SizeComparator(true))
            val arrayList = ArrayList<Size>()
            // The effective max size is the configured max clamped to the largest supported size,
            // or that largest size when no max is set.
            var maxSize = mutableConfig.retrieve(MutableConfig.MAX_RESOLUTION, null) as Size?
            val largest = list3[0]
            if (maxSize != null) {
                if (SizeUtil.ratioArea(largest) < maxSize.height * maxSize.width) {
                    maxSize = largest
                }
            } else {
                maxSize = largest
            }
            var targetSize = sorter.getTargetSize(mutableConfig)
            // The minimum area starts at `SizeUtil.ratioSet`. It drops to `SizeUtil.minSize` when
            // even the max is below that area, or to the target size when the target is smaller,
            // so a small explicit target is not filtered away.
            var minSize = SizeUtil.ratioSet
            val baseArea = SizeUtil.ratioArea(minSize)
            if (SizeUtil.ratioArea(maxSize!!) < baseArea) {
                minSize = SizeUtil.minSize
            } else if (targetSize != null) {
                if (targetSize.height * targetSize.width < baseArea) {
                    minSize = targetSize
                }
            }
            // Keeps each size whose area lies between the min and max areas, inclusive, and skips
            // duplicates while keeping the sort order.
            for (size2 in list3) {
                if (SizeUtil.ratioArea(size2) <= maxSize.height * maxSize.width) {
                    if (size2.height * size2.width >= SizeUtil.ratioArea(minSize) && !arrayList.contains(size2)) {
                        arrayList.add(size2)
                    }
                }
            }

            if (!arrayList.isEmpty()) {
                val constant = MutableConfig.TARGET_ASPECT_RATIO
                val rational: Rational?
                if (mutableConfig.contains(constant)) {
                    rational = getTargetAspectRatio(mutableConfig.get(constant) as Int, sorter.isSensorLandscape)
                } else {
                    val size7 = sorter.getTargetSize(mutableConfig)
                    if (size7 != null) {
                        var match: Rational? = null
                        // A target size picks the first distinct ratio it is close to, or its own
                        // exact ratio if none is close.
                        for (rational3 in filterDistinctRatioSizes(arrayList)) {
                            if (AspectRatios.ratioCheck(size7, rational3, SizeUtil.ratioSet)) {
                                match = rational3
                                break
                            }
                        }
                        rational = match ?: Rational(size7.width, size7.height)
                    } else {
                        rational = null
                    }
                }
                // When no target size is set, the configured default resolution is used for
                // reordering instead.
                if (targetSize == null) {
                    targetSize = mutableConfig.retrieve(MutableConfig.DEFAULT_RESOLUTION, null) as Size?
                }
                val list4 = ArrayList<Size>()
                // With no ratio preference, the sizes keep area order, and sizes smaller than the
                // target are moved behind those at least as large.
                if (rational == null) {
                    list4.addAll(arrayList)
                    if (targetSize != null) {
                        moveSmallerSizes(list4, targetSize, true)
                        // When neither a ratio nor a target size exists, execution instead falls
                        // through to return the filtered list unchanged.
                        return list4
                    }
                } else {
                    // Sizes are grouped by ratio, each group is reordered around the target size,
                    // and the groups are ranked by closeness to the target ratio and the full
                    // field-of-view ratio.
                    val groupedBySize = groupSizesByRatio(arrayList)
                    if (targetSize != null) {
                        for (rational2 in groupedBySize.keys) {
                            moveSmallerSizes(groupedBySize[rational2]!!, targetSize, true)
                        }
                    }
                    val keys = ArrayList<Rational>(groupedBySize.keys)
                    Collections.sort(keys, RatioComparator(rational, sorter.fullFovRatio as Rational?))
                    val iterator = keys.iterator()
                    while (iterator.hasNext()) {
                        // Flattening in ranked group order keeps only the first occurrence of a
                        // size that sits in several groups.
                        for (size2 in groupedBySize[iterator.next()]!!) {
                            if (!list4.contains(size2)) {
                                list4.add(size2)
                            }
                        }
                    }
                }
                return list4
            }
            // Reached only when the min and max filtering left nothing; the logged bounds and the
            // original list help explain why.
            LogConcat.warn(
                "All supported output sizes are filtered out according to current resolution selection settings. \nminSize = ",
                minSize, "\nmaxSize = ", maxSize, "\ninitial size list: ", list3
            )
            return null
        }

        // Selector path: ratio grouping and strategy come from the ResolutionSelector.
        val maxSize = mutableConfig.retrieve(MutableConfig.MAX_RESOLUTION, null) as Size?
        mutableConfig.getTargetRotation(0)
        if (!(config.retrieve(ConfigOptions.USE_CASE_FLAG, false) as Boolean)) {
            config.getInputFormat()
        }
        CameraLog.debug("SupportedOutputSizesCollector", "useCaseConfig = $config, candidateSizes = $list2")

        // `get` here cannot return null, because this branch is reached only when `selector` was
        // non-null.
        val resolutionSelector = mutableConfig.get(MutableConfig.RESOLUTION_SELECTOR) as ResolutionSelector
        val fullFovRatio = this.instance as Rational?
        val ratioStrategy = resolutionSelector.aspectRatioStrategy
        val groupedBySize = groupSizesByRatio(list2)
        // An unknown field-of-view ratio counts as landscape, the same rule the constructor uses
        // for the sorter.
        val landscape = fullFovRatio == null || fullFovRatio.numerator >= fullFovRatio.denominator
        // A wide preference maps to target code 1 and anything else to 0, so the preferred ratio
        // is always one of the four seeded ratios.
        val preferredRatio = getTargetAspectRatio(if (ratioStrategy.preferWide) 1 else 0, landscape)
        val list6 = ArrayList<Rational>(groupedBySize.keys)
        Collections.sort(list6, RatioComparator(preferredRatio, fullFovRatio))

        // The LinkedHashMap keeps the ranked ratio order, which sets the order of the final
        // flattened list.
        val groupedBySize2 = LinkedHashMap<Rational, MutableList<Size>?>()
        for (rational in list6) {
            groupedBySize2[rational] = groupedBySize[rational]
        }

        // Sizes over the max area are removed from each group in place. The lists are shared with
        // `groupedBySize`, so both maps see the filtered contents.
        if (maxSize != null) {
            val maxArea = maxSize.height * maxSize.width
            for (elem in groupedBySize2.keys) {
                val list7 = groupedBySize2[elem]!!
                val arrayList3 = ArrayList<Size>()
                for (item2 in list7) {
                    if (SizeUtil.ratioArea(item2) <= maxArea) {
                        arrayList3.add(item2)
                    }
                }
                list7.clear()
                list7.addAll(arrayList3)
            }
        }

        val strategy = resolutionSelector.resolutionStrategy
        if (strategy != null) {
            for (elem2 in groupedBySize2.keys) {
                val list10 = groupedBySize2[elem2]!!
                if (!list10.isEmpty()) {
                    // The rule comes only from `fallbackFlag`, giving 0 or 1. With 0 a group keeps
                    // just the bound size, or becomes empty when that size is absent; with 1 sizes
                    // smaller than the bound are moved to the end.
                    val rule = if (strategy.fallbackFlag) 1 else 0
                    // HIGHEST_AVAILABLE leaves every group in its area order.
                    if (strategy != ResolutionStrategy.HIGHEST_AVAILABLE) {
                        val boundSize = strategy.boundSize
                        when (rule) {
                            0 -> {
                                val containsElem = list10.contains(boundSize)
                                list10.clear()
                                if (containsElem) {
                                    list10.add(boundSize)
                                }
                            }
                            1 -> moveSmallerSizes(list10, boundSize, true)
                            2 -> moveSmallerSizes(list10, boundSize, false)
                            3 -> moveLargerSizes(list10, boundSize, true)
                            4 -> moveLargerSizes(list10, boundSize, false)
                        }
                    }
                }
            }
        }

        // Flattening keeps the first occurrence of each size, so a size in several groups takes
        // the position of its best-ranked group.
        val arrayList4 = ArrayList<Size>()
        for (sizes in groupedBySize2.values) {
            val iterator2 = sizes!!.iterator()
            while (iterator2.hasNext()) {
                val sizeElem = iterator2.next()
                if (!arrayList4.contains(sizeElem)) {
                    arrayList4.add(sizeElem)
                }
            }
        }
        return arrayList4
    }

    /**
     * Used as the item count by `getLastVisibleIndex`; the provider's result is read as a Number
     * and narrowed to Int.
     */
    fun getIntValue(): Int {
        return ((this.primary as ItemCountProvider).invoke() as Number).toInt()
    }

    /**
     * Kind 25. The check is by reference against the value captured at construction. If the
     * observable still holds that same object, the answer comes from the parent chain, and a root
     * whose value is unchanged gives false. The first holder up the chain whose value has changed
     * gives true.
     */
    fun isAttachedToRoot(): Boolean {
        if ((this.primary as ObservableValue).value === this.tertiary) {
            val parent = this.instance as ConfigHolder8?
            return parent?.isAttachedToRoot() ?: false
        }

        return true
    }

    /**
     * Kind 16. It does not cancel anything: under the mutex it clears the stored job only when
     * that exact job is still current. A job that finishes after being replaced therefore cannot
     * clear its successor.
     */
    suspend fun lockAndCancelJob(job: Job) {
        val mutex = this.instance as Mutex
        mutex.lock(null)
        try {
            if (job === this.tertiary) {
                this.tertiary = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Kind 15. It stores the latest layout state per activity, and the WeakHashMap does not keep
     * activities alive.
     */
    fun updateWindowMetrics(activity: Activity, state: WindowLayoutState) {
        val states = this.tertiary as WeakHashMap<Activity, WindowLayoutState>
        val lock = this.instance as ReentrantLock
        lock.lock()
        try {
            // An equal state is dropped before any callback runs, so repeated identical reports
            // cause no dispatch.
            if (state == states[activity]) {
                return
            }
            states[activity] = state
        } finally {
            lock.unlock()
        }

        // Dispatch happens after the lock is released. Only callbacks registered for this activity
        // are notified, each on its own executor.
        val iterator = ((this.primary as WindowBackend).extension as CallbackRegistry).callbacks.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as CallbackEntry
            if (entry.activity == activity) {
                entry.lastState = state
                entry.executor.execute(DispatchRunnable(entry, state, 24.toByte()))
            }
        }
    }

    /**
     * Kind 22: `instance` is the app handle. It sends a body-less POST that applies `operation` to
     * `topic` for this installation, authenticated by the API key and installation token headers.
     * It returns normally only on a 2xx status; other outcomes are thrown or passed to
     * `IoErrors.raise`.
     */
    @Throws(IOException::class)
    fun subscribeToTopic(topic: String?, authToken: String?, installationId: String?, operation: String?) {
        val app = this.instance as AppHandle
        if (authToken != null && installationId != null) {
            // The deleted-app check runs before each read of the app's options.
            app.checkNotDeleted()
            val options = app.options
            val projectId = options.projectId
            app.checkNotDeleted()
            val apiKey = options.apiKey
            if (projectId == null) {
                IoErrors.raise("Project ID or API Key is missing")
                return
            }

            val sb = StringBuilder()
            sb.append("https://fcmregistrations.googleapis.com/v1/projects/")
            sb.append(projectId)
            sb.append("/registrations/")
            sb.append(installationId)
            sb.append("/topicSubscriptions/")
            sb.append(topic)
            sb.append(":")
            sb.append(operation)
            val url = URL(sb.toString())
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                val sb2 = StringBuilder()
                sb2.append("Topic ")
                sb2.append(operation)
                sb2.append(" for: ")
                sb2.append(topic)
                sb2.append(" with url: ")
                sb2.append(url)
                Log.d("FirebaseMessaging", sb2.toString())
            }

            val openConnection = url.openConnection() as HttpURLConnection
            openConnection.requestMethod = "POST"
            openConnection.setRequestProperty("x-goog-api-key", apiKey)
            openConnection.setRequestProperty("x-goog-firebase-installations-auth", authToken)
            openConnection.doOutput = false

            var responseCode = 0
            var responseMessage: String? = null
            // Any I/O failure while reading the status is rethrown as SERVICE_NOT_AVAILABLE, the
            // same message `awaitTaskResult` uses for timeouts.
            try {
                responseCode = openConnection.responseCode
                responseMessage = openConnection.responseMessage
            } catch (e: IOException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e)
            } finally {
                // Both streams are closed and the connection is dropped whether or not reading the
                // status succeeded; close errors are ignored so they cannot hide the main outcome.
                try {
                    val inputStream = openConnection.inputStream
                    inputStream?.close()
                } catch (e: IOException) {
                }

                try {
                    val errorStream = openConnection.errorStream
                    errorStream?.close()
                } catch (e: IOException) {
                }

                openConnection.disconnect()
            }

            if (responseCode in 200..299) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Topic $operation for: $topic succeeded.")
                }
                return
            }
            // 403 and 404 report the server's message. Other statuses below 500 throw with the
            // numeric status, and 500 and above report INTERNAL_SERVER_ERROR.
            if (responseCode != 404 && responseCode != 403) {
                if (responseCode < 500) {
                    throw IOException("Topic $operation failed with status: $responseCode")
                }
                IoErrors.raise("INTERNAL_SERVER_ERROR")
                return
            }
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Topic $operation failed: $responseMessage")
            }
            IoErrors.raise("Topic $operation failed: $responseMessage")
        } else {
            IoErrors.raise("FIS auth token or FIS ID is empty")
        }
    }

    /**
     * After this call the kind 21 attribute getters must not be used on this holder.
     */
    fun recycleTypedArray() {
        (this.instance as TypedArray).recycle()
    }

    /**
     * Kind 17. The main thread's value lives directly in `tertiary`. Other threads' values live in
     * a map behind the AtomicReference, changed only while holding the `instance` monitor.
     */
    fun setScopedValue(value: Any?) {
        val threadId = ThreadIds.currentId()
        if (threadId == MainThread.ID) {
            this.tertiary = value
            return
        }
        synchronized(this.instance!!) {
            val map = (this.primary as AtomicReference<ThreadValueMap>).get()
            val index = map.indexOf(threadId)
            // A new thread id publishes a new map via `plus`, while an existing id overwrites its
            // slot in the current map.
            if (index < 0) {
                (this.primary as AtomicReference<ThreadValueMap>).set(map.plus(threadId, value))
            } else {
                map.values[index] = value
            }
        }
    }

    /**
     * Kind 16. Under the mutex, the previous job is cancelled with an OwnerCancellation that
     * carries the owner, and it is joined before the new job is stored. Two concurrent
     * replacements therefore never both see the old job, and the old one has fully stopped before
     * its successor becomes current. It always returns true.
     */
    suspend fun cancelAndReplaceJob(job: Job): Boolean {
        val mutex = this.instance as Mutex
        mutex.lock(null)
        try {
            val current = this.tertiary as Job?
            current?.isActive
            if (current != null) {
                current.cancel(OwnerCancellation(this.primary as MutexOwner))
                current.join()
            }
            this.tertiary = job
            return true
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Uses `primary` as the registry, `instance` as the key and `tertiary` as the callback. The
     * callback is removed from the stored list, and the list is written back only if entries
     * remain.
     */
    fun removeCallbackListener() {
        val registry = this.primary as ListRegistry
        val key = this.instance as String
        val list = registry.lookup(key) as MutableList<Any?>?
        if (list != null) {
            list.remove(this.tertiary as Function0<*>)
            if (!list.isEmpty()) {
                registry.store(key, list)
            }
        }
    }

    /**
     * Kind 23 style. It walks span nodes depth first: text nodes are appended to the builder in
     * `tertiary`, and a group's style covers exactly the text its children appended. For example,
     * a group containing "hi" appended when the builder holds 5 characters is styled over 5 to 7.
     * Nested groups are styled before their enclosing group.
     */
    fun appendSpannedContent(list: List<*>) {
        val builder = this.tertiary as SpannableStringBuilder
        for (node in list as List<SpanNode>) {
            if (node.isGroup()) {
                val group = node as SpanGroup
                val length = builder.length
                appendSpannedContent(group.children)
                val length2 = builder.length
                // A group whose children appended nothing gets no span.
                if (length2 != length) {
                    val resolver = this.instance as SpanResolver
                    val key = this.primary as String
                    val name = group.name
                    val fallbackName = group.fallbackName

                    val styles = resolver.styles as StyleMap
                    // The style is looked up by name first and then by the fallback name; a style
                    // value of 0 means "none" and no span is applied.
                    var entry = styles[name] as StyleEntry?
                    if (entry == null && fallbackName != null) {
                        entry = styles[fallbackName] as StyleEntry?
                    }
                    val style = if (entry != null) entry.style else 0
                    if (style != 0) {
                        resolver.applyStyle(key, name, fallbackName, style, builder, length, length2)
                    }
                }
            } else {
                builder.append((node as TextNode).text)
            }
        }
    }

    /**
     * Kind 1. It writes all remaining bytes of `data` as one sample stamped with the tracker's
     * time. `onEvent` must run first so that `instance` holds the tracker and `tertiary` the track
     * output.
     */
    override fun onSessionUpdate(data: ParsableData) {
        val tracker = this.instance as TimestampTracker
        val timestampUs = synchronized(tracker) {
            val last = tracker.lastTimestampUs
            // The sentinel marks "no last timestamp"; in that case the tracker's current timestamp
            // is used instead of last plus offset.
            if (last != -9223372036854775807L) {
                last + tracker.offsetUs
            } else {
                tracker.currentTimestampUs()
            }
        }

        val tracker2 = this.instance as TimestampTracker
        val offsetUs = synchronized(tracker2) {
            tracker2.offsetUs
        }

        // If either value is still the sentinel, the data is not written and no sample is
        // produced.
        if (timestampUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = this.primary as TrackFormat
            // A changed subsample offset yields a rebuilt format. It is stored and sent to the
            // output before the sample, so the sample is written under the new offset.
            if (offsetUs != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.subsampleOffsetUs = offsetUs
                val updated = TrackFormat(builder)
                this.primary = updated
                (this.tertiary as TrackOutput).format(updated)
            }
            val size = data.bytesLeft()
            (this.tertiary as TrackOutput).sampleData(size, data)
            (this.tertiary as TrackOutput).sampleMetadata(timestampUs, 1, size, 0, null)
        }
    }

    /**
     * Binds the tracker and creates this track's output, then sends the initial format built by
     * the string constructor; it must precede any `onSessionUpdate`.
     */
    override fun onEvent(tracker: TimestampTracker, output: ExtractorOutputSink, idGenerator: TrackIdGenerator) {
        this.instance = tracker
        idGenerator.generateNewId()
        idGenerator.getFormatId()
        val trackOutput = output.track(idGenerator.trackId, 5)
        this.tertiary = trackOutput
        trackOutput.format(this.primary as TrackFormat)
    }

    /**
     * Kind 28: `tertiary` holds all start and end times sorted. The index from `binarySearchCeil`
     * is returned when it lies inside the array; -1 means no event time remains.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = this.tertiary as LongArray
        val index = ArrayUtil.binarySearchCeil(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * Kind 5 AES-CMAC. `primary` is the key, `instance` the subkey for data made of whole 16-byte
     * blocks, and `tertiary` the subkey for padded data. The data is CBC-chained from a zero
     * block, and the final cipher block is truncated to `outputLength` bytes.
     */
    override fun computeMac(outputLength: Int, data: ByteArray): ByteArray? {
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        if (FipsUtil.isCompatible(1)) {
            val cipher = EngineFactory.CIPHER.policy.getInstance("AES/ECB/NoPadding") as Cipher
            // Mode 1 is Cipher.ENCRYPT_MODE; CMAC only ever encrypts.
            cipher.init(1, this.primary as SecretKeySpec)
            // The block count is at least 1, so empty input still yields one block. For example,
            // 20 bytes give 2 blocks and 32 bytes give 2.
            val blocks = Math.max(1, Math.ceil(data.size / 16.0).toInt())
            val lastBlock: ByteArray
            // Only input whose length is a non-zero multiple of 16 takes this branch. Empty input
            // has 1 block against length 0, so it is padded instead.
            if (blocks shl 4 == data.size) {
                lastBlock = ByteOps.xorAt((blocks - 1) shl 4, 0, 16, data, this.instance as ByteArray)
            } else {
                // The tail is the bytes after the last full block; for 20 bytes that is bytes 16
                // to 19.
                val tail = Arrays.copyOfRange(data, (blocks - 1) shl 4, data.size)
                if (tail.size >= 16) {
                    Failures.illegalArgument("x must be smaller than a block.")
                    return null
                }
                val padded = Arrays.copyOf(tail, 16)
                // Padding is a single 0x80 byte after the tail, then zeros up to 16 bytes. Empty
                // input becomes 0x80 followed by 15 zeros.
                padded[tail.size] = (-128).toByte()
                lastBlock = ByteOps.xor(padded, this.tertiary as ByteArray)
            }
            var state = ByteArray(16)
            // Every block except the last is chained here; the last was already combined with its
            // subkey above.
            for (block in 0 until blocks - 1) {
                state = cipher.doFinal(ByteOps.xorAt(0, block shl 4, 16, state, data))
            }
            return Arrays.copyOf(cipher.doFinal(ByteOps.xor(lastBlock, state)), outputLength)
        }
        SecurityErrors.raise("Can not use AES-CMAC in FIPS-mode.")
        return null
    }

    /**
     * Kind 28. `instance` holds start and end times in pairs per cue, so cue i occupies indices 2i
     * and 2i+1. A cue is active when its start is at or before `timeUs` and `timeUs` is before its
     * end. Positioned active cues keep their list order; unpositioned ones are appended after
     * them.
     */
    override fun getCues(timeUs: Long): List<CueData> {
        val cues = this.primary as List<TimedCue>
        val result = ArrayList<CueData>()
        val unpositioned = ArrayList<TimedCue>()
        for (cueIndex in 0 until cues.size) {
            val times = this.instance as LongArray
            var timeIndex = cueIndex shl 1
            if (times[timeIndex] <= timeUs) {
                timeIndex++
                if (timeUs < times[timeIndex]) {
                    val timedCue = cues[cueIndex]
                    val cue = timedCue.cue
                    // Unset line position: these get stacked from the bottom below.
                    if (cue.line == -3.4028235E38f) {
                        unpositioned.add(timedCue)
                    } else {
                        result.add(cue)
                    }
                }
            }
        }
        // The unpositioned cues are ordered by the comparator and then given line -1, -2 and so on
        // with line type 1. For example, two such cues get lines -1 and -2.
        Collections.sort(unpositioned, ItemComparator(8.toByte()))
        for (i in 0 until unpositioned.size) {
            val cue = unpositioned[i].cue
            result.add(
                CueData(
                    cue.text, cue.textAlignment, cue.multiRowAlignment, cue.bitmap, (-1 - i).toFloat(), 1,
                    cue.lineAnchor, cue.position, cue.positionAnchor, cue.textSizeType, cue.textSize, cue.size,
                    cue.bitmapHeight, cue.windowColorSet, cue.windowColor, cue.verticalType, cue.shearDegrees, cue.zIndex
                )
            )
        }
        return result
    }

    /**
     * Kind 28; `index` must be from 0 to `getEventTimeCount() - 1`, otherwise the argument check
     * fails.
     */
    override fun getEventTime(index: Int): Long {
        val times = this.tertiary as LongArray
        ArgChecks.checkArgument(index >= 0)
        ArgChecks.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Uses `instance` for the normalizer, `tertiary` for the Mode and `primary` for the highlight
     * style. Both strings are normalized, the first match of the query in the text is found, and
     * that range of the original string gets the style. A null text or query sets the text
     * unchanged.
     */
    fun setHighlightedText(textView: TextView, str: String?, textSeq: CharSequence?) {
        var spannable: CharSequence? = str
        val normalize = (this.instance as QueryNormalizer).transform as (CharSequence?) -> CharSequence?
        if (str != null && textSeq != null) {
            val textNormalized = normalize.invoke(str)
            val queryNormalized = normalize.invoke(textSeq)
            var index = -1
            if (queryNormalized != null && textNormalized != null) {
                val length = textNormalized.length
                val queryLength = queryNormalized.length
                // An empty query, or one longer than the text, skips the search, so nothing is
                // highlighted.
                if (queryLength != 0 && length >= queryLength) {
                    val lastStart = length - queryLength
                    if (lastStart >= 0) {
                        // Candidate starts run from 0 to `lastStart` inclusive, comparing one
                        // character at a time. For "hello world" and "wor" in word mode, start 6
                        // follows a space and matches, so the span covers 6 to 9.
                        var start = 0
                        while (true) {
                            // In word mode a match must begin the text or follow a space.
                            if (this.tertiary as Mode != Mode.WORDS || start <= 0 || textNormalized[start - 1] == ' ') {
                                var matched = 0
                                while (matched < queryLength && textNormalized[start + matched] == queryNormalized[matched]) {
                                    matched++
                                }
                                if (matched == queryLength) {
                                    index = start
                                    break
                                }
                            }
                            if (start == lastStart) {
                                break
                            }
                            start++
                        }
                    }
                }
            }

            if (index != -1 && queryNormalized!!.length > 0) {
                val spannable3 = SpannableString(str)
                // Offsets found in the normalized text are applied to the original string. The
                // span is set only if it fits inside the original, which matters when
                // normalization changed the length.
                if (index < str.length && queryNormalized.length + index <= str.length) {
                    spannable3.setSpan(this.primary as CharacterStyle, index, queryNormalized.length + index, 0)
                }
                spannable = spannable3
            }
        }
        textView.text = spannable
    }

    /**
     * Completes the encoding future successfully with a null value.
     */
    override fun onEncodeStop() {
        (this.primary as FutureCompleter).set(null)
    }

    /**
     * Counts every start and end time, so n cues give 2n event times.
     */
    override fun getEventTimeCount(): Int {
        return (this.tertiary as LongArray).size
    }

    /**
     * Reads without the lock; this is safe only because `setScopedValue` replaces the map rather
     * than resizing it, and a thread only ever sees its own slot.
     */
    fun getScopedValue(): Any? {
        val threadId = ThreadIds.currentId()
        if (threadId == MainThread.ID) {
            return this.tertiary
        }
        val map = (this.primary as AtomicReference<ThreadValueMap>).get()
        val index = map.indexOf(threadId)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    /**
     * Uses `tertiary` for the recorder state and `instance` for the output target. Until the muxer
     * exists, video is held or dropped so that recording starts on a keyframe. After that every
     * buffer is written and then closed.
     */
    override fun onEncodedData(data: EncodedData) {
        val target = this.instance as OutputTarget
        val recorder = this.tertiary as RecorderState
        if (recorder.muxer == null) {
            // While stopping, each incoming buffer is closed and dropped without writing.
            if (!recorder.stopping) {
                val cached = recorder.pendingKeyframe
                val replacedCached: Boolean
                // At most one keyframe is cached; a newer buffer always frees the older cached one
                // first.
                if (cached != null) {
                    cached.close()
                    recorder.pendingKeyframe = null
                    replacedCached = true
                } else {
                    replacedCached = false
                }
                if (data.isKeyFrame()) {
                    recorder.pendingKeyframe = data
                    // When audio is enabled and its first sample has not arrived yet, the keyframe
                    // is kept and the muxer start is deferred.
                    if (recorder.isAudioEnabled() && recorder.audioState.isPending()) {
                        if (replacedCached) {
                            CameraLog.debug("Recorder", "Replaced cached video keyframe with newer keyframe.")
                            return
                        }
                        CameraLog.debug("Recorder", "Cached video keyframe while we wait for first audio sample before starting muxer.")
                        return
                    }
                    CameraLog.debug("Recorder", "Received video keyframe. Starting muxer...")
                    recorder.startMuxer(target)
                    return
                }
                if (replacedCached) {
                    CameraLog.debug("Recorder", "Dropped cached keyframe since we have new video data and have not yet received audio data.")
                }
                // A non-keyframe before the muxer starts is dropped, and the encoder is sent a
                // request on its own executor.
                CameraLog.debug("Recorder", "Dropped video data since muxer has not yet started and data is not a keyframe.")
                val encoder = recorder.videoEncoder
                encoder.executor.execute(EncoderTask(encoder, 3.toByte()))
                data.close()
                return
            }
            CameraLog.debug("Recorder", "Drop video data since recording is stopping.")
            data.close()
            return
        }
        try {
            recorder.writeVideoData(data, target)
        } catch (e: Throwable) {
            try {
                data.close()
            } catch (e1: Throwable) {
                e.addSuppressed(e1)
            }
            throw e
        }
        data.close()
    }

    /**
     * Stores the config on the recorder state in `tertiary`.
     */
    override fun onOutputConfigUpdate(config: OutputConfig) {
        (this.tertiary as RecorderState).videoOutputConfig = config
    }

    /**
     * Kind 21. A resource id is resolved through `ColorResources` with the holder's context. If
     * there is no id or that lookup returns null, the TypedArray's own color list is used.
     */
    fun getColorStateListAttr(index: Int): ColorStateList? {
        val typedArray = this.instance as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = ColorResources.getColorStateList(this.primary as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }

        return typedArray.getColorStateList(index)
    }

    /**
     * Kind 4 drops the pending future and unregisters and clears every stored capture callback.
     * Every other kind fails the completer with SurfaceRequestException when the error is a
     * cancellation, and completes it with null for any other error.
     */
    override fun onFailure(error: Throwable) {
        when (this.kind.toInt()) {
            4 -> {
                (this.tertiary as PendingFutureHolder).future = null
                val callbacks = this.primary as ArrayList<CaptureCallback>
                if (!callbacks.isEmpty()) {
                    for (callback in callbacks) {
                        ((this.instance as CameraInfoHandle) as CameraInfoSource).removeCaptureCallback(callback)
                    }
                    callbacks.clear()
                }
            }
            else -> {
                val cancelled = error is CancellationException
                val completer = this.instance as FutureCompleter
                if (cancelled) {
                    Checks.checkState(null, completer.setException(SurfaceRequestException((this.tertiary as String) + " cancelled.", error)))
                } else {
                    completer.set(null)
                }
            }
        }
    }

    /**
     * Kind 4 only drops the pending future. Every other kind forwards the result of the future in
     * `primary` into the completer in `instance` on a direct executor.
     */
    override fun onSuccess(result: Any?) {
        when (this.kind.toInt()) {
            4 -> (this.tertiary as PendingFutureHolder).future = null
            else -> {
                FutureChains.propagate(true, this.primary as PendingFuture, this.instance as FutureCompleter, DirectExecutors.get())
            }
        }
    }

    /**
     * A resource id is loaded through `DrawableLoader`; otherwise the TypedArray's own drawable is
     * returned.
     */
    fun getDrawableAttr(index: Int): Drawable? {
        val typedArray = this.instance as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                return DrawableLoader.load(this.primary as Context, resourceId)
            }
        }

        return typedArray.getDrawable(index)
    }

    /**
     * Unlike `getDrawableAttr`, this returns null when there is no resource id. The shared manager
     * is locked for the load.
     */
    fun getThemedDrawableAttr(index: Int): Drawable? {
        if ((this.instance as TypedArray).hasValue(index)) {
            val resourceId = (this.instance as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.getInstance()
                val context = this.primary as Context
                return synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resourceId, true)
                }
            }
        }
        return null
    }

    override fun onEncodeError(error: EncodeError) {
        (this.primary as FutureCompleter).setException(error)
    }

    /**
     * The first visible index minus the prefetch count, never below 0 and computed in Long. For
     * example, index 3 with a prefetch of 5 gives 0. An empty viewport gives -1.
     */
    fun getFirstVisibleIndex(): Int {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return -1
        }
        val index = (getLayoutInfo().visibleItems.first() as VisibleItem).index.toLong() - getLayoutInfo().prefetchCount
        return (if (index < 0L) 0L else index).toInt()
    }

    /**
     * A TypedValue is created on first use, kept in `tertiary` and reused by later calls. A
     * missing resource id or a restricted context yields null.
     */
    fun loadTypefaceResource(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = (this.instance as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            var tertiaryTypedValue = this.tertiary as TypedValue?
            if (tertiaryTypedValue == null) {
                tertiaryTypedValue = TypedValue()
                this.tertiary = tertiaryTypedValue
            }
            val context = this.primary as Context
            if (!context.isRestricted) {
                return FontLoader.loadFont(context, resourceId, tertiaryTypedValue, style, callback, true, false)
            }
        }
        return null
    }

    /**
     * Fails like the other layout getters when the layout info is unset.
     */
    fun hasVisibleItems(): Boolean {
        return !getLayoutInfo().visibleItems.isEmpty()
    }

    /**
     * The last visible index plus the prefetch count, capped at count minus 1. For example, 97
     * plus 5 with 100 items gives 99. With 0 items the cap makes the result -1.
     */
    fun getLastVisibleIndex(): Int {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return -1
        }
        val index = (getLayoutInfo().visibleItems.last() as VisibleItem).index.toLong() + getLayoutInfo().prefetchCount
        val maxIndex = getIntValue() - 1L
        return (if (index > maxIndex) maxIndex else index).toInt()
    }

    /**
     * Every layout getter goes through this method, so each one throws until `instance` holds a
     * LayoutInfo.
     */
    fun getLayoutInfo(): LayoutInfo {
        val layoutInfo = this.instance as LayoutInfo?
        if (layoutInfo == null) {
            throw UninitializedPropertyAccessException("lateinit property layoutInfo has not been initialized")
        }
        return layoutInfo
    }

    /**
     * The distance between the end of the last item, including spacing, and the viewport end. For
     * example, offset 900, spacing 8, line size 100 and end 1000 give 8.
     */
    fun getScrollOffsetRange(): Int {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return 0
        }
        val item = getLayoutInfo().visibleItems.last() as VisibleItem
        return Math.abs(item.offset + getLayoutInfo().spacing + getLayoutInfo().lineSize - getLayoutInfo().viewportEndOffset)
    }

    /**
     * How far the first item starts before the viewport start. For example, offset -30 with start
     * 0 gives 30, while an item that starts after the viewport start gives 0.
     */
    fun getLeadingOffset(): Int {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return 0
        }
        val offset = (getLayoutInfo().visibleItems.first() as VisibleItem).offset + -getLayoutInfo().viewportStartOffset
        return Math.abs(if (offset <= 0) offset else 0)
    }

    /**
     * Looks the bytes up wrapped in a ByteKey; a miss returns the shared empty list rather than
     * null.
     */
    fun getListForKey(bytes: ByteArray): List<*> {
        val list = (this.primary as ConcurrentHashMap<Any, Any>).get(ByteKey(bytes)) as List<*>?
        if (list != null) {
            return list
        }
        return Collections.EMPTY_LIST
    }

    /**
     * Slots are filled in parameter order: first, second, third into `primary`, `instance`,
     * `tertiary`.
     */
    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, kind: Byte) {
        this.kind = kind
        this.primary = first
        this.instance = second
        this.tertiary = third
    }

    /**
     * Kind 23, the state used by `appendSpannedContent`. `tertiary` starts as a new empty list.
     */
    constructor(name: String, children: List<*>, factory: ChildFactory) {
        this.kind = 23
        this.primary = name
        this.instance = factory
        this.tertiary = ArrayList<Any?>()
    }

    /**
     * The slot order differs from the five-argument constructor: first goes to `tertiary`, second
     * to `primary` and third to `instance`.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) {
        this.kind = kind
        this.tertiary = first
        this.primary = second
        this.instance = third
    }

    /**
     * Kind 11. It inflates a message item view and sets it up as an icon-and-message row, with the
     * name and progress views hidden. The lazy value in `tertiary` refers back to this holder.
     */
    constructor(context: Context) {
        this.kind = 11
        this.primary = context
        val binding = ViewHelpers3.inflate(LayoutInflater.from(context), null)
        this.instance = binding
        this.tertiary = lazy(ViewInitializer(23.toByte(), this))
        (binding.nameView as NameTextView).visibility = View.GONE
        (binding.progressLayout as LinearLayout).visibility = View.GONE
        val progressText: View = binding.progressText as ProgressTextView
        progressText.visibility = View.GONE
        (binding.circleProgress as CircleProgress).visibility = View.GONE
        (binding.iconView as ImageView).visibility = View.VISIBLE
        val messageView: View = binding.messageView as TextView
        messageView.visibility = View.VISIBLE

        // The message view gets a 10 dp start margin, and the content layout is centered
        // horizontally with a bias of 0.5.
        val p = messageView.layoutParams as ViewGroup.MarginLayoutParams
        p.marginStart = DimenUtils.dp(10)

        val p2 = (binding.contentLayout as ConstraintLayout).layoutParams as ConstraintParams
        p2.horizontalBias = 0.5f

        val p3 = progressText.layoutParams as ViewGroup.MarginLayoutParams
        p3.marginStart = 0

        val timeBubble: View = binding.timeBubble as TimeBubble
        val p4 = timeBubble.layoutParams as ViewGroup.MarginLayoutParams
        p4.marginEnd = 0

        (binding.shapeImageView as PorterShapeImageView).setShape(2131231198)

        // The time bubble's end margin is first cleared, then set to 10 dp, so the 10 dp value is
        // what takes effect.
        val p5 = timeBubble.layoutParams as ViewGroup.MarginLayoutParams
        p5.marginEnd = DimenUtils.dp(10)
    }

    /**
     * Kind 12. It inflates a text item sized from the screen width. For a width of 1080 the
     * content is 720 wide, with a max height of 1080 / 2 * 10 / 16 = 337 in integer math.
     */
    constructor(activity: FragmentActivity) {
        this.kind = 12
        this.primary = activity
        val binding = TextItemBinding.inflate(LayoutInflater.from(activity), null)
        this.instance = binding
        val contentText = binding.contentText as NonScrollingTextView
        contentText.layoutParams.width = (DisplayUtils.screenWidth(activity) shl 1) / 3
        contentText.setMaxHeight(DisplayUtils.screenWidth(activity) / 2 * 10 / 16)
        ViewStyles.applyRadius(contentText, DimenUtils.dp(3))
        (binding.nameView as NameTextView).visibility = View.GONE
        val p = (binding.shadowLayout as ShadowLayout).layoutParams as ConstraintParams
        p.horizontalBias = 0.5f
        val p2 = (binding.timeBubble as TimeBubble).layoutParams as ViewGroup.MarginLayoutParams
        p2.marginEnd = DimenUtils.dp(12)
        val p3 = (binding.statusIcon as ImageView).layoutParams as ViewGroup.MarginLayoutParams
        p3.marginEnd = DimenUtils.dp(12)
        val params = contentText.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = DimenUtils.dp(8)
        params.marginEnd = DimenUtils.dp(14)
        this.tertiary = lazy(ViewInitializer(24.toByte(), this))
    }

    /**
     * Kind 14; `instance` starts as a one-slot set and `tertiary` as a snapshot of the empty
     * state.
     */
    constructor(owner: StateOwner) {
        this.kind = 14
        this.primary = owner
        this.instance = CompactSet(1)
        this.tertiary = SnapshotHolder(EmptyState.INSTANCE)
    }

    /**
     * Kind 28. For cues [0, 2000] and [1000, 3000], `instance` becomes [0, 2000, 1000, 3000] for
     * the per-cue checks in `getCues`, and `tertiary` becomes the sorted copy [0, 1000, 2000,
     * 3000] used for event lookup.
     */
    constructor(cues: ArrayList<TimedCue>) {
        this.kind = 28
        this.primary = Collections.unmodifiableList(ArrayList(cues))
        this.instance = LongArray(cues.size shl 1)
        for (i in 0 until cues.size) {
            val timedCue = cues[i]
            val offset = i shl 1
            val times = this.instance as LongArray
            times[offset] = timedCue.startTime
            times[offset + 1] = timedCue.endTime
        }
        val times = this.instance as LongArray
        val sortedTimes = Arrays.copyOf(times, times.size)
        this.tertiary = sortedTimes
        Arrays.sort(sortedTimes)
    }

    /**
     * Kind 27; `instance` holds the class name string and `tertiary` a lazy value whose
     * initializer refers back to this holder.
     */
    constructor(owner: StoreOwner) {
        this.kind = 27
        Bundles.of()
        this.primary = owner
        this.instance = "androidx.navigation.NavControllerViewModel"
        this.tertiary = lazy(ViewModelInitializer(10.toByte(), this))
    }

    /**
     * Kind 1. It builds a track format with an MPEG-TS container and the given sample type;
     * `instance` and `tertiary` stay null until `onEvent`.
     */
    constructor(str: String) {
        this.kind = 1
        val builder = FormatBuilder()
        builder.containerMimeType = MimeTypes.normalize("video/mp2t")
        builder.sampleMimeType = MimeTypes.normalize(str)
        this.primary = TrackFormat(builder)
    }

    /**
     * Kind 5. After the key size check, the first subkey comes from encrypting a zero block and
     * doubling the result, and the second from doubling the first. They are stored in `instance`
     * and `tertiary` for `computeMac`.
     */
    constructor(bArr: ByteArray) {
        this.kind = 5
        KeyValidation.validateAesKeySize(bArr.size)
        val secretKeySpec = SecretKeySpec(bArr, "AES")
        this.primary = secretKeySpec
        // When the compatibility check fails, construction always ends with an exception, so no
        // holder is created without subkeys.
        if (!FipsUtil.isCompatible(1)) {
            SecurityErrors.raise("Can not use AES-CMAC in FIPS-mode.")
            throw NullPointerException()
        }
        val cipher = EngineFactory.CIPHER.policy.getInstance("AES/ECB/NoPadding") as Cipher
        cipher.init(1, secretKeySpec)
        val subKey = CmacUtil.doubleBlock(cipher.doFinal(ByteArray(16)))
        this.instance = subKey
        this.tertiary = CmacUtil.doubleBlock(subKey)
    }

    /**
     * Kind 0; only `getIntValue` and the layout helpers use this role.
     */
    constructor(countProvider: ItemCountProvider) {
        this.kind = 0
        this.primary = countProvider
    }

    /**
     * Kind 13, built by `loadTopicQueue`, which then fills the empty deque.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        this.kind = 13
        this.instance = ArrayDeque<String>()
        this.primary = preferences
        this.tertiary = executor
    }

    /**
     * Kind 2; `tertiary` links to the next holder in the chain, or null at the end.
     */
    constructor(node: ChainNode, items: List<*>, next: ConfigHolder8?) {
        this.kind = 2
        this.primary = node
        this.instance = items
        this.tertiary = next
    }

    /**
     * Kind 21, read by the attribute getters until `recycleTypedArray` is called.
     */
    constructor(context: Context, attribSet: TypedArray) {
        this.kind = 21
        this.primary = context
        this.instance = attribSet
    }

    /**
     * Kind 24; `tertiary` starts with a new LocationState.
     */
    constructor(context: Context, locationManager: LocationManager) {
        this.kind = 24
        this.tertiary = LocationState()
        this.primary = context
        this.instance = locationManager
    }

    /**
     * Kind 22; `subscribeToTopic` reads the app handle from `instance`.
     */
    constructor(app: AppHandle, messaging: FirebaseMessaging, installations: InstallationsClient) {
        this.kind = 22
        this.primary = installations
        this.instance = app
        this.tertiary = messaging
    }

    /**
     * Kind 16; `tertiary` starts null, meaning no current job.
     */
    constructor(owner: MutexOwner) {
        this.kind = 16
        this.primary = owner
        this.instance = Mutex()
    }

    /**
     * Kind 18 for `collectSupportedOutputSizes`. The full field-of-view ratio comes from the given
     * size, or from the largest size the camera reports for format 256, and is null when that list
     * is empty. The sorter gets the same ratio and counts a null ratio as landscape.
     */
    constructor(cameraInfo: CameraInfoSource, size: Size?) {
        this.kind = 18
        this.primary = cameraInfo
        cameraInfo.getSensorRotationDegrees()
        cameraInfo.getLensFacing()
        val rational: Rational?
        if (size != null) {
            rational = Rational(size.width, size.height)
        } else {
            val sizes = cameraInfo.getSupportedResolutions(256)
            if (sizes.isEmpty()) {
                rational = null
            } else {
                val largest = Collections.max(sizes, SizeComparator(false)) as Size
                rational = Rational(largest.width, largest.height)
            }
        }
        this.instance = rational
        val sorter = LegacySizeSorter()
        sorter.sensorOrientation = cameraInfo.getSensorRotationDegrees()
        sorter.lensFacing = cameraInfo.getLensFacing()
        sorter.fullFovRatio = rational
        sorter.isSensorLandscape = rational == null || rational.numerator >= rational.denominator
        this.tertiary = sorter
    }

    /**
     * Kind 6; the primitive class argument is not stored.
     */
    constructor(primitives: ConcurrentHashMap<*, *>, primaryEntry: PrimitiveEntry, annotations: MonitoringAnnotations, primitiveClass: Class<*>) {
        this.kind = 6
        this.primary = primitives
        this.instance = primaryEntry
        this.tertiary = annotations
    }

    /**
     * Kind 25; the observable's current value is captured so `isAttachedToRoot` can detect a later
     * change by reference.
     */
    constructor(value: ObservableValue, parent: ConfigHolder8?) {
        this.kind = 25
        this.primary = value
        this.instance = parent
        this.tertiary = value.value
    }

    /**
     * Byte-only constructor. Kind 8 leaves every slot null, 17 sets up the per-thread value store,
     * 20 a buffer of 8, 26 three weak maps and 29 three int arrays of 10. Any other kind gets just
     * a ListRegistry in `primary`.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            8 -> {
            }
            17 -> {
                this.primary = AtomicReference(ThreadMaps.EMPTY)
                this.instance = Any()
            }
            20 -> {
                this.primary = ItemBuffer(8)
            }
            26 -> {
                this.primary = WeakHashMap<Any?, Any?>()
                this.instance = WeakHashMap<Any?, Any?>()
                this.tertiary = WeakHashMap<Any?, Any?>()
            }
            29 -> {
                this.primary = IntArray(10)
                this.instance = IntArray(10)
                this.tertiary = IntArray(10)
            }
            else -> {
                this.primary = ListRegistry()
            }
        }
    }

    /**
     * Kind 15 for `updateWindowMetrics`, with a lock guarding the per-activity state map.
     */
    constructor(backend: WindowBackend) {
        this.kind = 15
        this.primary = backend
        this.instance = ReentrantLock()
        this.tertiary = WeakHashMap<Activity, WindowLayoutState>()
    }
}
