/*
 * Holds the shared drawing state for a pool of particles. That state is two round-capped stroke
 * paints of 1.5dp and 0.5dp, a Random, an angle range of π/3 radians (60 degrees), and lists of
 * active and free particles. The constructor gives both paints one fixed color and fills the free
 * list with 20 Particle objects, each built with a reference to this system.
 */
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Random;

public final class ParticleSystem {
    public long lastUpdateTime;
    public final Paint paint;
    public final Random random;
    public final float angleRange;
    public final ArrayList activeParticles;
    public final ArrayList freeParticles;
    public final Paint thinPaint;
    public int color;

    public ParticleSystem() {
        this.angleRange = (float) (Math.PI / 3);
        this.activeParticles = new ArrayList();
        this.random = new Random();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.freeParticles = new ArrayList();
        this.paint.setStrokeWidth(DimenUtils.dp(1.5F));
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
        this.thinPaint.setStrokeWidth(DimenUtils.dp(0.5F));
        this.thinPaint.setStrokeCap(Paint.Cap.ROUND);
        this.thinPaint.setStyle(Paint.Style.STROKE);
        int n = color;
        // color is 0 in a new instance, so this branch always runs here and keeps color and both
        // paints in step.
        if (n != -1644826) {
            color = -1644826;
            paint.setColor(-1644826);
            thinPaint.setColor(-1644826);
        }

        // Pre-allocate the particle pool
        n = 0;
        // Runs exactly 20 times, for n from 0 through 19, leaving activeParticles empty.
        do {
            if (n >= 20) {
                break;
            }

            freeParticles.add(new Particle(this));
            ++n;
        } while (true);
    }
}
