package unnamed;

/**
 * Gets and sets a start icon and an end icon, boxed so that either can be null.
 */
public interface IconResSource {
    Integer getEndIcon();

    Integer getStartIcon();

    void setEndIcon(Integer num);

    void setStartIcon(Integer num);
}
