package one.mixin.android.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import one.mixin.android.R;
import one.mixin.android.widget.TitleView;
import unnamed.SettingActionFunction;

/**
 * A settings list page: one row per entry, each opening its page through SettingActionFunction's
 * key on the activity's SettingsNavigator. The rows of the Account and Privacy lists are those of
 * the tree's SettingsScreenRouter (variants 1 and 2: label and key; the Privacy list's incognito
 * keyboard switch is left out, its FlagStateAction being absent). The first list's rows are
 * SettingActionFunction's consecutive keys 12 to 17, whose list the tree does not hold. Its title
 * bar's back arrow leaves the page.
 */
public class SettingListFragment extends Fragment {
    /** The first list's route. */
    public static final String SETTINGS = "Settings";

    /** Label and SettingActionFunction key of each row of the page. */
    static int[] rows(String page) {
        switch (page) {
            case "Account":
                return new int[] {2132017928, 3, 2132018073, 4, 2132017454, 5};
            case "AccountPrivacy":
                return new int[] {2132017278, 6, 2132017403, 7, 2132017888, 8, 2132017886, 9, 2132019131, 10};
            default:
                return new int[] {R.string.setting_account, 12, R.string.setting_notification_confirm, 13,
                        R.string.setting_migrate_restore, 14, R.string.setting_data_storage, 15,
                        R.string.setting_appearance, 16, R.string.setting_about, 17};
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        String route = requireArguments().getString("page", SETTINGS);
        int[] rows = rows(route);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        // The first commit's Account and Privacy pages have a title bar (AccountFragment's and FragmentPrivacyBinding's titleView); its back arrow leaves the page, as the other settings pages' arrows do.
        TitleView title = new TitleView(requireContext());
        title.getLeftIb().setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        list.addView(title);
        for (int i = 0; i < rows.length; i += 2) {
            TextView row = new TextView(requireContext());
            row.setText(rows[i]);
            row.setPadding(padding, padding, padding, padding);
            byte key = (byte) rows[i + 1];
            row.setOnClickListener(v -> {
                // Only while this page is the current one: a second quick tap, landing before the page it
                // opened has replaced this one, opens no second page.
                NavDestination current = NavHostFragment.findNavController(this).getCurrentDestination();
                if (current != null && route.equals(current.getRoute())) {
                    new SettingActionFunction(((SettingActivity) requireActivity()).navigator, key).invoke();
                }
            });
            list.addView(row);
        }
        ScrollView page = new ScrollView(requireContext());
        page.addView(list);
        return page;
    }
}
