/*
 * Shows two account balances formatted with a cached currency symbol, wires click and switch
 * listeners, and opens an input dialog for editing a value. Hilt injection plumbing runs beside
 * this. onAttach wraps the base context once through ensureComponentManager, then requests the
 * generated component a single time. getContext and the layout inflater hand out that wrapped
 * context. Balance updates return early when no view exists, because the binding depends on it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import one.mixin.android.databinding.FragmentNotificationsBinding

class NotificationsFragment : BaseFragment2(2131558588), GeneratedComponent {

    /**
     * Built lazily by ensureComponentManager and then kept, so every later getContext returns this
     * same wrapper instance.
     */
    private var componentManager: ComponentContextWrapper? = null
    /**
     * Volatile lets the double-checked locking in generatedComponent read the holder safely
     * without taking the lock.
     */
    @Volatile
    private var generatedComponentHolder: FragmentComponentHolder? = null
    /**
     * Filled from the Hilt flag check when the wrapper is created, and read by getContext.
     */
    private var injected = false
    private val componentLock = Any()
    /**
     * Shared by both onAttach overloads, so the component is requested only once even if both run.
     */
    private var injectedFlag = false

    private val viewModel: BlockedUsersViewModel by viewModels()

    private val binding by viewBinding(FragmentNotificationsBinding::bind)

    /**
     * Read once when the fragment is built, so a later change in the cache does not show here.
     */
    private val currencySymbol: String = FiatRateCache.symbol()

    override fun getContext(): Context? {
        // Before attach there is no wrapped context to hand out, unless the legacy context check allows it
        if (super.getContext() == null && !injected) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        val f = componentManager
        // A repeat attach with the same unwrapped context passes; only a different context fails
        // the check.
        dagger.hilt.internal.Preconditions.checkState(
            f == null || FragmentComponentHolder.unwrapContext(f) == context,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injectedFlag) {
            injectedFlag = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injectedFlag) {
            injectedFlag = true
            generatedComponent() as FragmentInjector
        }
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            // Called after super.onAttach, or from getContext past its early return, so the base
            // context is normally present here.
            componentManager = ComponentContextWrapper(super.getContext(), this)
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun updateBtcBalance(btcBalance: Double) {
        try {
            // requireView throws when there is no view, so calls before view creation or after its
            // destruction are dropped.
            requireView()
        } catch (e: IllegalStateException) {
            return
        }
        val b = binding
        // With symbol "$" and 1.5, the text is "$1.5".
        val btcStr = currencySymbol + btcBalance
        b.btcValueTv.text = btcStr
        // Zero or negative picks the zero wording filled with symbol plus "0", e.g. "$0"; a
        // positive value passes the formatted balance.
        b.btcDescTv.text = if (btcBalance <= 0.0) {
            getString(2132019920, StringHelpers.concat(currencySymbol, "0"))
        } else {
            getString(2132019919, btcStr)
        }
    }

    fun updateUsdBalance(usdBalance: Double) {
        try {
            requireView()
        } catch (e: IllegalStateException) {
            return
        }
        val b = binding
        val usdStr = currencySymbol + usdBalance
        b.usdValueTv.text = usdStr
        b.usdDescTv.text = getString(2132019915, usdStr)
    }

    fun showEditDialog(initial: String, isUsd: Boolean) {
        // Showing needs an attached fragment for the parent fragment manager and the strings.
        if (context == null || !isAdded) {
            return
        }
        val dialog = InputDialogFragment()
        dialog.subtitle = getString(
            if (isUsd) 2132018286 else 2132017651,
            currencySymbol
        )
        dialog.text = initial
        dialog.hint = getString(
            if (isUsd) 2132018285 else 2132017650
        )
        dialog.inputType = 0x2002
        dialog.allowEmpty = false
        dialog.onConfirm = PromptHandler(this, isUsd, 5)
        dialog.show(parentFragmentManager, "EditDialog")
        // The dialog may not exist yet when show returns, so the window tweak applies only if it
        // does.
        val data = dialog.dialog
        if (data != null) {
            val window = data.window
            if (window != null) {
                window.setSoftInputMode(5)
            }
        }
    }

    /**
     * The holder is created once under the lock, and each call asks that shared holder for the
     * component.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentHolder == null) {
            synchronized(componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = FragmentComponentHolder(this)
                }
            }
        }
        return generatedComponentHolder!!.createComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater see the component context instead of the plain one.
        return layoutInflater.cloneInContext(ComponentContextWrapper(layoutInflater, this))
    }

    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory {
        // Wraps the default factory, so the viewModels delegate can build injected view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        b.titleView.leftIb.setOnClickListener(ToolbarActionClickListener(this, 0))
        b.usdLayout.setOnClickListener(ClickDispatcher(this, b, 6))
        // The not-null assertion throws if no account is set.
        updateUsdBalance(DebugFlags.account()!!.usdBalance())
        b.settingsLayout.setOnClickListener(ToolbarActionClickListener(this, 1))
        b.btcLayout.setOnClickListener(ToolbarActionClickListener(this, 2))
        updateBtcBalance(DebugFlags.account()!!.btcBalance())
        // Tied to the view lifecycle, so the refresh is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { refreshTransferSwitch(b) }
        b.transferSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))
        b.confirmSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
        b.previewLayout.visibility = View.VISIBLE
        b.previewLayout.setOnClickListener(ToolbarActionClickListener(this, 3))
    }

    companion object {
        @JvmField
        val CREATOR_HELPER = ComparatorFactory(5)
    }
}
