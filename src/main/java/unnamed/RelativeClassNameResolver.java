/*
 * Class name resolver that writes names in the base type's package in a short dot-prefixed form.
 * It expands such names back before the parent resolver looks them up.
 */
package unnamed;

public final class RelativeClassNameResolver extends ClassNameResolver {
    protected final String packagePrefix;
    protected final String parentPackageName;

    public RelativeClassNameResolver(ResolvedClassType resolvedClassType, TypeRegistry typeRegistry, TypeValidator validator) {
        super(resolvedClassType, typeRegistry, validator);
        String name = resolvedClassType.getRawClass().getName();
        int lastIndexOf = name.lastIndexOf('.');
        // For base class a.b.C, the prefix is "a.b." and the parent package is "a.b". A class in
        // the default package gets prefix "." and an empty parent.
        if (lastIndexOf >= 0) {
            this.packagePrefix = name.substring(0, lastIndexOf + 1);
            this.parentPackageName = name.substring(0, lastIndexOf);
            return;
        }
        this.parentPackageName = "";
        this.packagePrefix = ".";
    }

    @Override
    public final String getRelativeName(Object obj) {
        String name = obj.getClass().getName();
        String prefix = this.packagePrefix;
        // With prefix "a.b.", a.b.D becomes ".D" and a.b.sub.E becomes ".sub.E"; names in other
        // packages are returned whole.
        if (name.startsWith(prefix)) {
            // keeps the leading dot of the relative name
            return name.substring(prefix.length() - 1);
        }
        return name;
    }

    @Override
    public final ResolvedClassType findClass(DecodeContext context, String str) throws ValueBinding {
        // With parent "a.b", ".D" expands to "a.b.D"; with an empty parent the dot is dropped,
        // giving "D". Names without a leading dot pass through unchanged.
        if (str.startsWith(".")) {
            String str2 = this.parentPackageName;
            StringBuilder sb = new StringBuilder(str.length() + str2.length());
            if (str2.isEmpty()) {
                sb.append(str.substring(1));
            } else {
                sb.append(str2).append(str);
            }
            str = sb.toString();
        }
        return super.findClass(context, str);
    }
}
