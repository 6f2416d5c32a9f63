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
        Map old = kotlin.collections.a.j(entries);
        entries.clear();
        for (BaseHolder2 viewModel : (Collection<BaseHolder2>) old.values()) {
            viewModel.clear();
        }
    }

    public final String toString() {
        String reflected = ReflectionFactory.FACTORY.getKotlinClass(KeyedObjectStore.class).getSimpleName();
        String resolved;
        if (reflected == null) {
            resolved = "ViewModelStore";
        } else {
            resolved = reflected;
        }
        int hash = this.hashCode();
        Validator.checkRadix(16);
        String hex = Integer.toString(hash, 16);
        Set keys = CollectionsKt.toSet((Iterable) entries.keySet());
        return resolved + "@" + hex + "(keys=" + keys + ")";
    }
}
