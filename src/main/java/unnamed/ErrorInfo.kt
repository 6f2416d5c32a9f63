/*
 * Holds an error's code, number and message, and bases equality, hashing and the text form on all
 * three fields.
 */
package unnamed

public class ErrorInfo(
    public val code: String,
    public val number: Int,
    public val message: String
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorInfo) return false
        if (this.code != other.code) return false
        if (this.number != other.number) return false
        return this.message == other.message
    }

    public override fun hashCode(): Int {
        var result = code.hashCode()
        // Each step multiplies by 31 and adds the next value. For example, code hash h, number 2
        // and message hash m give (h*31+2)*31+m, and Int overflow wraps silently.
        result = result * 31 + number
        result = result * 31 + message.hashCode()
        return result
    }

    public override fun toString(): String = "Error Code: " +
        code + ", Error number: " +
        number + ", Error Message: " +
        message

}
