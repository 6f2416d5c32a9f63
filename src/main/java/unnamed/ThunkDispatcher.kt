/*
 * Packs many unrelated no-argument actions into one function object, choosing the action by the
 * kind byte and applying it to target. Each branch casts target to the type it expects, so a kind
 * paired with the wrong target fails with a ClassCastException. Branches with only side effects
 * return Unit. The others return a value read or built from target, such as a fragment argument,
 * an adapter, a player, a saved-state handle or a navigation controller.
 */
package unnamed

import android.content.MutableContextWrapper
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.valtatix.android.relay.NetworkClientTimeout

import one.mixin.android.R
import one.mixin.android.ui.common.biometric.BiometricSheet
import one.mixin.android.ui.player.MusicActivity
import one.mixin.android.vo.User

class ThunkDispatcher(
    @JvmField val kind: Byte,
    @JvmField val target: Any?
) : () -> Any? {

    /**
     * Kinds 0 to 28 have their own branches, and any other value falls through to the final else.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
            (target as CloseableScreen).dismiss()
            Unit
        }

        1 -> {
            val store = (target as StateHolder4).state.store as ValuesStore
            // A released store is left alone. Otherwise the flag is set only after entering, so a
            // second run on the same store reports the error before entering again.
            if (!store.released) {
                if (store.enteredComposition) ComposeErrors.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                store.enterComposition()
                store.enteredComposition = true
            }
            Unit
        }

        // The `!!` makes a missing conversation id throw instead of returning null.
        2 -> (target as RecyclerViewFragment).requireArguments().getString("args_conversation_id")!!
        3 -> {
            (target as DismissableScreen).dismiss()
            Unit
        }

        // The default of null makes this branch return null when the key is absent, unlike the
        // `!!` branches.
        4 -> (target as SessionFragment).requireArguments().getString("agrs_session", null)
        5 -> (target as SessionProvider).session()
        6 -> (target as ChatViewModel2).let { viewModel ->
            val homeViewModel = viewModel.getHomeViewModel()
            val prefs = PreferenceStore.defaultPreferences(viewModel.requireContext())
            // The running search is cancelled before the stored recent searches are removed and
            // the live list is set to EMPTY.
            homeViewModel.searchJob?.cancel()
            prefs.edit().remove("pref_market_recent_search").apply()
            homeViewModel.recentSearches.setValue(HomeViewModel.EMPTY)
            Unit
        }

        7 -> (target as ConversationInfoFragment).requireArguments().getString("args_conversation_id")!!
        // Throws if the sheet has no arguments or no memo under "memo".
        8 -> (target as ShareMessageSheet).arguments?.let { args ->
            BundleExtensions.getParcelableCompat(args, "memo", Memo::class.java) as Memo?
        }!!

        9 -> Item.resolve(target as Item)
        10 -> MutableContextWrapper(target as AppState)
        // Yields null when the map view is null, and otherwise wraps it in a MapOverlay.
        11 -> (target as MapWrapper).osmMapView?.let(::MapOverlay)
        12 -> (target as MapConfig).let { config ->
            val playerState = if (config.useDefaults) {
                PlayerState(AppContextProvider.getAppContext())
            } else {
                PlayerState(AppContextProvider.getAppContext(), MapOptions(12.toByte()))
            }
            val builder = MapBuilder(AppContextProvider.getAppContext())
            // The builder must not be built yet, since the factory supplier can only be set before
            // build().
            Checks.checkState(!builder.built)
            builder.factorySupplier = ValueSupplier(1.toByte(), playerState)
            // The built instance starts at full volume (1f) and gets the config registered as one
            // of its listeners.
            builder.build().apply {
                setVolume(1f)
                listeners.add(config)
            }
        }

        // Clears the pending flag, then flushes pending nodes and then pending entries. Each item
        // is paired with the binding at the same index, and only attached nodes are bound.
        13 -> (target as ChildSet).let { childSet ->
            childSet.pending = false
            // Filled by nothing here; its entries would be released after both pending lists are flushed.
            val scopedEntries = HashSet<Disposable2>()
            val nodes = childSet.pendingNodes
            if (nodes != null) {
                val content = nodes.content
                val size = nodes.size
                for (index in 0 until size) {
                    val child = content[index] as AppContext
                    // The binding list is created lazily the first time a flush needs it.
                    var bindings = childSet.pendingNodeBindings
                    if (bindings == null) {
                        bindings = ElementList()
                        childSet.pendingNodeBindings = bindings
                    }
                    val currentBinding = bindings.elementAt(index) as BindingResult
                    // For a node, the binding applies to the head of the child's node chain, not
                    // to the child itself.
                    val node = child.nodes.head as ModifierNode
                    if (node.isAttached) {
                        ChildSet.bind(node, currentBinding)
                    }
                }
                // Both the items and their bindings are cleared together so that indexes stay
                // aligned for the next flush.
                nodes.clear()
                childSet.pendingNodeBindings?.clear()
            }
            val entries = childSet.pendingEntries
            if (entries != null) {
                val content = entries.content
                val size = entries.size
                for (index in 0 until size) {
                    val child: ModifierNode = content[index] as Disposable2
                    var bindings = childSet.pendingEntryBindings
                    if (bindings == null) {
                        bindings = ElementList()
                        childSet.pendingEntryBindings = bindings
                    }
                    val currentBinding = bindings.elementAt(index) as BindingResult
                    if (child.isAttached) {
                        ChildSet.bind(child, currentBinding)
                    }
                }
                entries.clear()
                childSet.pendingEntryBindings?.clear()
            }
            for (entry in scopedEntries) {
                entry.release()
            }
            Unit
        }

        14 -> {
            // Only the first snapshot event is examined. An empty snapshot, or a first event that
            // is not a REFRESH-type RefreshEvent, yields null.
            val event = ((target as EventSource).state.store.events as SessionTimeoutDialog).snapshot()
                .firstOrNull() as PendingEvent?
            if (event is RefreshEvent && event.type == RefreshType.REFRESH) event else null
        }

        // Throws if the argument is missing or has a different class.
        15 -> BundleExtensions.getParcelableCompat(
            (target as SelectionHost).requireArguments(),
            "args_biometric_item",
            BiometricItem::class.java,
        )!! as BiometricItem

        16 -> (target as MusicActivity).let { activity ->
            if (activity.ignoreNextClose) {
                activity.ignoreNextClose = false
            } else {
                val dialog = activity.closeDialog
                // A dialog is shown only when none is visible, and it is kept so the next call can
                // check it, which stops dialogs from stacking.
                if (dialog == null || !dialog.isShowing) {
                    val builder = DialogBuilder(activity)
                    builder.setTitle(2132018567)
                    builder.setMessage(2132020229)
                    activity.closeDialog = builder.setPositiveButton(2132018125, ClickHandler(16.toByte(), activity)).show()
                }
            }
            Unit
        }

        17 -> (target as ConversationArgsFragment).requireArguments().getString("conversation_id")!!
        18 -> (target as AudioPlayer).let { player ->
            MapBuilder(AppContextProvider.getAppContext()).build().apply {
                setMediaSources(player.mediaSources, true)
                prepare()
                // Foreground mode is only set on a player that has not been released.
                if (!isReleased) {
                    internalPlayer.setForegroundMode(true)
                }
                setRepeatMode(player.repeatMode)
            }
        }

        19 -> (target as DualDataSource).let { dataSource ->
            ChatListAdapter(dataSource.primary, dataSource.secondary)
        }

        // The handle is available only while the entry is attached and not destroyed. The
        // SavedStateViewModel is looked up in the entry's own view model store with the default
        // factory and extras.
        20 -> (target as NavEntry).let { entry ->
            if (entry.attached) {
                if (entry.lifecycleRegistry.state == LifecycleState.DESTROYED) {
                    Logger3.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                    null
                } else {
                    val factory = entry.defaultFactory.value as ViewModelFactory
                    val owner = ViewTreeOwnerHelper.defaultExtras(entry)
                    val stateHolder = entry.getViewModelStore()
                    val savedStateViewModel = ViewModelLookup(stateHolder, factory, owner)
                    val modelClass = SavedStateViewModel::class
                    // qualifiedName is null for local and anonymous classes, which cannot be used
                    // to form the lookup key.
                    val qualifiedName = modelClass.qualifiedName
                    if (qualifiedName != null) {
                        (savedStateViewModel.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass) as SavedStateViewModel).handles
                    } else {
                        Logger3.throwIllegalArgument("Local and anonymous classes can not be ViewModels")
                        null
                    }
                }
            } else {
                Logger3.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                null
            }
        }

        // Builds the navigation controller for an attached fragment. It adds dialog and fragment
        // navigators, restores and re-registers saved controller state and graph id, and sets the
        // start graph.
        21 -> (target as NavHostFragment).let { navHostFragment ->
            val context = navHostFragment.context
            if (context != null) {
                val viewModel = AlertViewModel(context).also { navController ->
                    navController.setLifecycleOwner(navHostFragment)
                    navController.setViewModelStore(navHostFragment.viewModelStore)
                }
                viewModel.controller.apply {
                    navigatorProvider.addNavigator(DialogNavigatorFactory(navHostFragment.requireContext(), navHostFragment.childFragmentManager))
                    navigatorProvider.addNavigator(
                        ContainerFragmentNavigator(
                            navHostFragment.requireContext(),
                            navHostFragment.childFragmentManager,
                            navHostFragment.id.let { containerId ->
                                // Without its own id the fragment uses the default container.
                                if (containerId == 0 || containerId == -1) R.id.nav_host_container else containerId
                            },
                        ),
                    )
                    // Restored state is consumed before the provider is registered under the same
                    // key, so state saved earlier is applied first and later saves go through the
                    // provider.
                    navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")?.let(viewModel::restoreState)
                    navHostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", ViewModelAccess(3.toByte(), viewModel))
                    navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")?.let { bundle ->
                        navHostFragment.graphId = bundle.getInt("android-support-nav:fragment:graphId")
                    }
                    navHostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", ViewModelAccess(4.toByte(), navHostFragment))
                    val currentGraphId = navHostFragment.graphId
                    // A graph id of 0 means none was restored, and the fragment arguments are then
                    // consulted. A restored id takes precedence and starts without arguments.
                    if (currentGraphId != 0) {
                        setGraph((viewModel.navInflater.value as NavGraphProvider).inflate(currentGraphId), null)
                    } else {
                        var startGraphId = 0
                        var startDestinationArgs: Bundle? = null
                        val args = navHostFragment.arguments
                        if (args != null) {
                            startGraphId = args.getInt("android-support-nav:fragment:graphId")
                            startDestinationArgs = args.getBundle("android-support-nav:fragment:startDestinationArgs")
                        }
                        // When neither the restored state nor the arguments hold a graph id, no
                        // graph is set.
                        if (startGraphId != 0) {
                            setGraph((viewModel.navInflater.value as NavGraphProvider).inflate(startGraphId), startDestinationArgs)
                        }
                    }
                }
                viewModel
            } else {
                Logger3.throwIllegalState("NavController cannot be created before the fragment is attached")
                null
            }
        }

        22 -> (target as AdapterHolder).adapter
        23 -> (target as AdapterSource).createAdapter()
        24 -> NetworkClientTimeout.a(target as NetworkClientTimeout)
        25 -> {
            (target as ClosableScreen).dismiss()
            Unit
        }

        26 -> (target as ValueProvider).provide()
        27 -> (target as ListHolder).let { holder ->
            BundleExtensions.getParcelableArrayListCompat(holder.requireArguments(), "args_users", User::class.java).also { users ->
                if (users == null) {
                    Logger3.throwIllegalArgument("Required value was null.")
                }
            }
        }

        // Reports only whether a callback is set.
        28 -> (target as BiometricSheet).callback != null
        else -> BundleExtensions.getParcelableCompat(
            (target as AvatarsHostFragment).requireArguments(),
            "args_biometric_item",
            TransactionItem::class.java,
        )!! as TransactionItem
    }
}
