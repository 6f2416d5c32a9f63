/*
 * Pairs a class identifier with optional class data; equality and hashing use only the key, so two
 * pairs with different values still match.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId as ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData as ModuleValue

class KeyedPair(val key: ModuleDescriptor, val value: ModuleValue?) {

    override operator fun equals(other: Any?): Boolean =
        if (other is KeyedPair) key == other.key
        else false

    override fun hashCode(): Int = key.hashCode()
}
