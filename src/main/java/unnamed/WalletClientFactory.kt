/*
 * Gathers process-wide helpers around one factory whose client type picks which service client it
 * builds. It covers loading a renderer provider once, locating text offsets inside a rectangle on
 * one line of bidirectional text, naming and building wallets with per-chain signed address
 * records, and backfilling a Litecoin address. The only shared state is the companion's
 * rendererType and initialized, both written by the synchronized initialize. Address records
 * follow one path: derive an address and key, sign a message that carries a timestamp, and wrap
 * the result in an AddressRecord.
 */
package unnamed

import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.text.Layout
import android.util.Log
import java.math.BigInteger
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import one.mixin.android.crypto.ChainAddresses
import one.mixin.android.crypto.CryptoWalletHelper
import one.mixin.android.vo.WalletCategory
import org.bitcoinj.base.Sha256Hash

/**
 * The byte passed in is kept as is and is only read by createClient; values 0 to 6 each have a
 * branch there, and any other value fails when a client is built, not here.
 */
public class WalletClientFactory(clientType: Byte) {

    /** The service client type */
    public val clientType: Byte

    init {
        this.clientType = clientType
    }

    public companion object {

        // The loaded renderer type: 1 for LEGACY, 2 for LATEST.
        @JvmField
        public var rendererType: Int = 1

        // Whether initialization has completed.
        @JvmField
        public var initialized: Boolean = false

        /**
         * Returns the first offset in [line] whose segment satisfies [predicate] against [rect],
         * or -1 if there is none.
         */
        @JvmStatic
        public fun getRangeForRect(
            text: TextLayoutWrapper,
            layout: Layout,
            params: CacheParams,
            line: Int,
            rect: RectF,
            iterator: BidiRunNavigator,
            predicate: (RectF, RectF) -> Boolean,
            matchInnerBound: Boolean
        ): Int {
            // Top and bottom give the vertical extent of every segment rectangle tested against
            // the predicate below; only their x edges vary.
            val top = layout.getLineTop(line)
            val bottom = layout.getLineBottom(line)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // A line with no characters has no segments to test, so there is no match.
            if (lineStart == lineEnd) {
                return -1
            }

            // Two floats per character: an edge pair for each offset. For example, a line covering
            // offsets 10 to 14 needs 8 slots, and offset 12 uses slots 4 and 5.
            val rangeSize = (lineEnd - lineStart) shl 1
            val array = FloatArray(rangeSize)

            val textLayout = text.layout
            val rangeStart = textLayout.getLineStart(line)
            val rangeEnd = text.getLineEnd(line)
            // Guards the precondition that the character range taken from the wrapper fits into
            // the array sized from layout; if it does not, the fill loop would write past the end.
            if (rangeSize < (rangeEnd - rangeStart) shl 1) {
                TextPreconditions.throwIllegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
            }
            val calculator = CharPositionCalculator(text)
            // The paragraph direction, together with each character's own direction, decides which
            // edge pair is queried for that character.
            val isLtr = textLayout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT

            // Left and right position of every character of the line, two entries per character.
            var index = 0
            for (charIdx in rangeStart until rangeEnd) {
                val isRtlChar = textLayout.isRtlCharAt(charIdx)
                val startPos: Float
                val endPos: Float
                // Across the four cases, the last flag passed is true exactly when the character's
                // direction matches the paragraph's. For RTL characters the edges come swapped:
                // the end comes from charIdx and the start from charIdx + 1.
                if (isLtr && !isRtlChar) {
                    startPos = calculator.getHorizontalPosition(charIdx, false, false, true)
                    endPos = calculator.getHorizontalPosition(charIdx + 1, true, true, true)
                } else if (isLtr) {
                    endPos = calculator.getHorizontalPosition(charIdx, false, false, false)
                    startPos = calculator.getHorizontalPosition(charIdx + 1, true, true, false)
                } else if (isRtlChar) {
                    endPos = calculator.getHorizontalPosition(charIdx, false, false, true)
                    startPos = calculator.getHorizontalPosition(charIdx + 1, true, true, true)
                } else {
                    startPos = calculator.getHorizontalPosition(charIdx, false, false, false)
                    endPos = calculator.getHorizontalPosition(charIdx + 1, true, true, false)
                }
                // The slot is (charIdx - rangeStart) * 2, but later lookups subtract lineStart;
                // the two agree when both layouts start the line at the same offset.
                array[index + 0] = startPos
                array[index + 1] = endPos
                index += 2
            }

            val bidiLayout = params.layout as Layout
            val start = bidiLayout.getLineStart(line)
            val endPos = bidiLayout.getLineEnd(line)

            // The bidi analysis is per paragraph, so the line's offsets are turned into
            // paragraph-relative ones for createLineBidi.
            val paragraphIndex: Int = params.getParagraphForOffset(start, false)
            val paragraphStart = params.getParagraphStart(paragraphIndex)
            val lineBidi = params.analyzeBidi(paragraphIndex)?.createLineBidi(start - paragraphStart, endPos - paragraphStart)
            val runs: Array<BidiRun> = if (lineBidi != null) {
                // Run boundaries come back relative to the line start, so start is added to make
                // them absolute offsets; an odd embedding level marks a right-to-left run.
                Array(lineBidi.runCount) { runIndex ->
                    BidiRun(
                        lineBidi.getRunStart(runIndex) + start,
                        lineBidi.getRunLimit(runIndex) + start,
                        lineBidi.getRunLevel(runIndex) % 2 == 1
                    )
                }
            } else {
                // Without bidi data the whole line is treated as one run, whose direction is taken
                // from its first character.
                arrayOf(BidiRun(start, endPos, bidiLayout.isRtlCharAt(start)))
            }

            // Traverse offset using visual run, and determine text offset.
            val runIndices = if (matchInnerBound) {
                // Deal with the range from inner offset to outer offset.
                runs.indices
            } else {
                // Deal with the range from outer offset to inner offset.
                runs.size - 1 downTo 0
            }

            // Runs are visited first to last for inner-bound matching and last to first otherwise;
            // the first run that yields an offset ends the search.
            for (runIndex in runIndices) {
                val run = runs[runIndex]
                val runStart = run.start
                val runEnd = run.end
                val runRtl = run.isRtl

                val runBoundsMinX: Float
                val runBoundsMaxX: Float
                // In an RTL run the visually leftmost edge belongs to the last character and the
                // rightmost to the first, so the slot indices are mirrored.
                if (runRtl) {
                    runBoundsMinX = array[((runEnd - 1 - lineStart) shl 1)]
                    runBoundsMaxX = array[((runStart - lineStart) shl 1) + 1]
                } else {
                    runBoundsMinX = array[((runStart - lineStart) shl 1)]
                    runBoundsMaxX = array[((runEnd - 1 - lineStart) shl 1) + 1]
                }

                var offset = -1
                // First, check if the run intersects with the selection area.
                if (runBoundsMaxX >= rect.left && runBoundsMinX <= rect.right) {
                    if (matchInnerBound) {
                        // If the rectangle reaches past the run's leading edge, matching starts at
                        // the run's first character; otherwise a binary search finds the first
                        // character at or past rect.left (LTR), or rect.right when the run is RTL.
                        val firstOffset = if (if (!runRtl) rect.left <= runBoundsMinX else rect.right >= runBoundsMaxX) {
                            runStart
                        } else {
                            var high = runEnd
                            var low = runStart
                            // Keeps low on the side whose edge has not passed the rectangle and
                            // high on the side that has. For example, an LTR run of 0..8 with
                            // rect.left falling between the edges of offsets 3 and 4 ends with low
                            // = 3, high = 4, and picks 3; RTL runs pick high.
                            while (high - low > 1) {
                                val mid = (high + low) / 2
                                val posX = array[((mid - lineStart) shl 1)]
                                if (if (!runRtl) posX > rect.left else posX < rect.right) {
                                    high = mid
                                } else {
                                    low = mid
                                }
                            }
                            if (runRtl) high else low
                        }
                        // Widens the found character to the whole segment that holds it. The next
                        // end boundary, then the start just before it, give the segment bounds; -1
                        // means the iterator has none.
                        var currentBound = iterator.nextEndBoundary(firstOffset)
                        if (currentBound != -1) {
                            var currentLastVisibleStart = iterator.previousStartBoundary(currentBound)
                            // A segment that starts at or beyond the run's end is not tested;
                            // otherwise both ends are clamped to the run so the array lookups stay
                            // inside it.
                            if (currentLastVisibleStart < runEnd) {
                                if (currentLastVisibleStart < runStart) {
                                    currentLastVisibleStart = runStart
                                }
                                if (currentBound > runEnd) {
                                    currentBound = runEnd
                                }
                                // Allocated once and reused for every segment; only left and right
                                // are rewritten per iteration.
                                val boundBounds = RectF(0f, top.toFloat(), 0f, bottom.toFloat())
                                while (true) {
                                    // For LTR the left edge is the segment start's leading edge;
                                    // for RTL it is the last character's edge, which mirrors the
                                    // bounds computation above.
                                    boundBounds.left = if (runRtl) {
                                        array[((currentBound - 1 - lineStart) shl 1)]
                                    } else {
                                        array[((currentLastVisibleStart - lineStart) shl 1)]
                                    }
                                    boundBounds.right = if (runRtl) {
                                        array[((currentLastVisibleStart - lineStart) shl 1) + 1]
                                    } else {
                                        array[((currentBound - 1 - lineStart) shl 1) + 1]
                                    }
                                    // On a match the segment's start offset is the result, because
                                    // inner-bound matching reports where the range begins.
                                    if (predicate(boundBounds, rect)) {
                                        offset = currentLastVisibleStart
                                        break
                                    }
                                    // Moves to the next segment in logical order, re-clamping its
                                    // end to the run, and stops when the iterator runs out or
                                    // leaves the run.
                                    currentLastVisibleStart = iterator.nextStartBoundary(currentLastVisibleStart)
                                    if (currentLastVisibleStart == -1 || currentLastVisibleStart >= runEnd) {
                                        break
                                    }
                                    currentBound = iterator.nextEndBoundary(currentLastVisibleStart)
                                    if (currentBound > runEnd) {
                                        currentBound = runEnd
                                    }
                                }
                            }
                        }
                    } else {
                        // Mirror of the inner case: if the rectangle covers the run's trailing
                        // edge, the last character is the candidate; otherwise a binary search
                        // against rect.right (LTR), or rect.left for RTL, finds it.
                        val lastOffset = if (if (!runRtl) rect.right >= runBoundsMaxX else rect.left <= runBoundsMinX) {
                            runEnd - 1
                        } else {
                            var high = runEnd
                            var low = runStart
                            while (high - low > 1) {
                                val mid = (high + low) / 2
                                val posX = array[((mid - lineStart) shl 1)]
                                if (if (!runRtl) posX > rect.right else posX < rect.left) {
                                    high = mid
                                } else {
                                    low = mid
                                }
                            }
                            if (runRtl) high else low
                        }
                        // Add 1 for next offset.
                        var bound = iterator.previousStartBoundary(lastOffset + 1)
                        // The start boundary was searched from lastOffset + 1 so that the segment
                        // containing lastOffset itself is included, not the one before it.
                        if (bound != -1) {
                            var lastVisibleEnd = iterator.nextEndBoundary(bound)
                            // A segment ending at or before runStart lies outside this run and is
                            // skipped; otherwise its start is clamped up to runStart and its end
                            // down to runEnd.
                            if (lastVisibleEnd > runStart) {
                                if (bound < runStart) {
                                    bound = runStart
                                }
                                if (lastVisibleEnd > runEnd) {
                                    lastVisibleEnd = runEnd
                                }
                                val boundBounds = RectF(0f, top.toFloat(), 0f, bottom.toFloat())
                                while (true) {
                                    boundBounds.left = if (runRtl) {
                                        array[((lastVisibleEnd - 1 - lineStart) shl 1)]
                                    } else {
                                        array[((bound - lineStart) shl 1)]
                                    }
                                    boundBounds.right = if (runRtl) {
                                        array[((bound - lineStart) shl 1) + 1]
                                    } else {
                                        array[((lastVisibleEnd - 1 - lineStart) shl 1) + 1]
                                    }
                                    if (predicate(boundBounds, rect)) {
                                        // Outer-bound matching reports the exclusive end of the
                                        // matching segment, not its start.
                                        offset = lastVisibleEnd
                                        break
                                    }
                                    // Walks segments backward toward runStart, stopping when no
                                    // earlier end exists or when it would leave the run.
                                    lastVisibleEnd = iterator.previousEndBoundary(lastVisibleEnd)
                                    if (lastVisibleEnd == -1 || lastVisibleEnd <= runStart) {
                                        break
                                    }
                                    bound = iterator.previousStartBoundary(lastVisibleEnd)
                                    if (bound < runStart) {
                                        bound = runStart
                                    }
                                }
                            }
                        }
                    }
                }
                // A negative offset means this run had no matching segment, so the scan moves on
                // to the next run.
                if (offset >= 0) {
                    return offset
                }
            }
            // Reached when the rectangle misses every run or no segment satisfies the predicate.
            return -1
        }

        /**
         * Loads the renderer provider once and registers its delegates.
         *
         * @return 0, or the loader's error code if the provider could not be loaded.
         */
        @JvmStatic
        @Synchronized
        public fun initialize(context: Context): Int {
            // Validated before taking any other step, so a null context fails fast even when
            // initialization already happened.
            Preconditions3.checkNotNull(context, "Context is null")

            Log.d("cim", "preferredRenderer: null")

            // Both @Synchronized and the flag make loading happen once: later calls skip straight
            // to returning 0.
            if (!initialized) {
                val remoteProvider: RendererProvider
                try {
                    // A loader failure returns its code and leaves initialized false, so the next
                    // call tries again.
                    remoteProvider = RendererLoader.getProvider(context)
                } catch (e: ErrorCodeException) {
                    return e.errorCode
                }

                try {
                    // The main delegate is required and overwrites any earlier value in
                    // DelegateStore.
                    val binder = remoteProvider.createDelegate()
                    Preconditions3.checkNotNull(binder)
                    DelegateStore.delegate = binder

                    val binder2 = remoteProvider.createDescriptorDelegate()

                    // The descriptor delegate is created every time this block runs, but is stored
                    // only when none is set yet, so an existing one is kept.
                    if (UriHelper.delegate == null) {
                        Preconditions3.checkNotNull(binder2, "delegate must not be null")
                        UriHelper.delegate = binder2
                    }
                } catch (e: RemoteException) {
                    // A remote failure while creating delegates is rethrown with code 17, and
                    // initialized stays false.
                    throw RendererInitException(e, 17.toByte())
                }

                initialized = true
                try {
                    // Transaction 9 replies with the renderer type as its first int; the parcel is
                    // recycled after reading, and any value other than 2 leaves the default of 1.
                    val rendererResult = remoteProvider.transact(remoteProvider.newParcel(), 9)
                    val apiRendererType = rendererResult.readInt()
                    rendererResult.recycle()
                    if (apiRendererType == 2) {
                        this.rendererType = 2
                    }

                    // Transaction 10 sends the context wrapped as a binder followed by an int 0,
                    // and expects no reply.
                    val wrapper = ContextBinder(context)
                    val parcelTo = remoteProvider.newParcel()
                    ParcelWriter.writeBinder(parcelTo, wrapper)
                    parcelTo.writeInt(0)
                    remoteProvider.transactNoReply(parcelTo, 10)
                } catch (e: RemoteException) {
                    // Failures here are logged only; initialization still counts as done and
                    // returns 0.
                    Log.e("cim", "Failed to retrieve renderer type or log initialization.", e)
                }

                val loadedRenderer = rendererType

                // Any value other than 1 or 2 is logged as "null".
                Log.d("cim", "loadedRenderer: ${when (loadedRenderer) {
                    1 -> "LEGACY"
                    2 -> "LATEST"
                    else -> "null"
                }}")
            }

            // Returned both after a first successful load and on every later call.
            return 0
        }

