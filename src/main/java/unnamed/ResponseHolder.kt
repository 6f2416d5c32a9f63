/*
 * Keeps one mutable integer code, which reads 0 until it is set.
 */
package unnamed

class ResponseHolder {
    var lastCode: Int = 0
}
