package unnamed

/* The branch a `when` over a closed set of values never takes (kotlin's own exception for it). */
object UnreachableCheck {
    @JvmStatic fun fail(): Nothing = throw NoWhenBranchMatchedException()
}
