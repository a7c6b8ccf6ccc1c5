/*
 * Runs the keyboard app's home screen. It wires six menu rows to their targets: the system
 * input-method settings, settings, themes, a typing test, sharing, and a developer page in the
 * store. It also places ads around them. onCreate loads an interstitial for the settings, themes
 * and test rows, and makes two native-ad requests. One ad fills the on-screen ad view at once; the
 * other is kept in nativeAd and shown only in the exit dialog that onBackPressed builds. onResume
 * and the delayed check in onWindowFocusChanged both read the enabled-keyboard list and the secure
 * default-input-method setting to see whether this app's InputMethodService is enabled and
 * default. permissionAsked is shared by onCreate and that focus check, so the microphone
 * permission screen opens at most once per activity instance.
 */
package com.my.photo.arabickeyboard.viewf.activities_f

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat

import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.my.photo.arabickeyboard.Dataf.AppConstantsKt.getUserChangeSettingKey
import com.my.photo.arabickeyboard.DialogManager
import com.my.photo.arabickeyboard.IM.R
import com.my.photo.arabickeyboard.Testingf
import com.my.photo.arabickeyboard.servicef.InputMethodService
import com.my.photo.arabickeyboard.util.PermissionsKt.hasPermissions
import com.my.photo.arabickeypad.view.activity.SettingsActivity
import app.ads.nativead.helper.NativeAdHelper as NativeAdLoader
import app.keyboard.settings.prefs.PreferenceStore

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The activity is also the click listener for every menu row, and onClick dispatches on the
 * clicked view's id.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {
    private var moreAppsIntent: Intent? = null
    /**
     * Created and first loaded in onCreate, before any row can be clicked, and reloaded after each
     * close in onClick so a later click can show it again.
     */
    private lateinit var interstitialAd: InterstitialAd
    /**
     * Stays null until the loadNativeAd callback passes an ad to setNativeAd2. onBackPressed binds
     * it only when it is non-null, so an early back press shows the exit dialog without an ad.
     */
    private var nativeAd: UnifiedNativeAd? = null
    // Set once the permission screen has been opened, so a denial does not bring it back on every
    // focus.
    private var permissionAsked = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_new)
        //[START] Advertisement code
        loadNativeAd()
        // loadNativeAd just above only caches an ad for the exit dialog. The interstitial is
        // created and requested here, and the NativeAdLoader call below sends its ad straight into
        // the on-screen view.
        interstitialAd = InterstitialAd(this)
        interstitialAd.setAdUnitId(getString(R.string.intrestitial_ad))
        interstitialAd.loadAd(AdRequest.Builder().build())
        // This callback goes to populateNativeAdView, which binds the ad and animates the main ad
        // view into sight.
        NativeAdLoader.loadNativeAd(
            this, 1, getString(R.string.native_advance), 0,
            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { nativeAd ->
                populateNativeAdView(nativeAd)
            })
