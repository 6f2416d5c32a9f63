/*
 * Holds the Kotlin EnumEntries list of every Bugsnag BreadcrumbType constant, built once when the
 * class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.bugsnag.android.BreadcrumbType;

public abstract class BreadcrumbTypes {
    public static final EnumEntries allTypes = EnumEntriesKt.enumEntries(BreadcrumbType.values());
}
