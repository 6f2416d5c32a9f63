/*
 * Stores a response's doubleValue into valueSource after ActionResultChecks.check; a response
 * without data returns null and changes nothing.
 */
package unnamed

class DoubleValueUpdater(
    private val valueSource: dmc<Double>,
) : suspend (ApiResponse<ActionResult?>) -> Unit? {

    override suspend fun invoke(response: ApiResponse<ActionResult?>): Unit? {
        val session = response.data() ?: return null
        ActionResultChecks.check(session)
        val value = session.doubleValue()
        valueSource.setValue(value)
        return Unit
    }
}
