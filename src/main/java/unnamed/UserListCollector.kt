/*
 * Passes the users and scope holder to the view model's user-list use case.
 */
package unnamed

import one.mixin.android.vo.User

internal suspend fun collectUsers(viewModel: UserViewModel, scope: CoroutineScopeHolder, users: List<User>) {

        viewModel.userListUseCase()
            .execute(scope, users)
}
