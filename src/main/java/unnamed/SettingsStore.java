/*
 * Boxed getters and setters for numeric and boolean settings; the boxed types permit null values.
 */
package unnamed;

public interface SettingsStore {
    Integer getLimit();

    Boolean isEnabled();

    Integer getCurrent();

    void set(Integer num);

    void setLimit2(Integer num);

    Integer getOffset();

    void setLimit(Integer num);

    void setEnabled(Boolean enabled);
}
