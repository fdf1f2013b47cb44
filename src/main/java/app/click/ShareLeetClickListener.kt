/*
 * Handles taps for two screens, chosen by mode: mode 0 shares an invitation text with a store link
 * through the system chooser, and any other mode turns the name typed on the main screen into leet
 * text. The conversion reads the host's complexity to pick one of three character tables and
 * writes the result into the host's result view. It also counts conversions on the host to decide
 * when to show and reload an interstitial ad. Both paths read and write state kept on the host
 * activity, such as the last share time, the conversion count and the current toast, so the
 * listener keeps none of its own. Empty input, or any exception during conversion, clears the
 * shown result and replaces the current toast with a message.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import base.HostActivity
import com.LorvoTia.HackerName.ActivityInviteAFriend
import com.LorvoTia.HackerName.ActivityMain
import com.LorvoTia.HackerName.R
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The host must be an ActivityInviteAFriend when mode is 0 and an ActivityMain for any other mode,
 * because onClick casts it without a check and a mismatch throws ClassCastException before any
 * work is done.
 */
class ShareLeetClickListener(val host: HostActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                host as ActivityInviteAFriend
                // Ignore taps that come within 600 ms of the previous share
                if (SystemClock.elapsedRealtime() - host.lastShareTime < 600L) return
                // The time is stamped only after a tap passes the check, so the window counts from
                // the last accepted share. With a share at 0 ms, a tap at 400 ms is dropped and
                // does not move the window, and a tap at 700 ms shares again.
                host.lastShareTime = SystemClock.elapsedRealtime()
                
                var msg = host.resources.getString(R.string.share_text) + "\n\n"
                // The installer name is null when the system has no installer recorded, for
                // example after a side-load, and the null check below then falls back to the Play
                // link.
                val installer = host.packageManager.getInstallerPackageName(host.packageName)
                val playUrl = "https://play.google.com/store/apps/details?id=" + host.packageName
                // A Samsung store link is chosen only when the installer name contains "samsung".
                // Every other installer, and a null one, gets the Play URL built above.
                msg +=
                        if (installer != null && installer.contains("samsung"))
                            "http://www.samsungapps.com/appquery/appDetail.as?appId=" + host.packageName
                        else playUrl
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(
                        Intent.EXTRA_SUBJECT,
                        host.resources.getString(R.string.app_name)
                )
                i.putExtra(Intent.EXTRA_TEXT, msg)
                // Wrapping the send intent in a chooser shows the picker titled by share_title
                // each time instead of letting a default app take the share.
                host.startActivity(
                        Intent.createChooser(i, host.resources.getString(R.string.share_title))
                )
            }
            else -> {
                host as ActivityMain
                // The trim drops leading and trailing characters at or below a space, so "
                // Leet\n" becomes the four characters L, e, e, t, and inner spaces are kept.
                val nameChars = host.binding.editTextName.text.toString().trim { it <= ' ' }.toCharArray()
                // Each slot of this array holds the replacement for the character at the same
                // index. The text shown to the user is built in the StringBuilder below, which
                // joins those replacements in input order.
                var l33t = arrayOfNulls<String>(nameChars.size)
                val sb = StringBuilder()

                try {
                    // This tests the untrimmed text, so a name made only of spaces passes the
                    // check. The trimmed array is then empty and an empty result is shown.
                    if (host.binding.editTextName.text.length != 0) {
                        // Complexity 1 and 2 pick their own tables, and every other value uses the
                        // third table. For "Leet", level 1 gives "l337", level 2 gives "|_337" and
                        // level 3 gives "133+".
                        when (host.complexity) {
                            1 -> {
                                // Letters are matched in both cases and always map to the same
                                // output, so "LEET" and "leet" both give "l337" here. Digits,
                                // punctuation, inner spaces and non-Latin letters fall through to
                                // else and are copied unchanged.
                                for (i in nameChars.indices) {
                                    l33t[i] =
                                        when (nameChars[i]) {
                                            'A', 'a' -> "4"
                                            'B', 'b' -> "b"
                                            'C', 'c' -> "c"
                                            'D', 'd' -> "d"
                                            'E', 'e' -> "3"
                                            'F', 'f' -> "f"
                                            'G', 'g' -> "6"
                                            'H', 'h' -> "h"
                                            'I', 'i' -> "1"
                                            'J', 'j' -> "j"
                                            'K', 'k' -> "k"
                                            'L', 'l' -> "l"
                                            'M', 'm' -> "m"
                                            'N', 'n' -> "n"
                                            'O', 'o' -> "0"
                                            'P', 'p' -> "p"
                                            'Q', 'q' -> "q"
                                            'R', 'r' -> "r"
                                            'S', 's' -> "5"
                                            'T', 't' -> "7"
                                            'U', 'u' -> "u"
                                            'V', 'v' -> "v"
                                            'W', 'w' -> "w"
                                            'X', 'x' -> "x"
                                            'Y', 'y' -> "y"
                                            'Z', 'z' -> "z"
                                            else -> nameChars[i].toString()
                                        }
                                    sb.append(l33t[i])
                                }
                            }
                            2 -> {
                                // Several replacements in this table are two to five characters
                                // long, so the output can be much longer than the input. "Mum"
                                // gives "/\/\(_)/\/\", which is eleven characters for three.
                                for (i in nameChars.indices) {
                                    l33t[i] =
                                        when (nameChars[i]) {
                                            'A', 'a' -> "4"
                                            'B', 'b' -> "|3"
                                            'C', 'c' -> "("
                                            'D', 'd' -> "|)"
                                            'E', 'e' -> "3"
                                            'F', 'f' -> "|="
                                            'G', 'g' -> "9"
                                            'H', 'h' -> "|-|"
                                            'I', 'i' -> "!"
                                            'J', 'j' -> "_|"
                                            'K', 'k' -> "|<"
                                            'L', 'l' -> "|_"
                                            'M', 'm' -> "/\\/\\"
                                            'N', 'n' -> "|\\|"
                                            'O', 'o' -> "0"
                                            'P', 'p' -> "|D"
                                            'Q', 'q' -> "q"
                                            'R', 'r' -> "|2"
                                            'S', 's' -> "5"
                                            'T', 't' -> "7"
                                            'U', 'u' -> "(_)"
                                            'V', 'v' -> "\\/"
                                            'W', 'w' -> "\\/\\/"
                                            'X', 'x' -> "><"
                                            'Y', 'y' -> "`/"
                                            'Z', 'z' -> "2"
                                            else -> nameChars[i].toString()
                                        }
                                    sb.append(l33t[i])
                                }
                            }
                            else -> {
                                // This table is used for every complexity other than 1 and 2,
                                // including 0 and negative values.
                                for (i in nameChars.indices) {
                                    l33t[i] =
                                        when (nameChars[i]) {
                                            'A', 'a' -> "4"
                                            'B', 'b' -> "8"
                                            'C', 'c' -> "("
                                            'D', 'd' -> "|)"
                                            'E', 'e' -> "3"
                                            'F', 'f' -> "|#"
                                            'G', 'g' -> "6"
                                            'H', 'h' -> "|-|"
                                            'I', 'i' -> "!"
                                            'J', 'j' -> "_)"
                                            'K', 'k' -> "|("
                                            'L', 'l' -> "1"
                                            'M', 'm' -> "|\\/|"
                                            'N', 'n' -> "|\\|"
                                            'O', 'o' -> "0"
                                            'P', 'p' -> "|>"
                                            'Q', 'q' -> "?"
                                            'R', 'r' -> "|2"
                                            'S', 's' -> "5"
                                            'T', 't' -> "+"
                                            'U', 'u' -> "|_|"
                                            'V', 'v' -> "\\/"
                                            'W', 'w' -> "\\|/"
                                            'X', 'x' -> "%"
                                            'Y', 'y' -> "`/"
                                            'Z', 'z' -> "7_"
                                            else -> nameChars[i].toString()
                                        }
                                    sb.append(l33t[i])
                                }
                            }
                        }
                        // From the fourth conversion on, try to show an interstitial
                        host.conversionCount++
                        if (host.conversionCount >= 4) {
                            // When Google services are available, the count is never reset on this
                            // path. After the fourth conversion, every later conversion tries the
                            // Google ad again unless the remove_ads preference is true.
                            if (host.googleServicesAvailable) {
                                if (!host.preferences.getBoolean(
                                                "remove_ads",
                                                false
                                        )
                                ) {
                                    val ad: InterstitialAd? = host.interstitialAd
                                    if (ad != null) {
                                        // Nothing is shown when the ad has not loaded yet and is
                                        // still null. Loading is requested again below either way.
                                        ad.show(host)
                                    }
                                }
                            } else {
                                val ad: MaxInterstitialAd? = host.appLovinInterstitial
                                // Here the count goes back to 0 only after an AppLovin ad that
                                // reports ready is shown. Otherwise the next conversion tries
                                // again.
                                if (ad != null && ad.isReady) {
                                        ad.showAd()
                                        host.conversionCount = 0
                                    }
                            }
                            // A reload is requested on every conversion from the fourth on,
                            // whether or not an ad was shown just now or the remove_ads preference
                            // is set.
                            host.loadInterstitialAd()
                        }
                        host.binding.textViewGeneratedName.setText(sb)
                        host.binding.textViewGeneratedName.visibility = View.VISIBLE
                        // Focus moves to the result and the scroll view jumps to its bottom, so
                        // the new name is brought into view under the input field.
                        host.binding.textViewGeneratedName.requestFocus()
                        host.binding.scrollView.fullScroll(View.FOCUS_DOWN)
                        val imm =
                                host.getSystemService(Context.INPUT_METHOD_SERVICE)
                                        as InputMethodManager
                        // currentFocus can be null when no view holds focus. The fallback is a
                        // fresh view, which keeps the calls below from dereferencing null.
                        var view = host.currentFocus
                        if (view == null) {
                            view = View(host)
                        }
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                        view.clearFocus()
                        // The dialog opens only after the result has been written and the keyboard
                        // hidden, so the dialog appears over the finished result.
                        host.showNameDialog()
                    } else {
                        // The previous toast is cancelled before the new one is shown, so quick
                        // repeated taps replace the message instead of queuing several toasts.
                        val oldToast = host.toast
                        if (oldToast != null) {
                            oldToast.cancel()
                        }
                        // A result from an earlier conversion is hidden and emptied, so it does
                        // not stay on screen next to the request to enter a name.
                        if (host.binding.textViewGeneratedName.visibility == View.VISIBLE) {
                            host.binding.textViewGeneratedName.visibility =
                                    View.INVISIBLE
                            host.binding.textViewGeneratedName.text = ""
                        }
                        val newToast =
                                Toast.makeText(
                                        host,
                                        host.getString(R.string.toast_enter_name),
                                        Toast.LENGTH_SHORT
                                )
                        // The new toast is stored on the host so that the next tap, on either
                        // path, can cancel it.
                        host.toast = newToast
                        newToast.show()
                    }
                } catch (e: Exception) {
                    // Any exception thrown inside the try lands here, including one from the ad
                    // calls. In that case conversionCount has already been incremented but the new
                    // result was never displayed.
                    val oldToast = host.toast
                    if (oldToast != null) {
                        oldToast.cancel()
                    }
                    if (host.binding.textViewGeneratedName.visibility == View.VISIBLE) {
                        host.binding.textViewGeneratedName.visibility = View.INVISIBLE
                        host.binding.textViewGeneratedName.text = ""
                    }
                    val newToast =
                            Toast.makeText(
                                    host,
                                    host.getString(R.string.toast_different_name),
                                    Toast.LENGTH_SHORT
                            )
                    host.toast = newToast
                    newToast.show()
                    // The stack trace goes to the log. The user only sees the toast_different_name
                    // message.
                    e.printStackTrace()
                }
            }
        }
    }
}
