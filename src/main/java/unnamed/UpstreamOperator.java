/*
 * Abstract Flowable holding an upstream source; constructing it with a null source fails with
 * "source is null".
 */
package unnamed;

public abstract class UpstreamOperator extends io.reactivex.Flowable {
    public final io.reactivex.Flowable source;

    public UpstreamOperator(io.reactivex.Flowable streamSource) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(streamSource, "source is null");
        this.source = streamSource;
    }
}
