/*
 * A marker interface that adds nothing to SourceBase, so implementing it only tags a type.
 */
package unnamed;

public interface SourceMarker extends SourceBase {
}
