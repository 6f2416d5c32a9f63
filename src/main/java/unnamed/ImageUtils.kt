/*
 * Collects unrelated helpers: Compose screens for one item, a RenderScript blur, Solidity ABI
 * encoding of web3j values into hex strings, and bitmap-to-PNG/JPEG writers. In the UI path,
 * ShowImageHeader wraps ShowImageCard, whose button opens ShowViewModelDialog, and confirming
 * there hands the item and action to ItemViewModel.submit. The blur shares the global rs, which
 * must be assigned before blurBitmap runs. encodeSolidityType dispatches on the runtime type and
 * recurses through encodeArrayElements, encodeArrayOffsets and encodeDynamicBytes, using
 * isDynamicType to decide which values get an offset slot and which are encoded inline.
 */
package unnamed

import one.mixin.android.R

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.launch
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Array
import org.web3j.abi.datatypes.Bool
import org.web3j.abi.datatypes.Bytes
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.DynamicStruct
import org.web3j.abi.datatypes.NumericType
import org.web3j.abi.datatypes.StaticArray
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Ufixed
import org.web3j.abi.datatypes.Uint
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.primitive.PrimitiveType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.util.EnumMap
import java.util.EnumSet
import kotlin.math.max

/**
 * Read by blurBitmap; if it is not assigned before the first blur, Kotlin throws
 * UninitializedPropertyAccessException.
 */
lateinit var rs: RenderScript

@Composable
fun ShowImageCard(
    item: Window,
    action: ItemCard
) {
    val composeModifier = Modifier
    Column {
        Spacer(modifier = composeModifier.height(8.dp))

        Text(
            text = stringResource(
                id = R.string.vault_title_card,
                formatDisplayText(item.title),
                formatDisplayText(item.subtitle)
            ),
            modifier = composeModifier.padding(horizontal = 16.dp),
            color = LocalAppColors.current.textSecondary,
            fontSize = 12.sp
        )

        Spacer(modifier = composeModifier.height(16.dp))

        // The flag lives in this composable's composition, so the dialog's onDismiss must reset
        // it; otherwise the dialog would reappear on every recomposition.
        var showViewModelDialog by remember { mutableStateOf(false) }
        SectionButton(
            text = stringResource(id = R.string.mutual_view_model_activity),
            textColor = LocalAppColors.current.accent,
            onClick = { showViewModelDialog = true }
        )
        // The dialog exists only while the flag is true, so each opening creates a new dialog and
        // a fresh clicked state.
        if (showViewModelDialog) {
            ShowViewModelDialog(
                onDismiss = { showViewModelDialog = false },
                item = item,
                action = action
            )
        }
    }
}

@Composable
fun ShowImageHeader(
    item: Window,
    action: ItemCard
) {
    SectionCard(title = stringResource(id = R.string.mutual_part_one)) {
        ShowImageCard(item, action)
    }
}

