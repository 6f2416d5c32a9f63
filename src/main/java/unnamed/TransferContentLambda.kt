/*
 * Supplies the composable content for the routes of the transfer destination flow, with the route
 * picked by the variant byte: 0 the token transfer input, 1 the options sheet, 2 and 3 address
 * input, any other value memo input. Each branch casts the untyped arguments to NavBackStackEntry
 * and Composer, reads the fragment's token and message state, and hands callbacks to one screen
 * composable. Every callback is cached in the composer's remembered slots and rebuilt only when
 * its key objects change, so the sequence of changed and rememberedValue calls must stay the same
 * on every recomposition.
 */
package unnamed

import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.vo.WalletCategory
import one.mixin.android.vo.safe.TokenItem

// Content of the transfer destination routes; [variant] picks the route.
class TransferContentLambda(
  val fragment: TransferDestinationInputFragment,
  val viewModel: AlertViewModel,
  val variant: Byte,
) : ComposeFunction4 {
  /**
   * composerArg is cast to Composer in every branch and entryArg to NavBackStackEntry in all
   * branches but 1, so arguments of other types throw ClassCastException.
   */
  override fun invoke(receiver: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any {
    val contentType: Int = this.variant.toInt()
    val fragment: TransferDestinationInputFragment = this.fragment
    val connectionViewModel: AlertViewModel = this.viewModel
    // Composer.Empty is what rememberedValue returns for a slot never written, so comparing
    // against it detects the first composition of that slot.
    val loadingMessageResId = Composer.Empty
    when (contentType) {
      0 -> {
        val entry: NavBackStackEntry = entryArg as NavBackStackEntry
        val composer: Composer = composerArg as Composer
        // Reads the boolean route argument "address"; when the entry has no arguments bundle it
        // falls back to false.
        val addressValue: Boolean = (entry.arguments?.getBoolean("address") ?: false)
        val fragment: TransferDestinationInputFragment = this.fragment
        val assetItem: TokenItem? = fragment.token()
        val web3Token: Web3TokenItem? = fragment.web3Token()
        val wallet = fragment.wallet()
        // The wallet id is passed only for a watch-address wallet or a wallet with a single
        // address; for any other wallet, or no wallet at all, it is null.
        val assetWalletId: String? = if ((wallet != null && wallet.category() == WalletCategory.WATCH_ADDRESS.value()) || fragment.wallet()?.let { WalletUtils.hasSingleAddress(it) } == true) fragment.wallet()?.id() else null
        val showKeyboard: Boolean = fragment.shouldShowKeyboard()
        val inputMessage: String? = fragment.inputMessage.value as String?
        val messageStatus: String? = fragment.commonMessage.value as String?

        val addressBookChanged: Boolean = composer.changedInstance(fragment)
        // Each block of this shape is a keyed remember: the cached lambda is reused unless the
        // fragment instance changed or the slot is still empty, in which case a new one is built
        // and written back into the same slot.
        var addressBookClick: Any? = composer.rememberedValue()
        if (addressBookChanged || addressBookClick === loadingMessageResId) {
          // Wraps a reference to handleAddressBookClick taking an Address as a one-argument
          // function; it is cast to its function type only later, just before the screen call.
          addressBookClick = FunctionReferenceLambda(1, fragment, TransferDestinationInputFragment::class.java, "handleAddressBookClick", "handleAddressBookClick(Lone/mixin/android/vo/Address;)V", 0, 11.toByte())
          composer.updateRememberedValue(addressBookClick)
        }

        val action1Changed: Boolean = composer.changedInstance(fragment)
        var action1Value: Any? = composer.rememberedValue()
        if (action1Changed || action1Value === loadingMessageResId) {
          action1Value = TransferDestinationLambda(fragment, 1.toByte())
          composer.updateRememberedValue(action1Value)
        }
        // The cast is unchecked; it holds because this slot only ever receives the lambda stored
        // just above, as long as slot order stays fixed.
        val action1: Function0<Unit> = action1Value as Function0<Unit>

        val action2Changed: Boolean = composer.changedInstance(fragment)
        var action2Value: Any? = composer.rememberedValue()
        if (action2Changed || action2Value === loadingMessageResId) {
          action2Value = TransferDestinationLambda(fragment, 2.toByte())
          composer.updateRememberedValue(action2Value)
        }
        val action2: Function0<Unit> = action2Value as Function0<Unit>

        // This callback is keyed on the view model rather than the fragment, so only a new view
        // model instance rebuilds it.
        val callbackChanged: Boolean = composer.changedInstance(connectionViewModel)
        var callbackValue: Any? = composer.rememberedValue()
        if (callbackChanged || callbackValue === loadingMessageResId) {
          callbackValue = ActionCallback2(connectionViewModel, 7.toByte())
          composer.updateRememberedValue(callbackValue)
        }
        val callback: Function0<Unit> = callbackValue as Function0<Unit>

        val action4Changed: Boolean = composer.changedInstance(fragment)
        var action4Value: Any? = composer.rememberedValue()
        if (action4Changed || action4Value === loadingMessageResId) {
          action4Value = TransferDestinationLambda(fragment, 4.toByte())
          composer.updateRememberedValue(action4Value)
        }
        val action4: Function0<Unit> = action4Value as Function0<Unit>

        val valueAction0Changed: Boolean = composer.changedInstance(fragment)
        var valueAction0Value: Any? = composer.rememberedValue()
        if (valueAction0Changed || valueAction0Value === loadingMessageResId) {
          valueAction0Value = TransferDestinationValueLambda(fragment, 0.toByte())
          composer.updateRememberedValue(valueAction0Value)
        }
        val valueAction0: Function1<Any?, Unit> = valueAction0Value as Function1<Any?, Unit>

        val action5Changed: Boolean = composer.changedInstance(fragment)
        var action5Value: Any? = composer.rememberedValue()
        if (action5Changed || action5Value === loadingMessageResId) {
          action5Value = TransferDestinationLambda(fragment, 5.toByte())
          composer.updateRememberedValue(action5Value)
        }
        val action5: Function0<Unit> = action5Value as Function0<Unit>

        // Infix or evaluates both changedInstance calls, unlike ||; each call reads and updates a
        // composer slot, so skipping one would shift every later slot read.
        val navValueAction1Changed: Boolean = composer.changedInstance(fragment) or composer.changedInstance(connectionViewModel)
        var navValueAction1Value: Any? = composer.rememberedValue()
        if (navValueAction1Changed || navValueAction1Value === loadingMessageResId) {
          navValueAction1Value = TransferDestinationNavValueLambda(fragment, connectionViewModel, 1.toByte())
          composer.updateRememberedValue(navValueAction1Value)
        }
        val navValueAction1: Function1<Any?, Unit> = navValueAction1Value as Function1<Any?, Unit>

        val valueAction1Changed: Boolean = composer.changedInstance(fragment)
        var valueAction1Value: Any? = composer.rememberedValue()
        if (valueAction1Changed || valueAction1Value === loadingMessageResId) {
          valueAction1Value = TransferDestinationValueLambda(fragment, 1.toByte())
          composer.updateRememberedValue(valueAction1Value)
        }
        val valueAction1: Function1<Any?, Unit> = valueAction1Value as Function1<Any?, Unit>
        val addressBookAction: Function1<Any?, Unit> = addressBookClick as Function1<Any?, Unit>

        val navAction0Changed: Boolean = composer.changedInstance(fragment) or composer.changedInstance(connectionViewModel)
        var navAction0Value: Any? = composer.rememberedValue()
        if (navAction0Changed || navAction0Value === loadingMessageResId) {
          navAction0Value = TransferDestinationNavLambda(fragment, connectionViewModel, 0.toByte())
          composer.updateRememberedValue(navAction0Value)
        }

        // All seventeen values gathered above go to the screen in fixed positional order, followed
        // by the composer.
        TransferInputScreen.ShowTokenDetail(assetItem, web3Token, assetWalletId, addressValue, showKeyboard, action1, action2, inputMessage, messageStatus, callback, action4, valueAction0, action5, navValueAction1, valueAction1, addressBookAction, navAction0Value as Function0<Unit>, composer, 72)
        return Unit
      }
      1 -> {
        // This route reads no back stack arguments, only fragment state.
        val composer: Composer = composerArg as Composer
        val assetItem: TokenItem? = fragment.currentToken()
        val web3Token: Web3TokenItem? = fragment.web3Token()
        // Chain id resolution order is the preset chain id, then the token's chain, then the Web3
        // token's chain; with no preset, no token and a Web3 token on chain X, the result is X.
        var defaultAddress: String? = fragment.presetChainId()
        if (defaultAddress == null) {
          defaultAddress = fragment.token()?.chainId()
          if (defaultAddress == null) {
            defaultAddress = fragment.web3Token()?.chainId()
          }
        }
        // Same fallback order as above written as one expression; this value drives the chain name
        // lookup.
        val label: String? = fragment.presetChainId() ?: fragment.token()?.chainId() ?: fragment.web3Token()?.chainId()
        // Name of the matching chain, else the token's own chain name.
        val chainName: String = label?.let { chainId ->
          ChainLabels.labelFor(chainId, (fragment.chains.value as List<*>).find { (it as Chain).chainId() == chainId } as Chain?)
        } ?: fragment.token()?.chainName() ?: fragment.web3Token()?.chainName() ?: ""
        // A chain callback exists only when a preset chain id is set; with no preset the sheet
        // receives null.
        val chainAction: Function0<Unit>?
        if (fragment.presetChainId() == null) {
          // The two branches open replace groups with distinct keys and the single endReplaceGroup
          // below closes whichever one was opened, so the remembered slot used only by the else
          // branch is never matched against the other branch's content.
          composer.startReplaceGroup(520204239)
          chainAction = null
        }
        else {
          composer.startReplaceGroup(520266457)
          val chainActionChanged: Boolean = composer.changedInstance(fragment)
          var chainActionValue: Any? = composer.rememberedValue()
          if (chainActionChanged || chainActionValue === loadingMessageResId) {
            chainActionValue = TransferDestinationLambda(fragment, 9.toByte())
            composer.updateRememberedValue(chainActionValue)
          }
          chainAction = chainActionValue as Function0<Unit>
        }
        composer.endReplaceGroup()

        val messageId: String? = fragment.chainMessage.value as String?
        val message: String? = fragment.commonMessage.value as String?
        val showKeyboard: Boolean = fragment.shouldShowKeyboard()
        // Keyed on both fragment and view model, since the callback built here holds both.
        val navValueAction2Changed: Boolean = composer.changedInstance(fragment) or composer.changedInstance(connectionViewModel)
        var navValueAction2Value: Any? = composer.rememberedValue()
        if (navValueAction2Changed || navValueAction2Value === loadingMessageResId) {
          navValueAction2Value = TransferDestinationNavValueLambda(fragment, connectionViewModel, 2.toByte())
          composer.updateRememberedValue(navValueAction2Value)
        }

        val navValueAction2: Function1<Any?, Unit> = navValueAction2Value as Function1<Any?, Unit>
        val navAction3Changed: Boolean = composer.changedInstance(fragment) or composer.changedInstance(connectionViewModel)
        var navAction3Value: Any? = composer.rememberedValue()
        if (navAction3Changed || navAction3Value === loadingMessageResId) {
          navAction3Value = TransferDestinationNavLambda(fragment, connectionViewModel, 3.toByte())
          composer.updateRememberedValue(navAction3Value)
        }

        val navAction3: Function0<Unit> = navAction3Value as Function0<Unit>
        val action10Changed: Boolean = composer.changedInstance(fragment)
        var action10Value: Any? = composer.rememberedValue()
        if (action10Changed || action10Value === loadingMessageResId) {
          action10Value = TransferDestinationLambda(fragment, 10.toByte())
          composer.updateRememberedValue(action10Value)
        }

        val action10: Function0<Unit> = action10Value as Function0<Unit>
        // The sheet receives the resolved chain id as defaultAddress, the chain name and the
        // optional chain callback.
        ComposeUiHelpers2.OptionsSheet(assetItem, web3Token, defaultAddress, chainName, chainAction, messageId, navValueAction2, navAction3, action10, message, showKeyboard, composer, 72)
        return Unit
      }
      2 -> {
        val searchState: NavBackStackEntry = entryArg as NavBackStackEntry
        val composer: Composer = composerArg as Composer
        // A missing "address" argument becomes the empty string; the string is also a remember
        // key, so a different address rebuilds the address callback.
        val publicKey: String = searchState.arguments?.getString("address") ?: ""

        val assetItem: TokenItem? = fragment.token()
        val web3Token: Web3TokenItem? = fragment.web3Token()
        val messageId: String? = fragment.addressMessage.value as String?
        val message: String? = fragment.commonMessage.value as String?
        val showKeyboard: Boolean = fragment.shouldShowKeyboard()
        val addressChanged: Boolean = composer.changedInstance(fragment) or composer.changed(publicKey)
        var addressActionValue: Any? = composer.rememberedValue()
        if (addressChanged || addressActionValue === loadingMessageResId) {
          addressActionValue = FragmentAddressLambda(fragment, publicKey, 5.toByte())
          composer.updateRememberedValue(addressActionValue)
        }

        val addressAction: Function1<Any?, Unit> = addressActionValue as Function1<Any?, Unit>
        val navAction2Changed: Boolean = composer.changedInstance(fragment) or composer.changedInstance(connectionViewModel)
        var navAction2Value: Any? = composer.rememberedValue()
        if (navAction2Changed || navAction2Value === loadingMessageResId) {
          navAction2Value = TransferDestinationNavLambda(fragment, connectionViewModel, 2.toByte())
          composer.updateRememberedValue(navAction2Value)
        }

        val navAction2: Function0<Unit> = navAction2Value as Function0<Unit>
        val action8Changed: Boolean = composer.changedInstance(fragment)
        var action8Value: Any? = composer.rememberedValue()
        if (action8Changed || action8Value === loadingMessageResId) {
          action8Value = TransferDestinationLambda(fragment, 8.toByte())
          composer.updateRememberedValue(action8Value)
        }

        // Passes null for chain label and icon, where route 3 fills both in.
        AddressInputScreen.AddressInput(assetItem, web3Token, publicKey, null, null, messageId, message, showKeyboard, addressAction, navAction2, action8Value as Function0<Unit>, composer, 72, 24)
        return Unit
      }
      3 -> {
        val entry: NavBackStackEntry = entryArg as NavBackStackEntry
        val composer: Composer = composerArg as Composer
        val address: String = entry.arguments?.getString("address") ?: ""

        val assetItem: TokenItem? = fragment.currentToken()
        val web3Token: Web3TokenItem? = fragment.web3Token()
        // Same chain id fallback as route 1: preset, then token, then Web3 token.
        var defaultAddress: String? = fragment.presetChainId()
        if (defaultAddress == null) {
          defaultAddress = fragment.token()?.chainId()
          if (defaultAddress == null) {
            defaultAddress = fragment.web3Token()?.chainId()
          }
        }

        // Name of the matching chain, else the token's own chain name.
        val label: String = defaultAddress?.let { chainId ->
          ChainLabels.labelFor(chainId, (fragment.chains.value as List<*>).find { (it as Chain).chainId() == chainId } as Chain?)
        } ?: fragment.currentToken()?.chainName() ?: fragment.web3Token()?.chainName() ?: ""

        // The icon comes from currentToken first and from the Web3 token only when that is null or
        // has no chain icon.
        val iconUrl: String? = fragment.currentToken()?.chainIconUrl() ?: fragment.web3Token()?.chainIconUrl()

        val messageId: String? = fragment.addressMessage.value as String?
        val message: String? = fragment.commonMessage.value as String?
        val showKeyboard: Boolean = fragment.shouldShowKeyboard()
        // Keyed on fragment, address and view model together, so a change in any one of them
        // replaces the address callback that also navigates.
        val addressChanged: Boolean = composer.changedInstance(fragment) or composer.changed(address) or composer.changedInstance(connectionViewModel)
        var addressActionValue: Any? = composer.rememberedValue()
        if (addressChanged || addressActionValue === loadingMessageResId) {
          addressActionValue = FragmentAddressNavLambda(fragment, address, connectionViewModel, 25.toByte())
          composer.updateRememberedValue(addressActionValue)
        }

        val addressAction: Function1<Any?, Unit> = addressActionValue as Function1<Any?, Unit>
        val navAction4Changed: Boolean = composer.changedInstance(fragment) or composer.changedInstance(connectionViewModel)
        var navAction4Value: Any? = composer.rememberedValue()
        if (navAction4Changed || navAction4Value === loadingMessageResId) {
          navAction4Value = TransferDestinationNavLambda(fragment, connectionViewModel, 4.toByte())
          composer.updateRememberedValue(navAction4Value)
        }

        val navAction4: Function0<Unit> = navAction4Value as Function0<Unit>
        val action11Changed: Boolean = composer.changedInstance(fragment)
        var action11Value: Any? = composer.rememberedValue()
        if (action11Changed || action11Value === loadingMessageResId) {
          action11Value = TransferDestinationLambda(fragment, 11.toByte())
          composer.updateRememberedValue(action11Value)
        }

        // Unlike route 2, this call supplies the resolved chain label and icon.
        AddressInputScreen.AddressInput(assetItem, web3Token, address, label, iconUrl, messageId, message, showKeyboard, addressAction, navAction4, action11Value as Function0<Unit>, composer, 72, 0)
        return Unit
      }
      else -> {
        val entry: NavBackStackEntry = entryArg as NavBackStackEntry
        val composer: Composer = composerArg as Composer
        val address: String = entry.arguments?.getString("address") ?: ""

        // Memo is nullable, unlike address, which defaults to the empty string; a null memo still
        // works as a remember key.
        val memo: String? = entry.arguments?.getString("memo")
        val fragment: TransferDestinationInputFragment = this.fragment
        val assetItem: TokenItem? = fragment.currentToken()
        val web3Token: Web3TokenItem? = fragment.web3Token()
        var defaultAddress: String? = fragment.presetChainId()
        if (defaultAddress == null) {
          defaultAddress = fragment.token()?.chainId()
          if (defaultAddress == null) {
            defaultAddress = fragment.web3Token()?.chainId()
          }
        }

        // Name of the matching chain, else the token's own chain name.
        val chainName: String = defaultAddress?.let { chainId ->
          ChainLabels.labelFor(chainId, (fragment.chains.value as List<*>).find { (it as Chain).chainId() == chainId } as Chain?)
        } ?: fragment.currentToken()?.chainName() ?: fragment.web3Token()?.chainName() ?: ""

        val iconUrl: String? = fragment.currentToken()?.chainIconUrl() ?: fragment.web3Token()?.chainIconUrl()

        val message: String? = fragment.memoMessage.value as String?
        val memoChanged: Boolean = composer.changedInstance(fragment) or composer.changed(address) or composer.changed(memo)
        // The memo callback is rebuilt when fragment, address, memo or view model changes; or
        // keeps all four changed calls running so slot positions do not shift.
        val memoAndNavChanged: Boolean = memoChanged or composer.changedInstance(connectionViewModel)
        var memoActionValue: Any? = composer.rememberedValue()
        if (memoAndNavChanged || memoActionValue === loadingMessageResId) {
          memoActionValue = FragmentAddressMemoNavLambda(fragment, address, memo, connectionViewModel, 25.toByte())
          composer.updateRememberedValue(memoActionValue)
        }

        val memoAction: Function1<Any?, Unit> = memoActionValue as Function1<Any?, Unit>
        val navAction1Changed: Boolean = composer.changedInstance(fragment) or composer.changedInstance(connectionViewModel)
        var navAction1Value: Any? = composer.rememberedValue()
        if (navAction1Changed || navAction1Value === loadingMessageResId) {
          navAction1Value = TransferDestinationNavLambda(fragment, connectionViewModel, 1.toByte())
          composer.updateRememberedValue(navAction1Value)
        }

        val navAction1: Function0<Unit> = navAction1Value as Function0<Unit>
        val action6Changed: Boolean = composer.changedInstance(fragment)
        var action6Value: Any? = composer.rememberedValue()
        if (action6Changed || action6Value === loadingMessageResId) {
          action6Value = TransferDestinationLambda(fragment, 6.toByte())
          composer.updateRememberedValue(action6Value)
        }

        // The memo screen gets the chain name and icon resolved above together with the address
        // and memo from the route arguments.
        MemoInputScreen.TokenBottomSheet(assetItem, web3Token, chainName, iconUrl, address, memo, message, memoAction, navAction1, action6Value as Function0<Unit>, composer, 72)
        return Unit
      }
    }
  }
}
