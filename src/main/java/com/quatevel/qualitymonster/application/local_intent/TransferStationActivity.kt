/*
 * Runs one request chosen by stationTypeValue: picking gallery images, saving a picture from a
 * URL, asking for screen capture or posting an event. TheRouter.inject fills stationTypeValue and
 * the other public fields from the launch arguments at the top of onCreate. Picked content URIs
 * are turned into local paths by handlePickedMedia, which passes them to compressImages.
 * compressImages compresses each path into the app cache directory on AsyncTask's serial executor.
 * Storage-guarded requests show a prompt dialog and ask for the permission group only after
 * Confirm; a refusal or Cancel closes the page.
 */
package com.quatevel.qualitymonster.application.local_intent

import android.content.Context
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.bribelia.module_business_base.dialog.PromptDialogs
import com.quatevel.qualitymonster.application.local_intent.result_contract.PickMultipleMediumContract
import com.quatevel.qualitymonster.application.local_intent.result_contract.PickSingleMediumContract
import com.therouter.TheRouter
import com.quatevel.qualitymonster.databinding.AppActivityOpenGalleryBinding
import compress.ImageCompressor
import compress.InputProvider
import compress.PathInput
import deviceinfo.AppUtils
import event.CodeMessage
import event.PageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker.BitmapLoadTarget
import station.StationType
import support.CompressResultListener

/**
 * 中转页：按 stationTypeValue 处理相册选择、图片保存、录屏授权等请求
 */
class TransferStationActivity : AppCompatActivity() {
    val binding: AppActivityOpenGalleryBinding by lazy {
        AppActivityOpenGalleryBinding.inflate(layoutInflater)
    }

    var fromPhotoPicker: Boolean = false

    /**
     * Injected maximum number of images. onCreate reads it to register one picker: 0 or 1 selects
     * the single picker and larger values the multiple one.
     */
    var openGalleryCount: Int = 0

    /**
     * Injected request type, compared with the StationType values in onCreate. Null or an
     * unmatched value closes the page at once.
     */
    var stationTypeValue: String? = null

    /**
     * Injected address of the picture that saveTargetPic loads.
     */
    var targetPicUrl: String? = null

    /**
     * Injected local paths for the URI upload request. Null or empty reaches handlePickedMedia,
     * which then closes the page.
     */
    var uriLocalPathList: List<String>? = null

    /**
     * Assigned in onCreate only when openGalleryCount is 1 or less and otherwise left null, which
     * is why it is launched through ?.
     */
    var singlePhotoResultLauncher: ActivityResultLauncher<String?>? = null

    /**
     * Assigned in onCreate only when openGalleryCount is above 1, so after onCreate exactly one of
     * the two launchers is non-null.
     */
    var multiplePhotoResultLauncher: ActivityResultLauncher<MultipleLauncherOptions?>? = null


    /**
     * Registered in a property initializer, which runs during construction and so meets the
     * Activity Result rule that registration happens before the activity is started. Its results
     * arrive as content URIs for handlePickedMedia.
     */
    val pickMediumLauncher =
        registerForActivityResult(PickMultipleMediumContract()) { result ->
            handlePickedMedia(null, result)
        }

