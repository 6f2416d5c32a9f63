package one.mixin.android.api

/** Thrown when an API response carries an error; holds that error's code and description. */
class MixinResponseException(
    val errorCode: Int,
    val errorDescription: String,
) : RuntimeException("code: $errorCode, description: $errorDescription")
