/*
 * Opens the camera in onResume and releases it in onPause, so it is held only while the screen is
 * in front. The preview starts at once when the SurfaceView's surface already exists, or later
 * from surfaceCreated. Every preview frame goes to onPreviewFrame, which tries a MultiFormatReader
 * decode on its luminance data; the first success returns the text and finishes, and frames that
 * fail are dropped.
 */
package com.solleza.hw.core.support.zxing

import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.solleza.hw.core.R
import com.solleza.hw.core.databinding.CaptureBinding
import com.solleza.hw.core.databinding.ScannLayoutBinding

/**
 * Scans a barcode with the phone's camera: each preview frame is decoded with zxing, and the first
 * code found goes back to the caller as "intent_scann_result".
 */
@Suppress("DEPRECATION")
class ScannActivity : AppCompatActivity(), Camera.PreviewCallback {

    private lateinit var binding: CaptureBinding
    private val reader = MultiFormatReader()

    /** The camera while the screen is in front. */
    var camera: Camera? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = DataBindingUtil.setContentView<ScannLayoutBinding>(this, R.layout.scann_layout).root
        // The capture views are inflated against the scann layout's root, and binding gives access
        // to their previewView.
        binding = CaptureBinding.inflate(layoutInflater, root as ViewGroup)
        binding.previewView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Handles a surface that becomes ready after onResume opened the camera; this does
                // nothing when the camera failed to open.
                camera?.apply {
                    setPreviewDisplay(holder)
                    startPreview()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }

    override fun onResume() {
        super.onResume()
        camera = try {
            // Camera.open throws RuntimeException when the camera cannot be connected; camera then
            // stays null, and no preview or decoding happens.
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        camera?.apply {
            setPreviewCallback(this@ScannActivity)
            if (binding.previewView.holder.surface?.isValid == true) {
                setPreviewDisplay(binding.previewView.holder)
                startPreview()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        camera?.apply {
            // The callback is cleared before release, so no frame is delivered for a released
            // camera.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        // The whole frame is the crop, with no rotation or reversal, and only the luminance bytes
        // at the start of data are read.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            setResult(RESULT_OK, Intent().putExtra("intent_scann_result", result.text))
            finish()
        } catch (e: ReaderException) {
            // No code in this frame; the next one is tried.
        } finally {
            // reset clears the state that decodeWithState keeps between frames, whether or not
            // this frame decoded.
            reader.reset()
        }
    }
}
