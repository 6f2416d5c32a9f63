/*
 * Function reference that builds a connectivity checker from a Context: it uses the platform
 * ConnectivityManager when that service exists and ACCESS_NETWORK_STATE is granted, and otherwise
 * returns the shared default checker.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function1;

public final class ConnectivityCheckerFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; arity 1 matches invoke's single Context argument.
     */
    public static final ConnectivityCheckerFactory FACTORY = new ConnectivityCheckerFactory(1, MarketSectionUtils.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    public ConnectivityCheckerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public Object invoke(Object context) {
        Context appContext = ((Context)context).getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager)appContext.getSystemService(ConnectivityManager.class);
        // A check result of 0 counts as granted, matching the platform's permission-granted value.
        boolean hasPermission = manager != null && PermissionUtil.check(appContext, "android.permission.ACCESS_NETWORK_STATE") == 0;
        if(hasPermission) {
            try {
                return new ManagerConnectivityChecker(manager);
            } catch(Exception err) {
                return DefaultConnectivityChecker.INSTANCE;
            }
        } else {
            return DefaultConnectivityChecker.INSTANCE;
        }
    }
}
