/*
 * Marker type that adds no members to ProtoList.
 */
package unnamed;

public interface SerializableMarker extends ProtoList {
}
