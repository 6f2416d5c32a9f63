package unnamed;

public final class PlainDataHolder extends DataHolderBase {
}
