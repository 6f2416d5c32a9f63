/*
 * A marker interface that declares nothing for its implementers to provide.
 */
package unnamed

interface ChannelEvent
