/*
 * Declares abstract config and accessor getters, built on a base constructed with zero.
 */
package unnamed;

public abstract class AbstractDataSource extends BaseDataSource {
    public abstract DataConfig config();

    public abstract DataAccessor accessor();

    public AbstractDataSource() {
        super(0);
    }
}
