/*
 * ArrayList, tagged with Kotlin's KMappedMarker, whose object-based lookup and removal only search
 * for Marker2 elements and treat any other argument as absent.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedArrayList extends ArrayList implements kotlin.jvm.internal.markers.KMappedMarker {
	public TypedArrayList(int size) {
		super(size);
	}

	@Override
	public final boolean contains(Object element) {
		// For example, contains("x") returns false without scanning, and null also fails the
		// instanceof test, so these four methods never find a stored null.
		return !(element instanceof Marker2) ? false : super.contains((Marker2) element);
	}

	@Override
	public final int indexOf(Object element) {
		return !(element instanceof Marker2) ? -1 : super.indexOf((Marker2) element);
	}

	@Override
	public final int lastIndexOf(Object element) {
		return !(element instanceof Marker2) ? -1 : super.lastIndexOf((Marker2) element);
	}

	@Override
	public final boolean remove(Object element) {
		return !(element instanceof Marker2) ? false : super.remove((Marker2) element);
	}
}
