package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * A fragment's string argument for its lazy properties, chosen by slot: 3 the page URL, 4 the
 * title, 5 the subtitle (the keys the sheet's openers put). Its users hold non-null Strings, so an
 * absent argument (a sheet opened without a subtitle) reads as "".
 */
public final class FragmentArgument implements Function0<String> {
    public final Fragment fragment;
    public final int slot;

    public FragmentArgument(Fragment fragment, int slot) {
        this.fragment = fragment;
        this.slot = slot;
    }

    @Override
    public final String invoke() {
        String key;
        switch (slot) {
            case 3:
                key = "args_url";
                break;
            case 4:
                key = "args_title";
                break;
            case 5:
                key = "args_subtitle";
                break;
            default:
                throw new IllegalArgumentException("no argument in slot " + slot);
        }
        String value = fragment.requireArguments().getString(key);
        return value == null ? "" : value;
    }
}
