package unnamed

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

/**
 * A parsed URL together with its components.
 */
class HttpUrl(
    val scheme: String,
    val username: String,
    val password: String,
    val host: String,
    val port: Int,
    val pathSegments: ArrayList<String>,
    val queryNamesAndValues: ArrayList<String?>?,
    val fragment: String?,
    val url: String,
) {

    /** Returns true if this URL has an HTTPS scheme.  */
    val isHttps: Boolean
        get() = scheme == "https"

    /** Returns the encoded username, or an empty string if none. */
    fun username(): String {
        if (username.isEmpty()) return ""
        val usernameStart: Int = scheme.length + 3 // "://".length() == 3.
        val usernameEnd: Int =
            UrlDelimiters.offsetOfAny(usernameStart, url, url.length, "")
        return url.substring(usernameStart, usernameEnd)
    }

    /** Returns the encoded password, or an empty string if none. */
    fun password(): String {
        if (password.isEmpty()) return ""
        val passwordStart: Int =
            (scheme.length + 3) // "://".length() == 3.
        val passwordEnd: Int =
            url.indexOf('@')
        return url.substring(
            url.indexOf(
                ':',
                passwordStart
            ) + 1, passwordEnd
        )
    }

    /** Returns the encoded path of this URL. */
    fun encodedPath(): String {
        val pathStart: Int =
            url.indexOf('/', scheme.length + 3) // "://".length() == 3.
        val pathEnd: Int =
            UrlDelimiters.offsetOfAny(pathStart, url, url.length, "")
        return url.substring(pathStart, pathEnd)
    }

    fun pathSegments(): ArrayList<String> {
        val pathStart: Int =
            url.indexOf('/', scheme.length + 3) // "://".length() == 3.
        val pathEnd: Int =
            UrlDelimiters.offsetOfAny(pathStart, url, url.length, "")
        val result: ArrayList<String> = ArrayList()
        var i =
            pathStart
        while (i < pathEnd) {
            i++
            val segmentEnd: Int =
                UrlDelimiters.offsetOf('/', i, pathEnd, url)
            result.add(url.substring(i, segmentEnd))
            i = segmentEnd
        }
        return result
    }

    /**
     * Returns the encoded query of this URL, or null if this URL has no query.
     */
    fun query(): String? {
        if (queryNamesAndValues == null) return null // No query.
        val queryStart: Int =
            url.indexOf('?') + 1
        val queryEnd: Int =
            UrlDelimiters.offsetOf('#', queryStart, url.length, url)
        return url.substring(queryStart, queryEnd)
    }

    /** Returns true if this URL equals `other`.  */
    override fun equals(other: Any?): Boolean = other is HttpUrl && other.url == url

    override fun hashCode(): Int = url.hashCode()

    /** Returns this URL as a string.  */
    override fun toString(): String = url

    /**
     * Returns a builder initialized with the components of this URL.
     */
    fun newBuilder(): DrawableCache2 {
        val result = DrawableCache2(0)
        result.scheme = scheme
        result.encodedUsername = username()
        result.encodedPassword = password()
        result.host = host
        val defaultPort = if (scheme == "http") 80 else if (scheme == "https") 443 else -1
        result.port = if (port != defaultPort) port else -1
        result.encodedPathSegments.clear()
        result.encodedPathSegments.addAll(pathSegments())
        val query = query()
        result.encodedQueryNamesAndValues = if (query != null) DrawableCache2.toQueryNamesAndValues(UrlEncoding.canonicalize(query, 0, 0, "", 83)) else null
        result.encodedFragment = if (fragment == null) null else url.substring(url.indexOf('#') + 1)
        return result
    }

    /**
     * Returns this URL with the username and password replaced.
     */
    fun redact(): String {
        val builder: DrawableCache2? = try {
            val result = DrawableCache2(0)
            result.parse(this, "")
            result
        } catch (e: IllegalArgumentException) {
            null
        }
        builder!!
        builder.encodedUsername = UrlEncoding.canonicalize("", 0, 0, "", 123)
        builder.encodedPassword = UrlEncoding.canonicalize("", 0, 0, "", 123)
        return builder.build().url
    }

    /**
     * Returns this URL as a [java.net.URL].
     */
    fun toUrl(): URL? {
        try {
            return URL(url)
        } catch (e: MalformedURLException) {
            Errors.rethrow(e)
            return null
        }
    }

    /**
     * Returns a [java.net.URI] equivalent to this URL.
     */
    fun toUri(): URI? {
        val result = newBuilder()
        val segments = result.encodedPathSegments
        val resultHost = result.host
        result.host = if (resultHost != null) Regex("").replace(resultHost, "") else null
        val size: Int = segments.size
        for (i in 0 until size) {
            segments[i] = UrlEncoding.canonicalize(segments[i], 0, 0, "", 99)
        }
        val resultQueryNamesAndValues = result.encodedQueryNamesAndValues
        if (resultQueryNamesAndValues != null) {
            val querySize = resultQueryNamesAndValues.size
            for (i in 0 until querySize) {
                val component: String? = resultQueryNamesAndValues[i]
                resultQueryNamesAndValues[i] = if (component != null) UrlEncoding.canonicalize(component, 0, 0, "\\^`{|}", 67) else null
            }
        }
        val resultFragment = result.encodedFragment
        result.encodedFragment = if (resultFragment != null) UrlEncoding.canonicalize(resultFragment, 0, 0, "", 35) else null
        val stringUrl: String = result.toString()
        try {
            return URI(stringUrl)
        } catch (e: URISyntaxException) {
            // The URI has a forbidden character; strip control and whitespace characters and retry.
            val stripped: URI
            try {
                stripped = URI.create(Regex("[\\u0000-\\u001F\\u007F-\\u009F\\p{javaWhitespace}]").replace(stringUrl, ""))
            } catch (e2: Exception) {
                Errors.rethrow(e)
                return null
            }
            return stripped
        }
    }
}
