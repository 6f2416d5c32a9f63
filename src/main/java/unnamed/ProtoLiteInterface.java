/*
 * Interface that adds nothing to Guava's ListenableFuture, giving a distinct future type.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ProtoLiteInterface extends ListenableFuture {
}
