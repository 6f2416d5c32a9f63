/*
 * Packs thirty unary functions into one class: invoke picks its behavior from the kind byte, and
 * the companion holds one preset instance for each kind from 0 to 29. Each branch casts p1 to the
 * type it expects, so an argument of the wrong type throws ClassCastException. The kinds cover
 * reflection helpers for java.lang.reflect types and Class, string rewrites, and queries on type
 * and declaration models. Kinds without their own branch, which includes 29, fall to the last
 * branch.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name as FqNameConstant

import kotlin.jvm.internal.Lambda as LambdaBase

import java.lang.reflect.ParameterizedType

/**
 * kind selects the branch in invoke; arity is handed to the Lambda base class, and every preset
 * passes 1.
 */
class KotlinTypeMapper(
    @JvmField val kind: Byte,
    arity: Int
) : LambdaBase<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val r = when (kind.toInt()) {
            0 -> {
                // Kind 0 prefixes the text, e.g. "abc" becomes "(raw) abc".
                val s = p1 as String
                "(raw) $s"
            }
            1 -> {
                // The owner type is returned only when it is parameterized itself; a null or plain
                // owner gives null.
                val pt = (p1 as ParameterizedType).ownerType
                if (pt is ParameterizedType) pt else null
            }
            2 -> {
                val atr = (p1 as ParameterizedType).actualTypeArguments
                ArrayHelpers.asList(atr)
            }
            // Class.getSimpleName is empty for anonymous classes, so this reports whether the
            // class is anonymous.
            3 -> {
                (p1 as Class<*>).simpleName.isEmpty()
            }
            4 -> {
                // A simple name that fails isValidIdentifier gives null instead of a Name.
                var simpleName: String? = (p1 as Class<*>).simpleName
                if (!FqNameConstant.isValidIdentifier(simpleName)) {
                    simpleName = null
                }
                if (simpleName != null) FqNameConstant.identifier(simpleName) else null
            }
            // Kinds 5 and 6 do the same thing: render the column's type with the shared renderer.
            5, 6 -> {
                DeclarationRendererKt.renderer.renderType((p1 as ColumnRef).type)
            }
            // Kinds 7 and 8 ask for the BOOLEAN and INT primitive types, and kind 9 asks for the
            // built-in type.
            7 -> {
                (p1 as Errors).primitiveType(PrimitiveKind.BOOLEAN)
            }
            8 -> {
                (p1 as Errors).primitiveType(PrimitiveKind.INT)
            }
            9 -> {
                (p1 as Errors).builtInType()
            }
            10 -> {
                // Keeps every character that CharHelpers.isWhitespace rejects, so the spaces in "a
                // b c" are dropped to give "abc".
                val stringBuilder = StringBuilder()
                for (element in (p1 as String))
                    if (!CharHelpers.isWhitespace(element))
                        stringBuilder.append(element)
                stringBuilder.toString()
            }
            11 -> {
                TypeMapper.classIdOf(p1 as Class<*>)
            }
            12 -> {
                (p1 as Visibility) == Visibility.Visible
            }
            13 -> {
                val s = p1 as String
                // Text longer than one character is wrapped as a JVM object descriptor, e.g.
                // "java/lang/String" becomes "Ljava/lang/String;". A one-character primitive code
                // such as "I" is returned unchanged.
                if (s.length > 1) "L" + s + ';' else s
            }
            14 -> {
                val m = (p1 as UnwrappedTypeModel).typeConstructor().classifier()
                // A type with no classifier is never the marker type.
                if (m == null) {
                    false
                } else {
                    val fqName = SpecialNames.markerFqName
                    // Short names are compared first, so the full name is computed only when they
                    // match.
                    m.name == fqName.shortName() && DescriptorUtils.fqNameOf(m) == fqName
                }
            }
            15 -> {
                (p1 as CallableMemberModel).receiverParameter().type
            }
            16 -> {
                (p1 as CallableMemberModel).returnType
            }
            17 -> {
                (p1 as UnwrappedTypeModel) is SimpleTypeModel
            }
            18 -> {
                // Returns the first match from the descriptors this member overrides.
                SequenceUtils.firstMatch(DescriptorUtils.overriddenDescriptors(p1 as CallableMemberModel))
            }
            19 -> {
                val function = p1 as FunctionModel
                Errors.isBuiltIn(function) &&
                    DescriptorUtils.firstOverridden(function, OverrideFilter(8, function)) != null
            }
            20 -> {
                val member = p1 as CallableMemberModel
                var matches = false
                // True only when the member is built-in, its name is listed in methodNames, an
                // overridden member is found and that member has a JVM signature.
                if (Errors.isBuiltIn(member) && SpecialSignatures.methodNames.contains(member.name)) {
                    val overridden = DescriptorUtils.firstOverridden(member, OverridePredicates.BUILTIN_OVERRIDE)
                    if (overridden != null) {
                        val signature = SignatureUtils.jvmSignature(overridden)
                        if (signature != null) {
                            // A signature not listed in signatures is passed to
                            // kotlin.collections.a.a with signatureKinds; the result is true
                            // either way.
                            if (!SpecialSignatures.signatures.contains(signature)) {
                                kotlin.collections.a.a(signature, SpecialSignatures.signatureKinds)
                            }
                            matches = true
                        }
                    }
                }
                matches
            }
            21 -> {
                (p1 as ParameterList).items.size
            }
            // Kinds 22 to 24 return their input unchanged and serve only as typed casts that fail
            // on other types.
            22 -> {
                p1 as CallableModel
            }
            23 -> {
                p1 as FunctionModel
            }
            24 -> {
                p1 as DescriptorItem
            }
            25 -> {
                (p1 as DeclarationModel) is CallableModel
            }
            26 -> {
                (p1 as DeclarationModel) !is ConstructorModel
            }
            27 -> {
                // The cast to CallableModel throws for declarations that are not callable.
                val typeParameters = ((p1 as DeclarationModel) as CallableModel).typeParameters
                IterableWrapper(1, typeParameters)
            }
            28 -> {
                val m = (p1 as UnwrappedTypeModel).typeConstructor().classifier()
                // Kind 28 is true only for a type parameter declared by a type alias.
                m != null && m is TypeParameterModel && m.containingDeclaration() is TypeAliasModel
            }
            else -> {
                // Reached by kind 29 and any other unlisted kind; it is true when the classifier
                // is a type alias or a type parameter.
                val m = (p1 as UnwrappedTypeModel).typeConstructor().classifier()
                m != null && (m is TypeAliasModel || m is TypeParameterModel)
            }
        }
        return r
    }

    /**
     * Shared, ready-made instances, one for each kind from 0 to 29 in order.
     */
    companion object {
        @JvmField val RAW_LABEL = KotlinTypeMapper(0, 1)
        @JvmField val OWNER_TYPE = KotlinTypeMapper(1, 1)
        @JvmField val TYPE_ARGUMENTS = KotlinTypeMapper(2, 1)
        @JvmField val IS_ANONYMOUS_CLASS = KotlinTypeMapper(3, 1)
        @JvmField val CLASS_SIMPLE_NAME = KotlinTypeMapper(4, 1)
        @JvmField val RENDER_PARAMETER_TYPE = KotlinTypeMapper(5, 1)
        @JvmField val RENDER_VALUE_TYPE = KotlinTypeMapper(6, 1)
        @JvmField val BOOLEAN_TYPE = KotlinTypeMapper(7, 1)
        @JvmField val INT_TYPE = KotlinTypeMapper(8, 1)
        @JvmField val BUILT_IN_TYPE = KotlinTypeMapper(9, 1)
        @JvmField val STRIP_WHITESPACE = KotlinTypeMapper(10, 1)
        @JvmField val CLASS_ID = KotlinTypeMapper(11, 1)
        @JvmField val IS_VISIBLE = KotlinTypeMapper(12, 1)
        @JvmField val OBJECT_DESCRIPTOR = KotlinTypeMapper(13, 1)
        @JvmField val IS_MARKER_TYPE = KotlinTypeMapper(14, 1)
        @JvmField val RECEIVER_TYPE = KotlinTypeMapper(15, 1)
        @JvmField val RETURN_TYPE = KotlinTypeMapper(16, 1)
        @JvmField val IS_SIMPLE_TYPE = KotlinTypeMapper(17, 1)
        @JvmField val OVERRIDDEN_RESULT = KotlinTypeMapper(18, 1)
        @JvmField val HAS_SPECIAL_OVERRIDE = KotlinTypeMapper(19, 1)
        @JvmField val HAS_SPECIAL_SIGNATURE = KotlinTypeMapper(20, 1)
        @JvmField val PARAMETER_COUNT = KotlinTypeMapper(21, 1)
        @JvmField val CALLABLE_IDENTITY = KotlinTypeMapper(22, 1)
        @JvmField val FUNCTION_IDENTITY = KotlinTypeMapper(23, 1)
        @JvmField val ITEM_IDENTITY = KotlinTypeMapper(24, 1)
        @JvmField val IS_CALLABLE = KotlinTypeMapper(25, 1)
        @JvmField val IS_NOT_CONSTRUCTOR = KotlinTypeMapper(26, 1)
        @JvmField val TYPE_PARAMETERS = KotlinTypeMapper(27, 1)
        @JvmField val IS_OWNED_TYPE_PARAMETER = KotlinTypeMapper(28, 1)
        @JvmField val IS_TYPE_ALIAS_OR_PARAMETER = KotlinTypeMapper(29, 1)
    }
}
