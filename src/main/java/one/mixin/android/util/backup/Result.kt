package one.mixin.android.util.backup

/** How a backup or restore run ended, as its callbacks receive it. */
enum class Result {
    SUCCESS,
    FAILURE,
    NOT_FOUND,
}
