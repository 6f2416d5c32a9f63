package unnamed;

import android.os.Parcelable;

public interface WindowStateSource extends Parcelable
{
   //region Public API
   boolean isAvailable(long codeId);
   //endregion
}