        @JvmStatic
        @Synchronized
        public fun ensureInitialized(context: Context) {
            // The result code of initialize is dropped, so loader errors are not reported to the
            // caller.
            initialize(context)
        }

        @JvmStatic
        public fun equalsNullable(value: Any?, other: Any?): Boolean {
            // Identity is checked first, so two nulls compare equal; otherwise equals is used only
            // when value is not null.
            return value === other || (value != null && value == other)
        }

        @JvmStatic
        public suspend fun <T> findFirstWallet(
            walletsQuery: suspend () -> List<T>?,
            validWallet: (T) -> Boolean,
            waitForWallets: suspend (version: Int) -> Unit
        ): List<T>? {
            // A null result ends the search at once, without waiting or retrying.
            val wallets = walletsQuery()
            if (wallets == null) {
                return null
            }
            // The whole list is returned as soon as any one element passes validWallet, not just
            // that element.
            if (!wallets.isEmpty()) {
                for (wallet in wallets) {
                    if (validWallet(wallet)) {
                        return wallets
                    }
                }
            }
            // Waits with version 0, then queries once more; there is no further retry. For
            // example, an empty first result followed by a list with one valid wallet returns that
            // second list.
            waitForWallets(0)
            val updatedWallets = walletsQuery()
            if (updatedWallets != null && !updatedWallets.isEmpty()) {
                for (wallet in updatedWallets) {
                    if (validWallet(wallet)) {
                        return updatedWallets
                    }
                }
            }
            // Reached when the second query is null, empty, or holds no valid wallet.
            return null
        }

