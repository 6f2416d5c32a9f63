/*
 * Collects helpers of several kinds: a Compose card for a membership order, future plumbing
 * (callbacks, chaining, blocking gets, immediate values), window-inset and content-root lookup for
 * views, a dp conversion, a parser for a binary mesh container, and a blend-mode mapping. The
 * future helpers share one pattern: a listener object is registered on a ListenableFuture together
 * with an executor. parseAnimationData reads a header, can inflate the body into a fresh
 * ByteReader, then walks length-prefixed chunks and decodes each mesh chunk from a bit stream. Any
 * malformed field makes the parse return null instead of partial data.
 */
package unnamed

import android.content.Context
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.ListenableFuture
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.zip.Inflater
import one.mixin.android.R
import one.mixin.android.vo.MemberOrderStatus

object ViewFutureUtils {

    const val DEFAULT_INDEX: Int = 0

    /**
     * Renders one order as a centred card. TRANS orders show a fixed icon and the star count, and
     * other orders show the plan icon and title. A status badge follows, and only INITIAL orders
     * also get payment text and a purchase link that passes the order to onPurchaseClick.
     */
    @Composable
    fun MembershipPlanItem(
        order: MembershipOrder,
        onPurchaseClick: (MembershipOrder) -> Unit,
    ) {
        // Any after value other than basic or standard, unknown ones included, gets the business
        // title.
        val title = when (order.after) {
            "basic" -> stringResource(R.string.md_basic_title)
            "standard" -> stringResource(R.string.md_standard_title)
            else -> stringResource(R.string.md_business_title)
        }

        // The colour is matched on the status lowercased with the root locale. Completed and paid
        // give green, the four ended states give red, and anything else gives the remarks colour.
        val status = order.status.lowercase(Locale.ROOT)
        val paidStatusTextColor = when (status) {
            MemberOrderStatus.COMPLETED.value, MemberOrderStatus.PAID.value ->
                AppTheme.colors.green
            MemberOrderStatus.CANCEL.value, MemberOrderStatus.REFUNDED.value,
            MemberOrderStatus.EXPIRED.value, MemberOrderStatus.FAILED.value ->
                AppTheme.colors.red
            else ->
                AppTheme.colors.textRemarks
        }

        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .cardBackground(AppTheme.colors.background, AppTheme.colors.borderColor)
                .padding(horizontal = 16.dp)
                .padding(
                    top = 24.dp,
                    bottom = 34.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // TRANS is compared exactly, so any other category, including a differently cased one,
            // takes the plan branch.
            if (order.category != "TRANS") {
                planIcon(
                    after = order.after,
                    modifier = Modifier.size(70.dp),
                )
            } else {
                Icon(
                    painter = painterResource(id = 2131231898),
                    contentDescription = null,
                    modifier = Modifier.size(70.dp),
                    tint = Color.Unspecified,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            if (order.category != "TRANS") {
                Text(
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // For example, stars 500 is shown as a large 500+ followed by a smaller stars
                    // label.
                    Text(
                        text = "${order.stars}+",
                        color = AppTheme.colors.green,
                        fontSize = 34.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = " stars",
                        color = AppTheme.colors.textAssist,
                        fontSize = 14.sp,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Unlike the colour, the badge text is matched on order.status as it is, and an
            // unmatched status falls through to the last string.
            val paidStatusTitle = when (order.status) {
                MemberOrderStatus.COMPLETED.value -> stringResource(R.string.paid_success)
                MemberOrderStatus.PAID.value -> stringResource(R.string.payment_paid)
                MemberOrderStatus.EXPIRED.value -> stringResource(2132017539)
                MemberOrderStatus.FAILED.value -> stringResource(2132017550)
                MemberOrderStatus.INITIAL.value -> stringResource(2132017873)
                MemberOrderStatus.CANCEL.value -> stringResource(2132017300)
                MemberOrderStatus.REFUNDED.value -> stringResource(2132017987)
                else -> stringResource(2132018311)
            }
            // The badge background is the status colour at 20 percent opacity in a rounded box,
            // behind text in the full colour.
            Text(
                text = paidStatusTitle,
                modifier = Modifier
                    .background(paidStatusTextColor.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 2.5.dp),
                color = paidStatusTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            // Only orders still in the INITIAL status are offered the purchase action.
            if (order.status == MemberOrderStatus.INITIAL.value) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text =
                    stringResource(R.string.payment_info),
                    color = AppTheme.colors.textMinor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.payment_purchase),
                    modifier = Modifier.clickable { onPurchaseClick(order) },
                    color = AppTheme.colors.accent,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * Registers a CallbackListener holding both the future and the callback, to run on the given
     * executor once the future completes.
     */
    fun addCallback(
        future: ListenableFuture<*>,
        callback: ResultCallback,
        executor: Executor
    ) {
        future.addListener(CallbackListener(future, callback), executor)
    }

    /**
     * Scales by the display density, so 16 dp on a density of 2.0 gives 32.0 pixels.
     */
    fun Context.dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        )
    }

    /**
     * Wraps the listener in a PaddingInsetsAdapter together with a snapshot of the current
     * padding, so each insets pass can start from that original padding. Insets are then requested
     * at once if the view is attached, or after attachment through RequestInsetsOnAttachListener.
     */
    fun doOnApplyWindowInsets(view: View, listener: PaddingInsetsListener) {
        val paddingStart = view.paddingStart
        val paddingTop = view.paddingTop
        val paddingEnd = view.paddingEnd
        val paddingBottom = view.paddingBottom
        // Keep the padding the view had before any insets were applied
        val initialPadding = RelativePadding()
        initialPadding.start = paddingStart
        initialPadding.top = paddingTop
        initialPadding.end = paddingEnd
        initialPadding.bottom = paddingBottom
        InsetsCompat.setOnApplyWindowInsetsListener(view, PaddingInsetsAdapter(listener, initialPadding))
        // Insets are only dispatched to attached views, so a detached view has to wait for
        // attachment before the request can take effect.
        if (view.isAttachedToWindow) {
            view.requestApplyInsets()
        } else {
            view.addOnAttachStateChangeListener(RequestInsetsOnAttachListener())
        }
    }

    /**
     * Prefers the android content container under the root view. Without one, it falls back to the
     * root itself when that root is a ViewGroup other than the anchor, and otherwise returns null.
     */
    fun getContentRoot(listener: AnchorView): ViewGroup? {
        val rootView = listener.rootView
        val contentView = rootView.findViewById<ViewGroup>(android.R.id.content)
        return when {
            contentView != null -> contentView
            // When the anchor is its own root, there is no separate container to return, so this
            // case gives null.
            rootView != listener -> rootView as? ViewGroup
            else -> null
        }
    }

    /**
     * ChainingFuture is built from function and from, then registered on from as its listener. It
     * is returned right away as the caller's handle while from is still pending.
     */
    fun transform(
        from: ListenableFuture<*>,
        function: AsyncTransform,
        executor: Executor
    ): ChainingFuture {
        val output = ChainingFuture(function, from)
        from.addListener(output, executor)
        return output
    }

    /**
     * Checks.checkState is given the isDone flag along with a message naming the future. The get
     * below is meant for futures that have already completed.
     */
    fun <V> getDoneOrThrow(future: ListenableFuture<V>): V {
        val done = future.isDone
        Checks.checkState("Future was expected to be done, $future", done)
        return getUninterruptibly(future)
    }

    /**
     * Calls get again after every interrupt so the caller still receives the value, then sets the
     * interrupt flag again in finally so the interruption is not lost. Execution and cancellation
     * exceptions from get are not caught.
     */
    fun <V> getUninterruptibly(future: Future<V>): V {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (_: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * A null value returns the shared NULL_FUTURE instead of allocating a new instance.
     */
    fun immediateFuture(value: Any?): ImmediateFuture {
        if (value == null) {
            return ImmediateFuture.NULL_FUTURE
        }
        return ImmediateFuture(value)
    }

    /**
     * A future that is already done is returned unchanged. Otherwise a new future is obtained from
     * FutureAdapters, wrapping this one in a NonCancellationResolver.
     */
    fun ListenableFuture<*>.wrapIfNotDone(): ListenableFuture<*> {
        return if (this.isDone) {
            this
        } else {
            FutureAdapters.getFuture(NonCancellationResolver(this))
        }
    }

    /**
     * Expects a zero first byte, seven skipped bytes and a four-byte encoding tag. After that
     * comes a series of chunks, each starting with a length measured from the chunk's start and
     * then a type tag.
     */
    fun parseAnimationData(animationData: ByteReader): ArrayList<Mesh>? {
        var output = animationData
        // A nonzero first byte rejects the data before anything else is read.
        if (animationData.readUnsignedByte() != 0) {
            return null
        }
        animationData.skipBytes(7)
        val encoding = animationData.readInt()
        if (encoding == 1684433976) { // "dfl8": deflate-compressed payload
            output = ByteReader()
            // Inflater(true) expects raw deflate data with no zlib header. Calling end in finally
            // releases its native resources even if inflation throws.
            val inflater = Inflater(true)
            val inflated = try {
                Compression.inflate(animationData, output, inflater)
            } finally {
                inflater.end()
            }
            if (!inflated) {
                return null
            }
        } else if (encoding != 1918990112) { // "raw "
            return null
        }
        val meshes = ArrayList<Mesh>()
        var position = output.position
        val limit = output.limit
        while (position < limit) {
            // The length is counted from before its own field, so a chunk of length 8 holding only
            // a length and a tag ends at position + 8. A length that doesn't move forward or that
            // passes the limit aborts the whole parse, which also keeps the loop from stalling.
            val childEnd = output.readInt() + position
            if (childEnd <= position || childEnd > limit) {
                return null
            }
            // Chunks with any other tag are skipped by the seek to childEnd below.
            if (output.readInt() == 1835365224) { // "mesh"
                val mesh = run parse@{
                    val coordinateCount = output.readInt()
                    // Rejects empty coordinate tables and caps them at 10000 entries, which also
                    // bounds the array allocated next.
                    if (coordinateCount <= 0 || coordinateCount > 10000) {
                        return@parse null
                    }
                    val coordinates = FloatArray(coordinateCount)
                    for (k in 0 until coordinateCount) {
                        // Each coordinate is a 32-bit IEEE float stored as the bits of an int.
                        coordinates[k] = Float.fromBits(output.readInt())
                    }
                    val vertexCount = output.readInt()
                    if (vertexCount <= 0 || vertexCount > 32000) {
                        return@parse null
                    }
                    // The index width is ceil(log base 2 of twice the count), which leaves room
                    // for the zig-zag sign bit. For example, 100 coordinates give ceil(log2 200) =
                    // 8 bits.
                    val coordinateIndexBits =
                        Math.ceil(Math.log(coordinateCount * 2.0) / 0.6931471805599453).toInt()
                    val data = output.data
                    val bits = BitReader(data.size, data)
                    // The bit reader starts where the byte reader stands, converted from bytes to
                    // bits.
                    bits.setPosition(output.position shl 3)
                    // Each vertex holds five zig-zag delta coded coordinate indices
                    val vertices = FloatArray(vertexCount * 5)
                    val coordinateIndices = IntArray(5)
                    var vertexIndex = 0
                    for (vertex in 0 until vertexCount) {
                        for (component in 0 until 5) {
                            val previous = coordinateIndices[component]
                            val delta = bits.readBits(coordinateIndexBits)
                            // Zig-zag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2. For example, delta
                            // 3 with a previous index of 10 gives index 8.
                            val index = ((delta shr 1) xor -(delta and 1)) + previous
                            if (index >= coordinateCount || index < 0) {
                                return@parse null
                            }
                            vertices[vertexIndex] = coordinates[index]
                            // Each of the five slots keeps its own last index across vertices, so
                            // deltas are taken per slot.
                            coordinateIndices[component] = index
                            vertexIndex++
                        }
                    }
                    // Rounds the bit position up to a byte boundary before the sub-mesh header is
                    // read. For example, 37 becomes (37 + 7) and ~7 = 40.
                    bits.setPosition((bits.getPosition() + 7) and 7.inv())
                    val subMeshCount = bits.readBits(32)
                    // A zero or negative count rejects the mesh before any array is sized from it.
                    if (subMeshCount <= 0) {
                        return@parse null
                    }
                    val subMeshes = arrayOfNulls<SubMesh>(subMeshCount)
                    for (m in 0 until subMeshCount) {
                        val textureId = bits.readBits(8)
                        val mode = bits.readBits(8)
                        val count = bits.readBits(32)
                        // Each sub-mesh may list between 1 and 128000 vertex references.
                        if (count <= 0 || count > 128000) {
                            return@parse null
                        }
                        // Uses the same width rule as for coordinates, based on vertexCount. Here
                        // the deltas form a single chain that starts from zero for each sub-mesh.
                        val vertexIndexBits =
                            Math.ceil(Math.log(vertexCount * 2.0) / 0.6931471805599453).toInt()
                        val positions = FloatArray(count * 3)
                        val textureCoordinates = FloatArray(count shl 1)
                        var index = 0
                        for (n in 0 until count) {
                            val delta = bits.readBits(vertexIndexBits)
                            index = ((delta shr 1) xor -(delta and 1)) + index
                            if (index < 0 || index >= vertexCount) {
                                return@parse null
                            }
                            val positionOffset = n * 3
                            // Slots 0 to 2 of a vertex become its position, and slots 3 and 4
                            // become its texture coordinate.
                            val vertexOffset = index * 5
                            positions[positionOffset] = vertices[vertexOffset]
                            positions[positionOffset + 1] = vertices[vertexOffset + 1]
                            positions[positionOffset + 2] = vertices[vertexOffset + 2]
                            val textureOffset = n shl 1
                            textureCoordinates[textureOffset] = vertices[vertexOffset + 3]
                            textureCoordinates[textureOffset + 1] = vertices[vertexOffset + 4]
                        }
                        subMeshes[m] = SubMesh(textureId, mode, positions, textureCoordinates)
                    }
                    Mesh(subMeshes)
                }
                // One malformed mesh fails the whole parse instead of being skipped.
                if (mesh == null) {
                    return null
                }
                meshes.add(mesh)
            }
            // Mesh decoding advanced only the bit reader, so the byte cursor is moved to childEnd
            // explicitly to line up with the next chunk.
            output.setPosition(childEnd)
            position = childEnd
        }
        return meshes
    }

    /**
     * Maps the listed mode numbers to PorterDuff modes. Any other value, for example 0, returns
     * the caller's default.
     */
    fun toBlendMode(mode: Int, default: PorterDuff.Mode): PorterDuff.Mode {
        return when (mode) {
            3 -> PorterDuff.Mode.SRC_OVER
            5 -> PorterDuff.Mode.SRC_IN
            9 -> PorterDuff.Mode.SRC_ATOP
            14 -> PorterDuff.Mode.MULTIPLY
            15 -> PorterDuff.Mode.SCREEN
            16 -> PorterDuff.Mode.ADD
            else -> default
        }
    }

    /**
     * Registers a CompleterCallback that wraps the completer on the future. When cancelOnFailure
     * is set, a CancelFutureTask for the future is also added to the completer as a cancellation
     * listener, run through the DirectExecutor instance.
     */
    fun bindFutureCallback(
        cancelOnFailure: Boolean,
        future: ListenableFuture<*>,
        completer: FutureCompleter,
        executor: DirectExecutor
    ) {
        addCallback(future, CompleterCallback(completer), executor)
        if (cancelOnFailure) {
            completer.addCancellationListener(CancelFutureTask(future), DirectExecutor.getInstance())
        }
    }
}
