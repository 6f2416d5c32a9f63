package unnamed;

/**
 * An entry of a selectable list (users, apps, transfer filters are its kinds); ItemListener is told
 * of entries added, removed and updated.
 */
public interface ListItem {
}
