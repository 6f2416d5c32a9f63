package unnamed

import android.content.Context
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.PerpsDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.pending.PendingDatabaseImp
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.session.MissingAccountScopeException

/**
 * The signed-in account's scope: its databases, which the singleton component (BaseJobInjector)
 * asks for afresh on every injection. Each getter answers for the account signed in at the
 * moment of the call, and throws [MissingAccountScopeException] while none is (the job queue then
 * skips the job's injection). The databases are the app's default files.
 */
class CurrentUserScopeManager(context: Context) {
    private val context: Context = context.applicationContext ?: context

    private fun requireAccount() {
        Session.getAccountId() ?: throw MissingAccountScopeException()
    }

    fun getMixinDatabase(): MixinDatabase {
        requireAccount()
        return MixinDatabase.getDatabase(context)
    }

    fun getWalletDatabase(): WalletDatabase {
        requireAccount()
        return WalletDatabase.getDatabase(context)
    }

    fun getPerpsDatabase(): PerpsDatabase {
        requireAccount()
        return PerpsDatabase.getDatabase(context)
    }

    fun getPendingDatabase(): PendingDatabaseImp {
        requireAccount()
        return PendingDatabaseImp.getDatabase(context)
    }

    fun getFtsDatabase(): FtsDatabase {
        requireAccount()
        return FtsDatabase.getDatabase(context)
    }
}
