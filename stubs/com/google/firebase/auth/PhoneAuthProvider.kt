// Stand-in for Firebase Authentication (not served): phone verification sends no SMS; it makes a
// six-digit code and delivers it on the main thread as an auto-retrieved SMS would (onCodeSent,
// then onVerificationCompleted with the code). A number without "+" and digits fails.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.UUID

class PhoneAuthProvider private constructor() {

    class ForceResendingToken

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(exception: FirebaseException)

        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    companion object {
        private val random = SecureRandom()

        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val callbacks = options.callbacks
            val main = Handler(Looper.getMainLooper())
            if (!options.phoneNumber.matches(Regex("\\+[0-9]{7,15}"))) {
                main.post { callbacks.onVerificationFailed(FirebaseException("Invalid phone number")) }
                return
            }
            val verificationId = UUID.randomUUID().toString()
            val code = (100000 + random.nextInt(900000)).toString()
            main.post {
                callbacks.onCodeSent(verificationId, ForceResendingToken())
                callbacks.onVerificationCompleted(PhoneAuthCredential(verificationId, code))
            }
        }
    }
}
