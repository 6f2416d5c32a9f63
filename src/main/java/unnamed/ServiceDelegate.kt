/*
 * Wraps one target object per instance and implements many unrelated callback and adapter
 * interfaces by casting that target to whatever type each method needs. The kind byte set by the
 * constructor chooses behaviour where methods share a signature: toString, onFailure(Throwable)
 * and onSuccess switch on it. Most other methods simply assume a matching target and throw
 * ClassCastException if it is not. Besides plain forwarding, it holds memory-cache lookup and key
 * building, JPEG encoding and buffer trimming, pointer-change tracking, recursive class lookup,
 * JSON serialization and a shutdown sequence that waits on the main thread.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Size

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.lang.reflect.Type
import java.nio.Buffer
import java.util.Arrays
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CancellableContinuation

import one.mixin.android.vo.User

class ServiceDelegate : ApiCallAdapter, StreamRewinder, ListUpdateListener, ResultCallback, ResponseCallback,
    DeliveryListener, ValueConsumer, PayloadConverter, SelectionListener, StreamObserver<Any?> {

    /**
     * Set once by each constructor; toString, onFailure and onSuccess switch on it, so two
     * instances holding the same target type can behave differently.
     */
    @JvmField
    val kind: Byte

    /**
     * The single delegate that every method casts; its real type depends on which constructor ran.
     * It is null after the byte constructor with 29, or when null is passed explicitly.
     */
    @JvmField
    var target: Any? = null
    /**
     * The checks argument is not stored; only the loader core becomes the target.
     */
    constructor(reflectionFactory: ImageLoaderCore, checks: BitmapChecks) {
        this.kind = 17
        this.target = reflectionFactory
    }
    constructor(format: ServiceConfig) {
        this.kind = 24
        // The cast happens here, so a wrong service type fails at construction rather than at
        // first use.
        this.target = format.service as ServiceHandle
    }
    constructor(input: InputStream, allocator: ByteArrayPool) {
        this.kind = 7
        val tmpFakeMarkSupportStream = MarkableInputStream(input, allocator)
        this.target = tmpFakeMarkSupportStream
        // Marks 5 MiB (5,242,880 bytes) ahead, so rewindAndGet can reset the stream to this point
        // as long as no more than that many bytes have been read since.
        tmpFakeMarkSupportStream.mark(5 * 1024 * 1024)
    }
    constructor(context: Context) {
        this.kind = 0
        val jobsDir = File(context.getDir("com_birbit_jobqueue_jobs", 0), "files_jobs_default_job_manager")
        this.target = jobsDir
        // Creates the directory tree up front; jobFile resolves names inside it without checking
        // that it exists.
        jobsDir.mkdirs()
    }
    constructor(kind: Byte) {
        this.kind = kind
        // Picks a default target by kind: 23 gets the empty map that remapTrackSamples relies on,
        // 27 the regex cache used by matchesPattern, 29 nothing, and any other kind a fresh map
        // from MapFactory.
        when (kind.toInt()) {
            23 -> this.target = LongObjectMap(null)
            27 -> this.target = RegexCache(1)
            29 -> {}
            else -> this.target = MapFactory.create()
        }
    }
    constructor(kind: Byte, target: Any?) {
        this.kind = kind
        this.target = target
    }
    constructor(quirks: QuirkList) {
        this.kind = 5
        // Wraps the quirk list so that rewriteJpegBuffer can read the metadata quirk from it.
        this.target = JpegQuirkHolder(quirks)
    }
    companion object {
        @JvmStatic
        @Throws(ProcessingException::class)
        fun encodeJpegWithExif(image: EncodeRequest): ImagePacket {
            // Compresses the YUV frame inside the crop rect with the requested quality and
            // rotation, then parses Exif back out of the produced bytes. Encoding failures become
            // a ProcessingException with code 1, Exif failures one with code 0.
            val jpegImage = image.packet
            val imageHandle = jpegImage.data as ImageHandle
            val cropRect = jpegImage.cropRect
            val jpegBytes: ByteArray
            try {
                jpegBytes = JpegEncoding.yuvToJpeg(
                    imageHandle,
                    cropRect,
                    image.quality,
                    jpegImage.rotation
                )
            } catch (e: CodecException) {
                throw ProcessingException(
                    1,
                    "Failed to encode the image to JPEG.",  /*cause=*/
                    e
                )
            }
            val exifData: ExifData
            exifData = try {
                ExifData(ExifParser(ByteArrayInputStream(jpegBytes)))
            } catch (e: IOException) {
                throw ProcessingException(
                    0,
                    "Failed to extract Exif from YUV-generated JPEG",  /*cause=*/
                    e
                )
            }
            // The output is already cropped, so its size is the crop size and its crop rect starts
            // at the origin; e.g. crop (100,50)-(740,530) gives size 640x480 and rect
            // (0,0)-(640,480).
            val cropRectInBuffer =
                Size(cropRect.width(), cropRect.height())
            val rotatedCropRect =
                Rect(0, 0, cropRect.width(), cropRect.height())
            return ImagePacket(
                jpegBytes,
                exifData,
                ImageFormat.JPEG,
                cropRectInBuffer,
                rotatedCropRect,
                jpegImage.rotation,
                Matrix(jpegImage.transform).apply {
                    // Shifts the transform by the crop origin so coordinates still map to the same
                    // pixels in the cropped output; for the crop above it translates by
                    // (-100,-50).
                    postTranslate(
                        (-cropRect.left).toFloat(),
                        (-cropRect.top).toFloat()
                    )
                },
                jpegImage.captureInfo
            )
        }
    }

    /**
     * Turns a batch of raw pointer samples into changes that carry both current and previous
     * state. The target map, from pointer id to the last down sample, is the memory kept between
     * batches.
     */
    fun remapTrackSamples(atoms: PointerBatch, trackRunIterator: CoordinateConverter): TaggedPair {
        val previous = target as LongObjectMap
        return TaggedPair(
            LongObjectMap((atoms.changes as ArrayList<*>).size).also { trackIdToSampleNumberMapping ->
                for (entry in atoms.changes as ArrayList<*>) {
                    val sample = entry as RawPointer
                    val trackIndex = sample.id
                    // A pointer with no stored entry counts as new: its previous uptime and
                    // position fall back to the current ones, and previous down is false.
                    val original = previous.get(trackIndex) as PreviousPointer?
                    trackIdToSampleNumberMapping.put(
                        sample.id,
                        PointerChange(
                            sample.id,
                            sample.uptime,
                            sample.position,
                            sample.down,
                            sample.pressure,
                            original?.uptime ?: sample.uptime,
                            if (original != null) trackRunIterator.convert(original.screenPosition) else sample.position,
                            original?.down ?: false,
                            sample.type,
                            sample.hover,
                            sample.historical,
                            sample.scrollDelta,
                            sample.originalPosition,
                            sample.classification
                        )
                    )
                    // Only pointers that are still down are remembered; a lifted pointer is
                    // removed, so its next sample counts as new. Stored positions are in screen
                    // space and are converted through trackRunIterator when read.
                    if (sample.down) {
                        previous.put(trackIndex, PreviousPointer(sample.uptime, sample.screenPosition, sample.down))
                    } else previous.remove(trackIndex)
                }
            },
            atoms,
            9
        )
    }

    /**
     * Resolves a runtime class to its entry recursively. A nested class is looked up by simple
     * name in the inner scope of its resolved outer class; a top-level class goes through the
     * first package fragment for its package path.
     */
    fun findDeclaringEntry(reflectClass: ReflectClass): ClassEntry? {
        val scopeClass = reflectClass.classId()
        val name = reflectClass.klass
        val declaringClass = name.declaringClass
        val outer = if (declaringClass != null) ReflectClass(declaringClass) else null
        if (outer != null) {
            val classifier = findDeclaringEntry(outer)
                ?.innerScope()
                ?.findClassifier(Identifier.of(name.simpleName), 19)
            // A classifier that is found but is not a ClassEntry yields null, the same as a
            // missing one.
            if (classifier is ClassEntry) return classifier
        } else {
            val packageFragment = PackageLookup.collect((target as PackageProvider).packagesFor(scopeClass.packagePath()))
                .firstOrNull() as PackageFragment?
            if (packageFragment != null) {
                return packageFragment.components.classResolver.resolveClass(Identifier.of(name.simpleName), reflectClass)
            }
        }
        return null
    }

    /**
     * Appends .jobs to the id inside the directory created by the Context constructor; e.g. id abc
     * maps to abc.jobs.
     */
    fun jobFile(id: String) = File(target as File, Strings.concat(id, ".jobs"))

    fun serializeToString(input: Any?): String {
        val jsonString = StringWriter()
        // Writes into an in-memory StringWriter using the target's indent, leniency, HTML-safety
        // and null settings. An IOException is swallowed, so the call returns whatever text was
        // produced before it.
        try {
            val handler = target as JsonConfig
            val qWriter: JsonEmitter = JsonEmitter(jsonString, handler.indent, handler.lenient, handler.htmlSafe, handler.serializeNulls)
            qWriter.write(input)
            qWriter.finish()
            qWriter.writer.flush()
        } catch (e: IOException) {
        }
        return jsonString.toString()
    }

    /**
     * Marks the entry removed before taking it out of the store, then clears the scope of whatever
     * the removal returned. An unknown key does nothing.
     */
    fun removeEntry(key: String) {
        // Reading the lazy value creates the store on first use.
        val store = ((target as ProviderHolder).store as Lazy<*>).value as EntryStore
        val entry = store.entries.lookup(key) as StoreEntry?
        if (entry != null) {
            entry.removed = true
            val removedEntry = store.entries.remove(key) as StoreEntry?
            if (removedEntry != null) {
                removedEntry.scope.clear()
            }
        }
    }

    /**
     * Looks the class up in the map target; returns null when nothing is registered for it.
     */
    fun getViewModel(qClass: Class<*>): ViewModelEntry? = (target as Map<Any?, Any?>)[qClass] as ViewModelEntry?

    // Returns the memory-cached value for the key if it still satisfies the requested size and precision.
    fun findCachedResult(
        request: LoadRequest,
        key: CacheKey,
        size: TargetSize,
        scale: ScaleMode
    ): CacheValue? {
        val policy = request.memoryPolicy
        val precision = request.precision
        // With reads disabled the method returns null without touching the cache.
        if (policy.readEnabled) {
            val store = (target as ImageLoaderCore).memoryCache()
            val defaultSampled = false
            var cached: CacheValue? = null
            if (store != null) {
                // The strong LRU is checked first. Only on a miss are the weak references for the
                // key scanned, and the first one whose image has not been collected is taken.
                synchronized(store.lock) {
                    val strongEntry = ((store.strong.lru as LruMap).map as LinkedHashMap<Any?, Any?>)[key] as StrongEntry?
                    cached = if (strongEntry != null) CacheValue(strongEntry.image, strongEntry.extras) else null
                    if (cached == null) {
                        val weak = store.weak
                        val entries = (weak.map as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                        if (entries != null) {
                            for (i in 0 until entries.size) {
                                val entry = entries[i] as WeakEntry
                                val image = entry.reference.get() as CachedImage?
                                cached = if (image != null) CacheValue(image, entry.extras) else null
                                if (cached != null) break
                            }
                            // cleanUp is called after every weak scan, whether or not a live image
                            // was found.
                            weak.cleanUp()
                        }
                    }
                    val found = cached
                    // Images that cannot be shared are taken out of the cache.
                    if (found != null && !found.image.isShareable()) {
                        // Re-enters a lock this thread already holds, which a JVM monitor allows.
                        synchronized(store.lock) {
                            val lru = store.strong.lru as LruMap
                            val removed = (lru.map as LinkedHashMap<Any?, Any?>).remove(key)
                            if (removed != null) {
                                // Keeps the tracked total in step by subtracting the removed
                                // entry's size, then reports the removal with no replacement
                                // value.
                                lru.size = lru.currentSize() - lru.sizeOf(key, removed)
                                lru.entryRemoved(key, removed, null)
                            }
                            (store.weak.map as LinkedHashMap<Any?, Any?>).remove(key)
                        }
                    }
                }
            }
            val result = cached
            if (result != null) {
                val image = result.image
                val isBitmap = image is BitmapImage
                val bitmapImage = if (isBitmap) image as BitmapImage else null
                // Non-bitmap images always pass this check; a bitmap with no config is checked as
                // ARGB_8888.
                val configAllowed = if (bitmapImage == null) {
                    true
                } else {
                    val config = bitmapImage.bitmap.config
                    BitmapChecks.isConfigAllowed(request, config ?: Bitmap.Config.ARGB_8888)
                }
                if (configAllowed) {
                    // When the key carries a size, the hit is returned only if that size string
                    // equals the requested size, and no dimension check follows.
                    val cachedKey = key.extras["coil#size"] as String?
                    if (cachedKey != null) {
                        if (cachedKey != size.toString()) {
                            return null
                        }
                    } else {
                        val sampled = result.extras["coil#is_sampled"] as? Boolean
                        // Without a stored size, dimensions are checked only if the image was
                        // sampled, or if a concrete size was requested with a precision other than
                        // INEXACT. Otherwise the hit is returned as is.
                        if ((sampled ?: defaultSampled) || size != TargetSize.ORIGINAL && precision != SizePrecision.INEXACT) {
                            val width = image.width
                            val height = image.height
                            // Bitmaps are also capped by the request's size limit; other images
                            // have no cap.
                            val limit = if (isBitmap) {
                                RequestExtras.get(request, ExtraKeys.sizeLimit) as TargetSize
                            } else {
                                TargetSize.ORIGINAL
                            }
                            // A non-pixel dimension counts as unbounded (Int.MAX_VALUE), so the
                            // min calls pick the other bound.
                            val requestedWidth = size.width.let { if (it is PixelDimension) it.px else Int.MAX_VALUE }
                            val maxWidth = Math.min(requestedWidth, limit.width.let { if (it is PixelDimension) it.px else Int.MAX_VALUE })
                            val requestedHeight = size.height.let { if (it is PixelDimension) it.px else Int.MAX_VALUE }
                            val maxHeight = Math.min(requestedHeight, limit.height.let { if (it is PixelDimension) it.px else Int.MAX_VALUE })
                            val widthScale = maxWidth.toDouble() / width
                            var heightScale = maxHeight.toDouble() / height
                            val delta: Int
                            // If either bound is unbounded, the FIT ordinal is used whatever scale
                            // says. Ordinal 0 keeps the larger scale and ordinal 1 the smaller,
                            // with delta as the pixel gap on that axis. E.g. a 1000x500 image
                            // against a 500x500 bound gives scales 0.5 and 1.0: ordinal 0 keeps
                            // 1.0 with delta 0, and ordinal 1 keeps 0.5 with delta 500.
                            when ((if (maxWidth != Int.MAX_VALUE && maxHeight != Int.MAX_VALUE) scale else ScaleMode.FIT).ordinal) {
                                0 -> if (!(widthScale > heightScale)) {
                                    delta = Math.abs(maxHeight - height)
                                } else {
                                    delta = Math.abs(maxWidth - width)
                                    heightScale = widthScale
                                }
                                1 -> if (!(widthScale < heightScale)) {
                                    delta = Math.abs(maxHeight - height)
                                } else {
                                    delta = Math.abs(maxWidth - width)
                                    heightScale = widthScale
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // A gap of at most one pixel is accepted. Beyond that, precision
                            // ordinal 0 needs a scale of exactly 1.0, while ordinal 1 accepts any
                            // scale up to 1.0, that is, an image at least as large as needed.
                            if (delta > 1) {
                                when (precision.ordinal) {
                                    0 -> if (heightScale != 1.0) return null
                                    1 -> if (!(heightScale <= 1.0)) return null
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                    }
                    return result
                }
            }
        }
        return null
    }

    /**
     * Returns null when memory caching is disabled and uses an explicit request key as is.
     * Otherwise it asks each registered keyer whose matcher accepts the data, in order, and stops
     * at the first non-null key.
     */
    fun buildCacheKey(
        request: LoadRequest,
        mappable: Any?,
        options: LoadOptions,
        listener: LoadListener
    ): CacheKey? {
        val extras = request.extras
        if (request.memoryPolicy == CacheMode.DISABLED) return null
        request.cacheKey?.let { k -> return CacheKey(k, extras) }
        val keyers = (target as ImageLoaderCore).components.keyers
        var keyMemoryCache: String? = null
        for (i in 0 until keyers.size) {
            val pair = keyers[i] as Pair<*, *>
            val factory = pair.first as Keyer
            if (!(pair.second as TypeMatcher).matches(mappable)) continue
            keyMemoryCache = when (factory.type) {
                0 ->
                {
                    val uri = mappable as ResourceUri
                    // Resource URIs get the night-mode bits of the current uiMode appended, so day
                    // and night variants are cached apart; e.g. a uiMode with bit 32 set appends
                    // :32.
                    if (uri.scheme == "android.resource") {
                        "$uri:${(options.context.resources.configuration.uiMode and 48)}"
                    } else null
                }
                1 ->
                {
                    val uri = mappable as ResourceUri
                    val scheme = uri.scheme
                    // File keys are produced only for file or scheme-less URIs with a path,
                    // outside android_asset, and only when the include-modified-time option is on.
                    // The key ends with the file's last-modified time, so an edited file gets a
                    // new key.
                    if (scheme != null && scheme != "file" || uri.path == null) {
                        null
                    } else if (uri.scheme == "file" && UriPaths.segments(uri).firstOrNull() == "android_asset" ||
                        !(RequestExtras.getOption(options, ExtraKeys.includeModifiedTime) as Boolean)
                    ) {
                        null
                    } else {
                        val path = UriPaths.filePath(uri)
                        if (path != null) {
                            val modified = options.fileSystem.metadata(PathFactory.fromString(path)).lastModified as Long?
                            "$uri-$modified"
                        } else null
                    }
                }
                else -> (mappable as ResourceUri).text
            }
            if (keyMemoryCache != null) break
        }
        // If no keyer produces a key, the result is not memory cached.
        keyMemoryCache ?: return null
        // Memory cache keys do not include the size if no transformations are applied.
        if (!(RequestExtras.get(request, ExtraKeys.transforms) as List<*>).isEmpty()) {
            // Copies the extras before adding the size, so the request's own map is left
            // untouched.
            val withSize = LinkedHashMap(extras)
            withSize["coil#size"] = options.size.toString()
            return CacheKey(keyMemoryCache, withSize)
        }
        return CacheKey(
            keyMemoryCache,
            extras
        )
    }

    fun scaleTo(scaleFactor: Float, focusX: Float, focusY: Float) {
        (target as ZoomableView).apply {
            // Zooming in is refused once the current scale reaches maxScale, but factors below 1
            // always apply; e.g. at the maximum, 1.2 is ignored and 0.8 goes through.
            if (!(currentScale() < maxScale) && !(scaleFactor < 1.0f))
                return
            // Scales about the focus point, then pushes the updated matrix to the view.
            drawMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            applyMatrix()
        }
    }

    /**
     * An empty pattern never matches. A full match is required after lookingAt succeeds, so the
     * result equals a whole-sequence match; patterns are compiled through the cached regex target.
     */
    fun matchesPattern(sequence: CharSequence, spec: PatternSpec): Boolean {
        val pattern = spec.pattern

        if (pattern.isNotEmpty()) {

            val matcher = (target as RegexCache).patternFor(pattern).matcher(sequence)
            if (matcher.lookingAt()) {
                return matcher.matches()
            }

        }

        return false
    }

    /**
     * Copies the JPEG bytes out of the image's first plane and pairs them with the packet's
     * existing Exif. With the metadata quirk present, it walks the marker segments after the
     * opening SOI. When no marker byte is found where one is expected, it searches forward for
     * another SOI and drops everything before it.
     */
    fun rewriteJpegBuffer(image: EncodeRequest, rotationDegrees: Int): ImagePacket {
        val jpegImage = image.packet
        val quirkHolder = target as JpegQuirkHolder
        val jpegToBeRewrittenImage = jpegImage.data as ImageHandle
        val quirk = quirkHolder.quirk as IncorrectJpegMetadataQuirk?
        var soiIndex = 0
        var jpegImageByteArray: ByteArray
        if (quirk != null) {
            val fullJpegImage = jpegToBeRewrittenImage.planes()[0].buffer()
            val capacity = fullJpegImage.capacity()
            jpegImageByteArray = ByteArray(capacity)
            (fullJpegImage as Buffer).rewind()
            fullJpegImage.get(jpegImageByteArray)
            // Start at 2 so the SOI (Start of Image) marker is skipped.
            var searchIndex = 2
            var markerIndex = 2
            while (true) {
                if (markerIndex + 4 <= capacity && jpegImageByteArray[markerIndex].toInt() == -1) {
                    // Jump over each segment until the start-of-scan marker (0xFF 0xDA).
                    if (jpegImageByteArray[markerIndex + 1].toInt() != -38) {
                        // A segment length counts its own two length bytes but not the marker,
                        // hence the +2; e.g. bytes FF E1 00 10 at index 2 move the walk to index
                        // 20.
                        markerIndex += ((jpegImageByteArray[markerIndex + 2].toInt() and 0xff) shl 8 or
                            (jpegImageByteArray[markerIndex + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // Look for a further SOI marker (0xFF 0xD8) to start the image data from.
                    while (true) {
                        val nextIndex = searchIndex + 1
                        // If the search runs off the end without a match, the copied array is
                        // returned uncut.
                        if (nextIndex > capacity) {
                            soiIndex = -1
                            break
                        }
                        if (jpegImageByteArray[searchIndex].toInt() == -1 && jpegImageByteArray[nextIndex].toInt() == -40) {
                            soiIndex = searchIndex
                            break
                        }
                        searchIndex = nextIndex
                    }
                    if (soiIndex == -1) {
                        break
                    }
                }
                // Trims from soiIndex up to the buffer's limit.
                jpegImageByteArray = Arrays.copyOfRange(jpegImageByteArray, soiIndex, fullJpegImage.limit())
                break
            }
        } else {
            val imageBuffer = jpegToBeRewrittenImage.planes()[0].buffer()
            jpegImageByteArray = ByteArray(imageBuffer.capacity())
            (imageBuffer as Buffer).rewind()
            imageBuffer.get(jpegImageByteArray)
        }
        // The packet must already carry Exif; a null value throws here.
        val exif = Objects.requireNonNull(jpegImage.exif)
        // The bytes are not re-encoded, so size, crop rect, rotation, transform and capture info
        // are carried over from the input packet.
        return ImagePacket(
            jpegImageByteArray,
            exif,
            rotationDegrees,
            jpegImage.size,
            jpegImage.cropRect,
            jpegImage.rotation,
            jpegImage.transform,
            jpegImage.captureInfo
        )
    }

    override fun onSubscribe(handle: StreamHandle) {
        (target as StreamObserver<Any?>).onSubscribe(handle)
    }

    /**
     * Only kind 19 gets a custom string, built from its provider holder.
     */
    override fun toString(): String = when (kind.toInt()) {
        19 -> "NavControllerViewModel(provider=${target as ProviderHolder})"
        else -> super.toString()
    }

    override fun onFailure(e: Throwable) {
        // Kind 2 forwards the error to the completion sink; every other kind treats the target as
        // camera provider state and resets it.
        when (kind.toInt()) {

            2 -> {
                val listener = target as CompletionSink
                listener.fail(e)
            }

            else -> {
                val self: CameraProviderState = target as CameraProviderState
                val resetTask = TaskRunnable(14, self)
                // The reset task runs inline on the main thread. From any other thread it is
                // posted there, and this thread blocks for up to 30 seconds waiting for it to
                // finish.
                if (Threads.isMainThread()) {
                    resetTask.run()
                } else {
                    val latch = CountDownLatch(1)
                    // If post returns false, meaning the main looper did not take the task, the
                    // state check fails.
                    Checks.checkState(
                        "Unable to post to main thread",
                        Handler(Looper.getMainLooper()).post(LatchedTask(resetTask, latch, 4))
                    )
                    try {
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw IllegalStateException("Timeout to wait main thread execution")
                        }
                    } catch (interrupted: InterruptedException) {
                        // An interrupt while waiting is rethrown wrapped, not swallowed.
                        throw WrappedException(interrupted, 10)
                    }
                }
                val runtime = self.runtime as CameraRuntime?
                val shutdown: ListenableResult
                if (runtime != null) {
                    // Cleanup is handed to the runtime's executor before shutdown is requested.
                    Tasks.submit(runtime.config.executor, CleanupTask(2, self))
                    val current = self.runtime as CameraRuntime
                    shutdown = synchronized(current.lock) {
                        // Pending callbacks posted with this token are removed before the state is
                        // examined.
                        current.handler.removeCallbacksAndMessages("retry_token")
                        // State 0 becomes 5 and returns an already-completed future, and state 1
                        // throws. States 2 and 3 become 5, cancel initialisation and create a new
                        // shutdown future. Any other state returns the existing shutdown future.
                        val state = States.ordinal(current.state)
                        if (state != 0) {
                            if (state == 1) {
                                throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                            }
                            if (state == 2 || state == 3) {
                                current.state = 5
                                CameraRuntime.cancelTask(current.initTask)
                                current.shutdownFuture = FutureAdapter.create(FutureBody(25, current))
                            }
                            current.shutdownFuture
                        } else {
                            current.state = 5
                            CompletedFutures.nullFuture
                        }
                    }
                } else {
                    shutdown = CompletedFutures.nullFuture
                }
                // The shutdown future is recorded, and the init future, camera cache and active
                // keys are cleared, all under the provider lock.
                synchronized(self.lock) {
                    self.initFuture = null
                    self.shutdownFuture = shutdown
                    (self.cameraCache as HashMap<*, *>).clear()
                    (self.activeKeys as HashSet<*>).clear()
                }
                // configure(null, null) runs last, outside the lock.
                self.configure(null, null)
            }
        }
    }

    /**
     * A non-null error is not forwarded as an error: it becomes a StreamResult(0) value followed
     * by onComplete. If the null check or onNext throws, that throwable goes to onError and
     * onComplete is skipped. A failure inside onError is rethrown if fatal, and otherwise reported
     * as a composite to the global hooks.
     */
    override fun onError(e: Throwable?) {
        val self = target as StreamObserver<Any?>
        try {
            if (e == null) throw NullPointerException("error == null")
            self.onNext(StreamResult(0))
        } catch (t: Throwable) {
            try {
                self.onError(t)
            } catch (inner: Throwable) {
                ErrorUtils.throwIfFatal(inner)
                ErrorHooks.report(CompositeError(t, inner))
            }
            return
        }
        self.onComplete()
    }

    override fun onSuccess(t: Any?) {
        when (kind.toInt()) {

            // Only kind 2 reacts; an exception thrown by complete is routed to fail on the same
            // sink.
            2 -> {
                val l: CompletionSink = target as CompletionSink
                try {
                    l.complete(t)
                } catch (error: Throwable) {
                    l.fail(error)
                }
            }
            else -> {}
        }
    }

    override fun accept(t: Any) = (target as Function1<Any, Unit>).invoke(t)

    override fun onComplete() = (target as StreamObserver<Any?>).onComplete()

    /**
     * Resumes the suspended caller with the response; onFailure(RemoteCall, Throwable) resumes the
     * same continuation with the error instead.
     */
    override fun onResponse(call: RemoteCall, response: RemoteResponse) {
        (target as CancellableContinuation<RemoteResponse>).resumeWith(Result.success(response))
    }

    /**
     * Every list-update callback adds 4 to positions before notifying the adapter; e.g. an insert
     * at 0 is reported at 4.
     */
    override fun onInserted(newLineTokenRef: Int, newLineSize: Int) =
        (target as HeaderOffsetAdapter).notifyRangeInserted(newLineTokenRef + 4, newLineSize)

    override fun onRemoved(offset: Int, deserializedComponentsForJava: Int) =
        (target as HeaderOffsetAdapter).notifyRangeRemoved(offset + 4, deserializedComponentsForJava)

    /**
     * Queues a record under the outbox lock, then flushes the scheduler after releasing it.
     */
    override fun onDelivered(notification: DeliveryNotice) {
        (target as DeliveryHost).run {
            val outbox = engine.scheduler.outbox
            val payload = notification.payload()
            val state = outbox.state
            synchronized(state.lock) {
                state.pending.offer(DeliveryRecord(payload))
            }
            engine.scheduler.flush()
        }
    }

    override fun onFailure(unused: RemoteCall, purchase: Throwable) {
        (target as CancellableContinuation<RemoteResponse>).resumeWith(Result.failure(purchase))
    }

    override fun responseType(): Type = target as Type

    /**
     * Resets to the mark set in the InputStream constructor and returns the same stream object, so
     * reading starts again from that point.
     */
    override fun rewindAndGet(): Any {
        val stream = target as MarkableInputStream
        stream.reset()
        return stream
    }

    /**
     * Both ends of a move are shifted by 4.
     */
    override fun onMoved(offset: Int, value: Int) = (target as HeaderOffsetAdapter).notifyMoved(offset + 4, value + 4)

    /**
     * A non-null response becomes StreamResult(0) whatever it contains; a null one is passed to
     * raiseNull.
     */
    override fun onNext(t: Any?) {
        val response = t as RemoteResponse?
        val observer = target as StreamObserver<Any?>
        if (response != null) {
            observer.onNext(StreamResult(0))
            return
        }
        Failures.raiseNull("response == null")
    }

    /**
     * The dropped event itself is not used; handler 3 of the scheduler is fired.
     */
    override fun onDropped(t: DeliveryEvent) {
        (target as DeliveryHost).engine.scheduler.handlers.handlerFor(3).fire()
    }

    /**
     * Adds the user to the selection if absent and removes it if present, then refreshes the
     * selection.
     */
    override fun onUserToggled(player: User) {
        (target as SelectionFragment).run {
            if (selectionState().items.contains(player)) selectionState().items.remove(player)
            else selectionState().items.add(player)
            refreshSelection()
        }
    }

    /**
     * Wraps the call source in a new stream; the target is not used.
     */
    override fun adapt(ve: CallSource): Any =
        CallStream(ve)

    /**
     * Wraps the target converter's result in Optional, so a null conversion becomes an empty
     * Optional.
     */
    override fun convert(value: Any?): Any {
        val payload = value as ResponsePayload
        return Optional.ofNullable((target as PayloadConverter).convert(payload))
    }

    /**
     * Releases the markable stream built by the InputStream constructor.
     */
    override fun cleanup() {
        (target as MarkableInputStream).release()
    }

    override fun onChanged(offset: Int, data: Int, deserializedComponentsForJava: Any?) =
        (target as HeaderOffsetAdapter).notifyRangeChanged(offset + 4, data, deserializedComponentsForJava)

    /**
     * Same toggle as onUserToggled, applied to chat items.
     */
    override fun onItemToggled(captionViewHolder: ChatItem) {
        (target as SelectionFragment).run {
            if (selectionState().items.contains(captionViewHolder)) selectionState().items.remove(captionViewHolder)
            else selectionState().items.add(captionViewHolder)
            refreshSelection()
        }
    }

    /**
     * Fixed placements pass through unchanged; all others are wrapped with the negated offset from
     * the target.
     */
    fun withOffset(newLine: Placement): Placement =
        if (newLine is FixedPlacement) newLine else OffsetPlacement(-(target as OffsetSource).offset(), newLine)

}
