/*
 * Hosts Compose content inside a Hilt-injected fragment. The base fragment context is wrapped once
 * in a ComponentContextWrapper, which getContext returns and the layout inflater is cloned with,
 * so views and lookups resolve through the fragment's component. generatedComponent creates that
 * component lazily under a lock, and both onAttach overloads obtain it once, guarded by
 * fragmentInjected. Once the view exists, the ad view is hidden and the compose container receives
 * its content.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.runtime.internal.ComposableLambda

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import one.mixin.android.R
import one.mixin.android.databinding.FragmentComposeBinding

class ComposeFragment
    : BaseFragment2(R.layout.fragment_compose),
    dagger.hilt.internal.GeneratedComponentManager<Any>
{
    private var componentManager: ComponentContextWrapper? = null
    private var fragmentInjected: Boolean = false
    @Volatile
    private var componentHolder: FragmentComponentHolder? = null

    private val lock: Any = Any()
    private var injected: Boolean = false
    private val binding: FragmentComposeBinding by viewBinding(this, FragmentComposeBinding::bind)

    override fun getContext(): Context?
    {
        // With no base context, this returns null unless injected was set from the flag, in which
        // case the wrapper is returned.
        if (super.getContext() == null && !this.injected)
        {
            return null
        }
        this.ensureComponentManager()
        return this.componentManager
    }

    override fun onAttach(activity: Activity)
    {
        super.onAttach(activity)
        val contextWrapper: ComponentContextWrapper? = this.componentManager
        // Rejects attaching to a different activity than the one the existing wrapper was built
        // on, because the wrapper is never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || FragmentComponentHolder.unwrapContext(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.ensureComponentManager()
        // fragmentInjected limits the component lookup to the first attach, whichever overload
        // runs.
        if (!this.fragmentInjected)
        {
            this.fragmentInjected = true
            (this.generatedComponent() as FragmentInjector)
        }
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        this.ensureComponentManager()
        if (!this.fragmentInjected)
        {
            this.fragmentInjected = true
            (this.generatedComponent() as FragmentInjector)
        }
    }

    fun ensureComponentManager()
    {
        if (this.componentManager == null)
        {
            this.componentManager =
                ComponentContextWrapper(
                    super.getContext(),
                    this
                )
            // The flag is read only when the wrapper is first created.
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any
    {
        // Double-checked locking: the volatile field lets the unlocked first read see a holder
        // that another thread created under the lock.
        if (this.componentHolder == null)
        {
            synchronized(this.lock, {
                if (this.componentHolder == null)
                {
                    this.componentHolder = FragmentComponentHolder(this)
                }
                Unit
            })
        }
        return this.componentHolder!!.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater
    {
        var layoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context that wraps the inflater and this fragment, rather than the
        // plain activity context.
        layoutInflater = layoutInflater.cloneInContext(
            ComponentContextWrapper(
                layoutInflater,
                this
            )
        )
        return layoutInflater
    }

    override val defaultViewModelProviderFactory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        binding.ad.visibility = View.GONE

        // Runs after super.onViewCreated, once the binding's views are available.
        binding.composeContainer.setContent(
            composableLambdaInstance(
                864087405,
                true,
                ComposeContentLambda(
                    3,
                    this
                )
            )
        )

    }

    companion object
}
