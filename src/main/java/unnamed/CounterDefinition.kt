/*
 * Gathers unrelated helpers: an abstract base with optional title and subtitle, SQL helpers that
 * read changes() and last_insert_rowid(), two KeysetManager writers that build a secret input and
 * turn it into keys, cue emitters that walk a CueList from a requested time, and a resolver that
 * maps android-scheme URIs to files. Both writers hash their material into one byte stream and
 * pass it to keyHolderFrom, which splits HKDF output into a chain key and a key template.
 * emitCuesBetween decides which indices to visit and relies on emitCueAt for each one.
 * insertAndGetRowId calls getChangesCount before it reads the row id.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Both properties default to null, and subclasses override them to supply text.
 */
abstract class CounterDefinition {
    open val title: String? = null

    open val subtitle: String? = null
}

// Splits 64 bytes of HKDF output into the two 32-byte keys of the holder.
private fun keyHolderFrom(bs: ByteArray): KeyPairHolder {
    val hkdf: Hkdf = ModeOrdinal(1)
    // The 64 requested bytes match exactly the two 32-byte halves taken next; the first half feeds
    // ChainKey and the second feeds KeyTemplate.
    val output = hkdf.hkdf(bs, ByteArray(32), "WhisperText".toByteArray(), 64)
    val halves = KeyDerivation.split(output, 32, 32)

    return KeyPairHolder(
        ChainKey(hkdf, halves[0]),
        KeyTemplate(hkdf, halves[1], 0)
    )
}

// Returns the id of the last inserted row, or -1 when the last statement changed nothing.
suspend fun SqlConnection.insertAndGetRowId(): Long {
    // The changes check comes first because last_insert_rowid() keeps reporting an earlier insert
    // even when the latest statement inserted nothing.
    if (getChangesCount() == 0) return -1

    val statement = prepare("SELECT last_insert_rowid()")
    // The finally block closes the statement on every path, including when step or getLong throws.
    try {
        statement.step()
        return statement.getLong(0)
    } finally {
        statement.close()
    }
}

/**
 * changes() counts the rows changed by the most recent statement on this connection, narrowed here
 * to Int.
 */
fun SqlConnection.getChangesCount(): Int {
    val statement = prepare("SELECT changes()")
    try {
        statement.step()
        return statement.getLong(0).toInt()
    } finally {
        statement.close()
    }
}

/**
 * If a stream write throws IOException, it is only logged, and the setter calls already made on
 * the manager stay in effect.
 */
fun KeysetManager.writeEncryptedMessage(params: TokenRepositoryHolder) {
    try {
        clearPrimaryKey()
        setKeysetBytes(params.tokenProvider)
        setPublicKeyBytes(params.sessionKey.publicBytes())
        val keyPair = EmptyIterator.generateKeyPair()
        val stream = ByteArrayOutputStream()
        // 32 bytes of 0xFF lead the secret input
        val prefix = ByteArray(32)
        prefix.fill(-1)
        stream.write(prefix)
        // The order of these writes fixes the secret input, so reordering them changes every
        // derived key.
        stream.write(EmptyIterator.digestOf(params.primaryStore(), params.sessionKey.privateBytes()))
        stream.write(
            EmptyIterator.digestOf(
                params.tokenProvider.keyBytes(),
                params.repository.keyIdBytes()
            )
        )
        stream.write(EmptyIterator.digestOf(params.primaryStore(), params.repository.keyIdBytes()))
        // The cache digest is appended only when present, so the input is the prefix plus three or
        // four digests.
        if (params.cache().isPresent) {
            stream.write(EmptyIterator.digestOf(params.cache().get() as Ranked, params.repository.keyIdBytes()))
        }
        val keyHolder = keyHolderFrom(stream.toByteArray())
        // wrap returns a pair: its second part is stored with the fresh key pair, and its first
        // becomes the encrypted bytes.
        val wrapped = keyHolder.chainKey().wrap(params.secondaryStore(), keyPair)
        addKey(params.secondaryStore(), keyHolder.template())
        addRawKey(keyPair, wrapped.second())
        setEncryptedBytes(wrapped.first())
    } catch (ex: IOException) {
        Logger3.error(ex)
    }
}

fun KeysetManager.writeSignedMessage(params: SignParams2) {
    try {
        clearPrimaryKey()
        setKeysetBytes(params.keyset())
        setPublicKeyBytes(params.publicKeyInfo().publicBytes())
        val stream = ByteArrayOutputStream()
        // 32 bytes of 0xFF lead the secret input
        val prefix = ByteArray(32)
        prefix.fill(-1)
        stream.write(prefix)
        stream.write(EmptyIterator.digestOf(params.keyset().bytes(), params.signer().bytes()))
        stream.write(EmptyIterator.digestOf(params.identity(), params.publicKeyInfo().bytes()))
        stream.write(EmptyIterator.digestOf(params.identity(), params.signer().bytes()))
        // The optional value must hold a KeyPair, because the cast throws for any other type.
        if (params.optionalIdentity().isPresent) {
            stream.write(EmptyIterator.digestOf(params.identity(), (params.optionalIdentity().get() as KeyPair).publicBytes()))
        }
        val keyHolder = keyHolderFrom(stream.toByteArray())
        addRawKey(params.keyPair(), keyHolder.template())
        setEncryptedBytes(keyHolder.chainKey())
    } catch (ex: IOException) {
        Logger3.error(ex)
    }
}

