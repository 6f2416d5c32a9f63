/*
 * Runs ObserveCameraStateCoroutine for the fragment inside repeatOnLifecycle on its view
 * lifecycle, with RESUMED as the state.
 */
package unnamed

internal class FragmentLifecycleContinuation(val fragment: ComposeBottomSheetFragment) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(LifecycleState.RESUMED) {
            ObserveCameraStateCoroutine(fragment).invoke()
        }
    }
}
