package unnamed

import android.os.Parcelable

/** Base of the card types a message is forwarded as ([MessageCardType]): each one is a Parcelable singleton. */
abstract class BaseMessageCard : Parcelable
