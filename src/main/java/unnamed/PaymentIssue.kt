package unnamed

/** A reason a payment can't go ahead as asked (for example [InsufficientBalance]). */
interface PaymentIssue
