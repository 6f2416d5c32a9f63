/*
 * Three source kinds, CAMERA, SCOPE and THREAD, with ordinals 0 to 2.
 */
package unnamed;

public enum SourceKind {
    CAMERA,
    SCOPE,
    THREAD,
}
