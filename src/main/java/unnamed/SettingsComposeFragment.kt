/*
 * Shows the settings page in a Compose view with the title hidden, and carries its own Hilt
 * component setup. A context wrapper is created lazily and returned by getContext; the component
 * holder is created once and queried on first attach. Inflation and view-model factories go
 * through the same Hilt machinery.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import one.mixin.android.R
import one.mixin.android.databinding.FragmentComposeBinding

class SettingsComposeFragment :
    BaseFragment2(R.layout.fragment_compose),
    GeneratedComponent {
    private val binding by viewBinding(FragmentComposeBinding::bind)

    @Volatile
    var generatedComponentManager: FragmentComponentHolder? = null
    val componentLock = Any()
    var injectedOnAttach = false
    var injected = false
    var componentManager: ComponentContextWrapper? = null

    /**
     * Returns the wrapper instead of the host context, and only while attached or when the flag
     * stored in injected is set; otherwise null.
     */
    override fun getContext(): Context? =
        (super.getContext() != null || injected).let {
            if (it) {
                ensureComponent()
                componentManager
            } else {
                null
            }
        }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A repeated attach must bring the activity the wrapper already wraps; a different one
        // fails the checkState below.
        var contextPreviouslyUnwrapped =
            componentManager == null ||
                FragmentComponentHolder.unwrapContext(componentManager) == activity
        dagger.hilt.internal.Preconditions.checkState(
            contextPreviouslyUnwrapped,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.",
        )
        ensureComponent()
        // injectedOnAttach limits the component lookup to the first attach, whichever onAttach
        // overload runs first.
        if (!injectedOnAttach) {
            injectedOnAttach = true
            this.generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponent()
        if (!injectedOnAttach) {
            injectedOnAttach = true
            this.generatedComponent() as FragmentInjector
        }
    }

    fun ensureComponent() {
        if (componentManager == null) {
            // Created once per instance; later calls keep the first wrapper and the flag read
            // alongside it.
            componentManager = ComponentContextWrapper(super.getContext(), this)
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking with the volatile field and componentLock means only one holder
        // is created even if threads race here.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentHolder(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.isVisible = false
        // Falls back to "settings" when args_source is absent; requireArguments throws if the
        // fragment has no arguments at all.
        val source = requireArguments().getString("args_source") ?: "settings"
        binding.composeView.setContent {
            SettingsPage(paySource = source)
        }
    }

    companion object
}
