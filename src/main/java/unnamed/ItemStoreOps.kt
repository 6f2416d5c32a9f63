package unnamed

/**
 * A DAO of the Mixin database that the jobs are handed (its itemStoreOps). Its queries join here
 * as their callers come into the build; none calls one yet.
 */
interface ItemStoreOps : Listener
