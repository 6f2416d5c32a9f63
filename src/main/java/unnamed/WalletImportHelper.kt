/*
 * Gathers unrelated helpers in one object: 3x3 column-major matrix math used to adapt an RGB color
 * space's white point to D50, a branch-free swap of ten-limb integer arrays, recursive RLP
 * encoding of integers and lists, and a coroutine-based wallet import flow. In the import flow,
 * restorePendingImport loads the mnemonic words, and runImportPipeline checks its inputs.
 * buildImportCandidates then keeps the wallets whose stored address can be derived again from that
 * mnemonic. The pipeline imports each candidate by category and calls finishSetup once at the end.
 * The color and RLP helpers share no state and can be called in any order.
 */
package unnamed

import android.content.Context
import java.util.Arrays
import kotlin.math.abs
import one.mixin.android.crypto.CryptoWalletHelper
import one.mixin.android.vo.WalletCategory

object WalletImportHelper {
    /**
     * Picks one of three transform kinds: an identity transform when both arguments are the very
     * same instance, an RGB-to-RGB transform when both use the model the constant tests for, and a
     * generic ColorTransform otherwise.
     */
    @JvmStatic
    fun createColorTransform(
        source: ColorSpace,
        destination: ColorSpace,
    ): ColorTransform =
        when {
            // Reference equality is used, so two equal but distinct color space objects fall
            // through to the later branches.
            source === destination -> IdentityColorTransform(source, source, 1)
            // 12884901888L is the packed RGB color model
            ColorModelUtil.isSameModel(source.model, 12884901888L) &&
                ColorModelUtil.isSameModel(destination.model, 12884901888L) ->
                RgbColorTransform(source as RgbColorSpace, destination as RgbColorSpace)
            else -> ColorTransform(source, destination, 0)
        }

    @JvmStatic
    fun isSameWhitePoint(a: WhitePoint, b: WhitePoint): Boolean {
        // Compares chromaticity with a tolerance of 0.001 on each axis, so (0.3127, 0.3290) and
        // (0.3130, 0.3290) count as the same point because 0.0003 < 0.001.
        if (a === b) return true
        return abs(a.x - b.x) < 0.001f && abs(a.y - b.y) < 0.001f
    }

    @JvmStatic
    fun adaptWhitePoint(space: ColorSpace): ColorSpace {
        // The target matrix of this adaptation is cast to FloatArray and later inverted, so it
        // must hold at least 9 values and have a non-zero determinant.
        val bradford = ChromaticAdaptation.sBradford
        // 12884901888L is the packed RGB color model
        if (ColorModelUtil.isSameModel(space.model, 12884901888L)) {
            space as RgbColorSpace
            val sourceWhitePoint = space.whitePoint
            if (!isSameWhitePoint(sourceWhitePoint, Illuminant.D50)) {
                val destXyz = Illuminant.D50.toXyz()
                val srcXyz = sourceWhitePoint.toXyz()
                // computeChromaticAdaptation overwrites the two XYZ vectors passed here in place
                // with their adapted-space values.
                val transform = computeChromaticAdaptation(
                    bradford.target as FloatArray,
                    srcXyz,
                    destXyz,
                )
                // Applying the adaptation after the space's own to-XYZ matrix makes the new space
                // convert to XYZ already relative to D50.
                val result = multiplyMatrices(transform, space.toXyzMatrix)
                return RgbColorSpace(
                    space.name,
                    space.identifier,
                    Illuminant.D50,
                    result,
                    space.gammaFunction,
                    space.referenceRange,
                    space.minValue,
                    space.maxValue,
                    space.lookup,
                    -1,
                )
            }
            // RGB spaces already at D50 within tolerance are returned unchanged, as are non-RGB
            // spaces below.
            return space
        }
        return space
    }

