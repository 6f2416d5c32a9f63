/*
 * The static initializer throws the error built from the first TypedSupplier found by
 * ServiceLoader; when none is registered, it creates the shared web3j DefaultFunctionEncoder.
 */
package unnamed;

import java.util.Iterator;
import java.util.ServiceLoader;

public abstract class AbiEncoderRegistry {

    public static final org.web3j.abi.DefaultFunctionEncoder defaultEncoder;

    static {
        Iterator it = ServiceLoader.load(TypedSupplier.class).iterator();
        if (it.hasNext()) {
            throw NullChecks.serviceLoaderError(it);
        }
        defaultEncoder = new org.web3j.abi.DefaultFunctionEncoder();
    }
}
