/*
 * A plain AppCompatActivity that shows a static layout; its only behavior is that the title bar's
 * left icon finishes it.
 */
package com.solleza.comfyer.ui.user

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.solleza.comfyer.R
import com.solleza.hw.core.support.topview.TopTitleView

/**
 * The milk maker's frequently asked questions, with their answers.
 */
class MilkFAQActivity : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.milk_faq_act)
        // The ?. call skips the listener if the layout has no such view, leaving only the system
        // back action.
        findViewById<TopTitleView>(R.id.ttv_milk_faq_top)?.setOnViewClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == com.solleza.hw.res.R.id.top_control_left_img) {
            finish()
        }
    }
}
