/*
 * Bundles several unrelated services behind one class whose only field, a mode byte, selects which
 * configuration flag getConfigValue reads; the companion object exposes one preset instance per
 * flag branch. Other members fold permission results, hash bytes with SHA-512, open media sources
 * from file descriptors and build UI argument bundles. The largest path runs enhanceSignatures
 * over a member list, calling enhanceMemberType for the receiver, each value parameter and the
 * return type; that method calls enhanceType, which merges nullability and mutability qualifiers
 * from annotations, defaults, bounds and overridden members before rewriting the type. The two
 * recovery reminder helpers share the static isShowing flag and onDismiss callback on
 * SnoozeBottomSheet, so neither shows a sheet while that flag is set.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Size
import androidx.fragment.app.FragmentManager
import java.io.Closeable
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import one.mixin.android.R
import one.mixin.android.ui.home.web3.trade.perps.PerpsConfirmBottomSheetDialogFragment

/**
 * The mode byte is the only state; getConfigValue switches on it, while every other interface
 * method behaves the same for every instance.
 */
class SheetAndFlagHelper(@JvmField val mode: Byte) :
    Producer,
    Resettable,
    Describable,
    Validator,
    Handler3,
    Factory,
    MediaInspector,
    Provider,
    Visitor,
    MeasurementFlagSource,
    Converter {
    /**
     * Only the mode is kept: the AppContext argument is not stored, and the instance is fixed to
     * mode 11.
     */
    constructor(appContext: AppContext) : this(11)

    /**
     * Both float arguments are discarded; the instance is fixed to mode 14.
     */
    constructor(first: Float, second: Float) : this(14)

    override fun reset() {
    }

    /**
     * Folds a list of PermissionState into one outcome. An empty list yields EmptyOutcome.INSTANCE
     * rather than a grant, the first denied entry short-circuits to immediate(false), and only a
     * list where every entry is granted yields immediate(true). For example, [granted, denied,
     * granted] stops at the second entry. The input must be a List, or the cast fails.
     */
    override fun apply(input: Any?): Any? {
        val permissionStates = input as List<PermissionState>
        if (permissionStates.isEmpty()) {
            return EmptyOutcome.INSTANCE
        } else {
            for (permissionState in permissionStates) {
                if (!permissionState.granted) {
                    return PermissionRequest3.immediate(false)
                }
            }
            return PermissionRequest3.immediate(true)
        }
    }

    override fun describe(): String? = null

    /**
     * Accepts every branch except one whose name is exactly "class-name"; the comparison is
     * case-sensitive.
     */
    override fun accepts(branch: TreeBranch): Boolean = "class-name" != branch.name

    override fun defaultOptions(): MutableOptions = MutableOptions.create()

    /**
     * Assembles a CompositeService from three dependencies looked up in the request by class; the
     * non-null casts require each of them to be present with the named type, and they are passed
     * in config, executor, logger order.
     */
    override fun create(request: OpenRequest): Any = CompositeService(
        request.get(ServiceConfig::class.java) as ServiceConfig,
        request.get(ServiceExecutor::class.java) as ServiceExecutor,
        request.get(ServiceLogger::class.java) as ServiceLogger,
    )

    /**
     * Events are ignored; nothing is recorded.
     */
    override fun onEvent(timestamp: Long, message: String) {
    }

    /**
     * Writes the 64-byte SHA-512 digest of the first length bytes of input into the start of out,
     * so out needs room for at least 64 bytes and length must fit in an Int and not exceed
     * input.size. If the platform has no SHA-512 provider, Logger3.failWith receives the exception
     * and out is not written.
     */
    fun sha512(out: ByteArray, input: ByteArray, length: Long) {
        try {
            val messageDigest = MessageDigest.getInstance("SHA-512")
            messageDigest.update(input, 0, length.toInt())
            val digest = messageDigest.digest()
            System.arraycopy(digest, 0, out, 0, digest.size)
        } catch (nosuchalgorithmexception: NoSuchAlgorithmException) {
            Logger3.failWith(nosuchalgorithmexception)
        }
    }

    /**
     * Computes qualifiers for each position of type and its argument tree, then rewrites the type
     * with them. parts.toIndexed flattens a type into positions, and the same index lines up each
     * overridden type's positions with this one. Each position's own qualifiers, from annotations
     * first and then from defaults and bounds, are merged with those of the overridden types, with
     * strict qualifiers chosen before warning-only ones. A null result leaves the declared type in
     * place at the caller.
     */
    fun enhanceType(
        parts: TypeAttributes,
        type: RawType,
        overridden: List<RawType>,
        predefined: OrderedTable?,
        ignoreDeclarationNullability: Boolean,
    ): RawType? {
        val container: AnnotationHolder? = parts.typeContainer as ValueNode?
        val context = parts.containerContext as CacheParams
        val typeChecker = TypeChecker.DEFAULT
        val isCovariant = parts.isCovariant
        val indexedThisType = parts.toIndexed(type)
        val indexedFromOverridden = ArrayList<List<*>>(IterableUtils.sizeOrDefault(overridden, 10))
        for (overriddenType in overridden) {
            indexedFromOverridden.add(parts.toIndexed(overriddenType))
        }
        // A covariant type that differs from an overridden one only gets its top-level qualifiers computed
        val treeSize =
            if (isCovariant && overridden.any { !(context.components as ResolverComponents).typeChecker.equalTypes(type, it) }) {
                1
            } else {
                indexedThisType.size
            }
        // One slot per computed position; when treeSize is 1, nested positions get no entry in the
        // array handed to QualifierFunction.
        val qualifiers = arrayOfNulls<ModuleContext>(treeSize)
        for (index in 0 until treeSize) {
            val indexed = indexedThisType[index] as IndexedType
            val applicability = parts.applicabilityType as TypeParameterBoundsKind
            val indexedType = indexed.type
            val typeParameter = indexed.typeParameter
            val forceFlexibility = NullabilityKind.FORCE_FLEXIBILITY
            val nullable = NullabilityKind.NULLABLE
            val notNull = NullabilityKind.NOT_NULL
            val mutable = MutabilityKind.MUTABLE
            val readOnly = MutabilityKind.READ_ONLY
            // Derives the position's own qualifiers. Each return@own ends this block early with a
            // finished ModuleContext; the last expression is the fallback built from defaults,
            // bounds and the type parameter.
            val own: ModuleContext = run own@{
                if (indexedType == null) {
                    val variance: Int
                    // A varianceCode of 0 is rejected with NullPointerException before
                    // EnumOrdinals maps the code to an ordinal; with no type parameter the ordinal
                    // is taken as 0.
                    if (typeParameter != null) {
                        val code = typeParameter.varianceCode()
                        if (code == 0) {
                            throw NullPointerException()
                        }
                        variance = EnumOrdinals.ordinalOf(code)
                    } else {
                        variance = 0
                    }
                    // A position with no type whose parameter maps to ordinal 1 gets
                    // ModuleContext.NONE without any annotation being consulted.
                    if (variance == 1) {
                        return@own ModuleContext.NONE
                    }
                }
                val withoutTypeParameter = typeParameter == null
                var annotations: Iterable<Any?> =
                    if (indexedType != null) (indexedType as RawType).getAnnotations() else emptyList()
                val typeParameterRef: TypeParameterRef? =
                    if (indexedType != null) {
                        val holder = typeChecker.typeParameterOf(indexedType)
                        if (holder != null) TypeParameters.asRef(holder) else null
                    } else {
                        null
                    }
                val isBoundsPosition = applicability == TypeParameterBoundsKind.TYPE_PARAMETER_BOUNDS
                // Only positions not tied to a type parameter inherit the container's annotations,
                // which are placed before the type's own so that both sets feed the loops below.
                if (withoutTypeParameter) {
                    val containerAnnotations: Iterable<Any?> = container?.getAnnotations() ?: emptyList()
                    annotations = containerAnnotations + annotations
                }

                // Conflicting mutability annotations cancel each other out
                var mutability: MutabilityKind? = null
                // Names in neither set are skipped by continue. Example: READ_ONLY then READ_ONLY
                // keeps READ_ONLY, while READ_ONLY then MUTABLE sets null and stops.
                for (annotation in annotations) {
                    val name = QualifierResolver.fqNameOf(annotation)
                    val current = when {
                        MutabilityAnnotations.READ_ONLY.contains(name) -> readOnly
                        MutabilityAnnotations.MUTABLE.contains(name) -> mutable
                        else -> continue
                    }
                    if (mutability != null && mutability != current) {
                        mutability = null
                        break
                    }
                    mutability = current
                }

                val resolver = (context.components as ResolverComponents).qualifierResolver
                val forWarningCheck = QualifierFunction(parts, indexed, 1.toByte())
                var annotationNullability: NullabilityInfo? = null
                for (annotation in annotations) {
                    var current = resolver.nullabilityFrom(annotation, forWarningCheck.invoke(annotation) as Boolean?)
                    if (current == null) {
                        // When the annotation gives no nullability itself, the qualifier
                        // annotation it resolves to is tried. Its report level comes from the
                        // annotation or else the settings default: IGNORE discards it, and WARN
                        // marks the copied result as for warning.
                        val qualifierAnnotation = resolver.resolveQualifierAnnotation(annotation)
                        if (qualifierAnnotation != null) {
                            var level = resolver.reportLevelOf(annotation)
                            if (level == null) {
                                level = resolver.settings.state.defaultLevel
                            }
                            if (level == ReportLevel.IGNORE) {
                                current = null
                            } else {
                                val resolved = resolver.nullabilityFrom(
                                    qualifierAnnotation,
                                    forWarningCheck.invoke(qualifierAnnotation) as Boolean?,
                                )
                                current =
                                    if (resolved != null) {
                                        NullabilityInfo.copyOf(resolved, null, level == ReportLevel.WARN, 1)
                                    } else {
                                        null
                                    }
                            }
                        } else {
                            current = null
                        }
                    }
                    // The first non-null result is kept. A later null or equal result is skipped.
                    // A differing warning-only result is skipped when the kept one is strict, but
                    // clears both when the kept one is also warning-only. A differing strict
                    // result clears both when the kept one is strict, and otherwise replaces the
                    // warning-only one. Example: strict NOT_NULL then warning NULLABLE keeps
                    // NOT_NULL.
                    if (annotationNullability != null) {
                        val previousForWarning = annotationNullability.isForWarning
                        if (current == null || current == annotationNullability) {
                            continue
                        }
                        if (current.isForWarning) {
                            if (!previousForWarning) {
                                continue
                            }
                            annotationNullability = null
                            break
                        }
                        if (!previousForWarning) {
                            annotationNullability = null
                            break
                        }
                    }
                    annotationNullability = current
                }
                // Annotations win over defaults. definitelyNotNull is set only when they say
                // NOT_NULL on a position whose type refers to a type parameter.
                if (annotationNullability != null) {
                    val kind = annotationNullability.qualifier
                    return@own ModuleContext(
                        kind,
                        mutability,
                        kind == notNull && typeParameterRef != null,
                        annotationNullability.isForWarning,
                    )
                }

                // Positions tied to a type parameter, outside bounds, look up TYPE_USE defaults;
                // other positions use the applicability given by the caller.
                val lookupApplicability =
                    if (!withoutTypeParameter && !isBoundsPosition) TypeParameterBoundsKind.TYPE_USE else applicability
                val defaults = indexed.defaultQualifiers
                val defaultQualifier =
                    if (defaults != null) defaults.byApplicability.get(lookupApplicability) as QualifierWithApplicability? else null
                // A qualifier from the referenced type parameter's bounds takes precedence over
                // the default qualifier for this applicability.
                val boundsNullability =
                    if (typeParameterRef != null) TypeAttributes.qualifierOf(typeParameterRef) else null
                var result: NullabilityInfo? =
                    if (boundsNullability != null) {
                        NullabilityInfo.copyOf(boundsNullability, notNull, false, 2)
                    } else if (defaultQualifier != null) {
                        defaultQualifier.qualifier
                    } else {
                        null
                    }
                // Holds when the bounds say NOT_NULL, or when a default that applies to type
                // parameters covers a type-parameter reference.
                val definitelyNotNull =
                    (boundsNullability?.qualifier) == notNull ||
                        typeParameterRef != null && defaultQualifier != null && defaultQualifier.appliesToTypeParameters
                var parameterNullability: NullabilityInfo? =
                    if (typeParameter != null) TypeAttributes.qualifierOf(typeParameter) else null
                // A NULLABLE qualifier on the type parameter is turned into FORCE_FLEXIBILITY
                // before the merge below.
                if (parameterNullability != null && parameterNullability.qualifier == nullable) {
                    parameterNullability = NullabilityInfo.copyOf(parameterNullability, forceFlexibility, false, 2)
                }
                // The type parameter's qualifier fills an empty result. A strict one replaces a
                // warning-only result. Otherwise it replaces the result only when both have the
                // same strength and its kind comes later in enum order, so a warning-only
                // parameter never overrides a strict result.
                if (parameterNullability != null) {
                    val parameterKind = parameterNullability.qualifier
                    if (result != null) {
                        val resultKind = result.qualifier
                        val resultForWarning = result.isForWarning
                        if (parameterNullability.isForWarning) {
                            if (resultForWarning && parameterKind > resultKind) {
                                result = parameterNullability
                            }
                        } else if (resultForWarning) {
                            result = parameterNullability
                        } else if (parameterKind > resultKind) {
                            result = parameterNullability
                        }
                    } else {
                        result = parameterNullability
                    }
                }
                ModuleContext(result?.qualifier, mutability, definitelyNotNull, result != null && result.isForWarning)
            }

            val ownNullability = own.nullability
            val fromOverridden = ArrayList<ModuleContext>()
            // For each overridden type, the position with the same index supplies its qualifiers;
            // a shorter overridden tree contributes nothing at this index.
            for (indexedOverridden in indexedFromOverridden) {
                val overriddenIndexed = indexedOverridden.getOrNull(index) as IndexedType?
                val overriddenType = overriddenIndexed?.type
                val overriddenQualifiers: ModuleContext? =
                    if (overriddenType != null) {
                        // Nullability is read from the overridden type itself, else from its
                        // enhancement. Only the enhancement case marks the result for warning,
                        // because forWarning compares it with the direct value.
                        val direct = TypeAttributes.nullabilityOf(overriddenType)
                        val typeNullability: NullabilityKind?
                        if (direct == null) {
                            val enhancement = MatchHelper3.enhancementOf(overriddenType as RawType)
                            typeNullability = if (enhancement != null) TypeAttributes.nullabilityOf(enhancement) else null
                        } else {
                            typeNullability = direct
                        }
                        val lowerName = TypeAttributes.nameOf(typeChecker.lowerBound(overriddenType))
                        // Mutability is read-only when the lower bound's name is a known read-only
                        // class, else mutable when the upper bound's name is a known mutable one,
                        // else unknown.
                        val typeMutability: MutabilityKind? =
                            if (ClassMapping.readOnlyNames.containsKey(lowerName)) {
                                readOnly
                            } else {
                                val upperName = TypeAttributes.nameOf(typeChecker.upperBound(overriddenType))
                                if (ClassMapping.mutableNames.containsKey(upperName)) mutable else null
                            }
                        val notNullType = typeChecker.isDefinitelyNotNull(overriddenType) ||
                            (overriddenType as RawType).unwrap() is NotNullParameterType
                        ModuleContext(typeNullability, typeMutability, notNullType, typeNullability != direct)
                    } else {
                        null
                    }
                if (overriddenQualifiers != null) {
                    fromOverridden.add(overriddenQualifiers)
                }
            }

            // Covariant selection and vararg handling apply only to the top position, index 0.
            val isCovariantTop = index == 0 && isCovariant
            val isVarargTop = index == 0 && container is ValueParameterRef && container.varargElementType != null
            val strictOverridden = ArrayList<NullabilityKind>()
            for (overriddenQualifiers in fromOverridden) {
                val kind = if (overriddenQualifiers.forWarning) null else overriddenQualifiers.nullability
                if (kind != null) {
                    strictOverridden.add(kind)
                }
            }
            val strictSet = strictOverridden.toSet()
            // Strict selection ignores every warning-only qualifier, own or overridden; an own
            // strict FORCE_FLEXIBILITY is kept without consulting overridden types.
            val ownStrictNullability = if (own.forWarning) null else ownNullability
            val strictNullability: NullabilityKind? =
                if (ownStrictNullability == forceFlexibility) {
                    forceFlexibility
                } else {
                    QualifierSelection.select(strictSet, notNull, nullable, ownStrictNullability, isCovariantTop) as NullabilityKind?
                }
            // Warning-only qualifiers are included only when strict selection found nothing; if
            // the own value is FORCE_FLEXIBILITY, that value stays.
            var combinedNullability: NullabilityKind? = forceFlexibility
            if (strictNullability == null) {
                val allOverridden = ArrayList<NullabilityKind>()
                for (overriddenQualifiers in fromOverridden) {
                    val kind = overriddenQualifiers.nullability
                    if (kind != null) {
                        allOverridden.add(kind)
                    }
                }
                val allSet = allOverridden.toSet()
                if (ownNullability != forceFlexibility) {
                    combinedNullability =
                        QualifierSelection.select(allSet, notNull, nullable, ownNullability, isCovariantTop) as NullabilityKind?
                }
            } else {
                combinedNullability = strictNullability
            }
            val overriddenMutabilities = ArrayList<MutabilityKind>()
            for (overriddenQualifiers in fromOverridden) {
                val kind = overriddenQualifiers.mutability
                if (kind != null) {
                    overriddenMutabilities.add(kind)
                }
            }
            // Mutability uses a single selection over the own value and all overridden values,
            // with no split between strict and warning-only.
            val combinedMutability = QualifierSelection.select(
                overriddenMutabilities.toSet(),
                mutable,
                readOnly,
                own.mutability,
                isCovariantTop,
            ) as MutabilityKind?
            val finalNullability: NullabilityKind? =
                if (combinedNullability != null && !ignoreDeclarationNullability &&
                    (!isVarargTop || combinedNullability != nullable)
                ) {
                    // Kept only when declaration nullability is not ignored and, at the top of a
                    // vararg parameter, the result is not NULLABLE; otherwise the position carries
                    // no nullability.
                    combinedNullability
                } else {
                    null
                }
            // NOT_NULL is marked definite when the own qualifier or any overridden qualifier was
            // definite.
            val definitelyNotNull =
                finalNullability == notNull && (own.definitelyNotNull || fromOverridden.any { it.definitelyNotNull })
            // The result is for warning when warning-only qualifiers decided it. For example,
            // strict selection gives null while the combined pass gives NOT_NULL.
            val forWarning = finalNullability != null && strictNullability != combinedNullability
            qualifiers[index] = ModuleContext(finalNullability, combinedMutability, definitelyNotNull, forWarning)
        }
        // The predefined table is passed together with the computed array, so QualifierFunction
        // can supply qualifiers by position; enhancement starts at index 0 of the unwrapped type.
        val qualifierFunction = QualifierFunction(predefined, qualifiers, 0.toByte())
        val skipRawTypeArguments = parts.skipRawTypeArguments
        return AppContext.enhance(type.unwrap(), qualifierFunction, 0, skipRawTypeArguments).type as ClassDescriptorRef?
    }

    override fun provide(): Any = NamedService("IntegrityService")

    override fun newStep(): ConversionStep = BasicConversionStep()

    /**
     * Builds the TypeAttributes for one member position, collects the type at that position from
     * every overridden member through typeOf, and defers to enhanceType. typeOf selects the
     * position (receiver, one parameter or the return type), so it must work on both the member
     * and each overridden member.
     */
    fun enhanceMemberType(
        member: ResultComposer,
        typeContainer: CallableDescriptor?,
        isCovariant: Boolean,
        context: CacheParams,
        applicability: TypeParameterBoundsKind,
        predefined: OrderedTable?,
        ignoreDeclarationNullability: Boolean,
        typeOf: (Any?) -> Any?,
    ): RawType? {
        val parts = TypeAttributes(typeContainer, isCovariant, context, applicability, false)
        val type = typeOf(member) as RawType
        val overriddenMembers = member.overridden()
        val overriddenTypes = ArrayList<RawType>(IterableUtils.sizeOrDefault(overriddenMembers, 10))
        for (overriddenMember in overriddenMembers) {
            overriddenTypes.add(typeOf(overriddenMember as CallableMember) as RawType)
        }
        return enhanceType(parts, type, overriddenTypes, predefined, ignoreDeclarationNullability)
    }

    /**
     * Returns a list with the same length and order as members. Each ResultComposer member whose
     * receiver, parameter or return types gain qualifiers, or that needs a marker, is replaced by
     * javaMember.enhance. Every other element, including null, is added unchanged.
     */
    fun enhanceSignatures(context: CacheParams, members: Collection<*>): ArrayList<Any?> {
        val containsCheck = JvmTypeMapper.CONTAINS_CHECK
        val result = ArrayList<Any?>(IterableUtils.sizeOrDefault(members, 10))
        for (element in members) {
            var member = element as CallableMember?
            if (member is ResultComposer) {
                val javaMember: ResultComposer = member
                // Members of kind code 2 whose original overrides exactly one member are passed
                // through unchanged.
                if (javaMember.kindCode() != 2 || javaMember.original().overridden().size != 1) {
                    val source = SourceLookup.sourceOf(member)
                    val annotations: AnnotationSet
                    // Annotations come from the member. When its source is a JavaSourceRef with a
                    // non-empty extra list, those entries are appended as LazyAnnotation values
                    // built with this context.
                    if (source == null) {
                        annotations = (member as AnnotatedBase).getAnnotations()
                    } else {
                        val javaSource = source as? JavaSourceRef
                        val extra = if (javaSource != null) javaSource.extraAnnotations.value as List<*>? else null
                        if (extra != null && !extra.isEmpty()) {
                            val lazyAnnotations = ArrayList<LazyAnnotation>(IterableUtils.sizeOrDefault(extra, 10))
                            for (annotationSource in extra) {
                                lazyAnnotations.add(LazyAnnotation(context, annotationSource as AnnotationSource, true))
                            }
                            val combined = (member as AnnotatedBase).getAnnotations() + lazyAnnotations
                            // An empty combined list maps to the shared EmptyAnnotations instance
                            // instead of a new AnnotationList.
                            annotations = if (combined.isEmpty()) EmptyAnnotations.INSTANCE else AnnotationList(combined, 0.toByte())
                        } else {
                            annotations = (member as AnnotatedBase).getAnnotations()
                        }
                    }
                    // Defaults are resolved against a context that includes the member
                    // annotations, so every enhanceMemberType call below sees them.
                    val annotatedContext = ContextCopies.withAnnotations(context, annotations)
                    // A non-default property getter carries the annotations for the member
                    val annotationOwner: CallableMember
                    if (member is PropertyMember) {
                        val getter = member.getter
                        annotationOwner = if (getter == null || getter.isDefault) member else getter
                    } else {
                        annotationOwner = member
                    }
                    // The receiver is enhanced only if present. Its annotations come from the
                    // receiver ValueParameterRef stored in the function's user data when one
                    // exists, and it is never covariant nor given predefined info.
                    val receiver = javaMember.receiverParameter()
                    val valueParameterKind = TypeParameterBoundsKind.VALUE_PARAMETER
                    val typeContainer: CallableDescriptor
                    var receiverType: RawType?
                    if (receiver != null) {
                        val function: CallableDescriptor? = annotationOwner as? FunctionMember
                        val receiverParameter =
                            if (function != null) {
                                function.userData(JavaMethodMember.RECEIVER_PARAMETER_KEY) as ValueParameterRef?
                            } else {
                                null
                            }
                        val receiverMapper = JvmTypeMapper.RECEIVER_TYPE
                        val receiverContext =
                            if (receiverParameter != null) {
                                ContextCopies.withAnnotations(annotatedContext, receiverParameter.getAnnotations())
                            } else {
                                annotatedContext
                            }
                        typeContainer = annotationOwner
                        receiverType = enhanceMemberType(
                            javaMember,
                            receiverParameter,
                            false,
                            receiverContext,
                            valueParameterKind,
                            null,
                            false,
                            receiverMapper,
                        )
                    } else {
                        typeContainer = annotationOwner
                        receiverType = null
                    }
                    val javaMethod = member as? JavaMethodMember
                    val predefinedSignature: PredefinedSignature?
                    if (javaMethod != null) {
                        val declaration = javaMethod.containingDeclaration()
                        val signature = SignatureKeys.signature(
                            declaration as ClassRef,
                            JvmDescriptors.computeDescriptor(javaMethod, 3),
                        )
                        // Predefined enhancements are keyed by the containing class plus the
                        // member's computed descriptor; a miss leaves every position on the
                        // annotation-driven path.
                        predefinedSignature = PredefinedEnhancements.MAP.get(signature) as PredefinedSignature?
                    } else {
                        predefinedSignature = null
                    }
                    if (predefinedSignature != null) {
                        predefinedSignature.parameterInfos.size
                        javaMember.valueParameters().size
                    }
                    // Parameters ignore declaration nullability only under the STRICT default
                    // level, and only for functions flagged with erased parameters; the return
                    // type never ignores it.
                    val ignoreErased =
                        ReportLevels.LEVEL_LOOKUP.invoke(LevelKeys.DEFAULT) == ReportLevel.STRICT &&
                            member is FunctionMember &&
                            member.userData(JavaMethodMember.ERASED_PARAMETERS_KEY) == true
                    // Parameters come from the annotation owner, but the fallback below indexes
                    // javaMember.valueParameters() by the same position, so both lists must match
                    // in order and length.
                    val parameters = typeContainer.valueParameters()
                    val parameterTypes = ArrayList<RawType?>(IterableUtils.sizeOrDefault(parameters, 10))
                    for (parameterElement in parameters) {
                        val parameter = parameterElement as ValueParameterRef
                        val parameterInfo =
                            if (predefinedSignature != null) {
                                // Predefined info is looked up by the parameter's own index; an
                                // index past the end yields null.
                                predefinedSignature.parameterInfos.getOrNull(parameter.index) as OrderedTable?
                            } else {
                                null
                            }
                        val parameterMapper = ParameterTypeFunction(2.toByte(), parameter)
                        parameterTypes.add(
                            enhanceMemberType(
                                javaMember,
                                parameter,
                                false,
                                if (parameter != null) {
                                    ContextCopies.withAnnotations(annotatedContext, parameter.getAnnotations())
                                } else {
                                    annotatedContext
                                },
                                valueParameterKind,
                                parameterInfo,
                                ignoreErased,
                                parameterMapper,
                            ),
                        )
                    }
                    val property = member as? PropertyLike
                    // The return position is the only covariant one; a Java field uses FIELD
                    // defaults, and anything else uses METHOD_RETURN_TYPE.
                    var returnType = enhanceMemberType(
                        javaMember,
                        typeContainer,
                        true,
                        annotatedContext,
                        if (property != null && FieldChecks.isJavaField(property)) {
                            TypeParameterBoundsKind.FIELD
                        } else {
                            TypeParameterBoundsKind.METHOD_RETURN_TYPE
                        },
                        predefinedSignature?.returnInfo,
                        false,
                        JvmTypeMapper.RETURN_TYPE,
                    )
                    val declaredReturnType = javaMember.getReturnType()
                    // A marker is attached when the declared return, receiver or any parameter
                    // type contains something matched by CONTAINS_CHECK, even if no type changed.
                    val enhancementMarker =
                        if (TypeSearch.contains(declaredReturnType, containsCheck, null) ||
                            javaMember.receiverParameter()?.let { TypeSearch.contains(it.getType(), containsCheck, null) } == true ||
                            javaMember.valueParameters().any {
                                TypeSearch.contains((it as ValueParameterRef).getType(), containsCheck, null)
                            }
                        ) {
                            val marker = EnhancementMarker()
                            UserDataKeys.MARKER to marker
                        } else {
                            null
                        }
                    // A rebuild happens when any position changed or a marker is needed; the null
                    // slots are then refilled from the declared types, so enhance receives the
                    // declared type for every unchanged slot.
                    if (receiverType != null || returnType != null || parameterTypes.any { it != null } ||
                        enhancementMarker != null
                    ) {
                        if (receiverType == null) {
                            receiverType = javaMember.receiverParameter()?.getType()
                        }
                        val enhancedParameterTypes =
                            ArrayList<RawType>(IterableUtils.sizeOrDefault(parameterTypes, 10))
                        for ((i, enhanced) in parameterTypes.withIndex()) {
                            var parameterType = enhanced
                            if (parameterType == null) {
                                parameterType = (javaMember.valueParameters()[i] as ValueParameterRef).getType()
                            }
                            enhancedParameterTypes.add(parameterType)
                        }
                        if (returnType == null) {
                            returnType = javaMember.getReturnType()
                        }
                        member = javaMember.enhance(receiverType, enhancedParameterTypes, returnType, enhancementMarker)
                    }
                }
            }
            result.add(member)
        }
        return result
    }

    /**
     * Points the extractor at only the slice of the file that the AssetFileDescriptor describes,
     * using its start offset and length.
     */
    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any?) {
        val assetFileDescriptor = o as AssetFileDescriptor
        extractor.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
    }

    /**
     * Opens a read handle through the storage backend and turns its fd: URI into an
     * AssetFileDescriptor. The request must have no transforms, because reading the descriptor
     * directly would bypass them. The backend's second element is closed in finally on both
     * success and failure. ParcelFileDescriptor.fromFd holds a duplicate of the number, so the
     * returned descriptor stays usable after that close.
     */
    @Throws(IOException::class)
    override fun open(request: OpenRequest): Any {
        val openContentInputStreamWithEnhancements = (request.backend as StorageBackend).openForRead(request.encodedUri as Uri)
        val parcelFileDescriptor: ParcelFileDescriptor
        try {
            if (!(request.transforms as TransformList).isEmpty()) {
                throw UnsupportedAccessException(
                    "Accessing file descriptor directly would skip transforms for " + (request.originalUri as Uri?),
                )
            }
            val file = openContentInputStreamWithEnhancements.first as Uri
            // Only the "fd" scheme is accepted. The rest must be a decimal descriptor number, e.g.
            // fd:42 gives 42, and a non-number is rethrown as ResolveException.
            if (!file.scheme.equals("fd")) {
                throw ResolveException("Scheme must be 'fd'")
            }
            val parseInt: Int
            try {
                parseInt = Integer.parseInt(file.schemeSpecificPart)
            } catch (numberformatexception: NumberFormatException) {
                throw ResolveException(numberformatexception)
            }
            parcelFileDescriptor = ParcelFileDescriptor.fromFd(parseInt)
        } finally {
            (openContentInputStreamWithEnhancements.second as Closeable).close()
        }
        // The whole file is exposed from offset 0. statSize is -1 for a descriptor that is not a
        // regular file, which AssetFileDescriptor treats as unknown length.
        return AssetFileDescriptor(parcelFileDescriptor, 0L, parcelFileDescriptor.statSize)
    }

    /**
     * Same slice handling as setExtractorSource, applied to a metadata retriever.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any?) {
        val assetFileDescriptor = o as AssetFileDescriptor
        retriever.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
    }

    /**
     * Each branch builds its flag through FlagReader with a default and returns get(); mode 23
     * narrows its Long to Int. Every mode without its own branch, such as 29 used by
     * QUERY_PARAMS_TO_REMOVE or the constructor modes 11 and 14, reads the query-parameter flag.
     */
    override fun getConfigValue(): Any {
        when (this.mode.toInt()) {
            22 -> {
                FlagDefaults.ALL
                FlagCache.SUPPLIER.get()
                return FlagReader.INSTANCE.longFlag(3600000L, 1, "measurement.app_uninstalled_additional_ad_id_cache_time").get() as Long
            }

            23 -> {
                FlagDefaults.ALL
                FlagCache.SUPPLIER.get()
                return (FlagReader.INSTANCE.longFlag(10000L, 68, "measurement.upload.max_conversions_per_day").get() as Long).toInt()
            }

            24 -> {
                FlagDefaults.ALL
                FlagCache.SUPPLIER.get()
                return FlagReader.INSTANCE.stringFlag(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get() as String
            }

            25 -> {
                FlagDefaults.ALL
                FlagCache.SUPPLIER.get()
                return FlagReader.INSTANCE.longFlag(240000L, 40, "measurement.sgtm.batch.long_queuing_threshold").get() as Long
            }

            27 -> {
                FlagDefaults.ALL
                FlagCache.SUPPLIER.get()
                return FlagReader.INSTANCE.stringFlag(7, "measurement.config.url_authority", "app-measurement.com").get() as String
            }

            28 -> {
                FlagDefaults.ALL
                FlagCache.SUPPLIER.get()
                return FlagReader.INSTANCE.longFlag(7200000L, 62, "measurement.redaction.app_instance_id.ttl").get() as Long
            }

            else -> {
                FlagDefaults.ALL
                FlagCache.SUPPLIER.get()
                return FlagReader.INSTANCE.stringFlag(59, "measurement.rb.attribution.query_parameters_to_remove", "").get() as String
            }
        }
    }

    /**
     * Preset instances, one per flag branch of getConfigValue; their modes must stay in step with
     * the when branches there.
     */
    companion object {
        @JvmField
        val UNINSTALL_AD_ID_CACHE_TTL: SheetAndFlagHelper = SheetAndFlagHelper(22)

        @JvmField
        val MAX_CONVERSIONS_PER_DAY: SheetAndFlagHelper = SheetAndFlagHelper(23)

        @JvmField
        val SGTM_BACKOFF_CODES: SheetAndFlagHelper = SheetAndFlagHelper(24)

        @JvmField
        val SGTM_LONG_QUEUING_THRESHOLD: SheetAndFlagHelper = SheetAndFlagHelper(25)

        @JvmField
        val CONFIG_URL_AUTHORITY: SheetAndFlagHelper = SheetAndFlagHelper(27)

        @JvmField
        val APP_INSTANCE_ID_TTL: SheetAndFlagHelper = SheetAndFlagHelper(28)

        @JvmField
        val QUERY_PARAMS_TO_REMOVE: SheetAndFlagHelper = SheetAndFlagHelper(29)

        /**
         * Bit 8 of flags replaces kind with TYPE_SEVEN, and bits 64, 128 and 256 drop option,
         * extra and hook. Kinds TYPE_SEVEN_B and TYPE_SEVEN_C, and TYPE_SEVEN_E and TYPE_SEVEN_F
         * from SDK 35 on, yield a TypedOutputSpec. TYPE_SEVEN yields a DefaultOutputSpec. Any
         * other kind, including null, calls Logger3.failCheck and returns null. Example: kind
         * TYPE_SEVEN_E on SDK 34 fails, but the same kind with flags 8 gives a DefaultOutputSpec.
         */
        @JvmStatic
        fun buildSizedRequest(
            format: Int,
            flags: Int,
            kind: FrameClockKey?,
            option: OutputOption?,
            handler: OutputHandler?,
            extra: OutputExtra?,
            hook: OutputHook?,
            size: Size,
            label: String?,
        ): OutputSpec? {
            val defaultKind = FrameClockKey.TYPE_SEVEN
            val resolvedKind = if ((flags and 8) != 0) defaultKind else kind
            val resolvedOption = if ((flags and 64) != 0) null else option
            val resolvedExtra = if ((flags and 128) != 0) null else extra
            val resolvedHook = if ((flags and 256) != 0) null else hook
            val noEntries = emptyList<Any?>()
            if (resolvedKind != FrameClockKey.TYPE_SEVEN_C && resolvedKind != FrameClockKey.TYPE_SEVEN_B &&
                (resolvedKind != FrameClockKey.TYPE_SEVEN_E && resolvedKind != FrameClockKey.TYPE_SEVEN_F ||
                    Build.VERSION.SDK_INT < 35)
            ) {
                if (resolvedKind == defaultKind) {
                    return DefaultOutputSpec(size, format, label, handler, resolvedOption, resolvedExtra, resolvedHook, noEntries)
                }
                Logger3.failCheck("Check failed.")
                return null
            }
            return TypedOutputSpec(size, format, label, resolvedKind, handler, resolvedOption, resolvedExtra, resolvedHook, noEntries)
        }

        /**
         * Stores the arguments in the fragment's Bundle under args_ keys. version is a bit set:
         * 256 and 512 drop take profit and stop loss, 32768 drops the previous margin, and 8192
         * and 16384 set the add-position and add-margin booleans only when they are clear.
         * Example: version 8192 gives isAddPosition false and isAddMargin true, with both prices
         * kept.
         */
        @JvmStatic
        fun newPerpsAddMarginSheet(
            marketSymbol: String,
            marketIcon: String,
            isLong: Boolean,
            amount: String,
            leverage: Int,
            entryPrice: String,
            marginAssetPrice: String,
            tokenSymbol: String,
            takeProfit: String?,
            stopLoss: String?,
            liquidationPrice: String?,
            priceScale: Int,
            payUrl: String?,
            previousMargin: String?,
            version: Int,
        ): PerpsConfirmBottomSheetDialogFragment {
            val takeProfitPrice = if ((version and 256) != 0) null else takeProfit
            val stopLossPrice = if ((version and 512) != 0) null else stopLoss
            val isAddPosition = (version and 8192) == 0
            val isAddMargin = (version and 16384) == 0
            val marginBefore = if ((version and 32768) != 0) null else previousMargin

            return PerpsConfirmBottomSheetDialogFragment().apply {
                setArguments(
                    BundleUtils.ofStrings("args_market_symbol", marketSymbol, "args_market_icon", marketIcon).apply {
                        putBoolean("args_is_long", isLong)
                        putString("args_amount", amount)
                        putInt("args_leverage", leverage)
                        putString("args_entry_price", entryPrice)
                        putString("args_margin_asset_price", marginAssetPrice)
                        putString("args_token_symbol", tokenSymbol)
                        putString("args_take_profit_price", takeProfitPrice)
                        putString("args_stop_loss_price", stopLossPrice)
                        putString("args_liquidation_price", liquidationPrice)
                        putInt("args_price_scale", priceScale)
                        putString("args_pay_url", payUrl)
                        putBoolean("args_is_add_position", isAddPosition)
                        putBoolean("args_is_add_margin", isAddMargin)
                        putString("args_margin_before", marginBefore)
                    }
                )
            }
        }

        @JvmStatic
        fun showRecoveryReminder(fragmentManager: FragmentManager): Boolean {
            val context: Context? = AppState.context
            AppContext.ensureReady()
            // recoveryCount starts at 1 if a recovery method exists and rises by one for a
            // contact. confirmed can only be true when a method exists, so the sum is 0 only with
            // neither a method nor a contact. Example: a method plus a contact gives 2, and no
            // reminder.
            var recoveryCount = if (DebugFlags.hasRecoveryMethod()) 1 else 0
            val hasContact = DebugFlags.hasRecoveryContact()
            val confirmed = recoveryCount != 0 && DebugFlags.isRecoveryMethodConfirmed()
            if (hasContact) {
                recoveryCount++
            }

            if ((if (confirmed) recoveryCount + 1 else recoveryCount) == 0) {
                // The static isShowing flag keeps a second reminder from stacking; onDismiss is
                // cleared so that a callback left from showRecoveryReminderWithCallback is not
                // kept for this sheet.
                if (!SnoozeBottomSheet.isShowing) {
                    SnoozeBottomSheet.onDismiss = null

                    val dialog =
                        SnoozeBottomSheet().apply {
                            arguments =
                                Bundle().apply {
                                    putBoolean("args_enable_snooze", false)
                                    putBoolean("args_continue_on_dismiss", false)
                                    putInt("args_dismiss_text", R.string.recovery_kit_got_it)
                                }
                        }

                    try {
                        // FragmentManager rejects commits after its state is saved, so in that
                        // case the method returns false without setting isShowing.
                        if (!fragmentManager.isStateSaved) {
                            // isShowing is set before show, so a throw from show is undone in the
                            // catch below.
                            SnoozeBottomSheet.isShowing = true
                            DialogHelper.show(
                                dialog,
                                fragmentManager,
                                "RecoveryReminderBottomSheetDialogFragment",
                            )
                            return true
                        }
                    } catch (exception: Exception) {
                        // Any failure restores both static fields and falls through to return
                        // false.
                        SnoozeBottomSheet.isShowing = false
                        SnoozeBottomSheet.onDismiss = null
                    }
                }
            }

            return false
        }

        /**
         * Uses the same reminder condition as showRecoveryReminder, but stores onDismiss in
         * SnoozeBottomSheet.onDismiss and builds the sheet with continue-on-dismiss enabled and
         * the set-up-later text. Returns true only after show returns without throwing.
         */
        @JvmStatic
        fun showRecoveryReminderWithCallback(fragmentManager: FragmentManager, onDismiss: Function0<Unit>): Boolean {
            val context: Context? = AppState.context
            AppContext.ensureReady()
            var recoveryCount = if (DebugFlags.hasRecoveryMethod()) 1 else 0
            val hasContact = DebugFlags.hasRecoveryContact()
            val confirmed = recoveryCount != 0 && DebugFlags.isRecoveryMethodConfirmed()
            if (hasContact) {
                recoveryCount++
            }

            if ((if (confirmed) recoveryCount + 1 else recoveryCount) == 0 && !SnoozeBottomSheet.isShowing) {
                // The callback is stored before the state check, so it is already set by the time
                // the sheet can be shown.
                SnoozeBottomSheet.onDismiss = onDismiss

                val dialog =
                    SnoozeBottomSheet().apply {
                        arguments =
                            Bundle().apply {
                                putBoolean("args_enable_snooze", false)
                                putBoolean("args_continue_on_dismiss", true)
                                putInt("args_dismiss_text", R.string.setup_recovery_kit_later)
                            }
                    }

                try {
                    if (fragmentManager.isStateSaved) {
                        return false
                    }

                    SnoozeBottomSheet.isShowing = true
                    DialogHelper.show(
                        dialog,
                        fragmentManager,
                        "RecoveryReminderBottomSheetDialogFragment",
                    )
                    return true
                } catch (exception: Exception) {
                    // A failed show clears the stored callback and the showing flag before
                    // returning false.
                    SnoozeBottomSheet.isShowing = false
                    SnoozeBottomSheet.onDismiss = null
                    return false
                }
            }

            return false
        }
    }
}
