package unnamed;

public abstract class BaseBuilder<T extends BaseBuilder<T>> extends BaseOptions {
    protected final DecimalValueFactory config;

    public BaseBuilder(final DecimalValueFactory config) {
        this.config = config;
    }
}
