/*
 * Holds a rating as a star count out of a positive maximum, with -1 marking "not rated". The
 * one-argument constructor creates an unrated value; the two-argument one accepts only 0 to
 * maxStars, so -1 can never arrive that way. toBundle writes rating type 2 under the shared key
 * and the two fields under keys "1" and "2"; equals and hashCode use both fields.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

/**
* A rating expressed as the number of stars.
*/
public final class StarRating
   extends BaseRating
{
    public static final String KEY_MAX_STARS;
    
    public static final String KEY_STAR_RATING;
    
    public final int maxStars;
    
    public final float starRating;
    
    static
    {
       String tag = androidx.media3.common.MediaLibraryInfo.TAG;
       KEY_MAX_STARS = "1";
       KEY_STAR_RATING = "2";
    }
    
    public StarRating(final int maxstars)
    {
       // Throws IllegalArgumentException for zero or negative maximums.
       androidx.media3.common.util.Assertions.checkArgument(maxstars > 0, "maxStars must be a positive integer");
       maxStars = maxstars;
       starRating = -1.0F;
    }
    
    public StarRating(int maxstars, float starrating)
    {
       androidx.media3.common.util.Assertions.checkArgument(maxstars > 0, "maxStars must be a positive integer");
       // For maxStars 5, 3.5f and 5f pass while 6f or -0.5f throw.
       androidx.media3.common.util.Assertions.checkArgument((starrating >= 0.0f) && (starrating <= maxstars), "starRating is out of range [0, maxStars]");
       maxStars = maxstars;
       starRating = starrating;
    }
    
    @Override
    public final boolean isRated()
    {
       // Only the one-argument constructor sets -1, so this is false exactly for ratings built
       // without a value.
       return starRating != -1.0F;
    }
    
    @Override
    public final Bundle toBundle()
    {
       Bundle bundle = new Bundle();
       bundle.putInt(BaseRating.KEY_RATING_TYPE, 2);
       bundle.putInt(KEY_MAX_STARS, maxStars);
       bundle.putFloat(KEY_STAR_RATING, starRating);
       return bundle;
    }
    
    @Override
    public final boolean equals(final Object obj)
    {
       if(!(obj instanceof StarRating)) {
          return false;
       }
       StarRating starrating = (StarRating) obj;
       return (maxStars == starrating.maxStars) && (starRating == starrating.starRating);
    }
    
    @Override
    public final int hashCode()
    {
       return Objects.hash(Integer.valueOf(maxStars), Float.valueOf(starRating));
    }
}
