/*
 * Static helpers for drawing and layout. One draws text shrunk to fit a box and centered on a
 * point. One sorts layout widgets into per-orientation clusters, merging clusters that turn out to
 * be connected. The rest check a text style's emoji-match setting, run a processor call for a
 * serializer, and test whether width or height modes make a size dependent.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambda;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

import java.util.ArrayList;

public abstract class LayoutUtils {

    /**
     * Shared composable lambda wrapping a ContentLambda, created once when the class loads.
     */
    public static final ComposableLambda DEFAULT_SPEC = new ComposableLambdaImpl(-1011830276, false, new ContentLambda((byte) 28));


    /**
     * Shrinks the paint's text size, and never enlarges it, so the text fits within 80% of width
     * f3 and height f4, then draws it centered on (f, f2). The paint keeps the reduced size after
     * the call. An empty string returns before anything is drawn.
     */
    public static final void drawTextFitted(Canvas canvas, String str, TextPaint paint, float f, float f2, float f3, float f4) {
        // Fails fast with a NullPointerException if canvas is null.
        canvas.getClass();
        if (str.length() == 0) {
            return;
        }
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        // Example: f3 = 100 and a measured width of 200 give 80 / 200 = 0.4, while f4 = 50 and a
        // bounds height of 20 give 40 / 20 = 2. The smaller factor, 0.4, wins. The floor of 1 on
        // width and height keeps an empty bounds rect from dividing by zero.
        float fMin = Math.min((f3 * 0.8f) / Math.max(paint.measureText(str), Math.max(rect.width(), 1.0f)), (f4 * 0.8f) / ((float) Math.max(rect.height(), 1)));
        paint.setTextSize(Math.min(1.0f, fMin) * paint.getTextSize());
        // Bounds are measured again after resizing so that centering uses the new text size.
        paint.getTextBounds(str, 0, str.length(), rect);
        // Subtracting the bounds' exact center puts the center of the text's bounds on (f, f2).
        canvas.drawText(str, f - rect.exactCenterX(), f2 - rect.exactCenterY(), paint);
    }

    /**
     * Adds widget to a cluster for orientation i, where 0 means horizontal and any other value
     * means vertical. It reuses the cluster named by the widget's group id, merging the passed
     * cluster into it. Otherwise it reuses a cluster found through a composite's first grouped
     * child, or it creates a new one. It then walks the widget's anchors so connected widgets join
     * the same cluster.
     */
    public static WidgetCluster resolveWidgetGroup(LayoutWidget widget, int i, ArrayList<WidgetCluster> arrayList, WidgetCluster group) {
        int i2;
        int i4 = -1;
        if (i == 0) {
            i2 = widget.horizontalGroup;
        } else {
            i2 = widget.verticalGroup;
        }
        if (i2 != -1) {
            // When the widget already belongs to the passed cluster, that cluster is returned at
            // once. When the id names another listed cluster, the passed cluster is merged into it
            // and dropped from the list.
            if (group == null || i2 != group.id) {

                int i5 = 0;
                while (true) {
                    if (i5 >= arrayList.size()) {
                        break;
                    }
                    WidgetCluster candidate = arrayList.get(i5);
                    if (candidate.id != i2) {
                        i5++;
                    } else {
                        if (group != null) {
                            group.mergeInto(i, candidate);
                            arrayList.remove(group);
                        }
                        group = candidate;
                        break;
                    }
                }
            } else {
                return group;
            }
        }
        if (group == null) {
            // A composite with no cluster of its own takes the cluster of its first child that has
            // a group id in this orientation, if that cluster is listed.
            if (widget instanceof CompositeWidget) {
                CompositeWidget compositeWidget = (CompositeWidget) widget;
                int i6 = 0;
                while (true) {
                    if (i6 >= compositeWidget.widgetCount) {
                        break;
                    }
                    LayoutWidget child = compositeWidget.widgets[i6];
                    if (i == 0) {
                        i4 = child.horizontalGroup;
                        if (i4 != -1) {
                            break;
                        }
                    }
                    if (i == 1) {
                        i4 = child.verticalGroup;
                        if (i4 != -1) {
                            break;
                        }
                    }
                    i6++;
                }


                if (i4 != -1) {
                    for (int i7 = 0; i7 < arrayList.size(); i7++) {
                        WidgetCluster existing = arrayList.get(i7);
                        if (existing.id == i4) {
                            group = existing;
                            break;
                        }
                    }
                }
            }
            if (group == null) {
                group = new WidgetCluster();
                group.widgets = new ArrayList<>();
                group.results = null;
                group.moveTarget = -1;
                // Each new cluster takes the next value of the static counter as its id.
                int i8 = WidgetCluster.count;
                WidgetCluster.count = i8 + 1;
                group.id = i8;
                group.orientation = (byte) i;
            }
            arrayList.add(group);

        }
        ArrayList arrayList2 = group.widgets;
        // A widget that has already been added returns here before any anchor is walked, so
        // reaching it again adds nothing.
        if (arrayList2.contains(widget)) {

            return group;
        }
        arrayList2.add(widget);
        if (widget instanceof GuideWidget) {
            GuideWidget guideWidget = (GuideWidget) widget;
            // A guide widget also collects dependents through its anchor, using the orientation
            // opposite to the guide's own.
            guideWidget.anchor.collectDependents(guideWidget.orientation == 0 ? 1 : 0, group, arrayList);
        }

        int i9 = group.id;
        // Horizontal grouping walks the left and right anchors, vertical grouping walks the top,
        // baseline and bottom anchors, and both walk the center anchor.
        if (i == 0) {
            widget.horizontalGroup = i9;
            widget.left.collectDependents(i, group, arrayList);
            widget.right.collectDependents(i, group, arrayList);
        } else {
            widget.verticalGroup = i9;
            widget.top.collectDependents(i, group, arrayList);
            widget.baseline.collectDependents(i, group, arrayList);
            widget.bottom.collectDependents(i, group, arrayList);
        }
        widget.center.collectDependents(i, group, arrayList);

        return group;
    }

    /**
     * Returns false only when the style's platform paragraph options carry an emoji match value of
     * 1. A missing platform style or paragraph style gives true.
     */
    public static final boolean hasFlexibleSize(androidx.compose.ui.text.TextStyle dpSizeValue) {
        PlatformParagraphOptions paragraphOptions;
        PlatformTextStyle platformTextStyle = dpSizeValue.platformStyle;
        EmojiSupportMatch emojiSupportMatch = (platformTextStyle == null || (paragraphOptions = platformTextStyle.paragraphStyle) == null) ? null : new EmojiSupportMatch(paragraphOptions.emojiMatch);
        return !(emojiSupportMatch != null && emojiSupportMatch.value == 1);
    }

    /**
     * Null-checks the processor and str, takes the serializer's current descriptor and builds a
     * ProcessorCall that receives that descriptor twice. It runs the call with the same serializer
     * and returns the call's result.
     */
    public static final Object executeWithScope(BaseProcessor baseProcessor, String str, ReadOnlyJsonObject readOnlyJsonObject, KSerializer descriptorEntry) {
        baseProcessor.getClass();
        str.getClass();
        SerialDescriptor descriptorA = descriptorEntry.currentDescriptor();
        return new ProcessorCall(baseProcessor, readOnlyJsonObject, descriptorA, str, descriptorA).run(descriptorEntry);
    }

    /**
     * True when the width mode is FIXED or WRAP_CONTENT, or is MATCH_PARENT while the first mode
     * is not WRAP_CONTENT. The same test applies to the height mode against the second mode.
     * Example: MATCH_PARENT width with a WRAP_CONTENT first mode and MATCH_PARENT height with a
     * WRAP_CONTENT second mode give false.
     */
    public static boolean isDimensionDependent( DimensionMode dimensionModeValue, DimensionMode dimensionModeValue2, DimensionMode variableWidth, DimensionMode variableHeight) {
        return (variableWidth == DimensionMode.FIXED || variableWidth == DimensionMode.WRAP_CONTENT || (variableWidth == DimensionMode.MATCH_PARENT && dimensionModeValue != DimensionMode.WRAP_CONTENT)) || (variableHeight == DimensionMode.FIXED || variableHeight == DimensionMode.WRAP_CONTENT || (variableHeight == DimensionMode.MATCH_PARENT && dimensionModeValue2 != DimensionMode.WRAP_CONTENT));
    }

}
