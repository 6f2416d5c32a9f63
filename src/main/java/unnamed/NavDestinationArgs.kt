/*
 * Holds a navigation destination id with optional nav options and an argument bundle. Equality
 * compares bundles by content through BundleFieldUtils, and toString shows only the id and the
 * options.
 */
package unnamed

import android.os.Bundle

class NavDestinationArgs(
    val destinationId: Int
) {

    var navOptions: androidx.navigation.NavOptions? = null

    var args: Bundle? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavDestinationArgs) return false

        if (destinationId != other.destinationId) return false
        if (navOptions != other.navOptions) return false

        val args = args
        val otherArgs = other.args
        // This covers two null bundles or the same bundle instance; otherwise both must be
        // non-null and match by content.
        if (args == otherArgs) return true
        return args != null && otherArgs != null && BundleFieldUtils.bundlesEqual(args, otherArgs)
    }

    override fun hashCode(): Int {
        var result = destinationId.hashCode()
        result = 31 * result + (navOptions?.hashCode() ?: 0)
        // A null bundle adds no term, which keeps the hash consistent with equals treating two
        // null bundles as equal.
        args?.let { result = 31 * result + BundleFieldUtils.bundleHashCode(it) }
        return result
    }

    override fun toString(): String {
        // Prints the id in hex, so destinationId 255 gives NavDestinationArgs(0xff); args are left
        // out.
        var sb = StringBuilder(this::class.java.simpleName).append("(")
            .append("0x").append(Integer.toHexString(destinationId)).append(")")

        if (navOptions != null) {
            sb.append(" navOptions=").append(navOptions)
        }
        return sb.toString()
    }

}
