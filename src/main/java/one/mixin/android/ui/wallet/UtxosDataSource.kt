package one.mixin.android.ui.wallet

import unnamed.OutputApi
import unnamed.OutputDao

/**
 * The UTXO page's data source (UtxosFragment.remoteSource): the outputs service of the API and the
 * main database's outputs DAO, through [api], as the sync (SyncOutputsCoroutine) reads them.
 */
class UtxosDataSource(val api: Api) {
    class Api(val service: OutputApi, val outputDao: OutputDao)
}
