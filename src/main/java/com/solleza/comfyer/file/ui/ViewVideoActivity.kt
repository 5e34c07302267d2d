/*
 * Plays one local video file through a MediaPlayer that draws onto a TextureView, with a time
 * label, a percent seek bar, play/pause, a fullscreen toggle and a save-as action. initView loads
 * the LocalFileBean from the intent or saved state and installs the surface listener. Once the
 * surface exists, play() prepares the file asynchronously, and onPrepared starts playback and the
 * once-a-second progress loop. The buttons, the seek bar and the lifecycle callbacks all act on
 * the shared mMediaPlayer, keep playButton's selected state in step with playback, and feed
 * totalTime and currentTime, which are counted in seconds. When the view model's save-as result
 * arrives, it replaces bean and restarts playback from the new path.
 */
package com.solleza.comfyer.file.ui

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.solleza.comfyer.file.R
import com.solleza.comfyer.file.databinding.ViewVideoActBinding
import com.solleza.comfyer.file.vm.ViewFileViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.LocalFileBean
import java.io.IOException
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewVideoActivity :
    AppActivity<ViewFileViewModel, ViewVideoActBinding>(),
    View.OnClickListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener,
    SeekBar.OnSeekBarChangeListener {

    /**
     * File being shown. Playback and the thumbnail use filePath and fileName joined with no
     * separator added between them. While this is null, nothing is loaded or played.
     */
    private var bean: LocalFileBean? = null

    private var mTextureView: TextureView? = null
    /**
     * Wraps the TextureView's SurfaceTexture once it becomes available. play() hands it to the
     * player as its video output, and it is cleared when the texture is destroyed.
     */
    private var mSurface: Surface? = null
    /**
     * Created lazily by play() and reused after that. Every listener callback and lifecycle method
     * works on this one instance.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * totalTime and currentTime are whole seconds and are read only by showTime().
     */
    private var totalTime = 0
    private var currentTime = 0
    /**
     * Handle to the latest progress loop, so that pause, dragging, errors and save-as can cancel
     * it.
     */
    var videoProgressJob: Job? = null

    override fun getLayout(): Int {
        return R.layout.view_video_act
    }

    /**
     * Clamps negative values to zero and formats each part as two digits; minutes are not wrapped
     * at 60, so 3725 s shows as 62:05. The bar position is a percent: 30 s of 120 s gives 25. The
     * zero check keeps the bar at 0 while the duration is unknown.
     */
    @SuppressLint("SetTextI18n")
    private fun showTime() {
        if (currentTime < 0) currentTime = 0
        if (totalTime < 0) totalTime = 0
        val currentM: String = numberFormat1.format(currentTime / 60)
        val currentS: String = numberFormat1.format(currentTime % 60)
        val totalM: String = numberFormat1.format(totalTime / 60)
        val totalS: String = numberFormat1.format(totalTime % 60)

        mDatabind.timeText.text = "$currentM:$currentS/$totalM:$totalS"
        if (totalTime == 0) {
            mDatabind.progressBar.progress = 0
        } else {
            mDatabind.progressBar.progress = (currentTime * 100.0 / totalTime).toInt()
        }
    }

    /**
     * Pads to at least two digits, so 5 becomes "05" while 125 stays "125".
     */
    val numberFormat1: DecimalFormat = DecimalFormat("00")

    /**
     * Playback cannot start before the output surface exists, so play() is called from
     * onSurfaceTextureAvailable rather than from initView.
     */
    private fun init() {
        mDatabind.videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                mSurface = Surface(surface)
                Log.e("tag", "---- onSurfaceTextureAvailable")
                bean?.let{
                    play(it.filePath+it.fileName)
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                Log.e("tag", "---- onSurfaceTextureSizeChanged")
            }

            // The player is stopped and released as its output surface goes away.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                mTextureView = null
                mSurface = null
                mMediaPlayer?.stop()
                mMediaPlayer?.release()
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    /**
     * A save-as result replaces the current file. reset() puts the player back into its idle
     * state, which setDataSource in play() requires.
     */
    override fun createObserver() {
        super.createObserver()
        getMViewModel().mediaFileSaveAsResult.observe(this) {
            this.bean = it
            ToastUtils.showToast(com.solleza.hw.res.R.string.ipc_save_photo_reminder)
            LogUtils.e("新地址路径：${this.bean?.filePath} ${this.bean?.fileName}")
            this.bean?.let {
                LogUtils.e("新地址路径：${it.filePath}${it.fileName}")
                mMediaPlayer?.reset()
                play(it.filePath+it.fileName)
            }

        }
    }

    /**
     * A recreated activity takes the bean from its saved state, and a fresh one takes it from the
     * intent. API 33 and later use the typed getSerializable overload; older versions cast the
     * result.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bean = intent.getSerializableExtra(IntentAction.DATA_LOCAL_FILE_INFO, LocalFileBean::class.java)
            } else {
                if (intent.getSerializableExtra(IntentAction.DATA_LOCAL_FILE_INFO) != null) {
                    val s = intent.getSerializableExtra(IntentAction.DATA_LOCAL_FILE_INFO) as LocalFileBean
                    bean = s
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bean = savedInstanceState.getSerializable(IntentAction.DATA_LOCAL_FILE_INFO, LocalFileBean::class.java)
            } else {
                if (savedInstanceState.getSerializable(IntentAction.DATA_LOCAL_FILE_INFO) != null) {
                    val s = savedInstanceState.getSerializable(IntentAction.DATA_LOCAL_FILE_INFO) as LocalFileBean
                    bean = s
                }
            }
        }

        mDatabind.titleBar.setOnViewClickListener(this)
        bean?.let {
            Glide.with(this).load("${it.filePath}${it.fileName}").into(mDatabind.thumbnail)
        }
        // A max of 100 makes progress a percent, which is the unit that showTime and
        // onProgressChanged both assume.
        mDatabind.progressBar.max = 100
        mDatabind.progressBar.setOnSeekBarChangeListener(this)
        mDatabind.playButton.setOnClickListener(this)
        mDatabind.fullscreenButton.setOnClickListener(this)
        mDatabind.fileNameText.text = bean?.fileName?:""
        mDatabind.downloadButton.setOnClickListener(this)

        // Runs after bean is set, so the surface callback has a path to play.
        init()
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
    }

    /**
     * The play button's selected state stands for "playing". Pausing also cancels the progress
     * loop, and starting launches a new one, because each loop ends once isPlaying turns false.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.hw.res.R.id.top_control_left_img -> finish()
            R.id.play_button -> {
                if (mDatabind.playButton.isSelected) {
                    mDatabind.playButton.isSelected = false
                    mMediaPlayer?.pause()
                    videoProgressJob?.cancel()
                } else {
                    mMediaPlayer?.start()
                    mDatabind.playButton.isSelected = true

                    startProgressMonitoring()
                }
            }

            // Playback and the progress loop stop before the bean goes to the view model. The
            // observer in createObserver resets the player and plays the result.
            R.id.download_button -> {
                bean?.let {
                    mMediaPlayer?.stop()
                    videoProgressJob?.cancel()
                    getMViewModel().mediaFileSaveAs(it)
                }

            }

            // Only the orientation is requested here. The button state and the container layout
            // are updated in onConfigurationChanged.
            R.id.fullscreen_button -> {
                if (mDatabind.fullscreenButton.isSelected) {
                    changeScreenToPortrait(mDatabind.statusBar)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    changeScreenToLandscape(mDatabind.statusBar)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }

        }
    }

    /**
     * Current time is set equal to total time so the label reads the full duration and the bar
     * reaches 100. For example, 95400 ms gives 95 s, shown as 01:35/01:35.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        totalTime = (mMediaPlayer?.duration ?: 0) / 1000
        currentTime = (mMediaPlayer?.duration ?: 0) / 1000
        mDatabind.playButton.isSelected = false
        showTime()
    }


    /**
     * Portrait puts the video container under the title bar at full width with a 16:9 height and a
     * 20 dp top margin. Landscape stretches the container over the whole parent and hides the
     * download button and the file name.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mDatabind.fullscreenButton.isSelected = false
            mDatabind.downloadButton.visibility = View.VISIBLE
            mDatabind.fileNameText.visibility = View.VISIBLE

            val layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
            // "h,16:9" derives the height from the width: a width of 1080 px gives a height of
            // about 607 px.
            layoutParams.dimensionRatio = "h,16:9"
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToBottom = mDatabind.titleBar.id
            layoutParams.topMargin = SizeUtils.getInstance().dp2px(20F)
            mDatabind.container.layoutParams = layoutParams

        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mDatabind.fullscreenButton.isSelected = true
            mDatabind.downloadButton.visibility = View.GONE
            mDatabind.fileNameText.visibility = View.GONE

            val layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topMargin = 0
            mDatabind.container.layoutParams = layoutParams
        }
    }

    /**
     * setAutoBars is called before super.onCreate, and the portrait status-bar setup runs after
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setAutoBars(false)
        super.onCreate(savedInstanceState)
        changeScreenToPortrait(mDatabind.statusBar)
    }

    /**
     * Stop and release run only while the player is playing; the field is cleared in every case.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
        mMediaPlayer = null
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call
     * onCompletion.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mDatabind.playButton.isSelected = false
        mMediaPlayer?.pause()
        videoProgressJob?.cancel()
        return true
    }

    /**
     * Returning false leaves every info event unhandled.
     */
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    /**
     * Only pauses. The progress loop ends on its own at its next check, because isPlaying is then
     * false.
     */
    override fun onPause() {
        super.onPause()
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            mDatabind.playButton.isSelected = false
            mMediaPlayer!!.pause()
        }
    }

    /**
     * Called once prepareAsync finishes. It hides the still thumbnail and starts playback and the
     * progress loop at once.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        mDatabind.thumbnail.visibility = View.GONE
        mMediaPlayer?.start()
        mDatabind.playButton.isSelected = true

        startProgressMonitoring()
    }

    /**
     * Only drags by the user seek; programmatic updates from showTime are ignored here. With a
     * duration of 200000 ms and progress 25, the label shows 50 s and the player seeks to 50000
     * ms.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            currentTime = ((mMediaPlayer?.duration ?: 0) / 1000.0 * (progress / 100.0)).toInt()
            totalTime = (mMediaPlayer?.duration ?: 0) / 1000
            showTime()
            val position: Int = ((mMediaPlayer?.duration ?: 0) * (progress / 100.0)).toInt()
            mMediaPlayer?.seekTo(position)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bean?.let {
            outState.putSerializable(IntentAction.DATA_LOCAL_FILE_INFO, it)
        }
    }


    /**
     * Pauses while the thumb is held, so the progress loop cannot move the bar under the user's
     * finger.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mDatabind.playButton.isSelected = false
        mMediaPlayer?.pause()
        videoProgressJob?.cancel()
    }

    override fun onStop() {
        super.onStop()
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            mDatabind.playButton.isSelected = false
            mMediaPlayer!!.pause()
        }
    }

    /**
     * Playback resumes after the drag even if the video was paused before it.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mMediaPlayer?.start()
        mDatabind.playButton.isSelected = true

        startProgressMonitoring()
    }


    /**
     * setDataSource is valid only on a new or reset player, so callers that reuse it must call
     * reset() first, as createObserver does. Only IOException is caught. prepareAsync later calls
     * onPrepared or onError.
     */
    fun play(path: String) {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer()
        }
        try {
            mMediaPlayer?.setDataSource(applicationContext, Uri.parse(path))
            mMediaPlayer?.setSurface(mSurface)
            mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer?.setOnPreparedListener(this)
            mMediaPlayer?.setOnInfoListener(this)
            mMediaPlayer?.setOnBufferingUpdateListener(this)
            mMediaPlayer?.setOnCompletionListener(this)
            mMediaPlayer?.setOnErrorListener(this)
            mMediaPlayer?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Refreshes the time label and seek bar once a second while the video is playing.
    fun startProgressMonitoring() {
        // The loop polls isPlaying on the IO dispatcher, waits one second between passes, and
        // stops once playback stops. lifecycleScope cancels it when the activity is destroyed.
        videoProgressJob = lifecycleScope.launch(Dispatchers.IO) {
            while (mMediaPlayer?.isPlaying == true) {
                // View updates must run on the main thread, so each refresh is posted as a child
                // coroutine on Dispatchers.Main.
                launch(Dispatchers.Main) {
                    totalTime = (mMediaPlayer?.duration ?: 0) / 1000
                    currentTime = (mMediaPlayer?.currentPosition ?: 0) / 1000
                    showTime()
                }
                delay(1000L)
            }
        }
    }

}
