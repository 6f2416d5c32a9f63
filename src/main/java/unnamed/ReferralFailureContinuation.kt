/*
 * Reports a failed referral response to the exception handler, with the raw HTTP status code in
 * the message.
 */
package unnamed

import retrofit2.Response as ApiResponse2

internal suspend fun ApiResponse2<*>.referralFailure() {
    LoggingExceptionHandler3.report(Throwable("Referral request failed with code " + this.raw().code))
}
