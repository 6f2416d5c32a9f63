/*
 * Creates FACTORY once, during class initialization. It fetches the WebView provider factory's
 * invocation handler, casts it to the boundary interface and wraps it in a FlowPipeline. If a
 * required class is absent, a CommonHelper is used instead. Reflection failures are passed to
 * ErrorThrower4.rethrow and followed by a throw, so an exception leaves the static initializer and
 * class initialization fails.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewFactoryHolder {
    public static final MessageFactory FACTORY;

    static {
        MessageFactory factory;
        try {
            InvocationHandler providerInvocationHandler = TreeVisitor.fetchProviderFactory();
            factory = new FlowPipeline((byte) 15,
                                                (WebViewProviderFactoryBoundaryInterface)
                                                 BoundaryCaster.castTo(
                                                     WebViewProviderFactoryBoundaryInterface.class,
                                                     providerInvocationHandler
                                                 )
                                                );
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            ErrorThrower4.rethrow(e);
            throw null;
        } catch (ClassNotFoundException e) {
            // A missing class selects the fallback factory instead of failing.
            factory = new CommonHelper((byte) 4);
        }
        FACTORY = factory;
    }
}