/**
 * A cue lasts until the next cue's time, e.g. times 0, 1000, 2500 at index 1 give TimedCue(1000,
 * 1500, list); the last index has no successor, and equal times are skipped.
 */
fun emitCueAt(cues: CueList, index: Int, callback: RemoteCallback2) {
    val time = cues.timeAt(index)
    val list = cues.cuesAt(time)
    if (list.isNotEmpty()) {
        if (index == cues.size() - 1) {
            Allocator.release()
        } else {
            val duration = (cues.timeAt(index + 1)) - (cues.timeAt(index))
            if (duration > 0L) {
                callback.accept(TimedCue(time, duration, list))
            }
        }
    }
}

fun emitCuesBetween(cues: CueList, request: CueRequest, callback: RemoteCallback2) {
    // -9223372036854775807 marks an unset time
    val requestTime = request.time
    val newStartIndex: Int
    if (requestTime == -9223372036854775807L) {
        newStartIndex = 0
    } else {
        val i = (cues.indexOfTime(requestTime))
        // A result of -1 is treated as past the end, and a preceding cue starting exactly at
        // requestTime becomes the start, e.g. times 0, 1000, 2000 with request 1000 and i = 2
        // start at index 1.
        val j = if (i == -1) cues.size() else i
        newStartIndex = if (j > 0 && (cues.timeAt(j - 1)) == requestTime) j - 1 else j
    }
    val hasPartiallyOverlappingCue: Boolean
    if ((requestTime == -9223372036854775807L) || (newStartIndex >= cues.size())) {
        hasPartiallyOverlappingCue = false
    } else {
        val list = (cues.cuesAt(requestTime))
        val time = cues.timeAt(newStartIndex)
        // If cues are active at requestTime and it falls before the start cue, a leading piece is
        // emitted, e.g. request 1500 and start 2000 give TimedCue(1500, 500, list).
        hasPartiallyOverlappingCue = if (!list.isEmpty()) {
            val startTime = request.time
            if (startTime < time) {
                callback.accept(TimedCue(startTime, time - startTime, list))
                true
            } else false
        } else false
    }
    for (i in newStartIndex until cues.size()) {
        emitCueAt(cues, i, callback)
    }
    // Inclusive requests then wrap around to the indices before the start.
    if (!request.inclusive) return

    // With a partial overlap, the cue just before the start is cut to end at requestTime, e.g.
    // times 1000, 2000 with request 1500 give TimedCue(1000, 500, list).
    val endIndex = if (hasPartiallyOverlappingCue) newStartIndex - 1 else newStartIndex
    for (i in 0 until endIndex) {
        emitCueAt(cues, i, callback)
    }
    if (hasPartiallyOverlappingCue) {
        val list = (cues.cuesAt(requestTime))
        val time = cues.timeAt(endIndex)
        val duration = requestTime - (cues.timeAt(endIndex))
        callback.accept(TimedCue(time, duration, list))
    }
}


@Throws(ResolveException::class)
fun getFileForUri(context: Context, uri: Uri): File {
    // A URI with no scheme fails here with a NullPointerException rather than a ResolveException.
    if (uri.scheme!! != "android") throw ResolveException("Scheme must be 'android'")
    if (uri.pathSegments.isEmpty()) throw ResolveException(String.format("Path must start with a valid logical location: %s", uri))
    if (!TextUtils.isEmpty(uri.query)) throw ResolveException("Did not expect uri to have query")
    val list = ArrayList(uri.pathSegments)
    // The first segment picks the root and the rest form a relative path, e.g. path
    // /cache/tmp/a.txt resolves to cacheDir/tmp/a.txt.
    val rootDir = when (list[0]) {
        "files" -> AppDirs.filesDir(context)
        "cache" -> context.cacheDir
        "managed" -> {
            val file = AppDirs.filesDir(context)
            val managedDir = File(file, "managed")
            if (list.size >= 3) {
                // An IllegalArgumentException from the lookup is rethrown as a ResolveException.
                val accountLookup = try {
                    AccountLookup.find(list[2])
                } catch (illegalArgumentException: IllegalArgumentException) {
                    throw ResolveException(illegalArgumentException)
                }
                if (AccountLookup.nullAccount != accountLookup) throw ResolveException("AccountManager cannot be null")
            }
            managedDir
        }
        "directboot-files" -> context.createDeviceProtectedStorageContext().filesDir
        "directboot-cache" -> context.createDeviceProtectedStorageContext().cacheDir
        "external" -> context.getExternalFilesDir(null)
        else -> throw ResolveException(String.format("Path must start with a valid logical location: %s", uri))
    }
    return File(rootDir, TextUtils.join(File.separator, list.subList(1, list.size)))
}
