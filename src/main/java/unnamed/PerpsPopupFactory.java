/*
 * Supplies a lazily built value for the quote color fragment, chosen by type. Type 0 builds an
 * option list adapter with the two government-quote strings. Any other type builds a modal
 * dropdown anchored to the binding's anchor view; it uses the fragment's lazily held adapter and a
 * selection click listener.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.R;

public final class PerpsPopupFactory implements Function0 {
    public final byte type;
    public final QuoteColorFragment fragment;

    public PerpsPopupFactory(QuoteColorFragment quoteColorFragment, byte type) {
        this.type = type;
        this.fragment = quoteColorFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new OptionListAdapter(this.fragment.U0(), ListFactory.listOf(new Integer[]{Integer.valueOf(R.string.Quote_white_government), Integer.valueOf(R.string.Quote_green_government)}));
            default:
                DropdownController dropdownController = new DropdownController(this.fragment.U0());
                // Reads the view binding through the fragment's property delegate, so the binding
                // must already be available when this runs.
                dropdownController.anchorView = ((QuoteColorBinding) this.fragment.bindingDelegate.getValue(this.fragment, QuoteColorFragment.delegatedProperties[0])).anchor;
                // Kotlin Lazy returns the same instance on every read, so repeated dropdowns share
                // one adapter.
                dropdownController.setAdapter((OptionListAdapter) this.fragment.adapterLazy.getValue());
                QuoteColorFragment host = this.fragment;
                // The listener gets both the fragment and this dropdown, with kind 1.
                dropdownController.itemClickListener = new SelectionClickListener2(host, dropdownController, (byte) 1);
                // A width of 220 dp is converted to pixels for the current display.
                dropdownController.dropDownWidth = ActivityNavigator.dpToPx(host.U0(), 220.0f);
                // -2 is the Android wrap-content value, so the height follows the list content.
                dropdownController.setHeight(-2);
                dropdownController.makeModal();
                dropdownController.setBackground(this.fragment.U0().getDrawable(R.drawable.bg_popupwindow));
                // 8388613 is Android's Gravity.END, so the dropdown aligns to the anchor's end
                // edge.
                dropdownController.dropDownGravity = 8388613;
                // Offsets of 2 dp horizontally and 10 dp vertically are converted to pixels.
                dropdownController.horizontalOffset = ActivityNavigator.dpToPx(this.fragment.U0(), 2.0f);
                dropdownController.setVerticalOffset(ActivityNavigator.dpToPx(this.fragment.U0(), 10.0f));
                return dropdownController;
        }
    }
}
