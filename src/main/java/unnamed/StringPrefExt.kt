/*
 * Extensions for a UUID check through TextUtils2 and an asynchronously applied preference write.
 */
package unnamed

import android.content.SharedPreferences

fun String.isUuid(): Boolean = TextUtils2.isUuid(this)

fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()
