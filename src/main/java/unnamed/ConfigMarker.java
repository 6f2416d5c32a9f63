/*
 * Marker annotation with no elements; with the default retention it cannot be seen through
 * reflection.
 */
package unnamed;

public @interface ConfigMarker {

}
