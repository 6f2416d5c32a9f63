/*
 * Hands the socket's input and output streams to the relay's pipe method, input first.
 */
package unnamed

import java.net.Socket

suspend fun socketPipeCoroutine(handler: SocketRelay, socket: Socket) {
    val socketInput = socket.getInputStream()
    handler.pipe(
        socketInput,
        socket.getOutputStream()
    )
}
