/*
 * A Closeable that runs one of three cleanups on a TextClassifierLibImpl, chosen by selector. 0
 * calls e(), 1 closes the LangIdModel held in o, and any other value calls d().
 */
package unnamed;

import com.google.knowledge.cerebra.sense.textclassifier.lib3.LangIdModel;
import com.google.knowledge.cerebra.sense.textclassifier.tclib.TextClassifierLibImpl;

import java.io.Closeable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ModelCloser implements Closeable {
    public final byte selector;
    public final TextClassifierLibImpl classifier;

    public ModelCloser(TextClassifierLibImpl textClassifierLibImpl, byte b) {
        this.selector = b;
        this.classifier = textClassifierLibImpl;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        byte b = this.selector;
        TextClassifierLibImpl textClassifierLibImpl = this.classifier;
        switch (b) {
            case 0:
                boolean z = TextClassifierLibImpl.w;
                textClassifierLibImpl.e();
                return;
            case 1:
                ReentrantReadWriteLock reentrantReadWriteLock = textClassifierLibImpl.i;
                // Holding the write lock of i blocks any holder of its read lock while the model
                // closes. o is then cleared, so a second close finds null and does nothing. The
                // lock is released on both the normal and the throwing path, and the Throwable is
                // rethrown.
                reentrantReadWriteLock.writeLock().lock();
                try {
                    LangIdModel langIdModel = textClassifierLibImpl.o;
                    if (langIdModel != null) {
                        langIdModel.close();
                        textClassifierLibImpl.o = null;
                    }
                    reentrantReadWriteLock.writeLock().unlock();
                    return;
                } catch (Throwable th) {
                    reentrantReadWriteLock.writeLock().unlock();
                    throw th;
                }
            default:
                boolean z2 = TextClassifierLibImpl.w;
                textClassifierLibImpl.d();
                return;
        }
    }
}
