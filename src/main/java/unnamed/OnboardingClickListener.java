/*
 * Handles two onboarding buttons on LandingFragment, chosen by an action byte. Action 0 starts
 * restore. Below the storage-permission threshold it first requests write access and routes the
 * permission outcome to two InitializeCallback handlers. Any other action skips restore: it opens
 * InitializeActivity for login, clears the pref_restore flag and finishes the host activity. A
 * failure there is logged and passed to the fragment's handleError.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import one.mixin.android.ui.landing.InitializeActivity;
import one.mixin.android.ui.landing.LandingFragment;

public final class OnboardingClickListener implements View.OnClickListener {
    public final byte action;
    public final LandingFragment fragment;

    public OnboardingClickListener(LandingFragment landingFragment, byte action) {
        this.action = action;
        this.fragment = landingFragment;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        LandingFragment landingFragment = this.fragment;
        switch (action) {
            case 0:
                // Storage permission is only requested below Android 11
                if (Build.VERSION.SDK_INT < 30) {
                    LandingFragment.Companion companion = LandingFragment.Companion;
                    // Builds a request for WRITE_EXTERNAL_STORAGE against this fragment.
                    PermissionRequest3 request = new PermissionRequestBuilder(landingFragment).request("android.permission.WRITE_EXTERNAL_STORAGE");
                    ComponentHolder holder = DynamiteClassLoaderUtil.scopeOf(landingFragment.g1());
                    InitializeCallback initializeCallback = new InitializeCallback(landingFragment, (byte) 3);
                    ViewBinderListener viewBinderListener = new ViewBinderListener((byte) 10, initializeCallback);
                    InitializeCallback initializeCallback2 = new InitializeCallback(landingFragment, (byte) 4);
                    ViewBinderListener viewBinderListener2 = new ViewBinderListener((byte) 11, initializeCallback2);
                    // The task runs on the scheduler held by the scope of the fragment's g1
                    // result. Callbacks 3 and 4, each wrapped in a ViewBinderListener, are the two
                    // listeners passed to subscribe.
                    PermissionTask permissionTask = new PermissionTask(request, (TaskScheduler3) holder.delegate, (byte) 0);
                    permissionTask.subscribe(new ResultListener4(viewBinderListener, viewBinderListener2));
                } else {
                    // No permission is needed on newer versions, so restore starts directly.
                    LandingFragment.startRestore(landingFragment);
                }
                return;
            default:
                LandingFragment.Companion companion2 = LandingFragment.Companion;
                try {
                    InitializeActivity.Companion activityCompanion = InitializeActivity.Companion;
                    InitializeActivity.Companion.show(6, landingFragment.requireContext(), "login");
                    SharedPreferences preferences = PreferenceStore.getPreferences(landingFragment.requireContext());
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the finish that follows does not wait on storage.
                    preferences.edit().putBoolean("pref_restore", false).apply();
                    landingFragment.requireActivity().finish();
                    return;
                } catch (Exception e) {
                    Logger4.treeRoot.e(e, "Failed to skip restore");
                    landingFragment.handleError(e);
                    return;
                }
        }
    }
}
