/*
 * Routes a View click to one of many wallet, profile and search actions, chosen by a byte code
 * fixed when the listener is built. Each branch casts the captured target and argument to the
 * types it expects, so a code paired with other objects fails with a ClassCastException at click
 * time. The actions open links, dismiss sheets after hiding the keyboard, show bottom sheets built
 * from Bundles, start coroutines in a fragment's lifecycle scope and run a circular reveal. The
 * listener keeps only its three constructor values, and no branch writes to them, so repeated
 * clicks repeat the same action.
 */
package unnamed

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.db.web3.vo.Web3TransactionItem
import one.mixin.android.ui.wallet.AddFeeBottomSheetDialogFragment
import one.mixin.android.ui.wallet.AssetDetailHost
import one.mixin.android.ui.wallet.TransactionFragment
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.ui.wallet.UtxosFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.WalletHomeFragment
import one.mixin.android.ui.wallet.WalletSearchFragment
import one.mixin.android.ui.wallet.WalletSearchWeb3Fragment
import one.mixin.android.ui.wallet.WalletSetupHost
import one.mixin.android.ui.wallet.WalletTransactionJob
import one.mixin.android.ui.wallet.Web3SnapshotLinearLayout
import one.mixin.android.vo.SnapshotItem
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.web3.details.Web3TransactionFragment
import one.mixin.android.widget.SendReceiveView

/**
 * Shared click listener: [kind] picks the action to run, [target] and [argument] are the values it captured.
 */
