/*
 * Offers an app update described by UpdateManager's config and, on acceptance, hands the
 * downloaded APK to the system installer. Hilt injects the analytics tracker and UpdateManager,
 * and onCreate uses them to log that the dialog was shown. onViewCreated fills in the title and
 * description from the config, or dismisses when there is none. OK runs startUpdate, which builds
 * an install intent, records the pending update in preferences, logs the click and launches the
 * installer. Cancel, hidden for critical updates, logs a cancel event and dismisses.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.update

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogUpdateMainBinding
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.UpdateManager
import com.free.vpn.proxy.hotspot.data.model.analytics.UpdateEvent
import com.free.vpn.proxy.hotspot.putBooleanPref
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdateDialog : Hilt_UpdateDialog(R.layout.dialog_update_main) {
    private val vb by viewBinding(DialogUpdateMainBinding::bind)

    /**
     * Hilt fills these when the fragment attaches, so both are ready by the time onCreate tracks
     * the show event.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var updateManager: UpdateManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(
            UpdateEvent(
                action = "DIALOG_SHOW",
                updateConfig = updateManager.getUpdateConfig()
            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = updateManager.getUpdateConfig().also {
            // Without a config the dialog dismisses and returns before any view is touched.
            if (it == null) dismiss()
        } ?: return

        val layout = vb.layout

        layout.headerImage.setImageResource(R.drawable.icon)
        layout.title.text = config.title
        layout.description.text = config.description
        layout.btnCancel.visibility = if (!config.critical) View.VISIBLE else View.GONE

        layout.btnOk.setText(R.string.sure)
        layout.btnOk.setOnClickListener {
            startUpdate()
        }

        layout.btnCancel.setOnClickListener { onCancelClick(this, config, it) }
    }

    private fun startUpdate() {
        // With no APK file the click does nothing and the dialog stays open.
        val file = updateManager.getApkFile() ?: return

        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file)
            val mIntent = Intent(Intent.ACTION_VIEW)
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mIntent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            mIntent.data = uri
            mIntent
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                setDataAndType(Uri.parse(FILE_BASE_PATH + file.absolutePath), APP_INSTALL_PATH)
            }
        }

        // Both values are stored before the installer starts: the waiting flag and the fixed
        // version code 286.
        AppPrefs.updateInfoPrefs.putBooleanPref("waiting_update", true)
        AppPrefs.updateInfoPrefs.edit().putInt("update_ver_code", 286).apply()
        analytics.track(
            UpdateEvent(
                action = "DIALOG_START_UPDATE_CLICKED",
                updateConfig = updateManager.getUpdateConfig()
            )
        )
        requireActivity().startActivity(intent)
        dismiss()
    }

    companion object {
        /** The cancel button's click (ClickRouter kind 17). */
        fun onCancelClick(dialog: UpdateDialog, config: UpdateConfig, view: View) = with(dialog) {
            // Logs the config captured when the view was bound, not a fresh one read from
            // UpdateManager.
            analytics.track(
                UpdateEvent(
                    action = "DIALOG_CANCELED",
                    updateConfig = config
                )
            )
            dismiss()
        }

        /** The update button's click (ClickDispatcher2 kind 27). */
        @JvmStatic
        fun onUpdateClick(dialog: UpdateDialog, view: View) = dialog.startUpdate()

        private const val APP_INSTALL_PATH = "application/vnd.android.package-archive"
        private const val FILE_BASE_PATH = "file://"
    }
}
