/*
 * Routes lifecycle events to one of several behaviours chosen by a type code, and casts the target
 * to the kind that code expects. Code 0 restores the classes listed in saved state on ON_CREATE
 * and re-attaches view models. Code 3 keeps a dialog navigator's back stack in step with a dialog
 * fragment's lifecycle. The other codes forward events to lifecycle adapters, initialise or
 * disable a target, attach a saved-state controller, or clear a wrapper on destroy. Several
 * branches remove this observer after their first event, so they run only once.
 */
package unnamed
import androidx.lifecycle.ViewModelStoreOwner

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.uber.autodispose.android.lifecycle.LifecycleEventsObservable_ArchLifecycleObserver_LifecycleAdapter
import java.lang.reflect.Constructor

/**
 * The type picks the branch in onStateChanged, and the target must match the class that branch
 * casts it to; a wrong pairing throws ClassCastException at the first event.
 */
class LifecycleEventHandler(@JvmField val type: Byte, @JvmField val target: Any?) : LifecycleEventObserver {
    /**
     * Wraps a single adapter as type 6, which forwards every event to it.
     */
    constructor(lifecycleEventsObservableLifecycleAdapter: LifecycleEventsObservable_ArchLifecycleObserver_LifecycleAdapter) : this(type = 6, target = lifecycleEventsObservableLifecycleAdapter)

