/*
 * Creates a Presenter from a key and parameters; INSTANCE holds a shared default factory.
 */
package unnamed;

public interface PresenterFactory {

    DefaultPresenterFactory INSTANCE = new DefaultPresenterFactory();

    Presenter createPresenter(PresenterKey key, PresenterParams key1);
}
