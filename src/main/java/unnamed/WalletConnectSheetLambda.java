/*
 * Composable content lambda with two unrelated bodies, selected by switchIndex, which each
 * constructor fixes: 0 for the plan sheet built from a Plan and callbacks, 1 for the connection
 * sheet built from a Step, peer info and strings. Both constructors write their arguments into the
 * same twelve fields, and invoke casts each field back to the type its branch expects, so a
 * field's meaning depends on which constructor ran. Each body emits a column node, sets its
 * policy, locals, key hash and modifier, then adds children. Callbacks passed down are kept with
 * composer.rememberedValue and built again only when the slot holds the empty marker or, for those
 * with inputs, an input changes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.tip.wc.WalletConnect;
import one.mixin.android.ui.tip.wc.WalletConnectBottomSheetDialogFragment;
import one.mixin.android.vo.Plan;

public final class WalletConnectSheetLambda implements Function2 {
    // 0: plan sheet content, 1: WalletConnect sheet content
    public final byte switchIndex;
    /**
     * Fields typed Object or Enum hold different types per body: option is a Function1 in body 0
     * and a Version in body 1, viewModel a ChatService or a PeerInfo, payload a Function2 or the
     * message String, holder a Function1 or a ConnectViewModel.
     */
    public final Object option;
    public final Object payload;
    public final Object holder;
    /**
     * addressFlow and valueFlow are MutableState in body 0 but plain Strings in body 1; planFlow
     * holds a Plan in body 0 and the title String in body 1, and pairFlow holds a MembershipOrder
     * or a nullable Pair.
     */
    public final Object addressFlow;
    public final Object valueFlow;
    public final Function0 onConfirm;
    public final Function0 onClose;
    public final Enum stage;
    public final MutableState planFlow;
    public final MutableState pairFlow;
    public final Object viewModel;

    /**
     * Fills the fields for body 0; the state objects passed here are read with getValue during
     * each pass, so changes to them show on the next invoke.
     */
    public WalletConnectSheetLambda(Function0 onClose, Plan stage, ChatService viewModel,
                                    Function2 payload, Function1 holder, Function0 onConfirm,
                                    Function1 option, MutableState planFlow,
                                    MutableState pairFlow, MutableState valueFlow,
                                    MutableState addressFlow) {
        this.switchIndex = 0;
        this.onClose = onClose;
        this.stage = stage;
        this.viewModel = viewModel;
        this.payload = payload;
        this.holder = holder;
        this.onConfirm = onConfirm;
        this.option = option;
        this.planFlow = planFlow;
        this.pairFlow = pairFlow;
        this.valueFlow = valueFlow;
        this.addressFlow = addressFlow;
    }

    /**
     * Fills the fields for body 1; valueFlow and addressFlow receive Strings here, which stay
     * fixed for the life of this instance.
     */
    public WalletConnectSheetLambda(WalletConnectBottomSheetDialogFragment.Step stage,
                                    PeerInfo viewModel, String payload, ConnectViewModel holder,
                                    WalletConnect.Version option, String valueFlow,
                                    Function0 onClose, Function0 onConfirm,
                                    MutableState planFlow, MutableState pairFlow,
                                    String addressFlow) {
        this.switchIndex = 1;
        this.stage = stage;
        this.viewModel = viewModel;
        this.payload = payload;
        this.holder = holder;
        this.option = option;
        this.valueFlow = valueFlow;
        this.onClose = onClose;
        this.onConfirm = onConfirm;
        this.planFlow = planFlow;
        this.pairFlow = pairFlow;
        this.addressFlow = addressFlow;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // switchIndex is read once, and all fields are copied to locals before the switch so each
        // branch casts from the same locals.
        byte index = this.switchIndex;
        // Compared by identity with composer.rememberedValue(); a match means a callback must be built and
        // stored with l0.
        rhp empty = on3.a;
        v39 nodeFactory = fy9.d2;
        kk0 arrangementTop = ok0.c;
        Object addressArg = this.addressFlow;
        n3i pairState = this.pairFlow;
        Object valueArg = this.valueFlow;
        Object optionArg = this.option;
        Object holderArg = this.holder;
        Object payloadArg = this.payload;
        Object viewModelArg = this.viewModel;
        Enum stageArg = this.stage;
        switch (index) {
            case 0:
                {
                    Plan plan = (Plan) stageArg;
                    ChatService chatService = (ChatService) viewModelArg;
                    Function2 payloadCallback = (Function2) payloadArg;
                    Function1 holderCallback = (Function1) holderArg;
                    Function1 optionCallback = (Function1) optionArg;
                    MutableState valueState = (MutableState) valueArg;
                    MutableState addressState = (MutableState) addressArg;
                    Composer composer = (Composer) composerArg;
                    // changed carries bit flags from the caller: a changed of 2 gives (2 & 3) == 2
                    // and passes false, while 0 or 3 pass true, each alongside changed & 1.
                    int changed = (Integer) changedArg;
                    // The body runs only when composer.getInserting() accepts these bits of changed; otherwise
                    // composer.skipToGroupEnd() is called instead.
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        vac paddedModifier = oso.q(wrh.c, 16.0F);
                        sp1 horizontalStart = ina.v1;
                        uf3 columnPolicy = tf3.a(arrangementTop, horizontalStart, composer, 0);
                        // The key hash, local map and modifier are captured before
                        // startReusableNode and applied only after the node has been created or
                        // reused.
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        nie localMap = composer.getCurrentCompositionLocalMap();
                        vac columnModifier = wuo.g(composer, paddedModifier);
                        // The composer.getInserting() branch picks l(nodeFactory) or o0(). The setters after it
                        // run in both cases, in the order policy, local map, key hash, modifier.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        jm3 setPolicy = q8o.x;
                        j9o.e(composer, columnPolicy, setPolicy);
                        jm3 setLocalMap = q8o.w;
                        j9o.e(composer, localMap, setLocalMap);
                        Integer boxedKeyHash = keyHash;
                        jm3 setKeyHash = q8o.y;
                        j9o.e(composer, boxedKeyHash, setKeyHash);
                        // j9o.d sits between the key-hash and modifier setters on the outer node
                        // of both bodies; the inner column and the row in body 1 use mp2.s in
                        // place of the boxed key-hash call and this one.
                        j9o.d(composer);
                        jm3 setModifier = q8o.v;
                        j9o.e(composer, columnModifier, setModifier);
                        SheetCloseBar.closeBar(this.onClose, composer, 0);
                        sac modifierBase = sac.b;
                        rdp.c(composer, wrh.e(modifierBase, 16.0F));
                        MutableState planState = this.planFlow;
                        Plan selectedPlan = (Plan) planState.getValue();
                        // The chip listener is compared against no inputs, so it is built once, on
                        // the first pass where the slot holds the empty marker, and reused
                        // afterwards; it is given planState, the same state read just above.
                        Object onSelect = composer.rememberedValue();
                        if (onSelect == empty) {
                            onSelect = new NetworkSelectionListener(planState, (byte) 28);
                            composer.updateRememberedValue(onSelect);
                        }
                        MessageFormat.planChips(selectedPlan, (Function1) onSelect, composer, 48);
                        rdp.c(composer, wrh.e(modifierBase, 10.0F));
                        // A second column, with its own policy, local map and modifier, nests
                        // inside the outer one and holds only the plan details; its endNode below
                        // has to come before the purchase bar so the bar becomes a child of the
                        // outer column.
                        wy9 weightModifier = new wy9(1.0F, true);
                        uf3 innerPolicy = tf3.a(arrangementTop, horizontalStart, composer, 0);
                        int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        nie innerLocalMap = composer.getCurrentCompositionLocalMap();
                        vac innerModifier = wuo.g(composer, weightModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        j9o.e(composer, innerPolicy, setPolicy);
                        j9o.e(composer, innerLocalMap, setLocalMap);
                        mp2.s(innerKeyHash, composer, setKeyHash, composer);
                        j9o.e(composer, innerModifier, setModifier);
                        PlanDetails.details((Plan) planState.getValue(), composer, 0);
                        composer.endNode();
                        Plan currentPlan = (Plan) planState.getValue();
                        MembershipOrder order = (MembershipOrder) pairState.getValue();
                        UiState2 uiState = (UiState2) valueState.getValue();
                        String addressValue = (String) addressState.getValue();
                        // Uses | rather than || so every changed and changedInstance call runs on
                        // each pass and the composer's recorded inputs stay in step; only
                        // chatService and the two callbacks are compared, not the states captured
                        // with them.
                        boolean inputsChanged = composer.changedInstance(chatService) | composer.changed(payloadCallback) | composer.changed(holderCallback);
                        Object onPurchase = composer.rememberedValue();
                        if (inputsChanged || onPurchase == empty) {
                            // PurchaseClickLambda captures the service, the three states and both
                            // callbacks; a change in any of the three compared inputs, or an empty
                            // slot, replaces the remembered instance.
                            onPurchase = new PurchaseClickLambda(chatService, planState, valueState, holderCallback, addressState, payloadCallback);
                            composer.updateRememberedValue(onPurchase);
                        }
                        PlanPurchaseBar.purchaseBar(plan, currentPlan, order, uiState, addressValue, (Function0) onPurchase, this.onConfirm, optionCallback, composer, 0);
                        // Closes the outer column opened before the close bar.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    WalletConnectBottomSheetDialogFragment.Step step = (WalletConnectBottomSheetDialogFragment.Step) stageArg;
                    // peerUi supplies the icon URL for the default step branch, and the name and
                    // detail for the peer info item.
                    PeerUi peerUi = ((PeerInfo) viewModelArg).peerUi;
                    String message = (String) payloadArg;
                    ConnectViewModel connectViewModel = (ConnectViewModel) holderArg;
                    WalletConnect.Version version = (WalletConnect.Version) optionArg;
                    String valueText = (String) valueArg;
                    String addressText = (String) addressArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        o7g topShape = p7g.c(8.0F, 8.0F, 0.0F, 0.0F, 12);
                        sac modifierBase = sac.b;
                        vac clippedModifier = wrh.c(iqo.c(modifierBase, topShape), 1.0F).d(wrh.b);
                        pq5 localColors = AppThemeLocals.localColors;
                        // Theme colors come from composer.consume(localColors) at each use in this
                        // body, supplying background, accent, text and divider colors.
                        long backgroundColor = ((AppColors) composer.consume(localColors)).background;
                        ob8 rectangleShape = uvo.a;
                        vac sheetModifier = u96.c(clippedModifier, backgroundColor, rectangleShape);
                        uf3 columnPolicy = tf3.a(arrangementTop, ina.z1, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        nie localMap = composer.getCurrentCompositionLocalMap();
                        vac columnModifier = wuo.g(composer, sheetModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        jm3 setPolicy = q8o.x;
                        j9o.e(composer, columnPolicy, setPolicy);
                        jm3 setLocalMap = q8o.w;
                        j9o.e(composer, localMap, setLocalMap);
                        Integer boxedKeyHash = keyHash;
                        jm3 setKeyHash = q8o.y;
                        j9o.e(composer, boxedKeyHash, setKeyHash);
                        j9o.d(composer);
                        jm3 setModifier = q8o.v;
                        j9o.e(composer, columnModifier, setModifier);
                        // planFlow holds the title String in this body, and its value is read on
                        // each pass.
                        SheetTitle.title((String) this.planFlow.getValue(), true, composer, 48);
                        k42.a(wrh.e(modifierBase, 50.0F), composer, 6);
                        // Each step branch opens a replace group with its own key, so a change of
                        // step replaces the previous branch's content instead of matching it to
                        // the new one; every step not listed, Sending included, falls to the
                        // default branch and shows peerUi.iconUrl.
                        switch (step) {
                            case Loading:
                                {
                                    composer.startReplaceGroup(864277698);
                                    e6f.b(wrh.k(modifierBase, 70.0F), ((AppColors) composer.consume(localColors)).accent, 0.0F, 0L, 0, composer, 6, 28);
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case Error:
                                {
                                    composer.startReplaceGroup(864575577);
                                    vac iconModifier = wrh.k(modifierBase, 70.0F);
                                    ig8.a(qcn.d(2131232176, 0, composer), null, iconModifier, ze3.j, composer, 3512, 0);
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case Done:
                                {
                                    composer.startReplaceGroup(864960504);
                                    vac iconModifier = wrh.k(modifierBase, 70.0F);
                                    ig8.a(qcn.d(2131232177, 0, composer), null, iconModifier, ze3.j, composer, 3512, 0);
                                    composer.endReplaceGroup();
                                    break;
                                }
                            default:
                                {
                                    composer.startReplaceGroup(865304449);
                                    String iconUrl = peerUi.iconUrl;
                                    vac iconModifier = iqo.c(wrh.k(modifierBase, 70.0F), p7g.a);
                                    UrlImage.image(iconUrl, 2131231619, iconModifier, null, composer, 0, 8);
                                    composer.endReplaceGroup();
                                    break;
                                }
                        }
                        k42.a(wrh.e(modifierBase, 16.0F), composer, 6);
                        WalletConnectBottomSheetDialogFragment.Step doneStep = WalletConnectBottomSheetDialogFragment.Step.Done;
                        // Done and Error each get their own title resource, and every other step,
                        // Loading included, shares the third one.
                        String title = sfp.b(step == doneStep ? 2132018772
                                : step == WalletConnectBottomSheetDialogFragment.Step.Error ? 2132018771 : 2132018770,
                                composer);
                        Object defaultTextStyle = f2j.d;
                        long titleColor = ((AppColors) composer.consume(localColors)).textPrimary;
                        long titleSize = kph.f(18);
                        b17 titleWeight = b17.i;
                        g0j.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                new f2j(titleColor, titleSize, titleWeight, 0L, 0L, null, 0, 0L, null, 16777208), composer, 0, 0, 65534);
                        k42.a(wrh.e(modifierBase, 8.0F), composer, 6);
                        vac messageModifier = oso.s(modifierBase, 24.0F, 0.0F, 2);
                        String messageText;
                        // With no message, je4.n supplies text from a string resource inside group
                        // -1773157287; the other branch opens and closes an empty group with a
                        // different key, so each path records one group of its own.
                        if (message == null) {
                            messageText = je4.n(composer, -1773157287, 2132018558, composer, false);
                        } else {
                            composer.startReplaceGroup(-1773157690);
                            composer.endReplaceGroup();
                            messageText = message;
                        }
                        long messageColor;
                        // The primary text color applies only when there is no message and the
                        // step is Loading, Done or Sending; a null message at Error, or any
                        // message at Loading, gets the secondary color.
                        if (message == null
                                && qe3.j(new WalletConnectBottomSheetDialogFragment.Step[]{WalletConnectBottomSheetDialogFragment.Step.Loading,
                                doneStep, WalletConnectBottomSheetDialogFragment.Step.Sending}).contains(step)) {
                            composer.startReplaceGroup(867383216);
                            messageColor = ((AppColors) composer.consume(localColors)).textPrimary;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(867284915);
                            messageColor = ((AppColors) composer.consume(localColors)).textSecondary;
                            composer.endReplaceGroup();
                        }
                        long messageSize = kph.f(14);
                        b17 messageWeight = b17.e;
                        f2j messageStyle = new f2j(messageColor, messageSize, messageWeight, 0L, 0L, null, 0, 0L, null, 16777208);
                        g0j.b(messageText, messageModifier, 0L, 0L, null, null, 0L, new yvi(3), 0L, 0, false, 3, 3, null, messageStyle, composer, 48,
                                27648, 40444);
                        k42.a(wrh.e(modifierBase, 20.0F), composer, 6);
                        k42.a(u96.c(wrh.c(wrh.e(modifierBase, 10.0F), 1.0F), ((AppColors) composer.consume(localColors)).divider, rectangleShape), composer, 0);
                        k42.a(wrh.e(modifierBase, 20.0F), composer, 6);
                        String peerLabel = sfp.b(2132017580, composer);
                        Locale locale = Locale.ROOT;
                        String peerTitle = peerLabel.toUpperCase(locale);
                        InfoItem.item(peerTitle, peerUi.name, null, peerUi.detail, false, 0.0F, null, composer, 0, 116);
                        k42.a(wrh.e(modifierBase, 20.0F), composer, 6);
                        composer.startReplaceGroup(-1773105518);
                        // A non-null pair adds its d component, cast to String, as the third
                        // argument of the address item; a null pair shows the address alone, and
                        // each case opens its own replace group inside group -1773105518.
                        Pair pair = (Pair) pairState.getValue();
                        if (pair != null) {
                            composer.startReplaceGroup(-1644344678);
                            String pairText = (String) pair.d;
                            // Both branches title the item from resource 2132018378: this one
                            // passes locale to k3d.h, while the other upper-cases sfp.b's result.
                            InfoItem.item(k3d.h(2132018378, composer, locale), addressText, pairText, null, false, 0.0F, null, composer, 0, 120);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-509944641);
                            String addressTitle = sfp.b(2132018378, composer).toUpperCase(locale);
                            InfoItem.item(addressTitle, addressText, null, null, false, 0.0F, null, composer, 0, 124);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        k42.a(new wy9(1.0F, true), composer, 0);
                        Function0 onCloseCallback = this.onClose;
                        // Done and Error get a single row holding onCloseCallback, Loading gets an
                        // empty group and no buttons, and every other step gets the two action
                        // buttons wired to the remembered confirm callback and onConfirm.
                        if (step != doneStep && step != WalletConnectBottomSheetDialogFragment.Step.Error) {
                            if (step != WalletConnectBottomSheetDialogFragment.Step.Loading) {
                                composer.startReplaceGroup(869731962);
                                String firstLabel = sfp.b(2132017295, composer);
                                String secondLabel = sfp.b(2132017375, composer);
                                // version is compared by its int ordinal, and all four checks run
                                // with | as in body 0; these are exactly the four values
                                // ConfirmClickLambda captures, so it is built again whenever any
                                // of them changes.
                                boolean inputsChanged = composer.changedInstance(connectViewModel) | composer.changed(version.ordinal()) | composer.changed(valueText) | composer.changed(onCloseCallback);
                                Object onAction = composer.rememberedValue();
                                if (inputsChanged || onAction == empty) {
                                    onAction = new ConfirmClickLambda(connectViewModel, version, valueText, onCloseCallback);
                                    composer.updateRememberedValue(onAction);
                                }
                                ActionButtons.buttons(modifierBase, firstLabel, secondLabel, (Function0) onAction, this.onConfirm, composer, 6);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(869999120);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(868923513);
                            // The row is built as its own node, with the same policy, local-map,
                            // key-hash and modifier setters as the columns but a row policy from
                            // j8g.a.
                            vac rowModifier = wrh.c(oso.q(u96.c(modifierBase, ((AppColors) composer.consume(localColors)).background, rectangleShape), 20.0F), 1.0F);
                            l8g rowPolicy = j8g.a(ok0.e, ina.Z, composer, 6);
                            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                            nie rowLocalMap = composer.getCurrentCompositionLocalMap();
                            vac rowNodeModifier = wuo.g(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            j9o.e(composer, rowPolicy, setPolicy);
                            j9o.e(composer, rowLocalMap, setLocalMap);
                            mp2.s(rowKeyHash, composer, setKeyHash, composer);
                            j9o.e(composer, rowNodeModifier, setModifier);
                            map.a(onCloseCallback, null, false, p7g.a(30.0F), new ymd(35.0F, 10.0F, 35.0F, 10.0F), 0L, 0L, 0L, 0L,
                                    SheetButtonContent.content, composer, 24576, 998);
                            // Closes the row node before its replace group, so node and group
                            // nesting unwind in the order they were opened.
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        k3d.q(modifierBase, 32.0F, composer, 6, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Both bodies return Unit whether they ran or skipped.
                    return Unit.INSTANCE;
                }
        }
    }
}
