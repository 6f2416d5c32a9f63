/*
 * Lazily supplies, by kind, the files and native counter used for coordination. Kind 0 returns the
 * counter file, kind 1 maps that file through native code into a shared counter, and every other
 * kind returns the secondary file. Each path is the owner's base file absolute path with a suffix
 * appended, and ensureExists runs before the File is returned. Any throwable, checked or not,
 * leaves invoke unchanged through rethrow.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class SharedCounterInitializer extends Lambda implements Function0
{
    public final byte kind;
    public final MultiProcessFiles owner;
    
    public SharedCounterInitializer(final MultiProcessFiles owner, final byte b) {
        super(0);
        this.kind = b;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                default: {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(this.owner.baseFile.getAbsolutePath());
                    sb.append(this.owner.secondaryFileSuffix);
                    final File file = new File(sb.toString());
                    MultiProcessFiles.ensureExists(file);
                    return file;
                }
                case 1: {
                    // The library is loaded before the native counter methods below are called.
                    System.loadLibrary("datastore_shared_counter");
                    // Reuses kind 0 with the same owner, so the counter file path and its creation
                    // are written once.
                    final File file2 = (File)new SharedCounterInitializer(this.owner, (byte)0).invoke();
                    ParcelFileDescriptor open = null;
                    try {
                        open = ParcelFileDescriptor.open(file2, 939524096);
                        final int fd = open.getFd();
                        final NativeSharedCounter nativeCounter = SharedCounterHandle.nativeCounter;
                        // A nonzero result from truncate counts as failure; the finally block
                        // still closes the descriptor.
                        if (nativeCounter.nativeTruncateFile(fd) != 0) {
                            throw new IOException("Failed to truncate counter file");
                        }
                        final long mmapSharedCounter = nativeCounter.nativeCreateSharedCounter(fd);
                        // A negative result counts as failure; zero or more is wrapped as the
                        // handle.
                        if (mmapSharedCounter < 0L) {
                            throw new IOException("Failed to mmap counter file");
                        }
                        return new SharedCounterHandle(mmapSharedCounter);
                    }
                    finally {
                        // open stays null if ParcelFileDescriptor.open itself throws, so close is
                        // skipped in that case.
                        if (open != null) {
                            open.close();
                        }
                    }
                }
                case 0: {
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(this.owner.baseFile.getAbsolutePath());
                    sb2.append(this.owner.counterFileSuffix);
                    final File file2 = new File(sb2.toString());
                    MultiProcessFiles.ensureExists(file2);
                    return file2;
                }
            }
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Because of type erasure the cast does nothing at run time, so the original throwable
        // propagates as it is. The RuntimeException return type lets a caller write throw
        // rethrow(...), which ends control flow for the compiler.
        throw (T)thrown;
    }
}
