package one.mixin.android.session

/**
 * Thrown when something asks for the current account's scope (its databases) while no account is
 * signed in. The job queue's injection tolerates it: the job then runs with its injection skipped.
 */
class MissingAccountScopeException(
    message: String = "No account scope: no account is signed in",
) : IllegalStateException(message)
