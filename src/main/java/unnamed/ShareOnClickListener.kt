/*
 * Click handler for a market share sheet, where `actionType` selects the action. 0 copies a share
 * text to the clipboard and shows a toast. 1 saves the card image and 3 shares it. 2 only
 * dismisses the sheet. Any other value shares to a contact. Every action except dismiss does
 * nothing while `host.riskViewModel` is true, and each one first logs an analytics event tagged
 * "perps" when market info exists, otherwise "spot".
 */
package unnamed

import android.content.ClipData
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.launch
import one.mixin.android.extension.ToastDuration

class ShareOnClickListener(
  val host: MarketShareSheet,

  val actionType:

  Byte
) : View.OnClickListener
{
  override fun onClick(view: View)
  {
    when (actionType) {
      0.toByte() -> {

        if (!host.riskViewModel)
        {
          val marketType = if (host.getMarketInfo() != null)
          "perps" else "spot"

          Analytics.logEvent(marketType, "copy_link")

          // A blank referral link is treated as absent so that it cannot win the text choice
          // below.
          var referralLink: String? = host.referralShareInfo?.link

          if (referralLink.isNullOrBlank())
          {
            referralLink = null
          }

          val shareUrl: String? = host.getShareUrl()

          // The account is read from the cache first. On a miss, it is parsed from the stored JSON
          // preference and cached for later clicks. An empty preference leaves it null.
          var account: ActionResult? = DebugFlags.cachedAccount

          if (account == null)
          {
            val accountJson =
              CommonHelpers.readStringPreference("pref_session", 0, "pref_name_account", "")

            account = if (accountJson.isNullOrBlank())
            {
              null
            }

            else
            {
              DebugFlags.cachedAccount =
                CommonHelpers.fromJson(JsonAdapter2(), accountJson) as ActionResult
              DebugFlags.cachedAccount
            }
          }

          val refCode = account?.getReferralCode()

          val urlWithReferral: String?

          if (account != null && refCode != null)
          {
            // For example, share URL "U" with code "abc" gives "U&referral=abc" when market info
            // exists and "U?ref=abc" otherwise.
            urlWithReferral = if (host.getMarketInfo() != null)
            {
              host.getShareUrl() + "&referral=" + refCode
            }

            else
            {
              host.getShareUrl() + "?ref=" + refCode
            }
          }

          else
          {
            urlWithReferral = null
          }

          // The text is chosen in this order: a formatted referral link, then the URL with a
          // referral code, then the plain share URL.
          var finalText = shareUrl

          if (referralLink != null)
          {
            finalText = ReferralTexts.format(referralLink)
          }

          else if (urlWithReferral != null)
          {
            finalText = urlWithReferral
          }

          val clipboardManager =
            ActivityNavigator.getClipboardManager(host.requireHostContext())

          val clipData =
            ClipData.newPlainText(null, finalText)

          clipboardManager.setPrimaryClip(clipData)

          // The sheet is dismissed after the clip is set, and the toast then uses the application
          // context rather than the sheet's.
          host.dismissSheet()

          val toastDuration =
            ToastDuration.Long

          val message =
            StringResolver2.resolveString(AppContextProvider.getContext(), 2132018807)

          // On API 30 and above, the toast goes through a helper. Below that, the message view is
          // looked up and centered by hand before showing.
          if (Build.VERSION.SDK_INT >= 30)
          {
            BuilderFinisher.showToast(
              toastDuration,
              AppContextProvider.getContext(),
              message
            )
          }

          else
          {
            val toast = Toast.makeText(
              AppContextProvider.getContext(),
              message,
              toastDuration.value
            )

            val messageView =
              BuilderFinisher.findToastView(toast, android.R.id.message) as TextView

            messageView.setGravity(Gravity.CENTER)

            toast.show()
          }
        }
      }

      1.toByte() -> {

        if (!host.riskViewModel)
        {
          val marketType = if (host.getMarketInfo() != null)
            "perps" else "spot"

          Analytics.logEvent(marketType, "save_to_album")

          LifecycleScopes
            .scopeOf(host.getLifecycleOwner())
            .launch {
              host.saveCardToAlbum()
            }
        }
      }

      2.toByte() -> {

        host.dismissSheet()
      }

      3.toByte() -> {

        if (!host.riskViewModel)
        {
          val marketType = if (host.getMarketInfo() != null)
            "perps" else "spot"

          Analytics.logEvent(marketType, "share_image")

          LifecycleScopes
            .scopeOf(host.getLifecycleOwner())
            .launch {
              host.shareCardImage()
            }
        }
      }

      else -> {

        if (!host.riskViewModel)
        {
          val marketType = if (host.getMarketInfo() != null)
            "perps" else "spot"

          Analytics.logEvent(marketType, "mixin_contact")

          // Unlike actions 1 and 3, this launch is tied to the host activity's lifecycle owner
          // rather than the host's.
          LifecycleScopes
            .scopeOf(host.getHostActivity().getActivityLifecycleOwner())
            .launch {
              host.shareCardToContact()
            }
        }
      }
    }
  }
}