        @JvmStatic
        public fun checkNotNull(value: Any?, message: String) {
            if (value != null) {
                return
            }
            // Null goes to Errors2 with the message; any non-null value returns at once.
            Errors2.throwNullPointer(message)
        }

        @JvmStatic
        public fun observeWallets(
            db: DatabaseHandle,
            tables: Array<String>,
            transform: (Any?, Any?) -> Any?
        ): QueryFlow {
            // The table names are copied so later changes to the caller's array do not affect the
            // tracker. conflate keeps only the latest emission when the collector is slow.
            val cFlow: Flow<*> = db.tracker().createFlow(tables.copyOf(), true).conflate()
            return QueryFlow(cFlow, db, transform, 0.toByte())
        }

        @JvmStatic
        public fun nextNameIndex(string: String, cNames: List<String>): Int {
            // Pattern.quote makes any regex characters in the base name literal, and the anchors
            // require the whole name to be the base, one space, then digits.
            val p0 = "^${Pattern.quote(string)} (\\d+)$"
            val re = Regex(p0)

            val names = cNames.toMutableList()
            // Non-matching names are dropped, and digit runs that overflow Int are dropped by
            // toIntOrNull.
            val indices: List<Int> = names.mapNotNull { s2 ->
                val m = re.find(s2)
                m
            }.mapNotNull { m1 ->
                val base = m1.groupValues[1]
                base.toIntOrNull()
            }

            // One past the highest existing number. For example, base "Wallet" with names "Wallet
            // 1", "Wallet 3" and "Wallet x" gives 4; with no numbered match the result is 1.
            val maxIndex = indices.maxOrNull()
            if (maxIndex != null) {
                return maxIndex + 1
            }
            return 1
        }

