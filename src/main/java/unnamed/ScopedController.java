/*
 * Wraps a bottom sheet view, keeping the handler and a layout helper bound to that view.
 */
package unnamed;

public final class ScopedController extends BaseViewHolder {
    public final MultiTypeHandler presenter;
    public final LayoutView helper;

    public ScopedController(BottomSheetView bottomSheetView, MultiTypeHandler multiTypeHandler) {
        super(bottomSheetView);
        // Throws NullPointerException here if the handler is null, before any field is set.
        multiTypeHandler.getClass();
        this.presenter = multiTypeHandler;
        this.helper = LayoutView.bind(bottomSheetView);
    }
}
