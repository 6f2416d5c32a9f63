package unnamed

/**
 * An error one TIP signer node answered for a request: the signer's index, the request id and the
 * server's error code (SignerServerError is the data form).
 */
abstract class ServerErrorBase(signerIndex: Int, requestId: String, open val code: Int) :
    Exception("signer $signerIndex request $requestId failed with code $code")
