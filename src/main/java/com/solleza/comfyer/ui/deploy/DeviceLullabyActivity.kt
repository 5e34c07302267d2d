/*
 * Shows a device's lullaby list and lets the user pick a track, start or stop playback and cycle
 * the loop mode. Setup waits on binding to AppService: once connected, the view model gets the
 * service, the mode icon is read from the service's stored value and the list is requested. Clicks
 * and item taps call view model actions, and the result observers in createObserver update the UI
 * only when a response reports status 200. The selected state of binding view b doubles as the
 * is-playing flag that onClick reads to choose between playing and stopping.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.adapter.AdapterCallback
import com.solleza.comfyer.adapter.DeviceLullabyAdapter
import com.solleza.comfyer.databinding.DeviceLullabyActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.vm.deploy.DeviceLullabyViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.DeviceLullabyBean
import com.solleza.hw.res.R

/**
 * 播放摇篮曲界面
 */
class DeviceLullabyActivity : AppActivity<DeviceLullabyViewModel, DeviceLullabyActBinding>(),
    View.OnClickListener {

    /**
     * Play mode in the range 0 to 2, drawn as loop_all_icon, loop_icon and loop_random_icon in
     * that order; read from the service on connect, then advanced locally after each successful
     * change.
     */
    private var lullbayMode = 0
    /**
     * Null until onServiceConnected runs, which is why the list observer falls back to selection
     * 0.
     */
    private var mService: AppService? = null
    private var mConn: ServiceConnection? = null

    private var mDeviceId = ""

    /**
     * Tapping an item plays it at once through playSelectLullaby with that item's idx.
     */
    private val mAdapter by lazy {
        DeviceLullabyAdapter(this).apply {
            setCallback(object :AdapterCallback<DeviceLullabyBean>(){
                override fun onItemClick(t: DeviceLullabyBean) {
                    super.onItemClick(t)
                    mViewModel.playSelectLullaby(t.idx)
                }
            })
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getLullabyList()
            .observe(this) {
                mAdapter.setDatasource(it)
                // The highlighted row comes from the service's value under "ipc_lullaby_list"; if
                // the service is not bound yet or has no value, index 0 is selected.
                val currentRepeats = mService?.getCurrentValue("ipc_lullaby_list", Int::class.java)
                mAdapter.setSelect(currentRepeats ?: 0)
            }
        mViewModel.getChangePlayLullabyModeResult()
            .observe(this) {
                if (it.status == 200) {
                    // This repeats the arithmetic onClick used for the request rather than
                    // re-reading the service: from mode 2, (2 + 1) % 3 gives 0, so the icon goes
                    // back to loop_all_icon.
                    lullbayMode = (lullbayMode + 1) % 3
                    when (lullbayMode) {
                        0 -> {
                            mDatabind.a.setImageResource(R.drawable.loop_all_icon)
                        }

                        1 -> {
                            mDatabind.a.setImageResource(R.drawable.loop_icon)
                        }

                        2 -> {
                            mDatabind.a.setImageResource(R.drawable.loop_random_icon)
                        }
                    }
                    ToastUtils.showToast(com.solleza.hw.res.R.string.success)
                } else {
                    ToastUtils.showToast(com.solleza.hw.res.R.string.fail)
                }
            }
        mViewModel.getPlayOrStopLullabyResult()
            .observe(this) {
                // In this file playOrStopLullaby is only called with false, so success means
                // playback stopped and b is cleared.
                if (it.status == 200) {
                    mDatabind
                        .b
                        .isSelected = false
                } else {
                    ToastUtils.showToast(R.string.fail)
                }
            }
        mViewModel.getPlaySelectLullabyResult()
            .observe(this) {
                // Marking b selected makes the next tap on the play control send a stop instead of
                // a play.
                if (it.status == 200) {
                    mDatabind
                        .b
                        .isSelected = true
                } else {

                    ToastUtils.showToast(R.string.fail)
                }
            }

    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.device_lullaby_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The device id comes from the launch intent on first creation and from saved state after
        // recreation; if it is absent either way, the id is an empty string.
        if (savedInstanceState == null) {
            mDeviceId = intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
        } else {
            mDeviceId = savedInstanceState.getString(IntentAction.DATA_DEVICE_ID) ?: ""
        }

        // The rest of setup runs here: the view model gets the service before the list is
        // requested, so the list observer can read the stored selection.
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mService = (service as AppService.MyBinder).service
                mViewModel.initService(mService)
                // A stored value outside 0 to 2 matches no branch, so the icon keeps whatever the
                // layout set.
                lullbayMode = mService!!.getCurrentValue("ipc_lullaby_mode", Int::class.java) ?: 0
                when (lullbayMode) {
                    0 -> {
                        mDatabind.a.setImageResource(R.drawable.loop_all_icon)
                    }

                    1 -> {
                        mDatabind.a.setImageResource(R.drawable.loop_icon)
                    }

                    2 -> {
                        mDatabind.a.setImageResource(R.drawable.loop_random_icon)
                    }
                }
                mViewModel.requestLullabyList()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }

        }

        val intent = Intent(
            this,
            AppService::class.java
        )
        // BIND_AUTO_CREATE creates the service if needed; onServiceConnected is called back later,
        // not during this call.
        bindService(intent, mConn!!, BIND_AUTO_CREATE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind
            .d
            .setOnViewClickListener(this)
        mDatabind
            .a
            .setOnClickListener(this)
        mDatabind
            .b
            .setOnClickListener(this)

        mDatabind.c.layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        mDatabind.c.addItemDecoration(
            DividerItemDecoration(
                this,
                RecyclerView.VERTICAL
            )
                .apply {
                    setDrawable(ContextCompat.getDrawable(
                        this@DeviceLullabyActivity,
                        R.drawable.divider_line
                    )!!)
                }
        )
        mDatabind.c.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }

            com.solleza.comfyer.R.id.iv_play_lullaby_loop -> {
                // The request carries the next mode, but lullbayMode stays unchanged until the
                // result observer sees status 200.
                mViewModel.changePlayLullabyMode((lullbayMode + 1) % 3)
            }

            com.solleza.comfyer.R.id.iv_play_lullaby_play -> {
                // Not selected means nothing is playing, so the adapter's current selection is
                // played, or the user is asked to choose one.
                if (!mDatabind.b.isSelected) {
                    if (mAdapter.select != null) {
                        mViewModel.playSelectLullaby(mAdapter.select!!.idx)
                    } else {
                        ToastUtils.showToast(R.string.please_select_play_lullaby)
                    }
                } else {
                    mViewModel.playOrStopLullaby(false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check skips unbinding when initData never created a connection.
        if (mConn != null) {
            unbindService(mConn!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the device id so that initData can restore it after the activity is recreated.
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
    }
}
