/*
 * Handles radio-group check changes for four screens, and the kind byte chooses which one. Kind 0
 * switches the content pane and search hint for two buttons and ignores every other button. Kind 2
 * maps the checked button to a fixed identifier string, stores it on the host, scrolls the group
 * and applies the selection. Kind 1 and every other kind delegate to static handlers with the
 * target and binding.
 */
package unnamed;

import android.widget.RadioGroup;
import android.widget.ViewAnimator;

import one.mixin.android.widget.SearchView;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Also decides how target and arg are cast, so passing objects of the wrong types for a kind
     * throws ClassCastException.
     */
    public final byte kind;
    public final Object target;
    public final Object arg;

    public RadioCheckListener(Object target, Object arg, byte kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        byte kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0:
                SearchFragmentBinding binding = (SearchFragmentBinding) target;
                SearchView search = binding.searchView;
                ViewAnimator switcher = binding.contentSwitcher;
                androidx.fragment.app.Fragment fragment = (one.mixin.android.ui.wallet.AssetSearchTabsFragment) arg;
                // A null group throws here, before any view is changed.
                group.getClass();
                // The first button shows child 0 with the first hint. The second button shows
                // child 1 with the second hint.
                if (checkedId == 2131363502) {
                    switcher.setDisplayedChild(0);
                    String hint = fragment.getString(2132019839);
                    // Calling getClass throws if the resource string is null, so setHint never
                    // receives null.
                    hint.getClass();
                    search.setHint(hint);
                } else if (checkedId == 2131363478) {
                    switcher.setDisplayedChild(1);
                    String hint2 = fragment.getString(2132019838);
                    hint2.getClass();
                    search.setHint(hint2);
                } else {
                    // An unlisted button returns at once and leaves the pane and hint as they
                    // were.
                    return;
                }
                break;
            case 1:
                // Filtering for kind 1 is handled entirely by HostActivity, which receives the
                // binding, the group and the button id.
                HostActivity.onFilterChecked((HostActivity) target, (FragmentSearchBinding) arg, group, checkedId);
                break;
            case 2:
                one.mixin.android.ui.wallet.AssetDetailHost host = (one.mixin.android.ui.wallet.AssetDetailHost) target;
                FragmentSearchBinding binding2 = (FragmentSearchBinding) arg;
                group.getClass();
                // Each listed button id maps to its own fixed string. Any other id gives null,
                // which clears the host's selection.
                String str = checkedId == 2131363488 ? "43d61dcd-e413-450d-80b8-101d5e903357" : checkedId == 2131363498 ? "64692c23-8971-4cf4-84a7-4dd1271dd887" : checkedId == 2131363483 ? "3fb612c5-6844-3979-ae4a-5a84e79da870" : checkedId == 2131363501 ? "25dabac5-056a-48ff-b9f9-f67395dc407c" : checkedId == 2131363484 ? "1949e683-6a08-49e2-b087-d6b72398588f" : checkedId == 2131363496 ? "b7938396-3f94-4e0a-9179-d3440718156f" : checkedId == 2131363480 ? "8c590110-1abc-3697-84f2-05214e6516aa" : checkedId == 2131363495 ? "60360611-370c-3b69-9826-b13db93f6aba" : checkedId == 2131363500 ? "ef660437-d915-4e27-ad3f-632bfb6ba0ee" : checkedId == 2131363482 ? "1f67ac58-87ba-3571-9781-e9413c046f34" : checkedId == 2131363493 ? "36d23d9e-bf4e-3ede-a12d-26f1f1f9fd2f" : checkedId == 2131363503 ? "37f5a4d1-905f-3b34-8291-c37438c7dcfc" : checkedId == 2131363497 ? "b304e03d-d004-3102-875b-8266f8407a1a" : checkedId == 2131363481 ? "3f42cb95-274e-366b-9ab7-e1528d929a06" : null;
                // selectedId is set before applySelection runs, so the host applies the new value
                // and not the old one.
                host.selectedId = str;
                RadioGroup radioGroup = binding2.radioGroup;
                // Scrolling uses the binding's scroll view and radio group and runs before the
                // selection is applied.
                ViewUtils2.scrollToCheckedRadio(binding2.scrollView, radioGroup);
                host.applySelection();
                break;
            default:
                // The default case takes every kind other than 0 to 2.
                Web3TokenListSheet.onFilterChecked((Web3TokenListSheet) target, (FragmentSearchBinding) arg, group, checkedId);
                break;
        }
    }
}
