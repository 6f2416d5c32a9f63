/*
 * Velocity-profile interpolator. configure splits a move of a given distance into up to three
 * timed segments, each with linearly changing velocity, and getInterpolation integrates that
 * profile to return startValue plus or minus the distance covered at a given time. a() and b()
 * report velocity and completion at the last time passed to getInterpolation, so they read stale
 * values until it is called.
 */
package unnamed;

// Motion profile that accelerates, optionally cruises, and then decelerates over a distance.
public final class TrapezoidalMotionInterpolator implements kci {
    public float startVelocity;
    public float peakVelocity;
    public float endVelocity;
    public float accelTime;
    public float cruiseTime;
    public float decelTime;
    public float accelDistance;
    public float decelStartDistance;
    public float totalDistance;
    /**
     * 1: one segment ending at rest; 2: two segments, the second falling to endVelocity 0; 3: rise
     * to peak, constant cruise, then fall to 0 over decelTime.
     */
    public byte phase;
    public boolean reverse;
    public float startValue;
    public float lastOutput;
    public float lastInput;

    @Override
    public final float a() {
        boolean reverse = this.reverse;
        float velocity = positionAt(lastInput);
        return reverse ? -velocity : velocity;
    }

    @Override
    public final boolean b() {
        // Done when the reported velocity is below 1e-5 and the last output lies within 1e-5 of
        // totalDistance.
        return a() < 1.0E-5f && Math.abs(this.totalDistance - this.lastOutput) < 1.0E-5f;
    }

    /**
     * Returns a velocity, not a position: linear from startVelocity to peakVelocity over
     * accelTime, then peakVelocity to endVelocity over cruiseTime, then endVelocity to 0 over
     * decelTime, and 0 past the phase's last segment.
     */
    public final float positionAt(float f) {
        float accelTime = this.accelTime;
        if (f <= accelTime) {
            float startVelocity = this.startVelocity;
            return (this.peakVelocity - startVelocity) * f / accelTime + startVelocity;
        }
        byte phase = this.phase;
        if (phase != 1) {
            float f2 = f - accelTime;
            float cruiseTime = this.cruiseTime;
            if (f2 < cruiseTime) {
                float peakVelocity = this.peakVelocity;
                return (this.endVelocity - peakVelocity) * f2 / cruiseTime + peakVelocity;
            }
            if (phase != 2) {
                float time2 = f2 - cruiseTime;
                float decelTime = this.decelTime;
                if (time2 < decelTime) {
                    float endVelocity = this.endVelocity;
                    return endVelocity - time2 * endVelocity / decelTime;
                }
            }
        }
        return 0.0f;
    }

