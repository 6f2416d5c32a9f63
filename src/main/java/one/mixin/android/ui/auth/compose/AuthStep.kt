package one.mixin.android.ui.auth.compose

/** The steps of the compose auth page: the input, the request in flight, its failure, and success. */
enum class AuthStep {
    INPUT,
    LOADING,
    ERROR,
    DONE,
}
