/*
 * Prepares the owner, then passes four startup steps, two of them built with the given key, to
 * CombineFlows.combine.
 */
package unnamed

class StartupCoroutine(private val owner: StartupManager, private val key: String) {
    public suspend operator fun invoke() {
        owner.prepare()
        CombineFlows.combine(
            transform = StartupStepA(owner, key),
            transform2 = StartupStepB(owner, key),
            transform3 = StartupStepC(owner, 1),
            transform4 = StartupStepD(owner),
        )
    }
}