    @JvmStatic
    fun multiplyMatrices(m1: FloatArray, m2: FloatArray): FloatArray {
        val result = FloatArray(9)
        if (m1.size >= 9 && m2.size >= 9) {
            val m20 = m2[0]
            val m21 = m2[1]
            val m22 = m2[2]
            val m23 = m2[3]
            val m24 = m2[4]
            val m25 = m2[5]
            val m26 = m2[6]
            val m27 = m2[7]
            val m28 = m2[8]
            var sum = m1[0] * m20
            sum += m1[3] * m21
            sum += m1[6] * m22
            result[0] = sum
            sum = m20 * m1[1]
            sum += m1[4] * m21
            sum += m1[7] * m22
            result[1] = sum
            sum = m20 * m1[2]
            sum += m1[5] * m21
            sum += m1[8] * m22
            result[2] = sum
            sum = m23 * m1[0]
            sum += m1[3] * m24
            sum += m1[6] * m25
            result[3] = sum
            sum = m23 * m1[1] + m1[4] * m24
            sum += m1[7] * m25
            result[4] = sum
            sum = m23 * m1[2] + m1[5] * m24
            sum += m1[8] * m25
            result[5] = sum
            sum = m26 * m1[0]
            sum += m1[3] * m27
            sum += m1[6] * m28
            result[6] = sum
            sum = m26 * m1[1]
            sum += m1[4] * m27
            sum += m1[7] * m28
            result[7] = sum
            sum = m26 * m1[2]
            sum += m1[5] * m27
            sum += m1[8] * m28
            result[8] = sum
        }
        return result
    }

    @JvmStatic
    fun multiplyMatrixVector(matrix: FloatArray, vector: FloatArray): FloatArray {
        if (matrix.size >= 9 && vector.size >= 3) {
            val v0 = vector[0]
            val v1 = vector[1]
            val v2 = vector[2]
            vector[0] = matrix[0] * v0
            vector[0] += matrix[3] * v1
            vector[0] += matrix[6] * v2
            vector[1] = matrix[1] * v0
            vector[1] += matrix[4] * v1
            vector[1] += matrix[7] * v2
            vector[2] = matrix[2] * v0
            vector[2] += matrix[5] * v1
            vector[2] += matrix[8] * v2
            return vector
        }
        return vector
    }

    @JvmStatic
    fun computeChromaticAdaptation(adaptation: FloatArray, srcWhitePoint: FloatArray, dstWhitePoint: FloatArray): FloatArray {
        // Both white points are mapped into the adaptation's space in place, so the caller's
        // arrays are changed.
        multiplyMatrixVector(adaptation, srcWhitePoint)
        multiplyMatrixVector(adaptation, dstWhitePoint)
        // Ratios of the adapted white points, such as source (1, 2, 4) and destination (2, 2, 2)
        // giving (2, 1, 0.5). A zero source component gives an infinite or NaN ratio.
        val a = floatArrayOf(
            dstWhitePoint[0] / srcWhitePoint[0],
            dstWhitePoint[1] / srcWhitePoint[1],
            dstWhitePoint[2] / srcWhitePoint[2],
        )
        val inverse = invertMatrix(adaptation)
        val first = a[0]
        val second = a[1]
        val third = a[2]
        // Scales row r of the column-major adaptation by ratio r, which is the diagonal ratio
        // matrix times the adaptation. The final product is then inverse(A) * D * A.
        val diag = floatArrayOf(
            first * adaptation[0],
            second * adaptation[1],
            third * adaptation[2],
            first * adaptation[3],
            second * adaptation[4],
            third * adaptation[5],
            first * adaptation[6],
            second * adaptation[7],
            third * adaptation[8],
        )
        return multiplyMatrices(inverse, diag)
    }

    @JvmStatic
    fun invertMatrix(matrix: FloatArray): FloatArray {
        val a = matrix[0]
        val b = matrix[1]
        val c = matrix[2]
        val d = matrix[3]
        val e = matrix[4]
        val f = matrix[5]
        val g = matrix[6]
        val h = matrix[7]
        val i = matrix[8]
        var co = e * i - f * h
        val cy = h * c - b * i
        val cm = b * f - e * c
        val det = g * cm + (d * cy + a * co)
        val ret = FloatArray(matrix.size)
        ret[0] = co / det
        ret[1] = cy / det
        ret[2] = cm / det
        ret[3] = (g * f - d * i) / det
        ret[4] = (a * i - c * g) / det
        ret[5] = (c * d - f * a) / det
        ret[6] = (d * h - g * e) / det
        ret[7] = (g * b - h * a) / det
        ret[8] = (a * e - d * b) / det
        return ret
    }

