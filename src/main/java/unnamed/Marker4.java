/*
 * Empty marker interface, declaring no methods or constants.
 */
package unnamed;

interface Marker4 {}
