package unnamed

class SuspendFetchListLambda(val repository: SessionRepository) {

    // The incoming list is not used; a fixed id list is refreshed instead.
    suspend operator fun invoke(items: List<*>): Any? {
        // The refresh result is returned unchanged to the caller.
        return repository.sessionHandle.store.refresh(
            listOf("61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59")
        )
    }
}
