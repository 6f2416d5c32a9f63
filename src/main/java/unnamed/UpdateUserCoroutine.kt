/*
 * Maps the account to a request and updates the user through a repository taken from the provider.
 */
package unnamed

import one.mixin.android.ui.landing.LandingOwner

suspend fun LandingOwner.updateUser(mobile: Account2) {
    userRepositoryProvider.get().updateUser(RequestMapper.map(mobile))
}
