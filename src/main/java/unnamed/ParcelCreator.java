package unnamed;

import android.os.Parcelable;

/** Base class for creators of {@code Parcelable} objects. */
public abstract class ParcelCreator implements Parcelable.Creator {}
