package unnamed

import one.mixin.android.crypto.db.SignalDatabase

/**
 * The Signal protocol of the app's end-to-end encrypted messages, over the account's Signal store
 * ([signalDatabase]: identities, prekeys, sessions, sender keys). The singleton component builds
 * one (BaseJobInjector, provider id 29) and hands it to the jobs and message processors. Its
 * operations join here as their callers come into the build; none calls one yet.
 */
class SignalProtocol(val signalDatabase: SignalDatabase)
