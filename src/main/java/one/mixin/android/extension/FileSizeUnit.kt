package one.mixin.android.extension

/**
 * Units of a file size. Each step up (1024 times larger) lowers [exponent] by one, so a size
 * given in one unit and divided by 1024 n times is in the unit whose exponent is n less.
 */
enum class FileSizeUnit(val exponent: Int) {
    BYTE(4),
    KB(3),
    MB(2),
    GB(1),
    TB(0),
    ;

    companion object
}
