/*
 * Closed-form damped spring. From a position, a velocity and elapsed milliseconds, it computes
 * where a spring pulling toward target will be and how fast it is moving. It chooses the
 * over-damped, under-damped or critically damped solution by dampingRatio. target, frequency and
 * dampingRatio must be set before solving; both result floats are packed into one long.
 */
package unnamed;

public final class SpringSolver {
   public float target;
   public double frequency;
   public float dampingRatio;

   // Returns the new position (high 32 bits) and velocity (low 32 bits) as raw float bits.
   public final long solveSpring(float position, float velocity, long timeMillis) {
      // All the maths is done relative to target, which is added back only to the final position.
      float displacement = position - this.target;
      // Milliseconds are turned into seconds, so frequency and the exponents are per second.
      double seconds = timeMillis / 1000.0;
      float damping = this.dampingRatio;
      double dampingSquared = (double) damping * damping;
      double naturalFrequency = this.frequency;
      double decay = -damping * naturalFrequency;
      double newPosition;
      double firstTerm;
      double secondTerm;
      double newVelocity;
      // Exactly 1.0 takes the critical branch; any ratio below 1, including 0, takes the
      // under-damped branch.
      if (damping > 1.0F) {
         // over-damped
         double root = Math.sqrt(dampingSquared - 1.0) * naturalFrequency;
         double fastRoot = decay + root;
         double slowRoot = decay - root;
         double start = displacement;
         // The coefficients fit A·e^(slow·t) + B·e^(fast·t) to x(0) = start and x'(0) = velocity,
         // which gives B = (slow·start − velocity) / (slow − fast) and A = start − B.
         double coeffB = (slowRoot * start - velocity) / (slowRoot - fastRoot);
         double coeffA = start - coeffB;
         double slowExponent = slowRoot * seconds;
         double slowTerm = Math.exp(slowExponent) * coeffA;
         double fastExponent = seconds * fastRoot;
         newPosition = Math.exp(fastExponent) * coeffB + slowTerm;
         firstTerm = Math.exp(slowExponent) * (coeffA * slowRoot);
         secondTerm = Math.exp(fastExponent) * (coeffB * fastRoot);
         newVelocity = secondTerm + firstTerm;
      } else if (damping != 1.0F) {
         // under-damped
         double dampedFrequency = Math.sqrt(1.0 - dampingSquared) * naturalFrequency;
         double start = displacement;
         // This solves x'(0) = velocity for x = e^(decay·t)·(start·cos + sinCoeff·sin), which
         // gives sinCoeff = (velocity − decay·start) / dampedFrequency.
         double sinCoeff = (-decay * start + velocity) * (1.0 / dampedFrequency);
         double angle = dampedFrequency * seconds;
         double exponent = seconds * decay;
         double envelope = Math.exp(exponent);
         double cosTerm = Math.cos(angle) * start;
         newPosition = (Math.sin(angle) * sinCoeff + cosTerm) * envelope;
         double decayFactor = Math.exp(exponent);
         double sinTerm = Math.sin(angle) * (-dampedFrequency * start);
         // By the product rule, velocity is the oscillation's derivative times the envelope, plus
         // decay times the relative position.
         newVelocity = (Math.cos(angle) * (dampedFrequency * sinCoeff) + sinTerm) * decayFactor + decay * newPosition;
      } else {
         // critically damped
         double start = displacement;
         // x(t) = (start + slope·t)·e^(−ω·t) with slope = ω·start + velocity, so x'(0) = velocity;
         // for example, ω = 10, start = 1, velocity 0 at t = 0 gives position 1 and velocity 10 −
         // 10 = 0.
         double slope = naturalFrequency * start + velocity;
         double exponent = -naturalFrequency * seconds;
         double linear = seconds * slope + start;
         newPosition = Math.exp(exponent) * linear;
         firstTerm = Math.exp(exponent) * linear * -this.frequency;
         secondTerm = Math.exp(exponent) * slope;
         newVelocity = secondTerm + firstTerm;
      }

      // Position goes in the high 32 bits and velocity in the low 32 bits; masking with
      // 0xffffffffL keeps a negative velocity's sign extension from overwriting the position bits.
      return (long) Float.floatToRawIntBits((float) (newPosition + this.target)) << 32
            | Float.floatToRawIntBits((float) newVelocity) & 0xffffffffL;
   }
}
