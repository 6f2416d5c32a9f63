/*
 * isSpecialNumber accepts 7000 or any value from 7000000001 through 7999999999. isSystemUser
 * checks for identity number "0".
 */
package unnamed

import one.mixin.android.vo.User

fun String?.isSpecialNumber(): Boolean {
    val numericValue = this?.toLongOrNull() ?: return false
    return numericValue in 7_000_000_001..7_999_999_999 || numericValue == 7_000L
}

fun User.isSystemUser(): Boolean = this.identityNumber == "0"
