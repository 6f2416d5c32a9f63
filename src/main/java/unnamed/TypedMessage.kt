package unnamed

/** A message read with its category (`messages.category`) as [type]. */
interface TypedMessage {
    val type: String
}

/** Whether the message is of the kind its category names (any of its plain, signal or encrypted forms). */
fun TypedMessage.isImage(): Boolean = type.endsWith("_IMAGE")

fun TypedMessage.isVideo(): Boolean = type.endsWith("_VIDEO")

fun TypedMessage.isLive(): Boolean = type.endsWith("_LIVE")

fun TypedMessage.isData(): Boolean = type.endsWith("_DATA")

fun TypedMessage.isAppCard(): Boolean = type == "APP_CARD"

fun TypedMessage.isSticker(): Boolean = type.endsWith("_STICKER")

fun TypedMessage.isContact(): Boolean = type.endsWith("_CONTACT")

fun TypedMessage.isPost(): Boolean = type.endsWith("_POST")

fun TypedMessage.isLocation(): Boolean = type.endsWith("_LOCATION")

fun TypedMessage.isTranscript(): Boolean = type.endsWith("_TRANSCRIPT")

fun TypedMessage.isAudio(): Boolean = type.endsWith("_AUDIO")
