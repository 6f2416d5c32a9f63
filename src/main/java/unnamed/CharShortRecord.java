/*
 * A buf record holding a char tag, two shorts and an optional byte payload. m fills the fields
 * from a tdd in the order tag, first, second, payload, and o writes them to a yo4 in the same
 * order, so the two must stay in step. n renders the fields separated by spaces, with the tag
 * shown as its numeric value.
 */
package unnamed;

public final class CharShortRecord extends buf {
    public byte[] payload;
    public char tag;
    public short first;
    public short second;

    public CharShortRecord() {
    }

    @Override
    public final buf g() {
        return new CharShortRecord();
    }

    @Override
    public final void m(tdd in) {
        this.tag = (char)in.d();
        this.first = (short)in.f();
        this.second = (short)in.f();
        this.payload = in.a();
    }

    @Override
    public final String n() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(((int)this.tag));
        buffer.append(" ");
        buffer.append(this.first);
        buffer.append(" ");
        buffer.append(this.second);
        if(this.payload != null) {
            buffer.append(" ");
            buffer.append(k3p.e(this.payload));
        }

        return buffer.toString();
    }

    @Override
    public final void o(yo4 out, iy1 extra, boolean flag) {
        out.g(this.tag);
        out.j(this.first);
        out.j(this.second);
        // A null payload writes nothing after the two shorts.
        if(this.payload != null) {
            out.e(this.payload, 0, this.payload.length);
        }
    }
}
