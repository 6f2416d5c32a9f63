package unnamed;

/**
 * class CopyableFactory extends DelegateFactoryBase
 *
 *<p>newInstance tạo một CopyableFactory mới.</p>
 *
 */
public final class CopyableFactory extends DelegateFactoryBase {

    public CopyableFactory() {
    }

    @Override
    public final NumberFormats newInstance() {
        // Each call returns a separate new instance. The class holds no state to carry over.
        return new CopyableFactory();
    }
}
