/*
 * Composable row content for one user entry, invoked with an l0a scope, a Composer and a changed
 * mask. It emits layout nodes by hand, each through the same sequence: start a reusable node,
 * create it on first insertion or reuse it, then set measure policy, composition locals, compound
 * key and modifier. The clickable outer row holds the avatar, a column with a j82.a element and a
 * caption formatted with user.h(), and a nested row with an action button and an icon.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.User;

public final class UserAvatarSection implements wf7 {
    public final Function0 onClick;
    public final User user;
    public final int position;
    public final Function0 onAction;

    public UserAvatarSection(Function0 onClick, User user, int position, Function0 onAction) {
        this.onClick = onClick;
        this.user = user;
        this.position = position;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        l0a scope = (l0a) object;
        Composer composer = (Composer) object2;
        int intValue = (Integer) object3;
        // Throws NullPointerException on a null scope.
        scope.getClass();
        // Runs unless bit 0 is clear and bit 4 is set: intValue 16 skips, while 0 or 17 run.
        if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 0x11) != 16)) {
            sac modifier = sac.b;
            // onClick is attached to the row through ybb.b, wrapped by oso.u with 16, 0, 8, 0 and
            // by wrh.g with 68.
            vac rowModifier = wrh.g(oso.u(ybb.b(efp.j(composer, modifier), false, null, null, this.onClick, 15), 16.0F, 0.0F, 8.0F, 0.0F, 10),
                    68.0F, 0.0F, 2);
            tp1 verticalAlignment = ina.b0;
            jk0 arrangement = ok0.a;
            l8g measurePolicy = j8g.a(arrangement, verticalAlignment, composer, 48);
            int compositeKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            vac materialized = wuo.g(composer, rowModifier);
            jn3.o.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            // The node factory and the four setter constants below are fetched once and reused for
            // all three nodes.
            v39 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Inserting means this position is composed for the first time, so a new node is
            // created; otherwise the existing node is reused.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            jm3 setMeasurePolicy = q8o.x;
            j9o.e(composer, measurePolicy, setMeasurePolicy);
            jm3 setLocals = q8o.w;
            j9o.e(composer, locals, setLocals);
            Integer keyValue = compositeKey;
            jm3 setCompositeKey = q8o.y;
            j9o.e(composer, keyValue, setCompositeKey);
            j9o.d(composer);
            jm3 setModifier = q8o.v;
            j9o.e(composer, materialized, setModifier);
            User user = this.user;
            qcn.c(user, 42.0F, composer, 56);
            wy9 columnModifier = up9.f(modifier, 9.0F, composer, 1.0F, true);
            uf3 columnPolicy = tf3.a(ok0.c, ina.v1, composer, 0);
            int compositeKey1 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
            vac materialized1 = wuo.g(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            j9o.e(composer, columnPolicy, setMeasurePolicy);
            j9o.e(composer, locals1, setLocals);
            mp2.s(compositeKey1, composer, setCompositeKey, composer);
            j9o.e(composer, materialized1, setModifier);
            // The m7c lambda has no inputs and is remembered once; the b40 lambda is rebuilt when
            // the user instance or position changes, so j82.a sees current values.
            Object cached = composer.rememberedValue();
            rhp empty = on3.a;
            if (cached == empty) {
                cached = new m7c((byte) 7);
                composer.updateRememberedValue(cached);
            }
            Function1 function1 = (Function1) cached;
            boolean userChanged = composer.changedInstance(user);
            final int i7 = this.position;
            boolean invalid = userChanged | composer.changed(i7);
            Object cached1 = composer.rememberedValue();
            if (invalid || cached1 == empty) {
                cached1 = new b40(user, i7, (byte) 4);
                composer.updateRememberedValue(cached1);
            }
            Function1 function12 = (Function1) cached1;
            Object[] formatArgs = new Object[1];
            j82.a(function1, null, function12, composer, 6, 2);
            rdp.c(composer, wrh.e(modifier, 4.0F));
            // The caption is string resource text formatted with user.h() as its single argument.
            formatArgs[0] = user.h();
            String string = sfp.c(2132018781, formatArgs, composer);
            long textColor = ((ie0) composer.consume(u2j.a)).d;
            // Text size and line height come from kph.f(12) and kph.f(14); the colour is field d
            // of the ie0 consumed from u2j.a.
            long f = kph.f(12);
            long lineHeight = kph.f(14);
            g0j.b(string, null, textColor, f, null, null, kph.f(0), null, lineHeight, 0, false, 0, 0, null, null, composer, 12585984, 6, 129906);
            // Closing the column here makes the next row a sibling of the column inside the outer
            // row, built from the same arrangement and alignment.
            composer.endNode();
            l8g measurePolicy3 = j8g.a(arrangement, verticalAlignment, composer, 48);
            int compositeKey2 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            vac materialized2 = wuo.g(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            j9o.e(composer, measurePolicy3, setMeasurePolicy);
            j9o.e(composer, locals2, setLocals);
            mp2.s(compositeKey2, composer, setCompositeKey, composer);
            j9o.e(composer, materialized2, setModifier);
            vac modifier2 = wrh.k(modifier, 48.0F);
            // onAction goes to y9o.b with wrh.k(modifier, 48); the icon beside it is a resource
            // painter tinted ze3.j and sized through wrh.k with 30.
            y9o.b(this.onAction, modifier2, false, sfn.a, composer, 24624, 12);
            uqd painter = qcn.d(2131231945, 0, composer);
            long tint = ze3.j;
            ig8.a(painter, null, wrh.k(modifier, 30.0F), tint, composer, 3512, 0);
            rdp.c(composer, mp2.f(composer, true, true, modifier, 12.0F));
        } else {
            // A skipped call keeps the previously emitted nodes.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
