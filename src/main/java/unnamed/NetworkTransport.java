/*
 * Network transport kinds, with ANY as one more selectable value.
 */
package unnamed;

public enum NetworkTransport {

    ANY,

    BLUETOOTH,
    ETHERNET,
    CELLULAR,
    WIFI
}
