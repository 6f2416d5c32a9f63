/*
 * Unrelated UI and camera helpers. TokenBalanceRow emits one composer row (icon, name, chain
 * labels, spacer and balance text), taking each value from the TokenItem first and the
 * Web3TokenItem second. createCaptureSession picks a session class from the config type and the
 * SDK level. showMediaViewer opens an image viewer dialog, tracks it in the static
 * AnimationState.current, and enters it either by transition or by fade. formatFloat rounds a
 * float to one decimal.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.ui.media.pager.overlay.MediaDismissLayout;
import one.mixin.android.ui.media.pager.overlay.MediaTransitionView;
import one.mixin.android.vo.safe.TokenItem;
import one.mixin.android.widget.PhotoView.PhotoView;

public abstract class TokenViews {
    public static final fm3 firstDescriptor;
    public static final fm3 secondDescriptor;
    public static final fm3 thirdDescriptor;
    public static final fm3 fourthDescriptor;

    static {
        // Built once at class load. Each descriptor gets its own int, false, and a ByteSerializer
        // with a distinct byte.
        firstDescriptor = new fm3(-167809855, false, new ByteSerializer((byte) 22));
        secondDescriptor = new fm3(-1285052159, false, new ByteSerializer((byte) 23));
        thirdDescriptor = new fm3(504499374, false, new ByteSerializer((byte) 24));
        fourthDescriptor = new fm3(-1114765403, false, new ByteSerializer((byte) 25));
    }

    /**
     * Opens and closes its own restart group around the whole body. Either item may be null; with
     * both null, the name and icon URL are empty strings.
     */
    public static final void TokenBalanceRow(final TokenItem tokenItem, final Web3TokenItem web3TokenItem, xi7 composer, final int i) {
        composer.startRestartGroup(257587600);
        // Bit 4 or 2 is chosen by composer.changedInstance(tokenItem), and bit 32 or 16 by
        // composer.changedInstance(web3TokenItem). The caller's bits in i are kept.
        int dirty = i | (composer.changedInstance(tokenItem) ? 4 : 2) | (composer.changedInstance(web3TokenItem) ? 32 : 16);
        // Example: with i = 0 and neither item changed, dirty is 2 | 16 = 18, and 18 & 0x13 is 18,
        // so the second argument is false. If only tokenItem changed, dirty is 20, which masks to
        // 16, so the argument is true. When shouldExecute returns false, the body is skipped with
        // skipToGroupEnd.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            bgc modifierCompanion = bgc.d;
            egc rowModifier = t0p.m(nxh.c(modifierCompanion, 1.0F), 0.0F, 10.0F, 1);
            ar1 alignment = xoa.b0;
            zeg measurePolicy = xeg.a(gl0.a, alignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            hoe localMap = composer.getCurrentCompositionLocalMap();
            egc materializedModifier = t3p.i(composer, rowModifier);
            // The node is started here, then created when inserting or reused otherwise, before
            // the mlo.h calls write into it. The endNode after the balance text closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nz9.a2);
            } else {
                composer.useNode();
            }
            mlo.h(composer, measurePolicy, mu5.y);
            mlo.h(composer, localMap, mu5.x);
            mlo.h(composer, compositeKeyHash, mu5.C);
            mlo.e(composer);
            mlo.h(composer, materializedModifier, mu5.w);

            // Token icon: rounded square when the key is present, otherwise a circle
            String squareIconKey = tokenItem != null ? tokenItem.getSquareIconKey() : null;
            // The square key is read only from tokenItem, so a Web3TokenItem on its own always
            // takes the else branch. Each branch opens its own replace group with a distinct key,
            // so start and end calls stay balanced on either path.
            if (squareIconKey != null) {
                composer.startReplaceGroup(-1856015520);
                um8 request = new um8((Context) composer.consume(tz.b));
                request.c = tokenItem.getIconUrl();
                bn8.a(request, new jf3());
                RemoteImage.fromRequest(request.a(), 2131231844, bzo.a(nxh.k(modifierCompanion, 20.0F), deg.a(4.0F)), null, composer, 0, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1855595036);
                String iconUrl;
                // Falls back in order: tokenItem's icon URL, then web3TokenItem's, then an empty
                // string. A non-null tokenItem with a null URL still reaches web3TokenItem.
                if (tokenItem == null || (iconUrl = tokenItem.getIconUrl()) == null) {
                    if (web3TokenItem != null) {
                        iconUrl = web3TokenItem.getIconUrl();
                    } else {
                        iconUrl = "";
                    }
                }
                egc iconModifier = bzo.a(nxh.k(modifierCompanion, 20.0F), deg.a);
                RemoteImage.fromUrl(iconUrl, 2131231620, iconModifier, null, composer, 0, 8);
                composer.endReplaceGroup();
            }

            String name;
            // Uses the same fallback chain as the icon URL: tokenItem's name, then web3TokenItem's
            // name, then an empty string.
            if (tokenItem == null || (name = tokenItem.getName()) == null) {
                if (web3TokenItem != null) {
                    name = web3TokenItem.getName();
                } else {
                    name = "";
                }
            }
            hr5 colorsLocal = ThemeDefaults.defaultTheme;
            long nameColor = ((ThemeColors) composer.consume(colorsLocal)).textPrimary;
            long nameSize = uen.h(14);
            u6j.b(name, nxh.q(nxh.t(t0p.o(modifierCompanion, 4.0F, 0.0F, 0.0F, 0.0F, 14)), 0.0F, 100.0F, 1), nameColor, nameSize, null, null, 0L, null,
                    0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120816);

            // The two label blocks are independent, so with both items present, both a chain label
            // and a chain tag are drawn. A null item still opens and closes an empty replace
            // group.
            if (tokenItem == null) {
                composer.startReplaceGroup(-1854909162);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1854909161);
                // The asset key is passed twice. A null or empty result draws nothing, but still
                // uses its own empty replace group.
                String chainLabel = ChainBadges.label(tokenItem.getChainId(), tokenItem.getAssetKey(), tokenItem.getAssetKey());
                if (chainLabel != null && chainLabel.length() != 0) {
                    composer.startReplaceGroup(-2071868862);
                    long labelColor = ((ThemeColors) composer.consume(colorsLocal)).textSecondary;
                    long labelSize = uen.h(12);
                    u6j.b(chainLabel,
                            t0p.l(df5.f(t0p.o(modifierCompanion, 4.0F, 0.0F, 0.0F, 0.0F, 14), ((ThemeColors) composer.consume(colorsLocal)).backgroundSecondary, deg.a(4.0F)), 4.0F,
                            1.0F), labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-2071358137);
                    composer.endReplaceGroup();
                }
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            }

            if (web3TokenItem == null) {
                composer.startReplaceGroup(-1854173935);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1854173934);
                String chainTag = web3TokenItem.getChainTag();
                // A null chain tag is drawn as an empty label rather than skipped.
                String tagText = chainTag != null ? chainTag : "";
                long labelColor = ((ThemeColors) composer.consume(colorsLocal)).textSecondary;
                long labelSize = uen.h(12);
                u6j.b(tagText,
                        t0p.l(df5.f(t0p.o(modifierCompanion, 4.0F, 0.0F, 0.0F, 0.0F, 14), ((ThemeColors) composer.consume(colorsLocal)).backgroundSecondary, deg.a(4.0F)), 4.0F, 1.0F),
                        labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            }

            hmp.a(composer, nxh.q(new e0a(1.0F, true), 4.0F, 0.0F, 2));

            String rawBalance;
            String balance;
            // Uses tokenItem's formatted balance unless the item, its balance or the formatted
            // result is null. In that case it uses web3TokenItem's formatted balance, and with
            // neither available the balance is null.
            if (tokenItem == null || (rawBalance = tokenItem.getBalance()) == null || (balance = AmountFormats.format(rawBalance)) == null) {
                if (web3TokenItem != null) {
                    String web3Balance = web3TokenItem.getBalance();
                    if (web3Balance != null) {
                        balance = AmountFormats.format(web3Balance);
                    } else {
                        balance = null;
                    }
                } else {
                    balance = null;
                }
            }
            String symbol;
            if (tokenItem == null || (symbol = tokenItem.getSymbol()) == null) {
                symbol = web3TokenItem != null ? web3TokenItem.getSymbol() : null;
            }
            // String concatenation renders a null balance or symbol as the text null. If
            // AmountFormats.format returns 1.5 and the symbol is ETH, the text is Bal: 1.5 ETH.
            String balanceText = "Bal: " + balance + " " + symbol;
            long balanceSize = uen.h(14);
            u6j.b(balanceText, null, ((ThemeColors) composer.consume(colorsLocal)).textSecondary, balanceSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120,
                    120818);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it does not, the scope gets a ComposableRestart
        // holding both items and the original i rather than dirty.
        ntf scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new ComposableRestart(tokenItem, web3TokenItem, i, (byte) 17);
        }
    }

    /**
     * hd3.C and hd3.y always get jpd. hd3.Y and hd3.Z get jpd only on SDK 35 or later. hd3.x gets
     * kpd, which is not passed the type. Any other case, such as hd3.Y on SDK 34, reaches
     * ErrorUtils.fail, and null is returned if that call returns.
     */
    public static lpd createCaptureSession(Size size, int captureConfigId, String cameraId, hd3 type, npd captureSessionCallbacks, rpd cameraStateCallback, mpd callback, ppd callback2, qpd cameraConfig, List configs) {
        if (type == hd3.C || type == hd3.y || ((type == hd3.Y || type == hd3.Z) && Build.VERSION.SDK_INT >= 35)) {
            return new jpd(size, captureConfigId, cameraId, type, captureSessionCallbacks, cameraStateCallback, callback, callback2, cameraConfig, configs);
        }
        if (type == hd3.x) {
            return new kpd(size, captureConfigId, cameraId, captureSessionCallbacks, cameraStateCallback, callback, callback2, cameraConfig, configs);
        }
        ErrorUtils.fail("Check failed.");
        return null;
    }

    /**
     * Does nothing when the activity is finishing or destroyed. Only one AnimationState is held in
     * the static current field, so an earlier viewer is dismissed before the new one replaces it.
     * transitionInfo is built from view by TransitionInfoFactory.capture.
     */
    public static void showMediaViewer(FragmentActivity activity, String imageUrl, View view) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AnimationState animationState = AnimationState.current;
            if (animationState != null) {
                animationState.dismiss();
            }
            AnimationState state = new AnimationState(activity, imageUrl, view);
            AnimationState.current = state;
            ViewerDialog dialog = state.dialog;
            MediaViewerBinding binding = state.binding;
            float[] cornerRadii = TransitionInfo.DEFAULT_CORNER_RADII;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            state.transitionInfo = TransitionInfoFactory.capture(view, null, null, 0, 0, 222);
            FrameLayout root = (FrameLayout) binding.root;
            ViewerInsetsListener insetsListener = new ViewerInsetsListener((byte) 7, state);
            WeakHashMap viewProperties = ral.a;
            ial.c(root, insetsListener);
            ((ImageButton) binding.closeButton).setOnClickListener(new ViewerClickListener(state, (byte) 0));
            PhotoView photoView = (PhotoView) binding.photoView;
            photoView.setZoomable(true);
            TransitionInfo info = state.transitionInfo;
            // A drawable carried by the transition info is shown in the photo view at once, before
            // ImageLoads.load starts on imageUrl.
            if (info != null) {
                Drawable drawable = info.drawable;
                if (drawable != null) {
                    photoView.setImageDrawable(drawable);
                }
            }
            ImageLoads.load(photoView, imageUrl, null, null, new ImageLoadCallback((byte) 11, photoView), null, null, null, 118);
            // The close button and photo clicks share ViewerClickListener and are told apart by
            // its byte argument, 0 or 1.
            photoView.setOnClickListener(new ViewerClickListener(state, (byte) 1));
            ((MediaDismissLayout) binding.dismissLayout).setDismissListener(new ViewerDismissListener((byte) 6, state));
            TransitionInfo enterInfo = state.transitionInfo;
            View background = binding.background;
            float hiddenAlpha = 0.0F;
            // The background and overlay start fully transparent. The enter step below raises them
            // to 1, either through the transition or through a 200 ms fade.
            background.setAlpha(0.0F);
            ((FrameLayout) binding.overlay).setAlpha(0.0F);
            // With a captured drawable the content stays hidden until the enter transition runs
            if (enterInfo != null && enterInfo.drawable != null) {
                ((MediaDismissLayout) binding.dismissLayout).setVisibility(4);
            }
            FrameLayout content = (FrameLayout) binding.root;
            // Content is set and the dialog shown before the layout check, so the transition view
            // is attached and can receive a layout pass.
            dialog.setContentView(content);
            dialog.show();
            if (enterInfo != null && enterInfo.drawable != null) {
                View transitionView = (MediaTransitionView) binding.transitionView;
                // If the transition view has not been laid out yet, or a new layout is pending,
                // the enter step is deferred to TransitionLayoutListener and this method returns.
                if (!transitionView.isLaidOut() || transitionView.isLayoutRequested()) {
                    transitionView.addOnLayoutChangeListener(new TransitionLayoutListener(state, enterInfo));
                    return;
                }
                // When state.closed is already set, no enter step runs.
                if (!state.closed) {
                    // When prepareEnter returns false, the viewer jumps straight to its shown
                    // state: background and backdrop opaque, overlay opaque only if controls are
                    // visible, dismiss layout visible, and finishEnter called.
                    if (!((MediaTransitionView) binding.transitionView).prepareEnter(enterInfo)) {
                        binding.background.setAlpha(1.0F);
                        dialog.setBackdropAlpha(1.0F);
                        ((FrameLayout) binding.overlay).setAlpha(state.controlsVisible ? 1.0F : hiddenAlpha);
                        ((MediaDismissLayout) binding.dismissLayout).setVisibility(0);
                        ((MediaTransitionView) binding.transitionView).finishEnter();
                        return;
                    }
                    MediaTransitionView startView = (MediaTransitionView) binding.transitionView;
                    // Otherwise a TransitionStartAction carrying the view, the state and the enter
                    // info is passed to zgd.a.
                    zgd.a(startView, new TransitionStartAction(startView, state, enterInfo, (byte) 2));
                    return;
                }
            } else {
                // Without a captured drawable there is no transition, so background and overlay
                // fade to 1 over 200 ms. Only the background animation carries the update listener
                // and the end action.
                binding.background.animate().alpha(1.0F).setDuration(200L).setUpdateListener(new FadeUpdateListener((byte) 2, state))
                        .withEndAction(new FadeEndAction(state, (byte) 2)).start();
                ((FrameLayout) binding.overlay).animate().alpha(1.0F).setDuration(200L).start();
            }
        }
    }

    /**
     * NaN and the infinities return fixed strings. Any other f is scaled by 10, truncated toward
     * zero by the int cast, and bumped by one when the dropped fraction is at least 0.5.
     */
    public static final String formatFloat(float f) {
        if (Float.isNaN(f)) {
            return "NaN";
        }
        if (Float.isInfinite(f)) {
            return f < 0.0f ? "-Infinity" : "Infinity";
        }
        float scaled = f * 10.0f;
        int truncated = (int) scaled;
        // Example: 1.26f scales to 12.6, truncates to 12 with fraction 0.6, becomes 13, and
        // returns 1.3. For -1.26f the fraction is negative, so -12 stays and the result is -1.2.
        return String.valueOf((scaled - ((float) truncated) >= 0.5f ? truncated + 1 : truncated) / 10.0f);
    }
}
