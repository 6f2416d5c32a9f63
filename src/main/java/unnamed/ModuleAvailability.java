/*
 * Checks optional module availability and supplies measurement flag values, with a kind byte
 * choosing which flag computeValue reads. create asks the given SessionConfig for a local version
 * first and checks the remote module only when that version is 0.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class ModuleAvailability implements MeasurementFlagSource, SessionConfig, SessionFactory2, ValueSupplier {

    public static final ModuleAvailability DELAY_SUPPLIER = new ModuleAvailability((byte) 0);
    public static final ModuleAvailability UUID_SUPPLIER = new ModuleAvailability((byte) 2);
    public static final ModuleAvailability BOOLEAN_SUPPLIER = new ModuleAvailability((byte) 3);

    public final byte kind;

    public ModuleAvailability(byte kind) {
        this.kind = kind;
    }

    @Override
    public int checkModule(Context context, String str, boolean z) {
        return DynamicModules.d(context, str, z);
    }

    @Override
    public int getModuleVersion(Context context, String str) {
        return DynamicModules.a(context, str);
    }

    /**
     * Status is set to -1 when a local version exists, in which case the remote check is skipped.
     * It is set to 1 when the remote check returns non-zero, and left at its default when both are
     * 0.
     */
    @Override
    public Session create(Context context, String str, SessionConfig sessionConfig) {
        Session session = new Session();
        int moduleVersion = sessionConfig.getModuleVersion(context, str);
        session.localVersion = moduleVersion;
        if (moduleVersion != 0) {
            session.status = -1;
            return session;
        }
        int checkModule = sessionConfig.checkModule(context, str, true);
        session.remoteVersion = checkModule;
        if (checkModule != 0) {
            session.status = 1;
        }
        return session;
    }

    @Override
    public void onInstallFailure(Exception exc) {
        Log.e("OptionalModuleUtils",
                "Failed to request modules install request",
                exc);
    }

    @Override
    public Object computeValue() {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                List flags = FlagDefaults.flags;
                FlagCache.instance.get();
                // Kind 0 reads a long flag with default 3000 and narrows it to int, so values
                // outside the int range would wrap.
                return Integer.valueOf((int) ((Long) ConstantsHolder.DEFAULT.createLong(3000L, 30, "measurement.rb.attribution.notify_app_delay_millis").get()).longValue());
            }
            case 2: {
                List flags = FlagDefaults.flags;
                UuidFlags.instance.get();
                // Kind 2 reads a boolean flag that defaults to true.
                return Boolean.valueOf(((Boolean) BooleanFlagCache.flags.createBoolean("measurement.rb.attribution.uuid_generation", 8, true).get()).booleanValue());
            }
            default: {
                // Every other kind, including kind 3 of BOOLEAN_SUPPLIER, returns Flag.value boxed
                // as a new Boolean.
                Flag flag = (Flag) SharedStateHolder.instance.provider.provider;
                boolean value = (Boolean) Flag.value.get();
                return new Boolean(value);
            }
        }
    }
}
