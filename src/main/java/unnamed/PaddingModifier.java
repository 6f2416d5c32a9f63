/*
 * Measures a child inside padding. It shrinks the constraints by the padding in pixels, then adds
 * the padding back to the reported size and offsets the child by left and top.
 */
package unnamed;

public final class PaddingModifier extends uac implements wx9 {
    public wmd padding;

    @Override
    public final kbb c(lbb scope, fbb measurable, long constraints) {
        float left = this.padding.b(scope.getLayoutDirection());
        float top = this.padding.d();
        float right = this.padding.c(scope.getLayoutDirection());
        float bottom = this.padding.a();
        // Each test yields 1 or 0, so the AND is 0 when any il5.a comparison is negative; a single
        // bad side triggers os8.a.
        if (((il5.a(left, 0.0f) >= 0 ? 1 : 0) & (il5.a(top, 0.0f) >= 0 ? 1 : 0) & (il5.a(right, 0.0f) >= 0 ? 1 : 0)
                & (il5.a(bottom, 0.0f) >= 0 ? 1 : 0)) == 0) {
            os8.a("Padding must be non-negative");
        }
        int leftPx = scope.N(left);
        int horizontal = scope.N(right) + leftPx;
        int topPx = scope.N(top);
        // Example: left 4 px and right 6 px give horizontal 10, so a child 100 px wide reports 110
        // before aw3.g applies the constraints.
        int vertical = scope.N(bottom) + topPx;
        ioe placeable = measurable.O(aw3.i(-horizontal, -vertical, constraints));
        return lbb.r0(scope, aw3.g(placeable.d + horizontal, constraints), aw3.f(placeable.e + vertical, constraints),
                new my8(placeable, leftPx, topPx, (byte) 2));
    }
}
