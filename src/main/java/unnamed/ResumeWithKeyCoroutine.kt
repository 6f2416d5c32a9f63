/*
 * Fetches the value for key through the data source's binder.
 */
package unnamed

suspend fun resumeWithKeyCoroutine(
    factory: AppDependencies,
    key: String,
): Any {
    return factory.dataSource.binder.fetch(key)
}