//[END]
        (findViewById<View>(R.id.layout_disable) as LinearLayout).setOnClickListener(this)
        (findViewById<View>(R.id.layout_settings) as LinearLayout).setOnClickListener(this)
        (findViewById<View>(R.id.layout_themes) as LinearLayout).setOnClickListener(this)
        (findViewById<View>(R.id.layout_test) as LinearLayout).setOnClickListener(this)
        (findViewById<View>(R.id.layout_share) as LinearLayout).setOnClickListener(this)
        (findViewById<View>(R.id.layout_more) as LinearLayout).setOnClickListener(this)
        // Setting permissionAsked here stops the delayed focus check from opening
        // PermissonActivity a second time.
        if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            permissionAsked = true
            startActivity(Intent(this, PermissonActivity::class.java))
        }
        // While the flag under getUserChangeSettingKey() does not read true, every launch writes
        // prefPrediction as true again.
        val ds = PreferenceStore.getInstance(this)
        if (!ds.getBoolean(getUserChangeSettingKey())) {
            savePredictionPreference()
        }
    }

    /**
     * Writes the value unconditionally; the check in onCreate decides when it runs.
     */
    private fun savePredictionPreference() {
        val defaultPref = PreferenceStore.getInstance(this)
        defaultPref.putBoolean("prefPrediction", true)
    }

    override fun onBackPressed() {
        // The dialog layout is inflated fresh on each back press, so visibility changes from an
        // earlier bind do not carry over.
        val customExitDialogLayout =
            layoutInflater.inflate(R.layout.exit_dialog, null)
        if (nativeAd != null) {
            bindNativeAdToView(
                nativeAd!!,
                customExitDialogLayout.findViewById<UnifiedNativeAdView>(R.id.exitNativeAdView)
            )
        }
        customExitDialogLayout.findViewById<View>(R.id.btnCancel)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Cancel only closes the dialog, and the activity stays open.
                    DialogManager.companion.init(this@MainActivity)?.dismissDialog()
                }
            })
        customExitDialogLayout.findViewById<View>(R.id.btnExit)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    DialogManager.companion.init(this@MainActivity)?.dismissDialog()
                    // Only the Exit button reaches the inherited back handling, because this
                    // override replaced it; the dialog is dismissed first.
                    super@MainActivity.onBackPressed()
                }
            })
        val dialogManager = DialogManager
            .companion.init(this)
            ?.createDialog(customExitDialogLayout, true)
        // If either init or createDialog returns null, pressing back does nothing.
        if (dialogManager != null) {
            dialogManager.show()
        }
    }

    /**
     * Called from the loadNativeAd callback; a later ad replaces any earlier one.
     */
    fun setNativeAd2(nativeAd: UnifiedNativeAd) {
        this.nativeAd = nativeAd
    }

    private fun bindNativeAdToView(
        nativeAd: UnifiedNativeAd,
        adView: UnifiedNativeAdView?
    ) {
        // findViewById returns null when the id is missing from the inflated layout, so binding is
        // skipped instead of failing.
        if (adView == null) return
        run {

            adView.findViewById<TextView>(R.id.tvAdTitleED).text = nativeAd.headline
            // The media view must be registered on the ad view before setNativeAd so the SDK knows
            // where to place the ad's image or video.
            adView.mediaView = adView.findViewById(R.id.fb_ad_media_ed)

            // The SDK adds its own children to the MediaView. Each ImageView child is switched to
            // CENTER_CROP, so the image fills the frame and the overflow is cropped.
            adView.mediaView.setOnHierarchyChangeListener(object :
                ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewRemoved(parent: View?, child: View?) {}
                override fun onChildViewAdded(parent: View?, child: View?) {
                    if (child is ImageView) {
                        child.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }
            })
            // Each optional asset follows the same rule: when it is null its view is hidden,
            // otherwise the view is shown and filled. For example, an ad without an icon still
            // shows its headline and button.
            if (nativeAd.icon == null) {
                adView.findViewById<CircleImageView>(R.id.ivAdIconED).visibility = View.GONE
            } else {
                adView.findViewById<CircleImageView>(R.id.ivAdIconED).visibility = View.VISIBLE
                adView.findViewById<CircleImageView>(R.id.ivAdIconED)
                    .setImageDrawable(nativeAd.icon!!.drawable)
            }
            if (nativeAd.body != null) {
                adView.findViewById<TextView>(R.id.tvAdBodyED).text = nativeAd.body
            } else adView.findViewById<TextView>(R.id.tvAdBodyED).visibility = View.GONE
            if (nativeAd.callToAction == null) {
                adView.findViewById<Button>(R.id.btnAdCallToActionED).visibility = View.GONE
            } else {
                adView.findViewById<Button>(R.id.btnAdCallToActionED).visibility = View.VISIBLE
                adView.findViewById<Button>(R.id.btnAdCallToActionED).text = nativeAd.callToAction
                // Registering the button as callToActionView lets the SDK count taps on it as ad
                // clicks.
                adView.callToActionView = adView.findViewById(R.id.btnAdCallToActionED)
            }
            // Assign native ad object to the native view.
            adView.setNativeAd(nativeAd)
            // The ad view is revealed only after all assets are bound.
            adView.visibility = View.VISIBLE
        }
    }

    private fun populateNativeAdView(nativeAd: UnifiedNativeAd?) {
        // A null ad leaves the on-screen ad view as the layout defines it.
        if (nativeAd == null) return
        run {

            // Each statement looks up nativeAdview by id again; every lookup returns the same view
            // that adView names further down.
            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<TextView>(R.id.tvAdTitle).text =
                nativeAd.headline
            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).mediaView = findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<MediaView>(R.id.ad_media)

            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).mediaView.setOnHierarchyChangeListener(object :
                ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewRemoved(parent: View?, child: View?) {}
                override fun onChildViewAdded(parent: View?, child: View?) {
                    if (child is ImageView) {
                        child.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }
            })
            if (nativeAd.icon == null) {
                findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<CircleImageView>(R.id.ivAdIcon).visibility =
                    View.GONE
            } else {
                findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<CircleImageView>(R.id.ivAdIcon).visibility =
                    View.VISIBLE
                // Unlike the exit-dialog binder, this one sets the icon drawable as the view's
                // background rather than its image.
                findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<CircleImageView>(R.id.ivAdIcon)
                    .background = nativeAd.icon!!.drawable
            }
            if (nativeAd.callToAction == null) {
                findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<Button>(R.id.btnAdCallToAction).visibility =
                    View.GONE
            } else {
                findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<Button>(R.id.btnAdCallToAction).visibility =
                    View.VISIBLE
                findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<Button>(R.id.btnAdCallToAction).text =
                    nativeAd.callToAction
                findViewById<UnifiedNativeAdView>(R.id.nativeAdview).callToActionView =
                    findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<Button>(R.id.btnAdCallToAction)
            }
            // Assign native ad object to the native view.
            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).setNativeAd(nativeAd)
            val rootMain = findViewById<RelativeLayout>(R.id.rootMain)
            // A TransitionSet runs its children together by default, so the ad fades and slides in
            // from the end edge at the same time.
            val transition = TransitionSet()
            transition.addTransition(androidx.transition.Fade())
            transition.addTransition(Slide(Gravity.END))
            val adView = findViewById<UnifiedNativeAdView>(R.id.nativeAdview)
            // addTarget returns the same set, so adTransition is the transition, limited to the ad
            // view.
            val adTransition = transition.addTarget(adView)

            // beginDelayedTransition captures the current state under rootMain and animates the
            // changes made afterwards. It must come before the visibility change below, or the ad
            // would appear with no animation.
            TransitionManager.beginDelayedTransition(rootMain, adTransition)
            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).visibility = View.VISIBLE
        }
    }

    /**
     * Only stores the loaded ad for the exit dialog; nothing is shown here.
     */
    private fun loadNativeAd() {
        NativeAdLoader.loadNativeAd(
            this, 1, getString(R.string.native_advance), 0,
            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { ad: UnifiedNativeAd ->
                setNativeAd2(ad)

            })
    }

    /**
     * This [inputMethodEnabled] variable use to check weather
     * key board is enable or not.
     */
    private var inputMethodEnabled = false
    override fun onResume() {
        super.onResume()
        val imeManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The list's text form is searched, so contains matches the package name anywhere in any
        // entry's description.
        val enabledInputMethods = imeManager.enabledInputMethodList.toString()
        val packageName = this.packageName
        if (!enabledInputMethods.contains(packageName)) {
            // Keyboard is not even in the enabled keyboard list.
            inputMethodEnabled = false
        } else {
            // Keyboard is enabled. Check whether it's also the
            // default one.
            if (isDefaultInputMethod
                && enabledInputMethods.contains(packageName)
            ) {
                // True only when the keyboard is both listed as enabled and set as the default.
                inputMethodEnabled = true
            } else {
                inputMethodEnabled = false
            }
        }
    }

    /**
     * Return true if this keyboard was found enabled and set as the default
     * keyboard.
     *
     * @return inputMethodEnabled
     */
    fun isInputMethodEnabled(): Boolean {
        return inputMethodEnabled
    }

    /**
     * Written by the delayed focus check as well as by onResume.
     */
    fun setInputMethodEnabled(inputMethodEnabled: Boolean) {
        this.inputMethodEnabled = inputMethodEnabled
    }

    // Currently does nothing.
    fun setKeyboardSelected(keyboardSelected: Boolean) {
    }

    /**
     * Each time the window regains focus, the enabled/default check runs again, 500 ms later.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // A Handler made on the UI thread posts to its looper, so run executes on the UI
            // thread, where startActivity is allowed.
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    val imeManager: InputMethodManager =
                        this@MainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val enabledInputMethods = imeManager.enabledInputMethodList.toString()
                    val packageName = this@MainActivity.packageName
                    if (!enabledInputMethods.contains(packageName)) {
                        this@MainActivity.setInputMethodEnabled(false)
                    } else {
                        val defaultInputMethod =
                            Settings.Secure.getString(
                                this@MainActivity.contentResolver,
                                Settings.Secure.DEFAULT_INPUT_METHOD
                            )
                        // DEFAULT_INPUT_METHOD holds a flattened "package/class" component string.
                        // It is parsed and compared with this app's InputMethodService. The null
                        // check covers a device with no default set.
                        if (defaultInputMethod != null && ComponentName.unflattenFromString(defaultInputMethod) ==
                            ComponentName(
                                this@MainActivity.applicationContext,
                                InputMethodService::class.java
                            )
                        ) {
                            this@MainActivity.setKeyboardSelected(true)
                            // PermissonActivity opens here only if this screen has not opened it
                            // yet, so a denied RECORD_AUDIO is asked for once.
                            if (!permissionAsked && !hasPermissions(
                                    this@MainActivity, Manifest.permission.RECORD_AUDIO
                                )
                            ) {
                                permissionAsked = true
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        PermissonActivity::class.java
                                    )
                                )
                            }
                        } else {
                            // When the keyboard is enabled but not default, the choice depends on
                            // the stored flag. If it is true, setKeyboardSelected(false) is
                            // called; if it is false, the flag stays false and
                            // setKeyboardSelected(true) is called.
                            if (this@MainActivity.isInputMethodEnabled()) {
                                this@MainActivity.setKeyboardSelected(false)
                            } else {
                                this@MainActivity.setInputMethodEnabled(false)
                                this@MainActivity.setKeyboardSelected(true)
                            }
                        }
                    }
                }
            }, 500)
        }
    }

    /**
     * THis [isDefaultInputMethod] method is use to check weather this
     * keyboard is default or not.
     *
     * @return isEnable
     */
    val isDefaultInputMethod: Boolean
        get() {
            // Null when no default keyboard is recorded.
            val defaultInputMethod: String? =
                Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.DEFAULT_INPUT_METHOD
                )
            val currentDefaultComponent: ComponentName? =
                defaultInputMethod?.let { ComponentName.unflattenFromString(it) }
            val expectedDefaultComponent =
                ComponentName(this, InputMethodService::class.java)
            // ComponentName equality compares package and class names. A null current value, or
            // another keyboard's component, gives false.
            return expectedDefaultComponent == currentDefaultComponent
        }

    override fun onClick(view: View?) {
        // Stays null for the rows that return early; only the rows that fall through to the end
        // set it.
        var intent: Intent? = null
        when (view?.id) {
            R.id.layout_disable -> {
                // Opens the system keyboard list. FLAG_ACTIVITY_NEW_TASK starts that screen in a
                // task of its own.
                intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            R.id.layout_settings -> {
                // If an interstitial is ready it is shown, and the target screen opens only when
                // the ad closes. Otherwise the screen opens at once.
                if (interstitialAd.isLoaded) {
                    interstitialAd.show()
                } else {
                    intent = Intent(this@MainActivity, SettingsActivity::class.java)
                    startActivity(intent)
                }
                // The listener is set after show(), but onAdClosed only arrives once the user
                // dismisses the ad, so it is in place by then. Each click replaces the previous
                // listener, so closing the ad opens the screen of the most recently clicked row.
                interstitialAd.setAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        intent = Intent(this@MainActivity, SettingsActivity::class.java)
                        startActivity(intent)
                        // Requesting a new ad after a close lets a later click show one again.
                        interstitialAd.loadAd(AdRequest.Builder().build())
                    }
                })
                // Returning skips the shared startActivity at the end, because the screen is
                // opened above or by the listener.
                return
            }
            R.id.layout_themes -> {
                if (interstitialAd.isLoaded) {
                    interstitialAd.show()
                } else {
                    intent = Intent(this@MainActivity, ThemesActivity::class.java)
                    startActivity(intent)
                }
                interstitialAd.setAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        intent = Intent(this@MainActivity, ThemesActivity::class.java)
                        startActivity(intent)
                        interstitialAd.loadAd(AdRequest.Builder().build())
                    }
                })
                return
            }
            R.id.layout_test -> {
                if (interstitialAd.isLoaded) {
                    interstitialAd.show()
                } else {
                    intent = Intent(this@MainActivity, Testingf::class.java)
                    startActivity(intent)
                    // In this row a new ad is also requested on the no-ad path, not only after a
                    // close.
                    interstitialAd.loadAd(AdRequest.Builder().build())
                }
                interstitialAd.setAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        intent = Intent(this@MainActivity, Testingf::class.java)
                        startActivity(intent)
                        interstitialAd.loadAd(AdRequest.Builder().build())
                    }
                })
                return
            }

            R.id.layout_share -> {
                // The share text is the share_app string followed by a store link built from this
                // app's package name.
                val stringBuilder = StringBuilder()
                val packageName = this.packageName
                val appLink = "https://play.google.com/store/apps/details?id=$packageName"
                // trimIndent removes the common indentation and the blank first and last lines,
                // leaving the message and the link on two lines.
                val shareText = """
                ${resources.getString(R.string.share_app)}
                ${appLink}
                """.trimIndent()
                stringBuilder.append(shareText)
                intent = run {
                    val builder = ShareCompat.IntentBuilder.from(this)
                    builder.setType("text/plain")
                    builder.setText(stringBuilder.toString())
                    builder.intent
                }
                // The chooser lets the user pick the sharing app each time, under the given title.
                intent = Intent.createChooser(intent, "Share App!")
            }
            R.id.layout_more -> {
                // ACTION_VIEW hands the web address to whatever app on the device handles it.
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")
                )
                // moreAppsIntent is written only here and is not read in this class.
                moreAppsIntent = intent
            }
            else -> return
        }
        // Reached only by the disable, share and more rows. A null view gives a null id, which
        // falls into the else branch and returns.
        startActivity(intent)
    }

}
