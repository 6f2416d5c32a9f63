/*
 * Google Play services client for the module install service. It supplies the start action,
 * service descriptor, minimum services version and API features that BaseGmsClient uses to bind,
 * and it turns the returned binder into a ModuleInstallStub.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ModuleInstallClient extends BaseGmsClient {
    @Override
    public final String getStartServiceAction() { return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START"; }
    @Override
    public final String getServiceDescriptor() { return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService"; }

    @Override
    public final boolean requiresGooglePlayServices() { return true; }
    @Override
    public final int getMinApkVersion() { return 17895000; }
    @Override
    public final Feature[] getApiFeatures() { return ModuleInstallFeatures.ALL; }

    public ModuleInstallClient(Context context, Looper looper, int id, ClientSettings settings, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, id, settings, callbacks, failedListener);
    }

    @Override
    public final IInterface asInterface(IBinder binder) {
        // A null binder yields null instead of a proxy.
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
            // queryLocalInterface returns the stub itself when the service runs in the same
            // process, so that object is reused. Otherwise the binder is wrapped in a new
            // ModuleInstallStub with the same descriptor.
            if (localInterface instanceof ModuleInstallStub) {
                return (ModuleInstallStub) localInterface;
            } else {
                return new ModuleInstallStub(binder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", (byte) 0);
            }
        }
    }
}
