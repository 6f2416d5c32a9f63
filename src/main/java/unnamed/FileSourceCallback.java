package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class FileSourceCallback extends OpenEnumVerifier {
    public static final FileSourceCallback instance = new FileSourceCallback();
}
