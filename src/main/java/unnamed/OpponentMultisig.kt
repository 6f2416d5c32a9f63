package unnamed

/** The `opponent_multisig` of a RawTransactionRequest; no caller reads its members. */
class OpponentMultisig
