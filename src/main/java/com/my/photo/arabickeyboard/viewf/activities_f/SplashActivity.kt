/*
 * Splash screen that makes the user accept the terms on the first run, shows a native ad, and
 * after a fixed wait moves on to EnableKeyboard, going through an interstitial ad when one is
 * loaded. onCreate starts both ads and then either shows the accept button with the terms text or
 * starts the timer in waitForAWhile. waitJob is shared by several callers: a native ad that
 * arrives restarts it, onPause cancels it, and onResume starts it again if it was cancelled. Both
 * ways out end in openKeyboardSettings, either straight from the timer or from the interstitial's
 * onAdClosed. Links in the terms text open in Chrome Custom Tabs.
 */
package com.my.photo.arabickeyboard.viewf.activities_f

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.my.photo.arabickeyboard.Dataf.AppConstantsKt.getAgreedWithTermsConditions
import com.my.photo.arabickeyboard.EnableKeyboard
import com.my.photo.arabickeyboard.IM.R
import app.ads.nativead.helper.NativeAdHelper as AdManager
import app.keyboard.settings.prefs.PreferenceStore
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.activity_splash.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class SplashActivity : AppCompatActivity() {

    /**
     * May be null; the timer checks it before showing it, and its close callback is the second way
     * to the keyboard settings.
     */
    private var interstitialAd: InterstitialAd? = null


    lateinit var  customTabsIntent: CustomTabsIntent
    var  customTabsClient: CustomTabsClient? = null
    var customTabsSession: CustomTabsSession? = null
    /**
     * Exists only after the first link tap, so each unbind first checks isInitialized.
     */
    lateinit var mCustomTabsServiceConnection: CustomTabsServiceConnection


    /**
     * True between onPause and onResume; when set, the timer goes straight to the settings instead
     * of showing the interstitial.
     */
    var isPaused = false
        private set
    /**
     * 5000 ms, so the splash waits five seconds before moving on, and a late native ad gets five
     * seconds on screen.
     */
    val delayMillis = 5000L
    /**
     * Stays null until the timer first starts: on accept for a new user, or in onCreate for a
     * returning one.
     */
    var waitJob: Job? = null
        private set


    /**
     * Swaps a URLSpan for a ClickableSpan with the same start, end and flags. URLSpan is itself a
     * ClickableSpan, so leaving it in place would let LinkMovementMethod open the link a second
     * time; that is why it is removed after the swap.
     */
    protected fun makeSpanClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The connection of an earlier tap is released before a new one is bound.
                if (::mCustomTabsServiceConnection.isInitialized) unbindService(mCustomTabsServiceConnection)
                mCustomTabsServiceConnection = object : CustomTabsServiceConnection() {
                    override fun onServiceDisconnected(name: ComponentName) {
                        customTabsClient = null
                    }

                    // The parameter shadows the field, hence the this@SplashActivity qualifier;
                    // warmup and newSession run only once the service has connected.
                    override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
                        this@SplashActivity.customTabsClient = customTabsClient
                        //Warm Up Browser
                        this@SplashActivity.customTabsClient!!.warmup(0L)
                        customTabsSession = this@SplashActivity.customTabsClient!!.newSession(null)
                    }
                }
                try {
                    CustomTabsClient.bindCustomTabsService(this@SplashActivity, "com.android.chrome", mCustomTabsServiceConnection)
                    // The Builder takes whatever session is stored at this moment; the connection
                    // made on the line above reports back later, through the callback.
                    val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder(customTabsSession)
                    builder.setToolbarColor(ContextCompat.getColor(this@SplashActivity, R.color.colorPrimary))
                    builder.setShowTitle(true)
                    customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(this@SplashActivity, Uri.parse(span.url))

                } catch (e: Exception) {
                    // Any failure while binding or launching is only printed, so the tap then has
                    // no visible effect.
                    e.printStackTrace()
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * Parses the HTML, turns every link into a Custom Tabs span, and makes the view route taps to
     * those spans. For example, a string with two <a> tags yields two URLSpans and so two replaced
     * spans.
     */
    protected fun setHtmlText(text: TextView, html: String) {
        // fromHtml(String, Int) exists from API 24. FROM_HTML_MODE_LEGACY matches the one-argument
        // form used on older versions.
        val sequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        urls?.forEach {
            makeSpanClickable(strBuilder, it)
        }
        text.text = strBuilder
        // Without a LinkMovementMethod, a TextView does not pass taps to its ClickableSpans.
        text.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // If the ad arrives while the wait job is running, the timer restarts, giving the ad a full
        // delayMillis on screen. A null waitJob means the terms are not accepted yet, and a
        // finished or paused (cancelled) job is left to onResume, so there is no timer to reset.
        AdManager.loadNativeAd(this, 1, getString(R.string.native_advance), 1,
            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { ad: UnifiedNativeAd? ->
                if (waitJob?.isActive == true) {
                    waitJob?.cancel()
                    waitForAWhile()
                }
                // bindNativeAd returns at once when the ad is null.
                bindNativeAd((ad))
            })

        interstitialAd = AdManager.getInterstitialAdThatICanUse(this, getString(R.string.intrestitial_ad))

        interstitialAd?.setAdListener(object : AdListener() {
            // The path taken when the timer did show the interstitial: closing the ad leads on to
            // the keyboard settings.
            override fun onAdClosed() {
                super.onAdClosed()
                openKeyboardSettings()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }
        })

        // First run: the terms and the accept button are shown, and no timer starts until the user
        // accepts.
        if (!PreferenceStore.getInstance(this).getBoolean(getAgreedWithTermsConditions())) {
            setLoadingState(false)
            try {
                btnAccept.isClickable = true
                val termsHtml = resources.getString(R.string.agree_policy_link)

                try {
                    setHtmlText(tvTermsAndConditions, termsHtml)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                btnAccept.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Hides the button, starts the five-second timer and stores the agreement,
                        // so later launches take the else branch.
                        setLoadingState(true)
                        waitForAWhile()
                        PreferenceStore.getInstance(this@SplashActivity)
                            .putBoolean(getAgreedWithTermsConditions(), true)
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A returning user goes straight to the timer with the spinner showing.
            waitForAWhile()
            setLoadingState(true)
        }
    }

    /**
     * Fills in the headline and media, shows the icon and call-to-action only when the ad has
     * them, registers the ad, then fades and slides the view in from the end.
     */
    private fun bindNativeAd(nativeAd: UnifiedNativeAd?) {
        if (nativeAd == null) return


        nativeAdview.findViewById<TextView>(R.id.tvAdTitle).text = nativeAd.headline
        // ad image
        nativeAdview.mediaView = nativeAdview.findViewById(R.id.ad_media)
        // The media view adds its images as child views; each ImageView added is switched to
        // center crop.
        nativeAdview.mediaView.setOnHierarchyChangeListener(CenterCropHierarchyListener())
        // ad icon
        if (nativeAd.icon == null) {
            nativeAdview.findViewById<CircleImageView>(R.id.ivAdIcon).visibility = View.GONE
        } else {
            nativeAdview.findViewById<CircleImageView>(R.id.ivAdIcon).visibility = View.VISIBLE
            nativeAdview.findViewById<CircleImageView>(R.id.ivAdIcon).background =
                nativeAd.icon.drawable
        }
        if (nativeAd.callToAction == null) {
            nativeAdview.findViewById<Button>(R.id.btnAdCallToAction).visibility = View.GONE
        } else {
            nativeAdview.findViewById<Button>(R.id.btnAdCallToAction).apply {
                visibility = View.VISIBLE
                text = nativeAd.callToAction
            }
            nativeAdview.callToActionView = nativeAdview.findViewById(R.id.btnAdCallToAction)
        }

        // Called after the asset views are assigned, so the ad is bound to the views set above.
        nativeAdview.setNativeAd(nativeAd)
        val panelSlide = TransitionSet()
            .addTransition(Fade())
            .addTransition(Slide(Gravity.END))
        val newTransition = panelSlide.addTarget(nativeAdview)
        // Starting the delayed transition before the visibility change is what animates that
        // change.
        TransitionManager.beginDelayedTransition(rootSplash, newTransition)
        nativeAdview.visibility = View.VISIBLE
    }

    private fun openKeyboardSettings() {
        val mainIntent = Intent(this, EnableKeyboard::class.java)
        // NEW_TASK together with CLEAR_TASK makes EnableKeyboard the root of a fresh task, which
        // removes this splash, so back does not return to it.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainIntent)
    }

    class CenterCropHierarchyListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            if (child is ImageView) child.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {}
    }

    private fun waitForAWhile() {
        // Runs on lifecycleScope, so the job also ends when the activity is destroyed. The
        // reference is replaced without cancelling the previous job; the native-ad callback
        // cancels it first.
        waitJob = lifecycleScope.launch {
            // delay can be cancelled: after onPause cancels the job, it throws here and the code
            // below never runs.
            delay(delayMillis)
            // Paused, no interstitial, or none loaded: go straight to the keyboard settings instead.
            if (isPaused || interstitialAd == null || !interstitialAd!!.isLoaded) {
                openKeyboardSettings()
            } else {
                interstitialAd?.show()
            }
        }
    }

    /**
     * true shows the spinner (avi) and hides the terms and button; false shows the reverse.
     */
    private fun setLoadingState(show: Boolean) {
        if (show) {
            btnAccept.visibility = View.GONE
            tvTermsAndConditions.visibility = View.GONE
            avi.visibility = View.VISIBLE
        } else {
            btnAccept.visibility = View.VISIBLE
            tvTermsAndConditions.visibility = View.VISIBLE
            avi.visibility = View.GONE
        }

    }


    override fun onDestroy() {
        if (::mCustomTabsServiceConnection.isInitialized) unbindService(mCustomTabsServiceConnection)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer so the app does not navigate while the splash is in the background.
        waitJob?.cancel()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        btnAccept.isClickable = true
        isPaused = false
        // A null job (terms not yet accepted) stays null, and a job that finished normally is not
        // cancelled, so only a job stopped by onPause restarts, with a new full five seconds.
        waitJob?.let {
            if (it.isCancelled) {
                waitForAWhile()
            }
        }
    }
}