    public final void configure(float f, float f2, float f3, float f4, float f5) {
        // Set before branching so the phase-1 return, which never assigns it, still keeps the
        // target distance.
        this.totalDistance = f2;
        // A zero start velocity would divide by zero in remaining / f and 2 * f2 / f, so it is
        // replaced by 1e-4.
        if (f == 0.0f) {
            f = 1.0E-4f;
        }
        // f12 is the time and f13 the distance needed to brake from f to rest at rate f3.
        float f12 = f / f3;
        float f13 = f12 * f / 2.0f;
        if (f < 0.0f) {
            // Starting backwards, the peak squared is f3 * f2 + f*f/2, the same value the forward
            // branch computes.
            float peak = (float) Math.sqrt((f2 - -f / f3 * f / 2.0f) * f3);
            if (peak < f4) {
                this.phase = (byte) 2;
                this.startVelocity = f;
                this.peakVelocity = peak;
                this.endVelocity = 0.0f;
                float time = this.accelTime = (peak - f) / f3;
                this.cruiseTime = peak / f3;
                this.accelDistance = (f + peak) * time / 2.0f;
                this.decelStartDistance = f2;
                this.totalDistance = f2;
                return;
            }
            this.phase = (byte) 3;
            this.startVelocity = f;
            this.peakVelocity = f4;
            this.endVelocity = f4;
            float time = this.accelTime = (f4 - f) / f3;
            float decel = this.decelTime = f4 / f3;
            float f8 = (f + f4) * time / 2.0f;
            float f6 = decel * f4 / 2.0f;
            this.cruiseTime = (f2 - f8 - f6) / f4;
            this.accelDistance = f8;
            this.decelStartDistance = f2 - f6;
            this.totalDistance = f2;
            return;
        }
        // Braking distance already covers the target: one segment from f to 0 lasting 2*f2/f, e.g.
        // f=4, f2=3, f3=2 gives 1.5.
        if (f13 >= f2) {
            this.phase = (byte) 1;
            this.startVelocity = f;
            this.peakVelocity = 0.0f;
            this.accelDistance = f2;
            this.accelTime = 2.0f * f2 / f;
            return;
        }
        float remaining = f2 - f13;
        float i2 = remaining / f;
        // If cruising at f and then braking fits within the time limit f5, use that: f=2, f2=10,
        // f3=1 gives 4 of cruise plus 2 of braking, chosen when f5 > 6.
        if (i2 + f12 < f5) {
            this.phase = (byte) 2;
            this.startVelocity = f;
            this.peakVelocity = f;
            this.endVelocity = 0.0f;
            this.accelDistance = remaining;
            this.decelStartDistance = f2;
            this.accelTime = i2;
            this.cruiseTime = f12;
            return;
        }
        // Otherwise accelerate and brake at f3 with peak squared f*f/2 + f3*f2, e.g. sqrt(12) ≈
        // 3.46 for f=2, f2=10, f3=1 with f5 ≤ 6, used as a triangle when below the cap f4.
        float peak = (float) Math.sqrt(f * f / 2.0f + f3 * f2);
        float time = (peak - f) / f3;
        this.accelTime = time;
        float cruise = this.cruiseTime = peak / f3;
        if (peak < f4) {
            this.phase = (byte) 2;
            this.startVelocity = f;
            this.peakVelocity = peak;
            this.endVelocity = 0.0f;
            this.accelTime = time;
            this.cruiseTime = cruise;
            this.accelDistance = (f + peak) * time / 2.0f;
            this.decelStartDistance = f2;
            return;
        }
        // At or above the cap, cruise at f4: with f=1e-4, f2=10, f3=1, f4=2, about 2 accelerating,
        // 3 cruising and 2 braking, braking from distance 8.
        this.phase = (byte) 3;
        this.startVelocity = f;
        this.peakVelocity = f4;
        this.endVelocity = f4;
        float accel = this.accelTime = (f4 - f) / f3;
        float decel = this.decelTime = f4 / f3;
        float f8 = (f + f4) * accel / 2.0f;
        float f6 = decel * f4 / 2.0f;
        this.cruiseTime = (f2 - f8 - f6) / f4;
        this.accelDistance = f8;
        this.decelStartDistance = f2 - f6;
        this.totalDistance = f2;
    }

    @Override
    public final float getInterpolation(float f) {
        float accelTime = this.accelTime;
        float output;
        if (f <= accelTime) {
            float startVelocity = this.startVelocity;
            // Each segment's distance is the integral of its linear velocity, v0*t + (v1 -
            // v0)*t²/(2T), offset by the distance reached at its start.
            output = (this.peakVelocity - startVelocity) * f * f / (accelTime * 2.0f) + startVelocity * f;
        } else {
            byte phase = this.phase;
            if (phase == 1) {
                output = this.accelDistance;
            } else {
                float f2 = f - accelTime;
                float cruiseTime = this.cruiseTime;
                if (f2 < cruiseTime) {
                    float accelDistance = this.accelDistance;
                    float peakVelocity = this.peakVelocity;
                    output = (this.endVelocity - peakVelocity) * f2 * f2 / (cruiseTime * 2.0f) + (peakVelocity * f2 + accelDistance);
                } else if (phase == 2) {
                    output = this.decelStartDistance;
                } else {
                    f2 -= cruiseTime;
                    float decelTime = this.decelTime;
                    if (f2 <= decelTime) {
                        float decelStartDistance = this.decelStartDistance;
                        float travelled = this.endVelocity * f2;
                        output = decelStartDistance + travelled - travelled * f2 / (decelTime * 2.0f);
                    } else {
                        output = this.totalDistance;
                    }
                }
            }
        }
        this.lastOutput = output;
        this.lastInput = f;
        boolean reverse = this.reverse;
        float startValue = this.startValue;
        // reverse subtracts the covered distance from startValue instead of adding it.
        if (reverse) {
            return startValue - output;
        } else {
            return startValue + output;
        }
    }
}
