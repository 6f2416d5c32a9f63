/*
 * A view over a CountingMultiset whose behaviour depends on field. With 0, it matches counted
 * entries, takes its size from the element set and shares the multiset's hash. With any other
 * value, it tests membership of elements, takes the contents size and reports itself as a value
 * view. Iteration and array filling go through asList for either value, and spliterators through
 * ElementSetView.
 */
package unnamed;

import java.util.Iterator;

public final class MapView2 extends AbstractCollectionView {
	public final byte field;

	public final CountingMultiset backing;

	@Override
	public int fillArray(int offset, Object[] dst) {
		return asList().fillArray(offset, dst);
	}

	@Override
	public boolean contains(Object object) {
		switch (field) {
			case 0: if (object instanceof CountedEntry) {
					CountedEntry entry = (CountedEntry) object;
					// An entry matches only when its count is positive and equals the backing
					// count for its element. For example, (x, 2) is contained when x occurs
					// exactly twice, but (x, 0) never is.
					return entry.getCount() > 0 && ((BackedMultiset) backing).contents.countOf(entry.element) == entry.getCount();
				}
				return false;
			default: return ((BackedMultiset) backing).contains(object);
		}
	}

	@Override
	public int hashCode() {
		switch (field) {
			case 0: return backing.hashCode();
			default: return super.hashCode();
		}
	}

	@Override
	public boolean isValueView() {
		switch (field) {
			case 0: return false;
			default: return true;
		}
	}

	@Override
	public ListIteratorView createListIterator() {
		return asList().listIterator(0);
	}

	@Override
	public Iterator iterator() {
		return createListIterator();
	}

	@Override
	public int size() {
		switch (field) {
			case 0: {
				return backing.elementSet().size();
			}
			// In this case size is the stored size of the backing contents, not the number of
			// distinct elements.
			default: return ((BackedMultiset) backing).contents.size;
		}
	}

	@Override
	public CollectionBuilderSource createSpliterator() {
		return new ElementSetView(this);
	}

	public MapView2(CountingMultiset multiset, byte field) {
		super();
		this.field = field;
		this.backing = multiset;
	}
}
