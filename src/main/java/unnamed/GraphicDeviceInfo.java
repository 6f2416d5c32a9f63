/*
 * Value object for the GL and EGL version and extension strings, with field-by-field equals,
 * hashCode and toString. None of the four fields may be null, because equals and hashCode call
 * methods on them directly.
 */
package unnamed;

public final class GraphicDeviceInfo
{
    public final String glVersion;
    public final String eglVersion;
    public final String glExtensions;
    public final String eglExtensions;

    public GraphicDeviceInfo(final String glVersion, final String eglVersion, final String glExtensions, final String eglExtensions) {
        this.glVersion = glVersion;
        this.eglVersion = eglVersion;
        this.glExtensions = glExtensions;
        this.eglExtensions = eglExtensions;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GraphicDeviceInfo) {
            final GraphicDeviceInfo graphicDeviceInfo = (GraphicDeviceInfo)o;
            // Compares the strings by content in the order GL version, EGL version, GL extensions,
            // EGL extensions, and stops at the first one that differs.
            return this.glVersion.equals(graphicDeviceInfo.glVersion) && this.eglVersion.equals(graphicDeviceInfo.eglVersion) && this.glExtensions.equals(graphicDeviceInfo.glExtensions) && this.eglExtensions.equals(graphicDeviceInfo.eglExtensions);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts with the GL version hash XOR 0xF4243, which is 1000003 in hex, then for each
        // later field multiplies the running value by 1000003 and XORs in that field's hash; the
        // int overflow wraps.
        return (((this.glVersion.hashCode() ^ 0xF4243) * 1000003 ^ this.eglVersion.hashCode()) * 1000003 ^ this.glExtensions.hashCode()) * 1000003 ^ this.eglExtensions.hashCode();
    }

    @Override
    public String toString() {
        final String glVersion = this.glVersion;
        final String eglVersion = this.eglVersion;
        final String glExtensions = this.glExtensions;
        final String eglExtensions = this.eglExtensions;
        final StringBuilder sb = new StringBuilder();
        sb.append("GraphicDeviceInfo{glVersion=");
        sb.append(glVersion);
        sb.append(", eglVersion=");
        sb.append(eglVersion);
        sb.append(", glExtensions=");
        sb.append(glExtensions);
        sb.append(", eglExtensions=");
        // The last field and the closing brace are passed to StringBuilders.finish, which produces
        // the returned text.
        return StringBuilders.finish(sb, eglExtensions, "}");
    }
}
