package unnamed

/*
 * Kotlin names under which the project's files hold Compose runtime and UI types: each is the
 * real Compose type (runtime 1.7, ui 1.7). Java files use the real names directly.
 */

typealias Composer = androidx.compose.runtime.Composer

typealias UiComposer = androidx.compose.runtime.Composer

typealias Modifier2 = androidx.compose.ui.Modifier

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias MutableState2<T> = androidx.compose.runtime.MutableState<T>

typealias ComposerContext = androidx.compose.runtime.Composer

/** A compiled composable lambda (key, tracked, block): the runtime's ComposableLambda. */
typealias ColorScheme3 = androidx.compose.runtime.internal.ComposableLambda

/** Creates it as the compiled code does (ComposableLambdaImpl through composableLambdaInstance). */
fun ColorScheme3(key: Int, tracked: Boolean, block: Any): ColorScheme3 =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

typealias ji7 = androidx.compose.runtime.Composer

typealias dmc<T> = androidx.compose.runtime.MutableState<T>

/** A compiled Kotlin lambda of the given arity: kotlin.jvm.internal.Lambda. */
typealias LambdaBase = kotlin.jvm.internal.Lambda<Any?>

/** Compiled composable lambdas of three and two parameters (plus composer and flags). */
typealias ComposeLambda7 = kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>

typealias ComposeFunction3 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>

typealias CompositionLocalKey = androidx.compose.runtime.ProvidableCompositionLocal<Any?>

/* Other names the compiled Kotlin composables give their composer parameter. */
typealias ComposerState = androidx.compose.runtime.Composer

typealias ComposeContext = androidx.compose.runtime.Composer

typealias ComposerHandle = androidx.compose.runtime.Composer

typealias SlotComposer = androidx.compose.runtime.Composer

typealias ComposeComposer = androidx.compose.runtime.Composer

typealias GroupComposer = androidx.compose.runtime.Composer

typealias ComposeRecorder = androidx.compose.runtime.Composer

/* Density2 in the compiled Kotlin files: the UI unit Density (density, fontScale, dp/sp/px conversions). */
typealias Density2 = androidx.compose.ui.unit.Density

/* TextInput in the compiled Kotlin files: the UI text AnnotatedString (text, spans; built from a String). */
typealias TextInput = androidx.compose.ui.text.AnnotatedString

/* TextLayout in the compiled Kotlin files: the UI TextLayoutResult (a text substitution's layout cache). */
typealias TextLayout = androidx.compose.ui.text.TextLayoutResult

/* ModifierNode in the compiled Kotlin files: the UI Modifier.Node (the node a modifier element creates and updates). */
typealias ModifierNode = androidx.compose.ui.Modifier.Node

/* UiModifier in the compiled Kotlin files: the UI Modifier (Java files name Modifier itself). */
typealias UiModifier = androidx.compose.ui.Modifier
