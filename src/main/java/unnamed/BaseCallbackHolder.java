/*
 * Abstract subtype of CallbackBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseCallbackHolder extends CallbackBase
{
}
