/*
 * Holds one response and hands it to the view model's processScope when execute runs.
 */
package unnamed

class ProcessorLaunchJob(private val scope: ApiResponse, private val processor: ConversationViewModel) {
    fun execute() {
        processor.processScope(scope)
    }
}
