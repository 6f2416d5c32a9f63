/*
 * Static helpers build launch intents and fragments that take optional arguments through bit
 * masks, clear web cookies, normalize second and nanosecond pairs, merge ordered maps and resolve
 * type projections. The instance methods come from the interfaces the class implements. Each
 * instance carries a kind byte, and the shared instances in the static block differ only in that
 * byte, which fetchConfigValue switches on to pick one configuration flag. parse turns a settings
 * JSON object into RemoteSettings, and convert turns a time accessor into a zoned date-time value.
 * Of all these methods, only getInstance touches a static field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import one.mixin.android.R;
import one.mixin.android.vo.App;
import one.mixin.android.ui.home.web3.trade.SwapActivity;
import one.mixin.android.ui.sticker.StickerActivity;
import one.mixin.android.ui.tip.TipActivity;
import one.mixin.android.ui.tip.TipType;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppHelper implements AppFlagSource, SettingsParser, AnimatorSetListener, OptionsProvider2, MeasurementFlagSource {
    /**
     * The kind byte of each shared instance routes fetchConfigValue: 22 gives a boolean, 23 an
     * int, 24 a string, 25 to 27 long values, and 29 falls to the default branch, which returns
     * the allowlist string.
     */
    public static final AppHelper BOOLEAN_PROVIDER;
    public static final AppHelper INT_PROVIDER;
    public static final AppHelper URL_PROVIDER;
    public static final AppHelper DELAY_PROVIDER;
    public static final AppHelper INTERVAL_PROVIDER;
    public static final AppHelper RECONNECT_PROVIDER;
    public static final AppHelper ALLOWLIST_PROVIDER;
    public final byte kind;

    static {
        BOOLEAN_PROVIDER = new AppHelper((byte) 22);
        INT_PROVIDER = new AppHelper((byte) 23);
        URL_PROVIDER = new AppHelper((byte) 24);
        DELAY_PROVIDER = new AppHelper((byte) 25);
        INTERVAL_PROVIDER = new AppHelper((byte) 26);
        RECONNECT_PROVIDER = new AppHelper((byte) 27);
        ALLOWLIST_PROVIDER = new AppHelper((byte) 29);
    }

    public AppHelper(byte b) {
        this.kind = b;
    }

    /**
     * Reads the cookie header stored for the app's home URI and collects each cookie name, which
     * is the trimmed text before the first '=' in each ';'-separated part. For "a=1; b=2" the
     * names are "a" and "b". A null or blank header returns before anything is written.
     */
    public static void clearWebCookies(App app) {
        app.getClass();
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(app.getHomeUri());
        if (cookie == null || StringsKt.isBlank(cookie)) {
            return;
        }
        List cookieParts = StringsKt.split(cookie, new String[]{";"}, false, 0);
        ArrayList cookieNames = new ArrayList();
        Iterator it = cookieParts.iterator();
        while (it.hasNext()) {
            cookieNames.add(StringsKt.trim((CharSequence) (String) StringsKt.split((String) it.next(), new String[]{"="}, false, 0).get(0)).toString());
        }
        // Overwrite each cookie with an empty value
        Iterator it2 = cookieNames.iterator();
        while (it2.hasNext()) {
            // Each name is written back to the same home URI the header was read from, so the
            // example ends with "a=" and "b=".
            cookieManager.setCookie(app.getHomeUri(), it2.next() + "=");
        }
    }

    /**
     * Picks a SimpleVersionConstraint from the projection's usage ordinal and the lookup's kind.
     * For ordinals 0 and 1, kind 2 yields code 1 with the descriptor's default type. Kinds 1 and 3
     * yield code 3 with typeBase when its classifier has parameters, and otherwise fall back to
     * TypeChecker2.defaultProjection. Ordinal 2 yields code 1 with typeBase, and any other ordinal
     * goes to ConfigTypeAdapter.fail and returns null.
     */
    public static VersionConstraint resolveTypeAdapter(Lookup lookup, TypeProjection typeProjection, DocumentFileHelper documentFileHelper, TypeBase typeBase) {
        lookup.getClass();
        typeProjection.getClass();
        typeBase.getClass();
        // An unadjusted projection is replaced by a copy before its usage is read, so the ordinal
        // below and the fallback projection both come from the copy.
        if (!typeProjection.adjusted) {
            typeProjection = TypeProjection.copy(typeProjection, 1, false, null, null, 61);
        }
        int usageOrdinal = NullChecks.ordinalOf(typeProjection.usage);
        if (usageOrdinal == 0 || usageOrdinal == 1) {
            int kind = lookup.getKind();
            boolean checkParameters;
            if (kind == 1) {
                checkParameters = true;
            } else if (kind == 2) {
                checkParameters = false;
            } else {
                if (kind != 3) {
                    throw null;
                }
                checkParameters = true;
            }
            if (!checkParameters) {
                int flags = DescriptorUtils.flags;
                ClassDescriptor3 descriptor = SourceTypes.descriptorOf(lookup);
                descriptor.getClass();
                DefaultType defaultType = descriptor.getTypes().defaultType();
                return new SimpleVersionConstraint(1, defaultType);
            }
            Collection parameters = typeBase.getClassifier().getParameters();
            parameters.getClass();
            if (!parameters.isEmpty()) {
                return new SimpleVersionConstraint(3, typeBase);
            }
            return TypeChecker2.defaultProjection(lookup, typeProjection);
        }
        if (usageOrdinal == 2) {
            return new SimpleVersionConstraint(1, typeBase);
        }
        ConfigTypeAdapter.fail();
        return null;
    }

    /**
     * Adds a nanosecond adjustment, which may be negative or larger than a second, to epochSecond.
     * The result is normalized so the nano part lies in 0..999,999,999, and it is clamped to
     * TimeStamp.MIN or TimeStamp.MAX instead of overflowing. For example, -1 and 10 give 9 seconds
     * and 999,999,999 nanos, while 1,500,000,000 and 10 give 11 seconds and 500,000,000 nanos.
     */
    public static TimeStamp fromSecondsAndNanos(int nanoAdjustment, long epochSecond) {
        long nanos = nanoAdjustment;
        // Floor division of the nanos into whole seconds
        long secondsFromNanos = nanos / 1000000000;
        // Java division truncates toward zero, so one is subtracted only when nanos is negative
        // and not an exact multiple of a second. With -1 the quotient 0 becomes -1, while
        // -2,000,000,000 stays at -2.
        if ((((nanos ^ 1000000000) >= 0) || secondsFromNanos * 1000000000 == nanos) ? false : true) {
            secondsFromNanos += -1;
        }
        long totalSeconds = epochSecond + secondsFromNanos;
        // This is the overflow test for the addition: both addends share a sign but the sum's sign
        // differs from epochSecond, so the result clamps toward epochSecond's side.
        if (((epochSecond ^ totalSeconds) < 0) && ((secondsFromNanos ^ epochSecond) >= 0)) {
            return epochSecond > 0 ? TimeStamp.MAX : TimeStamp.MIN;
        }
        if (totalSeconds < -31557014167219200L) {
            return TimeStamp.MIN;
        }
        if (totalSeconds > 31556889864403199L) {
            return TimeStamp.MAX;
        }
        long nanoRemainder = nanos % 1000000000;
        // This adjusts the remainder without a branch. signMask is all ones only for a negative
        // remainder, which then gains 1,000,000,000. Zero and positive remainders give a mask of
        // 0. For -1 the mask is -1 and the nanos become 999,999,999.
        long signMask = (((-nanoRemainder) | nanoRemainder) & (nanoRemainder ^ 1000000000)) >> 63;
        return new TimeStamp(totalSeconds, (int) (nanoRemainder + (signMask & 1000000000)));
    }

    /**
     * The whole authorization object is stored, under the "args_authorization_id" key, next to the
     * app under "args_app".
     */
    public static AuthorizationFragment newAuthorizationFragment(App app, Authorization authorization) {
        AuthorizationFragment authorizationFragment = new AuthorizationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("args_app", app);
        bundle.putParcelable("args_authorization_id", authorization);
        authorizationFragment.setArguments(bundle);
        return authorizationFragment;
    }

    /**
     * "args_from" is always set. The phone number is set only when it is non-null and not blank,
     * and the source only when it is non-null, so a missing key means no value.
     */
    public static LandingFragment newPhoneFragment(int from, String phoneNumber, String source) {
        LandingFragment landingFragment = new LandingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("args_from", from);
        if (phoneNumber != null && !StringsKt.isBlank(phoneNumber)) {
            bundle.putString("args_phone_number", phoneNumber);
        }
        if (source != null) {
            bundle.putString("args_add_phone_source", source);
        }
        landingFragment.setArguments(bundle);
        return landingFragment;
    }

    /**
     * This bridge fills in default arguments. Bit 4 of mask turns source into null, and the phone
     * number is always passed as null, so the fragment never gets "args_phone_number".
     */
    public static LandingFragment newPhoneFragmentWithSource$default(AppHelper helper, int from, String source, int mask) {
        if ((mask & 4) != 0) {
            source = null;
        }
        helper.getClass();
        return newPhoneFragment(from, null, source);
    }

    /**
     * Starts TipActivity for tipType with the stored device id. Bit 4 of mask forces animate to
     * false, and bit 8 turns "args_should_watch" off; with mask 0, animate is used as passed and
     * watching stays on. A missing "device_id" preference is reported through Logger3.fail, and no
     * activity starts.
     */
    public static void openTip(Activity activity, TipType tipType, boolean animate, int mask) {
        int marker = TipActivity.classInit;
        boolean withAnimation = (mask & 4) != 0 ? false : animate;
        boolean shouldWatch = (mask & 8) == 0;
        activity.getClass();
        tipType.getClass();
        SharedPreferences preferences = PreferenceStore.defaultPreferences(activity);
        preferences.getClass();
        String string = preferences.getString("device_id", null);
        if (string == null) {
            Logger3.fail("required deviceId can not be null");
            return;
        }
        TipBundle tipBundle = new TipBundle(tipType, string, TryConnectingState.INSTANCE, null, null, 56);
        Intent intent = new Intent(activity, (Class<?>) TipActivity.class);
        intent.putExtra("args_tip_bundle", tipBundle);
        intent.putExtra("args_should_watch", shouldWatch);
        // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so an instance already at the top receives
        // the intent instead of a new one being created.
        intent.setFlags(536870912);
        activity.startActivity(intent);
        if (withAnimation) {
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.slide_out);
        }
    }

    /**
     * Bit 2 of mask nulls albumId, bit 4 nulls url, and bit 8 turns "args_show_add" off. All three
     * extras are always put, so a nulled value reaches the activity as a null extra.
     */
    public static void openSticker$default(Context context, String albumId, String url, int mask) {
        if ((mask & 2) != 0) {
            albumId = null;
        }
        if ((mask & 4) != 0) {
            url = null;
        }
        boolean showAdd = (mask & 8) == 0;
        int marker = StickerActivity.classInit;
        Intent intent = new Intent(context, (Class<?>) StickerActivity.class);
        intent.putExtra("args_personal_album_id", albumId);
        intent.putExtra("args_url", url);
        intent.putExtra("args_show_add", showAdd);
        context.startActivity(intent);
    }

    /**
     * The mask bits first apply defaults: bits 2, 4, 8, 16, 64, 128, 256 and 512 null input,
     * output, amount, referral, walletId, entrySource, entryType and initialTab, and bit 32 sets
     * inMixin to true. Only non-null values become extras. For example, mask 6 leaves out
     * "args_input" and "args_output", while "args_in_mixin" is always put.
     */
    public static void openSwap(Context context, String input, String output, String amount, String referral, boolean inMixin, String walletId, String entrySource, String entryType, Integer initialTab, int mask) {
        int marker = SwapActivity.classInit;
        if ((mask & 2) != 0) {
            input = null;
        }
        if ((mask & 4) != 0) {
            output = null;
        }
        if ((mask & 8) != 0) {
            amount = null;
        }
        if ((mask & 16) != 0) {
            referral = null;
        }
        if ((mask & 32) != 0) {
            inMixin = true;
        }
        if ((mask & 64) != 0) {
            walletId = null;
        }
        if ((mask & 128) != 0) {
            entrySource = null;
        }
        if ((mask & 256) != 0) {
            entryType = null;
        }
        if ((mask & 512) != 0) {
            initialTab = null;
        }
        context.getClass();
        Intent intent = new Intent(context, (Class<?>) SwapActivity.class);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
        // started from a context that is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        if (input != null) {
            intent.putExtra("args_input", input);
        }
        if (output != null) {
            intent.putExtra("args_output", output);
        }
        if (amount != null) {
            intent.putExtra("args_amount", amount);
        }
        if (referral != null) {
            intent.putExtra("args_referral", referral);
        }
        intent.putExtra("args_in_mixin", inMixin);
        if (walletId != null) {
            intent.putExtra("args_wallet_id", walletId);
        }
        if (entrySource != null) {
            intent.putExtra("args_entry_source", entrySource);
        }
        if (entryType != null) {
            intent.putExtra("args_entry_type", entryType);
        }
        if (initialTab != null) {
            intent.putExtra("args_initial_tab", initialTab.intValue());
        }
        // 603979776 combines FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP, so an existing
        // SwapActivity in the task comes forward, and the activities above it are cleared.
        intent.addFlags(603979776);
        context.startActivity(intent);
    }

    /**
     * Returns the map that received the entries. An empty second map returns the first one
     * untouched. Otherwise a first map that is not mutable is swapped for its mutableCopy before
     * putAll, so callers must keep the returned object.
     */
    public static final PersistentOrderedMapBuilder3 mergeMaps(Object obj, Object obj2) {
        PersistentOrderedMapBuilder3 target = (PersistentOrderedMapBuilder3) obj;
        AbstractMap other = (PersistentOrderedMapBuilder3) obj2;
        if (!other.isEmpty()) {
            if (!target.isMutable) {
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if (!other.isEmpty()) {
                target.putAll(other);
            }
        }
        return target;
    }

    public static void handleEntry(FlowPipeline flowPipeline, Map.Entry entry) {
        ComparableBase key = (ComparableBase) entry.getKey();
        GroupType groupType = GroupType.GROUP;
        key.getClass();
        throw null;
    }

    @Override
    public RemoteSettings parse(MultiRoleHelper helper, JSONObject json) throws JSONException {
        long millis;
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        int maxCustomEvents;
        if (json.has("session")) {
            JSONObject session = json.getJSONObject("session");
            maxCustomEvents = session.optInt("max_custom_exception_events", 8);
        } else {
            // When "session" is absent, the value is read from an empty object, which just yields
            // the default of 8.
            maxCustomEvents = new JSONObject().optInt("max_custom_exception_events", 8);
        }
        SessionSettings sessionSettings = new SessionSettings((byte) 9, maxCustomEvents);
        JSONObject features = json.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
        if (json.has("expires_at")) {
            millis = json.optLong("expires_at");
        } else {
            // Without "expires_at" the expiry is now plus the cache duration in milliseconds; the
            // default 3600 gives now plus 3,600,000. The multiplication is done in long
            // arithmetic.
            millis = (cacheDuration * 1000L) + System.currentTimeMillis();
        }
        return new RemoteSettings(millis, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStep);
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        view.getClass();
    }

    @Override
    public void onAnimationCancel(View view) {
        view.getClass();
    }

    /**
     * Creates the static Session3.instance on the first call and returns that same object on later
     * calls. The check and the store both run under this helper's monitor.
     */
    public final synchronized Session3 getInstance() {
        Session3 session3 = Session3.instance;
        if (session3 == null) {
            session3 = new Session3();
            Session3.instance = session3;
        }
        return session3;
    }

    @Override
    public Object convert(TimeAccessor accessor) {
        if (accessor instanceof ZonedDateTimeValue) {
            return (ZonedDateTimeValue) accessor;
        }
        try {
            ZoneFormatter zone = ZoneFormatter.from(accessor);
            ChronoFieldAlias chronoFieldAlias = ChronoFieldAlias.INSTANT_SECONDS;
            if (accessor.isSupported(chronoFieldAlias)) {
                try {
                    return ZonedDateTimeValue.ofInstant(accessor.getLong(chronoFieldAlias), accessor.get(ChronoFieldAlias.NANO_OF_SECOND), zone);
                } catch (LibraryException ignored) {
                }
            }
            return ZonedDateTimeValue.ofLocal(ZoneResolver.from(accessor), zone, null);
        } catch (LibraryException e) {
            Errors2.reportFailure(new StringBuilder("Unable to obtain ZonedDateTime from TemporalAccessor: ").append(accessor), accessor.getClass().getName());
            return null;
        }
    }

    @Override
    public Object fetchConfigValue() {
        // Every kind except 22 touches FlagCache.SUPPLIER and then reads one keyed flag through
        // ConstantsHolder.DEFAULT. Kind 22 reads the static FlagHolder.flag after forcing
        // MeasurementFlags' lazy value. Kind 23 narrows its Long flag to int.
        switch (this.kind) {
            case 22: {
                FlagHolder flagHolder = (FlagHolder) MeasurementFlags.INSTANCE.lazyBox.value;
                return new Boolean(((Boolean) FlagHolder.flag.get()).booleanValue());
            }
            case 23: {
                List defaults = FlagDefaults.DEFAULTS;
                FlagCache.SUPPLIER.get();
                return (int) ((Long) ConstantsHolder.DEFAULT.longFlag(1000L, 69, "measurement.upload.max_error_events_per_day").get()).longValue();
            }
            case 24: {
                List defaults = FlagDefaults.DEFAULTS;
                FlagCache.SUPPLIER.get();
                return (String) ConstantsHolder.DEFAULT.stringFlag(78, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            case 25: {
                List defaults = FlagDefaults.DEFAULTS;
                FlagCache.SUPPLIER.get();
                return (Long) ConstantsHolder.DEFAULT.longFlag(5000L, 50, "measurement.sgtm.upload.min_delay_after_startup").get();
            }
            case 26: {
                List defaults = FlagDefaults.DEFAULTS;
                FlagCache.SUPPLIER.get();
                return (Long) ConstantsHolder.DEFAULT.longFlag(604800000L, 34, "measurement.upload.refresh_blacklisted_config_interval").get();
            }
            case 27: {
                List defaults = FlagDefaults.DEFAULTS;
                FlagCache.SUPPLIER.get();
                return (Long) ConstantsHolder.DEFAULT.longFlag(1000L, 38, "measurement.service_client.reconnect_millis").get();
            }
            default: {
                List defaults = FlagDefaults.DEFAULTS;
                FlagCache.SUPPLIER.get();
                return (String) ConstantsHolder.DEFAULT.stringFlag(32, "measurement.rb.attribution.app_allowlist", "").get();
            }
        }
    }
}
