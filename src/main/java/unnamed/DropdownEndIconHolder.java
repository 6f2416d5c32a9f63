/*
 * Holds one DropdownEndIcon reference, fixed at construction and never reassigned.
 */
package unnamed;

public final class DropdownEndIconHolder {
    public final DropdownEndIcon icon;

    public DropdownEndIconHolder(DropdownEndIcon icon) {
        this.icon = icon;
    }
}
