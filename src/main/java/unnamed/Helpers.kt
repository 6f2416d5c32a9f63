/*
 * Standalone helpers. One composable gets a HostViewModel from the current store owner and renders
 * HostScreen with the observed store state. A launcher runs fragment navigation on the IO
 * dispatcher. There are small list and EditText checks, and a lenient formatter that fills %s
 * placeholders and survives arguments whose toString throws.
 */
package unnamed

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.vo.ItemModel

@Composable
fun ViewModelHost(
    item: ItemModel,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onHelp: () -> Unit,
    onSelect: (Any?) -> Unit,
    onClose: () -> Unit,
) {
    // The local's value is cast to Context, so any other value throws ClassCastException here.
    var context = CompositionLocals.LocalSecond.current as Context
    val viewModelStoreOwner = ViewModelStoreOwners.current()
    // Without a store owner, the composable stops after the call below and draws nothing.
    if (viewModelStoreOwner == null) {
        BooleanFactory.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        return
    }
    val factory = ViewModelFactories.create(OwnerDefaults.factorySource(viewModelStoreOwner))
    val extras = OwnerDefaults.creationExtras(viewModelStoreOwner)
    val viewModel = ViewModels.get(HostViewModel::class, viewModelStoreOwner, factory, extras) as HostViewModel
    val state = FlowStates.collect((viewModel.repository.store as StoreImpl).observe(), Defaults.INITIAL)
    AppTheme.Themed {
        HostScreen(onBack, context, onClose, item, onConfirm, onCancel, onHelp, state, onSelect)
    }
}

/**
 * True for any input type other than TYPE_NULL.
 */
fun hasInputType(text: EditText): Boolean {
    return ((text).getInputType() != InputType.TYPE_NULL)
}

fun <T> ArrayList<T>.isNotEmpty(): Boolean = (!this.isEmpty())


fun launchInFragment(
    fragment: q,
    id: Int,
    await: (Any?) -> Unit,
) {
    // The destination is read before launching, so the coroutine works with the back stack entry
    // that is current at call time.
    val viewModel = fragment.T()
    val navController = FragmentNavigation.controllerOf(fragment)
    val currentDestination = navController.backStack.current()
    val coroutineScope = LifecycleScopes.of(viewModel.z())

    coroutineScope.launch(
        Dispatchers.IO.plus(LaunchExceptionHandler(CoroutineExceptionHandler.Key))
    ) {
        navigateFromFragment(await, viewModel, navController, currentDestination, id)
    }
}

/**
 * Throws IndexOutOfBoundsException on an empty list, because removeAt then receives -1.
 */
fun <T> ArrayList<T>.removeLast(): T {
    return this.removeAt(this.size - 1)
}

fun lenientFormat(template: String, vararg args: Any?): String {
    // Reserves 16 extra characters per argument (shl 4) beyond the template length.
    val builder = StringBuilder(template.length + (args.size shl 4))
    var i = 0
    var placeholderStart: Int
    var templateStart = 0
    while (i < args.size) {
        placeholderStart = template!!.indexOf("%s", templateStart)
        // The byte conversion still yields -1, which is what indexOf returns when no further %s
        // exists.
        if (placeholderStart == ((-1).toByte()).toInt()) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(lenientToString(args.get(i++)))
        // Skips the two characters of %s. Example: ("a %s b", 1, 2) fills in 1, finds no second
        // %s, and ends as "a 1 b [2]".
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template!!.length)
    // Arguments without a matching %s are appended in square brackets
    if (i < args.size) {
        builder.append(" [")
        builder.append(lenientToString(args.get(i++)))
        while (true) {
            while (i < args.size) {
                builder.append(", ")
                builder.append(lenientToString(args.get(i++)))
            }
            builder.append(']')
            return builder.toString()
        }
    } else {
        return builder.toString()
    }
}

fun lenientToString(o: Any?): String {
    // A null argument prints as the word null instead of causing an exception.
    if (o == null) {
        return "null"
    } else {
        try {
            return o.toString()
        } catch (e: Exception) {
            val objectToString =
                (o.javaClass.name) + "@" + java.lang.Integer.toHexString(java.lang.System.identityHashCode(o))
            val logger = Logger.getLogger("com.google.common.base.Strings")
            logger.logp(
                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                "Exception during lenientFormat for $objectToString", e
            )
            return "<" + objectToString + " threw " + e.javaClass.name + ">"
        }

    }
}
