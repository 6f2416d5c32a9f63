package unnamed;

public interface SmoothingSource {
    /**
     * Evaluates at the full duration, which gives the value at the end of the motion.
     */
    default MotionVector compute(MotionVector start, MotionVector end, MotionVector startVelocity) {
        return valueAt(durationNanos(start, end, startVelocity), start, end, startVelocity);
    }

    long durationNanos(MotionVector start, MotionVector end, MotionVector startVelocity);

    boolean isReady();

    /**
     * j uses the same units as durationNanos, since compute passes that value straight in.
     */
    MotionVector valueAt(long j, MotionVector start, MotionVector end, MotionVector startVelocity);

    MotionVector velocityAt(long j, MotionVector start, MotionVector end, MotionVector startVelocity);
}
