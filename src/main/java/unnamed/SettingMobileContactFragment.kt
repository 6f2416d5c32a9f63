/*
 * Shows whether mobile contacts are linked and wires the page's buttons, with Hilt fragment
 * injection written out by hand. ensureComponentManager builds a ComponentContextWrapper around
 * the attach context once, from onAttach or getContext, and the layout inflater is wrapped too.
 * generatedComponent builds the injection component lazily under a lock. onViewCreated waits for
 * any link or unlink still running in the view model, then runs ContactStatusJob. showContactSet
 * and showContactUnset set the label, colour and action-button listener to match.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.databinding.FragmentSettingMobileContactBinding
import unnamed.contacts.ClickDispatcher
import unnamed.contacts.ClickListener

class SettingMobileContactFragment : BaseFragment2(R.layout.fragment_setting_mobile_contact), GeneratedComponent {

    // Hilt's view-model factory (getDefaultViewModelProviderFactory below) makes it.
    internal val dependencyViewModel: ContactsViewModel by viewModels()

    val binding by viewBinding(FragmentSettingMobileContactBinding::bind)

    companion object

    /**
     * Created once and reused; getContext returns it instead of the raw context.
     */
    private var componentManager: ComponentContextWrapper? = null

    /**
     * Volatile so the unlocked null check in generatedComponent sees a holder built by another
     * thread.
     */
    @Volatile
    private var componentHolder: FragmentComponentHolder? =
        null

    /**
     * Used only as the lock object in generatedComponent.
     */
    private val FragmentComponentManager = Any()

    /**
     * Holds the FragmentGetContextFix flag check. While it is false, getContext returns null once
     * the base context is gone, instead of the wrapper.
     */
    private var injected = false

    override fun getContext(): Context? {
        if (super.getContext() == null && !injected) {
            return null
        }
        this.ensureComponentManager()
        return componentManager
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        run {
            val contextWrapper = componentManager
            // Fails if a later attach brings an activity other than the one the existing wrapper
            // was built on.
            dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentHolder.unwrapContext(
                    contextWrapper,
                ) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            )
        }
        ensureComponentManager()
        // The flag is shared by both onAttach overloads, so the component is requested once; the
        // cast throws if the component is not a FragmentInjector.
        if (!fragmentInjected) {
            fragmentInjected = true
            generatedComponent() as FragmentInjector
        }
    }

    private var fragmentInjected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!fragmentInjected) {
            fragmentInjected = true
            generatedComponent() as FragmentInjector
        }
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = ComponentContextWrapper(
                super.getContext(), this@SettingMobileContactFragment
            )
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun showContactSet() {
        try {
            // requireView throws when no view exists, so calls arriving after the view is
            // destroyed do nothing.
            requireView()
        } catch (_: IllegalStateException) {
            return
        }

        val binding = binding
        binding.statusText.setText(R.string.Linked)
        binding.statusText.applyColor(R.color.wallet_green)
        // The listener is replaced on every call, so the button's action follows the status shown.
        binding.actionButton.setOnClickListener(ClickListener(this, 1))
    }

    fun showContactUnset() {
        try {
            requireView()
        } catch (_: IllegalStateException) {
            return
        }

        val binding = binding
        binding.statusText.setText(R.string.Not_Linked)
        binding.statusText.applyColor(R.color.wallet_text_gray)

        binding.actionButton.setOnClickListener(ClickDispatcher(this, binding, 1))
    }

    /** Shows the status again (ContactStatusJob), as after a refused upload (CloseCoroutine). */
    fun reload() {
        if (view == null) return // a recreated page shows the status once the job ends
        viewLifecycleOwner.lifecycleScope.launch(block = ContactStatusJob(this, null))
    }

    private fun TextView.applyColor(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

    /**
     * Double-checked locking: the holder is built at most once even if several threads ask at the
     * same time.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(FragmentComponentManager) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentHolder(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the component wrapper as their context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.leftIb.setOnClickListener(ClickListener(this, 0))
        // Tied to the view lifecycle; a link or unlink still running (the page recreated) is waited for first, the button off meanwhile.
        viewLifecycleOwner.lifecycleScope.launch { dependencyViewModel.running?.let { binding.actionButton.isEnabled = false; it.join(); binding.actionButton.isEnabled = true }; ContactStatusJob(this@SettingMobileContactFragment, null)(this) }
    }
}
