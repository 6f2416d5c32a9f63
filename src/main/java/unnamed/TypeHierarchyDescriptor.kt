/*
 * A class type constructor backed either by a serialized proto class descriptor or by a
 * reflection-based Java class declaration. Each constructor fixes the kind byte and stores the
 * backing object in source. Every override switches on kind and casts source to match. Supertypes
 * for proto classes come from the serialized list plus any additional supertypes, and incomplete
 * hierarchies are reported. For Java classes, they come from reflection, are enhanced, and get an
 * extra supertype and an implemented built-in type added. Parameters are computed through a
 * LazyStorageValue tied to the same storage manager the base class receives.
 */
package unnamed

import java.lang.reflect.Type

class TypeHierarchyDescriptor : ClassTypeConstructorBase {

    /**
     * Kind 0 means source is a ProtoClassDescriptor and 1 means a JavaClassDeclaration; only the
     * constructors set the pair, and every cast below relies on it.
     */
    val kind: Byte
    val source: Any
    val lazyParameters: LazyStorageValue

    constructor(descriptor: ProtoClassDescriptor) : super((descriptor.context.components as ClassComponents).storageManager) {
        kind = 0
        source = descriptor
        val storageManager = (descriptor.context.components as ClassComponents).storageManager
        lazyParameters = LazyStorageValue(storageManager, ClassParametersFunction(descriptor, 0.toByte()))
    }

    constructor(javaDeclaration: JavaClassDeclaration) : super((javaDeclaration.resolverContext.components as JavaComponents).storageManager, 0) {
        kind = 1
        source = javaDeclaration
        val storageManager = (javaDeclaration.resolverContext.components as JavaComponents).storageManager
        lazyParameters = LazyStorageValue(storageManager, JavaParametersFunction(javaDeclaration, 0.toByte()))
    }

    override fun declaration(): ClassifierDeclaration {
        return when (kind) {
            0.toByte() -> source as ProtoClassDescriptor
            else -> source as JavaClassDeclaration
        }
    }

    override fun isDenotable(): Boolean {
        return true
    }

    override fun computeSupertypes(): Collection<*>? {
        return when (kind) {
            // Kind 0 always yields a list, while the Java path returns null when the hierarchy is
            // incomplete.
            0.toByte() -> computeClassSupertypes(this.source as ProtoClassDescriptor)
            else -> computeObjectSupertypes(this.source as JavaClassDeclaration)
        }
    }

    override fun getParameters(): MutableList<*> {
        return lazyParameters.invoke() as MutableList<*>
    }

    override fun loopChecker(): LoopChecker {
        return LoopChecker.EMPTY
    }

    override fun classDeclaration(): ClassDeclaration {
        return when (kind) {
            0.toByte() -> source as ProtoClassDescriptor
            else -> source as JavaClassDeclaration
        }
    }

    override fun toString(): String {
        return when (kind) {
            0.toByte() -> (source as ProtoClassDescriptor).name.identifier
            else -> (source as JavaClassDeclaration).name.asString()
        }
    }

    private fun computeClassSupertypes(descriptor: ProtoClassDescriptor): Collection<*> {
        val proto = descriptor.classProto
        val context = descriptor.context

        val typeTable = context.typeTable as ProtoTypeTable

        // Declared supertypes, or the ones referenced by id in the type table
        val types = proto.supertypes.takeIf { it.isNotEmpty() }
            ?: proto.supertypeIds.map { typeTable.typeAt(it) }

        // For example, if the supertypes list is empty and supertypeIds is [3, 7], table entries 3
        // and 7 are deserialized in that order.
        val declared = types.map { (context.typeDeserializer as ProtoTypeDeserializer).deserialize(it) }

        // Merge with additional supertypes
        val collection = declared + (context.components as ClassComponents).additionalSupertypes.supertypesFor(descriptor)

        // Supertypes whose classes could not be found
        val missing = collection
            .map { it.typeConstructor().declaration() }
            .filterIsInstance<MissingClassDeclaration>()

        // Missing classes are only reported, by qualified class id when there is one and by simple
        // name otherwise; they stay in the returned collection.
        if (missing.isNotEmpty()) {
            val reporter = (context.components as ClassComponents).errorReporter
            val names = missing.map { DescriptorNames.classIdOf(it)?.asQualifiedName()?.asString() ?: it.name.asString() }
            reporter.reportIncompleteHierarchy(descriptor, names)
        }

        return collection.toList()
    }

