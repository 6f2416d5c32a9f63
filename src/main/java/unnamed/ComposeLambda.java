/*
 * Two-argument Compose lambda whose behavior depends on tag. Tag 0 draws a dialog titled with the
 * Choose_Network string when the composer says the group should run. It builds one slot from
 * onCancel and a content slot that lists items with the selection states and colors. It passes
 * both slots, with onConfirm, to DialogScaffold.scaffold, and skips the group otherwise. Tag 1
 * calls SelectionDialogs.selectionDialog again with the same captured values. Both forms return
 * Unit.
 */
package unnamed;

import one.mixin.android.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Fixed by the constructor: 0 for the scaffold-drawing form and 1 for the re-invoking form.
     */
    public final byte tag;

    public final List items;
    public final SelectionState onSelect;
    public final SelectionState onDismiss;
    public final DialogColors colors;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    // Draws the dialog content
    public ComposeLambda(  Function0 onConfirm,   Function0 onCancel,   List items,   SelectionState onSelect,   SelectionState onDismiss,   DialogColors colors) {
        tag=0;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.colors = colors;
    }

    // Re-runs SelectionDialogs.selectionDialog
    public ComposeLambda(List items, SelectionState onSelect, SelectionState onDismiss, DialogColors colors, Function0 onConfirm, Function0 onCancel, int $tag) {
        this.tag = 1;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2)   {
        switch (this.tag) {
            case 0: {
                xi7 composer = (xi7) arg1;
                int flag = (Integer) arg2;
                // The low bit of flag and whether bits 0 and 1 equal 2 decide whether to run. For
                // example, flag 3 passes 1 and true, and flag 2 passes 0 and false.
                if (ComposerHelper.shouldExecute(composer, flag & 1, (flag & 3) != 2)) {
                    String title = gxk.r(R.string.Choose_Network, composer);
                    fm3 d = e3p.f(-1770256319, new FunctionLambda(this.onCancel, (byte) 10), composer);
                    fm3 content = e3p.f(469607148, new ItemListLambda(this.items, this.onSelect, this.onDismiss, this.colors, (byte) 1), composer);
                    // The trailing integers are passed through unchanged with the composer after
                    // the slots.
                    DialogScaffold.scaffold(
                            title,
                            null,
                            true,
                            this.onConfirm,
                            null,
                            d,
                            0,
                            null,
                            content,
                            composer,
                            100860288,
                            210
                    );
                } else {
                    // When shouldExecute declines, the group's contents are skipped rather than
                    // redrawn.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                xi7 composer = (xi7) arg1;
                // Arguments follow selectionDialog's parameter order: the captured values, then
                // the composer, then nyo.c0(1).
                SelectionDialogs.selectionDialog(
                        this.items,
                        this.onSelect,
                        this.onDismiss,
                        this.colors,
                        this.onConfirm,
                        this.onCancel,
                        composer,
                        nyo.c0(1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
