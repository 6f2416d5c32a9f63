/*
 * Static helpers for UI code and for Ethereum transaction encoding. tabRowComposable sets up
 * Compose change flags and default values, remembers a FloatStore and a StateConnection, and then
 * hands off to PageLayouts.pageLayout. actionBarHeight reads the theme's action bar size in dp.
 * closeFinally closes a resource at the end of a block, taking a pending throwable into account.
 * encodeLegacyTransaction signs a transaction and calls encodeTransaction, which RLP-encodes the
 * payload with a signature and adds a type byte in front of typed transactions.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class TransactionUtils {

    public static StateHolder cachedState;

    public static final ComposableLambdaImpl defaultKey;

    static {
        ComposableBlocks defaultArguments = new ComposableBlocks((byte) 10);
        boolean defaultCache = false;
        // Built once during class initialization with a fixed group key and tracking turned off,
        // so all users share one lambda instance.
        defaultKey = new ComposableLambdaImpl(346948564, defaultCache, defaultArguments);
    }

    /**
     * Takes the context and density from the current composition, so it can only be called while
     * composing.
     */
    public static final float actionBarHeight(Composer composer) {
        Context context = (Context) composer.consume(AlignmentHolder.localContext);
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(ModifierKeys.localDensity);
        // The styled attributes must be recycled after use, which happens just below.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // Index 0 is the only requested attribute. getDimension returns pixels, or 0 when the
        // theme does not define the attribute.
        float actionBarSize = typedArray.getDimension(0, 0.0f);
        typedArray.recycle();
        return DensityCalls.toDp(density, actionBarSize);
    }

    /**
     * The parameter named divider is the Composer and tabBar is the state being observed.
     * changedFlags carries the caller's per-parameter change bits, and each defaultFlags bit means
     * one parameter takes its default: 0x4 padding, 0x10 selectedTabIndex, 0x20 defaultOffset,
     * 0x40 alignment and 0x100 tabSpacing.
     */
    public static final void tabRowComposable(float defaultOffset, int selectedTabIndex, int changedFlags, int defaultFlags, FlingStrategy indicator, SizeValue2 containerSize, ComposableLambdaImpl tabRowState, StateConnection tabContent, ScrollPositionState tabBar, Composer divider, ComposeEnumHelper activeTabIndex, Modifier outerPadding, PaddingValues contentPadding, ByteUtils scrollState, FloatStore totalWidth, boolean tabSpacing) {
        // This restart group is closed by endRestartGroup on both the executing path and the
        // skipping path.
        divider.startRestartGroup(1860873769);
        // Each checked parameter adds one of two bit values to the dirty word, depending on
        // whether the composer reports a change. For example, a changed tabBar adds 4 and an
        // unchanged one adds 2.
        int withState = changedFlags | (divider.changed(tabBar) ? 4 : 2);
        // The composer is asked about outerPadding only when the caller left those bits empty;
        // otherwise the caller's answer is kept.
        if ((changedFlags & 0x30) == 0) {
            withState |= divider.changed(outerPadding) ? 32 : 16;
        }
        int paddingDefaulted = defaultFlags & 4;
        int withPadding;
        PaddingValues padding;
        // A defaulted padding is marked without a comparison, because its real value is only
        // chosen inside the defaults block.
        if (paddingDefaulted != 0) {
            withPadding = withState | 0x180;
            padding = contentPadding;
        } else {
            padding = contentPadding;
            withPadding = withState | (divider.changed(contentPadding) ? 256 : 128);
        }
        int withPageSize = withPadding | 0xc00;
        int indexDefaulted = defaultFlags & 0x10;
        int withIndex;
        if (indexDefaulted != 0) {
            withIndex = withPadding | 0x6c00;
        } else {
            withIndex = withPageSize | (divider.changedInt(selectedTabIndex) ? 16384 : 8192);
        }
        int offsetDefaulted = defaultFlags & 0x20;
        if (offsetDefaulted != 0) {
            withIndex |= 0x30000;
        } else if ((changedFlags & 0x30000) == 0) {
            withIndex |= divider.changedFloat(defaultOffset) ? 131072 : 65536;
        }
        int alignmentDefaulted = defaultFlags & 0x40;
        SizeValue2 alignment;
        if (alignmentDefaulted != 0) {
            withIndex |= 0x180000;
            alignment = containerSize;
        } else if ((changedFlags & 0x180000) == 0) {
            alignment = containerSize;
            withIndex |= divider.changed(containerSize) ? 1048576 : 524288;
        } else {
            alignment = containerSize;
        }
        int withSpacing = 0x400000 | withIndex;
        int spacingDefaulted = defaultFlags & 0x100;
        if (spacingDefaulted != 0) {
            withSpacing = 0x6400000 | withIndex;
        } else if ((changedFlags & 0x6000000) == 0) {
            withSpacing |= divider.changedBoolean(tabSpacing) ? 67108864 : 33554432;
        }
        int dirty = withSpacing | 0x30000000;
        FlingStrategy fling;
        StateConnection connection;
        ComposeEnumHelper anchor;
        ByteUtils size;
        FloatStore store;
        // The body runs unless the dirty bits let the composer skip. When it skips, the branch at
        // the end reuses the values passed in, and they go into the restart callback.
        if (divider.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            // startDefaults and endDefaults bracket the resolution of default values so the
            // composer can tell whether they have to be recomputed.
            divider.startDefaults();
            int resolvedDirty;
            // If bit 1 of changedFlags is set and the composer reports the defaults as still
            // valid, the values passed in are kept and nothing is computed again.
            if ((changedFlags & 1) != 0 && !divider.defaultsInvalid()) {
                divider.skipToGroupEnd();
                fling = indicator;
                connection = tabContent;
                size = scrollState;
                store = totalWidth;
                resolvedDirty = dirty & 0xfe3fffff;
                anchor = activeTabIndex;
            } else {
                float zero = 0.0F;
                if (paddingDefaulted != 0) {
                    // Defaults: zero padding on all sides, tab index 0, offset 0, CenterVertically
                    // alignment, and further down tabSpacing true.
                    padding = ColorPacking.paddingValues(0.0F, 0.0F, 0.0F, 0.0F);
                }
                size = ByteUtils.DEFAULT;
                if (indexDefaulted != 0) {
                    selectedTabIndex = 0;
                }
                defaultOffset = offsetDefaulted == 0 ? defaultOffset : zero;
                alignment = alignmentDefaulted != 0 ? androidx.compose.ui.Alignment.Companion.getCenterVertically() : alignment;
                int stateFlags = dirty & 0xe | 0x30000;
                StateMarker marker = new StateMarker();
                CoroutineScopeHandle scope = ScopeHelpers.rememberScope(divider);
                EasingSpec defaultSpec = AnimationSpecs.DEFAULT_SPEC;
                ShapeSpecProvider spec = UiHelpers3.createWithDefaultLimit(400.0F, 1.0F, 1);
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) divider.consume(ModifierKeys.localDensity);
                ProvidableCompositionLocal directionKey = ModifierKeys.localLayoutDirection;
                LayoutDir direction = (LayoutDir) divider.consume(directionKey);
                // The FloatStore is rebuilt when tabBar, the scope, the spec, the marker, the
                // density or the layout direction reports a change. The tabBar test uses the
                // caller's bits when it has them and asks the composer only otherwise.
                boolean invalid = ((stateFlags & 0xe ^ 6) > 4 && divider.changed(tabBar) || (stateFlags & 6) == 4) | divider.changed(scope) | divider.changed(spec) | divider.changed(marker)
                        | divider.changed(density) | divider.changedInt(direction.ordinal());
                Object remembered = divider.rememberedValue();
                Object empty = ComposerConstants.EMPTY;
                // The remembered slot is replaced whenever a key changed or nothing is stored yet.
                // In every other case the earlier FloatStore survives recomposition.
                if (invalid || remembered == empty) {
                    IndexedCallback callback = new IndexedCallback(tabBar, direction, (byte) 9);
                    StateBinding binding = new StateBinding();
                    binding.state = tabBar;
                    binding.callback = callback;
                    // The store gets a binding that pairs tabBar with a direction-aware callback,
                    // plus the coroutine scope and the spec created above.
                    remembered = new FloatStore(binding, scope, spec);
                    divider.updateRememberedValue(remembered);
                }
                store = (FloatStore) remembered;
                resolvedDirty = dirty & 0xfe3fffff;
                tabSpacing = spacingDefaulted != 0 ? true : tabSpacing;
                ScrollAxis axis = ScrollAxis.Vertical;
                int connectionFlags = dirty & 0xe | 0x1b0;
                LayoutDir currentDirection = (LayoutDir) divider.consume(directionKey);
                // The connection is keyed only on tabBar and the current layout direction, so a
                // change in density alone does not replace it.
                boolean connectionInvalid = ((connectionFlags & 0xe ^ 6) > 4 && divider.changed(tabBar) || (connectionFlags & 6) == 4) | divider.changedInt(currentDirection.ordinal());
                Object rememberedConnection = divider.rememberedValue();
                if (connectionInvalid || rememberedConnection == empty) {
                    rememberedConnection = new StateConnection(tabBar, currentDirection);
                    divider.updateRememberedValue(rememberedConnection);
                }
                connection = (StateConnection) rememberedConnection;
                anchor = ComposeEnumHelper.DEFAULT_ANCHOR;
                // These defaults are used only on this path; the skip path keeps the anchor and
                // fling that were passed in.
                fling = FlingDefaults.rememberFling(divider);
            }
            divider.endDefaults();
            ScrollAxis axis = ScrollAxis.Vertical;
            int shiftedRight = resolvedDirty >> 6;
            int shiftedLeft = resolvedDirty << 12;
            // The dirty bits are shifted and masked into the layout pageLayout expects for its own
            // parameters, and fixed marker bits are ORed in for the arguments passed positionally.
            PageLayouts.pageLayout(defaultOffset, selectedTabIndex,
                    resolvedDirty >> 3 & 0xe | 0x6000 | resolvedDirty << 3 & 0x70 | resolvedDirty & 0x380 | 0xc00 | 0x380000 & shiftedRight | 0xe000000 & shiftedLeft
                    | shiftedLeft & 0x70000000, shiftedRight & 0xe000 | 0x1b0d86, fling, alignment, tabRowState, connection, tabBar, divider, anchor, outerPadding, padding, size, store, tabSpacing);
        } else {
            divider.skipToGroupEnd();
            fling = indicator;
            connection = tabContent;
            store = totalWidth;
            anchor = activeTabIndex;
            size = scrollState;
        }

        androidx.compose.runtime.ScopeUpdateScope restartScope = divider.endRestartGroup();
        if (restartScope != null) {
            // The callback holds the values resolved in this pass, so a later recomposition calls
            // this function again with them.
            restartScope.block = new RestartCallback(defaultOffset, selectedTabIndex, changedFlags, defaultFlags, fling, alignment, tabRowState, connection, tabBar, anchor, outerPadding, padding, size, store, tabSpacing);
        }
    }

    /**
     * With a pending throwable, a failure during close is attached to it as suppressed instead of
     * being thrown. Without one, any close failure propagates unchecked. A null resource is
     * ignored.
     */
    public static final void closeFinally(AutoCloseable closeable, Throwable th) {
        if (closeable == null) {
            return;
        }
        if (th != null) {
            try {
                HashUtils.closeResource(closeable);
                return;
            } catch (Throwable th2) {
                // The original throwable stays primary, and the close error can still be seen
                // among its suppressed exceptions.
                ThrowableFormatter.addSuppressed(th, th2);
                return;
            }
        }
        if (closeable instanceof AutoCloseable) {
            try {
                closeable.close();
            } catch (Throwable thrown) {
                // Checked exceptions from close are rethrown unchanged, without being wrapped,
                // through the generic cast in sneakyThrow.
                throw sneakyThrow(thrown);
            }
        } else if (closeable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) closeable;
            if (executorService != ForkJoinPool.commonPool()) {
                if (!executorService.isTerminated()) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (true) {
                        try {
                            if (executorService.awaitTermination(1, TimeUnit.DAYS)) {
                                break;
                            }
                        } catch (InterruptedException unused) {
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
        } else if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
        } else if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
        } else {
            CallbackDispatcher2.throwIllegalArgument();
        }
    }

    /**
     * Typed transactions, EIP-1559 and EIP-2930, come out as their type code byte followed by the
     * RLP bytes. Any other type comes out as plain RLP. For example, a 100-byte RLP body of a
     * typed transaction gives a 101-byte result.
     */
    public static byte[] encodeTransaction(RawTx transaction, SignatureParts signature) {
        ArrayList rawData = transaction.payload().asRlpValues(signature);
        byte[] encoded = WalletImportHelper.rlpEncodeItem(new RlpItemList(rawData));
        if (!transaction.txType().equals(TxType.EIP1559) && !transaction.txType().equals(TxType.EIP2930)) {
            return encoded;
        }
        // The buffer is sized exactly one byte larger than the RLP data, so array() returns only
        // the type byte and the payload.
        return ByteBuffer.allocate(encoded.length + 1).put(transaction.txType().typeCode().byteValue()).put(encoded).array();
    }

    public static byte[] encodeLegacyTransaction(RawTx transaction, long chainId, KeyCredentials credentials) {
        byte[] v;
        // Despite the method name, an EIP-1559 transaction is accepted. It is encoded with a null
        // signature, those bytes are signed, and it is then encoded again with the resulting
        // signature.
        if (transaction.txType().equals(TxType.EIP1559)) {
            return encodeTransaction(transaction, Signer.signMessage(encodeTransaction(transaction, null), credentials.keyPair(), true));
        } else if (!transaction.txType().equals(TxType.LEGACY)) {
            throw new RendererInitException("Incorrect transaction type. Tx type should be Legacy.", (byte) 2);
        } else {
            ByteBuffer chainIdByteBuffer = ByteBuffer.allocate(8);
            chainIdByteBuffer.putLong(chainId);
            // For legacy signing, the chain id bytes from an eight-byte big-endian long go in the
            // v slot, with empty r and s, as EIP-155 defines.
            byte[] rawTxData = encodeTransaction(transaction, new SignatureParts(chainIdByteBuffer.array(), new byte[0], new byte[0]));
            SignatureParts signature = Signer.signMessage(rawTxData, credentials.keyPair(), true);
            // The EIP-155 v is the recovery offset plus chainId*2 + 35. For example, chainId 1
            // with a signature v of 27 gives 0 + 2 + 35 = 37, and a v of 28 gives 38.
            v = BytesUtils.toBigInt(signature.v()).subtract(BigInteger.valueOf(27)).add(BigInteger.valueOf(chainId).multiply(BigInteger.valueOf(2)))
                    .add(BigInteger.valueOf(35)).toByteArray();
            return encodeTransaction(transaction, new SignatureParts(v, signature.r(), signature.s()));
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable escapes without a throws clause. The
     * RuntimeException return type lets callers write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
