/*
 * Argument type for arrays of a Parcelable class. The constructor derives the array class from the
 * element class, and that array class then serves as the type name, checks values before they are
 * put into a Bundle, and defines the type's equality and hash.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

class ParcelableArrayType<T>(klass: Class<T>) : ArgType(true) {

    val arrayClass: Class<T>

    init {
        require(Parcelable::class.java.isAssignableFrom(klass)) {
            "$klass does not implement Parcelable."
        }
        // Resolve the array class of the element type by its JVM descriptor
        arrayClass = try {
            @Suppress("UNCHECKED_CAST")
            Class.forName("[L${klass.name};") as Class<T>
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }
    }

    override fun typeName() = arrayClass.name

    @Suppress("UNCHECKED_CAST")
    override fun put(bundle: Bundle, key: String, value: Any?) = run {
        // A non-null value that is not an array of the element type throws ClassCastException
        // here, before the Bundle is written.
        arrayClass.cast(value)
        bundle.putParcelableArray(key, value as Array<out Parcelable?>)
    }

    override fun equalValues(v1: Any?, v2: Any?) =
        (v1 as Array<out Parcelable?>) contentEquals (v2 as Array<out Parcelable?>)

    override fun equals(other: Any?) =
        this === other || (other != null && ParcelableArrayType::class.java == other::class.java && arrayClass == (other as ParcelableArrayType<*>).arrayClass)

    override fun hashCode() = arrayClass.hashCode()
}
