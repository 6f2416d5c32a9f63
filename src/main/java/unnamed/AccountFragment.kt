/*
 * Sets up an account screen whose back button and five rows each get an AccountClickListener
 * tagged with an index from 0 to 5. The rest connects the fragment to Hilt. Both onAttach
 * overloads and getContext go through inject, which builds one ComponentContextWrapper around the
 * host context. generatedComponent lazily creates a single FragmentComponentHolder that later
 * calls share. The layout inflater and the ViewModel factory are routed through the wrapper and
 * Hilt's factory, so views and view models see the same component.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

class AccountFragment : BaseFragment2(2131558489), GeneratedComponent {
    @Volatile
    var componentManager: FragmentComponentHolder? = null

    val componentLock: Any = Any()

    /**
     * Set by inject from the platform flag; when true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    var injected = false

    /**
     * Makes the injection step run only on the first attach, whichever onAttach overload fires.
     */
    var fragmentInjected = false

    var hiltContext: ComponentContextWrapper? = null

    private val binding by viewBinding(FragmentAccountBinding::bind)

    override fun getContext(): Context? {
        // Returns null only when there is no host context and the flag is unset; otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !injected) {
            return null
        } else {
            inject()
            return hiltContext
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val current = hiltContext
        // Fails fast if the fragment is attached to a different activity while it still holds the
        // wrapper built for the old one.
        dagger.hilt.internal.Preconditions.checkState(
            current == null || FragmentComponentHolder.unwrapContext(current) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        inject()
        if (!fragmentInjected) {
            fragmentInjected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!fragmentInjected) {
            fragmentInjected = true
            generatedComponent() as FragmentInjector
        }
    }

    fun inject() {
        // Only the first call builds the wrapper and reads the flag, so repeated attaches reuse
        // both.
        if (hiltContext == null) {
            hiltContext = ComponentContextWrapper(super.getContext(), this)
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentHolder(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context wrapped with this fragment, not the bare host context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            titleView.apply {
                leftIb.setOnClickListener(AccountClickListener(this@AccountFragment, 0))
            }
            firstRow.setOnClickListener(AccountClickListener(this@AccountFragment, 1))
            secondRow.setOnClickListener(AccountClickListener(this@AccountFragment, 2))
            thirdRow.setOnClickListener(AccountClickListener(this@AccountFragment, 3))
            fourthRow.setOnClickListener(AccountClickListener(this@AccountFragment, 4))
            fifthRow.setOnClickListener(AccountClickListener(this@AccountFragment, 5))
        }
    }

    companion object {
        val FACTORY = ByteUtils(0x0C.toByte())
    }
}
