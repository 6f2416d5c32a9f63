/*
 * Looks up the user behind a search result and, if one is found, shows a user bottom sheet marked
 * as coming from recent search.
 */
package unnamed

import one.mixin.android.vo.User

class ShowUserSheetContinuation(val owner: SearchFragment, val source: SearchResult) {
    suspend fun run() {
        val viewModel = owner.searchViewModel
        val userId = source.userId()!!
        val user = viewModel.userRepository.findUser(userId) as User?
        if (user != null) {
            UserSheetFactory.newInstance(user, fromConversationType = "search_recent")?.v1(owner.N(), "UserBottomSheetDialogFragment")
        }
    }
}
