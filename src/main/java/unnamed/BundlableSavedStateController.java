/*
 * Restores and saves a registry's state under one fixed bundle key. performRestore must run while
 * the owner's lifecycle is below STARTED and takes effect only once; it keeps the nested bundle in
 * registry.h. performSave copies that kept bundle, then writes one bundle from each registered
 * provider over it while holding registry.f. The result is stored in the outgoing bundle only when
 * it holds entries.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;

public final class BundlableSavedStateController {
    public final MultiTypeHolder helper;
    public final lfb registry;

    public BundlableSavedStateController(lfb registry) {
        this.registry = registry;
        this.helper = new MultiTypeHolder((byte) 23, registry);
    }

    public final void performRestore(Bundle bundle) {
        Bundle restoredState;
        lfb registry = this.registry;
        z6a owner = (cig) registry.d;
        if (!registry.a) {
            registry.a();
        }
        // Any state at or past STARTED goes to ErrorThrower4 with the current state, so a late
        // restore is rejected rather than applied.
        if (((d7a) owner.z()).i.compareTo(c6a.STARTED) < 0) {
            if (!registry.b) {
                // A null bundle or a missing key gives a null restored state. A key whose value
                // getBundle cannot return as a bundle reaches i5p.d and then throw null.
                if (bundle == null || !bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                    restoredState = null;
                } else {
                    restoredState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                    if (restoredState == null) {
                        i5p.d("androidx.lifecycle.BundlableSavedStateRegistry.key");
                        throw null;
                    }
                }
                registry.h = restoredState;
                registry.b = true;
                return;
            }
            // A second restore is reported and changes nothing.
            Logger3.report("SavedStateRegistry was already restored.");
            return;
        }
        ErrorThrower4.fail(((d7a) owner.z()).i, "performRestore cannot be called when owner is ");
    }

    public final void performSave(Bundle bundle) {
        bundle.getClass();
        lfb registry = this.registry;
        oz5.d.getClass();
        Bundle savedState = ifo.e(Arrays.copyOf(new Pair[0], 0));
        Bundle restoredState = (Bundle) registry.h;
        if (restoredState != null) {
            // Restored entries go in first, so a provider bundle under the same key replaces the
            // restored one.
            savedState.putAll(restoredState);
        }
        synchronized (registry.f) {
            xlc providers = (xlc) registry.g;
            Object[] keys = providers.b;
            Object[] values = providers.c;
            long[] metadata = providers.a;
            int length = metadata.length - 2;
            if (length >= 0) {
                // walks every occupied slot of the provider map, one 8-slot group at a time
                for (int i = 0; ; i++) {
                    long group = metadata[i];
                    if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                        int i2 = 8;
                        // Only the final group (i == length) gets 7 slots: with length 3, i = 3
                        // gives ~0 >>> 31 = 1, so 8 - 1 = 7, while i = 1 gives 8.
                        int slotCount = 8 - ((~(i - length)) >>> 31);
                        for (int i3 = 0; i3 < slotCount; i3++) {
                            if ((255 & group) < 128) {
                                // For example, group 2 and slot 5 give index 21.
                                int index = (i << 3) + i3;
                                aig provider = (aig) values[index];
                                Bundle providerState = provider.a();
                                String key = (String) keys[index];
                                key.getClass();
                                savedState.putBundle(key, providerState);
                            }
                            group >>= i2;
                        }
                        // Only the final group has 7 slots, so finishing it ends the walk.
                        if (slotCount != i2) {
                            break;
                        }
                        continue;
                    }
                    if (i == length) {
                        break;
                    }
                }
            }
            Unit unit = Unit.INSTANCE;
        }
        // An empty result leaves the key absent, so a later restore yields a null state.
        if (!savedState.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState);
        }
    }
}
