/*
 * Creates one of four provider objects chosen by kind. Values 0, 1 and 2 map to FirstProvider,
 * SecondProvider and ThirdProvider, and any other byte falls back to FourthProvider.
 */
package unnamed;

public final class ProviderFactory2 extends SwitchFactory {
    public final byte kind;

    public ProviderFactory2(byte kind) {
        super((byte) 1);
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                return new FirstProvider();
            case 1:
                return new SecondProvider();
            case 2:
                return new ThirdProvider();
            default:
                return new FourthProvider();
        }
    }
}
