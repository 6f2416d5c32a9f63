/*
 * Finishes a phone login once the load result arrives. On failure it hides loading and reports the
 * error. On success it sets up the account, marks the app logged in and picks one of three routes:
 * name setup, local database use or restore. After routing it resets the app services and finishes
 * the host activity.
 */
package unnamed

import android.content.Intent
import one.mixin.android.MixinApplication as MainApplication
import one.mixin.android.ui.landing.InitializeActivity
import one.mixin.android.ui.landing.LoginAccountRoute
import one.mixin.android.ui.landing.RestoreActivity

class LoginRouteCoroutine(
    val loadResult: ApiResponse<*>,
    val fragment: LoginFragment,
    val restoreSource: SessionKey,
    val onComplete: () -> Unit,
) {
    suspend fun run() {
        if (!loadResult.isSuccess()) {
            fragment.hideLoading()
            fragment.handleError(loadResult)
            return
        }
        // A successful result is assumed to carry non-null data of type ActionResult; the !!
        // throws otherwise.
        val account = loadResult.data()!! as ActionResult
        fragment.showLoading()
        Nat256Util.setupAccount(fragment.U0(), account, restoreSource)
        fragment.contentView().animate().translationY(300f).start()
        (AppContextProvider.get() as MainApplication).loggedIn.set(true)
        fragment.hideLoading()
        onComplete()
        // A full name that is null, empty or only whitespace counts as missing.
        val hasName = !account.fullName().isNullOrBlank()
        val context = fragment.U0()
        val localDb = DatabaseFiles.databaseFile(context, account.identityNumber())
        // A file that exists but has length 0 is treated as having no local database.
        val hasLocalDatabase = localDb.exists() && localDb.length() > 0
        // Order matters here: a missing name wins even when a local database exists. For example,
        // a blank name with a 2 KB database file still routes to SetupName.
        val route = when {
            !hasName -> LoginAccountRoute.SetupName
            hasLocalDatabase -> LoginAccountRoute.UseLocalDatabase
            else -> LoginAccountRoute.Restore
        }
        Logger4.treeRoot.i(
            "LoginFlow account_route source=phone route=$route has_full_name=$hasName has_local_database=$hasLocalDatabase",
        )
        when (route) {
            LoginAccountRoute.SetupName -> {
                fragment.saveAccount(AccountMapper.convert(account))
                InitializeActivity.Companion.showSetupName(fragment.U0())
            }
            LoginAccountRoute.UseLocalDatabase -> {
                PreferenceHelper.defaultPreferences(fragment.U0())
                    .edit()
                    .putBoolean("pref_restore", false)
                    .apply()
                InitializeActivity.Companion.showLoading(6, fragment.U0(), "login")
            }
            LoginAccountRoute.Restore -> {
                val restoreContext = fragment.U0()
                restoreContext.startActivity(Intent(restoreContext, RestoreActivity::class.java))
            }
        }
        val app = AppContextProvider.get() as MainApplication
        AppServices.of(app).reset()
        ComponentAccess.get(app, AppEntryPoint::class.java)
        fragment.E()?.finish()
    }
}
