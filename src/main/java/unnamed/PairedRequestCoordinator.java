/*
 * Coordinates a thumbnail request and a full request as a single request, guarding every state
 * read and write with a lock shared with the parent. status tracks the full request and
 * thumbStatus the thumbnail. Both start at 3, which g() reports and clear() restores; isRunning()
 * means status 1 and a() means status 4. k() starts the thumbnail and then the full request. f()
 * and j() are the child callbacks that move the statuses to 5 or 4 and notify the parent. The full
 * and thumb fields must be set before any of these calls.
 */
package unnamed;

public final class PairedRequestCoordinator implements tzf, ezf {
    public final Object lock;
    public final tzf parent;
    public volatile oqh full;
    public volatile ezf thumb;
    public boolean isReentrant;
    public int status = 3;
    public int thumbStatus = 3;

    public PairedRequestCoordinator(Object lock, tzf parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final tzf getRoot() {
        synchronized (lock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public final boolean c(ezf request) {
        synchronized (lock) {
            // Permitted only for the full request, only if the parent permits this coordinator,
            // and not while status is 2.
            return (parent == null || parent.c(this))
                    && (request.equals(full))
                    && status != 2;
        }
    }

    @Override
    public final boolean i(ezf request) {
        synchronized (lock) {
            // Permitted only for the full request, and only while neither child reports b().
            return (parent == null || parent.i(this))
                    && request.equals(full)
                    && !b();
        }
    }

    @Override
    public final boolean d(ezf request) {
        synchronized (lock) {
            // The full request is always permitted once the parent agrees. The thumbnail is
            // permitted only until status reaches 4; for example, after j() records the full
            // request, d(thumb) returns false.
            return (parent == null || parent.d(this))
                    && (request.equals(full) || status != 4);
        }
    }

    @Override
    public final boolean b() {
        synchronized (lock) {
            // True if either child reports true.
            return thumb.b() || full.b();
        }
    }

    @Override
    public final void f(ezf request) {
        synchronized (lock) {
            // Only the full request's report reaches the parent; a thumbnail report just sets
            // thumbStatus to 5.
            if (request.equals(full)) {
                status = 5;
                if (parent != null) {
                    parent.f(this);
                }
            } else {
                thumbStatus = 5;
            }
        }
    }

    @Override
    public final void j(ezf request) {
        synchronized (lock) {
            // Any request other than the thumbnail is treated as the full one.
            if (!request.equals(thumb)) {
                status = 4;

                if (parent != null) {
                    parent.j(this);
                }
                // Once the full request reaches 4, a thumbnail that is not yet in a terminal state
                // is cleared.
                if (!StringHelpers.isTerminalState(thumbStatus)) {
                    thumb.clear();
                }
                return;
            }

            thumbStatus = 4;
        }
    }

    @Override
    public final void k() {
        synchronized (lock) {
            // isReentrant is checked again after thumb.k(). The lock is reentrant and clear() sets
            // the flag false, so a clear() during that call keeps the full request from starting.
            // finally always resets the flag.
            isReentrant = true;
            try {
                // The thumbnail is not started if the full request is already at 4 or the
                // thumbnail is already at 1.
                if (status != 4 && thumbStatus != 1) {
                    thumbStatus = 1;
                    thumb.k();
                }
                if (isReentrant && status != 1) {
                    status = 1;
                    full.k();
                }
            } finally {
                isReentrant = false;
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            isReentrant = false;
            // Both statuses are reset to 3 before the children are cleared.
            status = 3;
            thumbStatus = 3;
            thumb.clear();
            full.clear();
        }
    }

    @Override
    public final void e() {
        synchronized (lock) {
            if (!StringHelpers.isTerminalState(thumbStatus)) {
                thumbStatus = 2;
                thumb.e();
            }
            // Each child is moved to 2 only if it is not already in a terminal state.
            if (!StringHelpers.isTerminalState(status)) {
                status = 2;
                full.e();
            }
        }
    }

    @Override
    public final boolean h(ezf request) {
        // Runs without the lock. It compares full with full and thumb with thumb pairwise through
        // h(), and returns false for any request that is not a coordinator.
        if (request instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator other = (PairedRequestCoordinator) request;
            return (full == null ? other.full == null : full.h(other.full))
                    && (thumb == null ? other.thumb == null : thumb.h(other.thumb));
        }
        return false;
    }

    @Override
    public final boolean isRunning() {
        synchronized (lock) {
            return status == 1;
        }
    }

    @Override
    public final boolean a() {
        synchronized (lock) {
            return status == 4;
        }
    }

    @Override
    public final boolean g() {
        synchronized (lock) {
            return status == 3;
        }
    }
}
