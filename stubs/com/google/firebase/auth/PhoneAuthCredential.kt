// Stand-in for Firebase Authentication (not served): the credential of a verified phone number.
package com.google.firebase.auth

class PhoneAuthCredential(val verificationId: String, val smsCode: String?)
