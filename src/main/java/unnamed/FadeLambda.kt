package unnamed

class FadeLambda(
    private val visible: Boolean,
    private val animatable: y60,
) {
    suspend operator fun invoke() {
        // Showing animates to 1.0, but hiding jumps straight to 0.0.
        if (visible) {
            y60.a(animatable, 1.0f, sn7.i(200, 0, null, 6))
        } else {
            animatable.e(0.0f)
        }
    }
}
