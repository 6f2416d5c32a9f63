/*
 * Computes lower and upper approximations of types that contain captured type arguments.
 * approximateCapturedTypes recurses through flexible bounds, captured constructors and each type
 * argument, and hands the approximated argument lists to buildProjectedType to rebuild each bound.
 * The object also holds small unrelated helpers: a prefix check on record keys, an element-chain
 * append, an identity label formatter and a bit rearrangement.
 */
package unnamed

import java.util.ArrayList

object TypeCaptureUtils {
    @JvmStatic
    fun approximateCapturedTypes(type: TypeRef): ApproxBounds<TypeRef> {
        // Each flexible end is approximated on its own. The new lower bound joins the lower
        // approximations of both ends, the new upper bound joins their upper approximations, and
        // both keep the original type's enhancement.
        if (type.unwrap() is FlexibleTypeRef) {
            val left = approximateCapturedTypes(FlexibleTypes.lowerIfFlexible(type))
            val right = approximateCapturedTypes(FlexibleTypes.upperIfFlexible(type))
            val newArgs = TypeEnhancement.inheritEnhancement(
                FlexibleTypeFactory.flexibleType(
                    FlexibleTypes.lowerIfFlexible(left.lower),
                    FlexibleTypes.upperIfFlexible(right.lower),
                ),
                type,
            )
            val newArgsNullable = TypeEnhancement.inheritEnhancement(
                FlexibleTypeFactory.flexibleType(
                    FlexibleTypes.lowerIfFlexible(left.upper),
                    FlexibleTypes.upperIfFlexible(right.upper),
                ),
                type,
            )
            return ApproxBounds(newArgs, newArgsNullable)
        }

        val typeConstructor = type.getTypeConstructor()
        // A captured type approximates to its projected type, carrying over the captured type's
        // nullable mark. The other side becomes nullable Any, or Nothing made nullable when the
        // captured type is marked nullable.
        if (type.getTypeConstructor() is CapturedTypeConstructorRef) {
            val projection = (typeConstructor as CapturedTypeConstructorRef).getProjection()
            val argsType = projection.getType()
            val tSub = TypeNullability.makeNullableIfNeeded(argsType, type.isMarkedNullable())
            // Ordinal 1 is the "in" projection, ordinal 2 the "out" projection
            return when (SharedUtils.ordinalOf(projection.getProjectionKind())) {
                1 -> {
                    val nullableAny = BuiltInsLookup.builtInsOf(type).getNullableAnyType()
                    ApproxBounds(tSub, nullableAny)
                }

                2 -> {
                    val nothing = TypeNullability.makeNullableIfNeeded(
                        BuiltInsLookup.builtInsOf(type).getNothingType(),
                        type.isMarkedNullable(),
                    )
                    ApproxBounds(nothing, tSub)
                }

                else -> Failures.fail(projection, "Only nontrivial projections should have been captured, not: ")
            }
        }

        // Only types with a nonzero argument count equal to the constructor's parameter count are
        // rebuilt. Anything else falls through to the unchanged pair at the end.
        if (type.getArguments().isNotEmpty() &&
            type.getArguments().size == typeConstructor.getParameters().size
        ) {
            val newArguments = ArrayList<ApproxTypeArgument>()
            val newArgumentsNullable = ArrayList<ApproxTypeArgument>()
            val argsList = type.getArguments()
            val paramsList = typeConstructor.getParameters()
            for ((projection, parameter) in argsList.zip(paramsList)) {
                // A star projection is treated as an "out" projection
                val kind = if (projection.isStarProjection()) 3 else VarianceRules.combine(parameter.getVariance(), projection.getProjectionKind())
                // Each argument becomes an in/out pair. Ordinal 0 uses the projected type for both
                // sides, 1 caps the out side with nullable Any, and 2 floors the in side with
                // Nothing.
                val typeArgument = when (SharedUtils.ordinalOf(kind)) {
                    0 -> ApproxTypeArgument(parameter, projection.getType(), projection.getType())
                    1 -> ApproxTypeArgument(
                        parameter,
                        projection.getType(),
                        DescriptorLookup.moduleOf(parameter).getBuiltIns().getNullableAnyType(),
                    )
                    2 -> ApproxTypeArgument(
                        parameter,
                        DescriptorLookup.moduleOf(parameter).getBuiltIns().getNothingType(),
                        projection.getType(),
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                // Star projections go into both lists unchanged, with no recursion.
                if (projection.isStarProjection()) {
                    newArguments.add(typeArgument)
                    newArgumentsNullable.add(typeArgument)
                    continue
                }
                val inBounds = approximateCapturedTypes(typeArgument.inType)
                val inLower = inBounds.lower
                val inUpper = inBounds.upper
                val outBounds = approximateCapturedTypes(typeArgument.outType)
                val outLower = outBounds.lower
                val outUpper = outBounds.upper
                val typeParameter = typeArgument.parameter
                // The lower bound takes the in side's upper and the out side's lower
                // approximation, which is the narrower range; the upper bound takes the wider one.
                newArguments.add(ApproxTypeArgument(typeParameter, inUpper, outLower))
                newArgumentsNullable.add(ApproxTypeArgument(typeParameter, inLower, outUpper))
            }

            // If any narrowed pair has an in type that is not a subtype of its out type, the lower
            // bound collapses to Nothing.
            val hasNonSubtype = newArguments.any { !TypeChecker.DEFAULT.isSubtypeOf(it.inType, it.outType) }
            val lowerBound = if (hasNonSubtype) BuiltInsLookup.builtInsOf(type).getNothingType() else buildProjectedType(type, newArguments)
            val upperBound = buildProjectedType(type, newArgumentsNullable)
            return ApproxBounds(lowerBound, upperBound)
        }
        return ApproxBounds(type, type)
    }

    @JvmStatic
    fun isGasless(record: KeyedRecord): Boolean {
        // The match is case-sensitive, and a key with either prefix counts.
        return record.getKey().startsWith("gasless:sponsor:", false) ||
            record.getKey().startsWith("gasless:broadcast:", false)
    }

    @JvmStatic
    fun bridgeWrapElement(filteredElements: ElementChain, trim: TrimPlugin): ElementChain =
        filteredElements.then(ClassDescriptorRef(trim))

    @JvmStatic
    fun buildProjectedType(type: TypeRef, arguments: ArrayList<ApproxTypeArgument>): TypeRef {
        type.getArguments().size
        arguments.size
        // Equal in and out types, or a parameter variance of 2, project the in type. A Nothing in
        // type projects the out type, and a nullable Any out type projects the in type. Anything
        // else projects the out type, with the kind picked from the parameter's variance.
        val typeArgumentList = arguments.map { argument ->
            val outType = argument.outType
            val inType = argument.inType
            val parameter = argument.parameter
            TypeChecker.DEFAULT.isSubtypeOf(inType, outType)
            when {
                inType == outType -> SimpleProjection(inType)
                parameter.getVariance() == 2 -> SimpleProjection(inType)
                TypeChecks.isNothing(inType) && parameter.getVariance() != 2 ->
                    SimpleProjection(if (3 != parameter.getVariance()) 3 else 1, outType)
                TypeChecks.isAnyType(outType) && outType.isMarkedNullable() ->
                    SimpleProjection(if (2 == parameter.getVariance()) 1 else 2, inType)
                else -> SimpleProjection(if (3 != parameter.getVariance()) 3 else 1, outType)
            }
        }
        return TypeReplacement.replaceArguments(type, typeArgumentList, null, 6)
    }

    @JvmStatic
    fun identityLabel(o: Any): String {
        // Anonymous classes use the full binary name in place of the simple name.
        val className = if (o.javaClass.isAnonymousClass) {
            o.javaClass.name
        } else {
            o.javaClass.simpleName
        }
        // The identity hash is zero-padded to at least seven hex digits, so 0x1a2b gives
        // Name@0001a2b.
        return className + "@" + String.format("%07x", System.identityHashCode(o))
    }

    @JvmStatic
    fun mergeBitGroups(value: Int): Int {
        val middle = 0x12492492 and value
        val high = 0x24924924 and value
        return (value and 0xc9249249.toInt()) or ((high shr 1) or middle) or ((middle shl 1) and high)
    }
}
