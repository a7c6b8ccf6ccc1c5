/*
 * Asks for the record-audio permission and closes itself as soon as there is nothing left to ask.
 * onCreate shows the layout and calls checkAudioPermission, which either finishes at once when the
 * permission is already held or opens a dialog. Each button of that dialog ends in finish(),
 * whether the user cancels or the permission request reports back through either of its two
 * callbacks.
 */
package com.my.photo.arabickeyboard.viewf.activities_f

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.my.photo.arabickeyboard.IM.R
import com.my.photo.arabickeyboard.util.PermissionsKt.hasPermissions
import com.my.photo.arabickeyboard.util.PermissionRequestKt.requestAllPermissions

class PermissonActivity : FragmentActivity() {

    /**
     * Root layout of permission_activity, looked up in onCreate only to attach the no-op click
     * listener.
     */
    private var mainLayout: RelativeLayout? = null

    /**
     * Check if we have record audio permissions or not, otherwise request it
     */
    private fun checkAudioPermission() {
        // When the permission is already held there is nothing to ask, so the activity closes
        // right away.
        if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            showPermissionDialog(resources.getString(R.string.audio_permission_dialoug_message), false)
        } else {
            finish()
        }

    }

    /**
     * Show an alert Dialog To Ask For Audio Record Permissions
     */
    private fun showPermissionDialog(message: String, finish: Boolean) {
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle("Alert")
        // Not cancelable, so neither back nor an outside tap can close it; the user must pick a
        // button, and both buttons end the activity.
        alertDialog.setCancelable(false)
        alertDialog.setMessage(message)
        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, "Cancel"
        ) { dialogInterface, i ->
            dialogInterface.dismiss()
            finish()
        }
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, "Allow"
        ) { dialogInterface, i ->
            requestAllPermissions(
                this, this,
                {
                    dialogInterface.dismiss()
                    finish()
                },
                {
                    dialogInterface.dismiss()
                    finish()
                }, Manifest.permission.RECORD_AUDIO
            )

        }
        alertDialog.show()
    }

    /**
     * No Op View Click Listener
     */
    private object NoOpClickListener : View.OnClickListener {
        /**
         * Empty on purpose: it consumes taps on the main layout and does nothing with them.
         */
        override fun onClick(v: View?) {}

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permission_activity)
        // finish() only schedules the activity's end, so onCreate still runs on and sets the
        // listener below, even when the check has already closed the screen.
        checkAudioPermission()

        mainLayout = findViewById<View>(R.id.main_layout) as RelativeLayout
        //Stop Clicks To Be Routed
        mainLayout!!.setOnClickListener(PermissonActivity.NoOpClickListener)
    }
}
