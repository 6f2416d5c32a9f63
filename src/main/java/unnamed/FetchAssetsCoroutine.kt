/*
 * Requests the token data for one fixed asset id through the fragment's chat repository API
 * service, ignoring the list it is given.
 */
package unnamed

import one.mixin.android.ui.common.profile.ReferralBindPreviewBottomSheetDialogFragment

class FetchAssetsCoroutine(
    val fragment: ReferralBindPreviewBottomSheetDialogFragment,
) : suspend (List<*>) -> ApiResponse<List<TokenDto>?> {
    override suspend fun invoke(list: List<*>): ApiResponse<List<TokenDto>?> {
        return fragment.chatRepository.value.api.service.fetchAssets(listOf("61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59"))
    }
}
