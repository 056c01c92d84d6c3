package com.free.vpn.proxy.hotspot

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.free.vpn.proxy.hotspot.ui.signup.fragments.DoneFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.DoneFragmentArgs
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiShellTest {

    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun doneScreenShowsTheTextOfItsLaunchMode() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val fragment = DoneFragment().apply {
            arguments = DoneFragmentArgs(LaunchMode.CHANGE_EMAIL).toBundle()
        }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .commitNow()

        val message = fragment.requireView().findViewById<TextView>(R.id.title2)!!
        assertEquals(activity.getString(R.string.acc_change_email_done), message.text.toString())
    }
}