class SwitchingClickListener(
    val target: Any?,
    val argument: Any?,
    val kind: Byte
) : View.OnClickListener {
    /**
     * Branches 10 and 12 cast to a function type and to List<Parcelable>, whose type arguments are
     * not checked at runtime, so a wrong element type would only fail later, where the elements
     * are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Byte widens to Int, so kind ranges from -128 to 127; every value outside 0 to 26,
        // negative ones included, reaches the else branch.
        when (kind.toInt()) {
            0 -> {
                // A null holder makes the click do nothing, but a non-null holder with a null
                // argument fails on the String cast below.
                val holder = target as ShareHolder?
                if (holder != null) {
                    val fragment = holder.fragment
                    // This call matches branch 11 except for the final number, 112 here against 48
                    // there.
                    LinkActions.open(
                        argument as String,
                        fragment.U0(),
                        null,
                        fragment.N(),
                        LifecycleScopes.scopeOf(fragment.z()),
                        null,
                        null,
                        112
                    )
                }
            }
            1 -> {
                val binding = target as FragmentSearchBinding
                // Branches 1, 9 and 24 differ only in the sheet type the argument is cast to; the
                // keyboard is hidden first, while searchEt still belongs to a live sheet.
                val fragment = argument as AssetDetailHost
                ViewUtils.hideKeyboard(binding.searchEt)
                fragment.dismissSheet()
            }
            2 -> {
                // The safe call skips the callback when no listener was captured, but the argument
                // is cast only when a listener exists.
                val listener = target as OptionClickListener?
                listener?.onItemClick((argument as OptionItem).value(), null)
            }
            3 -> {
                val fragment = target as TransactionFragment
                val dialog = argument as OptionsDialog
                // A null snapshot puts null into the concatenation rather than stopping the
                // branch.
                val snapshot = fragment.snapshot.value as SnapshotItem?
                val text = StringConcat.concat("https://explorer.example/tx/", snapshot?.transactionHash())
                val context = fragment.H()
                // Without a context nothing opens, yet the dialog below is still dismissed, so the
                // options menu closes either way.
                if (context != null) {
                    ActivityNavigator.openUrl(context, text, null, 6)
                }
                dialog.dismiss()
            }
            4 -> {
                val item = target as SnapshotItem
                val fragment = argument as Fragment
                val memo = item.memo()
                // With no memo, the click shows nothing.
                if (memo != null) {
                    val sheet = ShareMessageBottomSheetDialogFragment()
                    sheet.X0(Bundle().apply {
                        putParcelable("memo", memo)
                    })
                    sheet.w1(fragment.N(), "ShareMessageBottomSheetDialogFragment")
                }
            }
            5 -> {
                val fragment = target as TransactionsFragment
                val args = argument as TransactionHolder
                val onApproved = PendingAction(args, fragment, 19)
                // The send screen opens here only when the reminder call returns false; when it
                // returns true, this branch does nothing more and onApproved, built from the same
                // args and fragment, is what that call received.
                if (!ReminderChecks.showRecoveryReminderWithCallback(fragment.N(), onApproved)) {
                    Analytics.trackSend()
                    ViewUtils.navigateTo(args.sendReceiveView, 2131361885, Bundle().apply {
                        putParcelable("args_asset", fragment.asset())
                    })
                }
            }
            6 -> {
                val fragment = target as TransactionsFragment
                val dialog = argument as OptionsDialog
                // An asset currently hidden (true) gives false, which unhides it; false or null
                // gives true, which hides it.
                val hidden = fragment.asset().isHidden() != true
                Analytics.trackAssetHidden("main", "asset_detail", hidden)
                // The hide change runs on Dispatchers.IO inside the fragment's lifecycle scope, so
                // it stops if that lifecycle ends.
                LifecycleScopes.scopeOf(fragment.z()).launch(Dispatchers.IO, block = AssetHiddenJob(fragment, hidden, null))
                dialog.dismiss()
                val refresh = FragmentAction(fragment, 4)
                // The refresh runs 200 ms later on the main handler, after the dialog is gone;
                // nothing here waits for the IO job to finish.
                ActivityNavigator.mainHandler.postDelayed(RunnableAction(refresh, 5), 200L)
            }
            7 -> {
                val item = target as TokenItem
                val fragment = argument as TransferFeeFragment
                val entry = AddFeeBottomSheetDialogFragment.newInstance(item)
                // The callback is set before w1 shows the sheet, so it is in place from the
                // sheet's first appearance.
                entry.callback = SheetCallback(entry, fragment, 28)
                entry.w1(fragment.N(), "AddFeeBottomSheetDialogFragment")
            }
            8 -> {
                val fragment = target as TextPreviewFragment
                val text = argument as String
                ActivityNavigator.copyText(fragment.U0(), text)
                // The hint is hidden right after the copy, whatever the copy call did.
                fragment.binding().hintView.visibility = View.GONE
            }
            9 -> {
                val binding = target as FragmentSearchBinding
                val fragment = argument as TokenListSheet
                ViewUtils.hideKeyboard(binding.searchEt)
                fragment.dismissSheet()
            }
            // Calls the captured lambda with the argument, which may be null.
            10 -> (target as (User?) -> Unit).invoke(argument as User?)
            11 -> {
                val holder = target as LinkHolder?
                if (holder != null) {
                    val fragment = holder.fragment
                    LinkActions.open(
                        argument as String,
                        fragment.U0(),
                        null,
                        fragment.N(),
                        LifecycleScopes.scopeOf(fragment.z()),
                        null,
                        null,
                        48
                    )
                }
            }
            12 -> {
                // A null or empty list leaves the click with no effect, and the argument is not
                // even cast.
                val items = target as List<Parcelable>?
                if (!items.isNullOrEmpty()) {
                    val fragment = argument as UserProfileSheet
                    val user = fragment.user
                    val title = fragment.Q(2132018779, user.displayName())
                    val sheet = AppListBottomSheetDialogFragment()
                    sheet.X0(Bundle().apply {
                        // The list is copied into an ArrayList because putParcelableArrayList
                        // accepts only that type.
                        putParcelableArrayList("args_app_list", ArrayList(items))
                        putString("args_title", title)
                    })
                    sheet.w1(fragment.N(), "AppListBottomSheetDialogFragment")
                }
            }
            13 -> {
                val user = target as User
                val plan = user.membership()?.plan()
                // A user with no membership, or a membership with no plan, gets no sheet.
                if (plan != null) {
                    val sheet = MixinMemberUpgradeBottomSheetDialogFragment()
                    sheet.X0(Bundle().apply {
                        putString("arg_default_plan", plan.name)
                    })
                    sheet.w1((argument as UserProfileSheet).N(), "MixinMemberUpgradeBottomSheetDialogFragment")
                }
            }
            14 -> (target as UserCallbackHolder).onUserClick.invoke(argument as User?)
            15 -> {
                val fragment = target as UtxosFragment
                val dialog = argument as OptionsDialog
                val scope = LifecycleScopes.scopeOf(fragment.z())
                val key = CoroutineExceptionHandler.Key
                // The object built from CoroutineExceptionHandler.Key is passed as the coroutine
                // context of the refresh job; the dialog is dismissed right away, without waiting
                // for the job.
                scope.launch(UtxoErrorHandler(key, fragment), block = UtxoRefreshJob(fragment, null))
                dialog.dismiss()
            }
            16 -> (target as TokenSelectionHolder).callback?.onSelected(argument as TokenItem)
            17 -> {
                val binding = target as WalletListBinding
                val fragment = argument as WalletSetupHost
                val anchor = binding.walletListButton
                // The badge and the preference change on every click, even when the list is
                // already showing and the reveal below is skipped.
                binding.walletListBadge.visibility = View.GONE
                val preferences = PreferenceStore.defaultPreferences(fragment.U0())
                preferences.edit().putBoolean("pref_has_used_wallet_list", false).apply()
                val composeView = binding.walletListCompose as ComposeView
                // The reveal runs only when the compose view is not yet visible, so a second click
                // does not restart the animation.
                if (composeView.visibility != View.VISIBLE) {
                    composeView.visibility = View.VISIBLE
                    // The centre is the middle of the button in its parent's coordinates: a
                    // 40-pixel-wide button at x = 100 gives centerX = 120.
                    val centerX = anchor.width / 2 + anchor.x.toInt()
                    val centerY = anchor.height / 2 + anchor.y.toInt()
                    // Reveal radius covers the whole container
                    val animator = ViewAnimationUtils.createCircularReveal(
                        composeView,
                        centerX,
                        centerY,
                        0f,
                        Math.hypot(
                            (fragment.requireBinding().container as FrameLayout).width.toDouble(),
                            (fragment.requireBinding().container as FrameLayout).height.toDouble()
                        ).toInt().toFloat()
                    )
                    animator.duration = 300L
                    animator.addListener(RevealAnimatorListener(0))
                    animator.start()
                }
            }
            18 -> {
                val fragment = target as WalletHomeFragment
                val binding = argument as WalletLayoutTokenBinding
                val onApproved = SwapAction(fragment, binding, 3)
                // Same gate as branch 5: the swap screen, analytics, preference change and badge
                // update run only when the reminder call returns false.
                if (!ReminderChecks.showRecoveryReminderWithCallback(fragment.N(), onApproved)) {
                    Analytics.trackSwap("main", "wallet_home")
                    SwapLauncher.show(fragment.S0(), null, null, null, null, true, null, "wallet_home", "simple", null, 606)
                    val preferences = PreferenceStore.defaultPreferences(fragment.U0())
                    preferences.edit().putBoolean("pref_has_used_swap", false).apply()
                    // The event is posted after the preference is applied, so subscribers to
                    // pref_has_used_swap get the change through RxBus.
                    RxBus.subject.onNext(PreferenceChangedEvent("pref_has_used_swap"))
                    (binding.sendReceiveView as SendReceiveView).swapBadge.visibility = View.GONE
                }
            }
            19 -> {
                val items = target as List<*>
                val fragment = argument as WalletHomeFragment
                // Exactly one item starts a WalletTransactionJob; zero items, or two or more, open
                // the all-transactions screen instead.
                if (items.size == 1) {
                    LifecycleScopes.scopeOf(fragment.z()).launch(block = WalletTransactionJob(fragment, items, null))
                } else {
                    WalletActivity.show(fragment.S0(), WalletActivity.Destination.AllTransactions, true)
                }
            }
            20 -> {
                val binding = target as SearchViewHolder
                val fragment = argument as WalletSearchFragment
                ViewUtils.hideKeyboard(binding.searchEt)
                // Each safe call stops silently if the step before it returns null, so a detached
                // fragment only loses the keyboard.
                fragment.E()?.o()?.d()
            }
            21 -> {
                val binding = target as SearchViewHolder
                val fragment = argument as WalletSearchWeb3Fragment
                ViewUtils.hideKeyboard(binding.searchEt)
                fragment.E()?.o()?.d()
            }
            // Like branch 16, but for Web3 tokens; a missing callback makes the click a no-op.
            22 -> (target as Web3SelectionHolder).callback?.onSelected(argument as Web3TokenItem)
            // The layout's listener, when set, receives the transaction item as cast here.
            23 -> (target as Web3SnapshotLinearLayout).listener?.onItemClick(argument as Web3TransactionItem)
            24 -> {
                val binding = target as FragmentSearchBinding
                val fragment = argument as Web3TokenListSheet
                ViewUtils.hideKeyboard(binding.searchEt)
                fragment.dismissSheet()
            }
            25 -> {
                val fragment = target as Web3TransactionFragment
                val dialog = argument as OptionsDialog
                // The URL is built from the token's chain id and the transaction hash, joined by a
                // fixed path segment.
                val uri = StringConcat.concat(
                    "https://api.example/external/explore/",
                    fragment.token().chainId(),
                    "/transactions/",
                    fragment.transactionHash()
                )
                val context = fragment.H()
                // As in branch 3, the dialog is dismissed even when no context is available.
                if (context != null) {
                    ActivityNavigator.openUrl(context, uri, null, 6)
                }
                dialog.dismiss()
            }
            26 -> {
                val container = target as TextView
                val fragment = argument as Web3TransactionFragment
                val context = container.context
                if (context != null) {
                    val builder = TooltipBuilder(context)
                    builder.wrapWidth()
                    builder.wrapHeight()
                    // Four dip become pixels through the system display metrics: at a density of
                    // 2.75 this is 11 pixels.
                    builder.cornerRadius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4.0f,
                        Resources.getSystem().displayMetrics
                    )
                    builder.alpha = 0.9f
                    // The tooltip closes by itself after 3000 ms and is also tied to the lifecycle
                    // owner set below.
                    builder.autoDismissDuration = 3000L
                    builder.text = fragment.P(2132020164)
                    builder.textColor = context.getColor(2131100873)
                    builder.applyTextSize()
                    builder.applyArrow()
                    builder.backgroundColor = context.getColor(2131099805)
                    builder.lifecycleOwner = fragment.T()
                    // The tooltip is anchored to the tapped TextView, taken from target.
                    Tooltip.show(Tooltip(context, builder), container)
                }
            }
            else -> Web3Presenter.openTransaction(target as Web3Presenter, argument as Web3TransactionItem)
        }
    }
}
