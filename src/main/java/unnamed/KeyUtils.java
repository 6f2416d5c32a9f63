/*
 * Static helpers covering several areas: attaching a two-argument function to a Compose Modifier,
 * adding nested actions to a SendableBuilder behind a StringCallback, creating or reusing a
 * 256-bit AES-GCM key in the Android Keystore, and Set equality, hashing, filtering and pairing.
 * The builder helpers run each supplied function against a builder from getSelf(), wrap that
 * builder's CueList entries, and add one action to the outer dispatcher. Key creation first fills
 * in or checks the KeyGenParameterSpec held in a Holder, then generates a key under a shared lock,
 * and only when the alias is absent.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import javax.crypto.KeyGenerator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class KeyUtils {
    /**
     * Appends the block after the existing modifier chain through then, so earlier modifiers keep
     * their position.
     */
    public static final Modifier wrapWith(Modifier modifier, Function2 block) {
        return modifier.then(new FunctionHolderElement(block));
    }

    public static final void addBatch(StringCallback callback, Function1[] builders, Function1 cont) {
        // getClass() acts as a null check here: a null callback fails with NullPointerException
        // before any work is done.
        callback.getClass();
        if (callback instanceof SendableBuilder) {
            final SendableBuilder unboxed = (SendableBuilder) callback;
            final Function1[] copies = Arrays.copyOf(builders, builders.length);
            TypeChecks.checkArity(1, cont);
            final ArrayList targets = new ArrayList<>(copies.length);
            // Each builder function runs on its own builder from getSelf(), and that builder's
            // entries are captured right after it runs, so targets keeps the order of builders.
            for (final Function1 it : copies) {
                final SendableBuilder nested = unboxed.getSelf();
                it.invoke(nested);
                final CueList containerBuilder = nested.getDispatcher();
                targets.add(new ConcatenatedFormatStructure(containerBuilder.entries));
            }
            // The continuation runs last, on a separate builder, and its entries become the batch
            // target.
            final SendableBuilder callbacks5 = unboxed.getSelf();
            cont.invoke(callbacks5);
            final CueList containerBuilder2 = callbacks5.getDispatcher();
            final ConcatenatedFormatStructure target = new ConcatenatedFormatStructure(containerBuilder2.entries);
            unboxed.getDispatcher().addSubtitleSource(new BatchAction(target, targets));
        } else {
            // Only a SendableBuilder can hold nested actions; any other callback is reported
            // instead.
            Logger2.error("impossible");
        }
    }

    /**
     * Returns a handle for the alias in the holder's spec. With count 1 the spec is built with
     * primary as the alias; with count 0 a spec must already be set. A key is generated only if
     * the keystore lacks that alias.
     */
    public static KeyHandle createAesGcmKey(Holder holder) {
        try {
            final int count = holder.count;
            if (count == 0 && (KeyGenParameterSpec) holder.secondary == null) {
                Logger2.invalidArgument("build() called before setKeyGenParameterSpec or setKeyScheme.");
                return null;
            } else if (count == 1) {
                // Purpose 3 is encrypt plus decrypt, so this spec passes the size, block mode,
                // purpose and padding checks below.
                holder.secondary = new KeyGenParameterSpec.Builder((String) holder.primary, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
            }
            final KeyGenParameterSpec spec = (KeyGenParameterSpec) holder.secondary;
            if (spec == null) {
                Logger3.invalidState("KeyGenParameterSpec was null after build() check");
                return null;
            } else {
                // A spec supplied by the caller is checked field by field, and a mismatch in key
                // size, block mode, purposes or padding is rejected.
                if (spec.getKeySize() != 256) {
                    MiscDispatcher.failWithArgument("invalid key size, want 256 bits got ", spec.getKeySize(), " bits");
                    return null;
                } else if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                    PlatformHelper2.throwIllegalArgumentWith(Arrays.toString(spec.getBlockModes()), "invalid block mode, want GCM got ");
                    return null;
                } else if (spec.getPurposes() != 3) {
                    Assertions.failWithValue(spec.getPurposes(), "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ");
                    return null;
                } else if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                    PlatformHelper2.throwIllegalArgumentWith(Arrays.toString(spec.getEncryptionPaddings()), "invalid padding mode, want NoPadding got ");
                    return null;
                } else {
                    // Authentication, when required, must be time-bound: a validity under one
                    // second, which means per-operation authentication, is refused.
                    if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                        Logger2.invalidArgument("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                        return null;
                    } else {
                        // The lock makes the containsAlias check and key generation one step, so
                        // concurrent callers using one alias do not both generate a key.
                        synchronized (KeyGenLock.LOCK) {
                            final KeyGenParameterSpec spec2 = spec;
                            final String registrationName = spec2.getKeystoreAlias();
                            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                            // The Android keystore has to be loaded with load(null) before it can
                            // be queried.
                            keyStore.load(null);
                            if (!keyStore.containsAlias(registrationName)) {
                                try {
                                    final KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                    generator.init(spec2);
                                    generator.generateKey();
                                } catch (ProviderException error) {
                                    // Provider failures during generation surface as
                                    // GeneralSecurityException, with the original kept as the
                                    // cause.
                                    throw new GeneralSecurityException(error.getMessage(), error);
                                }
                            }
                        }
                        final String keyAlias = spec.getKeystoreAlias();
                        return new KeyHandle(keyAlias, (KeyGenParameterSpec) holder.secondary);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from KeyStore are rethrown unchanged through sneakyThrow, so the
            // method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static final void appendChar(StringCallback callback, char value) {
        callback.getClass();
        callback.accept(String.valueOf(value));
    }

    /**
     * Two sets are equal when their sizes match and setA contains all of setB; e.g. {1,2} and
     * {2,1} both have size 2 and containsAll is true.
     */
    public static boolean setEquals(Set setA, Object object) {
        if (setA == object) {
            return true;
        }
        if (object instanceof Set) {
            Set setB = (Set) object;
            try {
                int n = setA.size();
                // Sets that reject null or foreign element types may throw from size or
                // containsAll, and those cases return false.
                return n == setB.size() && setA.containsAll(setB);
            } catch (NullPointerException ignored) {
            } catch (ClassCastException ignored) {
            }
        }
        return false;
    }

    /**
     * Filtering a set that is already filtered rewraps its source with both filters combined in
     * AllFilters, so wrappers do not nest; sorted inputs give a sorted result.
     */
    public static FilteredSet combineSets(Set set, ElementFilter predicate) {
        if (set instanceof SortedSet) {
            SortedSet sorted = (SortedSet) set;
            if (sorted instanceof FilteredSet) {
                FilteredSet nsSet = (FilteredSet) sorted;
                ElementFilter first = nsSet.filter;
                first.getClass();
                List all = Arrays.asList(first, predicate);
                AllFilters all2 = new AllFilters(all);
                Object obj0 = nsSet.source;
                return new FilteredSortedSet((SortedSet) obj0, all2);
            }
            return new FilteredSortedSet(sorted, predicate);
        }
        if (set instanceof FilteredSet) {
            FilteredSet nsSet2 = (FilteredSet) set;
            ElementFilter first2 = nsSet2.filter;
            first2.getClass();
            List all2 = Arrays.asList(first2, predicate);
            AllFilters all3 = new AllFilters(all2);
            Object obj1 = nsSet2.source;
            return new FilteredSet((Set) obj1, all3);
        }
        set.getClass();

        return new FilteredSet((Set) set, predicate);
    }


    /**
     * Sums the element hash codes, counting null as 0, so iteration order does not matter; e.g.
     * {1,2} of Integers gives 1+2=3. Overflow wraps silently.
     */
    public static int setHashCode(Set set) {
        Iterator<?> e = set.iterator();
        int c = 0;
        while (e.hasNext()) {
            Object o = e.next();
            c = (c + (o != null ? o.hashCode() : 0));
        }
        return c;
    }

    /**
     * Both sets must be non-null, and each check names its parameter in the message.
     */
    public static SetPair pairSets(SourceSet set1, SourceSet set2) {
        MoneyFieldUtils.checkNotNullMessage(set1, "set1");
        MoneyFieldUtils.checkNotNullMessage(set2, "set2");
        return new SetPair(set1, set2, (byte) 0);
    }

    public static final void addNamed(StringCallback callback, String name, Function1 cont) {
        callback.getClass();
        if (callback instanceof SendableBuilder) {
            final SendableBuilder unboxed = (SendableBuilder) callback;
            TypeChecks.checkArity(1, cont);
            // The outer dispatcher is fetched before cont runs, and the named action wraps only
            // the entries that cont added to the nested builder.
            final CueList outParent = unboxed.getDispatcher();
            final SendableBuilder nestedDispatcher = unboxed.getSelf();
            cont.invoke(nestedDispatcher);
            final CueList finished = nestedDispatcher.getDispatcher();
            final ConcatenatedFormatStructure v = new ConcatenatedFormatStructure(finished.entries);
            outParent.addSubtitleSource(new NamedAction(name, v));
        } else {
            Logger2.error("impossible");
        }
    }

    public static void logError(int source, String msg, int position) {
        // Forwards source and msg to the shared default serializer.
        EventSinkDefaults.DEFAULT_SERIALIZER.write(source, msg);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
