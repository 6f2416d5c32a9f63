/*
 * Reads user data for string e by running UserReadLambda on d's database through
 * performSuspending.
 */
package unnamed

public class JobWaitLambda(public val d: UserDaoImpl, public val e: String) {
    public suspend operator fun invoke(): Unit = performSuspending(d.__db,
        true, false, UserReadLambda(e, d, null))
}
