/*
 * Groups unrelated helpers: settling pointer events, converting Kotlin KTypes to Java reflection
 * Types, turning values into Bugsnag OpaqueValues, and formatting type names. Type conversion goes
 * through resolveJavaType, which uses the Java type already held by KTypeImpl when present and
 * otherwise calls toJavaType. toJavaType, buildParameterizedType and projectionToType call each
 * other recursively, one level per nested type argument. settleAll first runs noneFlagged on the
 * scope's last event, then keeps awaiting new events until none of their pointers is flagged.
 */
package unnamed

import com.bugsnag.android.ndk.OpaqueValue
import java.io.StringWriter
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope

object ReflectTypes {
    /**
     * Scans only the scope's last event and returns true when it has no pointers at all.
     */
    fun noneFlagged(timeout: TimeoutScope): Boolean {
        val pointers = timeout.scope.lastEvent.pointers
        val sourceCollection = pointers
        var anyFlagged = false
        for (i in 0 until sourceCollection.size) {
            val pointer = sourceCollection[i]
            if (!(pointer.flagged)) continue
            anyFlagged = true
            break
        }
        return !anyFlagged
    }

    /**
     * Returns at once if the last event is already clear; otherwise each awaited event is checked
     * again, so the loop ends on the first event with no flagged pointer.
     */
    suspend fun settleAll(timeout: TimeoutScope, phase: Phase) {
        if (noneFlagged(timeout)) return
        
        var event = timeout.awaitInMode(phase)

        while (true) {
            val allClear = run {
                val sourceCollection = event.pointers
                var found = false
                for (i in 0 until sourceCollection.size) {
                    val pointer = sourceCollection[i]
                    if (!(pointer.flagged)) continue
                    found = true
                    break
                }
                !found
            }

            if (allClear) return

            event = timeout.awaitInMode(phase)
        }
    }

    @JvmField
    val defaultConfig = DismissOtherBtnAlertState(-1610507410, false, ByteHashFunction(23.toByte()))


    @JvmField
    var worker: Thread? = null


    /**
     * Launches the block in the caller's coroutine context and hands the job to awaitPointerEvent;
     * the receiver must be a PointerInputNode or the cast throws.
     */
    suspend fun PointerInputHandler.runInContext(coroutine: suspend CoroutineScope.() -> Unit) {
        val ctx = coroutineContext
        val job = ScopedLaunchCoroutine(ctx, coroutine)
        (this as PointerInputNode).awaitPointerEvent(job)
    }

