package unnamed

import java.io.Serializable

/**
 * A wallet-connection failure handed to the error screen: it travels in an Intent extra, so it
 * is Serializable and only carries the throwable.
 */
data class ErrorModel(val throwable: Throwable) : Serializable
