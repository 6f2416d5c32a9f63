/*
 * Describes a type alias whose types and constructors are filled in by initialize after
 * construction. Until initialize runs, the lateinit properties throw on read. getClassDescriptor
 * finds the class behind expandedType. initialize uses that class twice: for the default type's
 * member scope, and to turn each class constructor into an alias constructor through a substitutor
 * built from expandedType. substitute returns this for an empty substitution; otherwise it builds
 * a fresh instance from the same constructor arguments and initializes it with the substituted
 * types. renderTo writes the alias as a typealias declaration into a StringBuilder.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager as TypeParameterOwner

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDescriptor2

import kotlin.reflect.jvm.internal.impl.name.Name as FqNameConstant

class TypeAliasDescriptorImpl(
    private val annotationsCache: MapOptions,
    containingDeclaration: ValueNode,
    annotations: ChannelOwner,
    name: FqNameConstant,
    private val visibility: Visibility,
    private val module: TypeParameterOwner,
    private val nameResolver: NameResolver,
    private val sourceElement: SourceElement,
    private val entrySink: EntrySink,
    private val typeAliasSource: TypeAliasSource
) : TypeAliasDescriptorBase(containingDeclaration, annotations, name, SourceDefaults.DEFAULT_PARAMS), TypeAliasDescriptor2, VisibilityOwner {
    /**
     * Set only by initialize. The four lateinit fields below are also set there, so any getter
     * that reads them throws UninitializedPropertyAccessException if initialize has not run.
     */
    private lateinit var declaredTypeParametersImpl: List<TypeParameterDescriptor>
    lateinit var underlyingType: TypeToken
        private set
    private lateinit var defaultTypeImpl: TypeToken
    lateinit var expandedType: TypeToken
        private set
    /**
     * Assigned from computeConstructors in initialize. The alias constructors built later in
     * initialize go into a local list, not into this property.
     */
    lateinit var constructors: List<TypeAliasConstructorDescriptor>

    /**
     * Created once per instance and returned by every getTypeConstructor call; initialize casts it
     * back to TypeConstructorImpl to read its parameters.
     */
    private val typeConstructor = TypeConstructorImpl(this)

    override fun getTypeAliasSource(): ChildMarkerInterface {
        return typeAliasSource
    }

    override fun getDefaultType(): TypeToken {
     return defaultTypeImpl
    }

    override fun getTypeParameters(): List< TypeParameterDescriptor> {
    return declaredTypeParametersImpl
    }

    fun getClassDescriptor(): ClassDescriptor2? {
        // An expanded type that reports recursion has no class behind it, so null is returned.
        // Null is also returned when the classifier's source is not a class descriptor, for
        // example another kind of classifier.
        if (expandedType.isRecursion()) return null

        val descriptor = expandedType.classifier.source

        return if (descriptor is ClassDescriptor2) descriptor else null
    }

    override fun isInner(): Boolean = false

    override fun isExpect(): Boolean = false

    override fun getOriginal(): ClassifierDescriptor {
        return this
    }

    override fun getOriginalDescriptor(): TypeAliasDescriptor {
        return this
    }

    /**
     * Must run before the descriptor is used. Each call replaces the type parameters, types,
     * default type and constructor list.
     */
    fun initialize(
        declaredTypeParameters: List<TypeParameterDescriptor>,
        underlyingType: TypeToken,
        expandedType: TypeToken
    ) {
        this.declaredTypeParametersImpl = declaredTypeParameters
        this.underlyingType = underlyingType
        // expandedType has to be set before the next steps, because computeConstructors and
        // getClassDescriptor read it.
        this.expandedType = expandedType

        constructors = computeConstructors()

        // When the alias expands to no class, the default type gets an empty member scope instead
        // of a static scope.
        val scope = getClassDescriptor()?.getStaticScope() ?: EmptyMemberScope.INSTANCE
        val typeSubstitutor = TypeAliasSubstitutor(0.toByte(), this)
        // An erroneous alias gets an error type whose text is the alias rendering, such as
        // "typealias Foo". Otherwise the type is built from the alias's own type constructor and
        // arguments computed from its parameters.
        defaultTypeImpl = if (isError()) {
            createErrorType(DiagnosticCode.UNABLE_TO_SUBSTITUTE_TYPE, toString())
        } else {
            val aliasTypeConstructor = getTypeConstructor()
            TypeFactory.create(
                TypeKeyedMap.EMPTY,
                aliasTypeConstructor,
                computeSubstitutionArguments((aliasTypeConstructor as TypeConstructorImpl).parameters),
                false,
                scope,
                typeSubstitutor
            )
        }

        // defaultTypeImpl is already set at this point, which matters because the return-type step
        // below reads getDefaultType.
        val classDescriptor = getClassDescriptor()
        if (classDescriptor != null) {
            val typeAliasConstructors = ArrayList<TypeAliasConstructorDescriptor>()
            for (classConstructor in classDescriptor.getConstructors()) {
                // A substitutor is built from expandedType only while the alias still resolves to
                // a class. When it is null, descriptor stays null and this constructor is left
                // out.
                val substitutor = if (getClassDescriptor() == null) null else TypeSubstitutor.create(expandedType)
                var descriptor: TypeAliasConstructorDescriptor? = null
                if (substitutor != null) {
                    val substituted = classConstructor.substitute(substitutor)
                    // A constructor that cannot be substituted yields null and is skipped.
                    if (substituted != null) {
                        val aliasConstructor = TypeAliasConstructorDescriptor(
                            annotationsCache,
                            this,
                            substituted,
                            null,
                            classConstructor.annotations,
                            classConstructor.kind,
                            getSource()
                        )
                        val valueParameters = FunctionDescriptorImpl.getSubstitutedValueParameters(
                            aliasConstructor,
                            classConstructor.valueParameters,
                            substitutor,
                            false,
                            false,
                            null
                        )
                        // Null value parameters mean the parameters could not be substituted, so
                        // the constructor is skipped.
                        if (valueParameters != null) {
                            // The substituted constructor's return type is unwrapped and, if
                            // flexible, taken at its lower bound, then combined with this alias's
                            // default type through withAbbreviation.
                            val returnType = withAbbreviation(lowerIfFlexible(substituted.returnType.unwrap()), getDefaultType())
                            val receiver = classConstructor.extensionReceiverParameter
                            val receiverParameter = if (receiver != null) {
                                createReceiverParameter(aliasConstructor, substitutor.substitute(1, receiver.type), EmptyAnnotations.INSTANCE)
                            } else {
                                null
                            }
                            val owner = getClassDescriptor()
                            val contextReceivers = if (owner != null) {
                                // Each context receiver keeps its label but gets a substituted
                                // type and a positional name; the second one, for example, is
                                // named _context_receiver_1. The cast throws ClassCastException if
                                // a receiver value is not a ContextClassReceiver.
                                classConstructor.contextReceiverParameters.mapIndexed { index, parameter ->
                                    val receiverValue = ContextClassReceiver(
                                        owner,
                                        substitutor.substitute(1, parameter.type),
                                        (parameter.value as ContextClassReceiver).labelName
                                    )
                                    ReceiverParameter(
                                        owner,
                                        receiverValue,
                                        EmptyAnnotations.INSTANCE,
                                        FqNameConstant.identifier("_context_receiver_$index")
                                    )
                                }
                            } else {
                                emptyList()
                            }
                            // The alias constructor takes the alias's own type parameters, not the
                            // class's, together with the substituted parameters, return type and
                            // the alias visibility.
                            aliasConstructor.initialize(
                                receiverParameter,
                                null,
                                contextReceivers,
                                getTypeParameters(),
                                valueParameters,
                                returnType,
                                1,
                                visibility
                            )
                            descriptor = aliasConstructor
                        }
                    }
                }
                // Only constructors that made it through every step are collected.
                if (descriptor != null) {
                    typeAliasConstructors.add(descriptor)
                }
            }
        }
    }

    override fun getVisibility(): Visibility = visibility
    override fun isExternal(): Boolean = false

    override fun getTypeConstructor(): TypeConstructor {
       return typeConstructor
    }

    override fun toString(): String = "typealias ${name.asString()}"

    /**
     * data must be a StringBuilder and renderer1 must be a RendererVisitor wrapping a
     * RendererFactory2, or the casts throw. The method writes annotations, visibility, modifiers,
     * the keyword, name and type parameters, then " = " and the underlying type, and returns Unit.
     */
    override fun renderTo(renderer1: Renderer, data: Any?): Any? {
        val sb = data as StringBuilder
        val renderer = (renderer1 as RendererVisitor).renderer as RendererFactory2
        renderer.renderAnnotations(sb, this, null)
        renderer.renderVisibility(visibility, sb)
        renderer.renderModifiers(this, sb)
        sb.append(renderer.renderKeyword("typealias"))
        sb.append(" ")
        renderer.renderName(this, sb, true)
        renderer.renderTypeParameters(sb, getTypeParameters(), false)
        renderer.renderCapturedTypeParameters(this, sb)
        sb.append(" = ").append(renderer.renderType(underlyingType))
        return Unit
    }

    override val isExpanded: Boolean
        get() = contains(underlyingType, ContainsPredicate(3.toByte(), this), null)

    override fun getSourceContainer(): SourceElement {
        throw NullPointerException()
    }

    override fun getNameResolver(): NameResolver {
        throw NullPointerException()
    }

    override fun substitute(substitutor: TypeSubstitutor): TypeAliasDescriptor {
        // An empty substitution returns the same instance, so no copy is made.
        return if (substitutor.substitution.isEmpty()) {
            this
        } else TypeAliasDescriptorImpl(
            annotationsCache,
            containingDeclaration,
            annotations,
            name,
            visibility,
            module,
            nameResolver,
            sourceElement,
            entrySink,
            typeAliasSource
        )
            .also {
                // The copy keeps this alias's type parameters unchanged; only the underlying and
                // expanded types are substituted, and each is passed through asSimpleType.
                it.initialize(
                    getTypeParameters(),
                    asSimpleType(substitutor.substitute(1, underlyingType)),
                    asSimpleType(substitutor.substitute(1, expandedType))
                )
            }
    }


}
