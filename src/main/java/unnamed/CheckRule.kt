/*
 * Packs thirty single-argument functions into one lambda class. The byte kind picks a branch in
 * invoke, and each companion constant is a preset instance that callers share. The branches cover
 * file conversions, constant results, string renderings of regexes, types and descriptors,
 * reflection lookups, static-modifier tests, map-entry formatting and wrapper construction. Three
 * declaration checks return null when their rule holds and an error message otherwise. Each branch
 * casts the receiver to the type it expects, so callers must pair each constant with a matching
 * argument.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDescriptor2

import kotlin.jvm.internal.Lambda as LambdaBase

import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.regex.Pattern

/**
 * Shared single-argument lambda; [kind] selects which conversion or check runs.
 */
class CheckRule(
    @JvmField val kind: Byte,
    arity: Int
) : LambdaBase<Any?>(arity), (Any?) -> Any? {

    /**
     * Casts the receiver to the type the kind expects, so a mismatched argument throws
     * ClassCastException. Kinds 26 to 28 return null on success and a message string on failure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        return when (kind.toInt()) {
            0 -> (receiver as ColumnRef).type
            1 -> (receiver as File).name.endsWith("startupcrash.json")
            // Resolving the canonical file can throw IOException before the absolute path is
            // wrapped.
            2 -> FilePath2((receiver as File).canonicalFile.absolutePath)
            3 -> 0
            4 -> true
            5 -> Unit
            // Draws with the default colour and returns Unit, not the draw call's result.
            6 -> {
                (receiver as ComposeOwner).draw(DrawDefaults.COLOR)
                Unit
            }

            // --- string renderers ---
            7 -> "(${(receiver as Pair<*, *>).first.let { (it as Regex).toPattern().pattern() }})"
            // Kinds 8 and 9 behave identically, both returning the type's toString.
            8 -> (receiver as TypeBase).toString()
            9 -> (receiver as TypeBase).toString()

            // --- annotation / type lookup via findFieldByName ---
            10 -> {
                // Takes the type of the allowed-targets field from the builtins class named
                // annotationTargetName. If that field is not found, the result is an error type
                // tagged UNMAPPED_ANNOTATION_TARGET_TYPE rather than null.
                val descriptor = receiver as ClassDescriptor3
                val field = SiweUtils.findFieldByName(
                    AnnotationNames.allowedTargetsFieldName,
                    descriptor.builtIns().classByName(BuiltinTypes.annotationTargetName)
                )
                field?.type ?: EmptyList3.createErrorType(DiagnosticCode.UNMAPPED_ANNOTATION_TARGET_TYPE)
            }

            11 -> {
                // Reads the first delegated property of the cloneable package's lazy entries as a
                // list and returns its first AnnotationInfo. first() throws NoSuchElementException
                // when the list holds none.
                val descriptor = receiver as ClassDescriptor3
                val annotations = ReflectionUtils.getValue(
                    descriptor.packageFor(CloneableClassDescriptorFactory.cloneableFqName).lazyEntries,
                    ClassMetadata.delegatedProperties[0]
                ) as List<*>
                (annotations.filterIsInstance<AnnotationInfo>()).first()
            }

            // --- Java reflection ---
            12 -> {
                // Kinds 12 and 13 both go through TypeMapper, using the method's declared return
                // type for 12 and the class itself for 13.
                val method = receiver as Method
                TypeMapper.map(method.returnType)
            }

            13 -> {
                val clazz = receiver as Class<*>
                TypeMapper.map(clazz)
            }

            // --- descriptor rendering ---
            14 -> {
                val fnDesc = receiver as FunctionDecl
                "${RendererFactory2.fullRenderer.render(fnDesc)} | ${SignatureRenderer.forFunction(fnDesc).signature()}"
            }

            15 -> {
                val propDesc = receiver as TargetResolver
                "${RendererFactory2.fullRenderer.render(propDesc)} | ${SignatureRenderer.forProperty(propDesc).descriptor()}"
            }

            // --- member predicates and casts ---
            16 -> !Modifier.isStatic((receiver as ReflectedMember).javaMember().modifiers)
            17 -> receiver as JavaElementRef
            18 -> Modifier.isStatic((receiver as ReflectedMember).javaMember().modifiers)

            19 -> (receiver as MemberSource).members() as Collection<*>
            // The safe cast yields null when the classifier's declaration is not a
            // ClassDescriptor2.
            20 -> (receiver as TypeBase).classifier.declaration() as? ClassDescriptor2

            // --- regex compile ---
            21 -> Pattern.compile(receiver as String)
            22 -> true

            // --- map entry formatter ---
            23 -> {
                // Renders an entry as a two-space indent, the key's value, an equals sign and the
                // value. A byte array is joined with comma separators; any other value uses
                // toString, so a null value prints as null.
                val entry = receiver as Map.Entry<*, *>
                val typeName = (entry.value as? ByteArray)
                    ?.let { ByteArrayFormatter.join(it, ", ") }
                    ?: entry.value.toString()
                "  ${(entry.key as StringValue2).value} = $typeName"
            }

            24 -> SourceWrapperA(receiver as ErrorReporter)
            25 -> SerialTaskRunner(receiver as ErrorReporter)

            // --- last parameter check ---
            26 -> {
                val fn = receiver as FunctionDecl
                // Returns null only when a last parameter exists, declares no default value and
                // has no vararg element type. An empty parameter list therefore also yields the
                // message.
                val params = fn.valueParameters()
                val lastParam = params.lastOrNull()
                val hasDefault = lastParam != null &&
                        !TypeDefaults.declaresDefaultValue(lastParam) &&
                        lastParam.varargElementType == null
                if (!hasDefault) "last parameter should not have a default value or be a vararg" else null
            }

            // --- equals check ---
            27 -> {
                val fn = receiver as FunctionDecl
                // Declared in Any or overriding a member of Any
                val owner = fn.containingDeclaration()
                if (owner is ClassDescriptor2 && BuiltinChecks.isClassNamed(owner, BuiltinTypes.anyName)) {
                    return null
                }
                // Also passes when any directly overridden function is declared in Any.
                for (overridden in fn.overriddenFunctions()) {
                    val overriddenOwner = overridden.containingDeclaration()
                    if (overriddenOwner is ClassDescriptor2 &&
                        BuiltinChecks.isClassNamed(overriddenOwner, BuiltinTypes.anyName)
                    ) {
                        return null
                    }
                }
                // Value classes may instead declare a typed equals(other: Self): Boolean
                val valueClass = (fn.containingDeclaration() as? ClassDescriptor2)
                    ?.takeIf { ValueClassChecks.isValueClass(it) || it.valueClassRepresentation() is MultiFieldLayout }
                // Non-null only when the containing class is a value class or has a multi-field
                // representation and has an own type, so only such classes can satisfy the rule
                // with a typed equals.
                val erasedOwnType = valueClass?.ownType()?.let { TypeErasure.erase(it) }
                if (erasedOwnType != null) {
                    val returnType = fn.returnType
                    // A typed equals passes when it is named equals, returns Boolean or Boolean?,
                    // and takes exactly one parameter whose erased type matches the erased own
                    // type. It must also have no type parameters and no extension receiver.
                    if (returnType != null && fn.name == OperatorNames.equalsName &&
                        (BuiltinChecks.isTypeNamed(returnType, BuiltinTypes.booleanName) ||
                                BuiltinChecks.isNullableBoolean(returnType)) &&
                        fn.valueParameters().size == 1 &&
                        TypeErasure.erase(fn.valueParameters()[0].type) == erasedOwnType &&
                        fn.typeParameters().isEmpty() &&
                        fn.extensionReceiver() == null
                    ) {
                        return null
                    }
                }
                val message = StringBuilder("must override ''equals()'' in Any")
                val container = fn.containingDeclaration()
                // The typed-equals hint, showing the erased own type in short form, is appended
                // only for value-class or multi-field containers.
                if (ValueClassChecks.isValueClass(container) ||
                    container is ClassDescriptor2 && container.valueClassRepresentation() is MultiFieldLayout
                ) {
                    val ownType = (fn.containingDeclaration() as ClassDescriptor2).ownType()!!
                    message.append(
                        " or define ''equals(other: " +
                                RendererFactory2.shortRenderer.renderType(TypeErasure.erase(ownType)) +
                                "): Boolean''"
                    )
                }
                message.toString()
            }

            // --- receiver check ---
            28 -> {
                val fn = receiver as FunctionDecl
                // Prefers the dispatch receiver and falls back to the extension receiver only when
                // there is none.
                val valueCheck = fn.dispatchReceiver() ?: fn.extensionReceiver()
                // Passes when the return type is a subtype of the receiver type. Failing that, if
                // the receiver value wraps a class descriptor that can be looked up and its class
                // id resolves to a type alias in its module, the return type is tested against the
                // alias's expanded type. Every other case, including a missing receiver or return
                // type, yields the message.
                if (valueCheck != null && fn.returnType?.let { ConfigProvider.config.isSubtype(it, valueCheck.type) } == true) null
                else if (valueCheck != null &&
                    (valueCheck.receiverValue() as? ReceiverWrapper)?.classDescriptor?.let { receiverType ->
                        receiverType.canBeLookedUp() && TypeDefaults.classIdOf(receiverType)?.let { typeFqName ->
                            (Base83Decoder.findClassifier(SourceTypes.moduleOf(receiverType), typeFqName) as? TypeAliasDecl)
                                ?.let { alias ->
                                    fn.returnType?.let { ConfigProvider.config.isSubtype(it, alias.getExpandedType()) }
                                }
                                ?: false
                        } ?: false
                    } == true
                ) null
                else "receiver must be a supertype of the return type"
            }

            else -> ((receiver as StateHolderContract) as StateHolderImpl).state
        }
    }

    /**
     * One shared instance per kind from 0 to 29, each with arity 1. Kind 29 has no branch of its
     * own and reaches the else branch, which reads the state of a StateHolderImpl.
     */
    companion object {
        @JvmField val TYPE = CheckRule(0, 1)
        @JvmField val STARTUP_CRASH_FILE = CheckRule(1, 1)
        @JvmField val CANONICAL_FILE = CheckRule(2, 1)
        @JvmField val ZERO = CheckRule(3, 1)
        @JvmField val ALWAYS_TRUE = CheckRule(4, 1)
        @JvmField val NOOP = CheckRule(5, 1)
        @JvmField val RESET_STATE = CheckRule(6, 1)
        @JvmField val REGEX_PATTERN = CheckRule(7, 1)
        @JvmField val TYPE_TO_STRING = CheckRule(8, 1)
        @JvmField val KOTLIN_TYPE_STRING = CheckRule(9, 1)
        @JvmField val ANNOTATION_TARGET_TYPE = CheckRule(10, 1)
        @JvmField val FIRST_ANNOTATION = CheckRule(11, 1)
        @JvmField val RETURN_TYPE_CLASS = CheckRule(12, 1)
        @JvmField val JAVA_CLASS = CheckRule(13, 1)
        @JvmField val DESCRIPTOR_STRING = CheckRule(14, 1)
        @JvmField val PROPERTY_DESCRIPTOR_STRING = CheckRule(15, 1)
        @JvmField val IS_NOT_STATIC = CheckRule(16, 1)
        @JvmField val IDENTITY = CheckRule(17, 1)
        @JvmField val IS_STATIC = CheckRule(18, 1)
        @JvmField val AS_COLLECTION = CheckRule(19, 1)
        @JvmField val AS_DESCRIPTOR = CheckRule(20, 1)
        @JvmField val COMPILE_PATTERN = CheckRule(21, 1)
        @JvmField val ALWAYS_TRUE_2 = CheckRule(22, 1)
        @JvmField val FORMAT_ENTRY = CheckRule(23, 1)
        @JvmField val WRAP_SOURCE = CheckRule(24, 1)
        @JvmField val WRAP_SERIAL_TASK_RUNNER = CheckRule(25, 1)
        @JvmField val LAST_PARAMETER_CHECK = CheckRule(26, 1)
        @JvmField val EQUALS_OVERRIDE_CHECK = CheckRule(27, 1)
        @JvmField val RECEIVER_CHECK = CheckRule(28, 1)
        @JvmField val DEFAULT_VALUE = CheckRule(29, 1)
    }
}
