/*
 * Looks up the key in the owner's repository and returns the result.
 */
package unnamed

import unnamed.lookup.RepositoryHolder

suspend fun awaitString(owner: RepositoryHolder, key: String): Any? = owner.repository.find(key)
