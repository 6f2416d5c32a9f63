/*
 * Sends a fixed one-item list through the owner's session client and returns the raw reply.
 */
package unnamed

private suspend fun sendRequest(owner: SelectionViewModel): Any? =
  owner.session.client.send(
    listOf("61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59"),
  )
