package one.mixin.android

import java.util.UUID
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.MyJobService
import one.mixin.android.job.RefreshUserJob
import one.mixin.android.ui.landing.LandingActivity
import one.mixin.android.ui.landing.LandingFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FeatureFlagHub
import unnamed.JobDependencyInjector
import unnamed.Web3FragmentInjector

/**
 * The application's singleton graph (BaseJobInjector): a job the queue's injector fills shares the
 * job manager with the scheduler service and reads the signed-in account's databases and the one
 * TIP configuration.
 */
@RunWith(RobolectricTestRunner::class)
class DependencyGraphTest : BackendTest() {
    @Test
    fun aJobInjectedByTheQueueSharesTheApplicationsSingletons() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000060")
        val job = RefreshUserJob(listOf(UUID.randomUUID().toString()))

        JobDependencyInjector(app).inject(job)

        assertFalse(job.injectionSkipped)
        assertSame(Robolectric.buildService(MyJobService::class.java).create().get().jobManager, job.jobManager)
        assertSame(MixinDatabase.getDatabase(app), job.chatRepository.database)
        assertSame(job.tipHelper.tipConfig, job.tipConfig)
    }

    /**
     * The landing page's fragment gets its component down Hilt's chain: the application's graph,
     * the activity-retained component (kept when the activity is recreated), the activity's, the
     * fragment's.
     */
    @Test
    fun theLandingFragmentsComponentComesDownTheActivityChain() {
        val controller = Robolectric.buildActivity(LandingActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("LandingFragment") as LandingFragment
        val component = fragment.generatedComponent() as Web3FragmentInjector

        assertSame((RuntimeEnvironment.getApplication() as MixinApplication).generatedComponent(), component.component)
        assertSame(controller.get().generatedComponent(), component.moduleHelper)
        controller.recreate()
        val recreated = controller.get().generatedComponent() as FeatureFlagHub
        assertNotSame(component.moduleHelper, recreated)
        assertSame(component.fragmentFactory, recreated.settings)
    }
}
