package unnamed

import android.content.Context

/** Looks up string resources through a context, under the several names its callers use. */
object StringResolver2 {
    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)

    @JvmStatic
    fun resolveString(context: Context, resId: Int): String = context.getString(resId)

    @JvmStatic
    fun resolve(context: Context, resId: Int): String = context.getString(resId)

    @JvmStatic
    fun string(context: Context, resId: Int): String = context.getString(resId)

    /** Returns value when it is not negative; otherwise fails naming the argument. */
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        }
        return value
    }
}
