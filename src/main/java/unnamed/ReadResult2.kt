/*
 * Carries a read request or a read response; each public constructor fills one side and leaves the
 * other null, and equality, hashing and toString use both fields.
 */
package unnamed

public class ReadResult2 private constructor(
    public val request: ReadRequest?,
    public val response: ReadResponse?
) {
    public constructor(request: ReadRequest): this(request, null)
    public constructor(response: ReadResponse): this(null, response)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadResult2) return false

        if (request != other.request) return false
        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        // Null sides hash as 0, so a request-only result hashes to 31 times the request's hash and
        // a response-only result to the response's hash.
        var result = request?.hashCode() ?: 0
        result = 31 * result + (response?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReadResult(request=$request, response=$response)"
    }
}
