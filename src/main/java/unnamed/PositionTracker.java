package unnamed;

import android.graphics.Matrix;

import java.util.Arrays;

/**
 * class PositionTracker
 *
 * <p>PositionTracker theo dõi một vị trí và một vector hướng trong mặt phẳng,
 * cho phép di chuyển và xoay chúng.</p>
 *
 */
public final class PositionTracker {

    public final float[] position = new float[2];
    public final float[] direction = new float[2];
    public final Matrix matrix = new Matrix();

    public PositionTracker() {
        // Starts at the origin with direction (1, 0).
        direction[0] = 1.0f;
    }

    /**
     * Di chuyển vị trí một khoảng theo hướng vuông góc (quay thêm 90 độ) với vector hướng.
     * @param distance
     */
    public final void advance(float distance) {
        // Only the angle of direction is used, not its length. For example, direction (1, 0) gives
        // π/2, so advance(2) adds (0, 2) to position.
        float orientation = (float) (Math.atan2(direction[1], direction[0]) + Math.PI / 2);
        position[0] = (float) (Math.cos(orientation) * distance + position[0]);
        position[1] = (float) (Math.sin(orientation) * distance + position[1]);
    }

    /**
     * Đặt vị trí về gốc, hướng về (1, 0) và xóa ma trận.
     */
    public final void reset() {
        Arrays.fill(position, 0.0f);
        Arrays.fill(direction, 0.0f);
        direction[0] = 1.0f;
        matrix.reset();
    }

    /**
     * Xoay cả vị trí và vector hướng quanh gốc tọa độ.
     * @param degrees số độ xoay.
     */
    public final void rotate(float degrees) {
        matrix.reset();
        // setRotate has no pivot, so both arrays turn about the origin. For example, rotate(90)
        // maps direction (1, 0) to (0, 1).
        matrix.setRotate(degrees);
        matrix.mapPoints(position);
        matrix.mapPoints(direction);
    }
}
