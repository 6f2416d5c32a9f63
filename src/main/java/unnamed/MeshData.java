/*
 * Holds either mesh data or an error record in the same four fields. From wc3 it counts vertices
 * at three floats each and converts the vertex and normal arrays with GlHelper. It sets type 5 for
 * source.c 1, 6 for 2 and 4 otherwise.
 */
package unnamed;

public final class MeshData {
    public final int vertexCount;
    public final Object normals;
    public final Comparable vertices;
    public final byte type;

    public MeshData(wc3 source) {
        // Integer division: 9 floats give 3 vertices, and 10 floats also give 3.
        this.vertexCount = ((float[]) source.d).length / 3;
        this.vertices = GlHelper.toFloatBuffer((float[]) source.d);
        this.normals = GlHelper.toFloatBuffer((float[]) source.e);
        if (source.c == 1) {
            this.type = 5;
        } else if (source.c != 2) {
            this.type = 4;
        } else {
            this.type = 6;
        }
    }

    /**
     * An error record has type 4, keeps the code in vertexCount and has null vertices and normals.
     */
    public static MeshData fromErrorCode(int code) {
        return new MeshData(4, code, null, null);
    }

    public MeshData(int type, int vertexCount, String message, Exception error) {
        this.type = (byte) type;
        this.vertexCount = vertexCount;
        this.vertices = message;
        this.normals = error;
    }
}
