package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.core.os.BundleKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

/**
 * Code sequences shared by their callers as one static call: a Foundation Spacer with the close of
 * the current group or node, string building for toString and error texts, inflating an item view,
 * an analytics bundle. Arguments come in the order the callers pass them.
 */
public final class Helpers {
    private Helpers() {
    }

    // --- (modifier, height, composer, isNode): a spacer, then close the group (or the node) ---

    public static void spacerAndEnd(Modifier modifier, float height, Composer composer, boolean isNode) {
        BuilderAppender.heightSpacer(modifier, height, composer);
        BuilderAppender.end(composer, isNode);
    }

    public static void spacer(Modifier modifier, float height, Composer composer, boolean isNode) {
        spacerAndEnd(modifier, height, composer, isNode);
    }

    public static void spacerEndGroup(Modifier modifier, float height, Composer composer, boolean isNode) {
        spacerAndEnd(modifier, height, composer, isNode);
    }

    public static void spacerAndEndGroup(Modifier modifier, float height, Composer composer, boolean isNode) {
        spacerAndEnd(modifier, height, composer, isNode);
    }

    public static void divider(Modifier modifier, float height, Composer composer, boolean isNode) {
        spacerAndEnd(modifier, height, composer, isNode);
    }

    public static void verticalSpace(Modifier modifier, float height, Composer composer, boolean isNode) {
        spacerAndEnd(modifier, height, composer, isNode);
    }

    public static void verticalSpacer(Modifier modifier, float height, Composer composer, boolean isNode) {
        spacerAndEnd(modifier, height, composer, isNode);
    }

    public static void r(Modifier modifier, float height, Composer composer, boolean isNode) {
        spacerAndEnd(modifier, height, composer, isNode);
    }

    // --- (height, key, composer, composer, modifier): open a replace group, a spacer first in it ---

    public static void startGroupWithSpacer(float height, int key, Composer composer, Composer composer2, Modifier modifier) {
        BuilderAppender.startGroupWithSpacer(height, key, composer, composer2, modifier);
    }

    public static void spacer(float height, int key, Composer composer, Composer composer2, Modifier modifier) {
        BuilderAppender.startGroupWithSpacer(height, key, composer, composer2, modifier);
    }

    public static void divider(float height, int key, Composer composer, Composer composer2, Modifier modifier) {
        BuilderAppender.startGroupWithSpacer(height, key, composer, composer2, modifier);
    }

    public static void dividerSpacing(float height, int key, Composer composer, Composer composer2, Modifier modifier) {
        BuilderAppender.startGroupWithSpacer(height, key, composer, composer2, modifier);
    }

    /** The same in a row: the spacer takes the width. */
    public static void startGroupWithWidthSpacer(float width, int key, Composer composer, Composer composer2, Modifier modifier) {
        composer.startReplaceGroup(key);
        BuilderAppender.widthSpacer(modifier, width, composer2);
    }

    /** A spacer, then the next item's fillMaxWidth(fraction) modifier. */
    public static Modifier spacer(Modifier modifier, float height, Composer composer, Modifier next, float fraction) {
        return BuilderAppender.spaceThenFill(modifier, height, composer, next, fraction);
    }

    // --- string building ---

    public static String buildString(String a, String b, String c, String d, StringBuilder sb) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String appendAll(String a, String b, String c, String d, StringBuilder sb) {
        return buildString(a, b, c, d, sb);
    }

    public static void appendFields(String a, String b, String c, String d, StringBuilder sb) {
        buildString(a, b, c, d, sb);
    }

    public static String appendLast(String a, String b, String c, String d, StringBuilder sb) {
        return buildString(a, b, c, d, sb);
    }

    /** label + index, in the builder the caller sized for it. */
    public static String appendWithIndex(int index, String label, StringBuilder sb) {
        sb.append(label);
        sb.append(index);
        return sb.toString();
    }

    public static String concat(int index, String label, StringBuilder sb) {
        return appendWithIndex(index, label, sb);
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    /** value, label, text and suffix appended to the builder the caller began. */
    public static String concat(Object value, String label, String text, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(label);
        sb.append(text);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendWithSuffix(StringBuilder sb, String text, char suffix) {
        sb.append(text);
        sb.append(suffix);
        return sb.toString();
    }

    // --- lists ---

    /** An empty list sized for the one the caller copies from. */
    public static ArrayList newSizedArrayList(List list) {
        return new ArrayList(list.size());
    }

    public static ArrayList newList(List list) {
        return newSizedArrayList(list);
    }

    public static ArrayList createList(List list) {
        return newSizedArrayList(list);
    }

    // --- views and bundles ---

    /** The item layout inflated for parent, attached or not as the caller says. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static View inflateView(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return inflate(parent, layout, root, attach);
    }

    public static View inflateLayout(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return inflate(parent, layout, root, attach);
    }

    public static Bundle bundleOf(String key, Object value, String key2, Object value2) {
        return BundleKt.bundleOf(new Pair(key, value), new Pair(key2, value2));
    }

    /** The operation the schema does not support for this message. */
    public static void unsupported(Object message) {
        throw new UnsupportedOperationException();
    }
}
