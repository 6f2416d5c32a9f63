/*
 * Marker interface that extends the Compose intrinsic measure scope and declares no members of its
 * own.
 */
package unnamed;

public interface Callback2 extends androidx.compose.ui.layout.IntrinsicMeasureScope {
}
