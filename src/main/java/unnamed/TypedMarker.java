package unnamed;

public interface TypedMarker extends ContentHolder {
}
