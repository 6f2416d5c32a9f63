/*
 * A Function2 composable body whose output depends on mode, which is set by the constructor used.
 * Mode 0 emits a column holding a row (a gxk.r text, an hmp.a call and a clickable icon), followed
 * by an ipg.a call whose content is a mode-1 SearchBarContent carrying the same fields. Mode 1
 * reads state. If it holds an ooa with non-blank text, it lays out two buttons driven by context,
 * text, the ooa and onAction; otherwise it lays out one button that calls onClick. Both modes open
 * nodes with startReusableNode, set policy, locals, hash and modifier, and close them with
 * endNode.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SearchBarContent implements Function2 {
    /**
     * 0 selects the column layout, and any other value selects the button layout in the default
     * branch. The constructors only ever assign 0 or 1.
     */
    public final byte mode;
    public final Function0 onClick;
    public final nrc state;
    public final Context context;
    public final String text;
    public final uc3 onAction;

    /**
     * Sets mode 1. Mode 0 uses this constructor to build its nested content, and only the argument
     * order tells the two constructors apart.
     */
    public SearchBarContent(nrc state, Context context, String text, uc3 onAction, Function0 onClick) {
        this.mode = 1;
        this.state = state;
        this.context = context;
        this.text = text;
        this.onAction = onAction;
        this.onClick = onClick;
    }

    public SearchBarContent(Function0 onClick, nrc state, Context context, String text, uc3 onAction) {
        this.mode = 0;
        this.onClick = onClick;
        this.state = state;
        this.context = context;
        this.text = text;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte mode = this.mode;
        // Passed to every createNode call below that runs while the composer is inserting.
        sx7 nodeFactory = nz9.a2;
        // up3.a is the value rememberedValue returns for a slot that was never filled, so
        // comparing against it detects the first pass.
        hd3 empty = up3.a;
        switch(mode) {
            case 0: {
                xi7 composer = (xi7)composerArg;
                // Example: changed 2 gives changed & 1 = 0 and (2 & 3) != 2 false, while changed 3
                // gives 1 and true.
                int changed = (((Integer)changedArg)).intValue();
                // When this check returns false, only composer.skipToGroupEnd() runs.
                if(ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    // The policy, compound-key hash, locals and materialized modifier are all
                    // gathered before startReusableNode and applied once the node exists.
                    ei3 columnPolicy = di3.a(gl0.c, xoa.v1, composer, 0);
                    int columnHash = Long.hashCode(composer.getCompoundKeyHash());
                    hoe columnLocals = composer.getCurrentCompositionLocalMap();
                    bgc baseModifier = bgc.d;
                    egc columnModifier = t3p.i(composer, baseModifier);
                    pp3.p.getClass();
                    composer.startReusableNode();
                    if(composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }

                    // The setters mu5.y, mu5.x, mu5.C and mu5.w are applied in that order, and the
                    // nested row reuses the same setter objects.
                    oo3 setPolicy = mu5.y;
                    mlo.h(composer, columnPolicy, setPolicy);
                    oo3 setLocals = mu5.x;
                    mlo.h(composer, columnLocals, setLocals);
                    Integer columnHashValue = columnHash;
                    oo3 setHash = mu5.C;
                    mlo.h(composer, columnHashValue, setHash);
                    // mlo.e runs between the hash and modifier setters here, while the nested row
                    // passes its hash to xq2.q instead.
                    mlo.e(composer);
                    oo3 setModifier = mu5.w;
                    mlo.h(composer, columnModifier, setModifier);
                    ar1 verticalAlignment = xoa.b0;
                    egc rowModifier = t0p.l(nxh.c(baseModifier, 1f), 16f, 20f);
                    zeg rowPolicy = xeg.a(gl0.a, verticalAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                    hoe rowLocals = composer.getCurrentCompositionLocalMap();
                    egc materializedRow = t3p.i(composer, rowModifier);
                    composer.startReusableNode();
                    if(composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }

                    mlo.h(composer, rowPolicy, setPolicy);
                    mlo.h(composer, rowLocals, setLocals);
                    xq2.q(rowHash, composer, setHash, composer);
                    mlo.h(composer, materializedRow, setModifier);
                    String title = gxk.r(2132017680, composer);
                    long fontSize = uen.h(18);
                    q17 fontWeight = q17.v;
                    u6j.b(title, null, ((ze0)composer.consume(m9j.a)).c, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    hmp.a(composer, new e0a((1f), true));
                    Function0 onClick = this.onClick;
                    boolean clickChanged = composer.changed(onClick);
                    Object clickAction = composer.rememberedValue();
                    // The dg1 wrapping onClick is rebuilt only when composer.changed reports a
                    // different onClick, so other passes keep the same click object.
                    if(clickChanged || clickAction == empty) {
                        clickAction = new dg1(onClick, (byte)17);
                        composer.updateRememberedValue(clickAction);
                    }

                    egc iconModifier = u3d.e(baseModifier, false, null, null, ((Function0)clickAction), 15);
                    wvd icon = efo.f(2131231717, 0, composer);
                    long tint = y1p.a((0f), (0f), (0f), (0f), uh3.u);
                    ih8.a(icon, gxk.r(2132018729, composer), iconModifier, tint, composer, 3080, 0);
                    // Closes the row. The column stays open until the ipg.a call has run and is
                    // closed by the next endNode.
                    composer.endNode();
                    nrc state = this.state;
                    // The first e3p.f content is a mode-1 SearchBarContent sharing this instance's
                    // state, context, text, onAction and onClick, and the second wraps a uoa that
                    // also receives state.
                    ipg.a(null, null, null, e3p.f(516375931, new SearchBarContent(state, this.context, this.text, this.onAction, onClick), composer), null, null, 0, false, null, (0.0f), 0L, 0L, 0L, 0L, 0L, e3p.f(74953075, new uoa(state, (byte)0), composer), composer, 3072, 131063);
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                oo3 setModifier = mu5.w;
                oo3 setHash = mu5.C;
                oo3 setLocals = mu5.x;
                oo3 setPolicy = mu5.y;
                xi7 composer = (xi7)composerArg;
                int changed = (((Integer)changedArg)).intValue();
                if(ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    // state is read on every pass, so a new value can switch which branch is
                    // taken.
                    poa value = (poa)this.state.getValue();
                    boolean isResult = value instanceof ooa;
                    kc8 shape = icp.a;
                    bgc baseModifier = bgc.d;
                    ooa result;
                    // result is assigned only when value is an ooa; the && stops the cast from
                    // running for other poa types. Two buttons show only when
                    // StringsKt.isBlank(result.a) is false.
                    if(isResult && !StringsKt.isBlank((result = (ooa)value).a)) {
                        // Each branch opens its replace group under its own key, so switching
                        // branches replaces the content instead of reusing the other branch's
                        // slots.
                        composer.startReplaceGroup(-1217261039);
                        egc fullWidth = nxh.c(baseModifier, (1f));
                        hr5 colorsLocal = m9j.a;
                        // Backgrounds the full-width modifier through df5.f with color k of the
                        // consumed ze0 and the icp.a shape, then applies t0p.l with 32f and 24f.
                        // The else branch builds the same modifier.
                        egc rowModifier = t0p.l(df5.f(fullWidth, ((ze0)composer.consume(colorsLocal)).k, shape), 32f, 24f);
                        zeg rowPolicy = xeg.a(new el0((30.0f), true, new v00((byte)12)), xoa.Z, composer, 6);
                        int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                        hoe rowLocals = composer.getCurrentCompositionLocalMap();
                        egc materializedRow = t3p.i(composer, rowModifier);
                        pp3.p.getClass();
                        composer.startReusableNode();
                        if(composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }

                        mlo.h(composer, rowPolicy, setPolicy);
                        mlo.h(composer, rowLocals, setLocals);
                        xq2.q(rowHash, composer, setHash, composer);
                        // materializedRow goes to jf4.j together with setModifier, rather than to
                        // mlo.h as in the other branch. The modifier that jf4.j returns is passed
                        // through nxh.e with 48 for the first button.
                        egc firstButtonModifier = nxh.e(jf4.j(composer, materializedRow, setModifier, (1f), true), (48.0f));
                        csd buttonDefaults = wa2.a;
                        // The first button takes its colors from field m of the consumed ze0, and
                        // the single button in the else branch takes them from field b.
                        tz4 firstColors = wa2.c(((ze0)composer.consume(colorsLocal)).m, 0L, composer, 6);
                        ceg firstShape = deg.a((32.0f));
                        xz4 firstElevation = wa2.b(224310, 4, composer);
                        Context context = this.context;
                        // Bitwise | keeps every changedInstance and changed call running on each
                        // pass, so the composer's comparison slots stay in order. With ||, the
                        // later calls would be skipped once one returned true.
                        boolean inputsChanged = composer.changedInstance(context) | composer.changedInstance(value);
                        String text = this.text;
                        boolean firstChanged = inputsChanged | composer.changed(text);
                        Object firstAction = composer.rememberedValue();
                        if(firstChanged || firstAction == empty) {
                            // Captures result, which is set here because this branch runs only for
                            // an ooa whose a is not blank.
                            firstAction = new w3a(context, result, text, (byte)2);
                            composer.updateRememberedValue(firstAction);
                        }

                        foo.a(((Function0)firstAction), firstButtonModifier, false, null, firstElevation, firstShape, null, firstColors, null, ekn.FIRST_DESCRIPTOR, composer, 805306368, 332);
                        egc secondButtonModifier = nxh.e(new e0a((1f), true), (48.0f));
                        ceg secondShape = deg.a((32.0f));
                        uc3 onAction = this.onAction;
                        boolean actionChanged = composer.changedInstance(onAction) | composer.changedInstance(value);
                        Object secondAction = composer.rememberedValue();
                        if(actionChanged || secondAction == empty) {
                            // The ac8 is rebuilt when onAction or the state value changes, and it
                            // captures onAction with result.
                            secondAction = new ac8(onAction, result, (byte)16);
                            composer.updateRememberedValue(secondAction);
                        }

                        ojp.a(((Function0)secondAction), secondButtonModifier, false, secondShape, null, 0L, 0L, 0L, 0L, ekn.b, composer, 0, 1012);
                        // endNode closes the row before endReplaceGroup closes the group, undoing
                        // the opening calls in reverse order.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(-1213839321);
                        egc fullWidth = nxh.c(baseModifier, (1f));
                        hr5 colorsLocal = m9j.a;
                        egc boxModifier = t0p.l(df5.f(fullWidth, ((ze0)composer.consume(colorsLocal)).k, shape), 32f, 24f);
                        // A box policy from o52.c takes the place of the row policy used by the
                        // two-button branch.
                        ndb boxPolicy = o52.c(xoa.i, false);
                        int boxHash = Long.hashCode(composer.getCompoundKeyHash());
                        hoe boxLocals = composer.getCurrentCompositionLocalMap();
                        egc materializedBox = t3p.i(composer, boxModifier);
                        pp3.p.getClass();
                        composer.startReusableNode();
                        if(composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }

                        mlo.h(composer, boxPolicy, setPolicy);
                        mlo.h(composer, boxLocals, setLocals);
                        xq2.q(boxHash, composer, setHash, composer);
                        mlo.h(composer, materializedBox, setModifier);
                        egc buttonModifier = nxh.e(nxh.c(baseModifier, (1f)), (48.0f));
                        ceg buttonShape = deg.a((32.0f));
                        csd buttonDefaults = wa2.a;
                        tz4 buttonColors = wa2.c(((ze0)composer.consume(colorsLocal)).b, 0L, composer, 6);
                        xz4 buttonElevation = wa2.b(224310, 4, composer);
                        // this.onClick is passed directly, without a remembered wrapper, unlike
                        // the two actions in the other branch.
                        foo.a(this.onClick, buttonModifier, false, null, buttonElevation, buttonShape, null, buttonColors, null, ekn.c, composer, 805306416, 332);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
