/*
 * Builds a lazily resolved type parameter descriptor from a Java type parameter and names it after
 * the type variable. computeBounds wraps the reflected bounds, substitutes one default bound when
 * none remain, and converts each bound through the context converter. processUpperBounds then
 * enhances each bound that does not already match the Java type marker.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name as FqNameConstant

class JavaTypeParameterDescriptor(
    c: CacheParams,
    private val javaTypeParameter: JavaTypeParameter,
    index: Int,
    containingDeclaration: ContainingDeclaration,
) : LazyTypeParameterDescriptor(
    1,
    index,
    TypeParameterResolver(c, javaTypeParameter, false),
    containingDeclaration,
    (c.moduleContext as ModuleContext).typeParameterOwner,
    FqNameConstant.identifier(javaTypeParameter.typeVariable.getName()),
    false,
) {
    /**
     * Kept as a property because the constructor parameter c is not reachable from member
     * functions.
     */
    private val typeContext: CacheParams = c

    override fun processUpperBounds(bounds: List<TypeBase>): List<TypeBase> {
        val methodAttr = typeContext
        val helper = (methodAttr.moduleContext as ModuleContext).sheetAndFlagHelper
        return bounds.map { type ->
            var bound: TypeBase = type
            // Bounds that already contain a match are passed through unchanged.
            if (!TypeChecker2.containsMatching(bound, KotlinTypeMapper.JAVA_TYPE, null)) {
                val attributes = TypeAttributes(this, false,
                        methodAttr, TypeParameterBoundsKind.TYPE_PARAMETER_BOUNDS, false)
                // If enhanceType returns null, the original bound is kept.
                bound = helper.enhanceType(attributes, type, EmptyList2.EMPTY_LIST, null, false) ?: type
            }
            bound
        }
    }

    override fun computeBounds(): List<TypeBase> {
        val bounds =
                javaTypeParameter.typeVariable.getBounds().map { JavaWildcardBound(it) }
        // All bounds are dropped when there is no bound or when the first bound's type equals
        // Any::class.java.
        val effectiveBounds = bounds.firstOrNull()?.type
                .let { if (it == Any::class.java) null else it }
                .let { firstUpper ->
                    if (firstUpper != null) bounds
                    else EmptyList2.EMPTY_LIST
                }

        if (effectiveBounds.isEmpty()) {
            val components = (typeContext.moduleContext as ModuleContext).components
            // The single default bound is built from the storage's default lower and upper bounds.
            return listOf(
                AccountListFactory.create(components.storage.defaultLowerBound(), components.storage.defaultUpperBound())
            )
        }

        return effectiveBounds.map { typeContext.converter.transformJavaType(it,
            SheetContent.create(2, false, this, 3)) }
    }
}