        @JvmStatic
        public suspend fun createClassicWallet(this_: ImportCallbacks, privateKeys: ByteArray, id: Int): WalletGroup {
            val prefixes = listOf(
                WalletCategory.CLASSIC.value,
                WalletCategory.IMPORTED_PRIVATE_KEY.value,
                WalletCategory.IMPORTED_MNEMONIC.value
            )
            // Names from all three categories are collected, so the numbering is shared among
            // classic, private-key and mnemonic imports.
            val cNames = (this_.walletDao as WalletDao).nextNames(prefixes)

            // The same string resource serves as the base for numbering and as the prefix of the
            // final name, "<base> <index>".
            val baseName = AppContext.get().getString(2132017371)
            val nameIndex = nextNameIndex(baseName, cNames)
            val walletName = "${AppContext.get().getString(2132017371)} $nameIndex"

            val evmAddress = KeyDerivation.address(
                id,
                privateKeys,
                "43d61dcd-e413-450d-80b8-101d5e903357"
            )

            val solAddress = KeyDerivation.address(
                id,
                privateKeys,
                "64692c23-8971-4cf4-84a7-4dd1271dd887"
            )

            val type: String = WalletCategory.CLASSIC.value
            // The resulting list holds five records in a fixed order: the three from
            // buildAccountList, then the record for evmAddress, then the one for solAddress. All
            // are derived from the same id and key material.
            val addresses = buildList {
                addAll(buildAccountList(id, privateKeys))
                // The account id is the last path component here, while the other paths come from
                // DerivationPaths.
                val evmPath = "m/44'/60'/0'/0/$id"
                val evmKey = KeyDerivation.privateKey(id, privateKeys, "43d61dcd-e413-450d-80b8-101d5e903357")
                add(
                    createAddressRecord(
                        evmAddress,
                        "43d61dcd-e413-450d-80b8-101d5e903357",
                        evmPath,
                        WalletCategory.CLASSIC.value,
                        evmKey
                    )
                )

                val solPath = DerivationPaths.solanaPath(id)
                val solKey = KeyDerivation.privateKey(id, privateKeys, "64692c23-8971-4cf4-84a7-4dd1271dd887")
                add(
                    createAddressRecord(
                        solAddress,
                        "64692c23-8971-4cf4-84a7-4dd1271dd887",
                        solPath,
                        WalletCategory.CLASSIC.value,
                        solKey
                    )
                )
            }
            return WalletGroup(walletName, type, addresses)
        }

