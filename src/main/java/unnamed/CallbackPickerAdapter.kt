/*
 * Wraps a SignBridge so that its callbackPicker method serves as both a PermissionCallback and a
 * SourceProvider.
 */
package unnamed

import android.net.Uri

private class CallbackPickerAdapter(
    private val fragment: SignBridge,
) : PermissionCallback, SourceProvider {
    override fun onResult(uri: Any) {
        fragment.callbackPicker(uri as Uri?)
    }

    override val source: ContentHolder
        get() = fragment::callbackPicker

    override fun equals(other: Any?): Boolean {
        // Equality requires both interfaces and an equal source, which is the bound callbackPicker
        // reference, and hashCode uses the same value.
        if (other !is PermissionCallback || other !is SourceProvider) {
            return false
        }

        return source.equals(other.source)
    }

    override fun hashCode(): Int = source.hashCode()
}
