package unnamed;

/** A named visibility, and whether it is part of the public API. */
public abstract class AeadCipher {
    public final String name;
    public final boolean isPublicApi;

    public AeadCipher(String name, boolean isPublicApi) {
        this.name = name;
        this.isPublicApi = isPublicApi;
    }

    @Override
    public String toString() {
        return name;
    }
}
