/*
 * Wraps one ResultValue; toString nests it, so value X prints as [Result: <Value: X>], and a null
 * value prints Value: null.
 */
package unnamed;

public final class ResultHolder2 {
    public final ResultValue value;

    public ResultHolder2(ResultValue value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        String str = "Value: " + this.value;
        return "[Result: <" + str + ">]";
    }
}