    override fun onStateChanged(source: FlowOwner, event: LifecycleEvent) {
        when (type.toInt()) {
            // This branch is one-shot: it unregisters itself before reading the restored bundle,
            // and a null bundle means nothing was saved, so it does nothing more.
            0 -> {
                val savedStateRegistryOwner = this.target as SavedStateRegistryOwner
                if (event == LifecycleEvent.ON_CREATE) {
                    source.getLifecycle().removeObserver(this)
                    val bundle: Bundle? = savedStateRegistryOwner
                        .dataSource
                        .consumeRestoredState("androidx.savedstate.Restarter")
                    if (bundle != null) {
                        // If the list is missing, Logger3 reports it and the restore stops before
                        // any class is loaded.
                        val stringArrayList = bundle.getStringArrayList("classes_to_restore")
                        if (stringArrayList == null) {
                            Logger3.illegalState("SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"")
                            return
                        }
                        for (classString in stringArrayList) {
                            val className = classString
                            // Passing false loads the class without initialising it, and
                            // asSubclass throws ClassCastException if the named class is not an
                            // AutoRecreated.
                            val aClass: Class<out AutoRecreated> =
                                try {
                                    Class.forName(
                                        className,
                                        false,
                                        LifecycleEventHandler::class.java.classLoader,
                                    ).asSubclass(AutoRecreated::class.java)
                                } catch (e: ClassNotFoundException) {
                                    Allocator.fail(
                                        BundleFactory.concat("Class ", className, " wasn't found"),
                                        e,
                                    )
                                    return
                                }
                            // A missing no-argument constructor throws IllegalStateException,
                            // while the other failures are reported and end the method.
                            val constructor: Constructor<out AutoRecreated> =
                                try {
                                    aClass.getDeclaredConstructor()
                                } catch (e: NoSuchMethodException) {
                                    throw IllegalStateException(
                                        "Class " + aClass.simpleName + " must" + " have default constructor in order to be automatically recreated",
                                        e,
                                    )
                                }
                            // Lets a non-public constructor be invoked.
                            constructor.isAccessible = true
                            val newInstance: AutoRecreated
                            try {
                                newInstance = constructor.newInstance()
                            } catch (e: Exception) {
                                Allocator.fail(
                                    StringBuilderFactory.concat("Failed to instantiate ", classString),
                                    e,
                                )
                                return
                            }
                            // Only a ViewModelStoreOwner has view models to re-attach; any other
                            // owner is reported and ends the loop at the first class.
                            if (savedStateRegistryOwner is ViewModelStoreOwner) {
                                val store = savedStateRegistryOwner.getViewModelStore()
                                val registry = savedStateRegistryOwner.dataSource
                                val entries = store.entries
                                // Iterates over a snapshot of the keys, attaches each non-null
                                // view model to the registry and the owner's lifecycle, and skips
                                // null entries.
                                for (key in entries.keys.toList()) {
                                    val viewModel = entries[key]
                                    if (viewModel != null) {
                                        AppDirs.attachToRegistry(viewModel, registry, savedStateRegistryOwner.getLifecycle())
                                    }
                                }
                                // Auto-recreate is turned on only when the store held at least one
                                // entry.
                                if (entries.keys.toList().isNotEmpty()) {
                                    registry.enableAutoRecreate()
                                }
                            } else {
                                ErrorThrower4.fail(
                                    savedStateRegistryOwner,
                                    "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: ",
                                )
                                return
                            }
                        }
                    }
                } else {
                    // Any first event other than ON_CREATE is reported, and the observer stays
                    // registered.
                    Logger3.fail("Next event must be ON_CREATE")
                }
            }
            // Initialises the holder on whatever event arrives first, then unregisters, so this
            // runs once.
            1 -> {
                val componentContextWrapper = this.target as FragmentActivityHolder
                componentContextWrapper.ensureInitialized()
                componentContextWrapper.getLifecycle().removeObserver(this)
            }
            // Both passes share one EventCollector: every adapter is called with false first, then
            // with true, so all false calls finish before any true call.
            2 -> {
                val start = EventCollector(1)
                val adapters = target as Array<LifecycleEventsObservable_ArchLifecycleObserver_LifecycleAdapter>
                for (adapter in adapters) {
                    adapter.a(source, event, false, start)
                }
                for (i in adapters.indices) {
                    adapters[i].a(source, event, true, start)
                }
            }
            3 -> {
                val navigator = this.target as DialogNavigatorFactory
                when (event) {
                    // Dialog entries are matched by comparing each entry's id with the fragment's
                    // R() value.
                    LifecycleEvent.ON_CREATE -> {
                        val dialogFragment = source as DialogFragment
                        val backStack = navigator.state().backStack.value as Iterable<*>
                        // Dismiss a dialog that no longer has an entry on the back stack
                        if (backStack.none { (it as Key2).id == dialogFragment.R() }) {
                            dialogFragment.h1()
                        }
                    }
                    // Once the dialog resumes, the last in-transition entry with its id is marked
                    // complete; if nothing matches, the state is left unchanged.
                    LifecycleEvent.ON_RESUME -> {
                        val f: Fragment = source as DialogFragment
                        val entry = (navigator.state().inTransition.value as Iterable<*>)
                            .lastOrNull { (it as Key2).id == f.R() } as Key2?
                        if (entry != null) {
                            navigator.state().markComplete(entry)
                        }
                    }
                    // Acts only when q1() reports that the dialog is no longer showing.
                    LifecycleEvent.ON_STOP -> {
                        val dialogFragment = source as DialogFragment
                        if (!dialogFragment.q1().isShowing) {
                            val backStack = navigator.state().backStack.value as List<*>
                            // indexOfLast gives -1 when nothing matches, and getOrNull(-1) is
                            // null, so nothing is popped. Example: back stack [A, D, B] with D
                            // dismissed gives index 1 and entry D; a line is logged because B is
                            // on top, then popUpTo(1, D, false) runs.
                            val index = backStack.indexOfLast { (it as Key2).id == dialogFragment.R() }
                            val backStackEntry = backStack.getOrNull(index) as Key2?
                            if (backStack.lastOrNull() != backStackEntry) {
                                Log.i("DialogFragmentNavigator", "Dialog " + dialogFragment + " was " + "dismissed while it was not the top of the back stack, popping all dialogs above this dismissed dialog")
                            }
                            if (backStackEntry != null) {
                                navigator.popUpTo(index, backStackEntry, false)
                            }
                        }
                    }
                    // Completes a pending transition the same way as ON_RESUME, then unregisters,
                    // because no further events are expected.
                    LifecycleEvent.ON_DESTROY -> {
                        val f: Fragment = source as DialogFragment
                        val entry = (navigator.state().inTransition.value as Iterable<*>)
                            .lastOrNull { (it as Key2).id == f.R() } as Key2?
                        if (entry != null) {
                            navigator.state().markComplete(entry)
                        }
                        f.getLifecycle().removeObserver(this)
                    }
                    else -> Unit
                }
            }
            // Disables the helper on every event it receives.
            4 -> {
                (this.target as MediaShareHelper).setEnabled(false)
            }
            // Attaches the controller on the first event, which must be ON_CREATE; any other event
            // is reported through ErrorThrower4 and leaves the observer registered.
            5 -> {
                if (event == LifecycleEvent.ON_CREATE) {
                    source.getLifecycle().removeObserver(this)
                    (this.target as SavedStateController).attach()
                } else {
                    ErrorThrower4.fail(event, "Next event must be ON_CREATE, it was ")
                }
            }
            // Forwards each event to the single adapter with true and a null collector, without
            // the false pass that code 2 makes.
            6 -> {
                val lifecycleAdapter = this.target as LifecycleEventsObservable_ArchLifecycleObserver_LifecycleAdapter
                lifecycleAdapter.a(source, event, true, null)
            }
            else -> {
                // Any unlisted code clears both fields of the wrapper on ON_DESTROY and ignores
                // every other event.
                if (event == LifecycleEvent.ON_DESTROY) {
                    val wrapper = this.target as ComponentContextWrapper
                    wrapper.first = null
                    wrapper.second = null
                }
            }
        }
    }
}
