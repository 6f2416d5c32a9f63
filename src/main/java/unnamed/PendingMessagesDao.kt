package unnamed

/**
 * The pending database's DAO of messages waiting to be processed (the message processors'
 * pendingMessagesDao, PendingDatabaseImp.pendingMessageDao). Its queries join here as their
 * callers come into the build; none calls one yet.
 */
interface PendingMessagesDao
