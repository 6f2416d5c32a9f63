/*
 * Bundles several unrelated two-argument callbacks into one class. The constructor that runs fixes
 * kind, and kind picks the branch of invoke; the two Object fields, number and flag mean something
 * different in each branch. Kind 0 computes a view's padding from a list of overlays and an area
 * rect. Kinds 1 to 4 re-invoke a composable with the captured values. Kind 5 falls into the
 * default branch, which renders one token row. Each branch casts its arguments, so wrong argument
 * types for the kind throw ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.graphics.Rect;
import android.view.View;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.vo.safe.TokenItem;

public final class ComposeLambda5 implements Function2 {

    public final byte kind;
    public final int number;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * For kind 0, number is the minimum free height a strip beside the overlay must offer, first
     * is the view, second its base padding, and flag limits the search to primary-handle overlays.
     */
    public ComposeLambda5(int number, View first, Rect second, boolean flag) {
        this.kind = 0;
        this.number = number;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg, Object arg1) {
        byte kind = this.kind;
        int topPadding = 0;
        int number = this.number;
        int flag = this.flag ? 1 : 0;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                View view = (View) first;
                Rect padding = (Rect) second;
                List overlays = (List) arg;
                Rect area = (Rect) arg1;
                Iterator iterator = overlays.iterator();
                // first overlay, or the first one with the primary handle when the flag is set
                Object found;
                OverlayInfo candidate;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    candidate = (OverlayInfo) found;
                } while (flag != 0 && candidate.handle() != KeyHandle.PRIMARY);

                // found stays null when the list is empty or, with the flag set, when no overlay
                // has the primary handle; the default spec then applies.
                OverlayInfo overlay = (OverlayInfo) found;
                int height = area.height();
                // A negative area height is clamped to zero so the default spec never carries a
                // negative value.
                if (height < 0) {
                    height = 0;
                }

                InsetSpec inset = new InsetSpec(0, 0, 0, height, 7);
                if (overlay != null) {
                    Rect bounds = overlay.bounds.toRect();
                    // This rule matches an active or fully transitioned primary overlay that
                    // covers the area vertically but sits strictly inside it horizontally. Such an
                    // overlay leaves strips on both sides, and the uncovered rect's left and right
                    // become the horizontal insets.
                    if (overlay.handle() == KeyHandle.PRIMARY && (overlay.isActive() || overlay.transitionType() == TransitionType.FULL)
                            && bounds.top <= area.top && bounds.bottom >= area.bottom && bounds.left > area.left && bounds.right < area.right) {
                        Rect uncovered = ViewHelpers.getUncoveredRect(overlay, area);
                        inset = new InsetSpec(uncovered.left, uncovered.right, 0, height, 4);
                    } else if (ViewHelpers.isOverlapping(overlay) && bounds.left <= area.left && bounds.right >= area.right) {
                        int overlayTop = bounds.top;
                        int areaTop = area.top;
                        if (overlayTop > areaTop) {
                            int overlayBottom = bounds.bottom;
                            int areaBottom = area.bottom;
                            if (overlayBottom < areaBottom) {
                                int below = areaBottom - overlayBottom;
                                int above = overlayTop - areaTop;
                                // The strip below is preferred. For example, with area top 0 and
                                // bottom 200 and overlay top 50 and bottom 120, below is 80 and
                                // above is 50. With number 60 the below spec is chosen; with
                                // number 90 neither fits and the default stays.
                                if (below >= number) {
                                    inset = new InsetSpec(0, 0, 0, below, 7);
                                } else if (above >= number) {
                                    inset = new InsetSpec(0, 0, areaBottom - overlayTop, above, 3);
                                }
                            }
                        }
                    }
                }

                // When the chosen spec has no bottom inset, the rest of the area above the spec's
                // height becomes top padding. For example, area height 200 and spec height 80 give
                // top padding 120; a spec height at or above the area height leaves it at zero.
                int bottom = inset.bottom;
                if (bottom == 0) {
                    int areaHeight = area.height();
                    int insetHeight = inset.height;
                    if (insetHeight < areaHeight) {
                        topPadding = area.height() - insetHeight;
                    }
                }

                // Insets are added to the base padding captured at construction, not to the view's
                // current padding, so repeated calls replace the extra padding instead of stacking
                // it.
                view.setPadding(padding.left + inset.left, padding.top + topPadding, padding.right + inset.right, padding.bottom + bottom);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) first;
                Function0 onClick = (Function0) second;
                Composer composer = (Composer) arg;
                ((Integer) arg1).getClass();
                // The Integer argument is only checked by the line above. The changed flags passed
                // on come from a fixed constant through mixBits.
                int changed = TypeCaptureUtils.mixBits(1);
                UrlActions.RoundIconButton(this.number, this.flag, modifier, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                String text = (String) first;
                Function1 onChange = (Function1) second;
                Composer composer = (Composer) arg;
                ((Integer) arg1).getClass();
                int changed = TypeCaptureUtils.mixBits(3121);
                WalletUiUtils.RadioTextRow(text, this.flag ? 1 : 0, this.number, onChange, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) first;
                Function2 content = (Function2) second;
                Composer composer = (Composer) arg;
                ((Integer) arg1).getClass();
                // Here number is ORed with 1 before mixBits, and the flag is passed as its int
                // form.
                ComposeHelpers6.ScopedContent(modifier, content, composer, TypeCaptureUtils.mixBits(number | 1), flag);
                return Unit.INSTANCE;
            }
            case 4: {
                BadgeItem badge = (BadgeItem) first;
                Function0 onClick = (Function0) second;
                Composer composer = (Composer) arg;
                ((Integer) arg1).intValue();
                // Unlike kind 3, kind 4 passes the flag to drawAmountRow as a boolean, while
                // number is again ORed with 1 before mixBits.
                ComposeHelpers2.drawAmountRow(badge, flag != 0, onClick, composer, TypeCaptureUtils.mixBits(number | 1));
                return Unit.INSTANCE;
            }
            default: {
                TokenListState state = (TokenListState) first;
                Listener3 listener = (Listener3) second;
                Composer composer = (Composer) arg;
                int changedFlags = (Integer) arg1;
                // The composer decides from bit 0 of the changed flags, and from whether bits 0
                // and 1 equal 2, whether to render. When it declines, skipToGroupEnd keeps the
                // previous output.
                if (composer.shouldCompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Object empty = ComposerConstants.EMPTY;
                    // The flag picks the regular token list or the Web3 token list, with number as
                    // the index into the chosen list. The two branches use different replace-group
                    // keys so their remembered slots never mix.
                    if (flag != 0) {
                        composer.startReplaceGroup(1360452357);
                        TokenItem item = (TokenItem) state.tokens.get(number);
                        // A token is drawn as selected when its selection key is in the state's
                        // selected ids.
                        boolean selected = state.selectedIds.contains(((TokenItem) state.tokens.get(number)).getSelectionKey());
                        boolean changed = composer.changed(listener) | composer.changed(number);
                        Object onClick = composer.rememberedValue();
                        // The click action is rebuilt only when the listener or the index changed,
                        // or when nothing has been remembered yet. Recompositions with the same
                        // inputs therefore reuse one action instance.
                        if (changed || onClick == empty) {
                            onClick = new TokenClickAction(listener, number, (byte) 1);
                            composer.updateRememberedValue(onClick);
                        }

                        ItemActions.TokenItemRow(item, selected, (Function0) onClick, composer, 8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1360807214);
                        Web3TokenItem item = (Web3TokenItem) state.web3Tokens.get(number);
                        boolean changed = composer.changed(listener) | composer.changed(number);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new TokenClickAction(listener, number, (byte) 0);
                            composer.updateRememberedValue(onClick);
                        }

                        ItemActions.Web3TokenItemRow(item, (Function0) onClick, composer, 8);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambda5(int number, boolean flag, Modifier first, Function0 second, int changedFlags) {
        this.kind = 1;
        this.number = number;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public ComposeLambda5(Modifier first, Function2 second, int number, int flag) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.number = number;
        this.flag = flag != 0;
    }

    public ComposeLambda5(BadgeItem first, boolean flag, Function0 second, int number) {
        this.kind = 4;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.number = number;
    }

    public ComposeLambda5(String first, int flag, int number, Function1 second, int changedFlags) {
        this.kind = 2;
        this.first = first;
        this.flag = flag != 0;
        this.number = number;
        this.second = second;
    }

    /**
     * Kind 5 has no case of its own; invoke handles it in the default branch.
     */
    public ComposeLambda5(boolean flag, TokenListState first, int number, Listener3 second) {
        this.kind = 5;
        this.flag = flag;
        this.first = first;
        this.number = number;
        this.second = second;
    }
}
