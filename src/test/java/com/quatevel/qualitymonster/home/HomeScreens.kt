package com.quatevel.qualitymonster.home

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import com.quatevel.qualitymonster.mvvm.response.AppRedPackageInfo
import host.AppHost
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.BackendStandIn

/**
 * The real-mode home as the start job leaves it: config YES (the stand-in's answer for the
 * manifest's channel), the red-package info, consent given. [voiceAd] is the ext flag that picks
 * the voice ad over the reward video (the stand-in's default red package has it off).
 */
fun realMode(server: BackendStandIn, voiceAd: Boolean = false, gotoName: String = "支付宝") {
    // frames only when the looper's clock moves: the hint dialogs animate without end
    ShadowChoreographer.setPaused(true)
    AppGlobals.config = AppConfigInfo("YES")
    AppGlobals.appVersionControlInfo = null
    AppGlobals.flag = false
    config.AdConfigProvider.init() // as the splash does: the balance this test's preferences hold
    val files = server.filesBaseUrl()
    AppGlobals.appRedPackageInfo = AppRedPackageInfo(
        "${files}img/red_package_qr.png", gotoName, "RP-0001",
        "{\"useXlxVoiceAd\":$voiceAd,\"preDownloadAppUrl\":\"${files}apk/pre_download.apk\"}",
        "${files}shop/card.html", "${files}shop/card_half.html"
    )
}

/** Opens HomeActivity the way the splash does and closes the master_pro box it shows. */
fun AppHost.startHome(closeBox: Boolean = true): AppHost {
    app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    start(Intent(app, HomeActivity::class.java))
    runUntil(3000) { dialog != null }
    if (closeBox) tap("tv_close").run(100)
    return this
}

/** The tab fragments on screen. */
fun AppHost.visibleTabs(): List<Fragment> = (current as FragmentActivity).supportFragmentManager.fragments
    .filter { it.javaClass.name.contains(".home.fragment.") && it.isAdded && !it.isHidden }

/** Taps the bottom bar's tab [index] and waits until another tab fragment is on screen. */
fun AppHost.tab(index: Int): AppHost {
    val before = visibleTabs()
    val bar = view("rlv_bottom_bar") as RecyclerView
    // a tap reads the row's adapter position, unknown until the bar is laid out again
    runUntil(1000) { !bar.hasPendingAdapterUpdates() && !bar.isLayoutRequested }
    bar.getChildAt(index).findViewById<View>(app.resources.getIdentifier("icon", "id", app.packageName)).performClick()
    return runUntil(1500) { visibleTabs().let { it.size == 1 && it != before } }.run(50)
}

/** The shown view named [idName] (the tab fragments share ids; hidden ones are skipped). */
fun AppHost.shown(idName: String): View? {
    val id = app.resources.getIdentifier(idName, "id", app.packageName)
    fun find(v: View): View? {
        if (!v.isShown) return null
        if (v.id == id) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    return dialog?.window?.decorView?.let { find(it) } ?: current?.window?.decorView?.let { find(it) }
}

fun AppHost.tapShown(idName: String): AppHost {
    (shown(idName) ?: error("no shown view $idName\n" + screen())).performClick()
    return this
}

/** The device gets [pkg] installed with a launcher activity. */
fun AppHost.install(pkg: String) {
    val pm = shadowOf(app.packageManager)
    val main = ComponentName(pkg, "$pkg.MainActivity")
    pm.installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
    })
    pm.addActivityIfNotPresent(main)
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}

/** Grants what the unlock and save entries ask for. */
fun AppHost.grantStorage() = shadowOf(app).grantPermissions(
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)

/** Answers the app's last runtime-permission request as the user would. */
fun AppHost.answerPermissions(grant: Boolean) {
    run(100)
    if (grant) grantStorage()
    val activity = current!!
    val request = shadowOf(activity).lastRequestedPermission
    val result = IntArray(request.requestedPermissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, result)
    run(100)
}

/** Ends the activities (their EventBus subscriptions would outlive the test otherwise). */
fun AppHost.closeAll() {
    for (c in activities.reversed()) runCatching { c.pause().stop().destroy() }
}
