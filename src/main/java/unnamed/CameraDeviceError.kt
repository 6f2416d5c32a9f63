/*
 * An empty class with no state or members.
 */
package unnamed

class CameraDeviceError