    private fun computeObjectSupertypes(javaDeclaration: JavaClassDeclaration): Collection<*>? {
        val context = javaDeclaration.resolverContext
        val klass = javaDeclaration.reflectClass.klass
        // java.lang.Object gets no supertypes. For any other class, a null generic superclass (as
        // for an interface) becomes Object, and generic interfaces follow in declaration order.
        val supertypes: Collection<ReflectClassifierType> = if (klass == Any::class.java) {
            emptyList()
        } else {
            listOf<Type>(klass.genericSuperclass ?: Any::class.java, *klass.genericInterfaces)
                .map { ReflectClassifierType(it) }
        }

        val result = ArrayList<KotlinTypeRef>(supertypes.size)
        val incomplete = ArrayList<ReflectClassifierType>(0)

        val annotation = javaDeclaration.annotations.findAnnotation(AnnotationFqNames.implementsAnnotation)
        var implementedName: QualifiedName? = null
        if (annotation != null) {
            // Text is taken only when the annotation has exactly one value argument and it is a
            // StringConstant.
            val constant = annotation.allValueArguments().values.singleOrNull() as? StringConstant
            val text = constant?.value as String?
            if (text != null) {
                // Accepts only a dotted Java name that does not end with a dot
                var state = 1
                var valid = true
                // The ordinal of the current state chooses the check: ordinal 1 takes a '.'
                // (moving to state 3) or any identifier part; ordinals 0 and 2 require an
                // identifier start and move to state 2; any other ordinal skips the character. For
                // example, "a.b" ends in state 2, but "a." ends in state 3 and is rejected below.
                for (ch in text) {
                    val ordinal = EnumOrdinals.ordinalOf(state)
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            if (ch == '.') {
                                state = 3
                                continue
                            }
                            if (!Character.isJavaIdentifierPart(ch)) {
                                valid = false
                                break
                            }
                            continue
                        }
                        if (ordinal != 2) {
                            continue
                        }
                    }
                    if (!Character.isJavaIdentifierStart(ch)) {
                        valid = false
                        break
                    }
                    state = 2
                }
                if (valid && state != 3) {
                    implementedName = QualifiedName(text)
                }
            }
        }
        // An annotated name is kept only when it is not root and lies under the built-ins package.
        if (implementedName == null || implementedName.isRoot() || !implementedName.startsWith(BuiltInNames.builtInsPackage)) {
            implementedName = null
        }

        var implementedType: KotlinTypeRef? = null
        // Without a usable annotation, the class's own qualified name is looked up in
        // PureImplementations.mappings.
        val targetName = implementedName
            ?: PureImplementations.mappings.get(DescriptorNames.fqNameOf(javaDeclaration)) as QualifiedName?
        if (targetName != null) {
            val module = (context.components as JavaComponents).module
            targetName.isRoot()
            val packageName = targetName.parent()
            val scope = module.packageOf(packageName).memberScope
            val classifier = scope.contributedClassifier(targetName.shortName(), 19)
            val targetClass = classifier as? ClassDeclaration
            if (targetClass != null) {
                val size = targetClass.typeConstructor().parameters.size
                val parameters = javaDeclaration.ownTypeConstructor.parameters
                val size1 = parameters.size
                // With equal parameter counts, each Java type parameter's default type becomes one
                // argument, in order.
                if (size1 == size) {
                    val arguments = parameters.map { TypeProjectionValue(1, (it as TypeParameterDeclaration).defaultType()) }
                    implementedType = TypeBuilders.simpleType(TypeAttrs.EMPTY, targetClass, arguments)
                } else if (size1 == 1 && size > 1 && implementedName == null) {
                    // A single type parameter is repeated for every parameter of the target class
                    val argument = TypeProjectionValue(1, (parameters.single() as TypeParameterDeclaration).defaultType())
                    // For example, one Java parameter T and a target with two parameters gives the
                    // arguments [T, T]. This applies only to names that came from the mapping, not
                    // from the annotation.
                    val arguments = (1..size).map { argument }
                    implementedType = TypeBuilders.simpleType(TypeAttrs.EMPTY, targetClass, arguments)
                }
            }
        }

        // Each reflected supertype is transformed, then enhanced, falling back to the transformed
        // type when enhancement returns null. Missing classes are noted, and the type is dropped
        // if it is an Any type or shares its constructor with the implemented type, which is added
        // once at the end.
        for (supertype in supertypes) {
            val transformed = (context.typeResolver as JavaTypeTransformer)
                .transformType(supertype, TypeAttributeDefaults.forUsage(1, false, null))
            val enhanced = (context.components as JavaComponents).enhancement.enhanceSupertype(
                EnhancementSettings(null, false, context, QualifierApplicability.TYPE_USE, true),
                transformed,
                emptyList<Any>(),
                null,
                false,
            ) ?: transformed
            if (enhanced.typeConstructor().declaration() is MissingClassDeclaration) {
                incomplete.add(supertype)
            }
            if (enhanced.typeConstructor() != implementedType?.typeConstructor() && !TypeChecks.isAnyType(enhanced)) {
                result.add(enhanced)
            }
        }

        val extraClass = javaDeclaration.extraSupertypeClass
        val extraType = if (extraClass != null) {
            // The extra class's type parameters are mapped onto this declaration's parameters
            // before its default type is substituted.
            Substitutor.create(Substitutions.mapTypeParameters(extraClass, javaDeclaration)).substitute(1, extraClass.defaultType())
        } else {
            null
        }
        if (extraType != null) {
            result.add(extraType)
        }
        if (implementedType != null) {
            result.add(implementedType)
        }

        // Unresolved supertypes are listed by their reflected type strings; in that case null is
        // returned and no supertype list is built.
        if (incomplete.isNotEmpty()) {
            val names = incomplete.map { it.reflectType.toString() }
            ErrorMessages.throwIllegalState("Incomplete hierarchy for class ", javaDeclaration.name, ", unresolved classes ", names)
            return null
        }
        // An empty result, for example when every supertype was filtered out, falls back to a
        // single built-in Any type.
        return if (result.isNotEmpty()) {
            result.toList()
        } else {
            listOf((context.components as JavaComponents).module.builtIns.anyType())
        }
    }

}