    /**
     * Type parameters become TypeVariableImpl, classes become their Java class (the object type
     * when objectType is true), generic non-array classes become parameterized types, and any
     * other classifier is reported and yields null.
     */
    fun toJavaType(ep: KType, objectType: Boolean): Type? {
        val gp = (ep as KTypeImpl)
        val vm: KClassifier? = gp.classifier

        if (vm is KTypeParameter) return TypeVariableImpl(vm)

        if (vm !is ClassRef) {
            ErrorThrower4.report(gp, "Unsupported type classifier: ")
            return null
        }

        val im: ClassRef = vm
        val c = if (objectType) AnnotationTypes.javaObjectType(im) as Class<*> else AnnotationTypes.javaClass(im) as Class<*>

        val target: Any = c
        var result = target as Type

        val params: List<KTypeProjection> = gp.arguments

        if (!params.isEmpty()) {
            // Arrays fall through, so an array with a primitive component keeps the plain Class
            // result.
            if (!c.isArray) return buildParameterizedType(c, params)
            val isPrimitiveComponent = c.componentType.isPrimitive
            if (!isPrimitiveComponent) {
                val arg0: KTypeProjection? = params.firstOrNull()
                
                if (arg0 == null) {
                    ErrorReporter.fail(gp, "kotlin.Array must have exactly one type argument: ")
                    return null
                } else {
                    val a0: KTypeProjection = arg0
                    val variance: KVariance? = a0.variance
                    
                    val v = variance
                        
                    // Invariant and star arguments, whose variance is null, leave the result as
                    // the plain array Class.
                    val outOrIn = v === KVariance.OUT || v === KVariance.IN
                    if (outOrIn) {
                        // Only variant projections need the element type
                        val typeProj: KType = a0.type!!
                        val inner = toJavaType(typeProj, false)
                        // An element that converts to a plain Class is already described exactly
                        // by the array Class, so only generic elements need a
                        // GenericArrayTypeImpl.
                        if (inner !is Class<*>) {
                            result = GenericArrayTypeImpl(inner!!) as Type
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Top-level classes get no owner and static nested classes get their raw declaring class.
     * Inner classes take their own n type arguments from the front of params and pass the rest on,
     * recursively, to the owner. For example, Outer<A>.Inner<B> with params [B, A] gives n = 1, so
     * Inner gets [B] and Outer gets [A].
     */
    fun buildParameterizedType(c: Class<*>, params: List<KTypeProjection>): ParameterizedTypeImpl {
        val ownerClass = c.declaringClass
        if (ownerClass == null) {
            val converted = params.map { projectionToType(it) }
            return ParameterizedTypeImpl(c, null, converted)
        }

        if (Modifier.isStatic(c.modifiers)) {
            val converted = params.map { projectionToType(it) }
            return ParameterizedTypeImpl(c, ownerClass, converted)
        }

        val n = c.typeParameters.size
        val ownerType = buildParameterizedType(ownerClass, params.subList(n, params.size))
        val args = params.subList(0, n).map { projectionToType(it) }
        return ParameterizedTypeImpl(c, ownerType, args)
    }

    /**
     * Falls back to manual conversion with objectType false when the value is not a KTypeImpl or
     * it holds no Java type.
     */
    fun resolveJavaType(ep: KType): Type? {
        val fromKType = (ep as? KTypeImpl)?.javaType?.invoke()
        if (fromKType != null) return fromKType as Type

        return toJavaType(ep, objectType = false)
    }

    fun projectionToType(projection: KTypeProjection): Type? {
        val variance: KVariance? = projection.variance

        // A null variance marks a star projection, which maps to the shared star wildcard.
        val safeVariance = variance ?: return WildcardTypeImpl.STAR

        val type: KType = projection.type!!

        // Every argument is converted with objectType true; IN puts the converted type in the
        // second constructor slot and OUT puts it in the first.
        return when (safeVariance) {
            KVariance.INVARIANT -> toJavaType(type, objectType = true)
            KVariance.IN -> WildcardTypeImpl(null, toJavaType(type, objectType = true))
            KVariance.OUT -> WildcardTypeImpl(toJavaType(type, objectType = true), null)
        }
    }


    fun isEmptyBytes(bs: ByteArray?): Boolean {
        return bs == null || bs.isEmpty()
    }


    /**
     * Booleans and numbers, and short strings, are returned unchanged. Longer strings, maps,
     * collections and arrays are serialized to JSON and wrapped in an OpaqueValue. Anything else
     * becomes null.
     */
    fun toOpaqueValue(value: Any?): Any? {
        if (value is Boolean || value is Number) {
            return value
        }

        val isScalar: Boolean
        // A string stays scalar if it is under 64 chars and is either all ASCII or under 64 UTF-8
        // bytes; for example, 40 'é' chars encode to 80 bytes, so they are serialized instead.
        if (value is String && value.length < 64) {
            var allAscii = true
            for (i in 0 until value.length) {
                val c = value[i]
                if (c <= '\u007f') continue
                allAscii = false
                break
            }

            // Bytes are only counted for non-ASCII strings, because an ASCII string under 64 chars
            // is always under 64 bytes.
            val hasLongUtf8 = !allAscii && value.toByteArray(Charsets.UTF_8).size >= 64
            if (!hasLongUtf8) {
                isScalar = true
            } else {
                isScalar = false
            }
        } else {
            isScalar = false
        }

        if (isScalar) {
            return value
        } else {
            return if (
                value is String ||
                value is Map<*, *> ||
                value is Collection<*> ||
                value is Array<*>
            ) {
                val writer = StringWriter(256)
                writer.use {
                    // The JSON is written without a type field into a buffer that starts at 256
                    // chars.
                    JsonWriter(it).value(value, allowTypeField = false)
                }
                val jsonString = writer.toString()
                OpaqueValue(jsonString)
            } else {
                null
            }
        }
    }


    /**
     * Arrays are written as the innermost element's name followed by "[]" once for each entry in
     * the component sequence; other Classes use their name, and all other Types use toString.
     */
    fun typeName(type: Type): String {
        if (type is Class<*>) {
            if (type.isArray) {
                val cl: Sequence<Class<*>> = type.sequenceOfNullable { it.componentType }
                val elem = cl.last()
                val name = elem.name

                val sb = StringBuilder(name)
                var count = 0
                for (component in cl) {
                    count++

                    val c = count
                    if (c < 0) {
                        ListFactory.throwCountOverflow()
                        throw NullPointerException()
                    }
                }
                val arraySuffix = "[]".repeat(count)
                sb.append(arraySuffix)
                return sb.toString()
            }

            val name2 = type.name
            return name2
        }

        val str = type.toString()
        return str
    }
}
