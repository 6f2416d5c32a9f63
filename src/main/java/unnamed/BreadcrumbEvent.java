/*
 * Carries one breadcrumb as a state event: a message, its BreadcrumbType, a name and a metadata
 * map, all set once in the constructor and exposed as final fields.
 */
package unnamed;

import com.bugsnag.android.BreadcrumbType;

import java.util.Map;

public final class BreadcrumbEvent extends StateEvent {
    public final String message;
    public final BreadcrumbType type;
    public final String name;
    public final Map metaData;

    public BreadcrumbEvent(String string, BreadcrumbType breadcrumbType, String string2, Map map) {
        super();
        this.message = string;
        this.type = breadcrumbType;
        this.name = string2;
        this.metaData = map;
    }
}
