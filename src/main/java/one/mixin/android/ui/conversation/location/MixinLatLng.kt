package one.mixin.android.ui.conversation.location

/** A point on the map, in degrees. */
data class MixinLatLng(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
)
