package unnamed

/** A place of the location screen's list: its name and where it is. */
class LocationItem(
    val name: String?,
    val location: GeoAddress,
)