    // Swaps the ten limbs of x and y without branching when the flag is 1, leaves them when it is 0
    @JvmStatic
    fun conditionalSwap(`~cond`: Int, x: IntArray, y: IntArray) {
        var a = x[0]
        var b = x[1]
        var c = x[2]
        var d = x[3]
        var e = x[4]
        var f = x[5]
        var g = x[6]
        var h = x[7]
        var i = x[8]
        var j = x[9]
        var k = y[0]
        var l = y[1]
        var m = y[2]
        var n = y[3]
        var o = y[4]
        var p = y[5]
        var q = y[6]
        var r = y[7]
        var s = y[8]
        var t = y[9]
        // For a flag of 1 the mask is -1 with all bits set, and for 0 it is 0. Flags other than 0
        // or 1 give partial masks that mix bits of both arrays.
        val mask = -`~cond`
        // Each masked xor is the difference between the pair or zero. For example, a=5 and k=3
        // give u=6, so x gets 5^6=3 and y gets 3^6=5. All values are read before any write, so x
        // and y may not alias the same array.
        var u = (a xor k) and mask
        var v = (b xor l) and mask
        var w = (c xor m) and mask
        var xx = (d xor n) and mask
        var yy = (e xor o) and mask
        var zz = (f xor p) and mask
        var aa = (g xor q) and mask
        var bb = (h xor r) and mask
        var cc = (i xor s) and mask
        var dd = (j xor t) and mask
        x[0] = a xor u
        x[1] = b xor v
        x[2] = c xor w
        x[3] = d xor xx
        x[4] = e xor yy
        x[5] = f xor zz
        x[6] = g xor aa
        x[7] = h xor bb
        x[8] = i xor cc
        x[9] = j xor dd
        y[0] = k xor u
        y[1] = l xor v
        y[2] = m xor w
        y[3] = n xor xx
        y[4] = o xor yy
        y[5] = p xor zz
        y[6] = q xor aa
        y[7] = r xor bb
        y[8] = s xor cc
        y[9] = t xor dd
    }

    @JvmStatic
    fun rlpEncodeItem(item: RlpItem): ByteArray {
        if (item is UnsignedInteger) {
            return rlpEncodeBytes(0x80, item.bytes)
        } else {
            val encoded = (item as RlpList).items
            var itemsEncoding = byteArrayOf()
            for (subItem in encoded) {
                val encodedItem = rlpEncodeItem(subItem)
                val resized = Arrays.copyOf(itemsEncoding, itemsEncoding.size + encodedItem.size)
                System.arraycopy(encodedItem, 0, resized, itemsEncoding.size, encodedItem.size)
                itemsEncoding = resized
            }
            return rlpEncodeBytes(0xC0, itemsEncoding)
        }
    }

    @JvmStatic
    fun rlpEncodeBytes(bytesPrefix: Int, bytes: ByteArray): ByteArray {
        // A single byte below 0x80 is its own encoding
        if (bytes.size == 1 && bytesPrefix == 0x80) {
            // Kotlin bytes are signed, so 0x80..0xFF are negative, fall outside 0..127 and get a
            // prefix.
            if (bytes[0] in 0..127) {
                return bytes
            }
        }
        // Short form puts the length in the prefix byte itself: 3 string bytes give 0x83, a
        // 10-byte list payload gives 0xCA, and empty bytes with base 0x80 give the single byte
        // 0x80.
        if (bytes.size <= 55) {
            val first = bytes.size + bytesPrefix
            val r = ByteArray(bytes.size + 1)
            r[0] = first.toByte()
            System.arraycopy(bytes, 0, r, 1, bytes.size)
            return r
        } else {
            // Long payload: prefix carries the size of the big-endian length that follows
            val len = bytes.size
            val bytesCount = byteArrayOf(
                (len ushr 24 and 0xff).toByte(),
                (len ushr 16 and 0xff).toByte(),
                (len ushr 8 and 0xff).toByte(),
                (len and 0xff).toByte()
            )
            var bytesStart = byteArrayOf()
            // Drops leading zero bytes of the length. Since len is above 55, at least one byte is
            // non-zero, so bytesStart is never empty.
            for (i in 0..3) {
                if (bytesCount[i].compareTo(0x0) != 0) {
                    bytesStart = Arrays.copyOfRange(bytesCount, i, 4)
                    break
                }
            }
            // A 300-byte payload has length 0x012C, so bytesStart is two bytes and the prefix is
            // 55+0x80+2 = 0xB9 for a string or 0xF9 for a list.
            val first = 55 + bytesPrefix + bytesStart.size
            val r = ByteArray(bytes.size + bytesStart.size + 1)
            r[0] = first.toByte()
            System.arraycopy(bytesStart, 0, r, 1, bytesStart.size)
            System.arraycopy(bytes, 0, r, 1 + bytesStart.size, bytes.size)
            return r
        }
    }