        @JvmStatic
        public fun buildAccountList(id: Int, privateKey: ByteArray): List<AddressRecord> {
            // Returns three records in fixed order. Each one pairs the address derived for a chain
            // id with the key derived for that same chain id and its path, all for account id.
            return buildList {
                val destinationP2WPKH: String =
                    KeyDerivation.address(id, privateKey, "c6d0c728-2624-429b-8e0d-d9d19b6592fa")
                val btcPathP2WPKH = DerivationPaths.nativeSegwitPath(id)
                val btcKeyP2WPKH: ByteArray =
                    KeyDerivation.privateKey(id, privateKey, "c6d0c728-2624-429b-8e0d-d9d19b6592fa")
                add(
                    createAddressRecord(
                        destinationP2WPKH,
                        "c6d0c728-2624-429b-8e0d-d9d19b6592fa",
                        btcPathP2WPKH,
                        WalletCategory.CLASSIC.value,
                        btcKeyP2WPKH
                    )
                )
                val destinationP2TR: String =
                    KeyDerivation.address(id, privateKey, "e1bf305c-0d49-397d-85bd-55b9eaadafba")
                val btcPathP2TR = DerivationPaths.taprootPath(id)
                val btcKeyP2TR: ByteArray =
                    KeyDerivation.privateKey(id, privateKey, "e1bf305c-0d49-397d-85bd-55b9eaadafba")
                add(
                    createAddressRecord(
                        destinationP2TR,
                        "e1bf305c-0d49-397d-85bd-55b9eaadafba",
                        btcPathP2TR,
                        WalletCategory.CLASSIC.value,
                        btcKeyP2TR
                    )
                )

                // Litecoin
                val ltcDestination = KeyDerivation.address(id, privateKey, "76c802a2-7c88-447f-a93e-c29c9e5dd9c8")
                val ltcPath = DerivationPaths.litecoinPath(id)
                val ltcKey: ByteArray = KeyDerivation.privateKey(id, privateKey, "76c802a2-7c88-447f-a93e-c29c9e5dd9c8")
                add(
                    createAddressRecord(
                        ltcDestination,
                        "76c802a2-7c88-447f-a93e-c29c9e5dd9c8",
                        ltcPath,
                        WalletCategory.CLASSIC.value,
                        ltcKey
                    )
                )
            }
        }

