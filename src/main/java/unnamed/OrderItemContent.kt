/*
 * Builds the detail view for one order by calling the Compose runtime directly, inside an outer
 * node whose modifier is built from scrollState. When orderState holds an order, it lays out a
 * header with the pay and receive icons, the pair text and a state badge, then a row of two
 * buttons, then the pay and receive amount rows, limit or market details, a wallet row and
 * labelled info rows. When it holds null, only an empty group is emitted. The wallet-loading
 * object and every click handler are cached with rememberedValue and rebuilt only when their keys
 * change. Each conditional branch opens and closes its own keyed replace group, so switching
 * between branches keeps composition positions aligned.
 */
package unnamed

import android.content.Context
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.vo.route.OrderState

class OrderItemContent(
    val orderState: dmc<OrderItem?>,
    val currentUserId: String?,
    val itemKey: Navigator,
    val stateHolder: dmc<String?>,
    val context: Context,
    val onAction: wf7,
    val expandedState: dmc<Boolean>,
    val onToggle: yf7,
    val title: String,
    val onSelect: Function2<*, *, *>,
    val buyLabel: String,
    val sellLabel: String,
    val primaryLabel: String,
    val secondaryLabel: String,
    val reasonState: dmc<String?>) : wf7 {

    /**
     * The three untyped parameters are cast to vf3, ji7 and Int before use, so a caller passing
     * other types gets a ClassCastException. The method always returns Unit after either emitting
     * the whole tree or skipping it.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        scope as vf3
        composer as ji7
        val flags = changed as Int
        val centerVertically = ina.b0
        // placeholder is passed as the second argument to both cro.d icon calls, so the pay icon
        // and the receive icon share the same fallback value.
        val placeholder = 2131231619
        // The second argument is false only when bit 4 of flags is set and bit 0 is clear. For
        // example, 16 gives false, while 17 and 0 give true. When the call returns false, only
        // composer.skipToGroupEnd() runs and nothing is laid out.
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            // Every layout node below follows the same order. First it computes a policy, the
            // compound key hash, the current locals and a node modifier. Then it calls
            // startReusableNode, creates the node when inserting or reuses it otherwise, and then
            // pushes those values through j9o.e or mp2.s with the matching setter. Changing that
            // order would attach the values to the wrong node.
            val scrollState = v4p.c(composer)
            val modifier = sac.b
            val scrollModifier = v4p.d(modifier, scrollState, true)
            val start = ina.v1
            val top = ok0.c
            val columnPolicy = tf3.a(top, start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = wuo.g(composer, scrollModifier)
            composer.startReusableNode()
            val inserting = composer.inserting
            val nodeFactory = fy9.d2
            // inserting is true only while this group is being composed for the first time, so
            // createNode runs once and later recompositions call useNode on the existing node.
            if (inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = q8o.x
            j9o.e(composer, columnPolicy, setPolicy)
            val setLocals = q8o.w
            j9o.e(composer, columnLocals, setLocals)
            val setHash = q8o.y
            j9o.e(composer, columnHash, setHash)
            j9o.d(composer)
            val setModifier = q8o.v
            j9o.e(composer, columnModifier, setModifier)
            // The order is read once here, and the same snapshot feeds every row below. A change
            // to orderState is only reflected on the next invocation.
            val order = orderState.value
            // The null and non-null branches use group keys that differ by one. This lets
            // composition treat a switch between "no order" and "order" as a change of group
            // rather than a mismatched update.
            if (order == null) {
                composer.startReplaceGroup(-1255888196)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1255888195)
                // state is parsed from the raw order.state once and drives the button choice, the
                // badge colour, the receive title and the receive colour.
                val state = OrderState.fromValue(order.state)
                val orderWalletId = order.walletId
                val walletId = currentUserId
                // changed compares walletId by equality, while changedInstance compares order and
                // itemKey by identity. An equal but newly created order object therefore still
                // counts as a change and rebuilds loadEffect.
                val keysChanged = composer.changed(walletId) or composer.changedInstance(order) or composer.changedInstance(itemKey)
                var loadEffect = composer.rememberedValue()
                val walletName = stateHolder
                val empty = on3.a
                // The cached value is replaced when any key changed or when nothing has been
                // stored yet, which is when rememberedValue returns the sentinel held in empty.
                // Otherwise the instance from an earlier composition is reused.
                if (keysChanged || loadEffect === empty) {
                    // The load object receives stateHolder, the same holder that is read later as
                    // walletName for the wallet row, so whatever it writes there appears in that
                    // row.
                    loadEffect = OrderWalletLoadEffect(walletId, order, itemKey, walletName, null)
                    composer.updateRememberedValue(loadEffect)
                }
                // dv5.f receives both the current user id and the order's own walletId along with
                // the cached loadEffect, so either id changing is visible to it.
                dv5.f(walletId, orderWalletId, loadEffect as Function2<*, *, *>, composer)

                // Header: asset icons, pair and state badge
                val headerModifier = eqk.q(oso.s(wrh.c(modifier, 1.0f), 20.0f, 0.0f, 2), ina.s(composer).k, ina.s(composer).E, 0.0f, 12)
                // The header node reuses the top and start values of the outer node but gets its
                // own policy, hash and locals, computed after the load effect call.
                val headerPolicy = tf3.a(top, start, composer, 0)
                val headerHash = composer.compoundKeyHash.hashCode()
                val headerLocals = composer.currentCompositionLocalMap
                val headerNodeModifier = wuo.g(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                j9o.e(composer, headerPolicy, setPolicy)
                j9o.e(composer, headerLocals, setLocals)
                mp2.s(headerHash, composer, setHash, composer)
                j9o.e(composer, headerNodeModifier, setModifier)
                rdp.c(composer, wrh.e(modifier, 30.0f))
                val centerHorizontally = ina.z1
                val iconsModifier = oso.s(wrh.s(fb8(centerHorizontally), 3), 0.0f, 0.0f, 3)
                val topStart = ina.i
                val iconsPolicy = k42.c(topStart, false)
                val iconsHash = composer.compoundKeyHash.hashCode()
                val iconsLocals = composer.currentCompositionLocalMap
                val iconsNodeModifier = wuo.g(composer, iconsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                j9o.e(composer, iconsPolicy, setPolicy)
                j9o.e(composer, iconsLocals, setLocals)
                mp2.s(iconsHash, composer, setHash, composer)
                j9o.e(composer, iconsNodeModifier, setModifier)
                // The pay icon is fixed at 47 by 47. The receive icon below is 54 by 54, and its
                // modifier chain applies iconShape twice, through iqo.c and tpk.d, with a width of
                // 3.0f passed to tpk.d.
                cro.d(order.payIconUrl, placeholder, wrh.e(wrh.o(modifier, 47.0f), 47.0f), null, composer, 384, 8)
                val receiveIconUrl = order.receiveIconUrl
                val receiveIconModifier = wrh.e(wrh.o(uro.g(modifier, 16.0f, 16.0f), 54.0f), 54.0f)
                val iconShape = p7g.a
                cro.d(receiveIconUrl, placeholder, tpk.d(iqo.c(receiveIconModifier, iconShape), 3.0f, ina.s(composer).k, iconShape), null, composer, 0, 8)
                js6.u(composer, true, modifier, 26.0f, composer)
                // pairText is produced by wki.p from paySymbol, the literal " → " and
                // receiveSymbol, and it is drawn at size 24 with weight pairWeight.
                val pairText = wki.p(order.paySymbol, " \u2192 ", order.receiveSymbol)
                val pairSize = kph.f(24)
                val pairWeight = b17.i
                val pairColor = ina.s(composer).c
                g0j.b(pairText, fb8(centerHorizontally), pairColor, pairSize, pairWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                        131024)
                rdp.c(composer, wrh.e(modifier, 10.0f))
                val badgeShapeModifier = iqo.c(modifier, p7g.a(8.0f))
                // The switch map translates the enum ordinal into case numbers. Case 1, cases 2 to
                // 4 and every other value each get a distinct colour and a distinct group key. The
                // same map is used again for the text colour, so the badge and its text always
                // fall into the same case.
                val switchMap = OrderStateSwitchMap.`$SwitchMap$one$mixin$android$vo$route$OrderState`
                val badgeColor: Long
                when (switchMap[state.ordinal]) {
                    1 -> {
                        composer.startReplaceGroup(-2135004954)
                        // Each badge colour passes one palette field and 0.2f to ze3.b, while the
                        // text colour at the matching case uses the same field directly, except in
                        // the default case, where the badge uses .e and the text uses .c.
                        badgeColor = ze3.b(ina.s(composer).s, 0.2f)
                        composer.endReplaceGroup()
                    }
                    2, 3, 4 -> {
                        composer.startReplaceGroup(-2135000058)
                        badgeColor = ze3.b(ina.s(composer).r, 0.2f)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(-2134996922)
                        badgeColor = ze3.b(ina.s(composer).e, 0.2f)
                        composer.endReplaceGroup()
                    }
                }
                val rectangle = uvo.a
                val badgeModifier = mp2.e(centerHorizontally, oso.s(u96.c(badgeShapeModifier, badgeColor, rectangle), 8.0f, 0.0f, 2))
                val badgePolicy = k42.c(topStart, false)
                val badgeHash = composer.compoundKeyHash.hashCode()
                val badgeLocals = composer.currentCompositionLocalMap
                val badgeNodeModifier = wuo.g(composer, badgeModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                j9o.e(composer, badgePolicy, setPolicy)
                j9o.e(composer, badgeLocals, setLocals)
                mp2.s(badgeHash, composer, setHash, composer)
                j9o.e(composer, badgeNodeModifier, setModifier)
                // The badge text comes from a second fromValue call on the same raw value,
                // localised with the stored context, while its colour still follows the earlier
                // state value.
                val badgeState = OrderState.fromValue(order.state)
                val appContext = this.context
                val stateText = badgeState.localizedName(appContext)
                val stateColor: Long
                when (switchMap[state.ordinal]) {
                    1 -> {
                        composer.startReplaceGroup(-1530715998)
                        stateColor = ina.s(composer).s
                        composer.endReplaceGroup()
                    }
                    2, 3, 4 -> {
                        composer.startReplaceGroup(-1530711776)
                        stateColor = ina.s(composer).r
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(-1530709374)
                        stateColor = ina.s(composer).c
                        composer.endReplaceGroup()
                    }
                }
                g0j.b(stateText, null, stateColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                composer.endNode()
                rdp.c(composer, wrh.e(modifier, 20.0f))
                // The coroutine scope is remembered with no keys. It is created only on the first
                // composition and kept for as long as this group stays in the composition, so the
                // cancel handler can keep one scope across recompositions.
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = dv5.h(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                // The check is an exact, case-sensitive match on "limit". Any other orderType,
                // including null, takes the two-button path without cancel.
                val isLimit = order.orderType == "limit"
                val onAction = this.onAction
                val startArrangement = ok0.a
                // Open limit orders get a cancel button next to the second action
                if (isLimit && (state == OrderState.PRICING || state == OrderState.CREATED || state == OrderState.QUOTING
                        || state == OrderState.PENDING)) {
                    // The two button layouts use different group keys, so moving between an open
                    // limit order and any other order replaces the whole button row instead of
                    // patching it.
                    composer.startReplaceGroup(-1759156318)
                    val buttonsModifier = u96.c(iqo.c(oso.s(wrh.r(wrh.c(modifier, 1.0f), null, 3), 20.0f, 0.0f, 2), p7g.a(8.0f)),
                            ina.s(composer).j, rectangle)
                    val buttonsPolicy = j8g.a(startArrangement, centerVertically, composer, 48)
                    val buttonsHash = composer.compoundKeyHash.hashCode()
                    val buttonsLocals = composer.currentCompositionLocalMap
                    val buttonsNodeModifier = wuo.g(composer, buttonsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    j9o.e(composer, buttonsPolicy, setPolicy)
                    j9o.e(composer, buttonsLocals, setLocals)
                    mp2.s(buttonsHash, composer, setHash, composer)
                    val cancelModifier = u96.c(je4.j(composer, buttonsNodeModifier, setModifier, 1.0f, true), ina.s(composer).j, p7g.c(8.0f, 0.0f, 0.0f, 8.0f, 6))
                    // expandedState serves as the loading flag here. While it is true, the cancel
                    // cell is disabled through ybb.b and shows the e6f.b indicator in place of its
                    // text.
                    val loading = expandedState
                    val enabled = !loading.value
                    // The cancel handler is rebuilt when the scope, itemKey or order instance
                    // changes. It is handed the loading holder so it can read or write the flag
                    // that controls this cell.
                    val cancelChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(itemKey) or composer.changedInstance(order)
                    var onCancel = composer.rememberedValue()
                    if (cancelChanged || onCancel === empty) {
                        // ScopedStateAction is constructed with the byte 18 as its last argument,
                        // and ContextItemAction further down is constructed with 29.
                        onCancel = ScopedStateAction(coroutineScope, loading, itemKey, order, 18.toByte())
                        composer.updateRememberedValue(onCancel)
                    }
                    val cancelButtonModifier = oso.s(ybb.b(cancelModifier, enabled, null, null, onCancel as Function0<*>, 14), 0.0f, 10.0f, 1)
                    val cancelPolicy = k42.c(ina.x, false)
                    val cancelHash = composer.compoundKeyHash.hashCode()
                    val cancelLocals = composer.currentCompositionLocalMap
                    val cancelNodeModifier = wuo.g(composer, cancelButtonModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    j9o.e(composer, cancelPolicy, setPolicy)
                    j9o.e(composer, cancelLocals, setLocals)
                    mp2.s(cancelHash, composer, setHash, composer)
                    j9o.e(composer, cancelNodeModifier, setModifier)
                    // The indicator and the text each sit in their own group key, so toggling
                    // loading swaps the content of the cell cleanly.
                    if (loading.value) {
                        composer.startReplaceGroup(158440420)
                        e6f.b(wrh.k(modifier, 20.0f), ina.s(composer).r, 2.0f, 0L, 0, composer, 390, 24)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(158841684)
                        g0j.b(sfp.b(2132018655, composer), null, ina.s(composer).r, 0L, pairWeight, null, 0L, yvi(3), 0L, 0, false, 0,
                                0, null, null, composer, 196608, 0, 130522)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    // The same k42.a call with a 2.0f by 24.0f modifier sits between the two cells
                    // in both button layouts.
                    k42.a(u96.c(wrh.e(wrh.o(modifier, 2.0f), 24.0f), oso.b(218103808), rectangle), composer, 6)
                    val actionText = sfp.b(2132018130, composer)
                    val actionColor = ina.s(composer).c
                    val actionModifier = u96.c(wy9(1.0f, true), ina.s(composer).j, p7g.c(0.0f, 8.0f, 8.0f, 0.0f, 9))
                    val actionChanged = composer.changed(onAction) or composer.changedInstance(order)
                    var onActionClick = composer.rememberedValue()
                    if (actionChanged || onActionClick === empty) {
                        // In this branch OrderActionClick gets the byte 0, and in the other branch
                        // it gets 1. The two action buttons share the same text and class and
                        // differ only in that byte.
                        onActionClick = OrderActionClick(onAction, order, 0.toByte())
                        composer.updateRememberedValue(onActionClick)
                    }
                    // The action button passes false as the second ybb.b argument, as the toggle
                    // button does, while the cancel cell passes enabled.
                    g0j.b(actionText, oso.s(ybb.b(actionModifier, false, null, null, onActionClick as Function0<*>, 15), 0.0f, 10.0f, 1), actionColor, 0L, pairWeight,
                            null, 0L, yvi(3), 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130520)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1754996645)
                    val buttonsModifier = u96.c(iqo.c(oso.s(wrh.r(wrh.c(modifier, 1.0f), null, 3), 20.0f, 0.0f, 2), p7g.a(8.0f)),
                            ina.s(composer).j, rectangle)
                    val buttonsPolicy = j8g.a(startArrangement, centerVertically, composer, 48)
                    val buttonsHash = composer.compoundKeyHash.hashCode()
                    val buttonsLocals = composer.currentCompositionLocalMap
                    val buttonsNodeModifier = wuo.g(composer, buttonsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    j9o.e(composer, buttonsPolicy, setPolicy)
                    j9o.e(composer, buttonsLocals, setLocals)
                    mp2.s(buttonsHash, composer, setHash, composer)
                    j9o.e(composer, buttonsNodeModifier, setModifier)
                    // For limit orders that are no longer open and for all non-limit orders, the
                    // first cell is a toggle button wired to onToggle instead of cancel.
                    val toggleText = sfp.b(2132018259, composer)
                    val toggleColor = ina.s(composer).c
                    val toggleModifier = u96.c(wy9(1.0f, true), ina.s(composer).j, p7g.c(8.0f, 0.0f, 0.0f, 8.0f, 6))
                    val onToggle = this.onToggle
                    val toggleChanged = composer.changed(onToggle) or composer.changedInstance(order)
                    var onToggleClick = composer.rememberedValue()
                    if (toggleChanged || onToggleClick === empty) {
                        onToggleClick = OrderToggleClick(onToggle, order, 0.toByte())
                        composer.updateRememberedValue(onToggleClick)
                    }
                    g0j.b(toggleText, oso.s(ybb.b(toggleModifier, false, null, null, onToggleClick as Function0<*>, 15), 0.0f, 10.0f, 1), toggleColor, 0L, pairWeight,
                            null, 0L, yvi(3), 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130520)
                    k42.a(u96.c(wrh.e(wrh.o(modifier, 2.0f), 24.0f), oso.b(218103808), rectangle), composer, 6)
                    val actionText = sfp.b(2132018130, composer)
                    val actionColor = ina.s(composer).c
                    val actionModifier = u96.c(wy9(1.0f, true), ina.s(composer).j, p7g.c(0.0f, 8.0f, 8.0f, 0.0f, 9))
                    val actionChanged = composer.changed(onAction) or composer.changedInstance(order)
                    var onActionClick = composer.rememberedValue()
                    if (actionChanged || onActionClick === empty) {
                        onActionClick = OrderActionClick(onAction, order, 1.toByte())
                        composer.updateRememberedValue(onActionClick)
                    }
                    g0j.b(actionText, oso.s(ybb.b(actionModifier, false, null, null, onActionClick as Function0<*>, 15), 0.0f, 10.0f, 1), actionColor, 0L, pairWeight,
                            null, 0L, yvi(3), 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130520)
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // dp4.r with 30.0f and true comes right after the button row closes and before the
                // detail block starts.
                dp4.r(modifier, 30.0f, composer, true)

                // Pay and receive amounts
                val detailModifier = oso.r(eqk.q(wrh.r(oso.s(js6.f(modifier, 10.0f, composer, modifier, 1.0f), 20.0f, 0.0f, 2), null, 3),
                        ina.s(composer).k, ina.s(composer).E, 0.0f, 12), 16.0f, 16.0f)
                val detailPolicy = tf3.a(top, start, composer, 0)
                val detailHash = composer.compoundKeyHash.hashCode()
                val detailLocals = composer.currentCompositionLocalMap
                val detailNodeModifier = wuo.g(composer, detailModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                j9o.e(composer, detailPolicy, setPolicy)
                j9o.e(composer, detailLocals, setLocals)
                mp2.s(detailHash, composer, setHash, composer)
                j9o.e(composer, detailNodeModifier, setModifier)
                // payText is built by fv0.i from "-", payAmount, a space and paySymbol, and is
                // shown in palette colour .r.
                val payText = fv0.i("-", order.payAmount, " ", order.paySymbol)
                val payColor = ina.s(composer).r
                val payIconUrl = order.payIconUrl
                // A null payAssetId is passed on as an empty string, so amountRow always receives
                // a non-null id.
                val payAssetId = order.payAssetId ?: ""
                val onSelect = this.onSelect
                val payChanged = composer.changed(onSelect) or composer.changed(walletId) or composer.changedInstance(order)
                var onPayClick = composer.rememberedValue()
                if (payChanged || onPayClick === empty) {
                    // The pay row builds AssetClick with the byte 1, and the receive row at the
                    // later call builds it with 0. Both are cached with the same three keys.
                    onPayClick = AssetClick(onSelect, walletId, order, 1.toByte())
                    composer.updateRememberedValue(onPayClick)
                }
                OrderDetailRows.amountRow(title, payText, payColor, payIconUrl, payAssetId, onPayClick as Function0<*>, composer, 0)
                // The receive row title is buyLabel while the state is open and sellLabel once it
                // is not.
                val receiveTitle = if (state.isOpen()) buyLabel else sellLabel
                val open = state.isOpen()
                // fillPercent stays "0" unless a limit order has a pay amount above zero.
                var fillPercent = "0"
                val receiveAmount: String
                // An open order shows the amount it expects to receive and a closed one shows what
                // it actually received. Each falls back to receiveAmount and then to "0". For
                // example, a closed order with receivedAmount null and receiveAmount "5" shows "+5
                // " followed by the symbol.
                if (open) {
                    receiveAmount = order.expectedReceiveAmount ?: order.receiveAmount ?: "0"
                } else {
                    receiveAmount = order.receivedAmount ?: order.receiveAmount ?: "0"
                }
                val receiveText = fv0.i("+", receiveAmount, " ", order.receiveSymbol)
                val receiveColor: Long
                // Cancelled, cancelling and failed orders share one colour and one group key. All
                // other states use `.s`. Every branch calls composer.b0 exactly once, so the
                // single composer.endReplaceGroup() after the `when` stays matched.
                when (state) {
                    OrderState.CANCELLED, OrderState.CANCELLING -> {
                        composer.startReplaceGroup(1521405095)
                        receiveColor = ina.s(composer).d
                    }
                    else -> if (!state.isFailed()) {
                        composer.startReplaceGroup(1521406280)
                        receiveColor = ina.s(composer).s
                    } else {
                        composer.startReplaceGroup(1521405095)
                        receiveColor = ina.s(composer).d
                    }
                }
                composer.endReplaceGroup()
                val receiveIcon = order.receiveIconUrl
                val receiveAssetId = order.receiveAssetId ?: ""
                // These keys match those of the pay handler, so both handlers are rebuilt together
                // when onSelect, walletId or the order instance changes.
                val receiveChanged = composer.changed(onSelect) or composer.changed(walletId) or composer.changedInstance(order)
                var onReceiveClick = composer.rememberedValue()
                if (receiveChanged || onReceiveClick === empty) {
                    onReceiveClick = AssetClick(onSelect, walletId, order, 0.toByte())
                    composer.updateRememberedValue(onReceiveClick)
                }
                OrderDetailRows.amountRow(receiveTitle, receiveText, receiveColor, receiveIcon, receiveAssetId, onReceiveClick as Function0<*>, composer, 0)
                // The same exact "limit" test picks limitDetails or marketDetails, each in its own
                // group, with 8 passed as the last argument.
                if (order.orderType == "limit") {
                    composer.startReplaceGroup(-80742766)
                    OrderDetailRows.limitDetails(order, composer, 8)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-80654633)
                    OrderDetailRows.marketDetails(order, composer, 8)
                    composer.endReplaceGroup()
                }
                // isLimitOrder repeats the earlier isLimit test on the same order, so the two
                // branches always agree.
                val isLimitOrder = order.orderType == "limit"
                val reason = this.reasonState
                // locale is a val assigned Locale.ROOT on every path before its first read, which
                // Kotlin's definite-assignment check requires for the shared rows after the if.
                val locale: Locale
                if (isLimitOrder) {
                    composer.startReplaceGroup(-80437633)
                    // runCatching turns a null-free but unparsable string into zero instead of
                    // throwing. For example, "abc" makes BigDecimal throw NumberFormatException,
                    // and the value becomes BigDecimal.ZERO.
                    val expected = runCatching { BigDecimal(order.expectedReceiveAmount ?: "0") }.getOrDefault(BigDecimal.ZERO)
                    val payAmount = runCatching { BigDecimal(order.payAmount) }.getOrDefault(BigDecimal.ZERO)
                    val pending = runCatching { BigDecimal(order.pendingAmount ?: "0") }.getOrDefault(BigDecimal.ZERO)
                    // Filled share of the pay amount, capped at 100%
                    if (payAmount > BigDecimal.ZERO) {
                        // Example: a pay amount of 10 with 2.5 pending gives 7.5 filled. Dividing
                        // at scale 6 gives 0.750000, multiplying by 100 gives 75.000000,
                        // setScale(2) gives 75.00, and stripping zeros shows "75". min only caps
                        // the top, so pending 12 against pay 10 yields -20.
                        val filled = payAmount.subtract(pending)
                        val mode = RoundingMode.HALF_UP
                        val percent = filled.divide(payAmount, 6, mode).min(BigDecimal.ONE)
                                .multiply(BigDecimal(100)).setScale(2, mode)
                        // A zero result is written as a plain scale-0 zero, so it prints "0"
                        // rather than going through stripTrailingZeros.
                        fillPercent = (if (percent.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                                else percent.stripTrailingZeros()).toPlainString()
                    }
                    // The expected amount is normalised the same way. For example, "1000.00"
                    // strips to 1E+3, and toPlainString turns that back into "1000" before the
                    // receive symbol is appended.
                    val expectedText = wki.p((if (expected.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                            else expected.stripTrailingZeros()).toPlainString(), " ", order.receiveSymbol)
                    val filledLabelText = sfp.b(2132017563, composer)
                    // Upper-casing with Locale.ROOT gives the same letters on every device. A
                    // locale such as Turkish would map "i" to a dotted capital.
                    locale = Locale.ROOT
                    val filledLabel = filledLabelText.uppercase(locale)
                    val percentText = fillPercent + "%"
                    // The fill block opens its own node with the start value ina.v1 and sets its
                    // hash through j9o.e followed by j9o.d, the same sequence used for the outer
                    // node.
                    val fillModifier = oso.u(wrh.c(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 20.0f, 7)
                    val fillPolicy = tf3.a(top, ina.v1, composer, 0)
                    val fillHash = composer.compoundKeyHash.hashCode()
                    val fillLocals = composer.currentCompositionLocalMap
                    val fillNodeModifier = wuo.g(composer, fillModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val fillSetPolicy = q8o.x
                    j9o.e(composer, fillPolicy, fillSetPolicy)
                    val fillSetLocals = q8o.w
                    j9o.e(composer, fillLocals, fillSetLocals)
                    val fillSetHash = q8o.y
                    j9o.e(composer, fillHash, fillSetHash)
                    j9o.d(composer)
                    val fillSetModifier = q8o.v
                    j9o.e(composer, fillNodeModifier, fillSetModifier)
                    // Inside the fill block, one row node holds the label, the percent text and
                    // the expected amount, and it is closed by the endNode that follows them.
                    val rowPolicy = j8g.a(startArrangement, ina.b0, composer, 48)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowNodeModifier = wuo.g(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    j9o.e(composer, rowPolicy, fillSetPolicy)
                    j9o.e(composer, rowLocals, fillSetLocals)
                    mp2.s(rowHash, composer, fillSetHash, composer)
                    j9o.e(composer, rowNodeModifier, fillSetModifier)
                    val labelSize = kph.f(14)
                    val textColors = u2j.a
                    // The three texts take their colours from composer.consume(textColors) cast to
                    // ie0. The label uses .d, while the percent and the expected amount use .c.
                    g0j.b(filledLabel, null, (composer.consume(textColors) as ie0).d, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            3072, 0, 131058)
                    js6.u(composer, true, modifier, 4.0f, composer)
                    val percentSize = kph.f(16)
                    val amountWeight = b17.x
                    g0j.b(percentText, null, (composer.consume(textColors) as ie0).c, percentSize, amountWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            199680, 0, 131026)
                    rdp.c(composer, wrh.e(modifier, 4.0f))
                    val expectedSize = kph.f(12)
                    g0j.b(expectedText, null, (composer.consume(textColors) as ie0).c, expectedSize, amountWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            199680, 0, 131026)
                    composer.endNode()
                    // The current-wallet row appears only when currentUserId is non-null and
                    // equals AccountSession.currentAccountId(). A null id always takes the other
                    // row.
                    if (walletId != null && walletId == AccountSession.currentAccountId()) {
                        composer.startReplaceGroup(-78956050)
                        val walletLabel = sfp.b(2132018378, composer).uppercase(locale)
                        WalletRows.currentWalletRow(walletLabel, 0, kph.f(16), 0.0f, null, null, null, composer, 3456, 114)
                        dp4.r(modifier, 20.0f, composer, false)
                    } else {
                        composer.startReplaceGroup(-78696146)
                        val walletLabel = sfp.b(2132017974, composer).uppercase(locale)
                        // The wallet name is shown as an empty string while walletName is null,
                        // and the fifth walletRow argument is true only when the name is non-null
                        // and not blank. reasonState is passed through unchanged.
                        val nameValue = walletName.value
                        val name = nameValue ?: ""
                        val reasonValue = reason.value
                        val nameCheck = walletName.value
                        WalletRows.walletRow(walletLabel, name, reasonValue, null, !(nameCheck == null || nameCheck.isBlank()), 0.0f, null, composer, 196608,
                                72)
                        dp4.r(modifier, 20.0f, composer, false)
                    }
                    val expiredAt = order.expiredAt
                    // An order without expiredAt still emits an empty keyed group, so the presence
                    // of the expiry row can change without disturbing the rows after it.
                    if (expiredAt == null) {
                        composer.startReplaceGroup(-78127948)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-78127947)
                        val expiredLabel = sfp.b(2132017538, composer).uppercase(locale)
                        OrderDetailRows.infoRow(expiredLabel, TimeFormat.format(expiredAt), null, composer, 0, 4)
                        composer.endReplaceGroup()
                    }
                    // Limit orders show primaryLabel under this heading, and other orders show
                    // secondaryLabel under the same UpperCaseResources key.
                    OrderDetailRows.infoRow(UpperCaseResources.get(2132018305, composer, locale), this.primaryLabel, null, composer, 0, 4)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-77590531)
                    if (walletId != null && walletId == AccountSession.currentAccountId()) {
                        composer.startReplaceGroup(-77451186)
                        val walletLabelText = sfp.b(2132018378, composer)
                        locale = Locale.ROOT
                        val walletLabel = walletLabelText.uppercase(locale)
                        WalletRows.currentWalletRow(walletLabel, 0, kph.f(16), 0.0f, null, null, null, composer, 3456, 114)
                        dp4.r(modifier, 20.0f, composer, false)
                    } else {
                        composer.startReplaceGroup(-77191282)
                        val walletLabelText = sfp.b(2132017974, composer)
                        locale = Locale.ROOT
                        val walletLabel = walletLabelText.uppercase(locale)
                        val nameValue = walletName.value
                        val name = nameValue ?: ""
                        val reasonValue = reason.value
                        val nameCheck = walletName.value
                        WalletRows.walletRow(walletLabel, name, reasonValue, null, !(nameCheck == null || nameCheck.isBlank()), 0.0f, null, composer, 196608,
                                72)
                        dp4.r(modifier, 20.0f, composer, false)
                    }
                    OrderDetailRows.infoRow(UpperCaseResources.get(2132018305, composer, locale), this.secondaryLabel, null, composer, 0, 4)
                    composer.endReplaceGroup()
                }
                // The created time and order id rows are shared by both branches and use the
                // locale fixed above.
                OrderDetailRows.infoRow(UpperCaseResources.get(2132017845, composer, locale), TimeFormat.format(order.createdAt), null, composer, 0, 4)
                val orderIdLabel = UpperCaseResources.get(2132017847, composer, locale)
                val orderId = order.orderId
                // The order id handler is keyed on the context and order instances only.
                // ContextItemAction receives both of them along with the byte 29.
                val orderIdChanged = composer.changedInstance(appContext) or composer.changedInstance(order)
                var onOrderIdClick = composer.rememberedValue()
                if (orderIdChanged || onOrderIdClick === empty) {
                    onOrderIdClick = ContextItemAction(appContext, order, 29.toByte())
                    composer.updateRememberedValue(onOrderIdClick)
                }
                // The order id row is the only infoRow here given a click handler. All the others
                // pass null, and its last argument is 0 rather than 4.
                OrderDetailRows.infoRow(orderIdLabel, orderId, onOrderIdClick as Function0<*>, composer, 0, 0)
                js6.u(composer, true, modifier, 40.0f, composer)
                composer.endReplaceGroup()
            }
            // This endNode closes the outer node opened before the order check, so it runs whether
            // or not an order was present.
            composer.endNode()
        } else {
            // When shouldExecute returns false, skipToGroupEnd keeps the previously emitted
            // content of this group unchanged.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
