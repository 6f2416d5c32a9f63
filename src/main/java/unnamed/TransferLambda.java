/*
 * Holds the captured arguments of one of two composable contents in one shared set of Object
 * slots. The first constructor sets kind 0 and stores a user, three lists, two sets, three
 * one-argument and four no-argument callbacks and a flag. The second sets kind 1 and stores four
 * strings, a modifier, a label, two BigDecimal amounts, callbacks and a flag. invoke casts each
 * slot back to the type its kind stored, so the meaning of a slot depends on kind.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.vo.User;

/** Composable content; {@link #kind} selects which of two contents is rendered. */
public final class TransferLambda implements Function2 {
    /**
     * 0 from the first constructor and 1 from the second; invoke treats any non-zero value as the
     * second.
     */
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Object extra;
    public final Object label;
    public final Object amount;
    public final Object fee;
    public final boolean enabled;

    /**
     * Slot layout for kind 0: primary user, secondary firstList, tertiary secondList, quaternary
     * thirdList, extra firstSet, label secondSet, amount firstCallback and fee secondCallback,
     * with isLoading stored in enabled.
     */
    public TransferLambda(User user, Function0 onDismiss, Function0 onConfirm, List firstList, boolean isLoading, Set firstSet, Function1 onChange, List secondList, Function0 onCancel, Function1 firstCallback, List thirdList, Function0 onRetry, Set secondSet, Function1 secondCallback) {
        this.kind = (byte) 0;
        this.primary = user;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.secondary = firstList;
        this.enabled = isLoading;
        this.extra = firstSet;
        this.onChange = onChange;
        this.tertiary = secondList;
        this.onCancel = onCancel;
        this.amount = firstCallback;
        this.quaternary = thirdList;
        this.onRetry = onRetry;
        this.label = secondSet;
        this.fee = secondCallback;
    }

    /**
     * Kind 1 stores each argument in the slot named for its role, and the modifier goes in extra.
     */
    public TransferLambda(String title, String subtitle, String content, String crossFade, Function1 onChange, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onRetry, Modifier modifier, String label, BigDecimal amount, BigDecimal fee, boolean enabled, int flags) {
        this.kind = (byte) 1;
        this.primary = title;
        this.secondary = subtitle;
        this.tertiary = content;
        this.quaternary = crossFade;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.extra = modifier;
        this.label = label;
        this.amount = amount;
        this.fee = fee;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                User user = (User) this.primary;
                List firstList = (List) this.secondary;
                Set firstSet = (Set) this.extra;
                List secondList = (List) this.tertiary;
                Function1 firstCallback = (Function1) this.amount;
                List thirdList = (List) this.quaternary;
                Set secondSet = (Set) this.label;
                Function1 secondCallback = (Function1) this.fee;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                // p1 is the composer and p2 the changed flags. The second argument is false only
                // when the low two bits of changedFlags are exactly 2, so 2 gives false and 3
                // gives true.
                if (ComposerHelper.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2)) {
                    ThemeDefaults themeDefaults = ThemeLocals.defaultTheme;
                    // Theme colors are read through the composer twice: the accent as a packed
                    // ARGB int that also feeds the change check, and the background for the fill
                    // modifier.
                    int accent = ColorPacking.toArgb(((ThemeColors) composer.consume(themeDefaults)).accent);
                    Modifier modifier = PaddingModifiers.background(ChatUtils.applyActivityModifier(composer, LayoutModifiers.fillBoth), ((ThemeColors) composer.consume(themeDefaults)).background, UrlActions.EMPTY_MARKER);
                    // The padding values are 16, 10, 16 and the bottom navigation height plus 16.
                    androidx.compose.foundation.layout.PaddingValues contentPadding = ColorPacking.paddingValues(16.0f, 10.0f, 16.0f, ChatUtils.getBottomNavHeight(composer) + 16.0f);
                    // Uses bitwise | rather than || so every changed and changedInstance call runs
                    // on each pass, not just up to the first true one. Any changed input, the
                    // accent included, rebuilds the content.
                    boolean invalidate = composer.changed(user) | composer.changedInstance(this.onDismiss) | composer.changed(accent);
                    boolean changed = invalidate | composer.changedInstance(this.onConfirm) | composer.changed(firstList)
                            | composer.changed(this.enabled) | composer.changed(firstSet)
                            | composer.changedInstance(this.onChange) | composer.changed(secondList)
                            | composer.changedInstance(this.onCancel) | composer.changedInstance(firstCallback)
                            | composer.changed(thirdList) | composer.changedInstance(this.onRetry)
                            | composer.changed(secondSet) | composer.changedInstance(secondCallback);
                    // The remembered content is reused while no input has changed; EMPTY means
                    // nothing is stored yet, which also forces a build.
                    Object content = composer.rememberedValue();
                    if (changed || content == ComposerConstants.EMPTY) {
                        content = new TransferListContent(user, firstList, this.onDismiss, accent, this.onConfirm, this.enabled, firstSet, this.onChange, secondList, this.onCancel, firstCallback, thirdList, this.onRetry, secondSet, secondCallback);
                        composer.updateRememberedValue(content);
                    }
                    MultipartDownloadV2WrapperModule.lazyColumn(modifier, null, contentPadding, null, null, null, false, null, (Function1) content, composer, 0, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                String title = (String) this.primary;
                String subtitle = (String) this.secondary;
                String content = (String) this.tertiary;
                String crossFade = (String) this.quaternary;
                Modifier modifier = (Modifier) this.extra;
                String label = (String) this.label;
                BigDecimal amount = (BigDecimal) this.amount;
                BigDecimal fee = (BigDecimal) this.fee;
                Composer composer = (Composer) p1;
                // p2 is not read here; the flags passed on come from mixBits(1), and with no skip
                // check transferSheet runs on every invoke.
                int changedFlags = TypeCaptureUtils.mixBits(1);
                TransferSheets.transferSheet(title, subtitle, content, crossFade, this.onChange, this.onDismiss, this.onConfirm, this.onCancel, this.onRetry, modifier, label, amount, fee, this.enabled, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
