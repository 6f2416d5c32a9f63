/*
 * Compose helpers plus a compare-and-set utility. showProgressDialog remembers one ProgressDialog
 * per call site, built from the hosting activity, and pushes title, message and cancelable into it
 * through a remembered bp effect, handing a ce2 callback for the dialog to dv5.b. ThemedSurface
 * resolves defaulted arguments, composes a confirm button and an optional cancel button, and
 * forwards them with theme colours and a rounded shape to s32.a. colors fills defaulted slots of a
 * k35 from the rf3.a colour scheme.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class DialogHelpers {

    /**
     * REGISTER and a second entry named "unregister", both built with -1, 1L and true, are
     * gathered in $VALUES in that order.
     */
    public static final hh6 REGISTER = new hh6("register", -1, 1L, true);
    public static final hh6[] $VALUES;

    static {
        hh6[] result = new hh6[2];
        hh6 unregister = new hh6("unregister", -1, 1L, true);
        result[0] = REGISTER;
        result[1] = unregister;
        $VALUES = result;
    }

    public static final void showProgressDialog(String message, String title, Boolean cancelable, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1257795623);
        // Each parameter owns a 3-bit field in the dirty mask, starting at bit 1 for message: 4
        // records a change, 2 records none, and a defaulted parameter gets its two low bits set,
        // e.g. 0x30 for title and 0x180 for cancelable.
        int dirty = (composer.changed(message) ? 4 : 2) | changed;
        int titleDefault = defaults & 2;
        int dirty1;
        String title1;
        if (titleDefault != 0) {
            dirty1 = dirty | 0x30;
            title1 = title;
        } else {
            title1 = title;
            dirty1 = dirty | (composer.changed(title) ? 32 : 16);
        }
        int cancelableDefault = defaults & 4;
        Boolean cancelable1;
        if (cancelableDefault != 0) {
            dirty1 |= 0x180;
            cancelable1 = cancelable;
        } else if ((changed & 0x180) == 0) {
            cancelable1 = cancelable;
            dirty1 |= composer.changed(cancelable) ? 256 : 128;
        } else {
            cancelable1 = cancelable;
        }
        Boolean cancelable2;
        // The second argument is false only when bit 0 is clear and the low bit of every parameter
        // field is set (dirty1 & 0x93 == 0x92), so all three parameters are unchanged or
        // defaulted.
        if (ComposerHelper.shouldExecute(composer, dirty1 & 1, (dirty1 & 0x93) != 146)) {
            // Defaults are applied only on the executing path: a defaulted title becomes "" and a
            // defaulted cancelable becomes null.
            if (titleDefault != 0) {
                title1 = "";
            }
            ProgressDialog dialog = null;
            if (cancelableDefault != 0) {
                cancelable1 = null;
            }
            androidx.fragment.app.v activity = g04.q((Context) composer.consume(g00.b));
            Object cached = composer.rememberedValue();
            rhp empty = on3.a;
            // on3.a marks an empty slot, which keeps a remembered null dialog (no activity found)
            // distinct from a slot never filled, so creation is attempted once per slot.
            if (cached == empty) {
                if (activity != null) {
                    dialog = kcp.g(activity, null, 7);
                }
                composer.updateRememberedValue(dialog);
                cached = dialog;
            }
            ProgressDialog dialog1 = (ProgressDialog) cached;
            // The bp effect is rebuilt when the dialog instance differs or the title (0x70 == 32),
            // message (0xe == 4) or cancelable (0x380 == 256) field reports a change; otherwise
            // the remembered one is reused.
            boolean invalid = composer.changedInstance(dialog1) | (dirty1 & 0x70) == 32 | (dirty1 & 0xe) == 4 | (dirty1 & 0x380) == 256;
            Object update = composer.rememberedValue();
            if (invalid || update == empty) {
                bp updateEffect = new bp(dialog1, title1, message, cancelable1, (byte) 10);
                composer.updateRememberedValue(updateEffect);
                update = updateEffect;
            }
            cancelable2 = cancelable1;
            dv5.i(composer, (Function0) update);
            boolean dialogChanged = composer.changedInstance(dialog1);
            Object dispose = composer.rememberedValue();
            // The ce2 callback is keyed only on the dialog instance, so a title or message change
            // does not replace it.
            if (dialogChanged || dispose == empty) {
                dispose = new ce2((byte) 21, dialog1);
                composer.updateRememberedValue(dispose);
            }
            dv5.b(dialog1, (Function1) dispose, composer);
        } else {
            composer.skipToGroupEnd();
            cancelable2 = cancelable1;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets title1 and cancelable2, which on the executing path already
            // hold the applied defaults, plus the original changed and defaults.
            scope.updateScope(new vf5(changed, defaults, message, title1, cancelable2));
        }
    }

    public static final void ThemedSurface(vac modifier, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, String confirmText,
            String cancelText, yj3 title, yj3 content, Composer composer, int changed, int defaults) {
        // getClass() acts as a null check, throwing NullPointerException for a null onDismiss,
        // onConfirm or confirmText before any group is started.
        onDismiss.getClass();
        onConfirm.getClass();
        confirmText.getClass();
        composer.startRestartGroup(106412953);
        int dirty = changed | 6;
        // The cancel action falls back to onDismiss unless the caller supplied one.
        Function0 cancelAction = onDismiss;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        // 0x400 sets onCancel's field (bits 10-12) to the unchanged value; confirmText's field
        // (bits 13-15) gets 16384 when changed, 8192 otherwise.
        int dirty1 = ((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onConfirm) ? 256 : 128) : dirty) | 0x400 | (composer.changed(confirmText) ? 16384 : 8192);
        int cancelTextDefault = defaults & 0x20;
        int dirty2;
        String cancelText1;
        if (cancelTextDefault != 0) {
            dirty2 = dirty1 | 0x30000;
            cancelText1 = cancelText;
        } else {
            cancelText1 = cancelText;
            dirty2 = dirty1 | (composer.changed(cancelText) ? 131072 : 65536);
        }
        int titleDefault = defaults & 0x40;
        yj3 title1;
        if (titleDefault != 0) {
            dirty2 |= 0x180000;
            title1 = title;
        } else if ((0x180000 & changed) == 0) {
            title1 = title;
            dirty2 |= composer.changedInstance(title) ? 1048576 : 524288;
        } else {
            title1 = title;
        }
        vac modifier1;
        // Mask 0x492493 covers bit 0 and the low bit of each of the eight parameter fields; the
        // body is skipped only when the result is 0x492492.
        if (ComposerHelper.shouldExecute(composer, dirty2 & 1, (0x492493 & dirty2) != 4793490)) {
            composer.startDefaults();
            yj3 cancelButton = null;
            int dirty3;
            // On a forced recomposition with valid defaults, the passed modifier and onCancel are
            // reused; otherwise defaulted cancelText and title become null, modifier becomes sac.b
            // and cancelAction stays onDismiss.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty3 = dirty2 & ~0x1c00;
                modifier1 = modifier;
                cancelAction = onCancel;
            } else {
                dirty3 = dirty2 & ~0x1c00;
                if (cancelTextDefault != 0) {
                    cancelText1 = null;
                }
                if (titleDefault != 0) {
                    title1 = null;
                }
                modifier1 = sac.b;
            }
            composer.endDefaults();
            o7g shape = p7g.a(1.5F);
            // Separate replace-group keys keep the slots of the with-button and without-button
            // branches apart; a null cancelText emits no cancel button.
            if (cancelText1 == null) {
                composer.startReplaceGroup(463451885);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(463451886);
                cancelButton = fuo.e(167483772, new hi6(cancelAction, cancelText1, (byte) 2), composer);
                composer.endReplaceGroup();
            }
            pq5 colors = u2j.a;
            long containerColor = ((ie0) composer.consume(colors)).k;
            long textColor = ((ie0) composer.consume(colors)).c;
            // Flags are remapped to the layout s32.a expects: dirty3 >> 3 & 0xe moves onDismiss's
            // field into slot 0, and dirty3 >> 6 & 0xe000 moves title's field (bits 19-21) into
            // slot 4 (bits 13-15).
            s32.a(onDismiss, fuo.e(652338145, new hi6(onConfirm, confirmText, (byte) 3), composer), modifier1, cancelButton, title1, content, shape, containerColor, textColor,
                    null, composer, dirty3 >> 3 & 0xe | 0x1b0 | dirty3 >> 6 & 0xe000 | 0x30000, 512);
        } else {
            composer.skipToGroupEnd();
            modifier1 = modifier;
            cancelAction = onCancel;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new wf5(modifier1, onDismiss, onConfirm, cancelAction, confirmText, cancelText1, title1, content, changed, defaults));
        }
    }

    public static k35 colors(long backgroundColor, long selectedColor, long selectedBackgroundColor, long contentColor, long selectedContentColor,
            Composer composer, int changed, int defaults) {
        // Each defaults bit swaps in a theme value for one parameter: 1 background, 4 selected, 8
        // selected background, 0x40 content, 0x80 selected content; clear bits keep the caller's
        // value.
        if ((defaults & 1) != 0) {
            backgroundColor = ((qf3) composer.consume(rf3.a)).d();
        }
        pq5 colorScheme = rf3.a;
        long onSurface = ((qf3) composer.consume(colorScheme)).c();
        long localContent = ((ze3) composer.consume(ny3.a)).a;
        if (((qf3) composer.consume(colorScheme)).f()) {
            oso.o(localContent);
        } else {
            oso.o(localContent);
        }
        long disabledColor = oso.l(ze3.b(onSurface, 0.38F), ((qf3) composer.consume(colorScheme)).e());
        // selectedColor has to be settled here because selectedBackground, contentColor and
        // selectedContent below derive from it; with bit 8 set, selectedBackground is
        // ze3.b(selectedColor, 0.24F).
        if ((defaults & 4) != 0) {
            selectedColor = ((qf3) composer.consume(colorScheme)).d();
        }
        long selectedBackground = (defaults & 8) != 0 ? ze3.b(selectedColor, 0.24F) : selectedBackgroundColor;
        long disabledBorder = ze3.b(((qf3) composer.consume(colorScheme)).c(), 0.32F);
        long disabledBackground = ze3.b(disabledBorder, 0.12F);
        if ((defaults & 0x40) != 0) {
            contentColor = ze3.b(rf3.b(selectedColor, composer), 0.54F);
        }
        long selectedContent = (defaults & 0x80) != 0 ? ze3.b(selectedColor, 0.54F) : selectedContentColor;
        long contentBackground = ze3.b(contentColor, 0.12F);
        long disabledContentBackground = ze3.b(disabledBackground, 0.12F);
        return new k35(backgroundColor, disabledColor, selectedColor, selectedBackground, disabledBorder, disabledBackground, contentColor,
                selectedContent, contentBackground, disabledContentBackground);
    }

    /**
     * Retries the updater's compareAndSet while the field still holds expected by reference;
     * returns true on the first successful swap and false once a different value is read.
     */
    public static boolean compareAndSet(AtomicReferenceFieldUpdater updater, d2p target, Object expected, Object update) {
        do {
            if (updater.compareAndSet(target, expected, update)) {
                return true;
            }
        } while (updater.get(target) == expected || updater.get(target) == expected);
        return false;
    }
}
