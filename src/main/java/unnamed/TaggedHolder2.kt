/*
 * Holds one tagged value and exposes many unrelated callbacks over it. Each method casts value to
 * the type it needs, such as a JSON adapter, a Matroska segment reader state, a key collection
 * builder, a recording controller or a parcel, so the holder must be built with the value that the
 * called method expects. The type byte is read only by the primary constructor, which picks a
 * starting value, and by onFailure and onSuccess, which choose between closing a resource and
 * finalizing a recording. The segment handlers keep all their state on the reader object, so
 * element callbacks must arrive in document order for the current track, chapter, cue and block
 * fields to be right. The key methods lock on the holder itself and nest that lock while they pick
 * unused key ids and add entries.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name as FqNameConstant

import android.app.Notification
import android.os.Parcel
import android.text.Editable
import java.io.IOException
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * A method called on a holder whose value has another type fails at its cast with
 * ClassCastException. Nothing here checks type before casting, except the branches in onFailure
 * and onSuccess.
 */
class TaggedHolder2: ValueProvider, Encoder, Handler3, Closeable2, ResultCallback10, Cancelable2, AfterTextChangedListener, EventSink, PipelineStage {
    /**
     * Fixed at construction. Type 13 selects the resource-closing branch of onFailure and the
     * empty branch of onSuccess, while every other code takes the recording branch.
     */
    val type: Byte
    /**
     * Stays mutable after construction. Every method below reinterprets it through its own cast.
     */
    var value: Any? = null

    /**
     * Picks the starting value by code. Type 17 creates and enters a ManagedValueStore, 22 creates
     * a PoolRecycler with 500L, and 24 holds the fixed list of four fragment names that
     * replaceFragment uses as its tab tags. Any other code gets an empty ConcurrentHashMap sized
     * for 16 entries.
     */
    constructor(type: Byte) {
        this.type = type
        when (type.toInt()) {
            17 -> {
                val composeContentHolder = ManagedValueStore()
                value = composeContentHolder
                // A store that is already disposed is kept as value but never entered. A store
                // already marked entered fails, so the flag set two lines below guards against a
                // second onEnter.
                if (!composeContentHolder.isDisposed) {
                    if (composeContentHolder.isEntered) {
                        ComposeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    // onEnter runs before the flag is set, so if onEnter throws, the store stays
                    // marked as not entered.
                    composeContentHolder.onEnter()
                    composeContentHolder.isEntered = true
                }
            }
            22 -> value = PoolRecycler(500L)
            24 -> value = ArrayUtils2.listOf(arrayOf("ConversationListFragment", "WalletFragment", "MarketFragment", "ExploreFragment"))
            else -> value = ConcurrentHashMap<Any, Any>(16)
        }
    }

    constructor(type: Byte, value: Any?) {
        this.type = type
        this.value = value
    }

    /**
     * Only the type is kept, and value keeps its initial null.
     */
    constructor(type: Byte, value: Boolean) {
        this.type = type
    }

    /**
     * Fixes the type at 11 and stores only the adapter, which decodeJson later casts back to
     * JsonValueAdapter. The deserializer argument is not kept.
     */
    constructor(sessionDeserializer: SessionDeserializer?, adapter: JsonValueAdapter?) {
        type = 11
        value = adapter
    }

    constructor(notification: Notification) {
        type = 20
        value = notification
    }

    companion object {
        /**
         * Fails with the error built for the first element if the list is not empty.
         */
        @JvmStatic
        fun requireEmpty(list: List<*>) {
            // The iterator is handed over after hasNext succeeds, so UnreachableErrors can read
            // the first element itself. An empty list returns normally.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw UnreachableErrors.forElement(iterator)
            }
        }
    }

    override fun end() {
    }

    /**
     * Expects a ReadableStream and an adapter in value. The reader built on the first call is
     * cached on the stream, so a later call on the same stream reuses it instead of wrapping the
     * source again.
     */
    override fun decodeJson(convertible: Any?): Any? {
        val readableStream = convertible as ReadableStream
        var streamReader = readableStream.reader
        if (streamReader == null) {
            val source = readableStream.source()
            val contentType = readableStream.contentType()
            // Falls back to UTF-8 when the stream has no content type or charsetOf yields null.
            val charset: Charset = (if (contentType == null) null else ContentTypeInfo.charsetOf(contentType)) ?: Charsets.UTF_8
            streamReader = CharsetStreamReader(source, charset)
            readableStream.reader = streamReader
        }
        val jsonReader = JsonReader2(streamReader)
        jsonReader.setParseMode(2)
        try {
            val obj = (value as JsonValueAdapter).read(jsonReader)
            // After the adapter returns, any next token other than 10 means trailing content. The
            // document is then rejected even though a value was read.
            if (jsonReader.peekToken() != 10) {
                throw ConfigException2("JSON document was not fully consumed.")
            }
            return obj
        } finally {
            // Runs in finally, so the stream is closed after success, after an adapter failure and
            // after the trailing-content error.
            readableStream.close()
        }
    }

