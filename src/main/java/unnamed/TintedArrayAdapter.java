/*
 * Array adapter for a dropdown that highlights the row whose text matches the anchor's current
 * text. updateTintLists derives two ColorStateLists from the anchor's ripple and item colors, and
 * the shown code calls it only from the constructor. getView applies those lists to the matching
 * row and clears the background of every other row. If the anchor's colors change, updateTintLists
 * must run again before rows are redrawn, because getView reads the cached lists.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.focus.FocusRingDrawable;

public final class TintedArrayAdapter extends ArrayAdapter {
    public final DropdownTextView anchorView;
    public ColorStateList rippleTintList;
    public ColorStateList tintList;

    public TintedArrayAdapter(DropdownTextView anchor, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.anchorView = anchor;
        updateTintLists();
    }

    public final void updateTintLists() {
        DropdownTextView anchor = this.anchorView;
        // The ripple list keeps only the pressed color from selectedRippleColor and is transparent
        // in every other state. It stays null when the anchor has no ripple color.
        ColorStateList rippleTintList = anchor.selectedRippleColor;
        ColorStateList mergedDropDownList = null;
        if (rippleTintList != null) {
            int[] pressedState = {android.R.attr.state_pressed};
            rippleTintList = new ColorStateList(new int[][]{pressedState, new int[0]}, new int[]{rippleTintList.getColorForState(pressedState, 0), 0});
        }
        this.rippleTintList = rippleTintList;
        // The merged tint needs both a nonzero item color and a ripple color. It blends the
        // ripple's selected and hovered colors, neither while pressed, over the item color and
        // falls back to the plain item color. The selected entry comes first, so a row that is
        // both selected and hovered gets the selected blend.
        if (anchor.selectedItemColor != 0 && anchor.selectedRippleColor != null) {
            int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            mergedDropDownList = new ColorStateList(new int[][]{selectedState, hoveredState, new int[0]}, new int[]{ThreadLocalHolder.blendColors(anchor.selectedRippleColor.getColorForState(selectedState, 0), anchor.selectedItemColor), ThreadLocalHolder.blendColors(anchor.selectedRippleColor.getColorForState(hoveredState, 0), anchor.selectedItemColor), anchor.selectedItemColor});
        }
        this.tintList = mergedDropDownList;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            DropdownTextView anchor = this.anchorView;
            // Rows are matched by text, so duplicate item strings all get the highlight.
            boolean equal = anchor.getText().toString().contentEquals(textView.getText());
            Drawable background = null;
            // A zero selectedItemColor turns highlighting off entirely.
            if (equal && anchor.selectedItemColor != 0) {
                ColorDrawable colorDrawable = new ColorDrawable(anchor.selectedItemColor);
                // Without a ripple list, the row gets a flat ColorDrawable. With one, the tinted
                // drawable becomes the ripple's content and, when FocusRingDrawable.f returns a
                // ring, the ring is given anchor.focusRingState.
                if (this.rippleTintList != null) {
                    colorDrawable.setTintList(this.tintList);
                    RippleDrawable rippleDrawable = new RippleDrawable(this.rippleTintList, colorDrawable, null);
                    FocusRingDrawable fring = FocusRingDrawable.f(getContext(), rippleDrawable, null);
                    if (fring != null) {
                        int[] iArr = anchor.focusRingState;
                        fring.v1.x = iArr;
                    }
                    background = rippleDrawable;
                } else {
                    background = colorDrawable;
                }
            }
            // Setting null on rows that do not match clears any highlight left on a recycled
            // convertView.
            textView.setBackground(background);
        }
        return view;
    }
}
