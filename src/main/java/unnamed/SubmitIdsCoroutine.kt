/*
 * Builds a suspend block that submits the ids as a list, in the set's iteration order.
 */
package unnamed

fun submitIdsTask(holder: ResultHolder, ids: Set<String>) = suspend { holder.repository.submit(ids.toList()) }
