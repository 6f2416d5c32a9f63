package unnamed

/** A labelled point of a place (for example its entrance or display point). */
class LabeledLatLng(
    val label: String?,
    val lat: Double,
    val lng: Double,
)
