/*
 * Builds Compose UI directly through the Composer API. BiometricDialogContent emits a root column
 * sized from the screen height, a header row that passes title and subtitle to ftn.d beside an
 * ako.a control bound to onDismiss, and a body column of SectionCard blocks, adding a back card
 * and ActionButtons only when title is null. Each composable computes a bitmask of which
 * parameters changed, lets the composer skip the group when none did, otherwise opens and fills
 * layout nodes, and finally attaches a restart object holding its arguments. getBarcodeScanner
 * stands apart and assembles a clo from a registered sgo component.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BiometricContent {
    public static final int DEFAULT_FLAGS = 0;

    public static final fm3 defaultStyle = new fm3(1042177699, false, new gn3((byte) 11));

    /**
     * Every Function argument must be non-null, since the getClass calls below throw
     * NullPointerException on null; title and subtitle may be null.
     */
    public static final void BiometricDialogContent(String title, String subtitle, int primaryValue, int secondaryValue,
            Function1 onSubmit, Function0 onBack, Function0 onHelp, Function0 onPrimary, Function0 onSecondary,
            Function0 onDismiss, xi7 composer, int changed) {
        onSubmit.getClass();
        onBack.getClass();
        onHelp.getClass();
        onPrimary.getClass();
        onSecondary.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(283076797);
        // Each of the ten parameters owns a 3-bit slot starting at bit 3i + 1: a changed value
        // sets 4 << 3i, an unchanged one 2 << 3i, and the caller's changed bits are ORed on top.
        // Example: onHelp is parameter 6, so it contributes 4 << 18 = 1048576 when its instance
        // changed and 524288 otherwise.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16)
                | (composer.changed(primaryValue) ? 256 : 128) | (composer.changed(secondaryValue) ? 2048 : 1024)
                | (composer.changedInstance(onSubmit) ? 16384 : 8192) | (composer.changedInstance(onBack) ? 131072 : 65536)
                | (composer.changedInstance(onHelp) ? 1048576 : 524288) | (composer.changedInstance(onPrimary) ? 8388608 : 4194304)
                | (composer.changedInstance(onSecondary) ? 67108864 : 33554432) | (composer.changedInstance(onDismiss) ? 536870912 : 268435456);
        // The mask keeps bit 0 and every slot's middle bit; 306783378 is the sum of 2 << 3i for i
        // from 0 to 9, so the second argument is false only when all ten parameters report
        // unchanged and bit 0 is clear.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startReplaceGroup(1453873000);
            i95 density = (i95) composer.consume(dr3.f);
            WeakHashMap insetsHolders = ahm.w;
            // topInsetDp is subtracted from the screen height when sizing the root column: with
            // screenHeightDp 800 and topInsetDp 24 the height becomes 800 - 24 - 56 = 720, the
            // +0.0F terms adding nothing.
            float topInsetDp = density.s0(h0p.d(composer).l.a(density));
            composer.endReplaceGroup();
            bgc modifier = bgc.d;
            // Root column fills the screen height minus the top inset and a fixed offset
            egc rootModifier = df5.f(nxh.e(nxh.c(modifier, 1.0F),
                    ((Configuration) composer.consume(tz.a)).screenHeightDp - topInsetDp + 0.0F - 56.0F + 0.0F),
                    ((ze0) composer.consume(m9j.a)).k, icp.a);
            zq1 horizontalAlignment = xoa.w1;
            cl0 verticalArrangement = gl0.c;
            ei3 columnPolicy = di3.a(verticalArrangement, horizontalAlignment, composer, 48);
            int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
            hoe localMap = composer.getCurrentCompositionLocalMap();
            egc materializedRoot = t3p.i(composer, rootModifier);
            pp3.p.getClass();
            // The four startReusableNode calls in this function, for root, header row, title
            // column and body column, are matched by the four endNode calls below, which close
            // them innermost first; adding or removing one without its partner unbalances the node
            // tree.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            sx7 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // A new node is created only while the composer is inserting; during recomposition the
            // existing node is reused, and the values set after it go through the mu5 setters in
            // the order policy, local map, key, modifier.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            oo3 setMeasurePolicy = mu5.y;
            mlo.h(composer, columnPolicy, setMeasurePolicy);
            oo3 setLocalMap = mu5.x;
            mlo.h(composer, localMap, setLocalMap);
            Integer boxedKey = compositeKey;
            oo3 setKey = mu5.C;
            mlo.h(composer, boxedKey, setKey);
            mlo.e(composer);
            oo3 setModifier = mu5.w;
            mlo.h(composer, materializedRoot, setModifier);
            // Header row
            egc headerModifier = t0p.o(nxh.e(nxh.c(modifier, 1.0F), 70.0F), 16.0F, 0.0F, 4.0F, 0.0F, 10);
            ar1 verticalAlignment = xoa.b0;
            zeg rowPolicy = xeg.a(gl0.a, verticalAlignment, composer, 48);
            int rowKey = Long.hashCode(composer.getCompoundKeyHash());
            hoe rowLocalMap = composer.getCurrentCompositionLocalMap();
            egc materializedHeader = t3p.i(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            mlo.h(composer, rowPolicy, setMeasurePolicy);
            mlo.h(composer, rowLocalMap, setLocalMap);
            xq2.q(rowKey, composer, setKey, composer);
            e0a weightedModifier = jf4.j(composer, materializedHeader, setModifier, 1.0F, true);
            ei3 titlePolicy = di3.a(verticalArrangement, xoa.v1, composer, 0);
            int titleKey = Long.hashCode(composer.getCompoundKeyHash());
            hoe titleLocalMap = composer.getCurrentCompositionLocalMap();
            egc materializedTitle = t3p.i(composer, weightedModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            mlo.h(composer, titlePolicy, setMeasurePolicy);
            mlo.h(composer, titleLocalMap, setLocalMap);
            xq2.q(titleKey, composer, setKey, composer);
            mlo.h(composer, materializedTitle, setModifier);
            ftn.c(0, composer);
            // dirty & 0x7e keeps only the title and subtitle slots, bits 1 to 6.
            ftn.d(title, subtitle, composer, dirty & 0x7e);
            composer.endNode();
            // dirty >> 27 & 0xe moves onDismiss's slot (parameter 9, bits 28 to 30) down to bits 1
            // to 3; 0x6000 is ORed in as a constant.
            ako.a(onDismiss, null, false, qjo.a, composer, dirty >> 27 & 0xe | 0x6000, 14);
            composer.endNode();
            // Body column
            egc bodyModifier = t0p.n(bdp.e(nxh.c(new e0a(1.0F, false), 1.0F), bdp.d(composer), true), 10.0F, 10.0F,
                    10.0F, 30.0F);
            ei3 bodyPolicy = di3.a(verticalArrangement, horizontalAlignment, composer, 48);
            int bodyKey = Long.hashCode(composer.getCompoundKeyHash());
            hoe bodyLocalMap = composer.getCurrentCompositionLocalMap();
            egc materializedBody = t3p.i(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            mlo.h(composer, bodyPolicy, setMeasurePolicy);
            mlo.h(composer, bodyLocalMap, setLocalMap);
            xq2.q(bodyKey, composer, setKey, composer);
            mlo.h(composer, materializedBody, setModifier);
            // Each SectionCard gets its own e3p.f key, and the c4b, jf and ye objects capture only
            // the values that card uses. The changed value 6 has low bits 2, which makes
            // SectionCard's second shouldExecute argument false.
            SectionCard(e3p.f(-76487396, new c4b((byte) 1, primaryValue, secondaryValue, onSubmit), composer), composer,
                    6);
            hmp.a(composer, nxh.e(modifier, 10.0F));
            SectionCard(e3p.f(40225171, new jf(onPrimary, onSecondary, (byte) 11), composer), composer, 6);
            // Both branches open a replace group with a distinct key, so flipping title between
            // null and non-null swaps that group in the slot table instead of misaligning the
            // groups after it.
            if (title == null) {
                composer.startReplaceGroup(-2043349019);
                hmp.a(composer, nxh.e(modifier, 10.0F));
                SectionCard(e3p.f(1552542391, new ye(onBack, (byte) 14), composer), composer, 6);
                hmp.a(composer, nxh.e(modifier, 10.0F));
                // dirty >> 18 & 0xe moves onHelp's slot (bits 19 to 21) into bits 1 to 3, the slot
                // ActionButtons reads; a changed onHelp gives 1048576 >> 18 = 4.
                ActionButtons(onHelp, composer, dirty >> 18 & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2043053031);
                composer.endReplaceGroup();
            }
            composer.endNode();
            composer.endNode();
        } else {
            // When no argument changed, skipToGroupEnd leaves everything emitted by the previous
            // run in place.
            composer.skipToGroupEnd();
        }
        // A returned scope receives a byj built from the original arguments and the caller's
        // changed value, not dirty.
        ntf scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new byj(title, subtitle, primaryValue, secondaryValue, onSubmit, onBack, onHelp, onPrimary,
                    onSecondary, onDismiss, changed);
        }
    }

    /**
     * Places the content lambda in a full-width column; with a single parameter slot, its skip
     * test is just (changed & 3) != 2 plus bit 0.
     */
    public static final void SectionCard(fm3 content, xi7 composer, int changed) {
        composer.startRestartGroup(-1935299966);
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
            egc cardModifier = rop.b(nxh.c(bgc.d, 1.0F), y1p.b(0), ((ze0) composer.consume(m9j.a)).E, 0.0F, 12);
            ei3 columnPolicy = di3.a(gl0.c, xoa.v1, composer, 0);
            int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
            hoe localMap = composer.getCurrentCompositionLocalMap();
            egc materializedModifier = t3p.i(composer, cardModifier);
            pp3.p.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            mlo.h(composer, columnPolicy, mu5.y);
            mlo.h(composer, localMap, mu5.x);
            mlo.h(composer, compositeKey, mu5.C);
            mlo.e(composer);
            mlo.h(composer, materializedModifier, mu5.w);
            es6.u(6, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        // The so restart object keeps content and the caller's changed value.
        ntf scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new so(content, changed, (byte) 22);
        }
    }

    /**
     * Bit 2 of defaults marks subtitle as omitted: its slot is then fixed at 0x30 without
     * comparing, and the executed body uses null instead of the passed subtitle.
     */
    public static final void ItemRow(String title, String subtitle, Function0 onClick, xi7 composer, int changed,
            int defaults) {
        composer.startRestartGroup(1379777786);
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        int subtitleDefault = defaults & 2;
        int dirtyWithSubtitle;
        String subtitleValue;
        if (subtitleDefault != 0) {
            dirtyWithSubtitle = dirty | 0x30;
            subtitleValue = subtitle;
        } else {
            subtitleValue = subtitle;
            dirtyWithSubtitle = dirty | (composer.changed(subtitle) ? 32 : 16);
        }
        int dirtyAll = dirtyWithSubtitle | (composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 keeps bit 0 and the middle bits of the title, subtitle and onClick slots; 146 is 2
        // + 16 + 128, so the body runs unless all three report unchanged and bit 0 is clear. With
        // subtitle omitted, 0x30 still leaves the 16 bit set, so that slot counts as unchanged.
        if (ComposerHelper.shouldExecute(composer, dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            bgc modifier = bgc.d;
            egc rowModifier = t0p.m(nxh.g(u3d.e(nxh.c(modifier, 1.0F), false, null, null, onClick, 15), 64.0F, 0.0F, 2),
                    16.0F, 0.0F, 2);
            ar1 verticalAlignment = xoa.b0;
            zeg rowPolicy = xeg.a(gl0.a, verticalAlignment, composer, 48);
            int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
            hoe localMap = composer.getCurrentCompositionLocalMap();
            egc materializedModifier = t3p.i(composer, rowModifier);
            pp3.p.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            mlo.h(composer, rowPolicy, mu5.y);
            mlo.h(composer, localMap, mu5.x);
            mlo.h(composer, compositeKey, mu5.C);
            mlo.e(composer);
            e0a weightedModifier = jf4.j(composer, materializedModifier, mu5.w, 1.0F, true);
            hr5 theme = m9j.a;
            u6j.b(title, weightedModifier, ((ze0) composer.consume(theme)).c, uen.h(16), null, null, 0L, null, uen.h(20), 0,
                    false, 0, 0, null, null, composer, dirtyAll & 0xe | 0xc00, 6, 130032);
            hmp.a(composer, nxh.o(modifier, 8.0F));
            // The second text is emitted only for a non-null subtitleValue; the empty group in the
            // other branch keeps the two cases under distinct keys.
            if (subtitleValue != null) {
                composer.startReplaceGroup(1581559995);
                // dirtyAll >> 3 & 0xe moves the subtitle slot (bits 4 to 6) into bits 1 to 3, as
                // title's slot is passed with dirtyAll & 0xe above.
                u6j.b(subtitleValue, null, ((ze0) composer.consume(theme)).f, uen.h(14), null, null, 0L, null, uen.h(18), 0,
                        false, 0, 0, null, null, composer, dirtyAll >> 3 & 0xe | 0xc00, 6, 130034);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1581753156);
                composer.endReplaceGroup();
            }
            wvd arrowIcon = efo.f(2131232206, 0, composer);
            long tint = y1p.a(0.0F, 0.0F, 0.0F, 0.0F, uh3.u);
            ih8.a(arrowIcon, null, nxh.k(modifier, 30.0F), tint, composer, 3512, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ntf scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object gets subtitleValue, which the executed branch set to null when
            // defaults bit 2 was on, together with the original changed and defaults.
            scope.d = new amd(title, subtitleValue, onClick, changed, defaults, (byte) 1);
        }
    }

    /**
     * Renders a card column with a row inside it, ending with an ojp.a control bound to onClick;
     * with one parameter slot, its second shouldExecute argument is false only when onClick's slot
     * reads unchanged.
     */
    public static final void ActionButtons(Function0 onClick, xi7 composer, int changed) {
        composer.startRestartGroup(-1100090703);
        int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 3) != 2)) {
            bgc modifier = bgc.d;
            egc fillWidth = nxh.c(modifier, 1.0F);
            long baseColor = y1p.b(0);
            hr5 theme = m9j.a;
            egc cardModifier = t0p.n(rop.b(fillWidth, baseColor, ((ze0) composer.consume(theme)).E, 0.0F, 12), 16.0F, 30.0F,
                    16.0F, 21.0F);
            zq1 horizontalAlignment = xoa.w1;
            ei3 columnPolicy = di3.a(gl0.c, horizontalAlignment, composer, 48);
            int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
            hoe localMap = composer.getCurrentCompositionLocalMap();
            egc materializedCard = t3p.i(composer, cardModifier);
            pp3.p.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            sx7 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            oo3 setMeasurePolicy = mu5.y;
            mlo.h(composer, columnPolicy, setMeasurePolicy);
            oo3 setLocalMap = mu5.x;
            mlo.h(composer, localMap, setLocalMap);
            Integer boxedKey = compositeKey;
            oo3 setKey = mu5.C;
            mlo.h(composer, boxedKey, setKey);
            mlo.e(composer);
            oo3 setModifier = mu5.w;
            mlo.h(composer, materializedCard, setModifier);
            vlo.a(efo.f(2131232164, 0, composer), null, vv3.f(t0p.m(nxh.c(modifier, 1.0F), 22.0F, 0.0F, 2), 1.7337662F),
                    null, null, 0.0F, null, composer, 440, 120);
            hmp.a(composer, nxh.e(modifier, 16.0F));
            ar1 verticalAlignment = xoa.b0;
            zeg rowPolicy = xeg.a(gl0.e, verticalAlignment, composer, 54);
            int rowKey = Long.hashCode(composer.getCompoundKeyHash());
            hoe rowLocalMap = composer.getCurrentCompositionLocalMap();
            egc materializedRow = t3p.i(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            mlo.h(composer, rowPolicy, setMeasurePolicy);
            mlo.h(composer, rowLocalMap, setLocalMap);
            xq2.q(rowKey, composer, setKey, composer);
            mlo.h(composer, materializedRow, setModifier);
            String heading = gxk.r(2132018267, composer);
            long headingColor = ((ze0) composer.consume(theme)).c;
            long headingSize = uen.h(16);
            long headingLineHeight = uen.h(20);
            u6j.b(heading, null, headingColor, headingSize, q17.y, null, 0L, null, headingLineHeight, 0, false, 0, 0,
                    null, null, composer, 199680, 6, 130002);
            ftn.b(ipd.f(4.0F, 2132018265, composer, composer, modifier), ((ze0) composer.consume(theme)).b,
                    df5.f(modifier, y1p.d(4293457151L), deg.a(4.0F)), composer, 0);
            es6.w(composer, true, modifier, 12.0F, composer);
            String description = gxk.r(2132018266, composer);
            long descriptionColor = ((ze0) composer.consume(theme)).d;
            long descriptionSize = uen.h(14);
            long descriptionLineHeight = uen.h(18);
            u6j.b(description, null, descriptionColor, descriptionSize, null, null, 0L, new k1j(3),
                    descriptionLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 129522);
            hmp.a(composer, nxh.e(modifier, 11.0F));
            // Only onClick's slot, dirty & 0xe, is forwarded; the rest of this flags value is the
            // constant 0x186000.
            ojp.a(onClick, null, false, deg.a(40.0F), new csd(16.0F, 6.0F, 16.0F, 6.0F), y1p.d(4283137245L), 0L, 0L,
                    0L, qjo.b, composer, dirty & 0xe | 0x186000, 934);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ntf scope = composer.endRestartGroup();
        if (scope != null) {
            // The ye restart object keeps onClick and the caller's changed value.
            scope.d = new ye(onClick, changed, (byte) 13);
        }
    }

    /**
     * Looks up the sgo registered for sgo.class through rac.c(), takes a scanner for options from
     * its a field and an Executor from b.a, and returns them in a clo with the chosen feature.
     */
    public static clo getBarcodeScanner(pi1 options) {
        sgo registrar = (sgo) rac.c().a(sgo.class);
        e1p scanner = (e1p) registrar.a.s0(options);
        Executor executor = (Executor) registrar.b.a.get();
        // true != zgn.c() holds when zgn.c() is false, which selects
        // "play-services-mlkit-barcode-scanning"; otherwise "barcode-scanning" is passed to spp.g.
        fpp feature = spp.g(true != zgn.c() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        return new clo(options, scanner, executor, feature);
    }
}
