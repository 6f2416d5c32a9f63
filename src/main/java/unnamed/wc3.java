package unnamed;

/** A mesh part as MeshData reads it: draw mode c, vertex coordinates d, texture coordinates e. */
public final class wc3 {
    public final int c;
    public final float[] d;
    public final float[] e;

    public wc3(int c, float[] d, float[] e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
