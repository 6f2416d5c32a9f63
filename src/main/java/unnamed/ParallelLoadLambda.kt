/*
 * Passes two loaders to CombineFlows.runParallel, with null between them. One loads the chat with
 * the session, the other the paths. Both share the fragment and message item, and each has its own
 * count holder.
 */
package unnamed

class ParallelLoadLambda(
    private val chatFragment: ChatFragment,
    private val count: CountHolder,
    private val session: Session,
    private val messageItem: MessageItem2,
    private val paths: Array<String>,
    private val otherCount: CountHolder,
) {
    suspend operator fun invoke(): Unit {
        CombineFlows.runParallel(
            LoadChatLambda(chatFragment, count, session, messageItem),
            null,
            LoadPathsLambda(chatFragment, messageItem, paths, otherCount)
        )
        return Unit
    }
}
