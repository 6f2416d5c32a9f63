/*
 * A fragment that lists paged items in a RecyclerView for a string passed in as its argument. The
 * adapter gets two callbacks at construction, and a third callback receives each page from the
 * view model's LiveData. onViewCreated sets up the empty-state icon and text, the layout manager,
 * the decoration and the adapter, then launches a load coroutine and starts observing. The view
 * model and the binding are both delegated, so they resolve on first access.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class RecyclerViewFragment : InjectableFragmentBase(5.toByte()) {
    lateinit var dependency: AppDependency

    /**
     * The value comes from FragmentValueProvider and is cast to String in onViewCreated, so any
     * other type fails there.
     */
    val argument by lazy(FragmentValueProvider(2.toByte(), this))

    val adapter = RecyclerItemAdapter(
        RecyclerViewFragmentCallback(this, 0.toByte()),
        RecyclerViewFragmentCallback(this, 1.toByte()),
    )

    /**
     * The owner producer is wrapped in a LazyThreadSafetyMode.NONE lazy, so the owner is resolved
     * at most once, without locking, and the store, extras and factory lambdas all share that
     * single instance.
     */
    val viewModel: ItemsViewModel by run {
        val ownerProducer = ProducerLambda(6.toByte(), this)
        val lazyOwner = lazy(LazyThreadSafetyMode.NONE, ProducerLambda(7.toByte(), ownerProducer))
        ViewModelLazies.create(
            this,
            ItemsViewModel::class,
            OwnerStateLambda(lazyOwner, 24.toByte()),
            OwnerStateLambda(lazyOwner, 25.toByte()),
            FactoryLambda(this, lazyOwner, 16.toByte()),
        )
    }

    val binding by ViewBindingDelegates.viewBinding(this, RecyclerViewBindingBinder.INSTANCE)

    companion object {
        @JvmField
        val creator = FragmentCreator(2.toByte())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emptyIcon.setImageResource(2131231777)
        binding.emptyText.setText(2132017758)
        binding.recyclerView.layoutManager = LinearLayoutManager(U0())
        // The decoration is built from the same adapter instance that is attached on the next
        // line.
        binding.recyclerView.h(AdapterItemDecoration(adapter))
        binding.recyclerView.adapter = adapter

        LifecycleScopes.of(T().z()).launch(
            block = RecyclerViewLoadLambda(null, this, view) as suspend CoroutineScope.() -> Unit,
        )

        val model = viewModel

        val query = argument as String
        // The query string and the model go into ItemsQueryLambda. Results are observed with the
        // fragment as lifecycle owner and delivered to callback 2.
        model.pagedItems(16, null, ItemsQueryLambda(model, query, 1.toByte()))
            .observe(T(), ObserverAdapter(RecyclerViewFragmentCallback(this, 2.toByte()), 9.toByte()))
    }
}
