package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SafeOperation : Parcelable
