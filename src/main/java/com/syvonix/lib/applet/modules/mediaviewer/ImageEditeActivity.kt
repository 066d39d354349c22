/*
 * Shows an image chosen by the caller, lets the user crop and rotate it, and returns the result as
 * a JPEG written to a cache directory. The caller opens it through start, which passes the file,
 * cache directory, edit mode and crop ratio as extras. onCreate builds the views, then initData
 * decodes the file and wires the buttons. In fixed-crop mode the crop view opens at once, and
 * confirming saves and finishes. Otherwise the user previews, crops any number of times into the
 * preview, and saves from the preview's done button.
 */
package com.syvonix.lib.applet.modules.mediaviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.ext.ActivityHooks
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.Md5Util
import com.syvonix.lib.applet.utils.BitmapUtil
import com.syvonix.lib.applet.widget.PictureClipPreview
import com.syvonix.lib.applet.widget.PictureClipView
import com.sobey.tmkit.dev.track2.d_2
import java.io.File

class ImageEditeActivity : BaseActivity() {

    companion object {
        const val EXTRA_TEMP_FILE_PATH = "tempFilePath"
        const val EXTRA_APP_ID = "appId"
        const val EXTRA_FILE_PATH = "filePath"
        const val EXTRA_IMG_FILE_CACHE_DIR = "imgFileCacheDir"
        const val EXTRA_IMG_EDITE_MODE = "imgEditeMode"
        const val EXTRA_IMG_CROP_SCALE = "imgCropScale"
        const val EDITE_MODE_FIXED_CROP = "fixedCrop"
        const val EDITE_MODE_UNFIXED_CROP = "unFixedCrop"
        const val EDITE_FIXED_SIZE_16X9 = "16:9"
        const val EDITE_FIXED_SIZE_9X16 = "9:16"
        const val EDITE_FIXED_SIZE_4X3 = "4:3"
        const val EDITE_FIXED_SIZE_3X4 = "3:4"
        const val EDITE_FIXED_SIZE_5X4 = "5:4"
        const val EDITE_FIXED_SIZE_4X5 = "4:5"
        const val EDITE_FIXED_SIZE_1X1 = "1:1"

        /**
         * Holds every ratio string that initData maps to a crop ratio; any other value leaves the
         * crop view's ratio unset.
         */
        val supportFixedSize = listOf(
            EDITE_FIXED_SIZE_16X9,
            EDITE_FIXED_SIZE_9X16,
            EDITE_FIXED_SIZE_4X3,
            EDITE_FIXED_SIZE_3X4,
            EDITE_FIXED_SIZE_5X4,
            EDITE_FIXED_SIZE_4X5,
            EDITE_FIXED_SIZE_1X1
        )

        /**
         * cropScale is only read when editeMode is EDITE_MODE_FIXED_CROP, so its empty default
         * suits the other mode.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            appId: String,
            filePath: String,
            cacheDir: String,
            editeMode: String,
            cropScale: String = ""
        ) {
            val intent = Intent(activity, ImageEditeActivity::class.java)
                .putExtra(EXTRA_APP_ID, appId)
                .putExtra(EXTRA_FILE_PATH, filePath)
                .putExtra(EXTRA_IMG_FILE_CACHE_DIR, cacheDir)
                .putExtra(EXTRA_IMG_EDITE_MODE, editeMode)
                .putExtra(EXTRA_IMG_CROP_SCALE, cropScale)
            // The result comes back to the caller's onActivityResult under requestCode, as
            // RESULT_OK with EXTRA_TEMP_FILE_PATH or as RESULT_CANCELED.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val TAG = "ImageEditeActivity"
    /**
     * Set once a crop has been applied to the preview in unfixed mode; from then on tvDone clips
     * imageClip instead of saving the decoded original, and ivEdit keeps the crop view's current
     * state.
     */
    private var isClipEdited = false
    private lateinit var llImageShow: View
    private lateinit var ivImageShow: PictureClipPreview
    private lateinit var tvCancel: View
    private lateinit var ivEdit: View
    private lateinit var tvDone: View
    private lateinit var llImageEdit: View
    private lateinit var imageClip: PictureClipView
    /**
     * Its selected state marks unsaved changes in the crop view: touching or rotating sets it, and
     * reset or cancel clears it.
     */
    private lateinit var ivReset: ImageView
    private lateinit var ivRotate: View
    private lateinit var ivCancel: View
    private lateinit var ivDone: View

    override fun onBackPressed() {
        ActivityHooks.onBackPressed(this)
        // After state is saved, a fragment operation triggered by back handling is not allowed, so
        // the default handling is skipped.
        if (supportFragmentManager.isStateSaved) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_activity_image_edite)
        configStatusBar(this, window)
        ActivityHooks.onContentSet(this)
        // initView must run before initData, because initData uses the views it looks up.
        initView()
        initData()
    }

    private fun initView() {
        llImageShow = findViewById(R.id.ll_image_show)
        ivImageShow = findViewById(R.id.iv_image_show)
        tvCancel = findViewById(R.id.tv_cancel)
        ivEdit = findViewById(R.id.iv_edit)
        tvDone = findViewById(R.id.tv_done)

        llImageEdit = findViewById(R.id.ll_image_edit)
        imageClip = findViewById(R.id.image_clip)
        ivReset = findViewById(R.id.iv_reset)
        ivRotate = findViewById(R.id.iv_rotate)
        ivCancel = findViewById(R.id.iv_cancel)
        ivDone = findViewById(R.id.iv_done)

        ivReset.setOnClickListener { view ->
            d_2.a(view)
            imageClip.reset()
            ivReset.isSelected = false
        }

        ivRotate.setOnClickListener { view ->
            d_2.a(view)
            imageClip.rotate()
            ivReset.isSelected = true
        }

        // Returning false leaves the touch unconsumed, so the crop view still handles the gesture.
        imageClip.setOnTouchListener { _, _ ->
            ivReset.isSelected = true
            false
        }
    }

