/*
 * Implements alb by passing every call to a on to owner.w, adding the requestCode captured at
 * construction.
 */
package unnamed;

public final class ForwardingCallback implements alb {

    public final co3 owner;

    public final Integer requestCode;

    public ForwardingCallback(co3 owner, Integer requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override // unnamed.alb
    public final void a(nk1 source, y5j timeline) {
        this.owner.w(this.requestCode, source, timeline);
    }
}
