/*
 * Lists three protocol entries and opens a detail screen for whichever one is tapped. Clicks from
 * the title bar and from the three rows all arrive in onClick. There, the back image finishes the
 * screen, and each row starts UserProtocolDetailActivity with index 0, 1 or 2 under
 * DATA_USER_PROTOCOL_INDEX. The detail screen reads that index to pick its title and page.
 */
package com.solleza.comfyer.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.UserProtocolActBinding
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.res.R

class UserProtocolActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mBinding: UserProtocolActBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserProtocolActBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initViews()
    }

    private fun initViews() {
        // This must run after setContentView in onCreate, because mBinding is lateinit and is
        // assigned there.
        mBinding.topTitle.setOnViewClickListener(this)
        mBinding.protocolItem1.setOnClickListener(this)
        mBinding.protocolItem2.setOnClickListener(this)
        mBinding.protocolItem3.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
            // The rows' ids come from the app's own R, while the back image id comes from the
            // imported R. The index follows row order: row 1 sends 0, which the detail screen
            // shows as the privacy page, and rows 2 and 3 send 1 and 2.
            com.solleza.comfyer.R.id.ll_user_protocol1 -> {
                val intent = Intent(this, UserProtocolDetailActivity::class.java)
                intent.putExtra(IntentAction.DATA_USER_PROTOCOL_INDEX, 0)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.ll_user_protocol2 -> {
                val intent = Intent(this, UserProtocolDetailActivity::class.java)
                intent.putExtra(IntentAction.DATA_USER_PROTOCOL_INDEX, 1)
                startActivity(intent)
            }
            com.solleza.comfyer.R.id.ll_user_protocol3 -> {
                val intent = Intent(this, UserProtocolDetailActivity::class.java)
                intent.putExtra(IntentAction.DATA_USER_PROTOCOL_INDEX, 2)
                startActivity(intent)
            }
        }
    }
}
