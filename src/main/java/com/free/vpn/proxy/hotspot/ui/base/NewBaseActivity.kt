package com.free.vpn.proxy.hotspot.ui.base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.GlobalState
import com.lanvenor.vpn.oxy.dot.hot.R

/**
 * Activity base: knows whether it was created, hides the keyboard, and tells whether a fragment
 * would replace a different one in the R.id.world container.
 */
abstract class NewBaseActivity : AppCompatActivity() {
    private var created = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
    }

    override fun onDestroy() {
        created = false
        super.onDestroy()
    }

    fun isCreated(): Boolean = created

    /** A new app-wide state (MultiTaskCoroutine kind 8); activities that show it override this. */
    open fun onState(state: GlobalState.Snapshot) {}

    fun hideKeyboard() {
        val view = currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun needSwapFragment(targetFragment: Fragment): Boolean =
        supportFragmentManager.findFragmentById(R.id.world)?.javaClass != targetFragment.javaClass
}
