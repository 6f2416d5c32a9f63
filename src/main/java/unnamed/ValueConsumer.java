/*
 * Callback receiving one semantics property key and its value per call.
 */
package unnamed;

public interface ValueConsumer {
   void accept(androidx.compose.ui.semantics.SemanticsPropertyKey key, Object value);
}
