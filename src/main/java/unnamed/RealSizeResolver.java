package unnamed;

public final class RealSizeResolver implements SizeProvider {
    public final ImageSize size;

    public RealSizeResolver(ImageSize size) {
        this.size = size;
    }

    @Override
    public final Object resolveSize(Resumable continuation) {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RealSizeResolver) && this.size.equals(((RealSizeResolver) obj).size);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.size.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + this.size + ")";
    }
}
