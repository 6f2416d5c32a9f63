/*
 * Wraps a path as raw bytes and works on it with either '/' or backslash as separator, taking
 * account of volume prefixes such as "C:". Segment splitting skips the root found by rootLength.
 * relativeTo compares the two segment lists and writes ".." steps for the part that differs.
 * Equality, hashing and ordering all go by the path bytes alone, so two spellings of one location
 * are distinct values.
 */
package unnamed

import okio.Buffer
import okio.ByteString
import java.io.File

class FilePath(val path: ByteString) : Comparable<FilePath> {

    /**
     * Skips the root, and a backslash right after it, then splits on either separator. Example:
     * "a/b/c" with no root yields a, b and c. A doubled separator, as in "a//b", yields an empty
     * segment between a and b, while a trailing separator adds none.
     */
    fun getSegments(): MutableList<ByteString> {
        val list = mutableListOf<ByteString>()
        var start = rootLength(this).let { length ->
            when {
                length == -1 -> 0
                length < path.size && path[length] == '\\'.code.toByte() -> length + 1
                else -> length
            }
        }
        for (i in start until path.size) {
            if (path[i] == '/'.code.toByte() || path[i] == '\\'.code.toByte()) {
                list += path.substring(start, i)
                start = i + 1
            }
        }
        if (start < path.size) {
            list += path.substring(start, path.size)
        }
        return list
    }

    val name: String
        get() {
            // Text after the last '/' wins, and only a path with no '/' falls back to the last
            // backslash. A bare volume such as "C:" gives an empty name, and a path with no
            // separator is its own name.
            val segment = when {
                path.lastIndexOf(SLASH) != -1 -> path.substring(path.lastIndexOf(SLASH) + 1, path.size)
                path.lastIndexOf(BACKSLASH) != -1 -> path.substring(path.lastIndexOf(BACKSLASH) + 1, path.size)
                getVolumeLetter() != null && path.size == 2 -> ByteString.EMPTY
                else -> path
            }
            return segment.utf8()
        }

    val parent: FilePath?
        get() {
            // Roots, "." and paths ending in a ".." segment have no parent.
            if (path == DOT || path == SLASH || path == BACKSLASH ||
                path.rangeEquals(path.size - DOT_DOT.size, DOT_DOT, 0, DOT_DOT.size) &&
                (path.size == 2 ||
                    path.rangeEquals(path.size - 3, SLASH, 0, 1) ||
                    path.rangeEquals(path.size - 3, BACKSLASH, 0, 1))
            ) {
                return null
            }

            // Prefers the last '/' over the last backslash. Examples: "/a" gives "/", "C:\a" gives
            // "C:\", "C:\" gives null, "C:a" gives "C:", and a bare "a" gives ".".
            val lastSlashIndex = path.lastIndexOf(SLASH).takeIf { it != -1 } ?: path.lastIndexOf(BACKSLASH)
            if (lastSlashIndex == 2 && getVolumeLetter() != null) {
                return if (path.size == 3) null else FilePath(path.substring(0, 3))
            }
            // A path that starts with a backslash and whose last separator sits at index 1 has no
            // parent.
            if (lastSlashIndex == 1 && path.rangeEquals(0, BACKSLASH, 0, BACKSLASH.size)) {
                return null
            }
            if (lastSlashIndex == -1) {
                return if (getVolumeLetter() == null) {
                    FilePath(DOT)
                } else {
                    if (path.size == 2) null else FilePath(path.substring(0, 2))
                }
            }
            return when (lastSlashIndex) {
                0 -> FilePath(path.substring(0, 1))
                else -> FilePath(path.substring(0, lastSlashIndex))
            }
        }

    /**
     * Returns the path leading from other to this. Example: this "a/b/c" and other "a/d" share one
     * segment. One ".." is written for d, then b and c, each followed by the separator, so the
     * buffer holds "../b/c/" before it is built.
     */
    fun relativeTo(other: FilePath): FilePath? {
        val base = other.path
        val rootLength1 = rootLength(this)
        val root1 = if (rootLength1 == -1) null else FilePath(path.substring(0, rootLength1))
        val rootLength2 = rootLength(other)
        val root2 = if (rootLength2 == -1) null else FilePath(base.substring(0, rootLength2))
        // Roots are compared as FilePath values, so their bytes must be identical, and a rooted
        // path never matches an unrooted one. Null comes back only if ArgumentErrors.fail returns.
        if (root1 != root2) {
            ArgumentErrors.fail("Paths of different roots cannot be relative to each other: ", this, " and ", other)
            return null
        }

        val ourSegments = getSegments()
        val baseSegments = other.getSegments()
        val minSegments = minOf(ourSegments.size, baseSegments.size)

        var matchingPrefix = 0
        while (matchingPrefix < minSegments && ourSegments[matchingPrefix] == baseSegments[matchingPrefix]) {
            matchingPrefix++
        }
        if (matchingPrefix == minSegments && path.size == base.size) {
            return FilePathParser.parse(".")
        } else if (baseSegments.subList(matchingPrefix, baseSegments.size).indexOf(DOT_DOT) != -1) {
            ArgumentErrors.fail("Impossible relative path to resolve: ", this, " and ", other)
            return null
        } else if (base == DOT) {
            return this
        }
        // The separator falls back from other's prefix separator to this path's, then to the
        // platform separator.
        val separatorPath = other.findPrefixSeparator() ?: findPrefixSeparator() ?: separatorFor(Companion.separator)
        val result = Buffer()
        for (i in matchingPrefix until baseSegments.size) {
            result.write(DOT_DOT)
            result.write(separatorPath)
        }
        for (i in matchingPrefix until ourSegments.size) {
            result.write(ourSegments[i])
            result.write(separatorPath)
        }
        return result.build(false)
    }

    fun resolve(child: String): FilePath {
        val sink = Buffer()
        sink.writeUtf8(child)
        return resolve(sink.build(false), false)
    }

    override fun equals(other: Any?): Boolean {
        return other is FilePath && other.path == path
    }

    /**
     * Accepts only a path with no '/', at least two bytes and ':' second. '[' and '{' follow 'Z'
     * and 'z', so the first byte must be an ASCII letter. Example: "c:\x" gives 'c', while "c:/x"
     * gives null.
     */
    fun getVolumeLetter(): Char? {
        if (path.indexOf(SLASH) != -1 || path.size < 2 || path[1].toInt() != ':'.code) return null
        val c = path[0].toInt().toChar()
        if ('a' <= c && c < '{' || 'A' <= c && c < '[') return c
        return null
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    fun toFile(): File {
        return File(path.utf8())
    }

    override fun toString(): String {
        return path.utf8()
    }

    override operator fun compareTo(other: FilePath) =
        path.compareTo(other.path)

    companion object {
        val separator: String = File.separator
    }

}
