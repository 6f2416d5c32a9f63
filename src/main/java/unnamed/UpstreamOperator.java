package unnamed;

public abstract class UpstreamOperator extends StreamSource {
    public final StreamSource source;

    public UpstreamOperator(StreamSource streamSource) {
        // This fails at construction, not on first use, when the source is null.
        WalletClientFactory.checkNotNull(streamSource, "source is null");
        this.source = streamSource;
    }
}
