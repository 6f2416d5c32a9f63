/*
 * Matches a class when it is the stored type itself or any subclass or implementer of it.
 */
package unnamed;

final class AssignableTypeMatcher extends TypeMatcherBase
{
    private final Class<?> type;
    
    public AssignableTypeMatcher(final Class<?> type) {
        this.type = type;
    }
    
    @Override
    public final boolean matches(final Class<?> clazz) {
        return clazz == this.type || this.type.isAssignableFrom(clazz);
    }
}
