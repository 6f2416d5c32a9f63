/*
 * Concrete BaseViewModel that only passes its owner to the superclass constructor.
 */
package unnamed;

public final class ViewModelBase extends BaseViewModel {

    public ViewModelBase(ViewModelOwner scopeOwner) {
        super(scopeOwner);
    }
}