        @JvmStatic
        public fun createAddressEntry(
            destination: String,
            chainId: String,
            derivationPath: String?,
            privateKeyHex: String,
            type: String,
        ): AddressRecord {
            // Turns the hex key into bytes and defers to createAddressRecord; note the type and
            // key argument order differs between the two functions.
            return createAddressRecord(destination, chainId, derivationPath, type, HexUtils.toBytes(privateKeyHex))
        }

        @JvmStatic
        public fun createAddressRecord(
            destination: String,
            chainId: String,
            derivationPath: String?,
            type: String,
            privateKey: ByteArray?,
        ): AddressRecord {
            val message = MessageTemplate.get()
            // Watch-only records carry no signature and no timestamp, and the key is ignored.
            if (type == WalletCategory.WATCH_ADDRESS.value) {
                return AddressRecord(destination, chainId, derivationPath)
            }

            // One instant is used twice: its epoch seconds go into the signed text, and its string
            // form is stored on the record, so the two must match for verification.
            val createdAt = Instant.now()
            var signature: String? = null
            if (privateKey != null) {
                val epochSecond = createdAt.epochSecond
                // The signed text is the destination, the message template and the epoch seconds,
                // joined by newlines.
                val messageText = "$destination\n$message\n$epochSecond"
                // The chain id used for solAddress is signed over raw UTF-8 bytes, and the hex
                // result is given a 0x prefix if it lacks one.
                if (chainId == "64692c23-8971-4cf4-84a7-4dd1271dd887") {
                    val messageByte: ByteArray = messageText.toByteArray(Charsets.UTF_8)
                    signature = TransactionBuilder.toHex(FixedSizeBiMap.fromPrivateKey(privateKey).sign(messageByte))
                    if (!BytesUtils.hasHexPrefix(signature)) {
                        signature = "0x$signature"
                    }
                } else if (ChainGroups.evmChainIds.contains(chainId)) {
                    val messageByte: ByteArray = messageText.toByteArray(Charsets.UTF_8)
                    // EVM chain ids are signed from the hex of the message bytes with a first
                    // argument of 1.
                    signature = EthSigner.signMessage(1, privateKey, TransactionBuilder.toHex(messageByte))
                } else if (ChainGroups.utxoChainIds.contains(chainId)) {
                    // Chains that match no branch, or a null key, leave the signature null while
                    // still recording the timestamp.
                    signature = deriveAddress(messageText, chainId, privateKey)
                }
            }
            return AddressRecord(destination, chainId, derivationPath, signature, createdAt.toString())
        }

