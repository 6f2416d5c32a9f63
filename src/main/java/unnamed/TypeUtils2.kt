/*
 * Gathers unrelated helpers. createType checks that the classifier exposes a descriptor and that
 * the argument count matches its type parameters, then converts each projection with
 * toTypeArgument. findEnclosingType builds a TypeSignature from a node, preferring an enclosing
 * match and otherwise using the node's own signature. The rest are a constraint check, a suspend
 * call gated on code 404, and a window helper that picks its path by SDK level.
 */
package unnamed

import kotlin.reflect.KClass as ClassKey

import android.os.Build
import android.view.View
import android.view.Window
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

internal fun createType(
    classifier: ClassKey,
    arguments: List<KTypeProjection>,
    isMarkedNullable: Boolean,
    annotations: List<Annotation>
): gp9 {
    // Only classifiers implementing ClassKeyWithSource are accepted; any other KClass raises
    // ReflectionInternalError naming it and its runtime class.
    val descriptor = (classifier as? ClassKeyWithSource)?.getDescriptor()
        ?: throw ReflectionInternalError("Cannot create type for an unsupported classifier: $classifier (${classifier.javaClass})")

    val typeConstructor = descriptor.getTypeConstructor()
    val parameters = typeConstructor.getParameters()
    // A class with two type parameters given one projection fails here, before any argument is
    // converted.
    if (parameters.size != arguments.size) {
        throw IllegalArgumentException("Class declares ${parameters.size} type parameters, but ${arguments.size} were provided.")
    }

    // Annotations are not applied: both branches use the empty attributes.
    val composedAnnotation = if (annotations.isEmpty()) TypeKeyedMap.EMPTY else TypeKeyedMap.EMPTY
    return gp9(
        KTypeBases.create(
            composedAnnotation,
            typeConstructor,
            arguments.mapIndexed { index, typeProjection ->
                toTypeArgument(typeProjection, index, parameters)
            },
            isMarkedNullable
        ),
        null
    )
}

private fun toTypeArgument(
    typeProjection: KTypeProjection,
    index: Int,
    parameters: List<TypeParameterInfo>
): TypeArgument {
    val type = (typeProjection.type as gp9?)?.d
    // A null variance marks a star projection, which becomes a reference to the type parameter at
    // the same index.
    val variance = typeProjection.variance ?: return TypeParameterRef(parameters[index])

    // 1 = invariant, 2 = in, 3 = out
    return when (variance) {
        // A projection that has a variance but no type fails at type!!.
        KVariance.INVARIANT -> TypeAdapterWrapper(1, type!!)
        KVariance.IN -> TypeAdapterWrapper(2, type!!)
        KVariance.OUT -> TypeAdapterWrapper(3, type!!)
    }
}

fun checkConstraint(hub: Constraint, key: ValidationContext): String? {
    // Returns null when the constraint holds; otherwise its description serves as the failure
    // text.
    return if (hub.isSatisfied(key)) null else hub.getDescription()
}

internal fun findEnclosingType(node: TypeNode, resolver: TypeResolver?): TypeSignature? {
    val start = node.index
    val enclosing = if (resolver != null) resolver.resolve(node, resolver.context, 0) else i5p.h(node)?.node

    val result = if (enclosing != null) {
        val parent = enclosing.parent()
        // The outer signature is used only when the parent ends exactly where the enclosing node
        // begins.
        val outer = if (parent.endPosition() == enclosing.position()) i5p.g(parent) else null
        val inner = if (outer != null) i5p.h(node) else null

        if (outer != null && inner != null) {
            // Joins the inner runs, then the outer runs, plus an ENCLOSING run from the start
            // index to one past the outer node's index.
            TypeSignature(
                node = outer.node,
                runs = inner.runs + outer.runs + TextRun(start..outer.node.index + 1, InsetsController.ENCLOSING),
                entries = inner.entries + outer.entries
            )
        } else null
    } else null

    // Fallback when no enclosing signature was built: the node's own signature is used, or null is
    // returned if it has none.
    if (result == null) {
        val signature = i5p.g(node) ?: return null

        var typeNode = signature.node
        val parent = typeNode.parent()
        // A parent that ends where the node begins and is bracketed by OPEN and CLOSE tokens is
        // skipped, so the OUTER run reaches the grandparent.
        if (parent.endPosition() == typeNode.position()
            && parent.firstToken() == NameConstants.OPEN
            && parent.lastToken() == NameConstants.CLOSE
        ) {
            typeNode = parent.parent()
        }

        val runs = signature.runs + TextRun(start..typeNode.index + 1, InsetsController.OUTER)
        return TypeSignature(typeNode, runs, signature.entries)
    }

    return result
}

internal suspend fun <T> feeSettingNoRecaptchaCheck(code: Int, function: suspend () -> T): Boolean {
    // Runs function only for code 404 and reports whether it ran; an exception from function
    // propagates to the caller.
    if (code != 404) {
        return false
    }
    function()
    return true
}

fun Window.setLightStatusBars(b: Boolean) {
    // API 35 and up and API 30 to 34 delegate to different CompatHelper calls; older releases edit
    // the decor view flags directly.
    if (Build.VERSION.SDK_INT >= 35) {
        CompatHelper.setDecorFitsSystemWindows(this, b)
    } else if (Build.VERSION.SDK_INT >= 30) {
        CompatHelper.setEdgeToEdge(this, b)
    } else {
        decorView.apply {
            // true clears the three layout flags and false sets them, leaving all other visibility
            // flags as they were.
            systemUiVisibility = if (b) {
                systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
            } else {
                systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }
    }
}
