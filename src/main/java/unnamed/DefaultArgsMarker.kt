/*
 * Holds nothing; the constructor accepts a DefaultConstructorMarker and discards it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultArgsMarker(marker: DefaultConstructorMarker?)