        @JvmStatic
        public fun deriveAddress(message: String, chainId: String, privateKey: ByteArray): String {
            // This branch builds the Litecoin signed-message preimage: a varint length plus magic,
            // then a varint length plus the message, and hashes it with Sha256Hash.
            if (chainId == "76c802a2-7c88-447f-a93e-c29c9e5dd9c8") {
                val charset = Charsets.UTF_8
                val magic = "Litecoin Signed Message:\n".toByteArray(charset)
                val messageBytes = message.toByteArray(charset)
                val prefixed = VarInt(magic.size.toLong()).encode() + magic
                val data = prefixed + VarInt(messageBytes.size.toLong()).encode() + messageBytes
                val hash = Sha256Hash(Sha256Hash.a(data.size, data))

                val key = Secp256k1Key.fromPrivate(privateKey, true)
                val signature = key.sign(hash)
                // The result is 65 bytes: a header of the recovery id plus 39, then r and s, each
                // left-padded to 32 bytes.
                val signatureBytes = byteArrayOf((key.findRecoveryId(hash, signature) + 39).toByte()) +
                    BytesUtils.bigIntegerToBytes(32, signature.r) +
                    BytesUtils.bigIntegerToBytes(32, signature.s)
                return HexUtils.toHexString(signatureBytes.size, true, signatureBytes)
            }
            // Only the two listed chain ids pick an output type for signMessage; any other chain
            // id throws.
            val path = when (chainId) {
                "c6d0c728-2624-429b-8e0d-d9d19b6592fa" -> OutputType.P2WPKH
                "e1bf305c-0d49-397d-85bd-55b9eaadafba" -> OutputType.P2PKH
                else -> throw IllegalArgumentException("Unsupported UTXO chainId: $chainId")
            }
            // signMessage returns Base58 text, which is decoded back to bytes so both branches
            // return hex.
            val signatureBytes = Base58Codec.decode(
                Secp256k1Key.fromPrivate(BigInteger(1, privateKey), true).signMessage(message, path)
            )
            return HexUtils.toHexString(signatureBytes.size, true, signatureBytes)
        }

        /**
         * Returns the wallet's addresses matching [records] one to one, or null if any record has no
         * single match.
         */
        @JvmStatic
        public fun filterMatchingWallets(
            walletId: String,
            records: List<AddressRecord>,
            wallet: Web3Wallet
        ): List<Web3Address>? {
            // A wallet with a different id matches nothing.
            if (wallet.id != walletId) return null

            // An empty request trivially matches, giving an empty list rather than null.
            if (records.isEmpty()) return emptyList()

            val chainIds = mutableSetOf<String>()
            records.forEach { entry ->
                chainIds.add(entry.chainId)
            }
            // Duplicate chain ids among the records are rejected, because matching relies on one
            // address per chain.
            if (chainIds.size != records.size) return null

            val addresses = wallet.addresses ?: emptyList()
            val walletAddresses = addresses.filter { wa ->
                chainIds.contains(wa.chainId)
            }
            // The wallet must hold exactly as many addresses on those chains as there are records;
            // an extra or missing one fails.
            if (walletAddresses.size != records.size) return null

            // The return inside the lambda is a non-local return from this function. For example,
            // two records with one lacking a unique match on wallet id, chain, destination and
            // path make the whole result null.
            return records.map { record ->
                walletAddresses.singleOrNull {
                    it.walletId == walletId &&
                        it.chainId == record.chainId &&
                        it.destination == record.destination &&
                        it.path == record.path
                } ?: return null
            }
        }

