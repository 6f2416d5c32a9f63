package com.valtatix.android

/**
 * The core client's public types: the models its callbacks hand out (errors, pairings, app
 * metadata, decrypted messages), the parameters its calls take and the listeners they answer.
 */
object Core {
    sealed interface Model {
        /** A failed core call; the cause is kept as is. */
        data class Error(val throwable: Throwable) : Model

        /** A pairing with a peer, known by its topic. */
        data class Pairing(val topic: String) : Model

        /** What an app tells its peer about itself. */
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
        ) : Model

        /** A message decrypted from a push notification. */
        interface Message : Model
    }

    sealed interface Params {
        /** Pair with the peer named by a connection URI. */
        data class Pair(val uri: String) : Params
    }

    interface Listeners {
        /** Answers a pairing ping: the pinged topic on success, the failure otherwise. */
        interface PairingPing : Listeners {
            fun onSuccess(topic: String)

            fun onError(error: Throwable)
        }
    }
}
