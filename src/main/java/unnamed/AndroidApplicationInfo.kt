/*
 * Holds a package name, version name, build version string, the current process details and a list
 * of app process details, and adds the device manufacturer read at construction. equals, hashCode
 * and toString all cover the same six properties, deviceManufacturer included, even though it is
 * not a constructor argument.
 */
package unnamed

import android.os.Build
import java.util.ArrayList

class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val currentProcessDetails: ProcessInfoCompat,
    val appProcessDetails: ArrayList<*>,
) {
    /**
     * Read from Build.MANUFACTURER once per instance, so two instances created on the same device
     * carry the same value.
     */
    val deviceManufacturer: String = Build.MANUFACTURER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidApplicationInfo) return false

        if (this.packageName != other.packageName) return false
        if (this.versionName != other.versionName) return false
        if (this.appBuildVersion != other.appBuildVersion) return false
        if (this.deviceManufacturer != other.deviceManufacturer) return false
        if (this.currentProcessDetails != other.currentProcessDetails) return false
        // ArrayList equality compares the elements pairwise in order, so the same items in a
        // different order make two instances unequal.
        if (this.appProcessDetails != other.appProcessDetails) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same six fields as equals with the usual 31 multiplier, so instances that
        // compare equal also hash equally.
        var result = this.packageName.hashCode()
        result = 31 * result + this.versionName.hashCode()
        result = 31 * result + this.appBuildVersion.hashCode()
        result = 31 * result + this.deviceManufacturer.hashCode()
        result = 31 * result + this.currentProcessDetails.hashCode()
        result = 31 * result + this.appProcessDetails.hashCode()

        return result
    }

    override fun toString(): String {
        return "AndroidApplicationInfo(" +
            "packageName=${this.packageName}, " +
            "versionName=${this.versionName}, " +
            "appBuildVersion=${this.appBuildVersion}, " +
            "deviceManufacturer=${this.deviceManufacturer}, " +
            "currentProcessDetails=${this.currentProcessDetails}, " +
            "appProcessDetails=${this.appProcessDetails})"
    }
}
