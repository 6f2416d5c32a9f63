package go.tip.gojni;

public final class R {
    private R() {
    }
}
