package unnamed

/** Told (by ContentTypeFetcher, on the main thread) the content type a media url answers with. */
interface MediaResolver {
    fun onPreparedListener(contentType: String, url: String)
}
