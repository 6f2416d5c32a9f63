/*
 * Holds two shared MultiRoleHolder instances, created once at class load, one from
 * ConverterSource.PRIMARY and one from ConverterSource.SECONDARY.
 */
package unnamed;

public abstract class ConverterConstants {
    public static final MultiRoleHolder FIRST_CONVERTER;
    public static final MultiRoleHolder SECOND_CONVERTER;

    static {
        ConverterSource source = ConverterSource.PRIMARY;
        int defaultValue = Defaults.VALUE;
        FIRST_CONVERTER = new MultiRoleHolder(source);
        ConverterSource source2 = ConverterSource.SECONDARY;
        SECOND_CONVERTER = new MultiRoleHolder(source2);
    }
}
