/*
 * Abstract base that joins ArrayHolderBase with the RequestHandler interface and adds no members
 * of its own.
 */
package unnamed;

public abstract class AbstractRequestHandler extends ArrayHolderBase implements RequestHandler {
}