    /**
     * The capture result is ignored: whatever the user answers in the screen-capture prompt, the
     * page closes when it returns.
     */
    val captureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        finish()
    }

    /**
     * Passes openGalleryCount as it is; only the system gallery branch caps the count at 100.
     */
    private fun openPicker() {
        pickMediumLauncher.launch(MultipleLauncherOptions(
            maxCount = openGalleryCount,
            mimeType = "image/*"
        ))
    }

    private fun saveTargetPic() {
        // Calling toString on a null targetPicUrl gives the text "null", and that text is then
        // what Glide is asked to load.
        val urlString = targetPicUrl.toString()
        // Glide is bound to this activity, and the page closes when BitmapLoadTarget runs its
        // lambda.
        Glide.with(this as Context)
            .asBitmap()
            .load(urlString)
            .into(BitmapLoadTarget {
                finish()
            })
    }

    /**
     * Local paths take priority, and content URIs are used only when there are no paths. With
     * neither, the page closes. URIs that UriPathResolver cannot read are dropped.
     */
    fun handlePickedMedia(mediaUri: List<String>?, contentUri: List<Uri>?) {
        if (!mediaUri.isNullOrEmpty()) {
            // toList hands compressImages a new list rather than the caller's.
            compressImages(mediaUri.toList()) { }
        } else if (!contentUri.isNullOrEmpty()) {
            // The list is created either by the first add or by the read further down. If no URI
            // resolves, an empty list reaches compressImages, which then loops zero times.
            val localPaths = lazy { ArrayList<String>() }
            contentUri.forEach { uri ->
                UriPathResolver.toLocalPath(this@TransferStationActivity, uri)?.let {
                    localPaths.value.add(it)
                }
            }
            compressImages(localPaths.value) { }
        } else {
           finish()
        }
    }

    /**
     * Storage permission group from XXPermissions, checked before each gallery, save and upload
     * request.
     */
    val rPermissions: Array<String> by lazy {
        Permission.Group.STORAGE
    }

    /**
     * Each path gets its own ImageCompressor, listener and main-thread Handler. Its work is queued
     * on AsyncTask.SERIAL_EXECUTOR, so compressions run one after another, in list order, on a
     * background thread. The method returns before any of them finish.
     */
    fun compressImages(list: List<String>, callback: (List<String>) -> Unit) {
        // One Lazy is handed to every path's CompressResultListener, so all listeners of a single
        // call share one list, along with the full input list and the callback.
        val compressedPaths = lazy { ArrayList<String>() }
        for (path in list) {
            // Holds only this path's PathInput. The loop below submits it and then removes it,
            // which leaves the list empty.
            val inputs = ArrayList<InputProvider>()
            inputs.add(PathInput(path))
            // Output goes to the app cache directory, taken from AppUtils' context rather than
            // from this activity.
            val cacheDir = AppUtils.getContext().cacheDir.absolutePath
            val listener = CompressResultListener(list, callback, compressedPaths, path)
            val compressor = ImageCompressor()
            compressor.targetDir = cacheDir
            compressor.compressListener = listener
            compressor.leastCompressSize = 100
            // The Handler uses the compressor as its Callback, so messages sent to it are handled
            // by the compressor itself on the main thread.
            compressor.handler = Handler(Looper.getMainLooper(), compressor)
            if (inputs.size == 0) {
                callback.invoke(list)
            }
            // 每张图片在串行线程中压缩
            val iterator = inputs.iterator()
            while (iterator.hasNext()) {
                val provider = iterator.next()
                // The task captures provider, not inputs, so removing the entry from inputs right
                // after does not affect the queued work. The activity is passed as the context.
                AsyncTask.SERIAL_EXECUTOR.execute {
                    compressor.compress(this, provider)
                }
                iterator.remove()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come first, because it fills openGalleryCount, stationTypeValue and the other
        // fields that every decision below reads. Without it the defaults, 0 and null, would
        // register the single picker and close the page.
        TheRouter.inject(this)
        setContentView(binding.root)
        // EventBus requires a registered class to have at least one @Subscribe method, which
        // onMessageEvent provides. onDestroy unregisters.
        EventBus.getDefault().register(this)

        // Launchers must be registered here, before the activity starts; registering one later,
        // for example inside a permission callback, would throw. For example, a count of 0 or 1
        // registers the single picker and 5 registers the multiple one.
        when {
            openGalleryCount <= 1 -> {
                singlePhotoResultLauncher =
                    registerForActivityResult(PickSingleMediumContract()) { uri ->
                        handlePickedMedia(null, listOfNotNull(uri))
                    }
            }

            else -> {
                // The multiple picker is for counts above 1; the count is capped at 100 when it is
                // launched, e.g. 250 becomes 100 and 5 stays 5.
                multiplePhotoResultLauncher =
                    registerForActivityResult(PickMultipleMediumContract()) { uris ->
                        handlePickedMedia(null, uris)
                    }
            }
        }

        when (stationTypeValue) {
            StationType.TYPE_FOR_OPEN_GALLERY.type -> {
                // With storage already granted, the picker opens directly without the prompt.
                if (XXPermissions.isGranted(this, rPermissions)) {
                    openPicker()
                } else {
                    // Confirm requests the storage group, and a full grant opens the picker.
                    // Cancel closes the page.
                    PromptDialogs.show(
                        supportFragmentManager,
                        "温馨提示",
                        "请求相册媒体权限，用于写入/下载/保存/修改/删除图片、视频、文件。",
                        "确认",
                        "取消",
                        {
                            XXPermissions.with(this).permission(rPermissions).request { _, allGranted ->
                                if (allGranted) {
                                    openPicker()
                                } else {
                                    finish()
                                }
                            }
                        },
                        {
                            finish()
                        })
                }
            }

            StationType.TYPE_FOR_OPEN_SYSTEM_GALLERY.type -> {
                when {
                    // Each case uses the launcher that onCreate registered for the same count, so
                    // the ?. finds it non-null.
                    openGalleryCount <= 1 -> singlePhotoResultLauncher?.launch("image/*")
                    else -> multiplePhotoResultLauncher?.launch(MultipleLauncherOptions(
                        maxCount = if (openGalleryCount > 100) 100 else openGalleryCount,
                        mimeType = "image/*"
                    ))
                }
            }

            StationType.TYPE_FOR_SAVE_PIC_TO_ALBUM.type -> {
                // Same consent flow as the gallery branch, ending in saveTargetPic instead of the
                // picker.
                if (XXPermissions.isGranted(this, rPermissions)) {
                    saveTargetPic()
                } else {
                    PromptDialogs.show(
                        supportFragmentManager,
                        "温馨提示",
                        "请求相册媒体权限，用于写入/下载/保存/修改/删除图片、视频、文件。",
                        "确认",
                        "取消",
                        {
                            XXPermissions.with(this).permission(rPermissions).request { _, allGranted ->
                                if (allGranted) {
                                    saveTargetPic()
                                } else {
                                    finish()
                                }
                            }
                        },
                        {
                            finish()
                        })
                }
            }

            StationType.TYPE_FOR_CHECK_CAPTURE_VIDEO_OUTPUT.type -> {
                // On Android 14 and above, the media projection service permission and the three
                // media read permissions are checked, and requested if missing, before the capture
                // prompt is shown.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (XXPermissions.isGranted(this, arrayOf(
                            "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION",
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.READ_MEDIA_AUDIO"
                        ))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val mediaProjectionManager =
                                getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
                            // If the service cannot be obtained, the cast yields null and nothing
                            // is launched.
                            mediaProjectionManager?.let {
                                val captureIntent = mediaProjectionManager.createScreenCaptureIntent()
                                captureLauncher.launch(captureIntent)
                            }
                        } else {
                            EventBus.getDefault().post(CodeMessage(4))
                            finish()
                        }
                    } else {
                        // Requested without the prompt dialog used for storage. On a full grant,
                        // the same capture launch follows.
                        XXPermissions.with(this)
                            .permission(arrayOf(
                                "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION",
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.READ_MEDIA_AUDIO"
                            ))
                            .request { _, allGranted ->
                                if (allGranted) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        val mediaProjectionManager =
                                            getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
                                        mediaProjectionManager?.let {
                                            val captureIntent =
                                                mediaProjectionManager.createScreenCaptureIntent()
                                            captureLauncher.launch(captureIntent)
                                        }
                                    } else {
                                        EventBus.getDefault().post(CodeMessage(4))
                                    }
                                }
                            }
                    }
                }else{
                    when {
                        // 检查版本是否低于 Android 10
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                            // 如果版本低于 Android 10，则启动屏幕录制
                            val mediaProjectionManager =
                                getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
                            mediaProjectionManager?.let {
                                val captureIntent = mediaProjectionManager.createScreenCaptureIntent()
                                captureLauncher.launch(captureIntent)
                            }
                        }

                        else -> {
                            // 版本为 Android 10（Q）或更高，执行特定的操作
                            EventBus.getDefault().post(CodeMessage(4))
                            finish()
                        }
                    }
                }
            }

            StationType.TYPE_FOR_H5_ADDRESS_CHOICE.type -> {
                // Posts CodeMessage(3) on the default EventBus and closes without other work.
                EventBus.getDefault().post(CodeMessage(3))
                finish()
            }

            StationType.TYPE_FOR_URI_PIC_UPLOAD.type -> {
                if (XXPermissions.isGranted(this, rPermissions)) {
                    // The injected paths go straight to compression; nothing is picked here.
                    handlePickedMedia(uriLocalPathList, null)
                } else {
                    PromptDialogs.show(
                        supportFragmentManager,
                        "温馨提示",
                        "请求相册媒体权限，用于写入/下载/保存/修改/删除图片、视频、文件。",
                        "确认",
                        "取消",
                        {
                            XXPermissions.with(this).permission(rPermissions).request { _, allGranted ->
                                if (allGranted) {
                                    handlePickedMedia(uriLocalPathList, null)
                                } else {
                                    finish()
                                }
                            }
                        },
                        {
                            finish()
                        })
                }
            }

            else -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed page.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PageEvent) {
    }

}
