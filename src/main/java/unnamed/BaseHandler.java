/*
 * Abstract base for handlers. Subclasses must supply listItems, apply and resolve. The defaults
 * are no record from createRecord, false from isEnabled and true from isActive, and the int
 * constructor ignores its argument.
 */
package unnamed;

import java.util.List;

public abstract class BaseHandler {
    public BaseHandler() {
    }

    public abstract List listItems(ZoneResolver zoneResolver);

    public RecordEntry createRecord(ZoneResolver zoneResolver) {
        return null;
    }

    public boolean isEnabled(ResolveRequest resolveRequest) {
        return false;
    }

    public boolean isActive() {
        return true;
    }

    public abstract boolean apply(ZoneResolver zoneResolver, ResolvedItem pzResolvedItem);

    public abstract ResolvedItem resolve(ResolveRequest resolveRequest);

    public BaseHandler(int i) {
    }
}