    /**
     * Handles the start of a master element with the given id.
     */
    @Throws(SegmentException::class)
    fun onSegmentElement(
        i: Int,
        j: Long,
        j2: Long
    ) {
        // j is the element's content position and j2 its size, as the Segment branch shows by
        // storing them as segmentContentPosition and segmentContentSize.
        val segmentReader = value as SegmentState
        // Asserts that an output is attached before any element is handled. A missing output
        // throws NullPointerException here, before any state changes.
        segmentReader.output!!
        when (i) {
            128 -> {
                // Clears title and language on the chapter that requireChapter returns, so string
                // elements that follow fill them afresh.
                segmentReader.requireChapter(i).title = null
                segmentReader.requireChapter(i).language = null
            }
            160 -> {
                // Resets per-block reference and discard-padding state at the start of each block
                // container, before its child elements report new values.
                segmentReader.blockHasReference = false
                segmentReader.blockDiscardPadding = 0L
            }
            174 -> {
                // Starts a new current track with defaults that later integer and string elements
                // overwrite. Fields that no element sets stay at -1, or at the fixed defaults such
                // as one channel, 8000 sample rate and language "eng".
                val track = TrackEntry()
                track.width = -1
                track.height = -1
                track.bitsPerChannel = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleFormat = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.hasColorInfo = false
                track.flagDefault = true
                track.language = "eng"
                segmentReader.currentTrack = track
                // Copies isWebm from the reader at track start, so the DocType string element must
                // come before the tracks for this flag to reflect it.
                track.isWebm = segmentReader.isWebm
            }
            182 -> {
                val chapter = CuePoint()
                // Both times start at -9223372036854775807 and stay there unless integer elements
                // 145 and 146 set them.
                chapter.startTime = -9223372036854775807L
                chapter.endTime = -9223372036854775807L
                segmentReader.currentChapter = chapter
            }
            183 -> {
                // Cue fields are reset only while cuesRead is false, so cue elements met after the
                // cues have been read leave the reader untouched.
                if (!segmentReader.cuesRead) {
                    segmentReader.requireCues(i)
                    // Resetting to -1 lets the integer handler keep only the first cluster and
                    // relative position reported for each cue point.
                    segmentReader.cueTrackNumber = -1
                    segmentReader.cueClusterPosition = -1L
                    segmentReader.cueRelativePosition = -1L
                }
            }
            187 -> {
                if (!segmentReader.cuesRead) {
                    segmentReader.requireCues(i)
                    segmentReader.cueTimeUs = -9223372036854775807L
                }
            }
            19899 -> {
                // Both seek-entry fields start at -1 so that the following id and position
                // elements fill them.
                segmentReader.seekEntryId = -1
                segmentReader.seekEntryPosition = -1L
            }
            20533 -> {
                segmentReader.requireTrack(i)
                // Only flags the current track as encrypted. The algorithm checks and key bytes
                // arrive through later integer and binary elements.
                segmentReader.currentTrack.hasContentEncryption = true
            }
            408125543 -> {
                val j3 = segmentReader.segmentContentPosition
                // A repeat at the same position is allowed, but a different one is rejected. For
                // example, a first Segment at 40 stores 40, another at 40 passes, and one at 900
                // throws.
                if (j3 != -1L && j3 != j) {
                    throw SegmentException.malformed("Multiple Segment elements not supported", null)
                }
                segmentReader.segmentContentPosition = j
                segmentReader.segmentContentSize = j2
            }
            475249515 -> {
                if (!segmentReader.cuesRead) {
                    segmentReader.inCues = true
                }
            }
            524531317 -> {
                // When a cues position is known but the seek to the cues has not been done, the
                // first cluster only sets seekToCuesPending instead of starting the cluster.
                if (segmentReader.cuesContentPosition != -1L && !segmentReader.cuesSeekDone) {
                    segmentReader.seekToCuesPending = true
                } else {
                    segmentReader.startCluster()
                }
            }
        }
    }

