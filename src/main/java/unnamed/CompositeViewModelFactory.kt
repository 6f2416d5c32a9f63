/*
 * Creates view models in one of three ways, chosen by the `type` byte, and reads `any` as a
 * different input in each. Type 0 treats `any` as a BottomSheetHost and wraps its entry-point
 * component in a ViewModelHolder. Type 1 treats `any` as a ComponentBundle and resolves the class
 * either through a name-keyed provider map or through an assisted factory plus a creation callback
 * taken from the extras. It then ties a closeable check to the new model. Every other type treats
 * `any` as an array of Initializer and runs the first one whose type matches.
 */
package unnamed

import java.io.Closeable

/**
 * `type` and `any` must be paired at construction: `any` is cast with `as` inside `create`, so a
 * mismatched pairing fails with a ClassCastException only when a model is requested.
 */
class CompositeViewModelFactory(
    val type: Byte,
    val any: Any
) : ViewModelFactory {

    /**
     * Each call builds everything it needs from scratch, including the component, the provider map
     * and the guard. Nothing is cached across calls, so the cost of a branch is paid on every
     * request.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (type.toInt()) {
            0 -> {
                val extrasWrapper = ExtrasWrapper(extras, 16, false)
                // The host is cast to BottomSheetHost first; the entry point it yields must also
                // be a BaseJobInjector, whose `self` becomes the provider for the holder.
                val factoryComponent =
                    EntryPoints.get(
                        any as BottomSheetHost,
                        ViewModelEntryPoint::class.java
                    ) as BaseJobInjector
                val viewModelProvider = ComponentHolder(factoryComponent.self)
                // The holder is returned directly as T, so callers of this branch receive a
                // ViewModelHolder regardless of the `modelClass` asked for.
                val modelHolder = ViewModelHolder(viewModelProvider, extrasWrapper) as T
                modelHolder
            }

            1 -> {
                // A fresh guard per call; its `assertNoPending` runs only when the closeable built
                // below is closed.
                val registry = ThreadGuard()
                val bundle = any as ComponentBundle
                // The extras are prepared before the component is built, so preparation happens
                // even when creation later fails.
                ExtrasSupport.prepare(extras)
                // The bundle must hold a BaseJobInjector as its app component and a
                // ComponentHolder as its holder, or these casts throw.
                val component =
                    ViewModelComponent(bundle.appComponent as BaseJobInjector, bundle.holder as ComponentHolder)
                val creatorEntryPoint =
                    EntryPointLookup.get(HiltViewModelEntryPoint::class.java, component) as ViewModelComponent
                // Keys are the class names of the view models
                val builder = MapBuilders.newBuilder(54)
                builder.put("rj", creatorEntryPoint.rjProvider)
                builder.put("mr", creatorEntryPoint.mrProvider)
                builder.put("bq0", creatorEntryPoint.bq0Provider)
                builder.put("f11", creatorEntryPoint.f11Provider)
                builder.put("mz1", creatorEntryPoint.mz1Provider)
                builder.put("q42", creatorEntryPoint.q42Provider)
                builder.put("p42", creatorEntryPoint.p42Provider)
                builder.put("m82", creatorEntryPoint.m82Provider)
                builder.put("ji2", creatorEntryPoint.ji2Provider)
                builder.put("wg3", creatorEntryPoint.wg3Provider)
                builder.put("pv3", creatorEntryPoint.pv3Provider)
                builder.put("hz3", creatorEntryPoint.hz3Provider)
                builder.put("tb4", creatorEntryPoint.tb4Provider)
                builder.put("he4", creatorEntryPoint.he4Provider)
                builder.put("qy5", creatorEntryPoint.qy5Provider)
                builder.put("ui6", creatorEntryPoint.ui6Provider)
                builder.put("gk6", creatorEntryPoint.gk6Provider)
                builder.put("one.mixin.android.ui.wallet.fiatmoney.o", creatorEntryPoint.fiatMoneyProvider)
                builder.put("qv7", creatorEntryPoint.qv7Provider)
                builder.put("vb8", creatorEntryPoint.vb8Provider)
                builder.put("v69", creatorEntryPoint.v69Provider)
                builder.put("wx9", creatorEntryPoint.wx9Provider)
                builder.put("wja", creatorEntryPoint.wjaProvider)
                builder.put("eoa", creatorEntryPoint.eoaProvider)
                builder.put("j6b", creatorEntryPoint.j6bProvider)
                builder.put("i8b", creatorEntryPoint.i8bProvider)
                builder.put("csb", creatorEntryPoint.csbProvider)
                builder.put("mfc", creatorEntryPoint.mfcProvider)
                builder.put("xpc", creatorEntryPoint.xpcProvider)
                builder.put("ctc", creatorEntryPoint.ctcProvider)
                builder.put("uzc", creatorEntryPoint.uzcProvider)
                builder.put("vmd", creatorEntryPoint.vmdProvider)
                builder.put("fce", creatorEntryPoint.fceProvider)
                builder.put("sqe", creatorEntryPoint.sqeProvider)
                builder.put("tzg", creatorEntryPoint.tzgProvider)
                builder.put("xdh", creatorEntryPoint.xdhProvider)
                builder.put("qeh", creatorEntryPoint.qehProvider)
                builder.put("vgh", creatorEntryPoint.vghProvider)
                builder.put("dih", creatorEntryPoint.dihProvider)
                builder.put("akh", creatorEntryPoint.akhProvider)
                builder.put("fkh", creatorEntryPoint.fkhProvider)
                builder.put("llh", creatorEntryPoint.llhProvider)
                builder.put("woh", creatorEntryPoint.wohProvider)
                builder.put("y7i", creatorEntryPoint.y7iProvider)
                builder.put("fvi", creatorEntryPoint.fviProvider)
                builder.put("x7j", creatorEntryPoint.x7jProvider)
                builder.put("kij", creatorEntryPoint.kijProvider)
                builder.put("n9k", creatorEntryPoint.n9kProvider)
                builder.put("wjl", creatorEntryPoint.wjlProvider)
                builder.put("rkl", creatorEntryPoint.rklProvider)
                builder.put("hvl", creatorEntryPoint.hvlProvider)
                builder.put("uwl", creatorEntryPoint.uwlProvider)
                builder.put("twl", creatorEntryPoint.twlProvider)
                builder.put("w9m", creatorEntryPoint.w9mProvider)
                val hiltViewModelFactory2 = builder.build(true)
                // Looked up by the binary class name, so a class missing from the map gives null
                // here rather than an exception.
                val realSinglyLinkedList = hiltViewModelFactory2.get(modelClass.getName())
                // The callback is optional in the extras; a missing key yields null, and whether
                // that is allowed depends on the assisted-factory check below.
                val objectSinglyLinkedList =
                    extras.map[CreationCallbacks.key] as ((Any?) -> Any?)?
                EntryPointLookup.get(HiltViewModelEntryPoint::class.java, component)
                // Whether the class has an assisted factory decides which of the two paths below
                // applies, and each path has two failure cases.
                val list = ModelRegistry.assistedFactories[modelClass]
                val result: T
                // Without an assisted factory, a supplied callback is an error and a missing
                // provider is an error; only provider-present, callback-absent reaches `get()`.
                if (list == null) {
                    if (objectSinglyLinkedList != null) {
                        ErrorUtils.logError(
                            MessageFormatter.format(
                                modelClass,
                                StringBuilder("Found creation callback but class "),
                                " does not have an assisted factory specified in @HiltViewModel."
                            )
                        )
                        return null as T
                    }
                    if (realSinglyLinkedList == null) {
                        ErrorUtils.logError(
                            MessageFormatter.format(
                                modelClass,
                                StringBuilder("Expected the @HiltViewModel-annotated class "),
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                            )
                        )
                        return null as T
                    }
                    result = realSinglyLinkedList.get() as T
                } else {
                    // With an assisted factory, a provider in the plain map is also reported, and
                    // a missing callback is an error; only callback-present, provider-absent
                    // reaches the invoke.
                    if (realSinglyLinkedList != null) {
                        ErrorUtils.logWarning(
                            MessageFormatter.format(
                                modelClass,
                                StringBuilder("Found the @HiltViewModel-annotated class "),
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                            )
                        )
                        return null as T
                    }
                    if (objectSinglyLinkedList == null) {
                        ErrorUtils.logError(
                            MessageFormatter.format(
                                modelClass,
                                StringBuilder("Found @HiltViewModel-annotated class "),
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                            )
                        )
                        return null as T
                    }
                    // The callback receives the assisted factory entry and its return value is
                    // used as the model.
                    result = objectSinglyLinkedList.invoke(list) as T
                }
                // Wrapping the guard lets the model's own close cycle trigger the pending-work
                // assertion.
                val closeable = Closeable { registry.assertNoPending() }

                val closeableRegistry = result.closeables
                // If the model's closeables are already closed, the check is closed at once
                // instead of being added to the set.
                if (closeableRegistry.closed) {
                    CloseableRegistry.closeQuietly(closeable)
                } else {
                    // Adding under the registry's lock keeps this insertion from racing with other
                    // additions or a concurrent close that use the same lock.
                    synchronized(closeableRegistry.lock) {
                        closeableRegistry.closeableSet += closeable
                    }
                }
                val viewModel = result
                viewModel
            }

            else -> {
                // The class is mapped through ClassRegistry first, and matching below compares
                // against that mapped type, not `modelClass` itself.
                val modelType = ClassRegistry.instance.classFor(modelClass)
                val acls = any as Array<Initializer>
                // Matching runs on a copy of the array, so the caller's array is left as it was.
                val objArr = acls.copyOf()
                // Only the first initializer registered for the class is used
                val viewModelInitializer = objArr.firstOrNull { it.type == modelType }
                // Null here covers both no matching initializer and an initializer whose factory
                // returns null.
                val result = viewModelInitializer?.factory?.invoke(extras) as T?
                if (result == null) {
                    ErrorUtils.logFatal(MessageStrings.concat("No initializer set for given class ", modelType.name()))
                }
                result as T
            }
        }
    }
}
