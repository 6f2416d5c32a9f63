/*
 * Lazily supplies a value for a NetworkPickerFragment according to mode: 0 reads the parcelable
 * network list from the fragment's arguments, 1 reads the selected chain id string, and any other
 * mode closes the fragment and returns Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArgumentsReader implements Function0 {
    public final byte mode;
    public final NetworkPickerFragment fragment;

    public ArgumentsReader(NetworkPickerFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ArrayList networks = BundleUtils.getParcelableList(this.fragment.requireArgs(), "args_networks", NetworkOption.class);
                // A missing network list becomes a new empty list, so callers never receive null
                // for mode 0.
                return networks == null ? new ArrayList() : networks;
            case 1:
                return this.fragment.requireArgs().getString("args_selected_chain_id");
            default:
                this.fragment.close();
                return Unit.INSTANCE;
        }
    }
}
