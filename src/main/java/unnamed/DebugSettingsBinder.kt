/*
 * Wires the debug settings screen: each control gets a listener tagged with a byte code that
 * selects its action, and the two switches start from stored preference values.
 */
package unnamed

class DebugSettingsBinder(val settingsFragment: OwnerViewModel) {

    /**
     * Every view is reached through the fragment's binding, so this must run only after that
     * binding exists.
     */
    suspend fun bind() {
        val fragment = settingsFragment
        val binding = fragment.binding
        binding.root.setOnClickListener(RootClickListener(1.toByte()))
        binding.titleView.leftIb.setOnClickListener(DebugClickListener(fragment, 0.toByte()))
        // web_debug is read from the default shared preferences, while db_debug_logs comes from
        // PreferenceStore.read. Both default to false when unset.
        val defaultSharedPreferences = PreferenceStore.defaultPreferences(fragment.U0())
        // The checked state is set before the listener is attached, so that initial assignment
        // cannot reach the new listener.
        binding.webDebugSwitch.setChecked(defaultSharedPreferences.getBoolean("web_debug", false))
        // Codes are scoped per listener class: this switch uses DebugCheckedListener code 1 and
        // the db logs switch uses code 0. DebugClickListener codes 0 to 15 go to the back button
        // and the options.
        binding.webDebugSwitch.setOnCheckedChangeListener(DebugCheckedListener(fragment, 1.toByte()))
        binding.bindingOptionZero.setOnClickListener(BindingClickListener(binding, 0.toByte()))
        binding.optionTwo.setOnClickListener(DebugClickListener(fragment, 2.toByte()))
        binding.optionThree.setOnClickListener(DebugClickListener(fragment, 3.toByte()))
        binding.optionFour.setOnClickListener(DebugClickListener(fragment, 4.toByte()))
        binding.optionFive.setOnClickListener(DebugClickListener(fragment, 5.toByte()))
        binding.optionSix.setOnClickListener(DebugClickListener(fragment, 6.toByte()))
        binding.optionSeven.setOnClickListener(DebugClickListener(fragment, 7.toByte()))
        binding.dbDebugLogsSwitch.setChecked(PreferenceStore.read("db_debug_logs", false) as Boolean)
        binding.dbDebugLogsSwitch.setOnCheckedChangeListener(DebugCheckedListener(fragment, 0.toByte()))
        binding.bindingOptionOne.setOnClickListener(BindingClickListener(binding, 1.toByte()))
        binding.optionEight.setOnClickListener(DebugClickListener(fragment, 8.toByte()))
        binding.optionNine.setOnClickListener(DebugClickListener(fragment, 9.toByte()))
        binding.optionTen.setOnClickListener(DebugClickListener(fragment, 10.toByte()))
        binding.optionEleven.setOnClickListener(DebugClickListener(fragment, 11.toByte()))
        binding.optionTwelve.setOnClickListener(DebugClickListener(fragment, 12.toByte()))
        binding.optionThirteen.setOnClickListener(DebugClickListener(fragment, 13.toByte()))
        binding.optionFourteen.setOnClickListener(DebugClickListener(fragment, 14.toByte()))
        binding.optionFifteen.setOnClickListener(DebugClickListener(fragment, 15.toByte()))
        // optionOne takes DebugClickListener code 1, which completes the 0 to 15 range. The order
        // of these calls does not change which code each view gets.
        binding.optionOne.setOnClickListener(DebugClickListener(fragment, 1.toByte()))
    }
}
