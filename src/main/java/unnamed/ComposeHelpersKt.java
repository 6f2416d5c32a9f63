/*
 * Compose helpers. drawWrapped forwards to drawContent, which remembers a state slot, gets an
 * ActionModeController from rememberViewScope, and provides the controller to its content through
 * a composition local. drawHexBanner turns a hex string plus a digest-derived suffix into colors
 * drawn inside a Box. Each composable starts a restart group, folds per-parameter change bits into
 * its mask, runs or skips, and then registers a restart lambda with the original mask.
 * buildLikeClause builds an SQL condition and scaleAlpha scales a packed color's alpha.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import android.view.View;

import com.valtatix.util.UtilFunctionsKt;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public abstract class ComposeHelpersKt
{
    /**
     * The mask n holds two bits per parameter: 0x6 for modifier2, 0x30 for the fixed null argument
     * and 0x180 for colorScheme3. A field left at 0 makes the composer be asked, and the field
     * then stores 4 (changed) or 2 (same).
     */
    public static final void drawContent(final Modifier modifier2, final ComposableLambda colorScheme3, final Composer composer, final int n) {
        composer.startRestartGroup(771959668);
        int n2 = n;
        if ((n & 0x6) == 0x0) {
            int n3;
            if (composer.changed(modifier2)) {
                n3 = 4;
            }
            else {
                n3 = 2;
            }
            n2 = (n3 | n);
        }
        int n4 = n2;
        if ((n2 & 0x30) == 0x0) {
            n4 = (n2 | (composer.changedInstance(null) ? 32 : 16));
        }
        int n5 = n4;
        if ((n4 & 0x180) == 0x0) {
            int n6;
            if (composer.changedInstance(colorScheme3)) {
                n6 = 256;
            }
            else {
                n6 = 128;
            }
            n5 = (n4 | n6);
        }
        // (n5 & 0x93) != 0x92 is false only when bit 0 is clear and all three fields read "same";
        // for example 2 | 16 | 128 = 0x92.
        if (ComposerHelper.shouldExecute(composer, n5 & 0x1, (n5 & 0x93) != 0x92)) {
            // Remembered values are read slot by slot, so this state and the FlagStateAction below
            // must be remembered in this order on every composition; the first pass sees EMPTY and
            // stores a MutableState starting at null.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerConstants.EMPTY) {
                final MutableState state = new MutableState(null, EqualityPolicy.STRUCTURAL);
                composer.updateRememberedValue(state);
                remembered = state;
            }
            final StateValue stateValue = (StateValue)remembered;
            Object p8;
            if ((p8 = composer.rememberedValue()) == ComposerConstants.EMPTY) {
                p8 = new FlagStateAction(stateValue, (byte)8);
                composer.updateRememberedValue(p8);
            }
            final ActionModeController rememberViewScope = rememberViewScope((Function0)p8, composer, 0);
            RxByteMathUtils.provideLocal(CompositionLocals.actionModeLocal.provides(rememberViewScope), ComposableLambdas.create(-291176396, new ScopedContentLambda(modifier2, stateValue, colorScheme3, (byte)6), composer), composer, 56);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda passes the caller's original n rather than n5, so recomposing
            // only this scope recomputes the change bits.
            scope.updateScope(new ModifierContentRestart(modifier2, colorScheme3, n, (byte)1));
        }
    }

    public static final void drawHexBanner(final String text, final Modifier modifier2, Composer composer, final int n) {
        // Both getClass calls act as null checks and throw NullPointerException before any group
        // is started.
        text.getClass();
        modifier2.getClass();
        composer.startRestartGroup(481189538);
        // Only text's field is filled here; the modifier field keeps whatever the caller passed,
        // and the skip test needs it to read 0x10 alongside text reading 2.
        final int n2 = (n | (composer.changed(text) ? 4 : 2));
        if (ComposerHelper.shouldExecute(composer, n2 & 0x1, (n2 & 0x13) != 0x12)) {
            final ArrayList list = new ArrayList();
            // The chunks below are text plus the digest hex, so any non-hex character in text
            // makes Long.parseLong throw NumberFormatException.
            final byte[] textBytes = HexCodec.toBytes(text);
            final SecureRandom random = ContextUtils2.secureRandom;
            final String bytesToHex = UtilFunctionsKt.bytesToHex(CollectionsKt.toByteArray(ByteArrayFormatter.slice(DigestHelper.digest(textBytes), new IntRange(0, 3, 1))));
            final StringBuilder sb = new StringBuilder(text);
            sb.append(bytesToHex);
            list.clear();
            // Every six hex digits become one opaque color.
            final Iterator iterator = StringHelpers.chunked(6, sb.toString()).iterator();
            while (iterator.hasNext()) {
                RadixChecks.check(16);
                // OR-ing 0xFF000000 forces full alpha over the parsed bits: "1e90ff" gives
                // 0xFF1E90FF, and a three-digit chunk such as "abc" would give 0xFF000ABC.
                list.add(ColorPacking.box(ColorPacking.fromArgb((int)(Long.parseLong((String)iterator.next(), 16) | 0xFF000000L))));
            }
            final androidx.compose.ui.layout.MeasurePolicy styleFor = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            final int hash = composer.getCompoundKeyHash();
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier2);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // A new layout node is created only while the composer is inserting, and the existing
            // one is reused otherwise; the top-start Box policy, locals, key hash and modifier are
            // then written onto it in this order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            }
            else {
                composer.useNode();
            }
            ComposerHelper.set(composer, styleFor, ComposeKeys.measurePolicy);
            ComposerHelper.set(composer, localMap, ComposeKeys.localMap);
            ComposerHelper.set(composer, hash, ComposeKeys.compositeHash);
            ComposerHelper.commit(composer);
            ComposerHelper.set(composer, materialized, ComposeKeys.modifier);
            LayoutBox.box(LayoutModifiers.fillBoth, null, ComposableLambdas.create(1670100038, new ComposeLambda2((byte)0, list), composer), composer, 3078);
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HexBannerRestart(text, modifier2, n, (byte)0));
        }
    }

    public static final void drawWrapped(final Modifier modifier, final ComposableLambda content, final Composer composer, final int changed) {
        composer.startRestartGroup(2064964257);
        int n;
        if ((changed & 0x6) == 0x0) {
            int n2;
            if (composer.changed(modifier)) {
                n2 = 4;
            }
            else {
                n2 = 2;
            }
            n = (n2 | changed);
        }
        else {
            n = changed;
        }
        int n3 = n;
        if ((changed & 0x30) == 0x0) {
            int n4;
            if (composer.changedInstance(content)) {
                n4 = 32;
            }
            else {
                n4 = 16;
            }
            n3 = (n | n4);
        }
        if (ComposerHelper.shouldExecute(composer, n3 & 0x1, (n3 & 0x13) != 0x12)) {
            // Slot 0 passes through, and the middle field is set to 0x30 so drawContent never
            // queries its null argument. Content's bits shift from the 0x30 field into the 0x180
            // field, so content reported changed (0x20) becomes 0x100.
            drawContent(modifier, content, composer, (n3 & 0xE) | 0x30 | (n3 << 3 & 0x380));
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierContentRestart(modifier, content, changed, (byte)0));
        }
    }

    /**
     * Builds a condition that finds the key in double quotes followed by a colon inside column and
     * compares what follows with the encoded value. If name is in FIRST_WORDS, the value
     * comparison ignores case; extra is the only argument allowed to be null.
     */
    public static final String buildLikeClause(final String name, final String value, final String extra, final String column, final String key) {
        ArgumentChecks.requireNonNull(name, value, column, key);
        final boolean contains = NetworkConstants.FIRST_WORDS.contains(name);
        final StringBuilder sb = new StringBuilder("\"");
        sb.append(key);
        sb.append("\":");
        final String string = sb.toString();
        // With a non-empty extra, value and extra are checked as two adjacent pieces right after
        // the first occurrence of the prefix: the value under NOCASE or BINARY, and the extra part
        // always under BINARY.
        if (extra != null && extra.length() != 0) {
            final String q = kotlin.text.a.q(StringHelpers.dropLast(ImageCodecs.encoder.encode(value)), "'", "''");
            final String q2 = kotlin.text.a.q(StringHelpers.drop(1, ImageCodecs.encoder.encode(":".concat(extra))), "'", "''");
            final int n = string.length();
            final StringBuilder sb2 = new StringBuilder("instr(");
            sb2.append(column);
            sb2.append(", '");
            sb2.append(string);
            sb2.append("') + ");
            // n is the prefix length, so instr(...) + n points just past it: for key id the prefix
            // "id": has length 5, and a match at position 10 puts the value at 15.
            sb2.append(n);
            final String string2 = sb2.toString();
            String s;
            if (contains) {
                s = "NOCASE";
            }
            else {
                s = "BINARY";
            }
            final StringBuilder sb3 = new StringBuilder("(instr(");
            sb3.append(column);
            sb3.append(", '");
            sb3.append(string);
            sb3.append("') > 0 AND substr(");
            sb3.append(column);
            sb3.append(", ");
            sb3.append(string2);
            sb3.append(", length('");
            sb3.append(q);
            sb3.append("')) = '");
            sb3.append(q);
            sb3.append("' COLLATE ");
            sb3.append(s);
            sb3.append(" AND substr(");
            sb3.append(column);
            sb3.append(", ");
            sb3.append(string2);
            sb3.append(" + length('");
            sb3.append(q);
            sb3.append("'), length('");
            sb3.append(q2);
            sb3.append("')) = '");
            sb3.append(q2);
            sb3.append("' COLLATE BINARY)");
            return sb3.toString();
        }
        // Without extra, the prefix and encoded value are searched as one string anywhere in
        // column, and both sides are lowered when the comparison ignores case.
        final StringBuilder sb4 = new StringBuilder();
        sb4.append(string);
        sb4.append(ImageCodecs.encoder.encode(value));
        final String q3 = kotlin.text.a.q(sb4.toString(), "'", "''");
        if (contains) {
            final StringBuilder sb5 = new StringBuilder("instr(lower(");
            sb5.append(column);
            sb5.append("), lower('");
            sb5.append(q3);
            sb5.append("')) > 0");
            return sb5.toString();
        }
        final StringBuilder sb6 = new StringBuilder("instr(");
        sb6.append(column);
        sb6.append(", '");
        sb6.append(q3);
        sb6.append("') > 0");
        return sb6.toString();
    }

    /**
     * NaN or a factor of 1 or more returns the color unchanged; otherwise alpha 0.8 with n2 = 0.5
     * becomes 0.4.
     */
    public static final long scaleAlpha(final long n, final float n2) {
        if (Float.isNaN(n2) || n2 >= 1.0f) {
            return n;
        }
        return ColorPacking.copyWithAlpha(n, Color2.getAlpha(n) * n2);
    }

    /**
     * Rebuilds the controller whenever the local View changes, then keys a DisposableEffect on the
     * controller instance so the effect restarts with each new controller; n is not read.
     */
    public static final ActionModeController rememberViewScope(final Function0 function0, final Composer composer, final int n) {
        final View view = (View)composer.consume(AlignmentHolder.localView);
        final boolean changed = composer.changed(view);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerConstants.EMPTY) {
            remembered = new ActionModeController(view, null, function0);
            composer.updateRememberedValue(remembered);
        }
        final ActionModeController element = (ActionModeController)remembered;
        final boolean changedInstance = composer.changedInstance(element);
        Object effect = composer.rememberedValue();
        if (changedInstance || effect == ComposerConstants.EMPTY) {
            effect = new ActionModeRunnable(element, (byte)3);
            composer.updateRememberedValue(effect);
        }
        androidx.compose.runtime.EffectsKt.DisposableEffect(element, (Function1)effect, composer, 0);
        return element;
    }
}
