/*
 * Renders the parts of a table into EncodedData. Variant 0 handles a cell: it renders the cell's
 * children and moves the text they appended, along with the spans wholly inside that text, into a
 * separate Content object. It then deletes that text from the shared builder and queues a
 * CellEntry. Variants 1 and 2 hand head and row nodes to visitPart. Any other variant renders a
 * body's children and then resets rowIndex to 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContentSpanHandler implements Renderable
{
	public final byte variant;
	public final EncodedData data;

	public ContentSpanHandler(EncodedData encodedData, byte b) {
		variant = b;
		data = encodedData;
    }

	@Override
	public final void visit(EventRouter visitor, Node2 element) {
		byte b = variant;
		EncodedData data = this.data;

		switch (b) {
			case 0:
				CellNode cell = (CellNode) element;
				int start = visitor.length();
				visitor.dispatchChildren(cell);
				ArrayList arrayList = (ArrayList) data.pendingCells;
				if (arrayList == null)
				{
					arrayList = new ArrayList<>(2);
					data.pendingCells = arrayList;
				}
				// Alignment code: ordinal 1 gives 1, ordinal 2 gives 2, and a null alignment or
				// any other ordinal gives 0.
				int i = 0;
				CellAlignment alignment = cell.alignment;
				if (alignment != null)
				{
					switch (alignment.ordinal())
					{
						case 1:
							i = 1;
							break;
						case 2:
							i = 2;
							break;
					}
				}
				byh spannableBuilder = (byh) visitor.registry;
				StringBuilder sb = spannableBuilder.text;
				int length = sb.length();
				CharSequence subSequence = sb.subSequence(start, length);
				Content content = new Content(subSequence);
				// Moves spans that lie wholly inside the cell text and rebases them, so with start
				// 10 a span at 12–15 becomes 2–5. A span that begins before start stays on the
				// stack. A null entry ends the scan.
				Iterator iterator = spannableBuilder.spanStack.iterator();
				while (iterator.hasNext())
				{
					SpanEntry span = (SpanEntry) iterator.next();
					if (span == null)
					{
						break;
					}

					int i4 = span.start;
					if (i4 >= start)
					{
						int i5 = span.end;
						if (i5 <= length)
						{
							content.setSpan(span.what, i4 - start, i5 - start, 33);
							iterator.remove();
						}
					}
				}
				// Cuts the cell's text out of the builder, so cells never appear inline and the
				// next cell starts at the same length.
				sb.replace(start, length, "");
				arrayList.add(new CellEntry(i, content));
				data.headerRow = cell.header;
				return;
			case 1:
				data.visitPart(visitor, (HeadNode) element);
            return;
			case 2:
				data.visitPart(visitor, (RowNode) element);
            return;
			default:
				BodyNode body = (BodyNode) element;
				visitor.dispatchChildren(body);
				data.rowIndex = 0;
				return;
		}
	}
}
