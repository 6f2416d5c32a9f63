/*
 * Three ordered phases, with ordinal 0 for Initial, 1 for Main and 2 for Final.
 */
package unnamed;

public enum Phase {
    Initial,
    Main,
    Final;

    Phase() {}
}
