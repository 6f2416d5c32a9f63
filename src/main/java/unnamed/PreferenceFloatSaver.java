/*
 * Callback for a float slider value in which every kind behaves the same way. It sets the value on
 * the FloatState, stores it as an int preference under the key PerpsPrefs derives from prefKey,
 * and logs a custom_input analytics event. It returns Unit so it can serve as a Kotlin
 * one-argument function.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferenceFloatSaver implements Function1 {
    public final FloatState slider;
    public final byte kind;
    public final Context context;
    public final String prefKey;

    public PreferenceFloatSaver(Context context, String prefKey, FloatState slider, byte kind) {
        this.kind = kind;
        this.context = context;
        this.prefKey = prefKey;
        this.slider = slider;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                // The argument must be a Float: anything else fails the cast, and null fails
                // unboxing.
                float value = (Float) p0;
                slider.setValue(value);
                SharedPreferences preferences = PrefsProvider.of(context);
                String key = one.mixin.android.ui.home.web3.trade.perps.PerpsPrefs.keyFor(prefKey);
                // The cast truncates toward zero, so 12.7 is stored as 12 and -0.4 as 0, while the
                // slider keeps the full float; apply() writes asynchronously without reporting
                // errors.
                preferences.edit().putInt(key, (int) value).apply();
                Analytics.log("custom_input");
                return Unit.INSTANCE;
            }
            case 1: {
                float value = (Float) p0;
                slider.setValue(value);
                SharedPreferences preferences = PrefsProvider.of(context);
                String key = one.mixin.android.ui.home.web3.trade.perps.PerpsPrefs.keyFor(prefKey);
                preferences.edit().putInt(key, (int) value).apply();
                Analytics.log("custom_input");
                return Unit.INSTANCE;
            }
            default: {
                float value = (Float) p0;
                slider.setValue(value);
                SharedPreferences preferences = PrefsProvider.of(context);
                String key = one.mixin.android.ui.home.web3.trade.perps.PerpsPrefs.keyFor(prefKey);
                preferences.edit().putInt(key, (int) value).apply();
                Analytics.log("custom_input");
                return Unit.INSTANCE;
            }
        }
    }
}
