/*
 * Computes sunrise and sunset with a closed-form solar approximation. Results are written to
 * public fields, which callers read after each computeSunTimes call.
 */
package unnamed;

public final class SunTimesCalculator {

   public static SunTimesCalculator instance;
   public long sunset;
   public long sunrise;
   public boolean hasRiseSet;

   // Computes sunrise and sunset around the given time in epoch millis; both are -1 when the sun does not rise or set that day.
   public final void computeSunTimes(double latitude, double longitude, long timeMillis) {
      // Converts the elapsed milliseconds to days by dividing by 86,400,000, so 12 hours past the
      // reference gives 0.5.
      float daysSinceJ2000 = (timeMillis - 946728000000L) / 8.64E07F;
      float meanAnomaly = 0.01720197F * daysSinceJ2000 + 6.24006F;
      double anomaly = meanAnomaly;
      double firstCenter = Math.sin(anomaly) * 0.03341960161924362D + anomaly;
      double secondCenter = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326D + firstCenter;
      double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924E-6D + secondCenter + 1.796593063D + 3.141592653589793D;
      double arcLongitude = -longitude / 360.0D;
      // Rounds to the whole day nearest this longitude, then adds the longitude fraction back to
      // get the transit estimate in days.
      double transitBase = Math.round(daysSinceJ2000 - 0.0009F - arcLongitude) + 0.0009F + arcLongitude;
      double transitWithAnomaly = Math.sin(anomaly) * 0.0053D + transitBase;
      double solarTransit = Math.sin(2.0D * solarLongitude) * -0.0069D + transitWithAnomaly;
      double declination = Math.asin(Math.sin(solarLongitude) * 0.3979486262630266D);
      double latitudeRad = latitude * 0.01745329238474369D;
      double sinLatitude = Math.sin(latitudeRad);
      double numerator = -0.10452846616578243D - Math.sin(declination) * sinLatitude;
      double cosLatitude = Math.cos(latitudeRad);
      double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
      // A cosine outside (-1, 1) has no hour angle, so both times become -1 and only the flag
      // distinguishes the two cases.
      if (cosHourAngle >= 1.0D) {
         this.hasRiseSet = true;
         this.sunset = -1L;
         this.sunrise = -1L;
         return;
      } else if (cosHourAngle <= -1.0D) {
         this.hasRiseSet = false;
         this.sunset = -1L;
         this.sunrise = -1L;
         return;
      } else {
         // The hour angle is a fraction of a day. For example, acos of 0 is pi/2, which gives
         // 0.25, so sunrise and sunset fall 6 hours on either side of transit.
         double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586D);
         this.sunset = Math.round((solarTransit + hourAngle) * 8.64E07D) + 946728000000L;
         this.sunrise = Math.round((solarTransit - hourAngle) * 8.64E07D) + 946728000000L;
         // The flag ends false when timeMillis lies strictly between sunrise and sunset, and true
         // otherwise.
         if (this.sunrise < timeMillis && this.sunset > timeMillis) {
            this.hasRiseSet = false;
            return;
         }

         this.hasRiseSet = true;
      }
   }
}
