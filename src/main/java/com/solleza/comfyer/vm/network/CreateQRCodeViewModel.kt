package com.solleza.comfyer.vm.network

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.solleza.hw.core.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 配网二维码: draws the pairing content that the activator hands out as a QR code for the camera
 * to read.
 */
class CreateQRCodeViewModel : BaseViewModel() {

    val createQRResult = MutableLiveData<Bitmap>()

    /**
     * Encodes [content] as a black on white QR code of [size] by [size] pixels, off the main
     * thread.
     */
    fun createQRCode(content: String, size: Int) {
        // If lifecycleScope is null, nothing is drawn and createQRResult never changes.
        lifecycleScope?.launch {
            flow {
                // MARGIN 1 leaves a one-module quiet zone. The writer stretches the code to size
                // by size, so size must not be negative.
                val matrix = QRCodeWriter().encode(
                    content, BarcodeFormat.QR_CODE, size, size,
                    mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
                )
                // Row-major order, with i % size as x and i / size as y. For example, i = 5 with
                // size 4 is pixel (1, 1).
                val pixels = IntArray(size * size) { i ->
                    if (matrix[i % size, i / size]) Color.BLACK else Color.WHITE
                }
                emit(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Set on the main thread, since only the encoding runs on IO.
                    createQRResult.value = it
                }
        }
    }
}
