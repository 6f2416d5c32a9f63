/*
 * Shared BufferSpec constants: one with the default easing, and two sharing one easing curve that
 * differ only in their first argument.
 */
package unnamed;

public abstract class MotionSpecs {
    public static final BufferSpec standardSpec = new BufferSpec(120, DefaultEasing.INSTANCE, 2);
    public static final BufferSpec emphasizedSpec = new BufferSpec(150, new EasingCurve(0.4f, 0.6f), 2);
    public static final BufferSpec emphasizedAccelerateSpec = new BufferSpec(120, new EasingCurve(0.4f, 0.6f), 2);
}
