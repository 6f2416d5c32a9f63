/*
 * Holds one geocoded place as an immutable value: coordinates, a distance, optional address parts
 * and labeled points.
 */
package unnamed

class GeoAddress(
    val address: String?,
    val lat: Double,
    val lng: Double,
    val labeledLatLngs: List<LabeledLatLng>?,
    val distance: Int,
    val cc: String?,
    val neighborhood: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val formattedAddress: List<String>?
)
