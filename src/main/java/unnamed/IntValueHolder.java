/*
 * Holds one final int and prints it as SimpleName{type=value} through Guava's ToStringHelper. For
 * example, value 5 prints as IntValueHolder{type=5}.
 */
package unnamed;

public class IntValueHolder {
    public final int value;

    public IntValueHolder(int i) {
        this.value = i;
    }

    @Override
    public final String toString() {
        Class cls = getClass();
        com.google.common.base.MoreObjects.ToStringHelper helper = com.google.common.base.MoreObjects.toStringHelper(cls.getSimpleName());
        String valueOf = String.valueOf(this.value);
        helper.add("type", valueOf);
        return helper.toString();
    }
}
