package unnamed

import android.net.Uri

object WcUriParser {
    /**
     * Extracts a connection URI from a deep link. Links under either of the two prefixes supply it
     * through their "uri" query parameter, while any other input is used as the URI itself. A URI
     * is returned only when it carries the required query parameter; otherwise the result is null.
     * Parse errors are logged and also give null.
     */
    fun parseWcUri(deepLinkUri: String): Uri? {
        return try {
            var contentUrl = if (deepLinkUri.startsWith("https://walletapp.example/wc", ignoreCase = false)) {
                Uri.parse(deepLinkUri).getQueryParameter("uri")
            } else if (deepLinkUri.startsWith("walletapp://wc", ignoreCase = false)) {
                Uri.parse(deepLinkUri).getQueryParameter("uri")
            } else {
                deepLinkUri
            }

            if (contentUrl != null) {
                if (!contentUrl.startsWith("", ignoreCase = false)) {
                    contentUrl = if (contentUrl.startsWith("", ignoreCase = false)) {
                        contentUrl.replace("", "")
                    } else {
                        contentUrl.replace("", "")
                    }
                }
                val field1 = Uri.parse(contentUrl).getQueryParameter("")

                if (field1 != null) {
                    return Uri.parse(contentUrl)
                }
            }
            null
        } catch (e: Exception) {
            Logger4.logError(e)
            null
        }
    }
}
