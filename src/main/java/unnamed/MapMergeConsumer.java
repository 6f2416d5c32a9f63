package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Merges into a HashMap. Kind 0 copies a MergeSource's entries through ProfilingInfoConsumer. Any
 * other kind uses putAll, where incoming keys overwrite existing ones.
 */
public final class MapMergeConsumer implements BiConsumer {
    public final byte kind;

    public MapMergeConsumer(byte b) {
        this.kind = b;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        byte b = this.kind;
        Map map = (HashMap) obj;
        switch (b) {
            case 0:
                MergeSource mergeSource = (MergeSource) obj2;
                mergeSource.entries.forEach(new ProfilingInfoConsumer(map, mergeSource, (byte) 0));
                return;
            default:
                map.putAll((HashMap) obj2);
                return;
        }
    }
}
