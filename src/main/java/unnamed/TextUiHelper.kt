/*
 * Holds Compose text helpers, type-descriptor walks, a date formatter and Bundle helpers for map
 * state. ClickableText tags phrases in an annotated string so a tapped offset maps back to its
 * phrase. The type helpers recurse through type arguments and upper bounds, skipping star
 * projections and parameters in a checked set, or rewrite arguments as star projections.
 * copyMapOptions moves selected entries between bundles through the two map-state helpers, which
 * keep parcelables in a nested map_state bundle.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDescriptor2

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@JvmField
val DEFAULT_STYLE = PreCommitCompletionHandlerV2(1011389589, false, ContentLambda(3))

@Composable
fun ClickableText(
    text: String,
    modifier: Modifier,
    clickables: Array<String>,
    color: Color = ThemeDefaults.defaultTheme.current.textPrimary,
    textAlign: TextAlign = TextAlign.Center,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = 19.6.sp,
    onClick: (String) -> Unit,
) {
    // Clickables are searched in array order, each from the end of the previous match, so a phrase
    // that occurs only earlier in the text is skipped. Take text Read terms and privacy with terms
    // and privacy. Index 5 gives plain Read and then styled terms, and i becomes 10. Index 15
    // gives plain and, then styled privacy. i then reaches 22, the text length, so no tail is
    // appended.
    val annotatedString = buildAnnotatedString {
        var i = 0
        for (clickable in clickables) {
            val index = text.indexOf(clickable, i)
            if (index < 0) {
                continue
            }
            append(text.substring(i, index))
            withStyle(SpanStyle(color = ThemeDefaults.defaultTheme.current.accent, fontSize = fontSize)) {
                // The tag lets a tap on this span be resolved back to the clicked text
                pushStringAnnotation("CLICKABLE", clickable)
                append(clickable)
                pop()
            }
            i = index + clickable.length
        }
        if (i < text.length) {
            append(text.substring(i))
        }
    }
    val style = TextStyle(color = color, fontSize = fontSize, textAlign = textAlign, lineHeight = lineHeight)
    // Remembered per string and callback. The tapped offset is looked up among CLICKABLE
    // annotations, and the first match's item, the phrase itself, goes to onClick. Taps on plain
    // text do nothing.
    val onTextClick: (Int) -> Unit = remember(annotatedString, onClick) {
        { offset ->
            annotatedString.getStringAnnotations("CLICKABLE", offset, offset).firstOrNull()?.let { onClick(it.item) }
        }
    }
    TextClickable(annotatedString, modifier, style, false, 0, 0, null, onTextClick)
}

@Composable
fun SimpleText(text: String, modifier: Modifier) {
    Text(
        modifier = modifier,
        text = text,
        color = ThemeDefaults.defaultTheme.current.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontStyles.emphasized,
    )
}

fun TypeBase.containsTypeParameter(
    classDescriptor: ComposeStackFlow,
    checkedTypeParametersSet: Set<TypeParameter>?,
): Boolean {
    // Returns true as soon as this classifier is classDescriptor; otherwise it searches the
    // arguments depth-first.
    if (classifier == classDescriptor) {
        return true
    }
    // Arguments are matched by index to the entries of the classifier's declaration. Without an
    // EntryListStore this list is null, and no argument is skipped for being checked.
    val typeParameters =
        (classifier.containingDeclaration() as? EntryListStore)?.entries
    return arguments.withIndex().any { (id, typeProjection) ->
        val classifier = typeParameters?.getOrNull(id)
        // && binds tighter than ||, so an argument is skipped when its parameter is in the checked
        // set or when it is a star projection.
        if (
            classifier != null &&
                checkedTypeParametersSet != null &&
                checkedTypeParametersSet.contains(classifier) ||
                typeProjection.isStarProjection
        ) {
            return@any false
        }
        typeProjection.getType().containsTypeParameter(classDescriptor, checkedTypeParametersSet)
    }
}

fun TypeBase.makeProjection(
    variance: Int,
    typeParameter: TypeParameter?,
): Family {
    // A null parameter counts as variance 0. With variance 2 and parameter variance 2 the result
    // is Family(1, this); with parameter variance 0 it keeps 2.
    val newVariance =
        if ((typeParameter?.getVariance() ?: 0) == variance) {
            1
        } else {
            variance
        }
    return Family(newVariance, this)
}

fun CloseOrder.formatRelativeDate(context: Context): String =
    runCatching {
            val zone = ZoneFormatter.systemDefault()
            val date = DateTimeValue.parse(this.time()).withZone(zone)
            // Compares the day of year of the parsed time with now, in the same zone, to choose
            // between two pattern resources.
            val isToday =
                date.dayOfYear() ==
                    DateTimeValue.ofInstant(Timestamp.ofEpochMilli(System.currentTimeMillis()), zone)
                        .dayOfYear()

            val pattern =
                if (isToday) context.getString(2132018829) else context.getString(2132018828)
            DatePatternFormatter.ofPattern(pattern).withZone(zone).format(date)
        }
        .getOrDefault(this.time())
        .ifBlank { this.time() }

fun TypeBase.collectTypeParameters(
    klass: SimpleExpression,
    typeParameterSet: LinkedHashSet<TypeParameter>,
    checkedTypeParametersSet: Set<TypeParameter>?,
) {
    val declaration = classifier.containingDeclaration()
    // For a type that is itself a parameter, any parameter other than klass's classifier is
    // collected. For klass's own classifier, its upper bounds are walked instead.
    if (declaration is TypeParameter) {
        if (classifier != klass.classifier) {
            // The LinkedHashSet keeps first-seen order and ignores duplicates.
            typeParameterSet.add(declaration)
        } else {
            for (bound in declaration.getUpperBounds()) {
                bound.collectTypeParameters(klass, typeParameterSet, checkedTypeParametersSet)
            }
        }
        return
    }

    val typeParameters =
        (classifier.containingDeclaration() as? EntryListStore)?.entries
    for ((i, projection) in arguments.withIndex()) {
        val classifier = typeParameters?.getOrNull(i)
        // An argument whose matching parameter is in the checked set is skipped entirely.
        if (
            classifier == null ||
                checkedTypeParametersSet == null ||
                !checkedTypeParametersSet.contains(classifier)
        ) {
            // Recursion stops at star projections, at types whose declaration is already in the
            // set, and at klass's own classifier.
            if (
                !projection.isStarProjection &&
                    !typeParameterSet.contains(
                        projection.getType().classifier.containingDeclaration()
                    ) &&
                    projection.getType().classifier != klass.classifier
            ) {
                projection.getType().collectTypeParameters(klass, typeParameterSet, checkedTypeParametersSet)
            }
        }
    }
}

fun TypeBase.getMemberScope(): Errors {
    return classifier.getMemberScope()
}

fun TypeParameter.getDefaultUpperBound(): TypeBase {
    val upperBounds = getUpperBounds()
    // Takes the first bound declared by a class descriptor whose kind is neither 2 nor 5.
    // Otherwise it takes the first bound, and first() throws NoSuchElementException when there are
    // no bounds.
    return upperBounds.find {
            val declaration = it.classifier.containingDeclaration()
            declaration is ClassDescriptor2 &&
                declaration.kind() != 2 &&
                declaration.kind() != 5
        }
        ?: upperBounds.first()
}

fun TypeParameter.hasMatchingUpperBound(
    typeArgsClassifier: ComposeStackFlow?,
    checkedTypeParametersSet: Set<TypeParameter>?,
): Boolean {
    val upperBounds = getUpperBounds()
    // Returns false when there are no bounds. Otherwise a bound matches if it contains this
    // parameter's own classifier and, when typeArgsClassifier is given, its classifier is exactly
    // that one.
    return !upperBounds.isEmpty() &&
        upperBounds.any {
            it.containsTypeParameter(
                getDefaultType().classifier,
                checkedTypeParametersSet,
            ) &&
                if (typeArgsClassifier != null) it.classifier == typeArgsClassifier else true
        }
}

infix fun TypeBase.replaceAnnotations(newAnnotations: ElementCollection): TypeBase {
    // A new type is built unless both the current and the new annotations are empty.
    return if (annotations.isEmpty() && newAnnotations.isEmpty()) {
        this
    } else {
        typeConstructor.withAttributes(TypeAttributesUtils.withAnnotations(sourceElement, newAnnotations))
    }
}

fun TypeBase.expandFlexible(): ClassDescriptorRef {
    val unwrapped = typeConstructor
    // For each flexible bound, or for a simple type, whose classifier has parameters and a
    // containing declaration, every argument is replaced by a star projection of the matching
    // parameter. Any other type passes through unchanged.
    val newType =
        when (unwrapped) {
            is FlexibleBounds -> {
                var owner = unwrapped.lowerBound
                if (
                    !owner.classifier.getParameters().isEmpty() &&
                        owner.classifier.containingDeclaration() != null
                ) {
                    owner =
                        StreamUtils3.replaceArguments(
                            owner,
                            owner.classifier.getParameters().map { StarProjection(it) },
                        )
                }
                var toUpper = unwrapped.upperBound
                if (
                    !toUpper.classifier.getParameters().isEmpty() &&
                        toUpper.classifier.containingDeclaration() != null
                ) {
                    toUpper =
                        StreamUtils3.replaceArguments(
                            toUpper,
                            toUpper.classifier.getParameters().map { StarProjection(it) },
                        )
                }
                ComposeRuntime.flexibleType(owner, toUpper)
            }
            is SimpleExpression -> {
                if (
                    !unwrapped.classifier.getParameters().isEmpty() &&
                        unwrapped.classifier.containingDeclaration() != null
                ) {
                    StreamUtils3.replaceArguments(
                        unwrapped,
                        unwrapped.classifier.getParameters().map { StarProjection(it) },
                    )
                } else {
                    unwrapped
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    return ComposerConstants.copyEnhancement(newType, unwrapped)
}

fun getParcelableFromMapState(key: String?, mapState: Bundle): Parcelable? {
    // The loader of this code is set on both the outer and nested bundles before reading, so the
    // stored parcelable classes can be unmarshalled.
    val classLoader = object {}.javaClass.classLoader
    NullChecks.checkNotNull(classLoader)
    mapState.classLoader = classLoader
    // Returns null when there is no map_state bundle or no value under key.
    val state = mapState.getBundle("map_state") ?: return null
    state.classLoader = classLoader
    return state.getParcelable(key)
}

fun copyMapOptions(fromBundle: Bundle?, toBundle: Bundle?) {
    if (fromBundle == null || toBundle == null) {
        return
    }
    getParcelableFromMapState("MapOptions", fromBundle)?.let {
        putParcelableInMapState(toBundle, "MapOptions", it)
    }
    getParcelableFromMapState("StreetViewPanoramaOptions", fromBundle)?.let {
        putParcelableInMapState(toBundle, "StreetViewPanoramaOptions", it)
    }
    getParcelableFromMapState("camera", fromBundle)?.let {
        putParcelableInMapState(toBundle, "camera", it)
    }
    // position and the ambient flag sit at the top level, not in map_state. They are copied only
    // when present, so otherwise any destination value is left as it is.
    if (fromBundle.containsKey("position")) {
        toBundle.putString("position", fromBundle.getString("position"))
    }
    if (fromBundle.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
        toBundle.putBoolean(
            "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
            fromBundle.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false),
        )
    }
}

fun putParcelableInMapState(toBundle: Bundle, key: String?, parcelable: Parcelable) {
    val classLoader = object {}.javaClass.classLoader
    NullChecks.checkNotNull(classLoader)
    toBundle.classLoader = classLoader
    // Map values are kept in a nested bundle so they can be copied as a group
    val state = toBundle.getBundle("map_state") ?: Bundle()
    state.classLoader = classLoader
    state.putParcelable(key, parcelable)
    toBundle.putBundle("map_state", state)
}
