/*
 * Sets target to true only when source is non-null and its code equals 10631; otherwise false.
 */
package unnamed

inline fun checkCode(source: ParsedTx?, target: MutableState<Boolean>) {
    val code = source?.code
    val isMatch = code != null && code == 10631
    target.value = isMatch
}
