package one.mixin.android.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import unnamed.AccountService
import unnamed.BlazeMessageApi
import unnamed.CircleService
import unnamed.ContactApi
import unnamed.MarketApi
import unnamed.RouteService
import unnamed.TipService
import unnamed.ConversationService
import unnamed.UserApi
import java.lang.reflect.Type

/**
 * Builds the Retrofit client of the app's API and its interfaces. The base URL is a setting: the
 * system property mixin.api.baseUrl (the one ComposeEnumHelper.getSharedClient reads), which runs
 * and tests point at the backend stand-in in stubs/. Bodies are JSON as Gson writes the request
 * and response classes. The clients the app uses sign each request with the signed-in session's
 * token (AuthInterceptor, SessionKey).
 */
object NetworkModule {
    const val BASE_URL_PROPERTY = "mixin.api.baseUrl"
    private const val DEFAULT_BASE_URL = "https://api.service.example/"

    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)

    /** A client that signs its requests with the session [session] gives (none: unsigned); a 5xx answer throws [ServerErrorException]. */
    fun client(session: () -> SessionKey?): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(AuthInterceptor(session)).addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            if (response.code >= 500) {
                response.close()
                throw ServerErrorException(response.code)
            }
            response
        }.build()

    /** The app's client: its requests carry the token of the session the last sign-in stored. */
    fun client(context: Context): OkHttpClient {
        val app = context.applicationContext
        return client { SessionKey.stored(app) }
    }

    @JvmOverloads
    fun retrofit(
        client: OkHttpClient = OkHttpClient(),
        gson: Gson = Gson(),
        baseUrl: String = baseUrl(),
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverters(gson))
            .build()

    fun contactApi(retrofit: Retrofit): ContactApi = retrofit.create(ContactApi::class.java)

    fun blazeMessageApi(retrofit: Retrofit): BlazeMessageApi = retrofit.create(BlazeMessageApi::class.java)

    fun conversationService(retrofit: Retrofit): ConversationService = retrofit.create(ConversationService::class.java)

    fun circleService(retrofit: Retrofit): CircleService = retrofit.create(CircleService::class.java)

    fun userApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    fun accountService(retrofit: Retrofit): AccountService = retrofit.create(AccountService::class.java)

    fun marketApi(retrofit: Retrofit): MarketApi = retrofit.create(MarketApi::class.java)

    fun routeService(retrofit: Retrofit): RouteService = retrofit.create(RouteService::class.java)

    fun tipService(retrofit: Retrofit): TipService = retrofit.create(TipService::class.java)

    /** Request and response bodies through Gson, as JSON. */
    private class GsonConverters(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *> {
            val adapter = gson.getAdapter(TypeToken.get(type))
            return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<*, RequestBody> {
            @Suppress("UNCHECKED_CAST")
            val adapter = gson.getAdapter(TypeToken.get(type)) as com.google.gson.TypeAdapter<Any?>
            return Converter<Any?, RequestBody> { value ->
                adapter.toJson(value).toRequestBody("application/json; charset=UTF-8".toMediaType())
            }
        }
    }
}
