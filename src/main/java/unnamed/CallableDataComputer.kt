/*
 * Computes one piece of reflection data for a callable, chosen by index: 0 builds the argument
 * array for calls that fill in defaults, 1 the annotations, 2 the parameter list, 3 the Java
 * return type, 4 the Kotlin return type, and any other value the type parameters. Branch 4 hands
 * the Kotlin type a new computer with index 3, so the two return-type branches work as a pair.
 * Each invoke computes its value anew and returns it as Any?, so callers must cast it to the type
 * that branch produces.
 */
package unnamed

import kotlin.jvm.internal.Lambda as LambdaBase

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Objects

public class CallableDataComputer(
    public val callable: CallableImpl,
    public val index: Byte
) : LambdaBase<Any?>(0), () -> Any? {
    public override fun invoke(): Any? {
        return when (index.toInt()) {
            0 -> {
                val size = callable.parameters.size
                // Suspend callables reserve one extra argument slot after the parameters for the
                // continuation, so the bitmasks start after it.
                val skipSize = (if (callable.isSuspend) 1 else 0) + size
                // One Int bitmask per 32 parameters, rounded up: 3 parameters give (3 + 31) / 32 =
                // 1, 33 give 2 and 0 give 0; three parameters on a non-suspend callable therefore
                // give an array of 3 + 1 + 1 = 5 slots, and the trailing slot stays null.
                val bitmasks = (callable.parameters.size + 31) / 32
                // Arguments, then the default-value bitmasks, then one trailing slot.
                val ab = arrayOfNulls<Any>(skipSize + bitmasks + 1)
                for (item in callable.parameters) {
                    val parameter = item as ParameterImpl
                    val instanceIndex = parameter.index
                    // An optional parameter whose type is absent or not an inline class gets the
                    // primitive default for its Java type at its own index; an optional
                    // inline-class parameter falls through to the vararg check instead.
                    if (parameter.isOptional) {
                        val kotlinType = parameter.type.kotlinType
                        if (kotlinType == null || !InlineClasses.isInlineClassType(kotlinType)) {
                            ab[instanceIndex] = ReflectionUtil.defaultPrimitiveValue(JvmTypeMapping.javaType(parameter.type))
                            continue
                        }
                    }
                    // A vararg parameter gets an empty array of its type instead of null.
                    if (parameter.isVararg) {
                        ab[instanceIndex] = CallableImpl.defaultEmptyArray(parameter.type)
                    }
                }
                var bitmaskIndex = 0
                // Every bitmask slot starts as the Int 0 rather than null.
                while (bitmaskIndex < bitmasks) {
                    ab[skipSize + bitmaskIndex] = 0
                    bitmaskIndex++
                }
                ab
            }
            1 -> ReflectionUtil.computeAnnotations(callable.descriptor)
            2 -> {
                val descriptor = callable.descriptor
                val result = ArrayList<ParameterImpl>()
                var offset: Int
                // An unbound callable lists the instance receiver at index 0 when there is one,
                // then the extension receiver; a bound callable omits both and numbers its value
                // parameters from 0. For an unbound member extension with two value parameters the
                // indices are 0, 1, 2 and 3.
                if (!callable.isBound) {
                    val dispatchReceiver = ReflectionUtil.instanceReceiverParameter(descriptor)
                    if (dispatchReceiver != null) {
                        result.add(ParameterImpl(callable, 0, ParameterKind.INSTANCE, ParameterOwnerRef(dispatchReceiver, 0.toByte())))
                        offset = 1
                    } else {
                        offset = 0
                    }
                    val extensionReceiverParameter = descriptor.extensionReceiverParameter
                    if (extensionReceiverParameter != null) {
                        result.add(ParameterImpl(callable, offset, ParameterKind.EXTENSION_RECEIVER, ParameterOwnerRef(extensionReceiverParameter, 1.toByte())))
                        offset++
                    }
                } else {
                    offset = 0
                }
                var i = 0
                val valueParameters = descriptor.valueParameters.size
                while (i < valueParameters) {
                    result.add(ParameterImpl(callable, offset, ParameterKind.VALUE, IndexedItemGetter(descriptor, i)))
                    i++
                    offset++
                }
                // Only annotation constructors whose descriptor is a ResultComposer and that have
                // at least two parameters are reordered; trimToSize then drops the spare capacity.
                if (callable.isAnnotationConstructor && descriptor is ResultComposer && result.size > 1) {
                    CollectionSizes.sortWith(result, ArityOrder(25.toByte()))
                }
                result.trimToSize()
                result
            }
            3 -> {
                // For suspend functions the real return type is the lower bound of the continuation's type argument.
                var type: Type? = null
                if (callable.isSuspend) {
                    // Only a last Java parameter whose raw type is ContinuationContinuation, and
                    // whose single type argument is a wildcard with lower bounds, supplies the
                    // type; an argument of ? super String yields String.
                    val continuationParameter = callable.caller.parameterTypes.lastOrNull()
                    val wildcard = continuationParameter as? ParameterizedType
                    if (wildcard != null && wildcard.rawType == ContinuationContinuation::class.java) {
                        val argument = ArrayUtils.single(wildcard.actualTypeArguments) as? WildcardType
                        if (argument != null) {
                            val lowerBounds = argument.lowerBounds
                            if (lowerBounds != null) {
                                type = ArrayUtils.first(lowerBounds) as Type?
                            }
                        }
                    }
                }
                // Non-suspend callables, and suspend ones whose continuation does not have that
                // shape, use the caller's declared return type.
                type ?: callable.caller.returnType
            }
            // requireNonNull throws if the descriptor has no return type.
            4 -> TypeImpl(Objects.requireNonNull(callable.descriptor.returnType), CallableDataComputer(callable, 3.toByte()))
            else -> {
                val typeParameters = callable.descriptor.typeParameters
                // Presized to the type-parameter count when it is known, else to 10;
                // requireNonNull rejects a null entry.
                val list = ArrayList<Any?>(IterableSizes.collectionSizeOrDefault(typeParameters, 10))
                for (typeParameter in typeParameters) {
                    list.add(TypeParameterImpl(callable, Objects.requireNonNull(typeParameter)))
                }
                list
            }
        }
    }
}
