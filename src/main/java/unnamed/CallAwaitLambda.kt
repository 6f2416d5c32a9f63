/*
 * Hands the wallet group to the session's import callbacks and returns their result.
 */
package unnamed

suspend fun CallAwaitLambda(session: SelectionViewModel, request: WalletGroup): Any? {
	with(session.importCallbacks) { return callbacks.process(request) }
}
