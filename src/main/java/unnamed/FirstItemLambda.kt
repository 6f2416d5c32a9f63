/*
 * Returns the first authorization in the response, or null when data is null or empty.
 */
package unnamed

fun firstItem(scope: ApiResponse<List<Authorization>>): Authorization? {
    return scope.data?.firstOrNull()
}
