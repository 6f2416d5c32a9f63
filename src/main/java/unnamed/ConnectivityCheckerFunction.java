/*
 * Adapts a Context into a connectivity checker as a one-argument function object. invoke works
 * from the application context: it returns ActivityCheck.DEFAULT when there is no
 * ConnectivityManager, when network-state permission is missing, or when building the
 * NetworkCapabilityChecker throws.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

public final class ConnectivityCheckerFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    /**
     * Shared instance; the super arguments give the referenced function's arity (1), owner class,
     * name and JVM signature.
     */
    public static final ConnectivityCheckerFunction INSTANCE = new ConnectivityCheckerFunction(1, UiHelpers2.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    public ConnectivityCheckerFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        Object obj;
        Context context = (Context) p0;
        Context applicationContext = context.getApplicationContext();
        ConnectivityManager connectivityManager = applicationContext.getSystemService(ConnectivityManager.class);
        // checkSelfPermission returns 0 only when the permission is granted, so any other result
        // takes the default path.
        if (connectivityManager == null || ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_NETWORK_STATE") != 0) {
            obj = ActivityCheck.DEFAULT;
        } else {
            try {
                return new NetworkCapabilityChecker(connectivityManager);
            } catch (Exception e) {
                obj = ActivityCheck.DEFAULT;
            }
        }
        return obj;
    }
}
