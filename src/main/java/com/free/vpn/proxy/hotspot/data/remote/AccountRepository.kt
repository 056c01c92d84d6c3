package com.free.vpn.proxy.hotspot.data.remote

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AccountAuthMapper
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.free.vpn.proxy.hotspot.data.model.auth.DeleteAccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.PhoneNumberConfirmationResponse
import com.free.vpn.proxy.hotspot.data.model.auth.TrialTimerStatus
import com.free.vpn.proxy.hotspot.data.remote.exceptions.CreateSubscriptionFailedException
import com.free.vpn.proxy.hotspot.data.storage.AccountApiUrlsType
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The account API: sign-up, log-in, the session token, the account's email, password, phone and
 * devices. Each request goes to the first of the stored account API base URLs (AppPrefs key
 * "acc_api_urls", a JSON list) and on a network failure on to the next one.
 */
@SuppressLint("StaticFieldLeak")
object AccountRepository {

    private lateinit var app: Application
    private lateinit var settings: AccountRepository2

    private val gson = Gson()
    private val client = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .build()

    /** The start passes the app's preference and settings stores and analytics too; none is needed here yet. */
    @JvmStatic
    fun init(app: Application, preferences: Any?, settingsStore: Any?, analytics: AnalyticsTracker?) {
        this.app = app
        settings = AccountRepository2(app)
    }

