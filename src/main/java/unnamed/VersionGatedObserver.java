/*
 * Forwards an event to the delegate only when source.f() differs from the version last forwarded.
 * lastVersion starts at -1, so with versions 3, 3 and 4 the first and third events pass.
 */
package unnamed;

public final class VersionGatedObserver implements ocd {
    public final zha source;
    public final ocd delegate;
    public int lastVersion = -1;

    public VersionGatedObserver(zha source, ocd delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final void dispatch(Object event) {
        zha source = this.source;
        if (this.lastVersion != source.f()) {
            this.lastVersion = source.f();
            this.delegate.dispatch(event);
        }
    }
}
