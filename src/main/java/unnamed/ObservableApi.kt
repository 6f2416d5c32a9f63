package unnamed

/** The API an ApiHolder reads (SuspendForwardLambda): its service submits the given items. */
class ObservableApi(val service: Service) {
    interface Service {
        suspend fun submit(items: ArrayList<*>): Any?
    }
}
