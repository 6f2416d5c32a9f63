/*
 * Serves as the InvocationHandler behind a proxy that stands in for an annotation instance. Calls
 * are routed by method name only. annotationType, toString and hashCode come from the constructor,
 * with the last two computed lazily on first use. equals compares member by member against another
 * annotation of the same type. Any other name is answered from values, and a name missing from
 * values throws ConfigurationError.
 */
package unnamed

import java.lang.annotation.Annotation
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError as ConfigurationError

// Backs a proxied annotation instance: answers its members from [values].
class AnnotationProxyHandler(
    val annotationType: Class<out Any>,
    val values: Map<String, Any?>,
    val toStringValue: Lazy<String>,
    val hashCodeValue: Lazy<Int>,
    val memberMethods: List<Method>
) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
        return when (method.name) {
            "annotationType" -> annotationType
            "toString" -> toStringValue.value
            "hashCode" -> hashCodeValue.value
            else -> if (method.name == "equals" && args != null && args.size == 1) {
                val other = args.first()
                // Anything that is not an Annotation of exactly this annotationType is unequal.
                if (other is Annotation && (other.annotationType().kotlin.java == annotationType)) {
                    // all stops at the first mismatch, and each member is invoked reflectively on
                    // other; an empty memberMethods makes any same-type annotation equal.
                    memberMethods.all {
                        val thisValue = values[it.name]
                        val otherValue = it.invoke(other)
                        // Arrays are compared by content because == on arrays compares identity; a
                        // cast throws ClassCastException if the other member's array type differs.
                        when (thisValue) {
                            is BooleanArray -> thisValue.contentEquals(otherValue as BooleanArray)
                            is CharArray -> thisValue.contentEquals(otherValue as CharArray)
                            is ByteArray -> thisValue.contentEquals(otherValue as ByteArray)
                            is ShortArray -> thisValue.contentEquals(otherValue as ShortArray)
                            is IntArray -> thisValue.contentEquals(otherValue as IntArray)
                            is FloatArray -> thisValue.contentEquals(otherValue as FloatArray)
                            is LongArray -> thisValue.contentEquals(otherValue as LongArray)
                            is DoubleArray -> thisValue.contentEquals(otherValue as DoubleArray)
                            is Array<*> -> thisValue.contentEquals(otherValue as Array<out Any?>)
                            else -> thisValue == otherValue
                        }
                    }
                } else {
                    false
                }
            } else if (values.containsKey(method.name)) {
                values[method.name]
            } else {
                throw ConfigurationError("Method is not supported: $method (args: ${(args ?: emptyArray()).toList()})")
            }
        }
    }
}
