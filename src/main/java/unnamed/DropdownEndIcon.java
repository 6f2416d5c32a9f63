package unnamed;

/** The end icon of a dropdown field. */
public interface DropdownEndIcon {
}
