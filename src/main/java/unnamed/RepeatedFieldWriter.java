/*
 * Encodes an element set through DerOutput, passing the tag value 49 with its elements, and
 * computes the encoded size.
 */
package unnamed;

import java.io.IOException;

public final class RepeatedFieldWriter extends EncodableSet {
	public RepeatedFieldWriter(EncodableVector vector) {
		super(vector);
	}

	@Override
	public final void writeTo(DerOutput output, boolean withTag) throws IOException {
		output.writeElements(withTag, 49, this.elements);
	}

	@Override
	public final int computeSize(boolean withTag) {
		int size;
		if (withTag) {
			size = 4;
		} else {
			size = 3;
		}

		Encodable[] elements = this.elements;
		int count = elements.length;

		Encodable element;
		// Size starts at 4 with a tag or 3 without, then adds each element's tagged primitive
		// size. Two 5-byte elements with a tag total 14; an empty set stays at the base.
		for (int index = 0; index < count; size += element.toPrimitive().computeSize(true)) {
			element = elements[index];
			++index;
		}

		return size;
	}

	public RepeatedFieldWriter(boolean sorted, Encodable[] elements) {
		super(sorted, elements);
	}
}