        /** Adds a Litecoin address to the wallet unless it already has one. */
        @JvmStatic
        public suspend fun backfillLitecoinAddress(
            this_: ImportCallbacks,
            walletId: String,
            allPrivateKeys: suspend (id: Int) -> ByteArray
        ): Boolean {
            // Returns true when a Litecoin address already exists or was added, and false on any
            // other outcome.
            return try {
                val wallets = this_.fetchWallets(walletId)

                val ltcWalletExists = wallets.any {
                    it.chainId == "76c802a2-7c88-447f-a93e-c29c9e5dd9c8"
                }
                if (ltcWalletExists) return true

                // distinct().sorted().lastOrNull() yields the highest account index parsed from
                // stored paths; with no paths there is nothing to derive from.
                val maxLtcAccount = wallets.mapNotNull { ch ->
                    ch.path?.let { path -> CryptoWalletHelper.indexFromPath(path) }
                }.distinct().sorted().lastOrNull() ?: return false

                // The key comes from the supplied function for that account index, and this
                // function then owns the array.
                val decodedKey = allPrivateKeys(maxLtcAccount)

                val addressRecord = try {
                    createAddressRecord(
                        ChainAddresses.fromPrivateKey("76c802a2-7c88-447f-a93e-c29c9e5dd9c8", decodedKey),
                        "76c802a2-7c88-447f-a93e-c29c9e5dd9c8",
                        DerivationPaths.litecoinPath(maxLtcAccount),
                        WalletCategory.IMPORTED_MNEMONIC.value,
                        decodedKey
                    )
                } finally {
                    // The key bytes are zeroed even if address creation or signing throws.
                    decodedKey.fill(0)
                }

                val response = this_.service.insertWallet(
                    walletId,
                    WalletGroup(null, null, listOf(addressRecord))
                )
                // Missing data or an unsuccessful response gives false, and so does a returned
                // wallet that does not match the single new record.
                val wallet = response.data ?: return false
                val completeWallet = (if (response.isSuccess) wallet else null)
                    ?.let { filterMatchingWallets(walletId, listOf(addressRecord), it) }
                    ?: return false

                // Local data is replaced only with the verified addresses.
                this_.replaceAll(completeWallet)
                true
            } catch (e: CancellationException) {
                // Cancellation is rethrown so coroutine cancellation still propagates; every other
                // exception is logged and becomes false.
                throw e
            } catch (e: Exception) {
                AppLogger.tree.error(e, "Failed to backfill Litecoin address")
                false
            }
        }

        @JvmStatic
        public fun requirePositive(value: Int, name: String) {
            // Zero counts as invalid along with negatives.
            if (value <= 0) {
                throw IllegalArgumentException("$name > 0 required but it was $value")
            }
        }
    }

    public fun createClient(
        context: Context,
        looper: Looper,
        settings: CacheParams,
        options: Any?,
        connectionListener: ConnectionListener,
        failureListener: FailureListener
    ): ServiceClient {
        // Type 1 always throws, and every type other than 0, 1 and 6 requires both listeners to be
        // ConnectionCallbackBridge.
        return when (this.clientType) {
            0.toByte() -> {
                val bundle = Bundle()
                // Builds the Google sign-in options bundle with fixed defaults: no requested
                // account, offline access and ID tokens off, prompt mode on, and null server
                // client id, hosted domain and log session id.
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null)
                // The session id is put in the bundle only when settings holds one.
                val id: Int? = settings.sessionId as Int?
                if (id != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", id)
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false)
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                val serverClientId: String? = null
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", serverClientId)
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false)
                val hostedDomain: String? = null
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", hostedDomain)
                val sessionId: String? = null
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", sessionId)
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false)
                SignInServiceClient(context, looper, settings, bundle, connectionListener, failureListener)
            }
            1.toByte() -> throw ErrorFactory.create(options)
            // 51 is passed as a fixed number to the client constructor.
            6.toByte() -> PhenotypeServiceClient(context, looper, 51, settings, connectionListener, failureListener)
            else -> {
                // Unchecked casts: a listener of another type throws ClassCastException before any
                // client is built.
                val callbacks = connectionListener as ConnectionCallbackBridge
                val failureCallbacks = failureListener as ConnectionCallbackBridge
                when (this.clientType) {
                    2.toByte() -> Service308Client(context, looper, 308, settings, callbacks, failureCallbacks)
                    3.toByte() -> Service449Client(context, looper, 449, settings, callbacks, failureCallbacks)
                    // Type 4 also requires options to be a ClientOptions.
                    4.toByte() -> OptionsServiceClient(context, looper, settings, options as ClientOptions, callbacks, failureCallbacks)
                    5.toByte() -> Service457Client(context, looper, 457, settings, callbacks, failureCallbacks)
                    else -> throw UnsupportedOperationException("buildClient must be implemented")
                }
            }
        }
    }
}