    /**
     * Handles a string element with the given id.
     */
    @Throws(SegmentException::class)
    fun onStringElement(i: Int, str: String) {
        val segmentReader = value as SegmentState
        when (i) {
            133 -> {
                segmentReader.requireChapter(i).title = str
            }
            134 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.codecId = str
            }
            17026 -> {
                // Only the exact strings "webm" and "matroska" pass, so case or spelling variants
                // throw. isWebm becomes true only for "webm".
                if ("webm" != str && "matroska" != str) {
                    throw SegmentException.malformed("DocType $str not supported", null)
                }
                segmentReader.isWebm = str == "webm"
            }
            17276 -> {
                segmentReader.requireChapter(i).language = str
            }
            21358 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.name = str
            }
            2274716 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.language = str
            }
        }
    }

    /**
     * Handles an unsigned integer element with the given id.
     */
    @Throws(SegmentException::class)
    fun onLongElement(
        i: Int,
        j: Long
    ) {
        val segmentReader = value as SegmentState
        when (i) {
            // Maps the stored track-type code: 1 becomes 2, 2 becomes 1, 17 becomes 3, 33 becomes
            // 5 and anything else becomes -1. j.toInt() keeps only the low 32 bits first, so a
            // very large value can land on one of these codes.
            131 -> {
                val i3 = j.toInt()
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.type = when (i3) {
                    1 -> 2
                    2 -> 1
                    17 -> 3
                    33 -> 5
                    else -> -1
                }
            }
            136 -> {
                segmentReader.requireTrack(i)
                // Only an exact 1 counts as true, so 0 and any other value clear the flag set true
                // by the track defaults.
                segmentReader.currentTrack.flagDefault = j == 1L
            }
            137 -> {
                segmentReader.requireChapter(i).trackNumber = j
            }
            145 -> {
                segmentReader.requireChapter(i).startTime = j
            }
            146 -> {
                segmentReader.requireChapter(i).endTime = j
            }
            152 -> {
                segmentReader.requireChapter(i).hidden = j == 1L
            }
            155 -> {
                // The raw block duration goes through scaleTimecodeToUs before it is stored. The
                // block handler resets it to -9223372036854775807 each time a new block header
                // starts.
                segmentReader.blockDurationUs = segmentReader.scaleTimecodeToUs(j)
            }
            159 -> {
                segmentReader.requireTrack(i)
                // Like the other track integer fields, the Long is narrowed with toInt, which
                // drops the high bits of values above Int range.
                segmentReader.currentTrack.channelCount = j.toInt()
            }
            176 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.width = j.toInt()
            }
            179 -> {
                if (!segmentReader.cuesRead) {
                    segmentReader.requireCues(i)
                    segmentReader.cueTimeUs = segmentReader.scaleTimecodeToUs(j)
                }
            }
            186 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.height = j.toInt()
            }
            215 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.number = j.toInt()
            }
            231 -> {
                segmentReader.clusterTimecodeUs = segmentReader.scaleTimecodeToUs(j)
            }
            238 -> {
                segmentReader.blockAdditionalId = j.toInt()
            }
            240 -> {
                if (!segmentReader.cuesRead) {
                    segmentReader.requireCues(i)
                    if (segmentReader.cueRelativePosition == -1L) {
                        // Only the first relative position after a cue-point reset is kept,
                        // because later values find the field no longer at -1.
                        segmentReader.cueRelativePosition = j
                    }
                }
            }
            241 -> {
                if (!segmentReader.cuesRead) {
                    segmentReader.requireCues(i)
                    if (segmentReader.cueClusterPosition == -1L) {
                        // Same first-wins rule as the relative position, based on the -1 set when
                        // the cue element started.
                        segmentReader.cueClusterPosition = j
                    }
                }
            }
            247 -> {
                if (!segmentReader.cuesRead) {
                    segmentReader.requireCues(i)
                    segmentReader.cueTrackNumber = j.toInt()
                }
            }
            251 -> {
                // The element's value is ignored; its presence alone marks the block as
                // referencing another.
                segmentReader.blockHasReference = true
            }
            16871 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.blockAddIdType = j.toInt()
            }
            16980 -> {
                // The validation branches from here on each accept one value, or the range 1 to 2
                // for the read version. Any other value throws a malformed SegmentException that
                // names the field and the value.
                if (j != 3L) {
                    throw SegmentException.malformed("ContentCompAlgo $j not supported", null)
                }
            }
            17029 -> {
                if (j < 1L || j > 2L) {
                    throw SegmentException.malformed("DocTypeReadVersion $j not supported", null)
                }
            }
            17143 -> {
                if (j != 1L) {
                    throw SegmentException.malformed("EBMLReadVersion $j not supported", null)
                }
            }
            18401 -> {
                if (j != 5L) {
                    throw SegmentException.malformed("ContentEncAlgo $j not supported", null)
                }
            }
            18408 -> {
                if (j != 1L) {
                    throw SegmentException.malformed("AESSettingsCipherMode $j not supported", null)
                }
            }
            20529 -> {
                if (j != 0L) {
                    throw SegmentException.malformed("ContentEncodingOrder $j not supported", null)
                }
            }
            20530 -> {
                if (j != 1L) {
                    throw SegmentException.malformed("ContentEncodingScope $j not supported", null)
                }
            }
            21420 -> {
                // The stored offset is relative to the segment content start. For example, a
                // segment at 40 and a value of 1000 give a seek position of 1040.
                segmentReader.seekEntryPosition = j + segmentReader.segmentContentPosition
            }
            21432 -> {
                val i2 = j.toInt()
                segmentReader.requireTrack(i)
                // Only the codes 0, 1, 3 and 15 change stereoMode, to 0, 2, 1 and 3. Other codes
                // leave the track default of -1 in place.
                when (i2) {
                    0 -> segmentReader.currentTrack.stereoMode = 0
                    1 -> segmentReader.currentTrack.stereoMode = 2
                    3 -> segmentReader.currentTrack.stereoMode = 1
                    15 -> segmentReader.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.displayWidth = j.toInt()
            }
            21682 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.displayUnit = j.toInt()
            }
            21690 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.displayHeight = j.toInt()
            }
            21930 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.flagForced = j == 1L
            }
            21938 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.bitsPerChannel = j.toInt()
            }
            21945 -> {
                segmentReader.requireTrack(i)
                val i5 = j.toInt()
                // Swaps the codes 1 and 2. Any other range value keeps the track default.
                if (i5 == 1) {
                    segmentReader.currentTrack.colorRange = 2
                } else if (i5 == 2) {
                    segmentReader.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                segmentReader.requireTrack(i)
                val transfer = ColorCodes.transferFor(j.toInt())
                // ColorCodes reports -1 for a code it cannot map, and the track default is then
                // kept instead of being overwritten.
                if (transfer != -1) {
                    segmentReader.currentTrack.colorTransfer = transfer
                }
            }
            21947 -> {
                segmentReader.requireTrack(i)
                val space = ColorCodes.spaceFor(j.toInt())
                if (space != -1) {
                    segmentReader.currentTrack.colorSpace = space
                }
            }
            21948 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.maxContentLuminance = j.toInt()
            }
            21949 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.maxFrameAverageLuminance = j.toInt()
            }
            21998 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.maxBlockAdditionId = j.toInt()
            }
            22186 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.codecDelayNs = j
            }
            22203 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.seekPreRollNs = j
            }
            25188 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.audioBitDepth = j.toInt()
            }
            29636 -> {
                segmentReader.requireChapter(i).uid = j
            }
            29637 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.uid = j
            }
            30114 -> {
                segmentReader.blockDiscardPadding = j
            }
            30321 -> {
                segmentReader.requireTrack(i)
                val i7 = j.toInt()
                // Only 0 to 3 are copied. Other projection codes keep the -1 set when the track
                // started.
                when (i7) {
                    0 -> segmentReader.currentTrack.projectionType = 0
                    1 -> segmentReader.currentTrack.projectionType = 1
                    2 -> segmentReader.currentTrack.projectionType = 2
                    3 -> segmentReader.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.defaultSampleDurationNs = j.toInt()
            }
            2807729 -> {
                // Replaces the reader's timecode scale with the element's raw value.
                segmentReader.timecodeScale = j
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // Rebuilds the filtered list from scratch on every edit. Items whose title or subtitle
        // matches the current text are kept, ordered by a QueryComparator for that text, and the
        // new list is submitted to the adapter.
        val screen = value as ScreenModel
        // For a null editable, Kotlin's toString on a nullable receiver yields the text "null",
        // which is then used as the query.
        val obj = editable.toString()
        val arrayList = ArrayList<Any?>()
        for (item in screen.items) {
            val next = item as ParcelPayload2
            if (ByteUtils.matches(obj, next.title()) || ByteUtils.matches(obj, next.subtitle())) {
                arrayList.add(item)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val sorted = arrayList.sortedWith(QueryComparator(obj, 4.toByte()) as Comparator<Any?>)
        screen.resultsAdapter.submitList(sorted)
    }

    /**
     * Sorts the given list in place with the comparator held in value and returns the same list
     * instance. A null comparator makes Collections.sort use the elements' natural ordering.
     */
    override fun apply(input: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val list = input as MutableList<Any?>
        @Suppress("UNCHECKED_CAST")
        Collections.sort(list, value as Comparator<Any?>?)
        return list
    }

    /**
     * Handles a binary element with the given id and size, including simple blocks and blocks.
     */
    @Throws(IOException::class)
    fun parseBlock(
        i: Int,
        i2: Int,
        extractorInput: MediaInput
    ) {
        // Each block element is handled as a small state machine kept on the reader. blockState 0
        // means the track number is next, 1 means the timecode, flags and lacing header are next,
        // and 2 means sample data is being written.
        val segmentReader = value as SegmentState
        val vectorEncoding = segmentReader.varintReader
        val sparseArray = segmentReader.tracks
        val overrideBooleanArgs = segmentReader.seekEntryIdBytes
        val scope = segmentReader.scratch
        // Elements 161 and 163 share header parsing. Only 163 commits its samples in this method.
        if (i == 161 || i == 163) {
            if (segmentReader.blockState == 0) {
                // Reads the track number as an unsigned varint of at most 8 bytes. The scratch
                // reset to 0 below makes the header offsets that follow count from the start of
                // the block header.
                segmentReader.blockTrackNumber = vectorEncoding.readUnsignedVarint(extractorInput, false, true, 8).toInt()
                segmentReader.blockTrackNumberLength = vectorEncoding.lastLength
                segmentReader.blockDurationUs = -9223372036854775807L
                segmentReader.blockState = 1
                scope.reset(0)
            }
            val trackEntry = sparseArray.get(segmentReader.blockTrackNumber) as TrackEntry?
            if (trackEntry == null) {
                // A block for a track that is not in the table is skipped whole, its size minus
                // the track-number bytes, and the state returns to 0 for the next block.
                extractorInput.skipFully(i2 - segmentReader.blockTrackNumberLength, false)
                segmentReader.blockState = 0
                return
            }
            trackEntry.output!!
            if (segmentReader.blockState == 1) {
                // readScratch is called with a cumulative header length and the byte just reached
                // is then read at index length minus 1. Bytes 0 and 1 are therefore the relative
                // timecode, and byte 2 holds the flags.
                segmentReader.readScratch(extractorInput, 3)
                // Bits 1-2 of the flags byte select the lacing mode.
                val i3 = (scope.data[2].toInt() and 6) shr 1
                // Without lacing there is one sample filling the rest of the element. For example,
                // a size of 100 with a one-byte track number gives 100 - 1 - 3 = 96 bytes.
                if (i3 == 0) {
                    segmentReader.blockSampleCount = 1
                    var sizes = segmentReader.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        // Grows the size array to double its length or to the needed count,
                        // whichever is larger. Existing entries are not carried over, because
                        // every size is rewritten below.
                        sizes = IntArray(Math.max(sizes.size shl 1, 1))
                    }
                    segmentReader.blockSampleSizes = sizes
                    sizes[0] = i2 - segmentReader.blockTrackNumberLength - 3
                } else {
                    segmentReader.readScratch(extractorInput, 4)
                    // The stored byte is one less than the sample count, so 0 means one sample and
                    // 255 means 256.
                    val i4 = (scope.data[3].toInt() and 255) + 1
                    segmentReader.blockSampleCount = i4
                    var sizes = segmentReader.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(i4)
                    } else if (sizes.size < i4) {
                        sizes = IntArray(Math.max(sizes.size shl 1, i4))
                    }
                    segmentReader.blockSampleSizes = sizes
                    if (i3 != 2) {
                        if (i3 == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                            var i5 = 0
                            // i6 is the next header offset, starting after the 4 header bytes, and
                            // i7 sums the sizes decoded so far. The last sample gets whatever
                            // remains. For example, size bytes 255 and 10 give a first size of
                            // 265; with two samples, a size of 400 and a one-byte track number,
                            // the last gets 400 - 1 - 6 - 265 = 128.
                            var i7 = 0
                            var i6 = 4
                            while (true) {
                                val last = segmentReader.blockSampleCount - 1
                                val iArr = segmentReader.blockSampleSizes
                                if (i5 >= last) {
                                    iArr[last] = i2 - segmentReader.blockTrackNumberLength - i6 - i7
                                    break
                                }
                                iArr[i5] = 0
                                while (true) {
                                    val i9 = i6 + 1
                                    segmentReader.readScratch(extractorInput, i9)
                                    val i10 = scope.data[i6].toInt() and 255
                                    segmentReader.blockSampleSizes[i5] += i10
                                    val total = segmentReader.blockSampleSizes[i5]
                                    i6 = i9
                                    if (i10 != 255) {
                                        i7 += total
                                        i5++
                                        break
                                    }
                                }
                            }
                        } else {
                            if (i3 != 3) {
                                throw SegmentException.malformed("Unexpected lacing value: $i3", null)
                            }
                            // EBML lacing: the first size is a varint, later ones are signed varint differences.
                            var i11 = 0
                            // i13 is the next header offset and i12 the running total of the sizes
                            // decoded so far. As with Xiph lacing, the last sample takes the
                            // remainder of the element.
                            var i12 = 0
                            var i13 = 4
                            while (true) {
                                val last = segmentReader.blockSampleCount - 1
                                val iArr3 = segmentReader.blockSampleSizes
                                if (i11 >= last) {
                                    iArr3[last] = i2 - segmentReader.blockTrackNumberLength - i13 - i12
                                    break
                                }
                                iArr3[i11] = 0
                                var i15 = i13 + 1
                                segmentReader.readScratch(extractorInput, i15)
                                // A zero first byte has no length-marker bit, so the varint's
                                // length cannot be known.
                                if (scope.data[i13].toInt() == 0) {
                                    throw SegmentException.malformed("No valid varint length mask found", null)
                                }
                                var j = 0L
                                var end = i15
                                var i16 = 0
                                while (i16 < 8) {
                                    // The position of the first set bit, counted from the top,
                                    // gives the extra byte count i16. That marker bit is masked
                                    // off, and the remaining bytes are appended big-endian.
                                    val i17 = 1 shl (7 - i16)
                                    if ((scope.data[i13].toInt() and i17) == 0) {
                                        i16++
                                        continue
                                    }
                                    end = i15 + i16
                                    segmentReader.readScratch(extractorInput, end)
                                    j = (scope.data[i13].toInt() and 255 and i17.inv()).toLong()
                                    while (i15 < end) {
                                        j = (j shl 8) or (scope.data[i15].toInt() and 255).toLong()
                                        i15++
                                    }
                                    if (i11 > 0) {
                                        // Later sizes are signed differences: the bias
                                        // 2^(7·length−1) − 1 is subtracted. A one-byte 0xBF gives
                                        // 63 − 63 = 0, so the sample has the same size as the one
                                        // before, while 0x81 gives 1 − 63 = −62.
                                        j -= (1L shl (i16 * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // The range is checked on the Long before narrowing, so a
                                // difference that cannot fit in an Int throws instead of wrapping.
                                if (j < -2147483648L || j > 2147483647L) {
                                    throw SegmentException.malformed("EBML lacing sample size out of range.", null)
                                }
                                var i20 = j.toInt()
                                val iArr4 = segmentReader.blockSampleSizes
                                if (i11 != 0) {
                                    i20 += iArr4[i11 - 1]
                                }
                                iArr4[i11] = i20
                                i12 += i20
                                i11++
                                i13 = end
                            }
                        }
                    } else {
                        // Fixed-size lacing.
                        val i21 = i2 - segmentReader.blockTrackNumberLength - 4
                        // Every sample gets an equal share by integer division, and any remainder
                        // is dropped. For example, a size of 106 with a one-byte track number and
                        // four samples gives 101 / 4 = 25 bytes each.
                        val i22 = segmentReader.blockSampleCount
                        Arrays.fill(sizes, 0, i22, i21 / i22)
                    }
                }
                val data = scope.data
                // The first byte keeps its sign through the shift, so the relative timecode is a
                // signed 16-bit value. Bytes 0xFF and 0xFE give −2, which is scaled and then added
                // to the cluster time.
                val i23 = (data[0].toInt() shl 8) or (data[1].toInt() and 255)
                val clusterTime = segmentReader.clusterTimecodeUs
                segmentReader.blockTimeUs = segmentReader.scaleTimecodeToUs(i23.toLong()) + clusterTime
                // The sample flags become 1 when the track's type is 1, or when the element is 163
                // and the top bit of the flags byte is set. Otherwise they are 0.
                segmentReader.blockFlags = if (trackEntry.type != 1 && (i != 163 || (scope.data[2].toInt() and 128) != 128)) 0 else 1
                segmentReader.blockState = 2
                segmentReader.blockSampleIndex = 0
            }
            // Each sample is timestamped at the block time plus its index times the default sample
            // duration in nanoseconds divided by 1000. For example, index 2 with 20000000 ns adds
            // 40000.
            if (i == 163) {
                while (true) {
                    // blockState and blockSampleIndex live on the reader, so a call interrupted by
                    // an IOException can be entered again; it then skips the parsed header and
                    // resumes at the first sample not yet done.
                    val i24 = segmentReader.blockSampleIndex
                    if (i24 >= segmentReader.blockSampleCount) {
                        break
                    }
                    val written = segmentReader.writeSampleData(extractorInput, trackEntry, segmentReader.blockSampleSizes[i24], false)
                    val blockTime = segmentReader.blockTimeUs
                    segmentReader.commitSample(
                        trackEntry,
                        segmentReader.blockSampleIndex * trackEntry.defaultSampleDurationNs / 1000 + blockTime,
                        segmentReader.blockFlags,
                        written,
                        0
                    )
                    segmentReader.blockSampleIndex++
                }
                segmentReader.blockState = 0
                return
            }
            while (true) {
                val i25 = segmentReader.blockSampleIndex
                if (i25 >= segmentReader.blockSampleCount) {
                    return
                }
                val iArr5 = segmentReader.blockSampleSizes
                // For element 161 each size is replaced by the count writeSampleData returns. No
                // sample is committed here, and blockState stays at 2, which element 165 requires.
                iArr5[i25] = segmentReader.writeSampleData(extractorInput, trackEntry, iArr5[i25], true)
                segmentReader.blockSampleIndex++
            }
        } else if (i != 165) {
            if (i == 16877) {
                segmentReader.requireTrack(i)
                val track = segmentReader.currentTrack
                val i26 = track.blockAddIdType
                // Configuration bytes are kept only for the two listed blockAddIdType values.
                // Otherwise the payload is skipped.
                if (i26 != 1685485123 && i26 != 1685480259) {
                    extractorInput.skipFully(i2, false)
                    return
                }
                val bArr = ByteArray(i2)
                track.dolbyVisionConfigBytes = bArr
                extractorInput.readFully(bArr, 0, i2, false)
                return
            } else if (i == 16981) {
                segmentReader.requireTrack(i)
                val bArr2 = ByteArray(i2)
                segmentReader.currentTrack.sampleStrippedBytes = bArr2
                extractorInput.readFully(bArr2, 0, i2, false)
                return
            } else if (i == 18402) {
                // Unlike the other track branches, this one reads the key bytes before calling
                // requireTrack.
                val bArr3 = ByteArray(i2)
                extractorInput.readFully(bArr3, 0, i2, false)
                segmentReader.requireTrack(i)
                segmentReader.currentTrack.cryptoData = EncryptionInfo(1, 0, 0, bArr3)
                return
            } else if (i == 21419) {
                // Right-aligns up to 4 id bytes in a zeroed 4-byte buffer and reads them as an
                // unsigned int. For example, the two bytes 0x12 0x34 land at offsets 2 and 3 and
                // give 0x1234.
                Arrays.fill(overrideBooleanArgs.data, 0.toByte())
                extractorInput.readFully(overrideBooleanArgs.data, 4 - i2, i2, false)
                overrideBooleanArgs.setPosition(0)
                segmentReader.seekEntryId = overrideBooleanArgs.readUnsignedInt().toInt()
                return
            } else if (i != 25506) {
                if (i != 30322) {
                    // Any binary id not handled above is rejected, so this method accepts only a
                    // fixed set of ids.
                    throw SegmentException.malformed("Unexpected id: $i", null)
                }
                segmentReader.requireTrack(i)
                val bArr4 = ByteArray(i2)
                segmentReader.currentTrack.projectionData = bArr4
                extractorInput.readFully(bArr4, 0, i2, false)
                return
            } else {
                segmentReader.requireTrack(i)
                val bArr5 = ByteArray(i2)
                segmentReader.currentTrack.codecPrivate = bArr5
                extractorInput.readFully(bArr5, 0, i2, false)
                return
            }
        } else if (segmentReader.blockState == 2) {
            val trackEntry2 = sparseArray.get(segmentReader.blockTrackNumber) as TrackEntry?
            val e0 = segmentReader.blockAdditionalId
            val videoSurfaceListener = segmentReader.blockAdditionalData
            // Additional data is kept only when the addition id is 4 and the track codec is
            // exactly "V_VP9". Otherwise the payload is skipped.
            if (e0 != 4 || "V_VP9" != trackEntry2!!.codecId) {
                extractorInput.skipFully(i2, false)
                return
            }
            videoSurfaceListener.reset(i2)
            extractorInput.readFully(videoSurfaceListener.data, 0, i2, false)
            if (!segmentReader.retainAllAdditions) {
                val bArr6 = videoSurfaceListener.data
                val bArr7 = BlockAdditions.SIGNATURE
                // A payload shorter than the signature is always kept, because it cannot start
                // with the signature.
                if (i2 >= bArr7.size) {
                    for (i27 in bArr7.indices) {
                        if (bArr6[i27] != bArr7[i27]) {
                            return
                        }
                    }
                    // Data that starts with the signature is dropped.
                    videoSurfaceListener.reset(0)
                    return
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class)
    fun createPredicateProxy(
        im: ClassRef,
        im2: ClassRef,
        function: Function2<*, *, *>
    ): Any {
        val handler = PairPredicate(im, im2, function)
        // The Predicate interface is loaded through the held class loader, so the proxy implements
        // the copy visible to that loader. Every call on the proxy goes to the PairPredicate
        // handler.
        val classLoader = value as ClassLoader
        return Proxy.newProxyInstance(classLoader,
            arrayOf(
                classLoader.loadClass("java.util.function.Predicate")
            ), handler)
    }

    @Throws(ClassNotFoundException::class)
    fun createFunctionPredicateProxy(
        im: ClassRef,
        function: Function1<*, *>
    ): Any {
        val handler = PredicateEquivalence(im, function)
        // Same construction as createPredicateProxy, but with a one-argument function wrapped in
        // PredicateEquivalence.
        val classLoader = value as ClassLoader
        return Proxy.newProxyInstance(classLoader,
            arrayOf(
                classLoader.loadClass("java.util.function.Predicate")
            ), handler)
    }

    override fun encode(obj: Any?): Any? {
        // Null input is rejected before value is touched. A ChainedException from the codec passes
        // through unchanged, and any other exception is wrapped with its message.
        FragmentChecks.requireNonNull(obj, "Encode argument cannot be null.")
        return try {
            (value as Base64Codec?)!!.encode(obj)
        } catch (e: ChainedException) {
            throw e
        } catch (e: java.lang.Exception) {
            throw ChainedException("Unable to encode input: " + e.message, e)
        }
    }

    override fun post(sod: FqNameConstant, aVar: SessionCallback) {
    }

    override fun openSession(sod: FqNameConstant): SessionHandler? {
        val b = sod.asString()
        // Only the names "d2" and "d1" open a session, as collectors tagged 1 and 0. Every other
        // name yields null.
        return if ("d2" == b) {
            ArrayValueCollector(this, 1.toByte())
        } else if ("d1" == b) {
            ArrayValueCollector(this, 0.toByte())
        } else {
            null
        }
    }

    override fun relay(sod: FqNameConstant, classLocator: ClassLocator, sod2: FqNameConstant) {
    }

    override fun withHandler(classLocator: ClassLocator, sod: FqNameConstant): PipelineStage? {
        return null
    }

    fun writeByte2(b: Byte) {
        (value as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (value as Parcel?)!!.writeFloat(f)
    }

    /**
     * Writes the unit type as one byte (0, 1 or 2) and, unless unspecified, the value.
     */
    fun writeCompactLong(j: Long) {
        // Writes byte 0 for an unspecified type, 1 for type 1 shl 32 and 2 for 2 shl 32, then the
        // float unless the type is unspecified. Any other non-zero type also writes byte 0 but is
        // still followed by the float.
        val j2 = SpUnits.typeOf(j)
        val isUnspecified = TextSizeType.same(j2, 0L)
        var i = 0
        if (!isUnspecified) {
            if (TextSizeType.same(j2, 4294967296L)) {
                i = 1
            } else if (TextSizeType.same(j2, 8589934592L)) {
                i = 2
            }
        }
        writeByte2(i.toByte())
        if (!TextSizeType.same(SpUnits.typeOf(j), 0L)) {
            writeFloat2(SpUnits.valueOf(j))
        }
    }

    fun hasKeyId(i: Int): Boolean {
        // The lock on this is reentrant, so createKey can call this method while already holding
        // it.
        synchronized(this) {
            for (key in Collections.unmodifiableList(((value as KeyCollectionBuilder).instance as KeyCollection).keys())) {
                if ((key as KeyEntry).keyId() == i) {
                    return true
                }
            }
        }
        return false
    }

    @Throws(GeneralSecurityException::class)
    fun addEntry(spec: KeySpecMessage) {
        synchronized(this) {
            val key = synchronized(this) {
                // The key is built before copyOnWrite runs, so a GeneralSecurityException from
                // createKey leaves the collection unchanged.
                createKey(KeyMaterials.fromSpec(spec), spec.prefixType())
            }
            val builder = value as KeyCollectionBuilder
            // copyOnWrite is called before every mutation of the builder's instance, here and in
            // createKey.
            builder.copyOnWrite()
            (builder.instance as KeyCollection).addKey(key)
        }
    }

    @Synchronized
    fun getPrimitives(): KeyHandle {
        // Builds the collection held so far and wraps it. The builder itself stays in value for
        // later additions.
        return KeyHandle.fromCollection((value as KeyCollectionBuilder).build() as KeyCollection)
    }

    @Throws(GeneralSecurityException::class)
    fun createKey(keyData: KeyMaterial, prefixType: PrefixType): KeyEntry {
        synchronized(this) {
            // Draw ids until one is not used by any key yet.
            val keyId = synchronized(this) {
                // Each candidate id is checked against every key with a linear scan, so the loop
                // ends at the first id that no key in the collection uses.
                var id = KeyIds.next()
                while (hasKeyId(id)) {
                    id = KeyIds.next()
                }
                id
            }
            // The id is drawn before the prefix type is checked, so a request with an unknown
            // prefix still draws ids before it fails.
            if (prefixType == PrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException("unknown output prefix type")
            }
            val wj = KeyEntry.newBuilder()
            wj.copyOnWrite()
            (wj.instance as KeyEntry).setKeyData(keyData)
            wj.copyOnWrite()
            (wj.instance as KeyEntry).setKeyId(keyId)
            wj.copyOnWrite()
            (wj.instance as KeyEntry).markEnabled()
            wj.copyOnWrite()
            (wj.instance as KeyEntry).setPrefixType(prefixType)
            // Each new entry carries the chosen id, the given key material and prefix type, and is
            // marked enabled.
            return wj.build() as KeyEntry
        }
    }

    override fun onFailure(th: Throwable) {
        when (type.toInt()) {
            13 -> {
                (value as ResourceHandle).close()
            }
            else -> {
                val recorder = value as RecordingController
                // The recording branch requires an in-progress recording.
                StateChecks.check("In-progress recording shouldn't be null", recorder.inProgressRecording != null)
                recorder.inProgressRecording!!
                CameraLog.debug("Recorder", "Encodings end with error: $th")
                // Uses code 6 when a source failure was recorded and 8 otherwise, passing the
                // failure along as the cause.
                recorder.finalizeRecording(if (recorder.sourceFailure == null) 8 else 6, th)
            }
        }
    }

    override fun onSuccess(r1: Any?) {
        when (type.toInt()) {
            13 -> {
            }
            else -> {
                CameraLog.debug("Recorder", "Encodings end successfully.")
                val recorder = value as RecordingController
                // A successful end still finalizes with whatever error code and cause the
                // controller already holds.
                recorder.finalizeRecording(recorder.errorCode, recorder.errorCause)
            }
        }
    }

    override fun onValue(name: FqNameConstant, argument: Any?) {
        // Fills the header reader from named values. An argument of the wrong type is ignored for
        // its key, and unknown keys are ignored too.
        val reader = value as HeaderReader
        val key = name.asString()
        if ("k" == key) {
            if (argument is Int) {
                val kind = HeaderKind.byId.get(argument) as HeaderKind?
                reader.kind = kind ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == key) {
            if (argument is IntArray) {
                reader.metadataVersion = argument
            }
        } else if ("xs" == key) {
            if (argument is String) {
                // An empty string is not stored, so an earlier value survives.
                if (argument.isNotEmpty()) {
                    reader.extraString = argument
                }
            }
        } else if ("xi" == key) {
            if (argument is Int) {
                reader.extraInt = argument
            }
        }
    }

    fun onAudioSinkError(exc: java.lang.Exception) {
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", exc)
        val dispatcher = (value as CodecAudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        // Without a handler the error is only logged and no event is dispatched.
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, exc, 7.toByte()))
        }
    }

    fun updateSearchState(str: String) {
        val screen = value as CodeEntryFragment
        // 4 is View.INVISIBLE, so the error view keeps its space in the layout while hidden.
        screen.errorView().visibility = 4
        // Submits once the text is non-empty and exactly as long as the code input's count.
        // Otherwise resetInput runs only when screen.X() is true.
        if (str.length != 0 && str.length == screen.codeInput().count) {
            screen.submitCode()
            return
        }
        if (screen.X()) {
            screen.resetInput()
        }
    }

    fun removeListener(entry: ListenerEntry) {
        // Retained entries are never removed. Removal happens under the list's own monitor.
        if (!entry.retained) {
            val registry = value as ListenerRegistry
            @Suppress("UNCHECKED_CAST")
            synchronized(registry.listeners as ArrayList<Any?>) {
                (registry.listeners as ArrayList<Any?>).remove(entry)
            }
        }
    }

    /**
     * Tries the preferred security providers in order, then falls back to the default one.
     */
    override fun create(str: String): Any? {
        val engine = value as ProviderEngine
        val strArr = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        // Providers that are not installed are left out, so the list can be empty.
        for (i in 0 until 2) {
            val provider = Security.getProvider(strArr[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var exc: Exception? = null
        for (provider2 in providers) {
            try {
                // The first provider that creates the instance wins, and failures from the
                // preferred providers are swallowed.
                return engine.getInstance(str, provider2)
            } catch (e: Exception) {
                if (exc == null) {
                    exc = e
                }
            }
        }
        // Reached when no preferred provider exists or all of them failed. An exception from this
        // last call propagates to the caller.
        return engine.getInstance(str, null)
    }

    fun finishLoading() {
        val controller = value as LoadingController
        // finished is set before checking pending tasks, so loadNext runs with it already true.
        // When nothing is pending, the listener must be set or the !! throws.
        controller.finished = true
        if (controller.pendingTasks.isEmpty()) {
            controller.listener!!.onAllLoaded()
            return
        }
        controller.loadNext()
    }

    fun replaceFragment(j: HostFragmentManager, xrc: TabDestination, fragment: androidx.fragment.app.Fragment) {
        var fragment = fragment
        // The destination's tag names the fragment in this manager and is compared with the tag
        // list held in value, which constructor type 24 supplies.
        val tag = xrc.tag
        try {
            j.C(true)
            j.I()
            val transaction = androidx.fragment.app.a(j)
            val existing = j.H(tag)
            if (fragment.X()) {
                // A fragment that belongs to another manager is first removed there in a
                // transaction committed at once. It is then added here under the tag, with the
                // same container id as a new fragment.
                if (j !== fragment.N()) {
                    val parentManager = fragment.N()
                    val removal = androidx.fragment.app.a(parentManager)
                    removal.l(fragment)
                    if (removal.g) {
                        throw java.lang.IllegalStateException("This transaction is already being added to the back stack")
                    }
                    removal.h = false
                    removal.r.D(removal, true)
                    transaction.i(2131363592, fragment, tag, 1)
                } else {
                    transaction.q(fragment)
                }
            } else if (existing != null && existing.X()) {
                transaction.q(existing)
                fragment = existing
            } else {
                transaction.i(2131363592, fragment, tag, 1)
            }
            val others = ArrayList<androidx.fragment.app.Fragment>()
            for (item in j.c.f()) {
                val fragment2 = item as androidx.fragment.app.Fragment
                // Collects every other fragment whose R() value is in the tag list and differs
                // from the target's tag.
                if ((value as List<*>).contains(fragment2.R()) && fragment2.R() != tag) {
                    others.add(fragment2)
                }
            }
            for (fragment3 in others) {
                transaction.k(fragment3)
                // Each other tab gets RESUMED when its U0() view is visible and STARTED otherwise.
                // The target always gets RESUMED.
                transaction.o(
                    fragment3,
                    if (ViewChecks.isVisible(fragment3.U0())) LifecycleState.RESUMED else LifecycleState.STARTED
                )
            }
            transaction.o(fragment, LifecycleState.RESUMED)
            // Rejects a transaction already marked for the back stack before committing it.
            if (transaction.g) {
                throw java.lang.IllegalStateException("This transaction is already being added to the back stack")
            }
            transaction.h = false
            transaction.r.D(transaction, true)
        } catch (e: Exception) {
            // Any failure in the whole switch is logged and swallowed, so the caller gets no
            // exception.
            AppLogger.tree.error(e)
        }
    }

    fun loadItems(i: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val prefetcher = value as ItemPrefetcher
        val snapshot = Snapshots.current()
        val observer = if (snapshot != null) snapshot.readObserver() else null
        // Reads run with observation turned off, so reading layout state here does not register a
        // snapshot read. The finally block restores the previous snapshot and observer even if
        // scheduling throws.
        val previous = Snapshots.enterNonObservable(snapshot)
        try {
            // The cached layout is used when useCached is set; otherwise the current layout state
            // is read. With no layout, an empty list is returned.
            val layout = if (prefetcher.useCached) prefetcher.cachedLayout else prefetcher.layoutState.value as MeasureLayout?
            if (layout != null) {
                // One holder with count 1 is shared by every callback scheduled for this line.
                val holder = IndexHolder(0)
                holder.count = 1
                val lineItems = layout.itemsForLine.invoke(i) as List<*>
                val size = lineItems.size
                for (i1 in 0 until size) {
                    val pair = lineItems[i1] as Pair<*, *>
                    val scheduler = prefetcher.scheduler
                    val index = (pair.first as Number).toInt()
                    val constraints = (pair.second as ConstraintsBox).packed
                    // Each pair gives an item index and packed constraints. One scheduled handle
                    // per item is returned, in the line's order.
                    list.add(scheduler.schedule(index, constraints, false, PrefetchCallback(null, holder, lineItems, i, layout)))
                }
            }
        } finally {
            Snapshots.restore(snapshot, previous, observer)
        }
        return list
    }
}
