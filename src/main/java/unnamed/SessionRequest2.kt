/*
 * Session request body that Gson writes under the snake_case names given. Defaults fill the
 * platform, the device's OS release and the app version; both tokens stay null unless given.
 */
package unnamed

import android.os.Build
import com.google.gson.annotations.SerializedName as FieldName

data class SessionRequest2(
    @FieldName("platform")
    val platform: String = "Android",
    @FieldName("platform_version")
    val platformVersion: String = Build.VERSION.RELEASE,
    @FieldName("app_version")
    val appVersion: String = "7.2.1",
    @FieldName("notification_token")
    val notificationToken: String? = null,
    @FieldName("device_check_token")
    val deviceCheckToken: String? = null
) {
    /**
     * The text is labelled SessionRequest, not SessionRequest2, and prints both tokens as they
     * are.
     */
    override fun toString(): String =
        "SessionRequest(platform=$platform, platformVersion=$platformVersion, appVersion=$appVersion, " +
            "notificationToken=$notificationToken, deviceCheckToken=$deviceCheckToken)"
}
