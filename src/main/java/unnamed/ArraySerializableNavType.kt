/*
 * Describes a navigation argument type for arrays whose element class implements Serializable. The
 * constructor checks the element class and resolves the matching array class by its JVM name. That
 * array class is then used to cast values on put, to name the type, and to decide equality. Values
 * go into and come out of a Bundle as one serializable object, and default values parsed from
 * strings are rejected.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavType
import java.io.Serializable

/**
 * Passing true to NavType allows null argument values, which is why every value type here is
 * nullable.
 */
class ArraySerializableNavType(clazz: Class<*>) : NavType<Array<Serializable>?>(true) {
    @kotlin.jvm.JvmField
    val arrayClass: Class<Array<Serializable>>

    init {
        if (!Serializable::class.java.isAssignableFrom(clazz)) {
            throw IllegalArgumentException(clazz.toString() + " does not implement Serializable.")
        }
        @Suppress("UNCHECKED_CAST")
        arrayClass = try {
            // Builds the JVM binary name of an object array; for example, java.util.Date gives
            // "[Ljava.util.Date;".
            Class.forName("[L" + clazz.name + ";")
                        as Class<Array<Serializable>>
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }
    }

    override fun get(bundle: Bundle, key: String): Array<Serializable>? {
        @Suppress("UNCHECKED_CAST")
        return bundle.get(key) as Array<Serializable>?
    }

    override fun put(
        bundle: Bundle, key: String,
        value: Array<Serializable>?,
    ) {
        // Throws ClassCastException when the array's runtime type differs from arrayClass; a null
        // value passes through and is stored as null.
        val castedValue: Array<Serializable>? = arrayClass.cast(value)
        bundle.putSerializable(key, castedValue)
    }

    override fun parseValue(value: String): Array<Serializable> {
        throw UnsupportedOperationException("Arrays don't support default values.")
    }

    override val name: String
        get() = arrayClass.name

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class, so an instance of a subclass is never equal to
        // this one.
        if (other == null || ArraySerializableNavType::class.java != other.javaClass) {
            return false
        }

        val that = other as ArraySerializableNavType
        return arrayClass == that.arrayClass
    }

    override fun valueEquals(value: Array<Serializable>?, other: Array<Serializable>?): Boolean {
        // Compares element by element, descending into nested arrays; two null arrays count as
        // equal.
        return value.contentDeepEquals(other)
    }

    override fun hashCode(): Int {
        return arrayClass.hashCode()
    }
}
