/*
 * Runs a full-screen camera screen that takes one photo or one video clip with CameraX and returns
 * it to the launching activity as the activity result. Intent extras are read once in onCreate and
 * set the mode, flash, facing, resolution limits, video quality and duration cap. The camera
 * provider arrives asynchronously, and bindCameraUseCases then binds either Preview plus
 * ImageCapture or Preview plus VideoCapture. Capture moves the UI into a review state tracked by
 * inPreviewMode. In photo mode the JPEG goes to a temporary cache file that Use Photo copies to
 * the caller's URI. In video mode the clip goes straight into MediaStore and its URI is returned
 * in a result extra; Retake deletes the temp file or the MediaStore row and returns to live
 * capture.
 */
package com.facebook.anna.mediapicker

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.exifinterface.media.ExifInterface
import com.facebook.debug.log.BLog
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AnnaCameraActivity : AppCompatActivity() {

  /** Camera capture mode for this session. */
  enum class CameraMode { PHOTO, VIDEO }

  /**
   * Fixed for the whole session by parseIntentExtras; it decides which use cases get bound, what
   * the shutter does, and which preview and exit paths run.
   */
  private var cameraMode = CameraMode.PHOTO
  /**
   * Destination the photo bytes are copied to. Photo mode finishes at once without it; the video
   * path never reads it.
   */
  private var outputUri: Uri? = null
  /**
   * Holds one of the FLASH_* strings. An unknown value from the intent falls into the else
   * branches, which give flash off in the photo capture builder.
   */
  private var flashMode: String = FLASH_OFF
  private var cameraFacing: String = FACING_BACK
  private var allowFlip: Boolean = true
  private var instructionText: String? = null
  /**
   * A target or max size counts only when both its width and its height are above zero; 0 means
   * "not given".
   */
  private var targetWidth: Int = 0
  private var targetHeight: Int = 0
  private var maxWidth: Int = 0
  private var maxHeight: Int = 0
  /**
   * Zero or a negative value disables the auto-stop check in startTimer.
   */
  private var maxDurationSeconds: Int = 0

  /**
   * Set from cameraFacing at parse time and toggled by flipCamera; bindCameraUseCases reads it to
   * pick the lens.
   */
  private var usingFrontCamera: Boolean = false
  /**
   * Kept from the first bind so that flipping, retaking video and entering video preview can
   * rebind or unbind without asking for the provider again.
   */
  private var cameraProvider: ProcessCameraProvider? = null
  private var imageCapture: ImageCapture? = null
  private var videoCapture: VideoCapture<Recorder>? = null
  /**
   * Result of the latest bindToLifecycle and the only route to torch control. It is null until the
   * provider listener runs, so torch calls made earlier do nothing.
   */
  private var camera: Camera? = null

  // UI references
  private var rootLayout: FrameLayout? = null
  private var previewView: PreviewView? = null
  private var capturedImageView: ImageView? = null
  private var shutterFlashOverlay: View? = null
  private var flashButton: ImageButton? = null
  private var flipButton: ImageButton? = null
  private var shutterButton: View? = null
  private var cancelButton: TextView? = null
  private var instructionOverlay: TextView? = null
  private var instructionToggleButton: ImageButton? = null
  private var retakeButton: TextView? = null
  private var usePhotoButton: TextView? = null
  private var shutterSound: MediaActionSound? = null
  /**
   * Temporary JPEG in cacheDir. It is stored as soon as it is created so that retake, Use Photo, a
   * capture error and onDestroy can each delete it.
   */
  private var tempCaptureFile: File? = null
  /**
   * Remembers whether the user hid the instruction, so every path back to live capture shows
   * either the overlay or the small info button to match.
   */
  private var instructionVisible: Boolean = true
  /**
   * True while a captured photo or finished clip is under review; the back handler and
   * enterVideoPreviewMode branch on it.
   */
  private var inPreviewMode: Boolean = false

  // Video recording state
  private var recordedVideoUri: Uri? = null
  private var timerLabel: TextView? = null
  private var videoPreviewView: VideoView? = null
  private var activeRecording: Recording? = null
  /**
   * Set right after the recording starts and cleared only when the Finalize event arrives, not
   * when stop is requested.
   */
  private var isRecording: Boolean = false
  /**
   * Base for the on-screen timer. elapsedRealtime is monotonic, so changing the wall clock does
   * not shift the displayed time.
   */
  private var recordingStartTimeMs: Long = 0L
  private var timerHandler: Handler? = null
  /**
   * A single self-reposting runnable; stopTimer removes any pending post and drops both
   * references.
   */
  private var timerRunnable: Runnable? = null

  // Video resolution preference (parsed from intent, defaults to "high")
  private var videoQuality: String = QUALITY_HIGH

  companion object {
    const val TAG = "AnnaCameraActivity"

    const val EXTRA_CAMERA_MODE = "camera_mode"
    const val EXTRA_OUTPUT_URI = "output_uri"
    const val EXTRA_FLASH_MODE = "flash_mode"
    const val EXTRA_ALLOW_FLIP = "allow_flip"
    const val EXTRA_INSTRUCTION_TEXT = "instruction_text"
    const val EXTRA_TARGET_WIDTH = "target_width"
    const val EXTRA_TARGET_HEIGHT = "target_height"
    const val EXTRA_MAX_WIDTH = "max_width"
    const val EXTRA_MAX_HEIGHT = "max_height"
    const val EXTRA_MAX_DURATION_SECONDS = "max_duration_seconds"
    const val EXTRA_CAMERA_FACING = "camera_facing"
    const val EXTRA_VIDEO_QUALITY = "video_quality"

    /**
     * Result extra key under which useVideo puts the recorded clip's URI as a string.
     */
    const val EXTRA_RESULT_VIDEO_URI = "result_video_uri"

    const val MODE_PHOTO = "photo"
    const val MODE_VIDEO = "video"

    const val FLASH_OFF = "off"
    const val FLASH_ON = "on"
    const val FLASH_AUTO = "auto"
    const val FLASH_TORCH = "torch"

    const val FACING_BACK = "back"
    const val FACING_FRONT = "front"

    const val QUALITY_HIGH = "high"
    const val QUALITY_LOW = "low"

    /**
     * Diameter of the round shutter button, converted with dpToPx in buildLayout.
     */
    private const val SHUTTER_SIZE_DP = 70
  }

  /** Create Anna-owned UI, parse intent, bind camera use case. */
  @SuppressLint("EndpointWithoutSwitchOff")
  override fun onCreate(savedInstanceState: Bundle?) {
    // Immersive mode is applied before anything else, and the intent is parsed before the layout
    // is built because buildLayout reads instructionText, allowFlip and cameraMode.
    super.onCreate(savedInstanceState)
    enableImmersiveMode()
    parseIntentExtras()

    // Only photo mode needs a caller-supplied URI; video output goes to MediaStore, so video mode
    // can run with no output extra.
    if (cameraMode == CameraMode.PHOTO && outputUri == null) {
      setResult(RESULT_CANCELED)
      finish()
      return
    }

    buildLayout()
    // Loading the click sound ahead of time means the first shutter press plays it without a load
    // delay.
    shutterSound = MediaActionSound().also { it.load(MediaActionSound.SHUTTER_CLICK) }
    // Returns at once; the use cases are bound later on the main thread, once the provider future
    // completes.
    startCamera()

    // Back goes to the most specific state first: from review it acts like Retake, while recording
    // it stops the clip (Finalize then opens review), and otherwise it cancels the activity.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            if (inPreviewMode) {
              if (cameraMode == CameraMode.VIDEO) {
                exitVideoPreviewMode()
              } else {
                exitPreviewMode()
              }
            } else if (isRecording) {
              stopVideoRecording()
            } else {
              handleCancel()
            }
          }
        },
    )
  }

  /** Hide status bar and navigation bar for full-screen camera experience. */
  private fun enableImmersiveMode() {
    // Disabling decor fitting lets the preview and overlays draw under the hidden system bars.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val ctrl = WindowInsetsControllerCompat(window, window.decorView)
    ctrl.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
    // A swipe from the edge brings the bars back only for a short time, then they hide again.
    ctrl.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
  }

  /** Parse all camera options from the launch intent extras. */
  private fun parseIntentExtras() {
    // With no intent, every field keeps its declared default, which is photo mode with no output
    // URI, so onCreate then cancels.
    intent ?: return
    // Any value other than MODE_VIDEO, including a missing extra, selects photo mode.
    cameraMode = if (intent.getStringExtra(EXTRA_CAMERA_MODE) == MODE_VIDEO) {
      CameraMode.VIDEO
    } else {
      CameraMode.PHOTO
    }
    // The caller passes the URI as a string; toUri parses it without checking that it can be
    // written.
    outputUri = intent.getStringExtra(EXTRA_OUTPUT_URI)?.toUri()
    flashMode = intent.getStringExtra(EXTRA_FLASH_MODE) ?: FLASH_OFF
    cameraFacing = intent.getStringExtra(EXTRA_CAMERA_FACING) ?: FACING_BACK
    allowFlip = intent.getBooleanExtra(EXTRA_ALLOW_FLIP, true)
    instructionText = intent.getStringExtra(EXTRA_INSTRUCTION_TEXT)
    targetWidth = intent.getIntExtra(EXTRA_TARGET_WIDTH, 0)
    targetHeight = intent.getIntExtra(EXTRA_TARGET_HEIGHT, 0)
    maxWidth = intent.getIntExtra(EXTRA_MAX_WIDTH, 0)
    maxHeight = intent.getIntExtra(EXTRA_MAX_HEIGHT, 0)
    maxDurationSeconds = intent.getIntExtra(EXTRA_MAX_DURATION_SECONDS, 0)
    videoQuality = intent.getStringExtra(EXTRA_VIDEO_QUALITY) ?: QUALITY_HIGH
    // Any facing string other than FACING_FRONT means the back camera.
    usingFrontCamera = cameraFacing == FACING_FRONT
  }

  /** Build the full camera UI programmatically. */
  private fun buildLayout() {
    // In a FrameLayout, later children draw on top. The order below is therefore preview, freeze
    // frame, bands, gradients, controls, and the shutter flash overlay on top of all of them.
    val root = FrameLayout(this)
    rootLayout = root
    root.setBackgroundColor(Color.BLACK)

    // CameraX preview (letterboxed)
    previewView =
        PreviewView(this).apply {
          // FIT_CENTER letterboxes the camera stream inside the black root rather than cropping it
          // to fill the screen.
          scaleType = PreviewView.ScaleType.FIT_CENTER
          setBackgroundColor(Color.BLACK)
        }
    root.addView(previewView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

    // Captured image view for photo review inside the preview area
    capturedImageView =
        ImageView(this).apply {
          // Stacked over the preview at full size and hidden until a capture shows the freeze
          // frame or the decoded photo.
          scaleType = ImageView.ScaleType.FIT_CENTER
          setBackgroundColor(Color.BLACK)
          visibility = View.GONE
        }
    root.addView(capturedImageView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

    // Gradient dimensions
    val topGradientHeight = dpToPx(104)
    val bottomGradientHeight = dpToPx(110)

    // Flat-color bands near top and bottom edges (camera-app style)
    val topBand =
        View(this).apply {
          setBackgroundColor(Color.argb(0x59, 0x00, 0x00, 0x00))
        }
    val topBandParams =
        FrameLayout.LayoutParams(MATCH_PARENT, topGradientHeight).apply {
          gravity = Gravity.TOP
        }
    root.addView(topBand, topBandParams)

    val bottomBand =
        View(this).apply {
          setBackgroundColor(Color.argb(0x73, 0x00, 0x00, 0x00))
        }
    val bottomBandParams =
        FrameLayout.LayoutParams(MATCH_PARENT, bottomGradientHeight).apply {
          gravity = Gravity.BOTTOM
        }
    root.addView(bottomBand, bottomBandParams)

    // Subtle gradients beyond the bands (stronger toward edge, fading to nothing)
    val topGradient =
        View(this).apply {
          background =
              GradientDrawable(
                  GradientDrawable.Orientation.TOP_BOTTOM,
                  intArrayOf(Color.argb(0x99, 0x00, 0x00, 0x00), Color.TRANSPARENT),
              )
        }
    val topGradientParams =
        FrameLayout.LayoutParams(MATCH_PARENT, topGradientHeight).apply {
          gravity = Gravity.TOP
        }
    root.addView(topGradient, topGradientParams)

    val bottomGradient =
        View(this).apply {
          background =
              GradientDrawable(
                  GradientDrawable.Orientation.TOP_BOTTOM,
                  intArrayOf(Color.TRANSPARENT, Color.argb(0xA6, 0x00, 0x00, 0x00)),
              )
        }
    val bottomGradientParams =
        FrameLayout.LayoutParams(MATCH_PARENT, bottomGradientHeight).apply {
          gravity = Gravity.BOTTOM
        }
    root.addView(bottomGradient, bottomGradientParams)

    // Instruction overlay (tap to hide)
    if (instructionText != null) {
      val instruction =
          TextView(this).apply {
            text = instructionText
            setTextColor(Color.WHITE)
            textSize = 16f
            setBackgroundColor(Color.argb(0x99, 0, 0, 0))
            setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12))
            gravity = Gravity.CENTER
            // Tapping the overlay hides it, and the info button that then appears brings it back;
            // both paths go through toggleInstructionOverlay.
            setOnClickListener { toggleInstructionOverlay() }
          }
      instructionOverlay = instruction
      val instructionParams =
          FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.TOP
            // Pushes the instruction below the top gradient strip so it does not overlap the flash
            // and flip buttons.
            topMargin = topGradientHeight
          }
      root.addView(instruction, instructionParams)

      // Small info toggle button (shown when overlay is hidden)
      instructionToggleButton =
          ImageButton(this).apply {
            setImageResource(android.R.drawable.ic_menu_info_details)
            setBackgroundColor(Color.TRANSPARENT)
            setColorFilter(Color.WHITE)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            contentDescription = getString(R.string.anna_camera_instruction_toggle)
            visibility = View.GONE
            setOnClickListener { toggleInstructionOverlay() }
          }
      val toggleParams =
          FrameLayout.LayoutParams(dpToPx(48), dpToPx(48)).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            topMargin = dpToPx(28)
          }
      root.addView(instructionToggleButton, toggleParams)
    }

    // Flash toggle button (top-left, below status bar)
    flashButton =
        ImageButton(this).apply {
          setBackgroundColor(Color.TRANSPARENT)
          setColorFilter(Color.WHITE)
          scaleType = ImageView.ScaleType.CENTER_INSIDE
          contentDescription = getString(R.string.anna_camera_flash)
          setOnClickListener { cycleFlashMode() }
        }
    // The icon and content description are set from the parsed flashMode before the button goes on
    // screen.
    updateFlashButtonIcon()
    val flashParams =
        FrameLayout.LayoutParams(dpToPx(48), dpToPx(48)).apply {
          gravity = Gravity.TOP or Gravity.START
          topMargin = dpToPx(28)
          leftMargin = dpToPx(20)
        }
    root.addView(flashButton, flashParams)

    // Flip camera button (top-right, below status bar)
    if (allowFlip) {
      flipButton =
          ImageButton(this).apply {
            setImageResource(android.R.drawable.ic_menu_rotate)
            setBackgroundColor(Color.TRANSPARENT)
            setColorFilter(Color.WHITE)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            contentDescription = getString(R.string.anna_camera_flip)
            setOnClickListener { flipCamera() }
          }
      val flipParams =
          FrameLayout.LayoutParams(dpToPx(48), dpToPx(48)).apply {
            gravity = Gravity.TOP or Gravity.END
            topMargin = dpToPx(28)
            rightMargin = dpToPx(20)
          }
      root.addView(flipButton, flipParams)
    }

    // Timer label — visible only in video mode (centered near the top)
    if (cameraMode == CameraMode.VIDEO) {
      timerLabel =
          TextView(this).apply {
            text = "00:00"
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setTypeface(Typeface.MONOSPACE)
            gravity = Gravity.CENTER
            setShadowLayer(4f, 0f, 0f, Color.BLACK)
          }
      val timerParams =
          FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            topMargin = dpToPx(56)
          }
      root.addView(timerLabel, timerParams)
    }

    // Shutter button (centered at bottom)
    // In video mode, the shutter button is red
    val shutterSizePx = dpToPx(SHUTTER_SIZE_DP)
    // Red marks a record button and white marks a photo shutter; the colour never changes after
    // this.
    val shutterColor = if (cameraMode == CameraMode.VIDEO) Color.RED else Color.WHITE
    shutterButton =
        View(this).apply {
          setBackgroundColor(shutterColor)
          clipToOutline = true
          // Clips the square view to an oval. enterRecordingState and exitRecordingState swap this
          // provider to change the shape.
          outlineProvider =
              object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                  outline.setOval(0, 0, view.width, view.height)
                }
              }
          contentDescription =
              if (cameraMode == CameraMode.VIDEO) getString(R.string.anna_camera_record) else null
          // The same view starts or stops a recording in video mode, depending on isRecording, and
          // takes a picture in photo mode.
          setOnClickListener {
            if (cameraMode == CameraMode.VIDEO) {
              if (isRecording) stopVideoRecording() else startVideoRecording()
            } else {
              capturePhoto()
            }
          }
        }
    val shutterParams = FrameLayout.LayoutParams(shutterSizePx, shutterSizePx).apply {
      gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
      bottomMargin = dpToPx(32)
    }
    root.addView(shutterButton, shutterParams)

    // Cancel button
    cancelButton =
        TextView(this).apply {
          text = getString(R.string.anna_camera_cancel)
          setTextColor(Color.WHITE)
          background = createButtonRipple()
          setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
          minimumHeight = dpToPx(48)
          minimumWidth = dpToPx(48)
          gravity = Gravity.CENTER
          setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12))
          setOnClickListener {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            handleCancel()
          }
        }
    val cancelParams =
        FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
          gravity = Gravity.BOTTOM or Gravity.START
          bottomMargin = dpToPx(43)
          leftMargin = dpToPx(12)
        }
    root.addView(cancelButton, cancelParams)

    // Retake button (shown in preview mode)
    retakeButton =
        TextView(this).apply {
          text = getString(R.string.anna_camera_retake)
          setTextColor(Color.WHITE)
          background = createButtonRipple()
          setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
          minimumHeight = dpToPx(48)
          minimumWidth = dpToPx(48)
          gravity = Gravity.CENTER
          setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12))
          visibility = View.GONE
          setOnClickListener {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            if (cameraMode == CameraMode.VIDEO) exitVideoPreviewMode()
            else exitPreviewMode()
          }
        }
    val retakeParams =
        FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
          gravity = Gravity.BOTTOM or Gravity.START
          bottomMargin = dpToPx(43)
          leftMargin = dpToPx(12)
        }
    root.addView(retakeButton, retakeParams)

    // Use Photo/Video button (shown in preview mode)
    usePhotoButton =
        TextView(this).apply {
          text =
              if (cameraMode == CameraMode.VIDEO) getString(R.string.anna_camera_use_video)
              else getString(R.string.anna_camera_use_photo)
          setTextColor(Color.WHITE)
          background = createButtonRipple()
          setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
          minimumHeight = dpToPx(48)
          minimumWidth = dpToPx(48)
          gravity = Gravity.CENTER
          setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12))
          visibility = View.GONE
          setOnClickListener {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            if (cameraMode == CameraMode.VIDEO) useVideo() else usePhoto()
          }
        }
    val usePhotoParams =
        FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
          gravity = Gravity.BOTTOM or Gravity.END
          bottomMargin = dpToPx(43)
          rightMargin = dpToPx(12)
        }
    root.addView(usePhotoButton, usePhotoParams)

    // Shutter flash overlay
    shutterFlashOverlay = View(this).apply {
      setBackgroundColor(Color.BLACK)
      alpha = 0f
      isClickable = false
      isFocusable = false
    }
    root.addView(shutterFlashOverlay, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

    // Every view was created in code, so the root is set directly as the content view.
    setContentView(root)
  }

  /** Start CameraX, bind preview + capture use case. */
  @SuppressLint("FBLiteBlockingCall")
  private fun startCamera() {
    // getInstance gives a future for the process-wide provider, and the listener runs on the main
    // executor, so binding happens on the main thread.
    val future = ProcessCameraProvider.getInstance(this)
    val listener = Runnable {
      // The listener runs only after the future completes, so get() returns without waiting.
      val provider = future.get()
      bindCameraUseCases(provider)
    }
    future.addListener(listener, ContextCompat.getMainExecutor(this))
  }

  /** Bind CameraX use cases based on current camera mode (photo vs video). */
  fun bindCameraUseCases(provider: ProcessCameraProvider) {
    cameraProvider = provider
    // Clearing every earlier binding lets the same method serve the first bind, a camera flip and
    // a rebind after video review.
    provider.unbindAll()

    val cameraSelector =
        if (usingFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA
        else CameraSelector.DEFAULT_BACK_CAMERA

    try {
      if (cameraMode == CameraMode.VIDEO) {
        bindVideoUseCases(provider, cameraSelector)
      } else {
        bindPhotoUseCases(provider, cameraSelector)
      }
    } catch (e: IllegalArgumentException) {
      BLog.e(TAG, "Requested camera is unavailable", e)
      handleCancel()
      return
    }

    // Re-apply the torch on the newly bound camera
    if (flashMode == FLASH_TORCH) {
      camera?.cameraControl?.enableTorch(true)
    }
  }

  /** Configure and bind Preview + ImageCapture use cases. */
  private fun bindPhotoUseCases(
      provider: ProcessCameraProvider,
      cameraSelector: CameraSelector,
  ) {
    // One selector, or none, is shared by the preview and the still capture, so both follow the
    // same size constraints.
    val resSelector = buildResolutionSelector()

    val previewBuilder = Preview.Builder()
    if (resSelector != null) {
      previewBuilder.setResolutionSelector(resSelector)
    }
    val preview = previewBuilder.build()
    previewView?.let { preview.setSurfaceProvider(it.surfaceProvider) }

    // Zero-shutter-lag mode asks CameraX to take the frame closest to the moment of the tap.
    val imageCaptureBuilder = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_ZERO_SHUTTER_LAG)
    if (resSelector != null) {
      imageCaptureBuilder.setResolutionSelector(resSelector)
    }

    // Torch mode uses the still-capture flash setting OFF, because the light is kept on through
    // cameraControl.enableTorch rather than fired per shot.
    when (flashMode) {
      FLASH_ON -> imageCaptureBuilder.setFlashMode(ImageCapture.FLASH_MODE_ON)
      FLASH_OFF -> imageCaptureBuilder.setFlashMode(ImageCapture.FLASH_MODE_OFF)
      FLASH_TORCH -> imageCaptureBuilder.setFlashMode(ImageCapture.FLASH_MODE_OFF)
      else -> imageCaptureBuilder.setFlashMode(ImageCapture.FLASH_MODE_OFF)
    }

    val capture = imageCaptureBuilder.build()
    imageCapture = capture

    // The returned Camera replaces the previous one, and torch calls go to it from now on.
    camera = provider.bindToLifecycle(this, cameraSelector, preview, capture)
  }

  /** Configure and bind Preview + VideoCapture use cases. */
  @SuppressLint("MissingPermission")
  private fun bindVideoUseCases(
      provider: ProcessCameraProvider,
      cameraSelector: CameraSelector,
  ) {
    // Video ignores the target and max size extras; only videoQuality picks the recording
    // resolution.
    val preview = Preview.Builder().build()
    previewView?.let { preview.setSurfaceProvider(it.surfaceProvider) }

    val qualitySelector =
        if (videoQuality == QUALITY_LOW) {
          QualitySelector.from(Quality.SD)
        } else {
          // CameraX tries these qualities in order and uses the first one the camera supports:
          // UHD, then FHD, then HD.
          QualitySelector.fromOrderedList(
              listOf(Quality.UHD, Quality.FHD, Quality.HD),
          )
        }

    val recorder = Recorder.Builder().setQualitySelector(qualitySelector).build()
    val capture = VideoCapture.withOutput(recorder)
    videoCapture = capture

    camera = provider.bindToLifecycle(this, cameraSelector, preview, capture)
  }

  /** Build ResolutionSelector from target/max dimension intent extras. Null if no constraints. */
  private fun buildResolutionSelector(): ResolutionSelector? {
    // For example, target 1920x0 does not count as a target, because both sides must be positive.
    val hasTarget = targetWidth > 0 && targetHeight > 0
    val hasMax = maxWidth > 0 && maxHeight > 0
    // Returning null leaves the builders with CameraX's default resolution choice.
    if (!hasTarget && !hasMax) return null

    val builder = ResolutionSelector.Builder()

    if (hasTarget) {
      // Prefer the target size, falling back to the closest higher and then lower size
      builder.setResolutionStrategy(
          ResolutionStrategy(
              Size(targetWidth, targetHeight),
              ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER,
          ),
      )
    } else {
      // With only a max size given, the highest available size wins among those the filter below
      // keeps.
      builder.setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
    }

    if (hasMax) {
      // Keeps sizes that fit inside the bounding box in both dimensions. With max 1920x1080, a
      // 4032x3024 size is dropped and 1920x1080 is kept.
      builder.setResolutionFilter { supportedSizes, _ ->
        supportedSizes.filter { size ->
          size.width <= maxWidth && size.height <= maxHeight
        }
      }
    }

    return builder.build()
  }

  /** Capture a photo, hide UI, show freeze-frame preview, await Use Photo / Retake. */
  private fun capturePhoto() {
    // Before the provider finishes binding, there is no capture use case, so a tap does nothing.
    val capture = imageCapture ?: return

    // Haptic feedback on shutter press
    shutterButton?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

    // System camera shutter sound
    shutterSound?.play(MediaActionSound.SHUTTER_CLICK)

    // Each capture gets a uniquely named file in the app's cache directory.
    val tempFile = File.createTempFile("anna_capture_", ".jpg", cacheDir)
    tempCaptureFile = tempFile

    val outputOptions =
        ImageCapture.OutputFileOptions.Builder(tempFile).build()

    // Both callbacks are delivered on the main thread through the main executor.
    capture.takePicture(
        outputOptions,
        ContextCompat.getMainExecutor(this),
        object : ImageCapture.OnImageSavedCallback {
          @SuppressLint("BadMethodUse-java.lang.Thread.start")
          override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            // The file was recorded when it was created, so exitPreviewMode, usePhoto and
            // onDestroy can delete it. On error it is deleted directly below.
            // Display metrics are read on the main thread and captured for the worker thread.
            val displayMetrics = resources.displayMetrics
            // Decode a downsampled, EXIF-rotated preview off the main thread
            val saveThread = Thread {
              val path = tempFile.absolutePath
              // The first pass reads only the image dimensions, without allocating pixels, so the
              // sample size can be chosen before the real decode.
              val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
              BitmapFactory.decodeFile(path, bounds)
              // Scales the decode against the screen size; see calculateInSampleSize for a worked
              // example.
              val sampleSize =
                  calculateInSampleSize(
                      bounds.outWidth,
                      bounds.outHeight,
                      displayMetrics.widthPixels,
                      displayMetrics.heightPixels,
                  )
              val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sampleSize }
              val decoded: Bitmap? = BitmapFactory.decodeFile(path, decodeOptions)
              // The saved JPEG can carry its orientation as an EXIF tag; rotating the decoded
              // bitmap makes the review image appear upright.
              val rotation = getExifRotation(tempFile)
              val bitmap =
                  if (decoded != null && rotation != 0) {
                    val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                    // filter=true smooths the result when the rotation matrix is applied to the
                    // bitmap.
                    Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                  } else {
                    decoded
                  }
              // View updates must happen on the main thread; a null bitmap still moves the UI into
              // review mode.
              runOnUiThread { enterPreviewMode(bitmap) }
            }
            saveThread.start()
          }

          // On failure the temp file is removed right away and the live preview returns, so the
          // user can shoot again.
          override fun onError(exception: ImageCaptureException) {
            BLog.e(TAG, "Image capture failed", exception)
            tempFile.delete()
            tempCaptureFile = null
            exitFreezeFrame()
          }
        },
    )

    // Capture the preview bitmap on the main thread before hiding it
    val previewBitmap = previewView?.bitmap

    // Flash-appropriate shutter feedback
    if (flashMode == FLASH_OFF || flashMode == FLASH_TORCH) {
      shutterFlashOverlay?.alpha = 1f
    }

    // Crossfade the preview bitmap into the captured ImageView so there is no visible gap.
    if (previewBitmap != null) {
      capturedImageView?.apply {
        setImageBitmap(previewBitmap)
        visibility = View.VISIBLE
      }
      previewView?.visibility = View.GONE
      // Fade overlay out over 100 ms to reveal freeze frame
      shutterFlashOverlay?.animate()?.alpha(0f)?.setDuration(100)?.start()
    }

    // Hide shutter ring and mode-specific UI during preview
    shutterButton?.let { it.isEnabled = false; it.visibility = View.GONE }
    cancelButton?.visibility = View.GONE
    flashButton?.visibility = View.GONE
    flipButton?.visibility = View.GONE
    instructionOverlay?.visibility = View.GONE
    instructionToggleButton?.visibility = View.GONE
  }

  /** Restore camera preview after a failed or cancelled capture. Must be called on main thread. */
  fun exitFreezeFrame() {
    // Restores only the live-capture controls. inPreviewMode and the review buttons are left alone
    // because a failed capture never reached enterPreviewMode.
    capturedImageView?.apply {
      setImageBitmap(null)
      visibility = View.GONE
    }
    previewView?.visibility = View.VISIBLE
    // Set at once rather than animated, so a raised black overlay cannot stay over the live
    // preview.
    shutterFlashOverlay?.alpha = 0f
    shutterButton?.apply {
      visibility = View.VISIBLE
      isEnabled = true
    }
    cancelButton?.visibility = View.VISIBLE
    flashButton?.visibility = View.VISIBLE
    // Flip returns only when it was allowed; when it was not, flipButton is null anyway.
    if (allowFlip) flipButton?.visibility = View.VISIBLE
    // Brings back whichever of the overlay or the info button the user last chose.
    if (instructionText != null) {
      if (instructionVisible) {
        instructionOverlay?.visibility = View.VISIBLE
        instructionToggleButton?.visibility = View.GONE
      } else {
        instructionOverlay?.visibility = View.GONE
        instructionToggleButton?.visibility = View.VISIBLE
      }
    }
  }

  /** Calculate optimal inSampleSize for BitmapFactory decoding to stay within 2x target. */
  fun calculateInSampleSize(
      imageWidth: Int,
      imageHeight: Int,
      reqWidth: Int,
      reqHeight: Int,
  ): Int {
    // The result is always a power of two, which BitmapFactory uses as the shrink factor on each
    // side.
    var inSampleSize = 1
    // An image already within the requested size on both sides is decoded at full scale.
    if (imageHeight > reqHeight || imageWidth > reqWidth) {
      val halfHeight = imageHeight / 2
      val halfWidth = imageWidth / 2
      // Doubles while both halved sides still reach the request. Example: 4032x3024 against
      // 1000x700 gives halves 2016 and 1512; sample 2 passes (1008, 756), sample 4 fails, so the
      // result is 4 and the decode is 1008x756.
      while (halfHeight / inSampleSize >= reqHeight &&
          halfWidth / inSampleSize >= reqWidth) {
        inSampleSize *= 2
      }
    }
    return inSampleSize
  }

  /** Read EXIF orientation from a file and return the corresponding rotation in degrees. */
  fun getExifRotation(file: File): Int {
    // Any read failure returns 0, so the preview shows the bitmap as decoded rather than failing
    // the capture.
    return try {
      val exif = ExifInterface(file.canonicalPath)
      // A missing tag counts as ORIENTATION_NORMAL; mirrored and transposed orientations also fall
      // into else and give 0.
      when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
      }
    } catch (e: Exception) {
      BLog.w(TAG, "Failed to read EXIF orientation", e)
      0
    }
  }

  /** Enter photo preview mode with pre-decoded bitmap. Must be called on main thread. */
  fun enterPreviewMode(previewBitmap: Bitmap?) {
    // From here on, Back and Retake treat the screen as reviewing a photo.
    inPreviewMode = true

    capturedImageView?.apply {
      // A null bitmap from a failed decode leaves the view empty, but the Retake and Use Photo
      // buttons still appear.
      setImageBitmap(previewBitmap)
      visibility = View.VISIBLE
    }
    previewView?.visibility = View.GONE

    // Hide capture controls, show preview controls
    instructionOverlay?.visibility = View.GONE
    instructionToggleButton?.visibility = View.GONE
    shutterButton?.visibility = View.GONE
    cancelButton?.visibility = View.GONE
    flashButton?.visibility = View.GONE
    flipButton?.visibility = View.GONE
    retakeButton?.visibility = View.VISIBLE
    usePhotoButton?.visibility = View.VISIBLE

    // Crossfade flash overlay out
    shutterFlashOverlay?.animate()?.alpha(0f)?.setDuration(200)?.start()
  }

  /** Retake — return to camera, delete temp file. */
  private fun exitPreviewMode() {
    // The photo use cases were never unbound, so the live preview returns without a rebind.
    inPreviewMode = false
    // Discarding the file here means a later Use Photo can only ever copy the newest capture.
    tempCaptureFile?.delete()
    tempCaptureFile = null

    capturedImageView?.apply {
      setImageBitmap(null)
      visibility = View.GONE
    }
    previewView?.visibility = View.VISIBLE

    if (instructionText != null) {
      if (instructionVisible) {
        instructionOverlay?.visibility = View.VISIBLE
        instructionToggleButton?.visibility = View.GONE
      } else {
        instructionOverlay?.visibility = View.GONE
        instructionToggleButton?.visibility = View.VISIBLE
      }
    }
    shutterButton?.apply {
      visibility = View.VISIBLE
      isEnabled = true
    }
    cancelButton?.visibility = View.VISIBLE
    flashButton?.visibility = View.VISIBLE
    if (allowFlip) flipButton?.visibility = View.VISIBLE
    retakeButton?.visibility = View.GONE
    usePhotoButton?.visibility = View.GONE
  }

  /** Use Photo — copy JPEG to output URI, return RESULT_OK. */
  private fun usePhoto() {
    val srcFile = tempCaptureFile
    val destUri = outputUri

    // A missing temp file or destination cannot produce a result, so the activity reports a cancel
    // instead.
    if (srcFile == null || !srcFile.exists() || destUri == null) {
      handleCancel()
      return
    }

    try {
      FileInputStream(srcFile).use { input ->
        val outputStream: OutputStream? = contentResolver.openOutputStream(destUri)
        if (outputStream == null) {
          BLog.e(TAG, "Failed to open output stream for URI: $destUri")
          handleCancel()
          // This return exits usePhoto itself from inside the use block, and the input stream is
          // still closed on the way out.
          return
        }
        outputStream.use { output ->
          input.copyTo(output)
          output.flush()
        }
      }
      // The temp file is deleted only after a complete copy; on an IOException it stays behind for
      // onDestroy to remove.
      srcFile.delete()
      tempCaptureFile = null
      setResult(RESULT_OK)
      finish()
    } catch (e: IOException) {
      BLog.e(TAG, "Failed to save captured photo", e)
      setResult(RESULT_CANCELED)
      finish()
    }
  }

  /** Start video recording using CameraX VideoCapture. */
  private fun startVideoRecording() {
    // Nothing happens before the video use case is bound or while a recording is already running.
    val capture = videoCapture ?: return
    val output = capture.output ?: return
    if (isRecording) return

    // Check if audio permission is available for the recording
    val hasAudio = ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) ==
        PackageManager.PERMISSION_GRANTED
    if (!hasAudio) {
      BLog.w(TAG, "RECORD_AUDIO not granted — recording without audio")
    }

    timerLabel?.text = "00:00"

    // Create output via MediaStore
    val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val contentValues = ContentValues().apply {
      put(MediaStore.MediaColumns.DISPLAY_NAME, "VID_$timestamp.mp4")
      put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
      // Places the file in a subfolder of the shared Movies directory.
      put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Viewpoints")
    }

    val mediaStoreOutput = MediaStoreOutputOptions.Builder(
        contentResolver,
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
    ).setContentValues(contentValues).build()

    // Preparing a recording does not start it; start() below begins capture.
    val pendingRecording = output.prepareRecording(this, mediaStoreOutput)

    // Only enable audio if the permission is granted
    if (hasAudio) {
      // withAudioEnabled needs the microphone permission at run time, so it is called only after
      // the check above passed.
      @SuppressLint("MissingPermission")
      pendingRecording.withAudioEnabled()
    }

    // Events arrive on the main thread, so the Finalize branch can change views directly.
    activeRecording = pendingRecording.start(ContextCompat.getMainExecutor(this)) { event ->
      when (event) {
        is VideoRecordEvent.Start -> {
          BLog.i(TAG, "Video recording started")
        }
        is VideoRecordEvent.Status -> {
          // Log recording progress
          val stats = event.recordingStats
          val elapsedNs = stats.recordedDurationNanos
          val elapsedMs = elapsedNs / 1_000_000
          BLog.d(TAG, "Recording: ${stats.numBytesRecorded} bytes, ${elapsedMs}ms")
        }
        is VideoRecordEvent.Finalize -> {
          val outputUri = event.outputResults.outputUri
          BLog.i(TAG, "Video recording finalized: uri=$outputUri, error=${event.error}")
          // A failed recording ends the whole activity with a cancel rather than returning to live
          // capture.
          if (event.hasError()) {
            BLog.e(TAG, "Video recording failed: ${event.error}")
            cleanupRecordingState()
            handleCancel()
          } else {
            recordedVideoUri = outputUri
            cleanupRecordingState()
            enterVideoPreviewMode()
          }
        }
      }
    }
    // Marked as recording only after start() returns; from now on the shutter and Back both route
    // to stopVideoRecording.
    isRecording = true
    recordingStartTimeMs = SystemClock.elapsedRealtime()

    startTimer()
    enterRecordingState()

    // Enable torch during recording if flash is applicable
    if (flashMode == FLASH_TORCH || flashMode == FLASH_ON) {
      camera?.cameraControl?.enableTorch(true)
    }
  }

  /** Stop an in-progress video recording. */
  private fun stopVideoRecording() {
    // stop() only asks the recorder to finish; isRecording and the timer stay set until the
    // Finalize event arrives. Calling this again is harmless because the reference is cleared.
    activeRecording?.stop()
    activeRecording = null
  }

  /** Start the recording duration timer. */
  private fun startTimer() {
    // The handler runs on the main looper, so the runnable can update timerLabel directly.
    timerHandler = Handler(Looper.getMainLooper())
    timerRunnable = object : Runnable {
      override fun run() {
        val elapsedMs = SystemClock.elapsedRealtime() - recordingStartTimeMs
        // Whole seconds, rounded down. Example: 75400 ms gives 75 s, which shows as "01:15".
        val elapsedSeconds = (elapsedMs / 1000).toInt()
        val minutes = elapsedSeconds / 60
        val seconds = elapsedSeconds % 60
        timerLabel?.text = String.format("%02d:%02d", minutes, seconds)

        // Auto-stop at max duration
        if (maxDurationSeconds > 0 && elapsedSeconds >= maxDurationSeconds) {
          stopVideoRecording()
          // Returning without reposting ends the ticking; stopTimer is still run later from
          // cleanupRecordingState.
          return
        }
        timerHandler?.postDelayed(this, 1000)
      }
    }
    // The first tick comes one second after the start, so the label reads "00:00" until then.
    timerHandler?.postDelayed(timerRunnable!!, 1000)
  }

  /** Stop the recording timer. */
  private fun stopTimer() {
    // Removes a pending tick so that the label does not update after the recording has finished.
    timerRunnable?.let { timerHandler?.removeCallbacks(it) }
    timerHandler = null
    timerRunnable = null
  }

  /** Clean up recording state (timer, torch, UI). */
  private fun cleanupRecordingState() {
    // Runs from both Finalize branches, so a failed clip also releases the timer and the torch.
    isRecording = false
    stopTimer()
    exitRecordingState()
    // Disable torch after recording
    camera?.cameraControl?.enableTorch(false)
  }

  /** Transition UI to recording state — show stop button, hide other controls. */
  private fun enterRecordingState() {
    // The shutter turns into a stop symbol by changing only its outline; the red background stays
    // the same.
    shutterButton?.apply {
      // Rounded square inset by a quarter of the width, like a stop icon
      outlineProvider =
          object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
              // A quarter-width inset on each side leaves a square covering the middle half. With
              // a 70 dp button, the square is about 35 dp wide with 8 dp corners.
              val inset = view.width / 4
              outline.setRoundRect(
                  inset,
                  inset,
                  view.width - inset,
                  view.height - inset,
                  dpToPx(8).toFloat(),
              )
            }
          }
      // A new outline provider is used only after the outline is invalidated.
      invalidateOutline()
      contentDescription = getString(R.string.anna_camera_stop_recording)
    }
    // Hide flip and cancel during recording to prevent accidental exit
    flipButton?.visibility = View.GONE
    cancelButton?.visibility = View.GONE
  }

  /** Transition UI back from recording state. */
  private fun exitRecordingState() {
    // Restores the round record button; the hidden controls are shown again later by
    // exitVideoPreviewMode.
    shutterButton?.apply {
      outlineProvider =
          object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
              outline.setOval(0, 0, view.width, view.height)
            }
          }
      invalidateOutline()
      contentDescription = getString(R.string.anna_camera_record)
    }
  }

  /** Enter video preview mode after recording finalizes. */
  private fun enterVideoPreviewMode() {
    // The guard keeps a repeated entry from stacking a second VideoView.
    if (inPreviewMode) return
    inPreviewMode = true

    // Unbind camera use cases
    cameraProvider?.unbindAll()

    // Hide camera preview
    previewView?.visibility = View.GONE

    // Play back recorded video in VideoView
    val uri = recordedVideoUri
    if (uri != null) {
      BLog.i(TAG, "Entering video preview with URI: $uri")
      // A new VideoView is built for each review and removed again in exitVideoPreviewMode.
      val vv = VideoView(this).apply {
        setOnPreparedListener { mp ->
          BLog.i(TAG, "VideoView prepared, starting playback")
          // Looping keeps the clip repeating until the user picks Retake or Use Video.
          mp.isLooping = true
          mp.start()
        }
        setOnErrorListener { _, what, extra ->
          BLog.e(TAG, "VideoView error: what=$what extra=$extra")
          // Returning false lets VideoView run its default error handling after the log line.
          false
        }
      }
      videoPreviewView = vv
      // Added as the last child of the root, so it is placed above every view created in
      // buildLayout.
      rootLayout?.addView(vv, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
      vv.setVideoURI(uri)
      vv.requestFocus()
    }

    // Hide capture controls, show preview controls
    timerLabel?.visibility = View.GONE
    instructionOverlay?.visibility = View.GONE
    instructionToggleButton?.visibility = View.GONE
    shutterButton?.visibility = View.GONE
    cancelButton?.visibility = View.GONE
    flashButton?.visibility = View.GONE
    flipButton?.visibility = View.GONE
    retakeButton?.visibility = View.VISIBLE
    usePhotoButton?.visibility = View.VISIBLE
  }

  /** Exit video preview mode (Retake). */
  private fun exitVideoPreviewMode() {
    inPreviewMode = false

    // Stop and remove video playback
    videoPreviewView?.let {
      // Playback stops before the view is removed so that the media player is not left running.
      it.stopPlayback()
      rootLayout?.removeView(it)
    }
    videoPreviewView = null

    // Delete the recorded video from MediaStore
    val uri = recordedVideoUri
    if (uri != null) {
      try {
        // The clip was written to shared storage, so a retake removes the row; a failed delete is
        // only logged and the retake goes on.
        contentResolver.delete(uri, null, null)
      } catch (e: Exception) {
        BLog.w(TAG, "Failed to delete video for retake", e)
      }
    }
    recordedVideoUri = null

    // Reset timer
    timerLabel?.let {
      it.text = "00:00"
      // The timer label was hidden during review; it comes back reset for the next take.
      it.visibility = View.VISIBLE
    }

    // Re-show camera preview and capture controls
    previewView?.visibility = View.VISIBLE
    if (instructionText != null) {
      if (instructionVisible) {
        instructionOverlay?.visibility = View.VISIBLE
        instructionToggleButton?.visibility = View.GONE
      } else {
        instructionOverlay?.visibility = View.GONE
        instructionToggleButton?.visibility = View.VISIBLE
      }
    }
    shutterButton?.apply {
      visibility = View.VISIBLE
      isEnabled = true
    }
    cancelButton?.visibility = View.VISIBLE
    flashButton?.visibility = View.VISIBLE
    if (allowFlip) flipButton?.visibility = View.VISIBLE
    retakeButton?.visibility = View.GONE
    usePhotoButton?.visibility = View.GONE

    // Rebind camera use cases
    cameraProvider?.let { bindCameraUseCases(it) }
  }

  /** Use Video — return the recorded video URI in the result intent. */
  private fun useVideo() {
    val uri = recordedVideoUri
    // With no finalized clip, the activity reports a cancel.
    if (uri == null) {
      handleCancel()
      return
    }

    val resultIntent = Intent()
    // The clip stays in MediaStore; the caller gets only its URI string under
    // EXTRA_RESULT_VIDEO_URI.
    resultIntent.putExtra(EXTRA_RESULT_VIDEO_URI, uri.toString())
    setResult(RESULT_OK, resultIntent)
    finish()
  }

  /** Toggle between the instruction overlay and the small info button. */
  private fun toggleInstructionOverlay() {
    // Exactly one of the overlay or the info button is visible after each toggle.
    instructionVisible = !instructionVisible
    if (instructionVisible) {
      instructionOverlay?.visibility = View.VISIBLE
      instructionToggleButton?.visibility = View.GONE
    } else {
      instructionOverlay?.visibility = View.GONE
      instructionToggleButton?.visibility = View.VISIBLE
    }
  }

  /** Switch between front and back camera. */
  private fun flipCamera() {
    // If the provider is not ready yet, only the flag changes and the first bind picks it up. A
    // missing lens makes bindCameraUseCases cancel the activity.
    usingFrontCamera = !usingFrontCamera
    cameraProvider?.let { bindCameraUseCases(it) }
  }

  /** Cycle through flash modes based on current camera mode (photo vs video). */
  private fun cycleFlashMode() {
    // Disable torch in current state
    if (flashMode == FLASH_TORCH || flashMode == FLASH_ON) {
      camera?.cameraControl?.enableTorch(false)
    }

    // Video offers only off and torch; any value that is not TORCH, ON included, moves to TORCH.
    if (cameraMode == CameraMode.VIDEO) {
      // Video modes: off → torch → off
      flashMode =
          when (flashMode) {
            FLASH_TORCH -> FLASH_OFF
            else -> FLASH_TORCH
          }
    } else {
      // Photo modes: off → on → torch → off
      flashMode =
          when (flashMode) {
            FLASH_OFF -> FLASH_ON
            FLASH_ON -> FLASH_TORCH
            FLASH_TORCH -> FLASH_OFF
            else -> FLASH_OFF
          }
    }
    // The icon is updated before the hardware change is applied.
    updateFlashButtonIcon()

    if (cameraMode == CameraMode.VIDEO) {
      // Video mode: apply torch directly
      val torchOn = flashMode == FLASH_TORCH
      // Video has no per-shot flash, so the torch is the only light control.
      camera?.cameraControl?.enableTorch(torchOn)
    } else {
      // Photo mode: update ImageCapture flash mode
      when (flashMode) {
        // The still-capture flash and the torch never stay on together: ON sets flash and switches
        // the torch off, TORCH does the reverse.
        FLASH_ON -> {
          imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
          camera?.cameraControl?.enableTorch(false)
        }
        FLASH_TORCH -> {
          imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
          camera?.cameraControl?.enableTorch(true)
        }
        else -> {
          imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
          camera?.cameraControl?.enableTorch(false)
        }
      }
    }
  }

  /** Swap flash icon to reflect current mode. */
  private fun updateFlashButtonIcon() {
    // Both the icon and the accessibility description follow flashMode; an unknown mode gets the
    // generic flash entries.
    val iconRes =
        when (flashMode) {
          FLASH_OFF -> android.R.drawable.ic_delete // "X" for off
          FLASH_ON -> android.R.drawable.ic_menu_compass // placeholder lightning
          FLASH_TORCH -> android.R.drawable.ic_menu_view // placeholder for sun
          else -> android.R.drawable.ic_menu_compass
        }
    flashButton?.setImageResource(iconRes)
    flashButton?.contentDescription =
        when (flashMode) {
          FLASH_OFF -> getString(R.string.anna_camera_flash_off)
          FLASH_ON -> getString(R.string.anna_camera_flash_on)
          FLASH_TORCH -> getString(R.string.anna_camera_flash_torch)
          else -> getString(R.string.anna_camera_flash)
        }
  }

  /** Cancel capture and return RESULT_CANCELED. */
  fun handleCancel() {
    // The shared exit for cancel taps, Back, binding failures, failed recordings and missing
    // inputs.
    setResult(RESULT_CANCELED)
    finish()
  }

  /** Clean up camera resources to prevent leaks. */
  override fun onDestroy() {
    super.onDestroy()
    // Removes a photo that was never used or retaken; after a successful Use Photo this reference
    // is already null.
    tempCaptureFile?.delete()
    tempCaptureFile = null
    // Stops any recording still running when the activity goes away, and cancels pending timer
    // ticks.
    activeRecording?.stop()
    activeRecording = null
    stopTimer()
    videoPreviewView?.stopPlayback()
    // Frees the native resources of the shutter sound player.
    shutterSound?.release()
    shutterSound = null
  }

  /** Utility: Convert dp to pixels. */
  private fun dpToPx(dp: Int): Int =
      TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              dp.toFloat(),
              resources.displayMetrics,
          )
          .toInt()

  /** Utility: Create a ripple drawable for button touch feedback. */
  private fun createButtonRipple(): RippleDrawable =
      RippleDrawable(
          ColorStateList.valueOf(Color.argb(0x4D, 0xFF, 0xFF, 0xFF)),
          null,
          ColorDrawable(Color.WHITE),
      )
}
