package unnamed;

import android.os.Bundle;

// Stand-in base for media3's Rating, whose constructor is package-private.
public abstract class BaseRating {
    public static final String KEY_RATING_TYPE = "0";

    public abstract boolean isRated();

    public abstract Bundle toBundle();
}
