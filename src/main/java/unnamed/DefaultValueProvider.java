/*
 * A Function0 whose invoke() switches on a byte fixed at construction, so one class can supply
 * many unrelated values. These include dp sizes, Compose state holders, random ints and UUIDs,
 * analytics events, fragments, serializers and a frame-clock dispatcher. Most cases build a new
 * object on each call. Cases 14 to 18 never return a value.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.Choreographer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtatix.sign.engine.use_case.calls.ApproveSessionUseCaseInterface;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import one.mixin.android.ui.wallet.alert.AlertFragment;
import one.mixin.android.vo.App;

public final class DefaultValueProvider implements Function0 {
    /**
     * Selects the branch taken by invoke; it is final, so every call on one instance takes the
     * same case.
     */
    public final byte task;

    public DefaultValueProvider(byte b) {
        this.task = b;
    }

    @Override
    public final Object invoke() {
        switch (task) {
            case 0:
                // Cases 0, 1 and 3 all return the same 4 dp size. Cases 2, 23 to 25 and 28 return
                // Unit and do nothing else.
                return DimenUtils.dp(4);
            case 1:
                return DimenUtils.dp(4);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return DimenUtils.dp(4);
            case 4:
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives a value from
                // 65536 up to 2147483647, which is Integer.MAX_VALUE.
                return RandomSource.DEFAULT.getImpl().nextInt(2147418112) + 65536;
            case 5:
                SettingsComposeFragmentCompanion companion = SettingsComposeFragment.COMPANION;
                // Cases 5 and 6 log the same add-phone notice event with source main; they differ
                // only in which settings companion they read first.
                Analytics.trackEvent("add_phone_notice", "main");
                return Unit.INSTANCE;
            case 6:
                SettingsFragmentCompanion companion2 = SettingsFragment.COMPANION;
                Analytics.trackEvent("add_phone_notice", "main");
                return Unit.INSTANCE;
            case 7:
                // Cases 7 to 9 each create a new state holder: two start with an empty string and
                // one starts with an empty list.
                return StateFactory.create("");
            case 8:
                return StateFactory.create(new ArrayList());
            case 9:
                return StateFactory.create("");
            case 10:
                AnalyticsTracker tracker = Analytics.tracker;
                // The bundle sets type to all and is logged under the market price alerts event.
                Bundle bundle = BundleFactory.bundleOf("type", "all");
                Unit unit = Unit.INSTANCE;
                Analytics.logEvent("market_price_alerts", bundle);
                return Unit.INSTANCE;
            case 11:
                SingleSelectFragment fragment = new SingleSelectFragment();
                Bundle arguments = new Bundle();
                // Sets single-choice mode in the arguments before the callback is attached, and
                // builds a new fragment on every call.
                arguments.putBoolean("args_single", true);
                fragment.applyArguments(arguments);
                fragment.callback = new AlertFragment.SelectCallback(0);
                return fragment;
            case 12:
                SheetFragment.Companion sheetCompanion = SheetFragment.Companion;
                return new SheetUiState(null, null, null, null, null, null, null, null, 255, null);
            case 13:
                Context context = AppContext.appContext;
                // Returns the Firebase Analytics instance bound to the application context.
                return FirebaseAnalytics.getInstance((AppContext) AppContextProvider.get());
            case 14:
                // Cases 14 to 18 have no value to give: each one reports which composition local
                // was read without being provided, and the branch then ends in a throw.
                AlignmentHolder.noLocalProvidedFor("LocalConfiguration");
                throw null;
            case 15:
                AlignmentHolder.noLocalProvidedFor("LocalContext");
                throw null;
            case 16:
                AlignmentHolder.noLocalProvidedFor("LocalImageVectorCache");
                throw null;
            case 17:
                AlignmentHolder.noLocalProvidedFor("LocalResourceIdCache");
                throw null;
            case 18:
                AlignmentHolder.noLocalProvidedFor("LocalView");
                throw null;
            case 19:
                // Cases 19 and 21 return a new random UUID on each call, and case 20 returns a
                // fixed test tag.
                return UUID.randomUUID();
            case 20:
                return "DEFAULT_TEST_TAG";
            case 21:
                return UUID.randomUUID();
            // Builds a dispatcher from the Choreographer and an async Handler on the main looper.
            // When called off the main thread, runBlocking blocks the caller until the main
            // dispatcher hands back the Choreographer.
            case 22:
                // On the main thread use its Choreographer directly, otherwise fetch it from the main dispatcher
                FrameChoreographer choreographerDispatcher = new FrameChoreographer(Looper.myLooper() == Looper.getMainLooper() ? Choreographer.getInstance()
                        : (Choreographer) BuildersKt.runBlocking(Dispatchers.getMain(), new ChoreographerFetcher(2, null, (byte) 0)),
                        AsyncHandlers.createAsync(Looper.getMainLooper()));
                // The returned context combines the dispatcher with its frame runner, so
                // coroutines started in it get both.
                return choreographerDispatcher.plus(choreographerDispatcher.frameRunner);
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                App.Companion companion4 = App.Companion;
                // Cases 26 and 27 each build a new serializer for a list of strings.
                return new ListSerializer(StringSerializer.INSTANCE);
            case 27:
                App.Companion companion5 = App.Companion;
                return new ListSerializer(StringSerializer.INSTANCE);
            case 28:
                return Unit.INSTANCE;
            default:
                // Any task byte not matched above, including negative bytes, ends up in this call.
                return ApproveSessionUseCaseInterface.i();
        }
    }
}
