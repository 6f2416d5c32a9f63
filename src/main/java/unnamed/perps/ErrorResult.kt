/*
 * An empty marker interface that declares no members.
 */
package unnamed.perps

interface ErrorResult
