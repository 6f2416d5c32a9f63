package unnamed

@JvmField
val SLASH = "/".encodeUtf8()

@JvmField
val BACKSLASH = "\\".encodeUtf8()

@JvmField
val SEPARATORS = "/\\".encodeUtf8()

@JvmField
val DOT = ".".encodeUtf8()

@JvmField
val DOT_DOT = "..".encodeUtf8()

/** Resolves `child` against `this`; a rooted `child` or one with a volume letter is returned as is. */
fun FilePath.resolve(child: FilePath, normalize: Boolean): FilePath {
  if (child.rootLength != -1 || child.volumeLetter != null) return child

  // Join with the separator the base already uses, else the child's, else the platform default;
  // e.g. `a\b` plus `c` gives `a\b\c`.
  val firstSegmentHolder = this.findPrefixSeparator()
                           ?: child.findPrefixSeparator()
                           ?: FilePath.separator.separatorFor()

  val buffer = Buffer()
  buffer.write(this.path)
  // No separator after an empty base, so `c` resolved against an empty path stays `c` and does not
  // become the absolute `/c`.
  if (buffer.size > 0L) buffer.write(firstSegmentHolder)
  buffer.write(child.path)

  return buffer.build(normalize)
}

/** Returns `/` if it occurs anywhere in `this`, else `\` if that occurs, else null. */
fun FilePath.findPrefixSeparator(): ByteString? {
  return when {
    path.indexOf(SLASH) != -1 -> SLASH
    path.indexOf(BACKSLASH) != -1 -> BACKSLASH
    else -> null
  }
}

/** Returns the length of the root prefix of `this`. Returns -1 if there is no root prefix. */
val FilePath.rootLength: Int
  get() {
    if (path.size == 0) return -1
    if (path[0] == '/'.code.toByte()) return 1 // Absolute path.
    if (path[0] == '\\'.code.toByte()) { // Absolute path, maybe Windows UNC.
      // `\\srv\x` gives 5, the index of the backslash after the server name; with no further
      // backslash the whole path is the root.
      if (path.size > 2 && path[1] == '\\'.code.toByte()) {
        // Windows UNC: \\<server>\root.
        val uncRootEnd = path.indexOf(BACKSLASH, 2)
        if (uncRootEnd == -1) return path.size

        return uncRootEnd
      }

      return 1 // Root is "\".
    }

    // Windows: C:\.
    if (path.size > 2
      && path[1] == ':'.code.toByte()
      && (path[2] == '\\'.code.toByte())
    ) {
      // `C:\` gives 3, while a bare `C:` with no backslash returns -1 here.
      val c = path[0].toChar()
      if (c in 'a'..'z' || c in 'A'..'Z') {
        return 3
      }
    }

    return -1
  }

/**
 * Reads the path held in this buffer, using one separator between segments and dropping `.` and
 * empty segments. If [normalize] is true, `..` segments remove the segment before them.
 */
fun Buffer.build(normalize: Boolean): FilePath {
  val result = Buffer()
  var segmentSeparator: ByteString? = null
  // If there's a leading slash or backslash, use it as segment separator in the output.
  var leadingSeparatorCount = 0
  // Consumes every leading separator, and the first one fixes the output separator; `//a` counts 2
  // and uses `/`.
  while (rangeEquals(0L, SLASH) || rangeEquals(0L, BACKSLASH)) {
    val separatorByte = readByte()
    if (segmentSeparator == null) segmentSeparator = separatorByte.toSeparator()
    leadingSeparatorCount++
  }
  // True only when two or more leading separators were read and the first was a backslash.
  val containsSlash = leadingSeparatorCount >= 2 && segmentSeparator == BACKSLASH
  if (containsSlash) {
    // If there's a leading "\\" on Windows, use a single "\" as the segment separator.
    result.write(segmentSeparator!!)
    result.write(segmentSeparator)
  } else if (leadingSeparatorCount > 0) {
    result.write(segmentSeparator!!)
  } else {
    // If there's a leading Windows drive letter like "C:", keep it.
    val drivePosition = indexOfElement(SEPARATORS)
    // With no leading separator, the first separator in the path picks the output one, or the
    // platform default if there is none.
    segmentSeparator = if (drivePosition == -1L) {
      FilePath.separator.separatorFor()
    } else {
      getByte(drivePosition).toSeparator()
    }
    if (segmentSeparator == BACKSLASH &&
      size >= 2L &&
      getByte(1L).toInt() == ':'.code
    ) {
      val c = getByte(0L).toChar()
      if (c in 'a'..'z' || c in 'A'..'Z') {
        // Moves `C:\` (3 bytes) or `C:` (2 bytes) out of this buffer; `C:\x` leaves `x`, and
        // `C:a\b` leaves `a\b`.
        result.write(this, if (drivePosition == 2L) 3L else 2L)
      }
    }
  }

  // Any anchor written so far (separator, `\\` or drive) makes the path absolute, so `..` cannot
  // climb above it.
  val absolute = result.size > 0L

  val segmentCountAfterAnchor = mutableListOf<ByteString>()
  while (!exhausted()) {
    val segmentTerminatorPosition = indexOfElement(SEPARATORS)
    val segment = if (segmentTerminatorPosition == -1L) {
      readByteString(size) // The final segment.
    } else {
      val result = readByteString(segmentTerminatorPosition)
      readByte() // Skip '/' or '\' separator.
      result
    }

    when (segment) {
      DOT_DOT -> {
        // Remove the previous segment if it's not an unbalanced '..' or Windows volume name.
        if (absolute && segmentCountAfterAnchor.isEmpty()) {
          // Ignore it. Can't pop the root directory.
        } else {
          // Normalized, `a/b/../c` gives `a/c`, while `../x` and `../../x` keep their `..` because
          // nothing poppable precedes them.
          if (normalize &&
            (absolute || segmentCountAfterAnchor.isNotEmpty()) &&
            segmentCountAfterAnchor.lastOrNull() != DOT_DOT
          ) {
            // Under a leading `\\` the first segment is the server name, which `..` never removes.
            if (containsSlash && segmentCountAfterAnchor.size == 1) {
              // Ignore it. Don't pop the leading Windows volume name.
            } else {
              segmentCountAfterAnchor.removeLastOrNull() // Remove the previous segment.
            }
          } else {
            segmentCountAfterAnchor += segment // Retain the '..' segment.
          }
        }
      }
      DOT -> Unit // Ignore.
      ByteString.EMPTY -> Unit // Ignore.
      else -> segmentCountAfterAnchor += segment // Keep regular segments.
    }
  }

  for (i in 0 until segmentCountAfterAnchor.size) {
    if (i > 0) result.write(segmentSeparator!!)
    result.write(segmentCountAfterAnchor[i])
  }

  // An empty result, such as normalized `a/..`, becomes `.`.
  if (result.size == 0L) {
    result.write(DOT)
  }

  return FilePath(result.readByteString(result.size))
}

/**
 * Throws for any byte other than `/` or `\`.
 */
fun Byte.toSeparator(): ByteString {
  return when (this) {
    '/'.code.toByte() -> SLASH
    '\\'.code.toByte() -> BACKSLASH
    else -> error("not a directory separator: $this")
  }
}

fun String.separatorFor(): ByteString {
  return when (this) {
    "/" -> SLASH
    "\\" -> BACKSLASH
    else -> error("not a directory separator: $this")
  }
}
