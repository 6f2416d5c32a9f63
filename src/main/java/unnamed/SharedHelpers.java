/*
 * Static helpers for several areas. The preference functions remember a getter lambda and a setter
 * lambda keyed on the SharedPreferences instance. rememberPreference then turns them into a
 * MutableState seeded once from the getter, and it schedules a side effect built from that state
 * and the setter whenever the value differs from the previous composition. Other helpers bind
 * composition disposal to a lifecycle, rearrange bits between long and int forms, map camera2
 * capture options and gate hardware bitmaps on API 34.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SharedHelpers {

    /** Lazily evaluated flag gating hardware bitmaps on API 34. */
    public static final LazyValue hardwareBitmapFlag = new LazyValue(new ErrorReporter((byte)23));

    public static final androidx.compose.runtime.MutableState rememberBooleanPreference(SharedPreferences preferences, String key, boolean defaultValue, Composer composer, int changed) {
        // The non-short-circuit | makes the defaultValue test run even when preferences changed,
        // keeping slot use in step. Bits 0x380 describe defaultValue: 0x100 (changed) gives 0x080,
        // not above 256, but (changed & 0x180) == 256 is true; 0x080 (same) gives 256 and fails
        // both tests; 0 (unknown) gives 384 and asks composer.changed(defaultValue).
        boolean invalid = composer.changedInstance(preferences)
                | ((((changed & 0x380) ^ 0x180) > 256 && composer.changed(defaultValue)) || (changed & 0x180) == 256);
        Object getterHolder = composer.rememberedValue();
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        if (invalid || getterHolder == emptyMarker) {
            getterHolder = new PrefsLambda(preferences, key, defaultValue, (byte)6);
            composer.updateRememberedValue(getterHolder);
        }

        // Each remembered value uses the next slot in order, so the getter and the setter must be
        // read in this sequence on every composition.
        boolean z2 = composer.changedInstance(preferences);
        Object setterHolder = composer.rememberedValue();
        if (z2 || setterHolder == emptyMarker) {
            setterHolder = new PrefsKeyLambda(preferences, key, (byte)23);
            composer.updateRememberedValue(setterHolder);
        }
        return rememberPreference((Function0)getterHolder, (Function1)setterHolder, composer);
    }

    public static final androidx.compose.runtime.MutableState rememberPreferenceValue(SharedPreferences sharedPreferences, Composer composer) {
        boolean z = composer.changedInstance(sharedPreferences);
        Object stageHolder = composer.rememberedValue();
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        if (z || stageHolder == emptyMarker) {
            stageHolder = new PrefsGetter(sharedPreferences, (byte)0);
            composer.updateRememberedValue(stageHolder);
        }

        boolean z2 = composer.changedInstance(sharedPreferences);
        Object callbackHolder = composer.rememberedValue();
        if (z2 || callbackHolder == emptyMarker) {
            callbackHolder = new PrefsSetter(sharedPreferences, (byte)0);
            composer.updateRememberedValue(callbackHolder);
        }
        return rememberPreference((Function0)stageHolder, (Function1)callbackHolder, composer);
    }

    public static final androidx.compose.runtime.MutableState rememberPreshowInfo(SharedPreferences sharedPreferences, Composer composer) {
        boolean z = composer.changedInstance(sharedPreferences);
        Object value = composer.rememberedValue();
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        if (z || value == emptyMarker) {
            value = new PrefsGetter(sharedPreferences, (byte)1);
            composer.updateRememberedValue(value);
        }
        boolean z1 = composer.changedInstance(sharedPreferences);
        Object callback = composer.rememberedValue();
        if (z1 || callback == emptyMarker) {
            callback = new PrefsSetter(sharedPreferences, (byte)1);
            composer.updateRememberedValue(callback);
        }
        return rememberPreference((Function0)value, (Function1)callback, composer);
    }

    public static final androidx.compose.runtime.MutableState rememberPreference(Function0 getter, Function1 setter, Composer composer) {
        Object state = composer.rememberedValue();
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        if (state == emptyMarker) {
            // The state is seeded from the getter only on first composition; a later getter does
            // not reset it.
            state = StateFactory.mutableStateOf(getter.invoke());
            composer.updateRememberedValue(state);
        }
        androidx.compose.runtime.MutableState stateValue = (androidx.compose.runtime.MutableState)state;
        Object valueSnapshot = stateValue.getValue();

        // The invoker is rebuilt when the setter changes, so the effect always uses the current
        // setter.
        boolean changed = composer.changed(setter);
        Object invoker = composer.rememberedValue();
        if (changed || invoker == emptyMarker) {
            invoker = new EffectLambda((byte)2, stateValue, setter);
            composer.updateRememberedValue(invoker);
        }
        Function0 updateBlock = (Function0)invoker;
        // composer.changed records the current value, so the effect is scheduled only on
        // compositions where the value differs from the recorded one.
        if (!composer.changed(valueSnapshot)) {
            return stateValue;
        }
        EffectRunner.sideEffect(composer, updateBlock);
        return stateValue;
    }

    public static final LifecycleDisposer bindDisposal(ComposeHostView view, Lifecycle2 lifecycle) {
        // Only lifecycle states ordered above DESTROYED accept the observer; the returned disposer
        // holds both the lifecycle and the observer.
        if (((LifecycleRegistry2)lifecycle).state.compareTo(LifecycleState.DESTROYED) > 0) {
            ObserverLambda observer = new ObserverLambda((byte)6, view);
            lifecycle.addObserver(observer);
            return new LifecycleDisposer(lifecycle, observer, (byte)10);
        }
        Messages.failWith("Cannot configure ", view, " to disposeComposition at Lifecycle ON_DESTROY: ", lifecycle, "is already destroyed");
        return null;
    }

    /**
     * Five BitSwaps.swapLong passes with shifts 1, 2, 4, 8 and 16; interleaveLongs applies the
     * same masks in the opposite order.
     */
    public static long deinterleaveLong(long value) {
        long step1 = BitSwaps.swapLong(1, value, 2459565876494606882L);
        long step2 = BitSwaps.swapLong(2, step1, 868082074056920076L);
        long step3 = BitSwaps.swapLong(4, step2, 67555025218437360L);
        long step4 = BitSwaps.swapLong(8, step3, 280375465148160L);
        return BitSwaps.swapLong(16, step4, 4294901760L);
    }

    /** Spreads the bits of {@code value}, then returns the odd bits in the high word and the even bits in the low word. */
    public static long interleaveInt(int value) {
        int step1 = BitSwaps.swapInt(value, 65280, 8);
        int step2 = BitSwaps.swapInt(step1, 15728880, 4);
        int step3 = BitSwaps.swapInt(step2, 202116108, 2);
        int step4 = BitSwaps.swapInt(step3, 572662306, 1);
        return ((step4 >>> 1) & 0x55555555L) << 32 | (step4 & 0x55555555L);
    }

    /**
     * Expands each of the first count source values into two target entries, so target needs at
     * least 2 * count slots: with count 3, source[0..2] fill target[0..5].
     */
    public static void interleaveLongs(int count, long[] source, long[] target) {
        int index = 0;
        int out = 0;
        while (index < count) {
            long spread = BitSwaps.swapLong(1,
                    BitSwaps.swapLong(2, BitSwaps.swapLong(4, BitSwaps.swapLong(8, BitSwaps.swapLong(16, source[index], 4294901760L), 280375465148160L), 67555025218437360L),
                    868082074056920076L), 2459565876494606882L);
            // The even slot takes spread under the constant mask, and the next slot takes spread
            // shifted right by one under the same mask.
            target[out] = spread & 6148914691236517205L;
            target[out + 1] = (spread >>> 1) & 6148914691236517205L;
            out += 2;
            index++;
        }
    }

    public static final CaptureOption keyToOption(CaptureRequest.Key key) {
        // The option id is the fixed prefix plus the key's name, typed as Object and carrying the
        // key itself.
        String name = StringJoin.concat("camera2.captureRequest.option.", key.getName());
        return new CaptureOption(name, Object.class, key);
    }

    public static final LinkedHashMap toCaptureMap(OptionConfig config) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (CaptureOption option : (Set<CaptureOption>) config.listOptions()) {
            Object optionValue;
            CaptureRequest.Key captureKey = option.captureKey;
            if (captureKey == null) {
                captureKey = null;
            }

            // Options without a capture key, or whose stored value is null, are left out;
            // LinkedHashMap keeps the iteration order of listOptions.
            if (captureKey != null) {
                optionValue = config.retrieve(option);
                if (optionValue != null) {
                    linkedHashMap.put(captureKey, optionValue);
                }
            }
        }
        return linkedHashMap;
    }

    /**
     * Determines whether hardware-backed bitmaps are permitted; only consulted for
     * {@link Bitmap.Config#HARDWARE} on API 34.
     */
    public static boolean isHardwareBitmapAllowed(BitmapFactory.Options options) {
        if (Build.VERSION.SDK_INT != 34 || options.inPreferredConfig != Bitmap.Config.HARDWARE) {
            return false;
        }
        return (Boolean) hardwareBitmapFlag.get();
    }
}
