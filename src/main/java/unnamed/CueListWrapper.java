/*
 * Wraps a CueList as both builder and input consumer: each input goes to addSubtitleSource, and
 * getSelf returns a new wrapper around a fresh type 0 list rather than this one.
 */
package unnamed;

public final class CueListWrapper implements SendableBuilder, InputConsumer {
    public final CueList cueList;

    public CueListWrapper(CueList cueList) {
        super();
        this.cueList = cueList;
    }

    @Override
    public final CueList getDispatcher() {
        return this.cueList;
    }

    @Override
    public final SendableBuilder getSelf() {
        return new CueListWrapper(new CueList(((byte)0)));
    }

    @Override
    public final void handleInput(CueInput cueInput) {
        this.cueList.addSubtitleSource(cueInput);
    }
}