    @JvmStatic
    suspend fun buildImportCandidates(
        wallets: List<WalletEntity>?,
        mnemonicWords: List<String>,
        loadAddresses: suspend (WalletEntity) -> List<AddressRecord>,
        deriveKey: (String, AddressRecord, Int) -> String?,
    ): List<ImportCandidate> {
        // Words are joined with single spaces, and the same phrase string is used for every
        // derivation below.
        val mnemonic = mnemonicWords.joinToString(" ")
        val candidatesList = AccountListFactory.newBuilder<ImportCandidate>()
        // Only imported-mnemonic, imported-private-key and watch-address wallets are considered,
        // and other categories are skipped. A wallet becomes a candidate only if one of its loaded
        // addresses matches derivation from this mnemonic.
        wallets?.forEach { wallet ->
            if (wallet.category == WalletCategory.IMPORTED_MNEMONIC.value ||
                wallet.category == WalletCategory.IMPORTED_PRIVATE_KEY.value ||
                wallet.category == WalletCategory.WATCH_ADDRESS.value
            ) {
                val addresses = loadAddresses(wallet)
                val addressRecord = addresses.firstOrNull { item ->
                    val fallbackRange = if (wallet.category == WalletCategory.WATCH_ADDRESS.value) 0 until 10 else null
                    matchesDerivedAddress(mnemonic, item, fallbackRange)
                }
                if (addressRecord != null) {
                    var key: String? = null
                    // Private-key wallets also need an index and a derived key. If either is null,
                    // return@forEach skips just this wallet, while the other two categories keep a
                    // null key.
                    if (wallet.category == WalletCategory.IMPORTED_PRIVATE_KEY.value) {
                        val index = addressRecord.index?.let(CryptoWalletHelper::parseIndex)?.toInt()
                        key = index?.let { idx -> deriveKey(mnemonic, addressRecord, idx) }
                        if (index == null || key == null) return@forEach
                    }
                    candidatesList.add(ImportCandidate(id = wallet.id, category = wallet.category, key = key))
                }
            }
        }
        // The result is the built list sorted by ImportOrdering, and runImportPipeline relies on
        // this order when it reports the first candidate.
        return AccountListFactory.build(candidatesList).sortedWith(ImportOrdering)
    }

