/*
 * Passes its id to CacheKey4 and keeps an untyped list of values.
 */
package unnamed.id3;

import java.util.List;
import unnamed.CacheKey4;

public final class TextFrame extends CacheKey4 {
    public final List values;

    public TextFrame(String id, List values) {
        super(id);
        this.values = values;
    }
}
