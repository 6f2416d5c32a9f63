/*
 * A static table of int arrays grouped under field names. The class is abstract, so it cannot be
 * instantiated directly, and it declares only static fields.
 */
package unnamed;

public abstract class ThemeAttrIds {
    /**
     * Only the array references are final. The elements stay writable, and every reader shares
     * these single instances, so any write is seen by all readers.
     */
    public static final int[] attrsBadge = {2130968653};
    public static final int[] attrsChip = {2130969770, 2130969787};
    public static final int[] attrsCorner = {2130968668, 2130968669, 2130968670};
    public static final int[] attrsDivider = {2130968666, 2130968667, 2130968671, 2130968672};
    public static final int[] attrsElevation = {2130968706};
    public static final int[] attrsFocus = {16843014, 16843237, 2130968751, 2130968752, 2130969382, 2130969383, 2130969385};
    public static final int[] attrsGradient = {2130968782, 2130968783, 2130968784, 2130968785, 2130968894};
    /**
     * Eight arrays are empty: attrsEmpty, attrsMargin, attrsOverlay, attrsQuiet, attrsUnused,
     * attrsWidth, attrsYOffset and attrsBorder. Each {} creates its own zero-length array, so they
     * are distinct objects.
     */
    public static final int[] attrsEmpty = {};
    public static final int[] attrsHeader = {2130969134, 2130969884};
    public static final int[] attrsIcon = {2130969199, 2130969200, 2130969624, 2130969883};
    public static final int[] attrsKeyline = {2130968646, 2130968648, 2130968893, 2130969251, 2130969999, 2130970010};
    public static final int[] attrsLabel = {2130969288, 2130969376, 2130969513, 2130969626, 2130969773, 2130970145, 2130970273};
    public static final int[] attrsMargin = {};
    public static final int[] attrsNavigation = {2130969435};
    public static final int[] attrsOverlay = {};
    public static final int[] attrsPadding = {2130969045, 2130969774};
    public static final int[] attrsQuiet = {};
    public static final int[] attrsRipple = {2130969918, 2130969919, 2130969920, 2130969921};
    public static final int[] attrsShape = {2130969929};
    public static final int[] attrsTint = {2130968741, 2130968933};
    public static final int[] attrsUnused = {};
    public static final int[] attrsVisibility = {2130969619, 2130970005, 2130970429};
    public static final int[] attrsWidth = {};
    public static final int[] attrsXOffset = {2130970534};
    public static final int[] attrsYOffset = {};
    public static final int[] attrsZOrder = {2130970044};
    public static final int[] attrsAnimation = {2130970516, 2130970517, 2130970518, 2130970519, 2130970520, 2130970521, 2130970522};
    public static final int[] attrsBorder = {};
    /**
     * The largest array, with 20 consecutive values in ascending order.
     */
    public static final int[] attrsColor = {2130970549, 2130970550, 2130970551, 2130970552, 2130970553, 2130970554, 2130970555,
            2130970556, 2130970557, 2130970558, 2130970559, 2130970560, 2130970561, 2130970562, 2130970563, 2130970564,
            2130970565, 2130970566, 2130970567, 2130970568};
}
