/*
 * Fragment with a size slider over a wallpaper background, plus Hilt injection wiring: attach
 * wraps the host context once, a lazily built holder supplies the injected component, and
 * inflaters and the view model factory go through that wrapper. Once the view exists it sets up
 * the background, title buttons, slider, adapter and a view-scoped coroutine.
 */
package unnamed

import one.mixin.android.R

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import kotlinx.coroutines.launch
import one.mixin.android.widget.BackgroundConstraintLayout

class SizeFragment : BaseFragment2(R.layout.fragment_size), GeneratedComponent {
    val binding by ArrayHolderBase.viewBinding(this, FragmentSizeBinding::bind)

    /**
     * Lazy, so the conversion runs on first read in onViewCreated, after the fragment is attached.
     */
    private val defaultTextSize by lazy {
        sp2px(18f)
    }

    private var textSize = 14f
    private var hiltContext: ComponentContextWrapper? = null
    @Volatile
    private var componentManager: FragmentComponentHolder? = null
    private val componentLock = Any()
    private var injected = false
    private var hasInjected = false

    override fun getContext(): Context? {
        // Once the parent context was a Hilt wrapper, injected stays true, so the wrapper is still
        // returned after super's context is gone.
        return if (super.getContext() != null || injected) {
            ensureContextWrapper()
            hiltContext
        } else null
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val existing = hiltContext
        // Reattaching to a different activity fails here, since the wrapper holds the first
        // context.
        HiltPreconditions.checkState(
            existing == null || FragmentComponentHolder.unwrapContext(existing) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureContextWrapper()
        // hasInjected keeps injection to one run even when both onAttach overloads are called.
        if (!hasInjected) {
            hasInjected = true
            (generatedComponent() as FragmentInjector)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!hasInjected) {
            hasInjected = true
            (generatedComponent() as FragmentInjector)
        }
    }

    fun ensureContextWrapper() {
        if (hiltContext == null) {
            val parent = super.getContext()
            hiltContext = ComponentContextWrapper(parent, this)
            injected = ContextUtils4.isHiltWrapper(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // holder, and the lock stops two threads creating separate ones.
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
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloned so views inflated for this fragment get the component context wrapper.
        return layoutInflater.cloneInContext(
            ComponentContextWrapper(layoutInflater, this),
        )
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelFactory {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textSize = defaultTextSize.toFloat()
        val container: BackgroundConstraintLayout = binding.container
        val context = requireContext()
        container.setBackgroundImage(
            TokenRowUi.getWallpaperDrawable(
                context,
                TokenRowUi.getWallpaperIndex(context),
            ),
        )

        // The second argument tells the shared handler type which title control was tapped.
        binding.titleView.leftIb.setOnClickListener(SizeFragmentClickHandler(this, 0))
        binding.titleView.rightTv.setOnClickListener(SizeFragmentClickHandler(this, 1))
        binding.slider.value = defaultTextSize.toInt()
        binding.recyclerView.adapter = MergedAdapter(this)
        // Tied to viewLifecycleOwner rather than the fragment itself, so the block follows the
        // view's lifecycle.
        viewLifecycleOwner.lifecycleCoroutineScope().launch(block = SizeFragmentLaunchBlock(this, null))
    }

    companion object {
        @JvmField
        val COMPANION: ComparatorFactory = ComparatorFactory(11)
    }
}
