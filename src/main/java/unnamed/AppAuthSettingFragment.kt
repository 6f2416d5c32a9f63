package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import one.mixin.android.R
import one.mixin.android.databinding.FragmentAppAuthSettingBinding

@AndroidEntryPoint
class AppAuthSettingFragment : BaseFragment2(R.layout.fragment_app_auth_setting) {
    companion object

    val binding by viewBinding(FragmentAppAuthSettingBinding::bind)

    /**
     * Stores the option, then mirrors it: -1 turns the lock off and hides the choices; 0, 1 and 2
     * check instantly, 1 min or 5 min.
     */
    fun setAppAuthOption(option: Int){
        requireContext().defaultSharedPreferences().edit().putInt("pref_app_auth", option).apply()
        // the view is already gone, nothing left to update
        try {
            requireView()
        } catch (e: IllegalStateException) {
            return
        }
        binding.apply {
            if (option == -1){
                lockSwitch.isChecked = false
                biometricLl.isVisible = false
                minGroup.isVisible = false
            }else{
                lockSwitch.isChecked = true
                biometricLl.isVisible = true
                minGroup.isVisible = true
                if (option == 0){
                    instantlyRb.isChecked = true
                }else if (option == 1){
                    min1Rb.isChecked = true
                }else if (option == 2){
                    min5Rb.isChecked = true
                }
            }
        }
        // A PrivacyFragment found under this tag would be refreshed so it shows the new option;
        // that screen is not in the tree, so there is none to refresh.
    }

    private fun listen(sheet: AuthBottomSheetDialogFragment) {
        sheet.authSuccess = {
            setAppAuthOption(-1)
            sheet.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            titleView.leftIb.setOnClickListener { parentFragmentManager.popBackStack() }
            // Taps on the switch are ignored so the row handler decides; turning the lock off
            // first needs authentication.
            lockSwitch.isClickable = false
            lockSwitchLl.setOnClickListener {
                if (lockSwitch.isChecked){
                    // One sheet: a second quick tap finds the sheet the first showed (at once) and shows no second one.
                    if (parentFragmentManager.findFragmentByTag(AuthBottomSheetDialogFragment.TAG) != null) return@setOnClickListener
                    AuthBottomSheetDialogFragment.newInstance().apply {
                        listen(this)
                    }.showNow(
                        parentFragmentManager,
                        AuthBottomSheetDialogFragment.TAG
                    )
                }else{
                    setAppAuthOption(0) // PinSettingsActivity.PIN (absent): the lock turns on checking instantly
                }
            }
            // A sheet restored with the recreated page (e.g. rotated) has lost its callback: it gets it again.
            (parentFragmentManager.findFragmentByTag(AuthBottomSheetDialogFragment.TAG) as? AuthBottomSheetDialogFragment)?.let { listen(it) }
            // These write the same 0, 1 and 2 codes that setAppAuthOption maps back to buttons, only while the
            // lock is on (a button checked again by a rotated page's restored state must not turn it back on).
            minGroup.setOnCheckedChangeListener { _, checkId ->
                if (lockSwitch.isChecked) when(checkId){
                    R.id.instantly_rb -> {
                        requireContext().defaultSharedPreferences().edit().putInt("pref_app_auth", 0).apply()
                    }
                    R.id.min_1_rb -> {
                        requireContext().defaultSharedPreferences().edit().putInt("pref_app_auth", 1).apply()
                    }
                    R.id.min_5_rb -> {
                        requireContext().defaultSharedPreferences().edit().putInt("pref_app_auth", 2).apply()
                    }
                }
            }

            val preferences = requireContext().defaultSharedPreferences()
            // Falls back to -1, lock off, when nothing is stored.
            setAppAuthOption(preferences.getInt("pref_app_auth", -1))
        }
    }
}
