package one.mixin.android.job

import androidx.lifecycle.MutableLiveData

/**
 * Whether the TIP counter has been synced with the TIP nodes in this process. One instance is
 * shared through the singleton component; it starts unsynced (false), the TIP flow sets it when
 * the counter is synced, and screens observe it.
 */
class TipCounterSyncedLiveData : MutableLiveData<Boolean>(false)
