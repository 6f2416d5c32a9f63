/*
 * Runs a decoder on its own thread, calling decodeNextBuffer until it returns false.
 */
package unnamed;

public final class DecodeThread extends Thread {
    public final BaseDecoder decoder;

    public DecodeThread(BaseDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public void run() {
        try {
            while (decoder.decodeNextBuffer()) {
            }
        } catch (InterruptedException e) {
            // An interrupt ends the thread by rethrowing it unchecked.
            throw new IllegalStateException(e);
        }
    }
}
