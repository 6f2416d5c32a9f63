/*
 * Wraps a thrown exception as a serializable value whose equality and hash follow the wrapped
 * exception.
 */
package unnamed

import java.io.Serializable

class FailureResult(@JvmField val exception: Throwable) : Serializable {
    override fun equals(other: Any?): Boolean = other is FailureResult && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