    private fun initData() {
        val filePath = intent.getStringExtra(EXTRA_FILE_PATH) ?: ""
        val fileCacheDir = intent.getStringExtra(EXTRA_IMG_FILE_CACHE_DIR) ?: ""
        val appId = intent.getStringExtra(EXTRA_APP_ID) ?: ""
        val editeMode = intent.getStringExtra(EXTRA_IMG_EDITE_MODE) ?: ""
        val isFixedCropMode = (editeMode == EDITE_MODE_FIXED_CROP)
        val fixedCropScale = intent.getStringExtra(EXTRA_IMG_CROP_SCALE) ?: ""

        // If any required extra is missing, the method returns before any button gets a listener,
        // and the screen only shows the empty layout.
        if (filePath.isEmpty() || appId.isEmpty() || fileCacheDir.isEmpty()) {
            return
        }
        // A null decode result, for example from an unreadable file, also skips all listener
        // setup.
        val bitmapRes = BitmapFactory.decodeFile(filePath)
        bitmapRes?.run {
            if (isFixedCropMode) {
                llImageShow.visibility = View.GONE
                llImageEdit.visibility = View.VISIBLE
                imageClip.setBitmapResource(this)
                // Example: "4:3" calls setCropRatio(4, 3). An empty or unknown string falls
                // through and sets no ratio.
                when (fixedCropScale) {
                    EDITE_FIXED_SIZE_16X9 -> imageClip.setCropRatio(16, 9)
                    EDITE_FIXED_SIZE_9X16 -> imageClip.setCropRatio(9, 16)
                    EDITE_FIXED_SIZE_4X3 -> imageClip.setCropRatio(4, 3)
                    EDITE_FIXED_SIZE_3X4 -> imageClip.setCropRatio(3, 4)
                    EDITE_FIXED_SIZE_5X4 -> imageClip.setCropRatio(5, 4)
                    EDITE_FIXED_SIZE_4X5 -> imageClip.setCropRatio(4, 5)
                    EDITE_FIXED_SIZE_1X1 -> imageClip.setCropRatio(1, 1)
                    else -> {
                    }
                }
            } else {
                ivImageShow.setBitmapResource(this)
            }

            ivEdit.setOnClickListener { view ->
                d_2.a(view)
                llImageShow.visibility = View.GONE
                llImageEdit.visibility = View.VISIBLE
                // The original bitmap is loaded only before the first applied crop, so editing
                // again continues from the crop view's previous state.
                if (!isClipEdited) {
                    imageClip.setBitmapResource(this)
                }
            }

            tvCancel.setOnClickListener { view ->
                d_2.a(view)
                cancelEdite()
            }

            ivCancel.setOnClickListener { view ->
                d_2.a(view)
                // In fixed mode this cancels the whole activity. Otherwise it returns to the
                // preview and resets the crop view.
                ivImageShow.reset()
                if (isFixedCropMode) {
                    cancelEdite()
                } else {
                    llImageShow.visibility = View.VISIBLE
                    llImageEdit.visibility = View.GONE
                    ivReset.isSelected = false
                    imageClip.reset()
                }
            }

            ivDone.setOnClickListener { view ->
                d_2.a(view)
                // In fixed mode the clipped bitmap is the result. In unfixed mode it only replaces
                // the preview and sets isClipEdited.
                val bitmap = imageClip.clip()
                if (isFixedCropMode) {
                    saveAndSendBitmap(bitmap, fileCacheDir)
                } else {
                    llImageShow.visibility = View.VISIBLE
                    llImageEdit.visibility = View.GONE
                    ivImageShow.setBitmapResource(bitmap)
                    isClipEdited = true
                }
            }

            tvDone.setOnClickListener { view ->
                d_2.a(view)
                if (isClipEdited) {
                    val bitmap = imageClip.clip()
                    saveAndSendBitmap(bitmap, fileCacheDir)
                } else {
                    // With no crop applied, the decoded original is re-encoded as JPEG rather than
                    // copied byte for byte.
                    saveAndSendBitmap(this, fileCacheDir)
                }
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into fileCacheDir under a fresh name, then finishes
     * with RESULT_OK. Any exception is logged and turned into a cancel.
     */
    private fun saveAndSendBitmap(
        bitmap: Bitmap,
        fileCacheDir: String
    ) {
        try {
            val resultIntent = Intent()
            val fileName = getFileName()
            val dstFile = File(fileCacheDir, fileName)
            BitmapUtil.saveToFile(
                dstFile,
                bitmap,
                Bitmap.CompressFormat.JPEG,
                100
            )
            resultIntent.putExtra(EXTRA_TEMP_FILE_PATH, "finfile://$fileName")
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } catch (e: Exception) {
            FLog.e(TAG, "saveBitmap error", e)
            // Runs tvCancel's listener, which sets RESULT_CANCELED and finishes.
            tvCancel.performClick()
        }
    }

    private fun cancelEdite() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    private fun getFileName(): String {
        // Hashes a fixed prefix with the current millisecond time. Two calls in the same
        // millisecond would produce the same name.
        val uid = Md5Util.md5("editImage" + System.currentTimeMillis())
        return "tmp_${uid}.jpg"
    }

    private fun configStatusBar(context: Context, window: Window) {
        ActivityHooks.onStatusBarConfig(this)
        // Translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}
