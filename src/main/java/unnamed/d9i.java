/*
 * Value object extending u9i that stores two strings, a Bugsnag BreadcrumbType and a map exactly
 * as given.
 */
package unnamed;

import com.bugsnag.android.BreadcrumbType;

import java.util.Map;

public final class d9i extends u9i {
    public final String a;
    public final BreadcrumbType b;
    public final String c;
    public final Map d;

    public d9i(
             final String a,  final BreadcrumbType b,  final String c,  final Map d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
