/*
 * Exposes a chip to accessibility services as a host with two virtual views, id 0 for the chip
 * body and id 1 for its close icon. Hit-testing, the visible-view list, node population and click
 * handling all branch on these two ids, reading the chip's drawable, click listener and focus
 * flag. A focus change on id 1 updates the chip's pressed flag and pushes a pressed or empty state
 * to the drawable's close icon. The chip is refreshed only when that state actually changed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends ExploreHelper {

    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float f, float f2) {
        Chip chip = this.chip;
        // Returns 1 only when a drawable is set and the point lies inside the rect from
        // Chip.getHitRect. Every other point maps to 0, and so does every point when no drawable
        // is set.
        if (chip.isChipDrawableSet() && Chip.getHitRect(chip).contains(f, f2)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Id 0 is always reported. Id 1 is added only when the close icon is visible and a click
        // listener exists, so a close icon with no listener is never exposed.
        arrayList.add(0);
        Chip chip = this.chip;
        if (chip.isChipDrawableSet()) {
            ChipDrawable chipDrawable = chip.drawable;
            if (chipDrawable != null && chipDrawable.closeIconVisible && chip.clickListener != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        boolean z = false;
        // Only action 16 (AccessibilityNodeInfo.ACTION_CLICK) on ids 0 and 1 is handled. Every
        // other combination returns false.
        if (i2 == 16) {
            Chip chip = this.chip;
            if (i == 0) {
                return chip.performClick();
            }
            if (i == 1) {
                // For the close icon, a click sound plays and then the listener runs. The result
                // is true only if a listener was present.
                chip.playSoundEffect(0);
                View.OnClickListener onClickListener = chip.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(chip);
                    z = true;
                }
                // When the close icon holds focus, a type 1 event
                // (AccessibilityEvent.TYPE_VIEW_CLICKED) is also sent for virtual view 1 after the
                // click.
                if (chip.closeIconFocused) {
                    chip.touchHelper.sendEventForVirtualView(1, 1);
                }
            }
        }
        return z;
    }

    @Override
    public final void onPopulateNodeForHost(NodeInfoCompat nodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.info;
        Chip chip = this.chip;
        ChipDrawable chipDrawable = chip.drawable;
        accessibilityNodeInfo.setCheckable(chipDrawable != null && chipDrawable.checkable);
        accessibilityNodeInfo.setClickable(chip.isClickable());
        nodeInfoCompat.setClassName(chip.getAccessibilityClassName());
        nodeInfoCompat.setText(chip.getText());
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, NodeInfoCompat nodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.info;
        CharSequence str = "";
        Chip chip = this.chip;
        // Any id other than 1 gets an empty description and empty bounds, so only the close icon
        // is described in detail.
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription(str);
            nodeInfoCompat.setBoundsInParent(Chip.EMPTY_BOUNDS);
            return;
        }
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            // Format string taking the chip text as its argument
            int i2 = 2132019429;
            Object[] objArr = new Object[1];
            // Null or empty chip text becomes the empty string before formatting. The trim removes
            // whitespace that the format leaves around an empty argument.
            if (!TextUtils.isEmpty(text)) {
                str = text;
            }
            objArr[0] = str;
            accessibilityNodeInfo.setContentDescription(context.getString(i2, objArr).trim());
        }
        nodeInfoCompat.setBoundsInParent(Chip.getCloseIconBounds(chip));
        nodeInfoCompat.addAction(NodeAction.CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
        nodeInfoCompat.setClassName(Button.class.getName());
    }

    @Override
    public final void onVirtualViewFocusChanged(int i, boolean z) {
        Chip chip = this.chip;
        if (i == 1) {
            chip.pressed = z;
        }
        ChipDrawable chipDrawable = chip.drawable;
        boolean z2 = chip.pressed;
        // Without a drag shadow on the drawable, no state is applied and nothing is refreshed.
        // Otherwise the refresh runs only when setCloseIconState reports a change.
        boolean state = chipDrawable.dragShadow != null ?
                chipDrawable.setCloseIconState(z2 ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}
                        : ChipDrawable.EMPTY_STATE_SET) :
                false;
        if (state) {
            chip.refreshDrawableState();
        }
    }
}
