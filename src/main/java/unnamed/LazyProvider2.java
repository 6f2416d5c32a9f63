/*
 * Lazily supplies one of many unrelated values, picked by the kind byte fixed at construction:
 * fresh holders, shared singletons, fixed regex patterns, a 10dp dimension, service-provider
 * lists, or Unit where only a side effect matters. The ServiceHolder3 constructor ignores its
 * argument and always selects kind 21, which reads a comma-separated system property of longs and
 * returns the indices of the set bits. Kinds outside 0 to 28 fall to the default branch, which
 * builds a NetworkTextCache from the application context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutManager;
import android.view.View;

import com.valtatix.android.pulse.domain.SendEventUseCase;
import com.valtatix.sign.client.SignInterface;
import com.valtatix.sign.di.StorageModuleKt$storageModule$1$createSignDB$1;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import one.mixin.android.ui.landing.SetupPinFragment;

public final class LazyProvider2 implements Function0 {
    public final byte kind;

    /**
     * The argument is not stored; this constructor only fixes kind at 21.
     */
    public LazyProvider2(ServiceHolder3 serviceHolder3) {
        this.kind = (byte) 21;
    }

    @Override
    public Object invoke() {
        byte kind = this.kind;
        int i = 0;

        switch (kind) {
            case 0:
                return new StateHolder();

            case 1:
                return SendEventUseCase.a();

            case 2: {
                Iterator<DescriptorProvider2> providers;

                // Any failure while building the fixed provider list is rethrown as
                // ServiceConfigurationError, keeping the original cause.
                try {
                    providers = Arrays.asList(new DescriptorProvider2[]{new MediaDataSourceProvider(),
                            new TypeDescriptorProvider()
                    }).iterator();
                } catch (Throwable error) {
                    String message = error.getMessage();
                    throw new ServiceConfigurationError(message, error);
                }

                // The iterator is drained into a list before being wrapped as loaded services.
                return LoadedServices.from(SequenceCollector.toList(SequenceUtils.fromIterator(providers)));
            }

            case 3: {
                Iterator<ProviderSpec> providers;

                try {
                    providers = Arrays.asList(new ProviderSpec[]{new ProviderFactory(), new AlternateProviderFactory(),
                             new AuxiliaryProviderFactory()}).iterator();
                } catch (Throwable error) {
                    String message = error.getMessage();
                    throw new ServiceConfigurationError(message, error);
                }

                return LoadedServices.from(SequenceCollector.toList(SequenceUtils.fromIterator(providers)));
            }

            case 4: {
                fgi serializer = fgi.a;
                DefaultElement instance = DefaultElement.INSTANCE;
                return new ElementWrapper(instance);
            }


            case 5:
                return new SettingsActions();

            case 6: {
                // The static value read here is not used; the branch just returns Unit.
                ConversationKey conversationKey = ConversationKeyHolder.DEFAULT_KEY;

                return Unit.INSTANCE;
            }

            case 7: {
                SetupPinFragment.Companion companion = SetupPinFragment.Companion;
                // Records the PIN quiz event with no extra properties.
                Analytics.trackEvent("sign_up_pin_quiz", null);

                return Unit.INSTANCE;
            }

            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
                return Unit.INSTANCE;

            case 10:
                return new SessionHolder();

            case 14: {
                Context context = AppContext.current;
                ShortcutManager shortcutManager = (ShortcutManager) AppContextProvider.getContext()
                        .getSystemService(ShortcutManager.class);

                // Keeps two slots below the per-activity limit and caps the result at 2: a limit
                // of 5 gives min(2, 3) = 2, a limit of 3 gives 1, and a limit below 2 gives a
                // negative count.
                return Math.min(2, shortcutManager.getMaxShortcutCountPerActivity() - 2);
            }

            case 15:
                return SignInterface.d();

            case 16:
                throw null;

            case 17: {
                LoggerTag tag = LandingFragmentHolder.TAG;
                // Kinds 17 and 18 both yield the same 10dp value; the static reads before them are
                // not used.
                return DimenUtils.dp(10);
            }

            case 18: {
                JsonState state = JsonStateHolder.STATE;
                return DimenUtils.dp(10);
            }

            case 19:
                return StorageModuleKt$storageModule$1$createSignDB$1.c();

            case 20:
                return View.generateViewId();

            case 21: {
                // Remains empty when the reflective lookup fails, which leads to the empty result
                // below.
                String property = "";

                try {
                    Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
                    // android.os.SystemProperties is a hidden platform class, so its static
                    // get(key, default) is reached by reflection.
                    Method getMethod = propertiesClass.getMethod("get", new Class[]{
                            String.class, String.class
                    });
                    // For a static method the receiver argument is ignored; the empty string is
                    // the default returned when the property is unset.
                    Object value = getMethod.invoke((Object) propertiesClass, new Object[]{
                            "ro.build.backported_fixes.alias_bitset.long_list", ""
                    });
                    value.getClass();
                    property = (String) value;
                } catch (Exception ignored) {
                    // Property not readable: continue with an empty list
                }

                java.util.List longBits = CollectionsKt.createListBuilder();
                // Parsing stops at the first part that is not a long, so "1,2,x,4" keeps only 1
                // and 2, and an empty property gives one empty part that stops the loop at once.
                for (String part : (List<String>) StringsKt.split(property, new char[]{','}, false, 0)) {
                    try {
                        longBits.add(Long.parseLong(part));
                        continue;

                    } catch (NumberFormatException e) {
                        break;
                    }
                }

                // Each long supplies 64 bits, lowest bit first, so a single value 5 sets bits 0
                // and 2.
                BitSet bits = BitSet.valueOf(CollectionsKt.toLongArray(CollectionsKt.build(longBits)));
                // size() is the allocated bit capacity, not the number of set bits; it is 0 only
                // when no non-zero long was parsed.
                int size = bits.size();
                if (size != 0) {
                    cah indices = new cah(size);
                    // The walk starts at 0 and jumps between set bits with nextSetBit, which
                    // returns -1 after the last one and ends the loop; bit 0 is tested directly
                    // because the walk always begins there.
                    while (i >= 0) {
                        if (bits.get(i)) {
                            indices.add(i);
                        }
                        // Stops before i + 1 would overflow past Integer.MAX_VALUE.
                        if (i == Integer.MAX_VALUE) {
                            break;
                        }
                        i = bits.nextSetBit(i + 1);
                    }

                    return SetUtil.orEmptyDefault(indices);
                } else {
                    return EmptyValues.EMPTY;
                }
            }

            case 22:
            case 23:
                return null;

            case 24:
                // Matches an @ followed by non-space characters at the very end of the input, so
                // "hi @bob" captures "bob".
                return Pattern.compile("@(\\S*)(?<!\\s)$");

            case 25:
                // Loosely matches a URL: letters for the scheme, then :// and any run of non-space
                // characters.
                return Pattern.compile("[a-zA-z]+://[^\\s]*");

            case 26:
                return TextStyleDefaults.DEFAULT_TEXT_STYLE;

            case 27:
                // Kinds 27 and 28 each return a new pair built from 0L.
                return new PackedIntPair(0L);

            case 28:
                return new PackedIntPair(0L);

            default: {
                Context context = AppContext.current;
                Context appContext = AppContextProvider.getContext();
                // The static read above is not used; the cache is built from the context supplied
                // by AppContextProvider.
                return new NetworkTextCache(appContext);
            }
        }
    }

    public LazyProvider2(byte kind) {
        this.kind = kind;
    }
}
