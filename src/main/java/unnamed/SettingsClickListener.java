/*
 * Routes clicks from settings views to one of five actions on the owning SettingsFragment, chosen
 * by the mode byte given at construction. Mode 0 refreshes a list and dropdown from a stored
 * preference. Mode 1 runs the host activity's action handler. Mode 2 opens a single-choice dialog
 * seeded from LanguageSettings. Mode 3 shows the chat settings fragment, and any other mode shows
 * the size settings fragment.
 */
package unnamed;

import kotlin.Lazy;

import android.content.SharedPreferences;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final byte mode;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        SettingsFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                SettingsFragment.COMPANION.getClass();
                // A stored true maps to index 1 and false, or a missing key, to 0. The adapter is
                // then redrawn and the dropdown refreshed so both show the stored choice.
                Lazy tracker = fragment.adapterHolder;
                ((OptionListAdapter) tracker.getValue()).selectedIndex = PreferenceStore.getDefault(fragment.requireContext())
                        .getBoolean("pref_quote_color", false)
                        ? 1 : 0;
                ((OptionListAdapter) tracker.getValue()).notifyDataSetChanged();
                ((DropdownController) fragment.dropdownHolder.getValue()).refresh();
                break;
            case 1:
                SettingsFragment.COMPANION.getClass();
                FragmentActivityHolder activityHolder = fragment.getHostActivity();
                // Either the host activity or its handler may be absent; the click then does
                // nothing.
                if (activityHolder != null) {
                    ActionHandler3 actionHandler = activityHolder.getActionHandler();
                    if (actionHandler != null) {
                        actionHandler.perform();
                    }
                }
                break;
            case 2:
                SettingsFragment.COMPANION.getClass();
                String[] stringArray = fragment.getResources().getStringArray(2130903054);
                stringArray.getClass();
                // The first entry of the loaded array is replaced with another string resource
                // before the dialog shows it.
                stringArray[0] = fragment.getString(2132017568);

                int selection = LanguageSettings.getSelectedIndex();
                // The holder tracks the choice while the dialog is open. The item listener updates
                // it, and the positive button's listener receives both the holder and the starting
                // index.
                CountHolder holder = new CountHolder(0);
                holder.value = selection;

                AlertDialogBuilder builder = DialogFactory.create(fragment);
                builder.withTitle(2132017649);
                builder.withSingleChoiceItems((CharSequence[]) stringArray, selection, new ClickListener((byte) 1, holder));
                builder.setPositiveButton(2132017821, new LanguageSwitchListener(holder, selection, fragment))
                        .setNegativeButton(2132017295, new ButtonClickListener2((byte) 1))
                        .showDialog();
                break;
            case 3:
                SettingsFragment.COMPANION.getClass();
                ChatSettingsFragment.COMPANION.getClass();
                ActivityNavigator.showFragment(fragment, new ChatSettingsFragment(), "SettingChatFragment");
                break;
            default:
                SettingsFragment.COMPANION.getClass();
                SizeFragment.COMPANION.getClass();
                ActivityNavigator.showFragment(fragment, new SizeFragment(), "SettingSizeFragment");
                break;
        }
    }
}
