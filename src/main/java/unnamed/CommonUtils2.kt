/*
 * Groups logging, WebP-sniffing, coroutine-locking and chat-sending helpers in one object. Every
 * log wrapper holds lock and sends its message through formatLog, which adds an indented stack
 * trace or a one-line unknown-host note. getImageType marks a stream, lets readWebpFormat turn the
 * header into an integer code, then resets so the caller reads from the start.
 */
package unnamed

import kotlin.reflect.KClass as ClassKey
import kotlin.jvm.internal.ClassBasedDeclarationContainer as ClassImpl
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedStream

import android.text.TextUtils
import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.net.UnknownHostException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity

object CommonUtils2 {
    /**
     * Monitor shared by formatLog and the log wrappers; JVM monitors are reentrant, so a wrapper
     * can hold it while formatLog takes it again.
     */
    val lock = Any()

    /**
     * Returns the bare message when tr is null; otherwise adds the trace on the following lines,
     * each indented two spaces, with tabs widened to four spaces.
     */
    fun formatLog(message: String, tr: Throwable?): String {
        var trace: String? = null
        var throwable = tr
        if (throwable != null) {
            synchronized(lock) {
                // an unknown host anywhere in the cause chain is reported briefly instead of a full trace
                while (throwable != null) {
                    if (throwable is java.net.UnknownHostException) {
                        trace = "UnknownHostException (no network)"
                        break
                    }
                    // Walks up the cause chain until it reaches a null cause, so trace stays null
                    // unless an unknown host error is found.
                    throwable = throwable!!.cause
                }

                if (trace == null) { // not an unknown host exception
                    trace = Log.getStackTraceString(tr)
                        .trim { it <= ' ' }
                        .replace("\t", "    ")
                }
            }
            if (!TextUtils.isEmpty(trace)) {
                return "$message\n  ${trace!!.replace("\n", "\n  ")}\n"
            }
        }
        return message
    }

    /**
     * Prints debug log message to logcat
     */
    fun logDebug(tag: String, message: String) {
        synchronized(lock) { Log.d(tag, formatLog(message, null)) }
    }

    /**
     * Prints debug log message to logcat
     */
    fun logDebugWithException(
        tag: String,
        message: String,
        exception: Exception?
    ) {
        synchronized(lock) { Log.d(tag, formatLog(message, exception)) }
    }

    /**
     * Prints error log message to logcat
     */
    fun logError(tag: String, message: String) {
        synchronized(lock) { Log.e(tag, formatLog(message, null)) }
    }

    /**
     * Prints error log message to logcat
     */
    @JvmStatic
    fun logErrorWithThrowable(
        tag: String,
        message: String,
        exception: Throwable?
    ) {
        synchronized(lock) { Log.e(tag, formatLog(message, exception)) }
    }

    /**
     * Prints informational log message to logcat
     */
    @JvmStatic
    fun logInfo(tag: String, message: String) {
        synchronized(lock) { Log.i(tag, formatLog(message, null)) }
    }

    /**
     * Prints warning log message to logcat
     */
    @JvmStatic
    fun logWarn(tag: String, message: String) {
        synchronized(lock) { Log.w(tag, formatLog(message, null)) }
    }

    /**
     * Prints warning log message to logcat
     */
    @JvmStatic
    fun logWarnWithThrowable(
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        synchronized(lock) { Log.w(tag, formatLog(message, throwable)) }
    }

    fun getTypeName(type: ClassKey<*>): String {
        // Gives the JVM class name, so a nested class reads like a.B$C rather than with a dot.
        return (type as ClassImpl).jClass.name
    }

    /**
     * Builds each tag as a big-endian int from two halves, masking the low half to drop sign
     * extension. Returns 7 on any mismatch, 1 for VP8, 2 or 3 for VP8L, and 4, 5 or 6 for VP8X.
     */
    @Throws(IOException::class)
    fun readWebpFormat(reader: BinaryReader): Int {
        // each tag is read as two 16-bit halves
        // "RIFF"
        if (((reader.readInt2() shl 16) or (reader.readInt2() and 0xffff)) != 0x52494646) {
            return 7
        }

        reader.readLong()

        // "WEBP"
        if (((reader.readInt2() shl 16) or (reader.readInt2() and 0xffff)) != 0x57454250) {
            return 7
        }

        val vp8Type: Int = (reader.readInt2() shl 16) or (reader.readInt2() and 0xffff)
        if (vp8Type == 0x56503820) {
            // "VP8 "
            return 1
        } else if (vp8Type == 0x5650384C) {
            // "VP8L"
            reader.readLong()

            val flag: Int = reader.readInt()

            return if ((flag and 8) != 0) {
                3
            } else {
                2
            }
        } else if (vp8Type == 0x56503858) {
            // "VP8X"
            reader.readLong()
            val flags: Int = reader.readInt()
            // Bit 0x2 is tested before 0x10, so flags 0x12 give 6, 0x10 gives 5 and 0x00 gives 4.
            return if ((flags and 0x2) != 0) {
                6
            } else if ((flags and 0x10) != 0) {
                5
            } else {
                4
            }
        }
        return 7
    }

    /**
     * Reads the WebP header of the stream and leaves the stream at its start again.
     * Returns 7 when the stream is null or not a WebP image.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun getImageType(inputStream: InputStream?, bufferPool: ArrayPool): Int {
        var inputStream = inputStream ?: return 7
        // Streams without mark support are wrapped in Glide's buffered stream, backed by the
        // pool's arrays, so reset can rewind them.
        if (!inputStream.markSupported()) {
            inputStream = BufferedStream(inputStream, bufferPool)
        }
        // Reads past 21 bytes before reset would no longer be guaranteed to rewind.
        inputStream.mark(21)
        try {
            return readWebpFormat(ByteStreamReader(inputStream, 1.toByte()))
        } finally {
            // Runs even when reading throws, so the stream always returns to its marked start.
            inputStream.reset()
        }
    }

    /**
     * True only for 1 through 5; for example 0 and 6 both give false.
     */
    fun isValidCode(peerCode: Int): Boolean {
        return peerCode == 1 ||
                peerCode == 2 ||
                peerCode == 3 ||
                peerCode == 4 ||
                peerCode == 5
    }

    /**
     * Mutex itself is not reentrant. A context element keyed by this mutex marks a coroutine that
     * already holds it, so a nested call runs block directly instead of waiting on itself forever.
     */
    suspend fun <T> Mutex.withMutexLock(block: suspend () -> T): T {
        val key = ReentrantMutexContextKey(this@withMutexLock)
        return if (coroutineContext[key] != null) {
            block()
        } else {
            withContext(MutexContextElement(key)) {
                withLock { block() }
            }
        }
    }

    fun launchSendMessage(listener: ChatHistoryListener, messageId: String, code: String?) {
        val activity: ChatHistoryActivity = listener.activity
        // Sends only when the activity lacks this message id and a code is present, launching in
        // the activity's current lifecycle scope.
        if (!activity.hasMessage(messageId) && code != null) {
            LifecycleScopes.scopeOf(activity.currentLifecycle()).launch {
                activity.sendMessage(code, messageId)
            }
        }
    }
}