    fun getApiUrls(): List<String> {
        val json = AppPrefs.prefs.getString("acc_api_urls", null) ?: return emptyList()
        return try {
            gson.fromJson<List<String>>(json, AccountApiUrlsType().type).orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun setApiUrls(urls: List<String>) {
        AppPrefs.prefs.edit().putString("acc_api_urls", gson.toJson(urls, AccountApiUrlsType().type)).apply()
    }

    fun getTokenEmail(email: String, password: String): Single<AccountResponse> =
        account(AccountApiEndpointType.Login, AuthRequest(email = email, password = password))
            .doOnSuccess { storePassword(it, password) }

    fun getTokenPhone(phone: String, password: String): Single<AccountResponse> =
        account(AccountApiEndpointType.Login, AuthRequest(phone = phone, password = password))
            .doOnSuccess { storePassword(it, password) }

    /** force signs up even where this device is signed in to another account; trial asks for the trial. */
    fun signUpEmail(email: String, password: String, promoCode: String?, force: Boolean = false, trial: Boolean = false): Single<AccountResponse> =
        account(
            AccountApiEndpointType.SignUp,
            AuthRequest(email = email, password = password, promoCode = promoCode, force = force, trial = trial)
        ).doOnSuccess { storePassword(it, password) }

    /** code is the one the phone verification delivered to the user. */
    fun signUpPhone(
        phone: String,
        password: String,
        code: String,
        promoCode: String?,
        force: Boolean = false,
        trial: Boolean = false,
    ): Single<AccountResponse> =
        account(
            AccountApiEndpointType.SignUp,
            AuthRequest(phone = phone, password = password, code = code, promoCode = promoCode, force = force, trial = trial)
        ).doOnSuccess { storePassword(it, password) }

    /** Refreshes the account of a stored session token. */
    fun auth(token: String, promoCode: String?, refresh: Boolean): Single<AccountResponse> =
        account(AccountApiEndpointType.Auth, AuthRequest(token = token, promoCode = promoCode, refresh = refresh))

    /** Registers this device without an account (by its id) and returns its anonymous session. */
    fun orderIdfa(): Single<AccountResponse> =
        account(AccountApiEndpointType.RegisterDevice, AuthRequest())

    fun changeEmail(email: String): Single<AccountResponse> =
        account(AccountApiEndpointType.ChangeEmail, AuthRequest(token = token(), email = email))

    fun changePassword(password: String, newPassword: String): Single<AccountResponse> =
        account(
            AccountApiEndpointType.ChangePassword,
            AuthRequest(token = token(), password = password, newPassword = newPassword)
        ).doOnSuccess { storePassword(it, newPassword) }

    fun changePhone(phone: String): Single<AccountResponse> =
        account(AccountApiEndpointType.ChangePhone, AuthRequest(token = token(), phone = phone))

    /** Gives the signed-in account (also the device's account without login) a login and password. */
    fun changeAccountData(email: String?, phone: String?, password: String): Single<AccountResponse> =
        account(
            AccountApiEndpointType.ChangeAccountData,
            AuthRequest(token = token(), email = email, phone = phone, password = password)
        ).doOnSuccess { storePassword(it, password) }

    /** Signs the device with session aToken out of the account. */
    fun deleteDevice(aToken: String): Single<AccountResponse> =
        account(AccountApiEndpointType.DeleteDevice, AuthRequest(token = token(), aToken = aToken))
            .flatMap { response ->
                if (response.isError) Single.error(IOException(response.message ?: "Device not deleted"))
                else Single.just(response)
            }

    /** Switches the automatic renewal paid from the account balance on or off. */
    fun changeAutoRenew(enabled: Boolean): Single<AccountResponse> =
        account(AccountApiEndpointType.ChangeAutoRenew, AuthRequest(token = token(), autoRenew = enabled))

    fun deleteAccount(): Single<DeleteAccountResponse> =
        request(AccountApiEndpointType.DeleteAccount, AuthRequest(token = token()), DeleteAccountResponse::class.java)

    /** Starts a password restore: the server mails a link, or for a phone returns the code it sent. */
    fun restorePassword(email: String?, phone: String?): Single<PhoneNumberConfirmationResponse> =
        request(
            AccountApiEndpointType.RestorePassword,
            AuthRequest(email = email, phone = phone),
            PhoneNumberConfirmationResponse::class.java
        )

    fun resetPassword(phone: String, code: String, password: String): Single<AccountResponse> =
        account(AccountApiEndpointType.ResetPassword, AuthRequest(phone = phone, code = code, password = password))
            .doOnSuccess { storePassword(it, password) }

    fun registerSubscription(
        vendorId: Int?,
        amount: Float,
        productId: String?,
        orderId: String?,
        tokenData: String = "",
        sandboxMode: Boolean = false,
    ): Single<AccountResponse> =
        account(
            AccountApiEndpointType.RegisterSubscription,
            AuthRequest(
                token = token(),
                vendorId = vendorId,
                amount = amount,
                productId = productId,
                orderId = orderId,
                tokenData = tokenData,
                sandboxMode = sandboxMode,
            )
        ).flatMap { response ->
            if (response.isError) Single.error(CreateSubscriptionFailedException(response.code, response.message))
            else Single.just(response)
        }

    /** Reports the trial timer; a failure is only logged, the trial runs on regardless. */
    fun pushTimerStatus(status: TrialTimerStatus) {
        account(AccountApiEndpointType.TrialTimer, AuthRequest(token = token(), status = status.code))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
    }

    /** The stored session token (the promo code dialog sends it with the code). */
    fun token(): String = settings.getString("nekot_tnuocca")

    private fun storePassword(response: AccountResponse, password: String) {
        if (!response.isError && response.account?.success == true) {
            settings.saveAccountPassword(password)
        }
    }

    /** The server answers an Account; a refusal becomes an error AccountResponse (AccountAuthMapper). */
    private fun account(endpoint: AccountApiEndpointType, body: AuthRequest): Single<AccountResponse> {
        val accountId = body.email ?: body.phone ?: body.token.orEmpty()
        return request(endpoint, body, Account::class.java)
            .map { AccountAuthMapper(endpoint, accountId, body, 0).invoke(it) as AccountResponse }
            .onErrorReturn { AccountAuthMapper(endpoint, accountId, body, 1).invoke(it) as AccountResponse }
    }

    @JvmStatic
    fun mapAccountResult(endpointType: AccountApiEndpointType, accountId: String, request: AuthRequest, account: Account): AccountResponse =
        AccountResponse(account = account, isError = !account.success)

    // AccountCallback kinds 0 to 5 (first and second are a request's two strings); no caller builds
    // them: an account answers as mapAccountResult maps it, a failure as an error response.
    fun applyAccount(first: String, second: String, account: Account) = applyAccount(first, account)
    fun storeAccount(first: String, second: String, account: Account) = applyAccount(first, second, account)
    fun handleError(first: String, second: String, throwable: Throwable) = handleError(first, throwable)
    fun logError(first: String, second: String, throwable: Throwable) = handleError(first, second, throwable)
    fun reportError(first: String, second: String, throwable: Throwable) = handleError(first, second, throwable)
    fun onFailure(first: String, second: String, throwable: Throwable) = handleError(first, second, throwable)
    // DispatchFunction1 cases 0 to 6 (argument is a request's one string, as a password); no caller
    // builds them: an account answers as applyAccount maps it, a success stores the password.
    fun applyAccount(first: String, account: Account) = AccountResponse(account = account, isError = !account.success)
    fun mapAccount(first: String, account: Account) = applyAccount(first, account)
    fun updateAccount(first: String, account: Account) = applyAccount(first, account)
    fun handleAccountResponse(password: String, response: AccountResponse) = storePassword(response, password)
    fun mapAccountResponse(password: String, response: AccountResponse) = handleAccountResponse(password, response)
    fun handleDeleteAccountResponse(first: String, response: DeleteAccountResponse) = response
    fun handleError(first: String, throwable: Throwable) = AccountResponse(isError = true, message = throwable.message)

    /** A refusal of the server (HttpException) is an error response; a failed connection stays an error. */
    @JvmStatic
    fun mapAuthError(endpointType: AccountApiEndpointType, accountId: String, request: AuthRequest, throwable: Throwable): AccountResponse {
        if (throwable !is HttpException) throw throwable
        val error = throwable.response()?.errorBody()?.string()
            ?.let { runCatching { gson.fromJson(it, AccountResponse::class.java) }.getOrNull() }
        val message = error?.message ?: throwable.message()
        Log.w("AccountRepository", endpointType.name + " refused: " + message)
        return AccountResponse(
            account = Account(apiError = error?.code),
            isError = true,
            code = throwable.code(),
            message = message,
        )
    }

    /**
     * One POST of body as JSON to endpoint. A refusal of the server fails with HttpException; a
     * network failure moves on to the next base URL, and after the last one the Single fails.
     */
    private fun <T> request(endpoint: AccountApiEndpointType, body: AuthRequest, type: Class<T>): Single<T> {
        val urls = getApiUrls()
        val index = AtomicInteger(0)
        return Single.defer {
            if (urls.isEmpty()) throw IOException("No account API URLs stored")
            Single.fromCallable { perform(urls[index.get()], endpoint, body, type) }
        }.retryWhen { errors ->
            errors.flatMap { ex ->
                if (ex is IOException && index.incrementAndGet() < urls.size) Flowable.just(ex)
                else Flowable.error(ex)
            }
        }
    }

    private fun <T> perform(baseUrl: String, endpoint: AccountApiEndpointType, body: AuthRequest, type: Class<T>): T {
        val device = body.copy(idfa = deviceId(), deviceName = Build.MODEL)
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/" + endpoint.path)
            .post(gson.toJson(device).toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body.string()
            if (!response.isSuccessful) {
                throw HttpException(Response.error<T>(response.code, text.toResponseBody("application/json".toMediaType())))
            }
            return gson.fromJson(text, type) ?: throw IOException("Empty answer from " + endpoint.path)
        }
    }

    @SuppressLint("HardwareIds")
    private fun deviceId(): String =
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"
}
