/*
 * Holds nothing; its constructor accepts a nullable DefaultConstructorMarker and keeps no
 * reference to it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder(
    marker: DefaultConstructorMarker?
)
