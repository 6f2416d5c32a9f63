package unnamed;

import com.bugsnag.android.BreadcrumbType;

/**
 * Every Bugsnag BreadcrumbType constant, wrapped once at class load.
 */
public abstract class BreadcrumbTypes {
    public static final EnumEntryList allTypes = FieldMath.wrapEnumValues(BreadcrumbType.values());
}
