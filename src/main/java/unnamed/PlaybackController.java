/*
 * Four playback commands, each calling d() first and then one method on the field e cast to wqo.
 */
package unnamed;

public final class PlaybackController extends zwm {
    public PlaybackController(dxm message) {
        super(message);
    }

    public final void play() {
        d();
        ((wqo) this.e).C();
    }

    public final void pause() {
        d();
        ((wqo) this.e).E();
    }

    public final void next() {
        d();
        ((wqo) this.e).G();
    }

    public final void previous() {
        d();
        ((wqo) this.e).I();
    }
}
