/*
 * Builds lookup tables once at class load, each turning an enum constant's ordinal into a small
 * case number starting at 1. Each table is sized by the enum's values() count, so any ordinal
 * indexes in range, and slots that are not assigned stay 0. Every assignment sits in its own try
 * block that catches NoSuchFieldError, so one failing entry leaves its slot at 0 while the rest
 * are still filled.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$unnamed$LayoutMode;

    static {
        // LayoutMode table: ordinals 0 to 3 map to 1 to 4 in order.
        int[] layoutModeMap = new int[LayoutMode.values().length];
        try {
            layoutModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutModeCompanion companion = LayoutMode.Companion;
            layoutModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutModeCompanion companion = LayoutMode.Companion;
            layoutModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutModeCompanion companion = LayoutMode.Companion;
            layoutModeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // PlacementOrder table swaps the two entries: ordinal 1 maps to 1 and ordinal 0 maps to 2.
        int[] placementOrderMap = new int[PlacementOrder.values().length];
        try {
            placementOrderMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PlacementOrder[] values = PlacementOrder.$VALUES;
            placementOrderMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        // BoxAnchor ordinals 1, 3, 2, 4 and 0 map to 1 through 5 in that order.
        int[] boxAnchorMap = new int[BoxAnchor.values().length];
        try {
            boxAnchorMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BoxAnchor[] values = BoxAnchor.$VALUES;
            boxAnchorMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BoxAnchor[] values = BoxAnchor.$VALUES;
            boxAnchorMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BoxAnchor[] values = BoxAnchor.$VALUES;
            boxAnchorMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BoxAnchor[] values = BoxAnchor.$VALUES;
            boxAnchorMap[0] = 5;
        } catch (NoSuchFieldError e) {}
        int[] boxEdgeMap = new int[BoxEdge.values().length];
        try {
            boxEdgeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        // The field receives the BoxEdge table, where index 1 reads 1 and every other BoxEdge
        // ordinal reads 0.
        $SwitchMap$unnamed$LayoutMode = boxEdgeMap;
        // BoxCorner ordinals 1 to 4 map to 1 to 4, and ordinal 0 stays 0.
        int[] boxCornerMap = new int[BoxCorner.values().length];
        try {
            boxCornerMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BoxCorner[] values = BoxCorner.$VALUES;
            boxCornerMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BoxCorner[] values = BoxCorner.$VALUES;
            boxCornerMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BoxCorner[] values = BoxCorner.$VALUES;
            boxCornerMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        // TextLayoutProperty ordinals 1, 0 and 2 map to 1, 2 and 3.
        int[] textPropertyMap = new int[TextLayoutProperty.values().length];
        try {
            textPropertyMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TextLayoutProperty property = TextLayoutProperty.ALIGNMENT;
            textPropertyMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TextLayoutProperty property = TextLayoutProperty.ALIGNMENT;
            textPropertyMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // VerticalAnchor ordinals 2, 3, 0 and 1 map to 1 through 4.
        int[] verticalAnchorMap = new int[VerticalAnchor.values().length];
        try {
            verticalAnchorMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VerticalAnchor anchor = VerticalAnchor.TOP;
            verticalAnchorMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            VerticalAnchor anchor = VerticalAnchor.TOP;
            verticalAnchorMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            VerticalAnchor anchor = VerticalAnchor.TOP;
            verticalAnchorMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        // BoxSide uses the same order as VerticalAnchor: ordinals 2, 3, 0 and 1 map to 1 through
        // 4.
        int[] boxSideMap = new int[BoxSide.values().length];
        try {
            boxSideMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BoxSide[] values = BoxSide.$VALUES;
            boxSideMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BoxSide[] values = BoxSide.$VALUES;
            boxSideMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BoxSide[] values = BoxSide.$VALUES;
            boxSideMap[1] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
