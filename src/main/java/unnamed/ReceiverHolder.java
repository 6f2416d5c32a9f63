package unnamed;

public final class ReceiverHolder {
    public IntStateHolder primary;
    public IntStateHolder secondary;

    /**
     * Only secondary goes into the modifier chain. primary is never read here.
     */
    public static Modifier2 chainWithHolder(final ReceiverHolder receiverHolder, final Modifier2 modifier2) {
        final IntStateHolder secondary = receiverHolder.secondary;
        return modifier2.then(new HolderElement(secondary));
    }
}
