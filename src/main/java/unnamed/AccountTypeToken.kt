package unnamed

import com.google.gson.reflect.TypeToken

/** Gson's type of the stored account JSON ([Account]). */
class AccountTypeToken : TypeToken<Account>()
