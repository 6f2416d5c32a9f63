/*
 * Keeps saved state for a lazily created set of handles. performRestore merges any pending bundle
 * with the state consumed from the registry, at most once until the next save. saveState merges
 * the pending bundle with each handle's own non-empty bundle under its key, and allows restoring
 * to run again.
 */
package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SavedStateHolder implements StateSaver {
    public boolean restored;
    public final MultiTypeHolder registry;
    public final Lazy provider;
    public Bundle pendingState;

    @Override
    public final Bundle saveState() {
        // An empty Bundle built from no pairs and filled below.
        Bundle bundle = BundleUtils.toBundle(Arrays.copyOf(new Pair[0], 0));

        if (this.pendingState != null) {
            bundle.putAll(this.pendingState);
        }
        HandlesHolder state = (HandlesHolder)this.provider.getValue();
        String key = null;
        Bundle value = null;
        Set nodes = state.handles.entrySet();
        Iterator iterator = nodes.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            key = (String) entry.getKey();
            value = ((SavedStateProvider)((HandleEntry) entry.getValue()).holder.provider).saveState();

            // Empty handle bundles are left out, so a handle with nothing to save adds no key.
            if (!value.isEmpty()) {
                bundle.putBundle(key, value);
            }
        }
        // Clearing the flag lets the next performRestore consume from the registry again.
        this.restored = false;
        return bundle;
    }

    public final void performRestore() {
        if (!restored) {
            final Bundle restoredState;
            restoredState = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");

            Bundle bundle = BundleUtils.toBundle(Arrays.copyOf(new Pair[0], 0));

            if (this.pendingState != null) {
                bundle.putAll(this.pendingState);
            }
            if (restoredState != null) {
                // Added after pendingState, so for a shared key the registry's value replaces the
                // pending one.
                bundle.putAll(restoredState);
            }

            this.pendingState = bundle;
            this.restored = true;
            // Forces the lazily created handles holder to be initialised.
            HandlesHolder handles = (HandlesHolder)this.provider.getValue();
        }
    }

    public SavedStateHolder(MultiTypeHolder registry, ViewModelStoreOwner owner) {
        super();
        this.registry = registry;
        this.provider = LazyKt.lazy(new SavedStateHandlesFactory((byte)5, owner));
    }
}
