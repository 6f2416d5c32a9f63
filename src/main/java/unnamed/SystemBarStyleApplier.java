/*
 * Makes the system bars edge-to-edge and colors them. It clears both bar colors, takes a scrim
 * color for each bar from its style and dark flag, and sets the icon appearance through an insets
 * controller chosen by API level. Scrims live in a ProtectionLayout whose tag is its list of four
 * SideScrim objects. If a child of the content view already carries such a tag, those scrims are
 * updated in place; otherwise a new layout is added unless both colors are 0. Side 2 takes the
 * status color, and sides 1, 4 and 8 take the navigation color.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.insets.ProtectionLayout;

import java.util.Iterator;
import java.util.List;

public final class SystemBarStyleApplier extends BaseSystemBarStyler {

    @Override
    public void setupSystemBars(final SystemBarColors statusBarStyle, final SystemBarColors navigationBarStyle, final Window window, final View content, final boolean darkStatusBar, final boolean darkNavBar) {
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        content.getClass();
        // Light status icons are cleared here and set again at the end by the chosen controller.
        TypeUtils2.setLightStatusBars(window, false);
        // Color 0 is fully transparent, so content draws behind both bars and only the scrims tint
        // them.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        final int scrimColor = statusBarStyle.getScrimColor(darkStatusBar);
        final int scrimColor2 = navigationBarStyle.getScrimColor(darkNavBar);
        // Content that is not a ViewGroup cannot host a scrim layout, so only the contrast and
        // controller steps run for it.
        final ViewGroup group = content instanceof ViewGroup ? (ViewGroup)content : null;
        if (group != null) {
            final Iterator iterator = new ChildViews((ViewGroup)content).iterator();
            while (true) {
                final ChildViewIterator children = (ChildViewIterator) iterator;
                if (!children.hasNext()) {
                    // No existing protection layout was found: add one unless both colors are transparent
                    if (scrimColor == 0 && scrimColor2 == 0) {
                        break;
                    }
                    // Side 2 gets the status scrim and sides 1, 4 and 8 the navigation scrim; the
                    // update branches below use the same side codes.
                    final List protections = ListUtils.listOf(new SideScrim[]{
                            new SideScrim(2, scrimColor),
                            new SideScrim(1, scrimColor2),
                            new SideScrim(4, scrimColor2),
                            new SideScrim(8, scrimColor2)});
                    final ProtectionLayout protectionLayout = new ProtectionLayout(((ViewGroup) content).getContext(), protections);
                    // Storing the list as the tag lets a later call find this layout and update it
                    // instead of adding a second one.
                    protectionLayout.setTag(protections);
                    group.addView((View)protectionLayout);
                    break;
                }
                final Object tag = ((View)children.next()).getTag();
                // A child counts as a scrim layout only if its tag is a four-element list whose
                // first element is a SideScrim; otherwise the scan moves to the next child.
                if (tag instanceof List) {
                    final List tagList = (List) tag;
                    if (tagList.size() == 4 && tagList.get(0) instanceof SideScrim) {
                        final Iterator iterator2 = ((Iterable) tag).iterator();
                        while (iterator2.hasNext()) {
                            final Object value = iterator2.next();
                            // Each scrim with a known side is marked applied, but its drawable and
                            // view background change only when the color differs. For example, a
                            // navigation scrim at 0 given 0x80000000 is recolored, while a scrim
                            // given its current color is left as is.
                            if ((value instanceof SideScrim ? (SideScrim) value : null) != null) {
                                final SideScrim scrim = (SideScrim) value;
                                final byte type = scrim.side;
                                final ScrimAttributes bar = scrim.attributes;
                                final ColorDrawable background = scrim.drawable;
                                if (type != 1) {
                                    if (type != 2) {
                                        if (type != 4) {
                                            // Side codes other than 1, 2, 4 and 8 are left
                                            // untouched and not marked applied.
                                            if (type == 8) {
                                                scrim.applied = true;
                                                if (scrim.color != scrimColor2) {
                                                    scrim.color = scrimColor2;
                                                    background.setColor(scrimColor2);
                                                    bar.background = background;
                                                    final ViewRef i = bar.viewRef;
                                                    // With no attached view, the recolored drawable is
                                                    // still kept on the attributes.
                                                    if (i != null) {
                                                        ((View)i.target).setBackground(background);
                                                    }
                                                }
                                            }
                                        }
                                        else {
                                            scrim.applied = true;
                                            if (scrim.color != scrimColor2) {
                                                scrim.color = scrimColor2;
                                                background.setColor(scrimColor2);
                                                bar.background = background;
                                                final ViewRef j = bar.viewRef;
                                                if (j != null) {
                                                    ((View)j.target).setBackground(background);
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        scrim.applied = true;
                                        if (scrim.color != scrimColor) {
                                            scrim.color = scrimColor;
                                            background.setColor(scrimColor);
                                            bar.background = background;
                                            final ViewRef k = bar.viewRef;
                                            if (k != null) {
                                                ((View)k.target).setBackground(background);
                                            }
                                        }
                                    }
                                }
                                else {
                                    scrim.applied = true;
                                    if (scrim.color != scrimColor2) {
                                        scrim.color = scrimColor2;
                                        background.setColor(scrimColor2);
                                        bar.background = background;
                                        final ViewRef l = bar.viewRef;
                                        if (l != null) {
                                            ((View)l.target).setBackground(background);
                                        }
                                    }
                                }
                            }
                        }
                        // Only the first matching child is updated; the scan stops here, so no new
                        // layout is added next to it.
                        break;
                    }
                }
            }
        }
        // Contrast enforcement is turned on only when the navigation style's mode is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.mode == 0);
        final ViewController viewController = new ViewController(content);
        final int sdk_INT = Build.VERSION.SDK_INT;
        InsetsController controller;
        // API 35 and later, API 30 to 34, and older versions each get their own controller
        // implementation.
        if (sdk_INT >= 35) {
            controller = new InsetsControllerApi35(window, viewController);
        } else if (sdk_INT >= 30) {
            controller = new InsetsControllerApi30(window, viewController);
        } else {
            controller = new InsetsControllerLegacy(window, viewController);
        }
        // Light appearance is requested when the dark flag is false; for example, darkStatusBar
        // true gives setAppearanceLightStatusBars(false).
        controller.setAppearanceLightStatusBars(darkStatusBar ^ true);
        controller.setAppearanceLightNavigationBars(darkNavBar ^ true);
    }
}
