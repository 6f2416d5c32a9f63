/*
 * Two scaffold lambdas share one class, selected by kind. Kind 0 is a subcompose measure step that
 * measures the top bar, snackbar, floating button, bottom bar and main content slots in that
 * order, because later slots use sizes found earlier. It writes the resulting content padding into
 * the ScaffoldState and returns a layout of the full constraint size holding all placeables. Kind
 * 1 is composable content: it wraps the main content with ScaffoldSlots and passes every slot to
 * ScaffoldKt.scaffold, or skips the group when the composer says so.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda implements Function2 {

    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any non-zero value as
     * the composable branch.
     */
    public final byte kind;
    /**
     * Narrowed from int by both constructors; kind 1 passes it on unchanged to
     * ScaffoldKt.scaffold.
     */
    public final byte alignment;
    public final ComposableLambda topBarContent;
    public final ComposableLambda snackbarContent;
    public final ComposableLambda fabContent;
    /**
     * Supplies inset paddings in kind 0; in kind 1 it holds the ScaffoldMeasurer, which must
     * therefore be assignable to MeasureResult2.
     */
    public final MeasureResult2 insets;
    public final ComposableLambda bottomBarContent;
    public final ComposableLambda mainContent;
    /**
     * Holds a ScaffoldState in kind 0 and a ScaffoldSlots in kind 1; each branch casts it to the
     * type its constructor stored.
     */
    public final Object state;

    public ScaffoldContentLambda(
            ComposableLambda composableContent,
            ComposableLambda composableContent2,
            ComposableLambda composableContent3,
            int i,
            MeasureResult2 measureResult2,
            ScaffoldState scaffoldState,
            ComposableLambda composableContent4,
            ComposableLambda composableContent5) {
        super();
        this.kind = 0;
        this.topBarContent = composableContent;
        this.snackbarContent = composableContent2;
        this.fabContent = composableContent3;
        this.alignment = (byte) i;
        this.insets = measureResult2;
        this.state = scaffoldState;
        this.bottomBarContent = composableContent4;
        this.mainContent = composableContent5;
    }

    public ScaffoldContentLambda(
            int i,
            ComposableLambda composableContent,
            ComposableLambda composableContent2,
            ComposableLambda composableContent3,
            ScaffoldMeasurer scaffoldMeasurer,
            ComposableLambda composableContent4,
            ComposableLambda composableContent5,
            ScaffoldSlots scaffoldSlots) {
        super();
        this.kind = 1;
        this.alignment = (byte) i;
        this.topBarContent = composableContent;
        this.snackbarContent = composableContent2;
        this.fabContent = composableContent3;
        this.insets = scaffoldMeasurer;
        this.bottomBarContent = composableContent4;
        this.mainContent = composableContent5;
        this.state = scaffoldSlots;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                {
                    ScaffoldState scaffoldState = (ScaffoldState) this.state;
                    // In kind 0 the first argument is the subcompose scope and the second carries
                    // the packed constraints.
                    Density3 Layout = (Density3) object;
                    long constraints =
                            ((Constraints2) object2).packed;
                    float spacing = ScaffoldKt.SPACING;
                    // constraints2 is the maximum width; together with maxHeight it is the size of
                    // the layout returned at the end.
                    int constraints2 = Constraints2.maxWidth(constraints);
                    int maxHeight = Constraints2.maxHeight(constraints);
                    // copy2 is derived from the incoming constraints and is the base for measuring
                    // every slot.
                    long copy2 = Constraints2.copy(constraints, 0, 0, 0, 0, 10);

                    List subcompose = Layout.subcompose(SlotId.TopBar, this.topBarContent);
                    ArrayList placeables = new ArrayList<>(subcompose.size());
                    int size = subcompose.size();
                    // Each measurable is measured once and in order, so placeables keeps the
                    // subcompose order.
                    for (int i = 0; i < size; i++) {
                        placeables.add(((Measurable) subcompose.get(i)).measure(copy2));
                    }
                    Object maxHeightPlaceable$compose;
                    if (placeables.isEmpty()) {
                        maxHeightPlaceable$compose = null;
                    } else {
                        Object next = placeables.get(0);
                        int height = ((Placeable) next).height;
                        int lastIndex = placeables.size() - 1;
                        if (1 <= lastIndex) {
                            int i = 1;
                            // Tallest search: the strict < keeps the earliest of equal heights, so
                            // heights 40, 56, 56 select index 1; the loop is skipped for a single
                            // placeable.
                            while (true) {
                                Object next2 = placeables.get(i);
                                int height2 = ((Placeable) next2).height;
                                if (height < height2) {
                                    next = next2;
                                    height = height2;
                                }
                                if (i == lastIndex) {
                                    break;
                                }
                                i++;
                            }
                        }
                        maxHeightPlaceable$compose = next;
                    }
                    Placeable maxHeightPlaceable2 = (Placeable) maxHeightPlaceable$compose;
                    // r2 is the top bar height, or 0 when the slot emitted nothing.
                    int r2 = maxHeightPlaceable2 != null ? maxHeightPlaceable2.height : 0;

                    List subcompose2 = Layout.subcompose(SlotId.Snackbar, this.snackbarContent);
                    ArrayList placeables3 = new ArrayList<>(subcompose2.size());
                    int size2 = subcompose2.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        Measurable measurable = (Measurable) subcompose2.get(i2);
                        // Snackbar constraints are copy2 offset by the negated horizontal and top
                        // insets: insets of 8 left, 8 right and 24 top give offsets of -16 and
                        // -24.
                        placeables3.add(measurable.measure(Offsets.of(-this.insets.calculateLeftPadding(Layout, Layout.getLayoutDirection()) - this.insets.calculateRightPadding(Layout, Layout.getLayoutDirection()), -this.insets.calculateTopPadding(Layout), copy2)));
                    }
                    Object maxHeightPlaceable$compose2;
                    if (placeables3.isEmpty()) {
                        maxHeightPlaceable$compose2 = null;
                    } else {
                        maxHeightPlaceable$compose2 = placeables3.get(0);
                        int height3 = ((Placeable) maxHeightPlaceable$compose2).height;
                        int lastIndex2 = placeables3.size() - 1;
                        if (1 <= lastIndex2) {
                            int i3 = 1;
                            while (true) {
                                Object next3 = placeables3.get(i3);
                                int height4 = ((Placeable) next3).height;
                                if (height3 < height4) {
                                    maxHeightPlaceable$compose2 = next3;
                                    height3 = height4;
                                }
                                if (i3 == lastIndex2) {
                                    break;
                                }
                                i3++;
                            }
                        }
                    }
                    Placeable maxHeightPlaceable3 = (Placeable) maxHeightPlaceable$compose2;
                    // r3 is the snackbar height, 0 when absent; it later decides whether the
                    // snackbar gets any vertical offset.
                    int r3 = maxHeightPlaceable3 != null ? maxHeightPlaceable3.height : 0;
                    List subcompose3 = Layout.subcompose(SlotId.Fab, this.fabContent);
                    ArrayList placeables5 = new ArrayList<>(subcompose3.size());
                    int lastIndex3 = subcompose3.size();
                    for (int i4 = 0; i4 < lastIndex3; i4++) {
                        Measurable measurable2 = (Measurable) subcompose3.get(i4);
                        placeables5.add(measurable2.measure(Offsets.of(-this.insets.calculateLeftPadding(Layout, Layout.getLayoutDirection()) - this.insets.calculateRightPadding(Layout, Layout.getLayoutDirection()), -this.insets.calculateTopPadding(Layout), copy2)));
                    }
                    ViewBounds fabRect;
                    // Only a non-empty button slot gets a rectangle; widest and tallest are
                    // searched separately, so they may come from different placeables.
                    if (!placeables5.isEmpty()) {

                        Object maxWidthPlaceable;
                        if (placeables5.isEmpty()) {
                            maxWidthPlaceable = null;
                        } else {
                            Object next4 = placeables5.get(0);
                            int width = ((Placeable) next4).width;
                            int lastIndex4 = placeables5.size() - 1;
                            if (1 <= lastIndex4) {
                                int i5 = 1;
                                while (true) {
                                    Object next5 = placeables5.get(i5);
                                    int width2 = ((Placeable) next5).width;
                                    if (width < width2) {
                                        next4 = next5;
                                        width = width2;
                                    }
                                    if (i5 == lastIndex4) {
                                        break;
                                    }
                                    i5++;
                                }
                            }
                            maxWidthPlaceable = next4;
                        }

                        Placeable maxWidthPlaceable2 = (Placeable) maxWidthPlaceable;
                        int r6 = maxWidthPlaceable2 != null ? maxWidthPlaceable2.width : 0;

                        Object maxHeightPlaceable;
                        if (placeables5.isEmpty()) {
                            maxHeightPlaceable = null;
                        } else {
                            Object next6 = placeables5.get(0);
                            int height5 = ((Placeable) next6).height;
                            int lastIndex5 = placeables5.size() - 1;
                            if (1 <= lastIndex5) {
                                int i6 = 1;
                                while (true) {
                                    Object next7 = placeables5.get(i6);
                                    int height6 = ((Placeable) next7).height;
                                    if (height5 < height6) {
                                        next6 = next7;
                                        height5 = height6;
                                    }
                                    if (i6 == lastIndex5) {
                                        break;
                                    }
                                    i6++;
                                }
                            }
                            maxHeightPlaceable = next6;
                        }

                        Placeable maxHeightPlaceable4 = (Placeable) maxHeightPlaceable;
                        int r7 = maxHeightPlaceable4 != null ? maxHeightPlaceable4.height : 0;
                        // A zero width or height also yields no rectangle, so a button that
                        // measures empty in either direction is treated like a missing one.
                        if (r6 != 0 && r7 != 0) {
                            int fabPlacement = this.alignment;
                            int fabSpacing;
                            // 0 places the button at the start, 2 at the end, anything else centers it
                            if (fabPlacement == 0) {
                                if (Layout.getLayoutDirection() == androidx.compose.ui.unit.LayoutDirection.Ltr) {
                                    fabSpacing = Layout.toPx(spacing);
                                } else {
                                    fabSpacing = constraints2 - Layout.toPx(spacing) - r6;
                                }
                            } else {
                                if (fabPlacement == 2) {
                                    if (Layout.getLayoutDirection() == androidx.compose.ui.unit.LayoutDirection.Ltr) {
                                        fabSpacing = constraints2 - Layout.toPx(spacing) - r6;
                                    } else {
                                        fabSpacing = Layout.toPx(spacing);
                                    }
                                } else {
                                    // Worked numbers: width 1080, a button 168 wide and spacing of
                                    // 48 px give 48 for start in LTR, 1080 - 48 - 168 = 864 for
                                    // start in RTL, and 456 when centred.
                                    fabSpacing = (constraints2 - r6) / 2;
                                }
                            }
                            fabRect = new ViewBounds(fabSpacing, r7, (byte) 2);
                        } else {
                            fabRect = null;
                        }

                    } else {
                        fabRect = null;
                    }
                    // The bottom bar slot is wrapped together with fabRect, so the button must be
                    // measured before this slot is built.
                    AddFeeCallback param2 = new AddFeeCallback(fabRect, this.bottomBarContent, (byte) 12);
                    List subcompose4 = Layout.subcompose(SlotId.BottomBar, new ComposableLambdaImpl(-502652347, true, param2));
                    ArrayList placeables6 = new ArrayList<>(subcompose4.size());
                    int size3 = subcompose4.size();
                    for (int i7 = 0; i7 < size3; i7++) {
                        placeables6.add(((Measurable) subcompose4.get(i7)).measure(copy2));
                    }
                    Object maxHeightPlaceable$compose3;
                    if (placeables6.isEmpty()) {
                        maxHeightPlaceable$compose3 = null;
                    } else {
                        Object next8 = placeables6.get(0);
                        int height7 = ((Placeable) next8).height;
                        int lastIndex6 = placeables6.size() - 1;
                        if (1 <= lastIndex6) {
                            int i8 = 1;
                            while (true) {
                                Object next9 = placeables6.get(i8);
                                int height8 = ((Placeable) next9).height;
                                if (height7 < height8) {
                                    next8 = next9;
                                    height7 = height8;
                                }
                                if (i8 == lastIndex6) {
                                    break;

                                }
                                i8++;

                            }
                        }
                        maxHeightPlaceable$compose3 = next8;
                    }

                    Placeable maxHeightPlaceable5 = (Placeable) maxHeightPlaceable$compose3;
                    // num6 is the bottom bar height, or null rather than 0 when the slot measured
                    // nothing, so later steps can tell a missing bar apart.
                    Integer num6 = maxHeightPlaceable5 != null ? maxHeightPlaceable5.height : null;

                    Integer fabBottom;
                    // With a bottom bar, fabBottom is bar height + fabRect.length + spacing, e.g.
                    // 56 + 56 + 48 = 160; without one it is spacing + fabRect.length + top inset.
                    // It stays null when there is no rectangle.
                    if (fabRect != null) {
                        int i10 = fabRect.length;
                        int fabBottomInternal;
                        int fabHeight;
                        if (num6 == null) {
                            fabBottomInternal = Layout.toPx(spacing) + i10;
                            fabHeight = this.insets.calculateTopPadding(Layout);
                        } else {
                            fabBottomInternal = num6.intValue() + i10;
                            fabHeight = Layout.toPx(spacing);
                        }
                        fabBottom = fabHeight + fabBottomInternal;
                    } else {
                        fabBottom = null;
                    }
                    // mainTop is 0 without a snackbar; otherwise it is the snackbar height plus
                    // the first available of fabBottom, bottom bar height or top inset, e.g. 48 +
                    // 160 = 208.
                    int mainTop = r3 != 0 ? r3 + (fabBottom != null ? fabBottom.intValue() : num6 != null ? num6.intValue() : this.insets.calculateTopPadding(Layout)) : 0;
                    InsetsPaddingValues paddingValues = new InsetsPaddingValues(this.insets, Layout);
                    // The second padding value is the insets' bottom padding only when the top bar
                    // measured nothing, otherwise 0. The fourth is the bottom bar height converted
                    // to dp when that bar exists, otherwise the insets' top padding.
                    float bottom = placeables.isEmpty() ? paddingValues.calculateBottomPadding() : 0.0f;
                    float top = !placeables6.isEmpty() && num6 != null ? Layout.toDp(num6.intValue()) : paddingValues.calculateTopPadding();
                    // Start and end values are resolved from the insets against the current layout
                    // direction.
                    float top2 = ColorPacking.calculateStartPadding(paddingValues, Layout.getLayoutDirection());
                    float top3 = ColorPacking.calculateEndPadding(paddingValues, Layout.getLayoutDirection());
                    PaddingValues contentPadding = ColorPacking.paddingValues(top2, bottom, top3, top);
                    // The padding is stored before the main slot is subcomposed below; that slot's
                    // lambda is built with scaffoldState.
                    scaffoldState.holder.setValue(contentPadding);
                    // Main content height leaves room for the top bar only: a maxHeight of 2000
                    // with a 56 top bar gives 1944.
                    int mainContentHeight = maxHeight - r2;
                    SlotId slotId = SlotId.MainContent;
                    AddFeeCallback param1 = new AddFeeCallback(this.mainContent, scaffoldState, (byte) 13);
                    List subcompose5 = Layout.subcompose(slotId, new ComposableLambdaImpl(-574531306, true, param1));
                    ArrayList placeables7 = new ArrayList<>(subcompose5.size());
                    int lastIndex7 = subcompose5.size();
                    for (int i11 = 0; i11 < lastIndex7; i11++) {
                        Measurable frameSlot = (Measurable) subcompose5.get(i11);
                        // Every main placeable is measured with copy2 adjusted by
                        // mainContentHeight, not with the incoming constraints.
                        placeables7.add(frameSlot.measure(Constraints2.copy(copy2, 0, 0, 0, mainContentHeight, 7)));
                    }
                    // All placeables and computed offsets go into ScaffoldPlacements, which is
                    // placed inside a layout of size constraints2 by maxHeight.
                    return SeriesBuilder.createSeries(Layout, constraints2, maxHeight, new ScaffoldPlacements(placeables7, placeables, placeables3, placeables6, placeables5, r2, maxHeight, mainTop, num6, fabRect, fabBottom));
                }
            default:
                {
                    ScaffoldMeasurer scaffoldMeasurer = (ScaffoldMeasurer) this.insets;
                    ScaffoldSlots scaffoldSlots = (ScaffoldSlots) this.state;
                    Composer composer = (Composer) object;
                    // In kind 1 the arguments are the composer and the changed-flags integer.
                    int changed = (Integer) object2;

                    // The group is composed when skipping returns true, given bit 0 of changed and
                    // whether the low two bits differ from 2; otherwise the whole group is skipped
                    // to its end.
                    if (composer.skipping(changed & 1, (changed & 3) != 2)) {
                        // Only the main content is rewrapped, with scaffoldSlots, into a
                        // composable lambda; every other slot is passed through unchanged.
                        AddFeeCallback listSlot = new AddFeeCallback(this.mainContent, scaffoldSlots, (byte) 11);
                        ComposableLambda param1 = ComposableLambdas.composableLambda(545329543, listSlot, composer);
                        ScaffoldKt.scaffold(
                                this.alignment, this.topBarContent, this.snackbarContent, param1, this.fabContent, scaffoldMeasurer, this.bottomBarContent, composer, 24576);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
