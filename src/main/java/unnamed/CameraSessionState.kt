/*
 * A marker interface with no members; implementing it adds no obligations.
 */
package unnamed

interface CameraSessionState
