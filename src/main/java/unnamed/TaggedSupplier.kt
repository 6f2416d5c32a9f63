/*
 * Supplies one no-argument function object whose result is chosen by a byte tag fixed at
 * construction, working on two untyped slots, source and target. Each branch of invoke casts those
 * slots to the types it expects, so a tag paired with the wrong objects fails with
 * ClassCastException only when invoked. Branches other than the factory lookups build objects
 * (tags 0 and 1), launch a coroutine in the target's lifecycle scope (3), or pass the source to
 * the target (13 and 22). Nothing is cached: every call re-runs its branch.
 */
package unnamed

import kotlinx.coroutines.launch

import one.mixin.android.ui.address.AddressBookFragment
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.User

/**
 * Implementing () -> Any? lets an instance stand wherever a plain no-argument lambda is accepted,
 * with the tag deciding which behaviour that lambda has.
 */
class TaggedSupplier : (() -> Any?) {

    /**
     * Held as Any? so one class serves every tag; the real type is checked only by the cast in the
     * chosen branch.
     */
    private val source: Any?
    private val target: Any?
    private val tag: Byte

    /**
     * When the first argument is a Provider, Kotlin picks this more specific overload, so that
     * argument is always stored as source.
     */
    constructor(source: Provider, target: Any?, tag: Byte) {
        this.tag = tag
        this.source = source
        this.target = target
    }

    /**
     * Arguments come in target-then-source order here, the reverse of the Provider overload.
     */
    constructor(target: Any?, source: Any?, tag: Byte) {
        this.tag = tag
        this.target = target
        this.source = source
    }

    // Most tags resolve a factory: the owner's own one if it has it, else the host's.
    override fun invoke(): Any? {
        // The Byte is widened to Int so it can match the Int literals below; a tag of -1 stays -1
        // and falls to else.
        return when (tag.toInt()) {
            // Builds a fresh holder on every call from the Provider source and the owner target.
            0 -> TypeParameterHolder((source as Provider), (target as TypeParameterOwner))
            1 -> {
                // The DescriptorLookup is given this supplier itself along with 0, so the built
                // scope keeps a reference back to this instance; the map and list passed are empty
                // and the flag is false.
                Box.build(
                    ScopeDelegate(TypeParameterOwner, DescriptorLookup(0, this)),
                    TypeKeyedMap.EMPTY,
                    (source as Provider).descriptor(),
                    emptyList(),
                    false,
                )
            }

            // Reading value runs the Lazy's initializer on first access, so this lookup can create
            // the view model; the generic type in the cast is not checked at runtime.
            2 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                // A value that is not a ViewModelFactoryOwner yields null, which makes the elvis
                // use the target's factory instead.
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as ViewModelHost).viewModelFactory

            // Launches on the target's lifecycle scope, so the coroutine follows that lifecycle;
            // the ItemLoader is created inside the coroutine, not during this call.
            3 -> {
                (target as ComposeFragment3).lifecycleOwner().lifecycle().scopeOf().launch {
                    ItemLoader(
                        source as ItemModel,
                        target as ComposeFragment3,
                    )
                }
                // Returns Unit at once, before the coroutine has run, and the launched Job is
                // discarded.
                Unit
            }

            // Same target type as tag 3, but here only its factory is read.
            4 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as ComposeFragment3).viewModelFactory

            // From here to tag 16 the source is cast to Lazy<*>, which changes nothing at runtime
            // since only the ViewModelFactoryOwner check is used.
            5 -> (source as Lazy<*>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as AddressBookFragment).viewModelFactory

            6 -> (source as Lazy<*>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as PanelController).viewModelFactory

            7 -> (source as Lazy<*>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as ActionSheet).viewModelFactory

            8 -> (source as Lazy<*>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as DialogHost).viewModelFactory

            9 -> (source as Lazy<*>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as PinSheet).viewModelFactory

            10 -> (source as Lazy<*>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as NavigationHost).viewModelFactory

            11 -> (source as Lazy<*>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as InjectableFragment11).viewModelFactory

            12 -> (source as Lazy<*>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as InputHost).viewModelFactory

            // Hands the Authorization source to the target's handle and reports Unit whatever
            // handle does.
            13 -> {
                (target as SettingsActions).handle(source as Authorization)
                Unit
            }
            14 -> (source as Lazy<*>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as SignViewModel).viewModelFactory

            15 -> (source as Lazy<*>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as TagsFragment).viewModelFactory

            16 -> (source as Lazy<*>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as AssetListFragment).viewModelFactory

            17 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as ConversationCircleFragment).viewModelFactory

            18 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as DetailFragment).viewModelFactory

            19 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as SettingsFragment).viewModelFactory

            20 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as AssetsFragment).viewModelFactory

            21 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as ProfileHost).viewModelFactory

            // The function-type cast is unchecked, so a target that is some other function type
            // would only fail when it receives the User.
            22 -> (target as (User) -> Unit).invoke(source as User)
            23 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as ListHost).viewModelFactory

            24 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as ConversationFragment).viewModelFactory

            25 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as ScopeOwner).viewModelFactory

            26 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as VerificationFragment).viewModelFactory

            27 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as InjectedFragment).viewModelFactory

            28 -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as ShareFragment).viewModelFactory

            else -> (source as Lazy<TradePriceV6ViewModel>).value.let {
                // Covers tag 29 and above and every negative tag.
                if (it is ViewModelFactoryOwner) it.viewModelFactory else null
            } ?: (target as DefaultHost).viewModelFactory
        }
    }


}
