package one.mixin.android.tip.exception

/** The signer nodes' counters disagree with the account's TIP counter: the failed signers are published first, then this is thrown. */
class TipCounterNotSyncedException : TipException("TIP counter not synced")
