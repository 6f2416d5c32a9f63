/*
 * Composable lambda with three bodies chosen by kind, all reading the same four untyped argument
 * slots. Kind 0 renders the wallet-home preview when it is not collapsed. Kind 1 shows a
 * MessageBanner, and kind 2 lays out NFT items in a flowing row. Each constructor writes its
 * values into a fixed slot order that invoke reads back by casting, so a change to either side
 * must be matched in the other.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.wallet.home.WalletHomeType;

public final class ListActions implements Function2 {
    /**
     * Chooses the body in invoke. Any value other than 0 or 1 takes the NFT layout branch.
     */
    public final byte kind;
    /**
     * The argument slots are shared by every kind. Which value sits in which slot is fixed by the
     * constructor used.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Kind 0: arg0 holds the state, arg1 the assets, arg2 the history actions and arg3 the price
     * alerts.
     */
    public ListActions(WalletHomeState state, ArrayList list, WalletHomeActions history, ArrayList priceAlerts) {
        kind = 0;
        arg0 = state;
        arg1 = list;
        arg2 = history;
        arg3 = priceAlerts;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit;
        // All four slots are read once up front and then cast to the types the chosen kind
        // expects.
        byte kind1 = kind;
        ModifierDefaults modifier = ModifierDefaults.EMPTY;
        Object obj = arg2;
        Object obj2 = arg3;
        Object obj3 = arg0;
        Object obj4 = arg1;
        switch (kind1) {
            case 0:
                WalletHomeState state = (WalletHomeState) obj3;
                ArrayList assets = (ArrayList) obj4;
                WalletHomeActions history = (WalletHomeActions) obj;
                ArrayList priceAlerts = (ArrayList) obj2;
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                if (!ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else if (!state.collapsed) {
                    // A collapsed state emits an empty replace group with its own key, so each
                    // branch keeps a distinct group.
                    composer.startReplaceGroup(682793782);
                    // The privacy type shows assets together with the state's key set. Every other
                    // type shows price alerts instead.
                    if (state.type == WalletHomeType.PRIVACY) {
                        composer.startReplaceGroup(682854294);
                        // take returns at most three items, or fewer when the list is shorter, so
                        // the preview never shows more than three rows.
                        List firstAssets = CollectionsKt.take(assets, 3);
                        Set set = state.keys;
                        // The click handler is rebuilt only when history becomes a different
                        // instance. Recompositions therefore pass the same callback object to the
                        // row.
                        boolean changed = composer.changedInstance(history);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerDefaults.EMPTY) {
                            AssetClickHandler callback = new AssetClickHandler(history);
                            composer.updateRememberedValue(callback);
                            remembered = callback;
                        }
                        WalletHomeSections.assetRow(firstAssets, set, (Function1) ((KFunction) remembered), SizeModifiers.fill(modifier, 1.0f), 0.0f, composer, 3072);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(683241887);
                        // Same pattern as the asset row: at most three alerts, with a handler
                        // remembered per history instance.
                        List firstAlerts = CollectionsKt.take(priceAlerts, 3);
                        boolean changed2 = composer.changedInstance(history);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == ComposerDefaults.EMPTY) {
                            AlertClickHandler callback = new AlertClickHandler(history);
                            composer.updateRememberedValue(callback);
                            remembered2 = callback;
                        }
                        WalletHomeSections.alertRow(firstAlerts, (Function1) ((KFunction) remembered2), SizeModifiers.fill(modifier, 1.0f), 0.0f, composer, 384);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(683565465);
                    composer.endReplaceGroup();
                }
                unit = Unit.INSTANCE;
                break;
            case 1:
                String str = (String) obj3;
                Function1 onAction = (Function1) obj4;
                Function0 onRetryClick = (Function0) obj2;
                Config2 actionText = (Config2) obj;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                // The banner body has no skip check. It reads the incoming mask but passes the
                // flags from Flags.updateFlags(24961) instead.
                int flags = Flags.updateFlags(24961);
                MessageBanner.show(str, onAction, onRetryClick, actionText, composer2, flags);
                unit = Unit.INSTANCE;
                break;
            default:
                ArrayList imageUrls = (ArrayList) obj4;
                List names = (List) obj3;
                ArrayList nfts = (ArrayList) obj2;
                Function1 onNftClick = (Function1) obj;
                Composer composer3 = (Composer) p0;
                int iIntValue = ((Integer) p1).intValue();
                if (!ComposerHelper.shouldExecute(composer3, iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer3.skipToGroupEnd();
                } else {
                    // Spaced arrangements of 12 and 16 are passed to a full-width FlowLayouts.row.
                    // Each item comes from NftGridItems built from the four captured values.
                    SpacedArrangement itemSpacing = new SpacedArrangement(12.0f, true, new AlignmentLambda((byte) 12));
                    SpacedArrangement lineSpacing = new SpacedArrangement(16.0f, true, new AlignmentLambda((byte) 12));
                    FlowLayouts.row(SizeModifiers.fill(modifier, 1.0f), lineSpacing, itemSpacing, null, 0, 3, ComposableLambdas.create(-637428273, new NftGridItems(imageUrls, names, nfts, onNftClick, (byte) 10), composer3), composer3, 1769910, 24);
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    /**
     * Kind 1: arg0 holds the text, arg1 onAction, arg2 the Config2 and arg3 onRetryClick. The int
     * is not stored.
     */
    public ListActions(String text, Function1 onAction, Function0 onRetryClick, Config2 actionText, int unused) {
        kind = 1;
        arg0 = text;
        arg1 = onAction;
        arg3 = onRetryClick;
        arg2 = actionText;
    }

    /**
     * Kind 2: arg0 holds the names, arg1 the image URLs, arg2 onNftClick and arg3 the NFTs.
     */
    public ListActions(ArrayList imageUrls, List names, ArrayList nfts, Function1 onNftClick) {
        kind = 2;
        arg1 = imageUrls;
        arg0 = names;
        arg3 = nfts;
        arg2 = onNftClick;
    }
}
