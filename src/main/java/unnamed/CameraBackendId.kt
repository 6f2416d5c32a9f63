/*
 * Wraps a string id as its own type; toString prints the wrapped value.
 */
package unnamed

@kotlin.jvm.JvmInline
value class CameraBackendId(val value: String) {
    override fun toString(): String = "CameraBackendId(value=$value)"
}
