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
