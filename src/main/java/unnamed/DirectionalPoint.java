/*
 * Keeps a fixed start point and a direction built by adding unit vectors. The constructor
 * normalizes the initial delta, advance adds the unit vector from the start toward a new point,
 * and accumulate adds another point's direction. An exact opposite is rotated by 90 degrees
 * instead of added, and reversed records that this happened.
 */
package unnamed;

public final class DirectionalPoint {
   public float dirX;
   public float dirY;
   public boolean reversed;
   public final float startX;
   public final float startY;

   public DirectionalPoint(float x, float y, float dx, float dy) {
      this.dirX = 0.0F;
      this.dirY = 0.0F;
      this.reversed = false;
      this.startX = x;
      this.startY = y;
      double length = Math.sqrt((double)(dy * dy + dx * dx));
      // A zero delta leaves the direction at 0,0 and avoids dividing by zero.
      if (length != 0.0) {
         this.dirX = (float)((double)dx / length);
         this.dirY = (float)((double)dy / length);
      }

   }

   /**
    * Example: start (0,0) with direction (1,0); advance(-5,0) normalizes to (-1,0), the exact
    * opposite, so the direction becomes (0,-1) and reversed turns true.
    */
   public final void advance(float x, float y) {
      float dx = x - this.startX;
      float dy = y - this.startY;
      double length = Math.sqrt((double)(dy * dy + dx * dx));
      if (length != 0.0) {
         dx = (float)((double)dx / length);
         dy = (float)((double)dy / length);
      }

      // An exact reversal turns the direction by 90 degrees instead of cancelling it.
      if (dx == -this.dirX && dy == -this.dirY) {
         this.reversed = true;
         this.dirX = -dy;
         this.dirY = dx;
      } else {
         // The sum is not renormalized, so its length can grow past 1.
         this.dirX += dx;
         this.dirY += dy;
      }

   }

   public final void accumulate(DirectionalPoint other) {
      // Same rule as advance, but it compares against the other point's direction as stored,
      // without normalizing it.
      if (other.dirX == -this.dirX && other.dirY == -this.dirY) {
         this.reversed = true;
         this.dirX = -other.dirY;
         this.dirY = other.dirX;
      } else {
         this.dirX += other.dirX;
         this.dirY += other.dirY;
      }

   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("(").append(this.startX).append(",").append(this.startY);
      builder.append(" ").append(this.dirX).append(",").append(this.dirY);
      builder.append(")");
      return builder.toString();
   }
}