@Composable
fun ShowDetailLines(
    item: Card
) {
    val composeModifier = Modifier

    // Fixed 72dp row on the surface colour, with title and subtitle centred vertically as a pair.
    Column(
        modifier = composeModifier
            .height(72.dp)
            .fillMaxWidth()
            .background(LocalAppColors.current.surface, RectangleShape)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = item.title,
            color = LocalAppColors.current.textPrimary,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(modifier = composeModifier.height(4.dp))

        Text(
            text = item.subtitle,
            color = LocalAppColors.current.textSecondary,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun ShowViewModelDialog(
    onDismiss: () -> Unit,
    item: Window,
    action: ItemCard,
) {

    // The scope is tied to this dialog's composition, so the launched submit lives only as long as
    // the dialog stays composed.
    val coroutineScope = rememberCoroutineScope()
    // The view model is obtained from the current ViewModelStoreOwner, so repeated openings of the
    // dialog share one instance.
    val viewModel = viewModel<ItemViewModel>()

    var clicked by remember { mutableStateOf(false) }
    val notifier = LocalNotifier.current
    val confirmText = stringResource(android.R.string.ok)
    val title = stringResource(id = R.string.course_title)
    ConfirmDialog(
        onDismiss = onDismiss,
        onConfirm = {
            coroutineScope.launch {
                // The flag is set before the suspending submit so the loading dialog below is
                // shown for the whole call; it is cleared and the dialog closed only after submit
                // returns.
                clicked = true
                viewModel.submit(item, action, notifier)
                clicked = false
                onDismiss()
            }
        },
        confirmText = confirmText,
        title = title
    ) {
        Text(
            text = stringResource(
                id = R.string.vault_title_card,
                formatDisplayText(item.title),
                formatDisplayText(item.subtitle)
            )
        )
    }
    // The non-dismissible loading dialog keeps the user from cancelling while submit is running.
    if (clicked) {
        LoadingDialog(
            message = stringResource(id = R.string.mutual_part_two),
            dismissible = false
        )
    }
}

/**
 * Copies the bitmap into a RenderScript allocation, blurs it into a second allocation of the same
 * type, then copies the result into a new bitmap of the same size; a null config falls back to
 * ARGB_8888 to match the 4-byte U8_4 element.
 */
fun blurBitmap(bitmap: Bitmap): Bitmap {
    val tmpIn = Allocation.createFromBitmap(rs, bitmap)
    val tmpOut = Allocation.createTyped(rs, tmpIn.type)

    val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    val outputBitmap =
        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
    // 25 is the largest radius ScriptIntrinsicBlur accepts.
    theIntrinsic.setRadius(25f)
    theIntrinsic.setInput(tmpIn)
    // Start the ScriptIntrinisicBlur
    theIntrinsic.forEach(tmpOut)
    // Copy the output to the blurred bitmap
    tmpOut.copyTo(outputBitmap)
    return outputBitmap
}

/**
 * Returns the ABI encoding as hex, always a whole number of 32-byte words; callers take byte
 * counts as half the string length. Unsupported types are reported and give null.
 */
fun Type<*>.encodeSolidityType(): String? {
    if (this is NumericType) {
        return encodeNumeric()
    } else if (this is Address) {
        return this.toUint().encodeNumeric()
    } else if (this is Bool) {
        // A bool is one 32-byte word that is all zero apart from its last byte, 1 or 0.
        val bitVal = if (this.value) 1 else 0
        val byteValue = ByteArray(Type.MAX_BYTE_LENGTH)
        byteValue[byteValue.size - 1] = bitVal.toByte()
        return WindowUtil.toHexString(
            byteValue.size,
            false,
            byteValue
        )
    } else if (this is Bytes) {
        var value: ByteArray = this.value
        val valueLength: Int = value.size
        // Right-pads with zeros to a multiple of 32, e.g. 5 bytes gives a 32-byte array with 27
        // trailing zeros; 0 or 32 bytes are left as they are.
        val remainder: Int = valueLength % Type.MAX_BYTE_LENGTH
        if (remainder != 0) {
            // padded to 32bytes in size
            val paddedEncoding = ByteArray(Type.MAX_BYTE_LENGTH - remainder + valueLength)
            System.arraycopy(value, 0, paddedEncoding, 0, valueLength)
            value = paddedEncoding
        }
        return WindowUtil.toHexString(value.size, false, value)
    } else if (this is DynamicBytes) {
        return encodeDynamicBytes(this)
    } else if (this is Utf8String) {
        val byteValue = this.value.toByteArray(StandardCharsets.UTF_8)
        return encodeDynamicBytes(DynamicBytes(byteValue))
    } else if (this is StaticArray<*>) {
        // Arrays of DynamicStruct need an offset head before the element bodies; other static
        // arrays are encoded inline.
        return if (DynamicStruct::class.java.isAssignableFrom(this.componentType)) {
            encodeArrayOffsets(this) + encodeArrayElements(this)
        } else {
            encodeArrayElements(this)
        }
    } else if (this is DynamicStruct) {
        // First pass sizes the head: a static member takes its padded length and a dynamic member
        // a 32-byte offset slot. For (uint256, string "ab") the head is 64.
        var totalSize = 0
        for (i in this.value.indices) {
            val o: Type<*> = this.value[i]
            if (!isDynamicType(
                    o
                )
            ) {
                totalSize += o.bytes32PaddedLength()
            } else {
                totalSize += 32
            }
        }
        val offsets: MutableList<String?> = ArrayList()
        val hashes: MutableList<String?> = ArrayList()
        for (i in this.value.indices) {
            val o: Type<*> = this.value[i]
            // Each dynamic member's slot holds the running offset, and its body is queued for the
            // tail; in the example the string gets offset 64 and its 64-byte body moves totalSize
            // to 128.
            if (isDynamicType(o)) {
                val dynOff = WindowUtil.toBytes(
                    32,
                    BigInteger(totalSize.toString())
                )
                offsets.add(
                    WindowUtil.toHexString(
                        dynOff.size,
                        false,
                        dynOff
                    )
                )
                val encoded: String? = o.encodeSolidityType()
                hashes.add(encoded)
                // Shifting the hex length right by one converts characters into bytes for the next
                // offset.
                totalSize += encoded!!.length shr 1
            } else {
                offsets.add(this.value[i].encodeSolidityType())
            }
        }
        val finalList: MutableList<String?> = ArrayList()
        finalList.addAll(offsets)
        finalList.addAll(hashes)
        // Head (static values and offsets) first, then the dynamic bodies in member order.
        return java.lang.String.join("", finalList)
    } else if (this is DynamicArray<*>) {
        // first 32 bytes is the array size
        val data: String? =
            Uint(BigInteger.valueOf(this.value.size.toLong())).encodeSolidityType()
        val offsets = StringBuilder()

        // Signifying if we're dealing with an n-dimensional array
        val isNDimensionalBytesArr =
            !this.value.isEmpty() && this.value[0] is DynamicBytes
        val isNDimensionalStringArr =
            !this.value.isEmpty() && this.value[0] is Utf8String
        val isNestedArr = !this.value.isEmpty() && this.value[0] is DynamicStruct
        // Element kind is judged from element 0 only. The first offset is 32*n, past the offset
        // words. Each later one adds the previous element's length word plus its data rounded up
        // to 32. For ["abc","de"], the offsets are 64 and then 64+64=128.
        if (isNDimensionalBytesArr || isNDimensionalStringArr) {
            var dynamicOffset = (32 * this.value.size).toLong()
            for (i in this.value.indices) {
                if (i == 0) {
                    dynamicOffset = (32 * this.value.size).toLong()
                } else {
                    val newVal: Int = if (isNDimensionalBytesArr) {
                        ((this.value[i - 1].value) as ByteArray).size
                    } else {
                        ((this.value[i - 1].value) as String).length
                    }
                    dynamicOffset += (((newVal + 31) / 32) * 32 + 32).toLong()
                }
                val dynOff: ByteArray = WindowUtil.toBytes(
                    32,
                    BigInteger(dynamicOffset.toString())
                )
                offsets.append(WindowUtil.toHexString(dynOff.size, false, dynOff))
            }
        } else if (isNestedArr) {
            offsets.append(encodeArrayOffsets(this))
        }
        val elements =
            encodeArrayElements(this)
        return data + offsets.toString() + elements
    } else if (this is PrimitiveType<*>) {
        // Primitive wrappers are converted to their web3j Solidity type and encoded again.
        return this.toSolidityType()!!.encodeSolidityType()
    }

    // Reached only when no branch above matched this runtime type.
    TypeReporter.report(this.javaClass,
        "Type cannot be encoded: "
    )

    return null
}

/**
 * Concatenates each element's encoding in order, with no length or offset words.
 */
fun encodeArrayElements(array: Array<*>): String {
    val hashes = StringBuilder()
    for (element in array.value) {
        hashes.append(element.encodeSolidityType())
    }
    return hashes.toString()
}

/**
 * Length word holding the byte count, then the data right-padded to a multiple of 32. For 33
 * bytes, 31 zeros are added, giving 32 + 64 bytes; empty data gives only the zero length word.
 */
fun encodeDynamicBytes(dynamicBytes: DynamicBytes): String {
    val length: String =
        Uint(BigInteger.valueOf(dynamicBytes.value.size.toLong())).encodeSolidityType()
            .toString()
    var value: ByteArray = dynamicBytes.value
    val valueLength: Int = value.size
    val remainder: Int = valueLength % Type.MAX_BYTE_LENGTH
    if (remainder != 0) {
        // padded to 32bytes in size
        val paddedSize: Int = Type.MAX_BYTE_LENGTH - remainder + valueLength
        val paddedEncoding = ByteArray(paddedSize)
        System.arraycopy(value, 0, paddedEncoding, 0, valueLength)
        value = paddedEncoding
    }
    val dest: String = WindowUtil.toHexString(value.size, false, value)
    return StringUtils.concat(length, dest)
}


/**
 * Produces a 32-byte big-endian two's-complement word. BigInteger.toByteArray gives the minimal
 * signed bytes, which are right-aligned over a fill of 0x00 or, for negatives, 0xFF. For 5 it is
 * 31 zeros then 05; for -1 it is all FF.
 */
fun NumericType.encodeNumeric(): String {
    val n = this.value
    var paddedEncoding: ByteArray = n.toByteArray()

    // a 256-bit unsigned value drops its leading sign byte
    if ((this is Ufixed || this is Uint) && n.bitLength() == 256) {
        paddedEncoding = ByteArray(Type.MAX_BYTE_LENGTH)
        System.arraycopy(n.toByteArray(), 1, paddedEncoding, 0, Type.MAX_BYTE_LENGTH)
    }
    val signum = this.value.signum()
    val signValue = if (signum == -1) -1 else 0
    val dest = ByteArray(Type.MAX_BYTE_LENGTH)
    if (signValue != 0) {
        for (i in 0 until Type.MAX_BYTE_LENGTH) {
            dest[i] = signValue.toByte()
        }
    }
    // Any encoding still longer than 32 bytes makes this negative, and arraycopy throws
    // IndexOutOfBoundsException.
    val destPos: Int = Type.MAX_BYTE_LENGTH - paddedEncoding.size
    System.arraycopy(
        paddedEncoding, 0, dest, destPos,
        paddedEncoding.size
    )
    return WindowUtil.toHexString(dest.size, false, dest)

}


/**
 * Encodes every element first so their sizes are known. The offsets start at 32*n and grow by each
 * previous element's byte length. With two elements whose first encoding is 96 bytes, the offsets
 * are 64 and 160. An empty array yields an empty string.
 */
fun encodeArrayOffsets(array: Array<*>): String {
    val elements: MutableList<String?> = ArrayList()
    val offsets = StringBuilder()
    var dynamicOffset: Long = array.value.size.toLong()
    val size = array.value.size
    for (`object` in array.value) {
        elements.add(`object`.encodeSolidityType())
    }
    for (i in 0 until size) {
        if (i == 0) {
            // The value set at declaration is replaced here, so the head size always counts 32
            // bytes per element.
            dynamicOffset = (32 * array.value.size).toLong()
        } else {
            val newVal: Int = (elements[i - 1]!!.length / 2)
            dynamicOffset += newVal.toLong()
        }
        val dynOff: ByteArray = WindowUtil.toBytes(
            32,
            BigInteger(dynamicOffset.toString())
        )
        offsets.append(WindowUtil.toHexString(dynOff.size, false, dynOff))
    }
    return offsets.toString()
}

/**
 * Because && binds tighter than ||, the DynamicStruct component check applies only to StaticArray;
 * the other three kinds are always dynamic.
 */
fun isDynamicType(`object`: Type<*>): Boolean {
    return (`object` is DynamicBytes || `object` is Utf8String || `object` is DynamicArray<*>
            || `object` is StaticArray<*>
            && DynamicStruct::class.java.isAssignableFrom(`object`.componentType))
}

/**
 * Compresses the whole PNG in memory, then overwrites the file. PNG is lossless, so the quality
 * argument has no effect. IOException reaches the caller, and use closes both streams.
 */
@Throws(IOException::class)
fun saveBitmapAsPng(bitmap: Bitmap, file: File) {
    ByteArrayOutputStream().use { baos ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val byteArray: ByteArray = baos.toByteArray()

        // Write the PNG byte array to a file
        FileOutputStream(file).use { fos ->
            fos.write(byteArray)
            fos.flush()
        }
    }
}

/**
 * Same PNG write, but the target comes from FileHelper.getFile, and any exception is caught and
 * dropped, so the caller cannot tell whether the file was written.
 */
fun saveBitmapToFile(context: Context, bitmap: Bitmap, fileName: String) {
    try {
        ByteArrayOutputStream().use { baos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val byteArray = baos.toByteArray()

            // Write the PNG byte array to a file
            FileOutputStream(FileHelper.getFile(context, fileName, true)).use { fos ->
                fos.write(byteArray)
                fos.flush()
            }
        }
    } catch (excp: Exception) {
        // errors while saving are ignored
    }
}

/**
 * Quality 100 JPEG in memory; JPEG has no alpha channel, so transparency is not kept.
 */
fun bitmapToJpegBytes(bitmap: Bitmap): ByteArray {
    return ByteArrayOutputStream().use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.toByteArray()
    }
}

/**
 * Lossless PNG bytes that keep alpha, built in memory with nothing written to disk.
 */
fun bitmapToPngBytes(bitmap: Bitmap): ByteArray {
    return ByteArrayOutputStream().use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.toByteArray()
    }
}
