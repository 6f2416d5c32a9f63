/*
 * A Function2 composable body that emits one layout node configured by fifteen fields. It keeps a
 * remembered boolean flag and a derived value that t1i.a computes from the consumed rfm owner and
 * the state that ojm.b returns for config. It runs tv5.c keyed by config and builds the node's
 * modifier chain from a j5j and a j3j that carry those values. Inside the node it emits o52.a
 * content, plus qeo.d and qeo.c only when vertical is set and both the derived value and
 * sliderStyle.k are true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderComposable implements Function2 {
    public final hqc config;
    public final k4j layout;
    public final r8j textStyle;
    public final b7j modifier;
    public final boolean clickable;
    public final r4j interaction;
    public final lak sliderState;
    public final e5j sliderStyle;
    public final t2i tickRange;
    public final boolean vertical;
    public final gtg colorScheme;
    public final ymd labelStyle;
    public final mtj focusBehavior;
    public final kve labelStyle1;
    public final ht9 onEvent;

    public SliderComposable(hqc config, k4j layout, r8j textStyle, b7j modifier, boolean clickable, r4j interaction, lak sliderState, e5j sliderStyle, t2i tickRange, boolean vertical, gtg colorScheme, ymd labelStyle, mtj focusBehavior, kve labelStyle1, ht9 onEvent) {
        this.config = config;
        this.layout = layout;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.clickable = clickable;
        this.interaction = interaction;
        this.sliderState = sliderState;
        this.sliderStyle = sliderStyle;
        this.tickRange = tickRange;
        this.vertical = vertical;
        this.colorScheme = colorScheme;
        this.labelStyle = labelStyle;
        this.focusBehavior = focusBehavior;
        this.labelStyle1 = labelStyle1;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        xi7 composer = (xi7)composerArg;
        int changed = (int)(((Integer)changedArg));
        // When this check returns false, only composer.skipToGroupEnd() runs and no node is emitted.
        if(ComposerHelper.shouldExecute(composer, changed & 1, ((changed & 3)) != 2)) {
            Object empty;
            hqc config = this.config;
            b9i configState = ojm.b(config, composer, 0);
            Object cached = composer.rememberedValue();
            empty = up3.a;
            // The flag is created once, holding FALSE, while the slot still has the up3.a
            // sentinel. The same nrc is then handed to fm5 and read for j3j.
            if(cached == empty) {
                cached = amp.i(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            nrc flag = (nrc)cached;
            boolean configChanged = composer.changed(config);
            cached = composer.rememberedValue();
            // Rebuilt whenever config changes, so tv5.c receives an fm5 holding the current config
            // together with the same flag.
            if(configChanged || cached == empty) {
                cached = new fm5(config, flag, null, ((byte)0));
                composer.updateRememberedValue(cached);
            }
            tv5.c(composer, config, ((Function2)cached));
            rfm owner = (rfm)composer.consume(dr3.r);
            boolean ownerChanged = composer.changed(config);
            // Bitwise | makes both changed calls run on every pass. derived is rebuilt when either
            // config or the consumed owner changes.
            ownerChanged = ownerChanged | (composer.changed(owner));
            Object remembered = composer.rememberedValue();
            if(ownerChanged || remembered == empty) {
                // t1i.a wraps an nb over the owner and configState, and the result is cast to b9i
                // and read below.
                remembered = t1i.a(new nb(owner, configState, ((byte)21)));
                composer.updateRememberedValue(remembered);
            }

            b9i derived = (b9i)remembered;
            ((Boolean)configState.getValue()).getClass();
            k4j layout = this.layout;
            // Any layout that is not a j4j keeps the defaults 1 and 1. A j4j supplies d and e, so
            // d 2 and e 3 give layoutFirst 2 and layoutSecond 3.
            byte layoutFirst = 1;
            int layoutSecond = 1;
            if(layout instanceof j4j) {
                layoutSecond = ((j4j)layout).e;
                layoutFirst = ((j4j)layout).d;
            }

            lgo.f(layoutFirst, layoutSecond);
            r8j textStyle = this.textStyle;
            boolean clickable = this.clickable;
            b7j modifier = this.modifier;
            // clickable is passed to j5j twice, filling two of its parameters.
            egc modifierChain = bzo.b(new j5j(textStyle, layoutFirst, layoutSecond, clickable, clickable, modifier));
            // derived and flag are read once here, and their current values are copied into the
            // j3j below.
            boolean derivedValue = ((Boolean)derived.getValue()).booleanValue();
            boolean flagValue = ((Boolean)flag.getValue()).booleanValue();
            // touch is true only for r4j.Touch, and every other interaction value gives false.
            boolean touch = this.interaction == r4j.Touch;
            lak sliderState = this.sliderState;
            e5j sliderStyle = this.sliderStyle;
            t2i tickRange = this.tickRange;
            boolean vertical = this.vertical;
            gtg colorScheme = this.colorScheme;
            ymd labelStyle = this.labelStyle;
            mtj focusBehavior = this.focusBehavior;
            kve labelStyle1 = this.labelStyle1;
            modifierChain = modifierChain.s(new j3j(derivedValue, flagValue, touch, modifier, sliderState, sliderStyle, tickRange, vertical, colorScheme, labelStyle, focusBehavior, labelStyle1));
            ndb measurePolicy = o52.c(xoa.i, true);
            int compositeHash = Long.hashCode(composer.getCompoundKeyHash());
            hoe locals = composer.getCurrentCompositionLocalMap();
            egc materialized = t3p.i(composer, modifierChain);
            pp3.p.getClass();
            composer.startReusableNode();
            if(composer.getInserting()) {
                // createNode receives the ComposeUiNode constructor only while inserting;
                // otherwise useNode keeps the node already in place.
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            }
            else {
                composer.useNode();
            }

            // Measure policy, locals, compound hash and modifier are set in the same order used
            // for the other nodes, with mlo.e before the modifier.
            mlo.h(composer, measurePolicy, mu5.y);
            mlo.h(composer, locals, mu5.x);
            mlo.h(composer, Integer.valueOf(compositeHash), mu5.C);
            mlo.e(composer);
            mlo.h(composer, materialized, mu5.w);
            ht9 onEvent = this.onEvent;
            // The o5j child content is emitted while the node is still open, before endNode.
            o52.a(new o5j(modifier, sliderState, textStyle, clickable, onEvent), composer, 0);
            // derived is read again here rather than reusing derivedValue, so this check uses its
            // value at this point.
            if(vertical && (((Boolean)derived.getValue()).booleanValue()) && (((Boolean)sliderStyle.k.getValue()).booleanValue())) {
                composer.startReplaceGroup(-810643092);
                qeo.d(sliderStyle, composer, 8);
                // qeo.c sits in its own group nested inside the outer one, and both groups are
                // closed before endNode.
                composer.startReplaceGroup(-810515961);
                qeo.c(sliderStyle, composer, 8);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            else {
                // The empty group under a different key keeps a group at this position when qeo.d
                // and qeo.c are not emitted.
                composer.startReplaceGroup(-810379778);
                composer.endReplaceGroup();
            }

            composer.endNode();
            return Unit.INSTANCE;
        }

        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
