package one.mixin.android.tip.exception

/** A value the TIP flow needs (a seed, a watcher, a signer's answer) is absent. */
class TipNullException(message: String) : TipException(message)
