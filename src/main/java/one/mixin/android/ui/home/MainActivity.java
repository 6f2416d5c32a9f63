package one.mixin.android.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import one.mixin.android.R;
import dagger.hilt.internal.GeneratedComponentManager;
import javax.inject.Provider;
import one.mixin.android.job.BlazeMessageService;
import one.mixin.android.job.MixinJobManager;
import one.mixin.android.ui.landing.LandingActivity;
import unnamed.ActivityNavigator;
import unnamed.BaseJobInjector;
import unnamed.LinkBottomSheetDialogFragment;
import unnamed.MainActivityInit;
import unnamed.ConversationListFragment;

/**
 * The launcher activity. With no account stored (the account JSON under "pref_name_account" in the
 * "pref_session" preferences, as the rest of the code reads it), it opens the landing screen and
 * finishes; otherwise it shows the home screen: the chat list (ConversationListFragment, in the
 * container under the tag its tab handlers look it up by), starts the message service and runs the
 * start-up tasks (MainActivityStartupTask).
 */
public class MainActivity extends AppCompatActivity {

    // Static markers its callers read before they use the class (the compiled form of a companion
    // access); reading one makes sure the class is loaded.
    public static int stateCode;
    public static int STATE_FLAG;
    public static int REQUEST_CODE;
    public static int staticState;
    public static int mainInitFlag;
    public static int launchCount;

    /** The dialog the activity shows now, if any; callers dismiss it and clear the field. */
    public Dialog dialog;

    /** The loading dialog the activity shows now, if any; callers dismiss it and clear the field. */
    public Dialog loadingDialog;

    /** Set to have the bottom navigation ignore exactly one item selection. */
    public boolean ignoreNextSelection;

    /** The application's job manager, as the component provides it (the start-up tasks queue on it). */
    public Provider cachedValue;

    /** Set once the start-up tasks have queued their daily jobs. */
    public boolean startupStateReady;

    public MixinJobManager jobManager() {
        if (cachedValue == null) {
            cachedValue = ((BaseJobInjector) ((GeneratedComponentManager<?>) getApplication()).generatedComponent()).jobManagerProvider;
        }
        return (MixinJobManager) cachedValue.get();
    }

    public MixinJobManager getJobManager() {
        return jobManager();
    }

    public void initStartupState() {
        startupStateReady = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences session = getSharedPreferences("pref_session", 0);
        String account = session.getString("pref_name_account", "");
        if (account == null || account.trim().isEmpty()) {
            startActivity(new Intent(this, LandingActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            ActivityNavigator.replaceFragment(this, new ConversationListFragment(), R.id.container, "ConversationListFragment");
        }
        // With an account signed in, the message service keeps its websocket open and receives.
        BlazeMessageService.Companion.startService(this);
        // Home's start-up tasks: the app lock check, the daily refreshes and the one-time migrations.
        MainActivityInit.startStartupTasks(this);
        // A link the router handed over (its "url"): the link sheet opens it ("from" 0: from outside).
        String url = getIntent().getStringExtra("url");
        if (savedInstanceState == null && url != null) {
            LinkBottomSheetDialogFragment linkSheet = new LinkBottomSheetDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("code", url);
            bundle.putInt("from", 0);
            linkSheet.setArguments(bundle);
            linkSheet.show(getSupportFragmentManager(), "LinkBottomSheetDialogFragment");
        }
    }
}
