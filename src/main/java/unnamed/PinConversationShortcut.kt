/*
 * Pins a home-screen shortcut that opens the current conversation. It loads the user's avatar
 * through the image loader and stops with a toast if no bitmap results, or silently if the user
 * has no full name. It then removes existing shortcuts for the conversation, builds a shortcut
 * spec with id "Pin-" plus the conversation id, and checks that it has a label and an intent. Next
 * it fills a result intent with launcher extras for the intent, name and icon. Finally it asks the
 * ShortcutManager to pin, passing that result intent as a broadcast callback.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log

import androidx.core.graphics.drawable.IconCompat

import one.mixin.android.R
import one.mixin.android.extension.toast
import one.mixin.android.ui.conversation.ConversationActivity

internal suspend fun BottomSheetCoordinator.pinConversationShortcut() {
        val context = requireContext()
        val p = ImageLoaders.imageLoader(context)
        val request = RequestBuilder3(context).apply { data = user.avatarUrl }.build()
        val result = p.execute(request)
        // Any load result other than a success is treated as having no avatar.
        val iconBitmap = if (result is LoadSuccess) {
            DrawableBitmaps.toBitmapOrNull(result.drawable)
        } else {
            null
        }

        if (iconBitmap == null) {
            toast(R.string.No_avatar_for_shortcut)
            return@pinConversationShortcut
        }
        val name = user.fullName ?: return@pinConversationShortcut
        val conversationId = this.conversationId()
        val shortcutContext = requireContext()
        val intent = ConversationActivity.createIntent(requireContext(), conversationId, user.userId)
        // When any current shortcut has exactly the conversation id, both that id and its "Pin-"
        // form are removed before the new shortcut is built.
        for (shortcut in CompatHelper.getShortcuts2(shortcutContext)) {
            if (shortcut.id == conversationId) {
                CompatHelper.removeLongLivedShortcuts2(shortcutContext, listOf("Pin-$conversationId", conversationId))
            }
        }

        val id = "Pin-$conversationId"
        val shortcutInfoCompat = ShortcutSpec().apply {
            this.context = shortcutContext
            this.id = id
            this.label = name
            this.icon = IconCompat.b(iconBitmap)
            this.intents = arrayOf(intent)
        }
        // Both checks throw IllegalArgumentException before the system is contacted.
        if (TextUtils.isEmpty(shortcutInfoCompat.label)) {
            throw IllegalArgumentException("Shortcut must have a non-empty label")
        }
        val intents = shortcutInfoCompat.intents
        if (intents == null || intents.isEmpty()) {
            throw IllegalArgumentException("Shortcut must have an intent")
        }

        // Result intent carrying the legacy launcher extras for the shortcut
        val resultIntent = shortcutContext.getSystemService(ShortcutManager::class.java)!!
            .createShortcutResultIntent(shortcutInfoCompat.toShortcutInfo()) ?: Intent()
        // Only the last intent of the array goes into the launcher extra.
        resultIntent.putExtra("android.intent.extra.shortcut.INTENT", intents[intents.size - 1])
            .putExtra("android.intent.extra.shortcut.NAME", shortcutInfoCompat.label.toString())
        val icon = shortcutInfoCompat.icon
        if (icon != null) {
            val iconContext = shortcutInfoCompat.context
            // When a is 2, b is parsed as "package:type/entry". For example, "com.x:drawable/ic"
            // gives package "com.x", type "drawable" and entry "ic". The identifier is looked up
            // again and stored back into e only if it differs.
            if (icon.a == 2) {
                val iconObject = icon.b
                if (iconObject != null) {
                    val resourceName = iconObject as String
                    if (resourceName.contains(":")) {
                        val typeAndEntry = resourceName.split(":")[1]
                        val resType = typeAndEntry.split("/")[0]
                        val resEntry = typeAndEntry.split("/")[1]
                        val resPackage = resourceName.split(":")[0]
                        if ("0_resource_name_obfuscated" == resEntry) {
                            Log.i(
                                "IconCompat",
                                "Found obfuscated resource, not trying to update resource id for it"
                            )
                        } else {
                            val iconPackage = icon.f()
                            // The "android" package resolves against system resources; any other
                            // package resolves through the PackageManager, and a
                            // NameNotFoundException is logged and yields null.
                            val resources: Resources? = if ("android" == iconPackage) {
                                Resources.getSystem()
                            } else {
                                val packageManager = iconContext.packageManager
                                try {
                                    val applicationInfo = packageManager.getApplicationInfo(iconPackage, 8192)
                                    if (applicationInfo != null) {
                                        packageManager.getResourcesForApplication(applicationInfo)
                                    } else {
                                        null
                                    }
                                } catch (e: PackageManager.NameNotFoundException) {
                                    Log.e("IconCompat", "Unable to find pkg=$iconPackage for icon", e)
                                    null
                                }
                            }
                            val identifier = resources!!.getIdentifier(resEntry, resType, resPackage)
                            if (icon.e != identifier) {
                                Log.i("IconCompat", "Id has changed for $iconPackage $resourceName")
                                icon.e = identifier
                            }
                        }
                    }
                }
            }
            // The icon extra depends on a. Code 1 puts b as a bitmap, code 2 puts a resource built
            // from the package context and e, and code 5 puts b after passing it through
            // IconCompat.a. Any other code throws.
            when (icon.a) {
                1 -> resultIntent.putExtra("android.intent.extra.shortcut.ICON", icon.b as Bitmap)
                2 -> try {
                    resultIntent.putExtra(
                        "android.intent.extra.shortcut.ICON_RESOURCE",
                        Intent.ShortcutIconResource.fromContext(iconContext.createPackageContext(icon.f(), 0), icon.e)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    throw IllegalArgumentException("Can't find package " + icon.b, e)
                }
                5 -> resultIntent.putExtra("android.intent.extra.shortcut.ICON", IconCompat.a(icon.b as Bitmap))
                else -> throw IllegalArgumentException("Icon type not supported for intent shortcuts")
            }
        }
        // The immutable broadcast PendingIntent wraps the result intent, and its sender is handed
        // to requestPinShortcut as the callback.
        val intentSender = PendingIntent.getBroadcast(shortcutContext, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE).intentSender
        shortcutContext.getSystemService(ShortcutManager::class.java)!!
            .requestPinShortcut(shortcutInfoCompat.toShortcutInfo(), intentSender)
}
