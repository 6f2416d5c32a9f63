/*
 * Stateless static helpers: a composable column showing an uppercased action button, a
 * LoadingIndicator and a formatted amount; a varint decoder; a blocking future wait that tolerates
 * interrupts; a network-error classifier; and a paging trigger guarded by loading and has-more
 * flags. Only defaultStyle is kept in the companion, set once at class load.
 */
package unnamed

import androidx.compose.ui.Modifier
import java.math.BigDecimal
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

public abstract class CommonUtils {
    public companion object {
        @JvmField
        public final val defaultStyle: ColorScheme3 =
            ColorScheme3(236742650, false, ContentLambda(25.toByte()))

        init {
            ColorScheme3(-706895105, false, ContentLambda(26.toByte()))
        }

        @JvmStatic
        public fun CurrencyAmount(
            value: BigDecimal?,
            onClick: Function0<Unit>,
            label: String,
            valueFontSize: Long,
            padding: Float,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-316385231)
            // Bit flags recording which arguments changed since the last composition.
            var flags: Int
            // Each parameter owns a 3-bit slot in changed: value bits 1–2 (mask 6), onClick 48,
            // label 384, valueFontSize 3072, padding 24576. When the caller left a slot at 0, the
            // composer is asked and the slot gets its "changed" or "same" bit, e.g. an unchanged
            // value gives 2.
            if ((changed and 6) == 0) {
                flags = (if (composer.changed(value)) 4 else 2) or changed
            } else {
                flags = changed
            }

            if ((changed and 48) == 0) {
                flags = flags or (if (composer.changedInstance(onClick)) 32 else 16)
            }

            if ((changed and 384) == 0) {
                flags = flags or (if (composer.changed(label)) 256 else 128)
            }

            if ((changed and 3072) == 0) {
                flags = flags or (if (composer.changedLong(valueFontSize)) 2048 else 1024)
            }

            if ((changed and 24576) == 0) {
                flags = flags or (if (composer.changedFloat(padding)) 16384 else 8192)
            }

            // 9363 keeps bit 0 plus each slot's "same" bit; the comparison with 9362 is false only
            // when all five parameters report unchanged and bit 0 is clear, letting the body be
            // skipped.
            if (composer.shouldExecute(flags and 1, (flags and 9363) != 9362)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()

                val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                    ArrangementTop.arrangement,
                    ComposeEnumHelper.VERTICAL_TOP,
                    composer,
                    0
                )
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val emptyModifier = Modifier
                val modifier = ModifierApplier.rememberWrapped(composer, emptyModifier)
                // Emit the column node and apply its properties.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeOnce.nodeFactory)
                } else {
                    composer.useNode()
                }

                ComposerHelper.set(composer, measurePolicy, ComposeKeys.setMeasurePolicy)
                ComposerHelper.set(composer, localMap, ComposeKeys.setLocalMap)
                ComposerHelper.set(composer, keyHash, ComposeKeys.setKeyHash)
                ComposerHelper.commit(composer)
                ComposerHelper.set(composer, modifier, ComposeKeys.setModifier)
                val upperLabel: String = label.uppercase(Locale.ROOT)
                val theme = ThemeDefaults.defaultTheme
                // flags and 112 forwards only onClick's change slot, so the button can skip when
                // the callback is unchanged.
                ActionButton.render(
                    upperLabel,
                    onClick,
                    0L,
                    (composer.consume(theme) as ColorScheme2).actionName,
                    null,
                    0,
                    false,
                    composer,
                    flags and 112,
                    116
                )
                LoadingIndicator.render(
                    composer,
                    ComposeDebugUtils.paddingVertical(emptyModifier, padding)
                )
                // A null value shows the "--" placeholder instead of a formatted amount.
                var amountText = "--"
                if (value != null) {
                    amountText = AmountFormatter.format(value)
                }

                // flags and 7168 forwards valueFontSize's slot, the only one of this call's
                // arguments tracked by the caller.
                TextComposables.render(
                    amountText,
                    null,
                    (composer.consume(theme) as ColorScheme2).priceText,
                    valueFontSize,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    flags and 7168,
                    0,
                    131058
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }

            // endRestartGroup can return null, in which case nothing is stored; otherwise a block
            // built from the same arguments is attached for later recomposition.
            composer.endRestartGroup()?.block = CurrencyAmountBlock(
                value,
                onClick,
                label,
                valueFontSize,
                padding,
                changed
            )
        }

        /**
         * Decodes an unsigned little-endian base-128 varint: each byte adds its low 7 bits at 7
         * times its position, and a set high bit means another byte follows. For [0xAC, 0x02]:
         * 0x2C gives 44, then 2 shl 7 gives 256, result 300 with an empty remainder. An empty
         * array, or one ending while the high bit is still set, makes first() throw
         * NoSuchElementException.
         */
        @JvmStatic
        public fun readVarint(bytes: ByteArray): Pair<Int, ByteArray> {
            var result: Int = 0
            var index: Int = 0
            var current: Byte
            var rest: ByteArray = bytes

            do {
                current = rest.first()
                rest = rest.drop(1).toByteArray()
                result = result or ((current.toInt() and 127) shl index * 7)
                index++
            } while ((current.toInt() and 128) != 0)

            return result to rest
        }

        /**
         * Keeps calling get until the future yields, swallowing interrupts meanwhile; the finally
         * block re-sets the thread's interrupt flag once get returns or throws, so callers still
         * see the interrupt. ExecutionException and cancellation from get propagate unchanged.
         */
        @JvmStatic
        @Throws(exceptionClasses = [ExecutionException::class])
        public fun getUninterruptibly(future: Future<*>): Any? {
            var interrupted = false

            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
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
         * Uses is checks, so subclasses of the listed types also count; only the throwable itself
         * is tested, so one wrapped as a cause returns false.
         */
        @JvmStatic
        fun isNetworkError(error: Throwable): Boolean {
            val networkError: Boolean
            if (error !is SocketTimeoutException
                && error !is UnknownHostException
                && error !is ConnectException
                && error !is ProtocolException
                && error !is NoRouteToHostException
                && error !is SocketException
                && error !is SSLPeerUnverifiedException
                && error !is SSLHandshakeException
            ) {
                networkError = false
            } else {
                networkError = true
            }

            return networkError
        }

        /**
         * Starts a load only when none is running and more items remain. isLoading is set before
         * the request and cleared after request returns, so a call made in between finds it true
         * and does nothing.
         */
        @JvmStatic
        public suspend fun loadMoreIfNeeded(
            isLoading: StateHolder<Boolean>,
            hasMore: StateHolder<Boolean>,
            dependencies: DependencyHolder,
            offset: StateHolder<Int>
        ) {
            if (!isLoading.getValue() && hasMore.getValue()) {
                isLoading.setValue(true)
                Logger4.Root.d("loadMore")
                val fetch = FetchBtcAddressCoroutine(dependencies, offset, null)
                val collector = MoreItemsCollector(hasMore, offset, null)
                val errorHandler = MoreItemsErrorHandler(hasMore, null)
                CombineFlows.request(fetch, onSuccess = collector, onError = errorHandler)
                isLoading.setValue(false)
            }
        }
    }
}
