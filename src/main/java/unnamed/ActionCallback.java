/*
 * Adapts two unrelated callbacks to Function2, picking the behaviour by $type and casting $view to
 * the matching owner. Type 0 plays the focus-change sound on a ComposeOwnerView. Every other type
 * adds an item to or removes it from a MultiSelectFragment's selection, then enables its bottom
 * action button only while the selection is non-empty. Both branches return Unit.
 */
package unnamed;

import android.os.Build;
import android.view.SoundEffectConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionCallback implements Function2 {
    public final byte $type;
    public final Object $view;

    public ActionCallback(byte type, Object obj) {
        this.$type = type;
        this.$view = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte b = this.$type;
        Unit unit = Unit.INSTANCE;
        Object obj = this.$view;
        switch (b) {
            case 0:
                byte b2 = ((FocusDirection) p0).value;

                boolean booleanValue = ((Boolean) p1).booleanValue();
                // Directions with no View equivalent give null, and then no sound plays.
                Integer direction = FocusInterop.toViewDirection(b2);
                if (direction != null) {
                    int intValue = direction;
                    // From API level 31 the sound constant also depends on the boolean argument;
                    // older releases use only the direction.
                    int effect = Build.VERSION.SDK_INT >= 31 ? SoundEffectApi.INSTANCE.constantFor(intValue, booleanValue)
                            : SoundEffectConstants.getContantForFocusDirection(intValue);
                    ((ComposeOwnerView) obj).playSoundEffect(effect);
                }

                return unit;
            default:
                boolean selected = (Boolean) p0;
                SelectableItem item = (SelectableItem) p1;
                item.getClass();

                CompactSet selectedItems = ((MultiSelectFragment) obj).selectedItems;
                if (!selected) {
                    selectedItems.remove(item);
                } else {
                    selectedItems.add(item);
                }

                LayoutHelper layoutHelper = MultiSelectFragment.LAYOUT_HELPER;
                Object value = ((MultiSelectFragment) obj).binding.getValue();
                value.getClass();
                ((ItemsSelectBinding) value).bottomBar.actionButton.setEnabled(selectedItems.size > 0);
                return unit;
        }
    }
}
