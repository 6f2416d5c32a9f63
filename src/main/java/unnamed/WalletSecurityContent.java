/*
 * Composable body for a wallet security screen, run with a column scope, a composer and change
 * flags. It emits a padded column holding an optional first input field, a selector row, and a
 * bordered main text field with either a clear button or paste and extra buttons. The column also
 * holds a hint for private-key import, at most one error line and a submit button. Every value it
 * shows or passes to a callback comes from the final fields set in the constructor. Remembered
 * callbacks are rebuilt whenever the values they capture change.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import one.mixin.android.ui.wallet.WalletSecurityActivity;

public final class WalletSecurityContent implements og7 {
    /**
     * When true, the first input field appears above the selector; the submit action also captures
     * this flag.
     */
    public final boolean showFirstField;
    /**
     * A non-null value makes the selector row non-clickable and hides its trailing icon.
     */
    public final String fixedSelection;
    public final Context context;
    public final nrc selection;
    public final WalletSecurityActivity.Mode mode;
    /**
     * Selects the mode-specific error message, which shows only when errorShown is false.
     */
    public final boolean invalidInput;
    /**
     * This error shows only when neither errorShown nor invalidInput applies.
     */
    public final boolean secondaryError;
    /**
     * Enables the submit button and chooses between the accent and disabled container colors.
     */
    public final boolean submitEnabled;
    public final og7 onSubmit;
    public final String submitValue;
    public final boolean submitFlag;
    /**
     * Current input text. Blank text swaps the clear button for the paste and extra buttons, and
     * the text is one of the submit action's keys.
     */
    public final String inputText;
    public final boolean secondSubmitFlag;
    public final boolean thirdSubmitFlag;
    public final boolean fourthSubmitFlag;
    public final String submitExtra;
    public final m5j firstFieldState;
    public final Map selectionOptions;
    public final m5j inputState;
    public final String placeholder;
    public final uc3 scope;
    public final Function0 onExtraAction;
    /**
     * Highest-priority error flag, read as a Boolean state value.
     */
    public final nrc errorShown;

    /**
     * Arguments arrive as Objects and are cast to the column scope, the composer and the int
     * change flags; both branches return Unit.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        fi3 columnScope = (fi3) o;
        xi7 composer = (xi7) o1;
        int changed = (Integer) o2;
        br1 endAlignment = xoa.Y;
        columnScope.getClass();
        // shouldExecute gets the low change bit and whether changed & 0x11 differs from 16;
        // changed = 16 passes false for the second argument. When it returns false, the else
        // branch skips the group with skipToGroupEnd.
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 0x11) != 16)) {
            lrl insets = ajp.b;
            bgc modifier = bgc.d;
            egc rootModifier = t0p.l(ajp.f(modifier, insets).s(nxh.c), 10.0F, 16.0F);
            zq1 startAlignment = xoa.v1;
            cl0 topArrangement = gl0.c;
            ei3 columnPolicy = di3.a(topArrangement, startAlignment, composer, 0);
            // The compound key hash, the current locals and the materialized modifier are read
            // before the node starts, and the mlo.h setters write them into the node.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            hoe locals = composer.getCurrentCompositionLocalMap();
            egc rootMaterialized = t3p.i(composer, rootModifier);
            pp3.p.getClass();
            // Node emission order is startReusableNode, then createNode on first insertion or
            // useNode on reuse, then the policy, locals, key hash and modifier setters. Every
            // nested layout below repeats the same sequence.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            sx7 factory = nz9.a2;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            oo3 setPolicy = mu5.y;
            mlo.h(composer, columnPolicy, setPolicy);
            oo3 setLocals = mu5.x;
            mlo.h(composer, locals, setLocals);
            Integer boxedKeyHash = keyHash;
            oo3 setKeyHash = mu5.C;
            mlo.h(composer, boxedKeyHash, setKeyHash);
            mlo.e(composer);
            oo3 setModifier = mu5.w;
            mlo.h(composer, rootMaterialized, setModifier);
            kc8 rectangleShape = icp.a;
            boolean showFirst = this.showFirstField;
            // Sentinel that rememberedValue returns for an empty slot. Comparing against it by
            // identity detects the first composition of that slot.
            hd3 empty = up3.a;
            // Optional first input field
            if (showFirst) {
                // Each branch of a condition opens and closes its own replace group with a
                // distinct key, even when the branch is empty, so the slot table lines up
                // whichever branch runs.
                composer.startReplaceGroup(-1543128121);
                egc firstFieldClip = bzo.a(nxh.c(modifier, 1.0F), deg.a(8.0F));
                hr5 colorsLocal = AppColorLocals.colors;
                egc firstFieldBox = t0p.l(ujo.b(df5.f(firstFieldClip, ((AppColors) composer.consume(colorsLocal)).background,
                        rectangleShape), 1.0F, ((AppColors) composer.consume(colorsLocal)).border, deg.a(8.0F)), 16.0F, 10.0F);
                ei3 firstPolicy = di3.a(topArrangement, startAlignment, composer, 0);
                int firstKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                hoe firstLocals = composer.getCurrentCompositionLocalMap();
                egc firstMaterialized = t3p.i(composer, firstFieldBox);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                mlo.h(composer, firstPolicy, setPolicy);
                mlo.h(composer, firstLocals, setLocals);
                xq2.q(firstKeyHash, composer, setKeyHash, composer);
                mlo.h(composer, firstMaterialized, setModifier);
                u6j.b(gxk.r(2132018383, composer), null, ((AppColors) composer.consume(colorsLocal)).accent, uen.h(12), null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                hmp.a(composer, nxh.e(modifier, 4.0F));
                // Remembered with no keys, so one FieldInputTransformation instance is reused for
                // the life of this slot.
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new FieldInputTransformation((byte) 0);
                    composer.updateRememberedValue(remembered);
                }
                dy8 transformation = (dy8) remembered;
                mu5 firstLineLimits = mu5.y1;
                t2i firstCursor = new t2i(((AppColors) composer.consume(colorsLocal)).accent);
                r8j firstStyle = new r8j(((AppColors) composer.consume(colorsLocal)).textPrimary, uen.h(16), null, 0L, 0L,
                        null, 0, 0, 0L, null, 16777212);
                egc firstFieldModifier = nxh.c(modifier, 1.0F);
                // Edits firstFieldState with the remembered transformation and an accent-colored
                // cursor.
                qeo.b(firstFieldState, firstFieldModifier, false, transformation, firstStyle, null, null,
                        firstLineLimits, null, firstCursor, null, null, null, composer, 100687920, 0, 30412);
                es6.w(composer, true, modifier, 10.0F, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1541391594);
                composer.endReplaceGroup();
            }
            // Selector row; clickable only when no fixed selection is given
            egc selectorBackground = ujo.b(df5.f(bzo.a(nxh.c(modifier, 1.0F), deg.a(8.0F)),
                    AppTheme.colors(composer).background, rectangleShape), 1.0F, AppTheme.colors(composer).border,
                    deg.a(8.0F));
            String fixed = this.fixedSelection;
            b9i selectionState = this.selection;
            egc clickModifier;
            // With no fixed selection the row gets a click modifier. Otherwise the plain modifier
            // is used and the selection cannot be changed from this row.
            if (fixed == null) {
                composer.startReplaceGroup(-1540810096);
                Context currentContext = this.context;
                // The non-short-circuit | makes both changed calls run every time, which keeps
                // their slot records in step across compositions. The click action is rebuilt when
                // the context instance or the selection state changes.
                boolean keysChanged = composer.changedInstance(currentContext) | composer.changed(selectionState);
                Object onClick = composer.rememberedValue();
                if (keysChanged || onClick == empty) {
                    onClick = new ContextStateAction(currentContext, this.selectionOptions, selectionState, (byte) 26);
                    composer.updateRememberedValue(onClick);
                }
                clickModifier = u3d.e(modifier, false, null, null, (Function0) onClick, 15);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1539658322);
                composer.endReplaceGroup();
                clickModifier = modifier;
            }
            egc selectorModifier = t0p.l(selectorBackground.s(clickModifier), 16.0F, 10.0F);
            ar1 centerVertically = xoa.b0;
            bl0 startArrangement = gl0.a;
            zeg rowPolicy = xeg.a(startArrangement, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            hoe rowLocals = composer.getCurrentCompositionLocalMap();
            egc rowMaterialized = t3p.i(composer, selectorModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            mlo.h(composer, rowPolicy, setPolicy);
            mlo.h(composer, rowLocals, setLocals);
            xq2.q(rowKeyHash, composer, setKeyHash, composer);
            e0a weighted = jf4.j(composer, rowMaterialized, setModifier, 1.0F, true);
            ei3 labelPolicy = di3.a(topArrangement, startAlignment, composer, 0);
            int labelKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            hoe labelLocals = composer.getCurrentCompositionLocalMap();
            egc labelMaterialized = t3p.i(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            mlo.h(composer, labelPolicy, setPolicy);
            mlo.h(composer, labelLocals, setLocals);
            xq2.q(labelKeyHash, composer, setKeyHash, composer);
            mlo.h(composer, labelMaterialized, setModifier);
            // The label column inside the row holds the fixed label string above the current
            // selection text.
            u6j.b(gxk.r(2132017340, composer), null, AppTheme.colors(composer).accent, uen.h(12), null, null, 0L, null,
                    0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            hmp.a(composer, nxh.e(modifier, 4.0F));
            // Shows the selection state's current value, cast to String.
            u6j.b((String) selectionState.getValue(), null, AppTheme.colors(composer).textPrimary, uen.h(16), null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // Closes the label column, so the icon below becomes its sibling in the row.
            composer.endNode();
            // The trailing icon appears only when the row is clickable, that is, when
            // fixedSelection is null.
            if (fixed == null) {
                composer.startReplaceGroup(1547040084);
                ih8.a(efo.f(2131232118, 0, composer), null, null, AppTheme.colors(composer).icon, composer, 56, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1547314930);
                composer.endReplaceGroup();
            }
            es6.w(composer, true, modifier, 10.0F, composer);
            // Main input field
            egc inputBoxModifier = rop.b(nxh.c(modifier, 1.0F), y1p.b(0), AppTheme.colors(composer).border, 8.0F, 4);
            ndb boxPolicy = o52.c(xoa.i, false);
            int boxKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            hoe boxLocals = composer.getCurrentCompositionLocalMap();
            egc boxMaterialized = t3p.i(composer, inputBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            mlo.h(composer, boxPolicy, setPolicy);
            mlo.h(composer, boxLocals, setLocals);
            xq2.q(boxKeyHash, composer, setKeyHash, composer);
            mlo.h(composer, boxMaterialized, setModifier);
            // The main text field edits inputState, and its FieldDecorator receives the current
            // text and the placeholder.
            egc inputModifier = nxh.g(nxh.c(modifier, 1.0F), 150.0F, 0.0F, 2);
            j4j inputLineLimits = new j4j(1);
            t2i inputCursor = new t2i(AppTheme.colors(composer).accent);
            r8j inputStyle = new r8j(AppTheme.colors(composer).textPrimary, uen.h(16), null, 0L, 0L, null, 0, 0, 0L,
                    null, 16777212);
            ht9 keyboardOptions = new ht9(1, 7, 115, 0);
            String text = this.inputText;
            FieldDecorator decorator = new FieldDecorator(text, this.placeholder);
            m5j state = this.inputState;
            qeo.b(state, inputModifier, false, null, inputStyle, keyboardOptions, null, inputLineLimits, null,
                    inputCursor, null, decorator, null, composer, 102236214, 0, 22172);
            // isBlank treats whitespace-only text as empty, so text of two spaces still shows the
            // paste and extra buttons.
            boolean blank = StringsKt.isBlank(text);
            b62 boxScope = b62.a;
            // One action button when there is text, otherwise two
            if (!blank) {
                composer.startReplaceGroup(-1541678691);
                // The clear action is remembered without keys, so it is built once around
                // inputState.
                Object clearAction = composer.rememberedValue();
                if (clearAction == empty) {
                    clearAction = new TextStateAction(state, (byte) 2);
                    composer.updateRememberedValue(clearAction);
                }
                ako.a((Function0) clearAction, boxScope.a(modifier, endAlignment), false, WalletSecurityIcons.clearIcon,
                        composer, 24582, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1541088699);
                egc actionsModifier = boxScope.a(modifier, endAlignment);
                zeg actionsPolicy = xeg.a(startArrangement, xoa.Z, composer, 0);
                int actionsKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                hoe actionsLocals = composer.getCurrentCompositionLocalMap();
                egc actionsMaterialized = t3p.i(composer, actionsModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                mlo.h(composer, actionsPolicy, setPolicy);
                mlo.h(composer, actionsLocals, setLocals);
                xq2.q(actionsKeyHash, composer, setKeyHash, composer);
                mlo.h(composer, actionsMaterialized, setModifier);
                // The paste action is rebuilt whenever the coroutine scope instance changes.
                uc3 coroutineScope = this.scope;
                boolean scopeChanged = composer.changedInstance(coroutineScope);
                Object pasteAction = composer.rememberedValue();
                if (scopeChanged || pasteAction == empty) {
                    pasteAction = new ScopedTextAction(coroutineScope, state, (byte) 4);
                    composer.updateRememberedValue(pasteAction);
                }
                ako.a((Function0) pasteAction, null, false, WalletSecurityIcons.pasteIcon, composer, 24576, 14);
                hmp.a(composer, nxh.o(modifier, 16.0F));
                Function0 extraCallback = this.onExtraAction;
                // changed compares the callback, so a new onExtraAction produces a new
                // WrappedCallback.
                boolean callbackChanged = composer.changed(extraCallback);
                Object extraAction = composer.rememberedValue();
                if (callbackChanged || extraAction == empty) {
                    extraAction = new WrappedCallback(extraCallback, (byte) 8);
                    composer.updateRememberedValue(extraAction);
                }
                ako.a((Function0) extraAction, null, false, WalletSecurityIcons.extraActionIcon, composer, 24576, 14);
                // Closes the actions row; the endNode after this group closes the input box.
                composer.endNode();
                composer.endReplaceGroup();
            }
            composer.endNode();
            WalletSecurityActivity.Mode privateKeyMode = WalletSecurityActivity.Mode.IMPORT_PRIVATE_KEY;
            WalletSecurityActivity.Mode currentMode = this.mode;
            // The hint appears only in IMPORT_PRIVATE_KEY mode, not in RE_IMPORT_PRIVATE_KEY mode.
            if (currentMode == privateKeyMode) {
                composer.startReplaceGroup(-1534398242);
                String hint = gxk.r(2132017932, composer);
                long hintColor = AppTheme.colors(composer).textHint;
                u6j.b(hint, t0p.l(nxh.c(modifier, 1.0F), 12.0F, 8.0F), hintColor, 0L, null, null, 0L, new k1j(5), 0L, 0,
                        false, 0, 0, null, null, composer, 48, 0, 130552);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1534019050);
                composer.endReplaceGroup();
            }
            hmp.a(composer, new e0a(1.0F, true));
            // Error message, if any
            if ((Boolean) errorShown.getValue()) {
                composer.startReplaceGroup(-1533862562);
                String message = gxk.r(2132018379, composer);
                long errorColor = AppTheme.colors(composer).error;
                u6j.b(message, t0p.l(nxh.c(modifier, 1.0F), 48.0F, 8.0F), errorColor, 0L, null, null, 0L, new k1j(3),
                        0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
                composer.endReplaceGroup();
            } else if (this.invalidInput) {
                composer.startReplaceGroup(-1533355774);
                String message;
                int groupKey;
                int messageId;
                // The two private-key modes share one message and ADD_WATCH_ADDRESS has its own.
                // Any other mode opens an empty group and shows empty text in the error style.
                switch (currentMode) {
                    case IMPORT_PRIVATE_KEY:
                    case RE_IMPORT_PRIVATE_KEY:
                        groupKey = 1613112280;
                        messageId = 2132017630;
                        message = jf4.m(composer, groupKey, messageId, composer, false);
                        break;
                    case ADD_WATCH_ADDRESS:
                        groupKey = 1613117460;
                        messageId = 2132017628;
                        message = jf4.m(composer, groupKey, messageId, composer, false);
                        break;
                    default:
                        composer.startReplaceGroup(-1532887118);
                        composer.endReplaceGroup();
                        message = "";
                        break;
                }
                long errorColor = AppTheme.colors(composer).error;
                u6j.b(message, t0p.l(nxh.c(modifier, 1.0F), 48.0F, 8.0F), errorColor, 0L, null, null, 0L, new k1j(3),
                        0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
                composer.endReplaceGroup();
            } else if (this.secondaryError) {
                composer.startReplaceGroup(-1532426983);
                String message = gxk.r(2132019877, composer);
                long errorColor = AppTheme.colors(composer).error;
                u6j.b(message, t0p.l(nxh.c(modifier, 1.0F), 48.0F, 8.0F), errorColor, 0L, null, null, 0L, new k1j(3),
                        0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1531990410);
                composer.endReplaceGroup();
            }
            // Submit button
            egc buttonModifier = nxh.e(t0p.m(nxh.c(modifier, 1.0F), 48.0F, 0.0F, 2), 48.0F);
            csd buttonDefaults = wa2.a;
            boolean enabled = this.submitEnabled;
            long containerColor;
            // Each branch opens its own group, and the single endReplaceGroup after the if closes
            // whichever one ran.
            if (enabled) {
                composer.startReplaceGroup(1613198642);
                containerColor = AppTheme.colors(composer).accent;
            } else {
                composer.startReplaceGroup(1613199706);
                containerColor = AppTheme.colors(composer).disabled;
            }
            composer.endReplaceGroup();
            // When submitEnabled is false, the container color already equals this disabled color.
            long disabledColor = AppTheme.colors(composer).disabled;
            tz4 buttonColors = wa2.a(containerColor, y1p.d(4294967295L), disabledColor, y1p.d(4294967295L), composer,
                    27696, 0);
            ceg buttonShape = deg.a(32.0F);
            xz4 buttonElevation = wa2.b(224310, 4, composer);
            og7 callback = onSubmit;
            // The submit action's keys are every value it captures. | again keeps every changed
            // call recorded, and any change rebuilds SubmitAction so a click uses the current
            // values.
            boolean keysChanged = composer.changed(callback);
            String value = submitValue;
            // The mode is keyed by its ordinal, an int.
            keysChanged = keysChanged | composer.changed(value) | composer.changed(currentMode.ordinal());
            boolean flag = submitFlag;
            keysChanged = keysChanged | composer.changed(flag) | composer.changed(text);
            boolean secondFlag = this.secondSubmitFlag;
            keysChanged = keysChanged | composer.changed(secondFlag);
            boolean thirdFlag = this.thirdSubmitFlag;
            keysChanged = keysChanged | composer.changed(thirdFlag);
            boolean fourthFlag = this.fourthSubmitFlag;
            keysChanged = keysChanged | composer.changed(fourthFlag);
            String extra = this.submitExtra;
            keysChanged = keysChanged | composer.changed(extra) | composer.changed(showFirst);
            Object onClick = composer.rememberedValue();
            if (keysChanged || onClick == empty) {
                onClick = new SubmitAction(callback, value, currentMode, flag, text, secondFlag, thirdFlag, fourthFlag,
                        extra, showFirst);
                composer.updateRememberedValue(onClick);
            }
            // submitEnabled controls whether the button is enabled, and the button content is
            // built from currentMode.
            foo.a((Function0) onClick, buttonModifier, enabled, null, buttonElevation, buttonShape, null, buttonColors,
                    null, e3p.f(1312286236, new ModeButtonContent(currentMode, (byte) 0), composer), composer,
                    805306416, 328);
            yh4.t(modifier, 16.0F, composer, true);
        } else {
            // Taken when shouldExecute returns false; the output from the previous composition is
            // kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * All state arrives here and stays final. invoke reads these fields on every composition, so
     * new values need a new instance.
     */
    public WalletSecurityContent(boolean showFirstField, String fixedSelection, Context context, nrc selection,
            WalletSecurityActivity.Mode mode, boolean invalidInput, boolean secondaryError, boolean submitEnabled,
            og7 onSubmit, String submitValue, boolean submitFlag, String inputText, boolean secondSubmitFlag,
            boolean thirdSubmitFlag, boolean fourthSubmitFlag, String submitExtra, m5j firstFieldState,
            Map selectionOptions, m5j inputState, String placeholder, uc3 scope, Function0 onExtraAction,
            nrc errorShown) {
        this.showFirstField = showFirstField;
        this.fixedSelection = fixedSelection;
        this.context = context;
        this.selection = selection;
        this.mode = mode;
        this.invalidInput = invalidInput;
        this.secondaryError = secondaryError;
        this.submitEnabled = submitEnabled;
        this.onSubmit = onSubmit;
        this.submitValue = submitValue;
        this.submitFlag = submitFlag;
        this.inputText = inputText;
        this.secondSubmitFlag = secondSubmitFlag;
        this.thirdSubmitFlag = thirdSubmitFlag;
        this.fourthSubmitFlag = fourthSubmitFlag;
        this.submitExtra = submitExtra;
        this.firstFieldState = firstFieldState;
        this.selectionOptions = selectionOptions;
        this.inputState = inputState;
        this.placeholder = placeholder;
        this.scope = scope;
        this.onExtraAction = onExtraAction;
        this.errorShown = errorShown;
    }
}
