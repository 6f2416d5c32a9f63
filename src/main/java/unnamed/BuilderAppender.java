package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Code sequences the compiled composables share, each taken out of its callers as one static
 * call: closing the current group or layout node, a Foundation Spacer of a given height (or width),
 * opening a replace group, reading a string resource, a weight or full-width modifier. The
 * arguments come in the order the callers pass them; a Composer passed twice is the same one.
 */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    /** Closes what the caller opened last: the layout node when isNode, else the replace group. */
    static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    static void heightSpacer(Modifier modifier, float height, Composer composer) {
        SpacerKt.Spacer(LayoutModifiers.height(modifier, height), composer, 6);
    }

    static void widthSpacer(Modifier modifier, float width, Composer composer) {
        SpacerKt.Spacer(LayoutModifiers.width(modifier, width), composer, 6);
    }

    static Modifier weight(Modifier modifier, float weight, boolean fill) {
        return modifier.then(new LayoutWeightElement(weight, fill));
    }

    // --- (composer, isNode, modifier, height, composer): close, then a spacer below ---

    public static void endWithSpacer(Composer composer, boolean isNode, Modifier modifier, float height, Composer composer2) {
        end(composer, isNode);
        heightSpacer(modifier, height, composer2);
    }

    public static void closeWithSpacer(Composer composer, boolean isNode, Modifier modifier, float height, Composer composer2) {
        endWithSpacer(composer, isNode, modifier, height, composer2);
    }

    public static void closeNodeWithSpacer(Composer composer, boolean isNode, Modifier modifier, float height, Composer composer2) {
        endWithSpacer(composer, isNode, modifier, height, composer2);
    }

    public static void closeThenSpacer(Composer composer, boolean isNode, Modifier modifier, float height, Composer composer2) {
        endWithSpacer(composer, isNode, modifier, height, composer2);
    }

    public static void closeAndSpace(Composer composer, boolean isNode, Modifier modifier, float height, Composer composer2) {
        endWithSpacer(composer, isNode, modifier, height, composer2);
    }

    public static void closeRowWithSpacer(Composer composer, boolean isNode, Modifier modifier, float height, Composer composer2) {
        endWithSpacer(composer, isNode, modifier, height, composer2);
    }

    public static void endNodeWithSpacer(Composer composer, boolean isNode, Modifier modifier, float height, Composer composer2) {
        endWithSpacer(composer, isNode, modifier, height, composer2);
    }

    public static void spacerThenEndNode(Composer composer, boolean isNode, Modifier modifier, float height, Composer composer2) {
        endWithSpacer(composer, isNode, modifier, height, composer2);
    }

    public static void u(Composer composer, boolean isNode, Modifier modifier, float height, Composer composer2) {
        endWithSpacer(composer, isNode, modifier, height, composer2);
    }

    // --- (height, key, composer, composer, modifier): open a replace group, a spacer first in it ---

    public static void startGroupWithSpacer(float height, int key, Composer composer, Composer composer2, Modifier modifier) {
        composer.startReplaceGroup(key);
        heightSpacer(modifier, height, composer2);
    }

    public static void groupSpacer(float height, int key, Composer composer, Composer composer2, Modifier modifier) {
        startGroupWithSpacer(height, key, composer, composer2, modifier);
    }

    public static void groupedSpacer(float height, int key, Composer composer, Composer composer2, Modifier modifier) {
        startGroupWithSpacer(height, key, composer, composer2, modifier);
    }

    public static void spacedGroup(float height, int key, Composer composer, Composer composer2, Modifier modifier) {
        startGroupWithSpacer(height, key, composer, composer2, modifier);
    }

    public static void spacerGroup(float height, int key, Composer composer, Composer composer2, Modifier modifier) {
        startGroupWithSpacer(height, key, composer, composer2, modifier);
    }

    // --- (height, string id, composer, composer, modifier): a spacer, then the string below it ---

    public static String spacedString(float height, int resId, Composer composer, Composer composer2, Modifier modifier) {
        heightSpacer(modifier, height, composer);
        return StringResources_androidKt.stringResource(resId, composer2, 0);
    }

    public static String spacerThenString(float height, int resId, Composer composer, Composer composer2, Modifier modifier) {
        return spacedString(height, resId, composer, composer2, modifier);
    }

    public static String stringAfterHeightSpacer(float height, int resId, Composer composer, Composer composer2, Modifier modifier) {
        return spacedString(height, resId, composer, composer2, modifier);
    }

    public static String stringResource(float height, int resId, Composer composer, Composer composer2, Modifier modifier) {
        return spacedString(height, resId, composer, composer2, modifier);
    }

    public static String label(float height, int resId, Composer composer, Composer composer2, Modifier modifier) {
        return spacedString(height, resId, composer, composer2, modifier);
    }

    public static String textWithSize(float height, int resId, Composer composer, Composer composer2, Modifier modifier) {
        return spacedString(height, resId, composer, composer2, modifier);
    }

    public static String i(float height, int resId, Composer composer, Composer composer2, Modifier modifier) {
        return spacedString(height, resId, composer, composer2, modifier);
    }

    // --- (modifier, height, composer, modifier, fraction): a spacer, then the next item's
    // fillMaxWidth(fraction) modifier ---

    public static Modifier spaceThenFill(Modifier modifier, float height, Composer composer, Modifier next, float fraction) {
        heightSpacer(modifier, height, composer);
        return LayoutModifiers.fillMaxWidth(next, fraction);
    }

    public static Modifier spacedFill(Modifier modifier, float height, Composer composer, Modifier next, float fraction) {
        return spaceThenFill(modifier, height, composer, next, fraction);
    }

    public static Modifier spacedFillWidth(Modifier modifier, float height, Composer composer, Modifier next, float fraction) {
        return spaceThenFill(modifier, height, composer, next, fraction);
    }

    public static Modifier spacerThenFillWidth(Modifier modifier, float height, Composer composer, Modifier next, float fraction) {
        return spaceThenFill(modifier, height, composer, next, fraction);
    }

    public static Modifier sizedModifier(Modifier modifier, float height, Composer composer, Modifier next, float fraction) {
        return spaceThenFill(modifier, height, composer, next, fraction);
    }

    public static Modifier f(Modifier modifier, float height, Composer composer, Modifier next, float fraction) {
        return spaceThenFill(modifier, height, composer, next, fraction);
    }

    // --- (weight, fill, composer): a spacer taking the weighted rest of the row or column ---

    public static void weightSpacer(float weight, boolean fill, Composer composer) {
        SpacerKt.Spacer(weight(Modifier.Companion, weight, fill), composer, 0);
    }

    public static void weightedSpacer(float weight, boolean fill, Composer composer) {
        weightSpacer(weight, fill, composer);
    }

    public static void fillSpacer(float weight, boolean fill, Composer composer) {
        weightSpacer(weight, fill, composer);
    }

    public static void verticalSpace(float weight, boolean fill, Composer composer) {
        weightSpacer(weight, fill, composer);
    }

    // --- string building ---

    /** "prefix" + value, as the callers show a sequence number ("#12"). */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** value appended after the label, e.g. ", endTimeMs=" + ms. */
    public static String append(long value, String label) {
        return label + value;
    }

    /** "owner" between the two parts. */
    public static String buildMessage(Object owner, String head, String tail) {
        return head + owner + tail;
    }

    /** Appends str, the position label and the position, then the size label; the caller adds the size. */
    public static void appendParts(int position, String str, String positionLabel, String sizeLabel, StringBuilder sb) {
        sb.append(str);
        sb.append(positionLabel);
        sb.append(position);
        sb.append(sizeLabel);
    }

    /** A builder holding head + size + tail; the caller goes on appending. */
    public static StringBuilder newBuilder(int size, String head, String tail) {
        StringBuilder sb = new StringBuilder(head);
        sb.append(size);
        sb.append(tail);
        return sb;
    }

    public static StringBuilder startMessage(int size, String head, String tail) {
        return newBuilder(size, head, tail);
    }

    /** head + API level + tail, left open for the value the caller appends. */
    public static StringBuilder begin(int sdk, String head, String tail) {
        return newBuilder(sdk, head, tail);
    }
}