    @JvmStatic
    suspend fun runImportPipeline(
        wallets: List<WalletEntity>?,
        mnemonicPath: String?,
        mnemonicWords: List<String>?,
        loadAddresses: suspend (WalletEntity) -> List<AddressRecord>,
        deriveKey: (String, AddressRecord, Int) -> String?,
        importMnemonic: suspend (String, String, List<String>) -> Boolean,
        importPrivateKey: suspend (String, String, String) -> Boolean,
        finishSetup: () -> Unit,
    ): ImportResult {
        // Checks run in this order, so empty wallets give EMPTY even when the path or words are
        // also null.
        if (wallets.isNullOrEmpty()) {
            return ImportResultFactory.EMPTY
        }
        if (mnemonicPath == null) {
            return ImportResultFactory.MISSING_PATH
        }
        if (mnemonicWords == null) {
            return ImportResultFactory.FAILURE
        }
        val candidates = buildImportCandidates(wallets, mnemonicWords, loadAddresses, deriveKey)
        if (candidates.isEmpty()) {
            return ImportResultFactory.EMPTY
        }
        // If any watch-address candidate exists, the non-local return ends the function after
        // finishSetup alone. No mnemonic or private-key import runs, and the result names the
        // first watch candidate.
        candidates.firstOrNull { it.category == WalletCategory.WATCH_ADDRESS.value }?.let { watch ->
            return runCatching { finishSetup() }
                .fold(
                    onSuccess = { ImportSuccess(watch.id, watch.category) },
                    onFailure = { ImportResultFactory.FAILURE },
                )
        }
        // Candidates are imported one after another, and the loop stops at the first false result.
        // Any exception, including requireNotNull on a missing key, is turned into FAILURE by
        // getOrElse.
        val success = runCatching {
            var ok = true
            for (candidate in candidates) {
                ok = if (candidate.category == WalletCategory.IMPORTED_MNEMONIC.value) {
                    importMnemonic(candidate.id, mnemonicPath, mnemonicWords)
                } else if (candidate.category == WalletCategory.IMPORTED_PRIVATE_KEY.value) {
                    importPrivateKey(candidate.id, mnemonicPath, requireNotNull(candidate.key))
                } else {
                    // continue leaves ok unchanged, so a candidate of another category neither
                    // fails nor succeeds the run.
                    continue
                }
                if (!ok) break
            }
            if (!ok) return@runCatching ImportResultFactory.FAILURE
            finishSetup()
            // finishSetup runs only after every import succeeded, and the reported wallet is the
            // first in the sorted candidates.
            ImportSuccess(candidates.first().id, candidates.first().category)
        }.getOrElse { ImportResultFactory.FAILURE }
        return success
    }

    @JvmStatic
    suspend fun restorePendingImport(
        context: Context,
        safeSource: SafeImportSource,
        callbacks: ImportCallbacks,
        wallets: List<WalletEntity>?,
        mnemonicPath: String?,
        selectedWalletName: String?,
    ): ImportResult? {
        // A null path skips loading, so the pipeline later returns MISSING_PATH, or EMPTY if there
        // are no wallets.
        val mnemonicWords = if (mnemonicPath == null) {
            null
        } else {
            // A load exception is logged, and both that and a null word list make this function
            // return null instead of an ImportResult.
            runCatching {
                safeSource.loadWords(context, mnemonicPath)
            }.onFailure { error ->
                Logger.e(error, "Failed to restore pending mnemonic from Safe")
            }.getOrNull() ?: return null
        }
        return runImportPipeline(
            wallets = wallets,
            mnemonicPath = mnemonicPath,
            mnemonicWords = mnemonicWords,
            loadAddresses = callbacks::loadAddresses,
            deriveKey = callbacks::derivePrivateKey,
            importMnemonic = { walletId, path, words ->
                MnemonicImportStep(context, safeSource).importMnemonicWallet(walletId, path, words)
            },
            importPrivateKey = { walletId, path, spendKey ->
                PrivateKeyImportStep(context, safeSource).importPrivateKeyWallet(walletId, path, spendKey)
            },
            finishSetup = { ImportFinalizer(context, selectedWalletName).finish() },
        )
    }

    @JvmStatic
    fun matchesDerivedAddress(
        mnemonic: String,
        address: AddressRecord,
        fallbackRange: IntRange?,
    ): Boolean {
        // Candidate indices come from the record's own index through indexRange, then from
        // fallbackRange. With neither, the match fails at once.
        val indices = address.index?.let(CryptoWalletHelper::parseIndex)?.toInt()
            ?.let(AccountListFactory::indexRange)
            ?: fallbackRange ?: return false
        // Matches if any index derives the stored address under case-insensitive comparison, and a
        // derivation that throws counts as no match for that index.
        return indices.any { index ->
            runCatching {
                CryptoWalletHelper.deriveAddress(index, mnemonic, address.path)
                    .equals(address.address, ignoreCase = true)
            }.getOrDefault(false)
        }
    }

    @JvmStatic
    fun requirePositiveSpan(span: Int): Long {
        if (span <= 0) {
            Preconditions4.fail("The span value should be higher than 0")
        }
        return span.toLong()
    }
}
