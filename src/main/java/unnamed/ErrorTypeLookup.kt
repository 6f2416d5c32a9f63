/*
 * Returns the first Bugsnag ErrorType whose desc matches exactly, or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.bugsnag.android.ErrorType

fun findByDesc(desc: String): ErrorType? = ErrorType.entries.firstOrNull { it.desc == desc }
