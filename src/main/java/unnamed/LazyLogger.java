/*
 * Creates a java.util.logging Logger for a class name on first use and caches it in a volatile
 * field. Both getters use double-checked locking on lock. The type of lock depends on mode: a
 * DecimalValueFactory for modes 1 and 2, and a plain Object otherwise.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final String name;
    public final Object lock;
    /**
     * Volatile, so a thread that reads a non-null value in the unlocked check sees the logger that
     * was set inside the lock.
     */
    public volatile Logger logger;
    public final byte mode;

    public LazyLogger(Class cls, byte mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.lock = new DecimalValueFactory();
                this.name = cls.getName();
                break;
            }
            case 2: {
                this.lock = new DecimalValueFactory();
                this.name = cls.getName();
                break;
            }
            default: {
                this.lock = new Object();
                this.name = cls.getName();
            }
        }

    }

    /**
     * Works in any mode because it locks on lock only as an Object.
     */
    public final Logger getLogger() {
        Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        Object object = this.lock;
        synchronized (object) {
            if (this.logger == null) {
                this.logger = Logger.getLogger(this.name);
            }
            return this.logger;
        }
    }

    /**
     * Both branches do the same work. Each casts lock to DecimalValueFactory, so callers must have
     * built the instance in mode 1 or 2.
     */
    public final Logger getLoggerWithLock() {
        switch (this.mode) {
            case 1: {
                Logger logger = this.logger;
                if (logger == null) {
                    DecimalValueFactory decimalValueFactory2 = (DecimalValueFactory)this.lock;
                    synchronized (decimalValueFactory2) {
                        logger = this.logger;
                        if (logger == null) {
                            logger = Logger.getLogger(this.name);
                            this.logger = logger;
                        }
                    }
                }
                return logger;
            }
        }
        Logger logger = this.logger;
        if (logger == null) {
            DecimalValueFactory decimalValueFactory3 = (DecimalValueFactory)this.lock;
            synchronized (decimalValueFactory3) {
                logger = this.logger;
                if (logger == null) {
                    logger = Logger.getLogger(this.name);
                    this.logger = logger;
                }
            }
        }
        return logger;
    }
}
