/*
 * A no-argument callback bound to a MainActivity and a one-byte type code. invoke switches on the
 * code to either return a value or add a background job to the activity's job manager. Every job
 * case builds a new job object on each call.
 */
package unnamed;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.job.AttachmentMigrationJob;
import one.mixin.android.job.BackupJob;
import one.mixin.android.job.CleanupQuoteContentJob;
import one.mixin.android.job.CleanupThumbJob;
import one.mixin.android.job.InscriptionCollectionMigrationJob;
import one.mixin.android.job.InscriptionMigrationJob;
import one.mixin.android.job.MigratedFts4Job;
import one.mixin.android.job.TranscriptAttachmentMigrationJob;
import one.mixin.android.ui.home.MainActivity;

/**
 * The type code picks the action. Code 0 returns a cached value, code 1 returns the shared
 * app update manager, and every other code enqueues a job and returns Unit.
 */
public final class MainActivityJobTask implements Function0 {
    /**
     * Fixed at construction; negative codes and codes of 10 and above all fall to the default
     * branch.
     */
    public final byte type;
    public final MainActivity activity;

    public MainActivityJobTask(MainActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        MainActivity activity = this.activity;
        // The activity itself serves as the Context for the update manager.
        Context context = activity;
        switch (type) {
            case 0:
                // Reads the activity's cachedValue at call time, not when the task was built.
                return activity.cachedValue.get();
            case 1:
                // The shared app update manager (Play's AppUpdateManagerFactory keeps one per process).
                return AppUpdateManagerFactory.create(context);
            case 2:
                activity.getJobManager().addJob(new AttachmentMigrationJob());
                return Unit.INSTANCE;
            case 3:
                activity.getJobManager().addJob(new TranscriptAttachmentMigrationJob());
                return Unit.INSTANCE;
            case 4:
                activity.getJobManager().addJob(new TranscriptAttachmentMigrationJob());
                return Unit.INSTANCE;
            case 5:
                activity.getJobManager().addJob(new BackupJob(true, true, false, 4, null));
                return Unit.INSTANCE;
            case 6:
                activity.getJobManager().addJob(new MigratedFts4Job());
                return Unit.INSTANCE;
            case 7:
                activity.getJobManager().addJob(new CleanupThumbJob());
                return Unit.INSTANCE;
            case 8:
                activity.getJobManager().addJob(new CleanupQuoteContentJob(-1L));
                return Unit.INSTANCE;
            case 9:
                activity.getJobManager().addJob(new InscriptionMigrationJob());
                return Unit.INSTANCE;
            // Any code outside 0 to 9 lands here, so an unexpected code still queues this
            // migration job instead of failing.
            default:
                activity.getJobManager().addJob(new InscriptionCollectionMigrationJob());
                return Unit.INSTANCE;
        }
    }
}
