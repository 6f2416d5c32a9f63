package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ConnectivityUtils {
    public static final FlagCheck FIRST_FACTORY = new FlagCheck(2, null);
    public static final SecondFactory SECOND_FACTORY = new SecondFactory(2, null);
    public static final ThirdFactory THIRD_FACTORY = new ThirdFactory(2, null);

    /**
     * Runs the task that fits the current network: Wi-Fi first, then roaming, then mobile. It
     * returns Unit at once when FileLocator is unsupported and the SDK is below 29.
     */
    public static final Object awaitNetworkCall(Context context, Function2 block, Function0 fallback, SuspendContinuation continuation) {
        if (!FileLocator.isSupported() && Build.VERSION.SDK_INT < 29) {
            return Unit.INSTANCE;
        }
        WifiCallTask wifiTask = new WifiCallTask(block, fallback, null);
        MobileCallTask mobileTask = new MobileCallTask(block, fallback, null);
        RoamingCallTask roamingTask = new RoamingCallTask(block, fallback, null);
        Object result;
        CoroutineSingletons suspended;
        // Wi-Fi is checked first, so roaming matters only when Wi-Fi is not connected.
        if (isConnectedToWifi(context)) {
            result = wifiTask.invoke(continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any finished result is collapsed to Unit; only the suspend marker is kept.
            if (result != suspended) {
                result = Unit.INSTANCE;
            }
        } else {
            boolean roaming;
            try {
                Object systemService = context.getSystemService("connectivity");
                // A missing service throws NullPointerException here, which is caught below.
                systemService.getClass();
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    roaming = activeNetworkInfo.isRoaming();
                } else {
                    roaming = false;
                }
            } catch (Exception e) {
                AppLogger.treeRoot.logError(e);
                roaming = false;
            }
            if (roaming) {
                result = roamingTask.invoke(continuation);
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
            } else {
                result = mobileTask.invoke(continuation);
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
            }
        }
        // The suspend marker must be returned unchanged so the caller actually suspends.
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final boolean isConnectedToWifi(Context context) {
        try {
            Object systemService = context.getSystemService("connectivity");
            systemService.getClass();
            NetworkInfo networkInfo = ((ConnectivityManager) systemService).getNetworkInfo(1);
            // Only the CONNECTED state counts; connecting or disconnected returns false.
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.treeRoot.logError(e);
        }
        return false;
    }
}
