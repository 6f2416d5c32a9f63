/*
 * Map of keys to ViewModels that clears every stored model on clear and prints its class name, hex
 * hash and keys in insertion order.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class KeyedObjectStore {

    public final LinkedHashMap entries = new LinkedHashMap();

    public final void clear() {
        LinkedHashMap entries = this.entries;
        // Snapshot first, then empty the map, so each ViewModel is cleared only after the store no
        // longer holds it and the loop never walks the live map.
        Map old = kotlin.collections.MapsKt.toMap(entries);
        entries.clear();
        // Every value must be a ViewModel, or this cast throws ClassCastException.
        for (androidx.lifecycle.ViewModel viewModel : (Collection<androidx.lifecycle.ViewModel>) old.values()) {
            viewModel.clear$lifecycle_viewmodel_release();
        }
    }

    public final String toString() {
        String reflected = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(KeyedObjectStore.class).getSimpleName();
        String resolved;
        if (reflected == null) {
            resolved = "ViewModelStore";
        } else {
            resolved = reflected;
        }
        int hash = this.hashCode();
        kotlin.text.CharsKt.checkRadix(16);
        // Signed hex: a hash of 255 prints ff, and -1 prints -1.
        String hex = Integer.toString(hash, 16);
        Set keys = CollectionsKt.toSet((Iterable) entries.keySet());
        return resolved + "@" + hex + "(keys=" + keys + ")";
    }
}
