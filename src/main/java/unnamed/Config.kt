/*
 * Holds an app context, a thread config and an interop config passed in at construction, plus
 * three members that each instance creates for itself. It gives value-style equality, hashing and
 * text output over all of them.
 */
package unnamed

import android.content.Context

class Config(
    val appContext: Context,
    val threadConfig: ThreadConfig,
    val cameraInteropConfig: CameraInteropConfig
) {
    val cameraMetadataConfig: MultiRoleHolder2 = MultiRoleHolder2(12.toByte())
    val cameraBackendConfig: CameraBackendConfig = CameraBackendConfig()
    val flags: ConfigFlags = ConfigFlags()

    /**
     * Context, thread, interop and flags are compared with ==, but the metadata and backend
     * members are compared by reference (===).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Config) return false
        return appContext == other.appContext &&
            threadConfig == other.threadConfig &&
            cameraMetadataConfig === other.cameraMetadataConfig &&
            cameraBackendConfig === other.cameraBackendConfig &&
            cameraInteropConfig == other.cameraInteropConfig &&
            flags == other.flags
    }

    /**
     * Folds each member's hash in field order by multiplying the running result by 31 and then
     * adding. The imageSources, flags and platformApiCompat slots add only constants.
     */
    override fun hashCode(): Int {
        var result = appContext.hashCode()
        result = result * 31 + threadConfig.hashCode()
        result = result * 31 + cameraMetadataConfig.hashCode()
        result = result * 31 + cameraBackendConfig.hashCode()
        result = result * 31 + cameraInteropConfig.hashCode()
        // imageSources is always null
        result = result * 31
        // flags contribute a fixed value
        result = result * 31 + 1237
        // platformApiCompat is always null
        result = result * 31
        return result
    }

    /**
     * imageSources and platformApiCompat are printed as the literal text null.
     */
    override fun toString(): String =
        "Config(appContext=$appContext, threadConfig=$threadConfig, cameraMetadataConfig=$cameraMetadataConfig" +
            ", cameraBackendConfig=$cameraBackendConfig, cameraInteropConfig=$cameraInteropConfig" +
            ", imageSources=null, flags=$flags, platformApiCompat=null)"
}
