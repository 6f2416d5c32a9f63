/*
 * One Function0 serves many lazy values and actions: kind selects the case, and the single target
 * is cast to the type that case expects, so a mismatched pair fails on the cast. Cases look up
 * views, read fragment arguments and intent extras, convert sizes to pixels, pack a three-part id
 * into a BigInteger, reuse entries in a keyed store, and cancel and reschedule background jobs.
 * Kinds 0 to 21 each have a case, and any other kind reads the camera stream configuration map.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Bundle;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.R;
import one.mixin.android.ui.oldwallet.biometric.AssetBalanceLayout;
import one.mixin.android.ui.wallet.WalletSearchFragment;
import one.mixin.android.ui.wallet.WalletSearchWeb3Fragment;
import one.mixin.android.ui.wallet.WalletSecurityActivity;
import one.mixin.android.ui.wallet.Web3HiddenAssetsFragment;
import one.mixin.android.ui.web.WebActivity;
import one.mixin.android.vo.App;
import one.mixin.android.vo.User;
import one.mixin.android.vo.safe.TokenItem;
import one.mixin.android.web3.receive.Web3AddressFragment;

public final class LazyAccessor implements Function0 {

    public final byte kind;
    public final Object target;
    public LazyAccessor(byte kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        boolean isMatch = true;
        String appUrl = null;
        Object value = null;
        final byte kind = this.kind;
        switch (kind) {
            case 0:
                // findViewById gives null when the loading view is absent, and the cast passes
                // null through.
                return (AssetBalanceLayout) ((AssetBalanceFragment)this.target).z1()
                        .findViewById(R.id.loading_animation_view);
            case 1:
                // Throws when the view is present; the result is always null otherwise
                if (((AssetBalanceSheet)this.target).z1()
                        .findViewById(R.id.loading_animation_view) != null) {
                    PlatformHelper2.throwClassCast();
                }
                return null;
            case 2:
                RefreshViewModel refreshModel = (RefreshViewModel) target;
                // Emitting Unit on refreshSignal is the whole effect; returning Unit only
                // satisfies Function0.
                refreshModel.refreshSignal.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Yields false when args_is_hint_red is absent.
                return ((HintBadgeFragment)target).T0()
                            .getBoolean("args_is_hint_red", false);
            case 4:
                one.mixin.android.ui.wallet.WalletPageFragment page = (one.mixin.android.ui.wallet.WalletPageFragment)target;
                Activity activity = page.E();
                // When E() returns null, nothing is finished and Unit is still returned.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 5:
                CompositeId compositeId = (CompositeId)target;
                // Shifts and ors compute high·2^64 + middle·2^32 + low while middle and low are
                // non-negative and below 2^32. For example, high 1, middle 2 and low 3 give
                // 18446744073709551616 + 8589934592 + 3 = 18446744082299486211.
                return BigInteger.valueOf(compositeId.high).shiftLeft(32).or(BigInteger.valueOf(compositeId.middle))
                        .shiftLeft(32).or(BigInteger.valueOf(compositeId.low));
            case 6:
                RoundedItemHolder roundedHolder = (RoundedItemHolder)target;
                Context roundedContext = roundedHolder.itemView.getContext();
                roundedContext.getClass();
                // Converts 4 dp to pixels with the item view's context; getClass rejects a null
                // context first.
                return DisplayUtils.dpToPx(roundedContext, 4.0F);
            case 7:
                ItemBinding itemBinding = (ItemBinding)target;
                Context bindingContext = itemBinding.itemView.getContext();
                bindingContext.getClass();
                // Same 4 dp conversion as kind 6, for a different holder type.
                return DisplayUtils.dpToPx(bindingContext, 4.0F);
            case 8:
                HalfScreenHolder halfScreenHolder = (HalfScreenHolder)target;
                Context halfScreenContext = halfScreenHolder.itemView.getContext();
                halfScreenContext.getClass();
                // Half the screen height, truncated toward zero; for example, 1921 gives 960.5,
                // which becomes 960.
                return (int) (DisplayUtils.screenHeight(halfScreenContext) * 0.5);
            case 9:
                UserDetailFragment userFragment = (UserDetailFragment) target;
                Object user = CompatUtils.getParcelableSafe(userFragment.T0(), "args_user", User.class);
                // Throws when args_user is missing, so the returned User is never null.
                user.getClass();
                return (User) user;
            case 10:
                ConfigHolder8 holder = (ConfigHolder8)target;
                KeyedObjectStore store = (KeyedObjectStore)holder.primary;
                DefaultHolder entry;
                // Without a store, a fresh DefaultHolder is returned and kept nowhere. With a
                // store, the first call for a key inserts one, and later calls return that same
                // instance.
                if (store != null) {
                    String key = (String) holder.secondary;
                    LinkedHashMap entries = store.entries;
                    Object existing = entries.get(key);
                    // A key mapped to null counts as missing and gets a new holder.
                    if (existing == null) {
                        existing = new DefaultHolder();
                        entries.put(key, existing);
                    }
                    entry = (DefaultHolder) (BaseHolder2) existing;
                } else {
                    entry = new DefaultHolder();
                }
                return entry;
            case 11:
                ((CloseableFragment)target).S0()
                        .finish();
                return Unit.INSTANCE;
            case 12:
                WalletSearchFragment searchFragment = (WalletSearchFragment)target;
                // Each call builds a new adapter.
                return new WalletSearchAdapter(searchFragment.k1());
            case 13:
                return ((WalletSearchWeb3Fragment)target).T0()
                        .getString("args_wallet_id");
            case 14:
                WalletSecurityActivity securityActivity = (WalletSecurityActivity)target;
                // A missing extra_mode falls back to the ordinal of IMPORT_MNEMONIC, and the index
                // then selects from Mode's entries without a range check here.
                int modeIndex = securityActivity.getIntent()
                        .getIntExtra("extra_mode", WalletSecurityActivity.Mode.IMPORT_MNEMONIC.ordinal());
                return (WalletSecurityActivity.Mode)((EnumEntryList)WalletSecurityActivity.Mode.getEntries()).get(modeIndex);
            case 15:
                final Web3AddressFragment web3AddressFragment = (Web3AddressFragment)this.target;
                final ViewOwner viewOwner = web3AddressFragment.z();
                // Wraps the owner from z() together with OwnerScope.DEFAULT.
                return new OwnerScope(viewOwner,
                        OwnerScope.DEFAULT);
            case 16:
                final Web3HiddenAssetsFragment hiddenAssetsFragment = (Web3HiddenAssetsFragment)this.target;
                final String walletId = hiddenAssetsFragment.T0()
                        .getString("args_wallet_id");
                // A missing wallet id goes to Logger3.nullError, and if that call returns, the
                // case returns null.
                if (walletId == null) {
                    Logger3.nullError("Required value was null.");
                } else {
                    value = walletId;
                }
                return value;
            case 17:
                final WebActivity webActivity = (WebActivity)this.target;
                final Bundle extras = webActivity.getIntent().getExtras();
                if (extras != null) {
                    final App app = (App) CompatUtils.getParcelableSafe(extras, "args_app", App.class);
                    if (app != null) {
                        appUrl = app.getUrl();
                    }
                    final String url = extras.getString("url");
                    // A missing url is passed as the empty string; appUrl stays null when there is
                    // no args_app parcelable.
                    if (!SupportLinks.isSupportPageLink(appUrl, url == null ? "" : url)) {
                        isMatch = false;
                    }
                } else {
                    // Without extras the result is false.
                    isMatch = false;
                }
                return isMatch;
            case 18:
                final Object parcelableSafe;
                TokenSheetFragment tokenFragment = (TokenSheetFragment) this.target;
                parcelableSafe = CompatUtils.getParcelableSafe(tokenFragment.T0(), "token", TokenItem.class);
                // Throws when the token argument is missing.
                parcelableSafe.getClass();
                return (TokenItem) parcelableSafe;
            case 19:
                ActionRunner.run((PendingAction)this.target);
                return Unit.INSTANCE;
            case 20:
                final WorkRescheduler rescheduler = (WorkRescheduler)this.target;
                final WorkDatabase database = rescheduler.database;
                final Context appContext = rescheduler.context;
                if (Build.VERSION.SDK_INT >= 34) {
                    // On API 34 and later, first cancels every job of the scheduler that
                    // JobSchedulerProvider gives for this context.
                    JobSchedulerProvider.get(appContext).cancelAll();
                }
                final JobScheduler jobScheduler = (JobScheduler) appContext.getSystemService("jobscheduler");
                final ArrayList pendingJobs = JobSchedulerHelper.pendingJobs(appContext, jobScheduler);
                // A null or empty pending list skips the per-job cancel loop.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (JobInfo info : (ArrayList<JobInfo>) pendingJobs) {
                        JobSchedulerHelper.cancelJob(jobScheduler, info.getId());
                    }
                }
                ((Number) DebugFlags.run(database.workSpecDao().a, false,
                        true, new StatementFunction((byte) 16))).intValue();
                // Rescheduling comes last, after matching jobs are cancelled and the work-spec
                // statement has run.
                ScheduleRunner.schedule(rescheduler.config, database, rescheduler.schedulers);
                return Unit.INSTANCE;
            case 21:
                return ((Worker) this.target)
                        .j();
            default:
                // Any kind outside 0 to 21 lands here.
                final CameraProperties properties = ((StreamConfigLookup) this.target).properties;
                final Object property = ((CameraPropertiesImpl) properties)
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (property != null) {
                    return (StreamConfigurationMap)property;
                }
                // If the camera reports no stream configuration map, Logger3.nullState is called,
                // and null is returned if that call returns.
                Logger3.nullState("Required value was null.");
                return null;
        }
    }
}
