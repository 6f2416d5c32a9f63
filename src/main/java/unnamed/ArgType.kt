/*
 * Defines an abstract argument type that reads and writes values in an Android Bundle under a
 * string key, with shared instances exposed as static fields. Subclasses must supply put and
 * typeName. By default, get casts the stored value to a nullable Parcelable array, and
 * valueOrDefault defers to defaultValue, which throws.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

abstract class ArgType(val nullable: Boolean) {
    open fun get(key: String, bundle: Bundle): Any? {
        return bundle.get(key) as Array<out Parcelable>?
    }
    abstract fun put(bundle: Bundle, key: String, value: Any?)
    /**
     * The value argument is ignored here, so unless a subclass overrides this or defaultValue,
     * every call ends in an UnsupportedOperationException.
     */
    open fun valueOrDefault(value: Any?, key: String): Any? {
        return defaultValue(key)
    }
    open fun defaultValue(key: String): Any? {
        throw UnsupportedOperationException("Arrays don't support default values.")
    }
    open fun toStringValue(value: Any?) = value.toString()
    open fun equalValues(a: Any?, b: Any?): Boolean = a == b
    abstract fun typeName(): String
    /**
     * Final, so the string form of every subclass is always its typeName.
     */
    final override fun toString(): String = typeName()

    companion object {
        @JvmField val ReferenceType = NonNullArgType(5, true)
        @JvmField val BoolType = NonNullArgType(1, false)
        @JvmField val IntType = NonNullArgType(2, false)
        @JvmField val LongType = NonNullArgType(4, false)
        @JvmField val FloatType = NonNullArgType(3, false)
        @JvmField val StringType = NonNullArgType(0, false)

        @JvmField val NullableReferenceType = NullableArgType(3, true)
        @JvmField val NullableStringType = NullableArgType(2, true)
        @JvmField val NullableIntType = NullableArgType(4, true)
        @JvmField val NullableLongType = NullableArgType(5, true)
        @JvmField val NullableFloatType = NullableArgType(6, true)
        @JvmField val NullableBoolType = NullableArgType(7, true)
        @JvmField val NullableByteType = NullableArgType(0, true)
        @JvmField val NullableDoubleType = NullableArgType(8, true)
        @JvmField val NullableShortType = NullableArgType(1, true)
        @JvmField val NullableUriType = NullableArgType(9, true)

    }
}
