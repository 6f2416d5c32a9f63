/*
 * Saves the given snapshots to the database through the portal's session flow.
 */
package unnamed

import one.mixin.android.vo.App

private suspend fun CirclePortal.saveSnapshots(
    dataBase: DataBase,
    vararg snapshots: App,
) {
    sessionFlow.save(dataBase, snapshots)
}
