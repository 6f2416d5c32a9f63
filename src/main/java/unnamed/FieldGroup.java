/*
 * Encodes a set of elements in DL form under the 0x31 (ASN.1 constructed SET) identifier, caching
 * the total content length. computeSize and writeTo share cachedSize, so whichever runs first
 * fills it and later size queries reuse it. The elements must not change after that, since the
 * cache is never reset.
 */
package unnamed;

import java.io.IOException;

public final class FieldGroup
    extends DerSet
{
    /**
     * -1 means not yet computed; any value of 0 or more, including 0 for no elements, is reused as
     * is.
     */
    public int cachedSize = -1;

    @Override
    public final PrimitiveObject toDLObject()
    {
        return this;
    }

    public final int computeSize()
    {
        int size = cachedSize;
        if (size < 0)
        {
            EncodableElement[] elements = this.elements;

            size = 0;
            for (EncodableElement element : elements)
            {
                // Each element counts with its own tag and length bytes included.
                size += element.toPrimitive().toDLObject().getEncodedSize(true);
            }

            cachedSize = size;
        }
        return size;
    }

    @Override
    public final void
    writeTo(
        CanvasState  out, boolean withTag) throws IOException
    {
        out.writeIdentifier(0x31, withTag);

        DerOutput derOut = out.derSubStream();
        EncodableElement[]
                elements = this.elements;
        int
                count = elements.length;

        // With no cached size and at most 16 elements, each element is converted to DL form once,
        // held in an array, and used both for summing the length and for the output.
        if (cachedSize < 0 && count <= 16)
        {
            PrimitiveObject[] dlObjects = new PrimitiveObject[count];

            int totalSize = 0;
            for (int i = 0; i < count; ++i)
            {
                PrimitiveObject o = elements[i].toPrimitive().toDLObject();
                dlObjects[i] = o;
                totalSize += o.getEncodedSize(true);
            }

            cachedSize = totalSize;
            out.writeLength(totalSize);

            for (int i = 0; i < count; ++i)
            {
                derOut.writePrimitive(dlObjects[i]);
            }
        }
        else
        {
            out.writeLength(computeSize());

            for (int i = 0; i < count; ++i)
            {
                derOut.writePrimitive(elements[i].toPrimitive());
            }
        }
    }

    public FieldGroup(FormatCollector collector)
    {
        super(collector);
    }


    public FieldGroup()
    {
        super();
    }

    public FieldGroup(boolean isSorted, EncodableElement[] elements)
    {
        super(isSorted, elements);
    }

    /**
     * Delegates to lengthOfEncoding with the content length, which is computed and cached on first
     * use.
     */
    @Override
    public final int getEncodedSize(boolean withTag)
    {
        return CanvasState.lengthOfEncoding(computeSize(), withTag);
    }
}
