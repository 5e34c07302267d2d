/*
 * Hosts a live camera panel for one device and wires it to a bound AppService. initData reads the
 * UserDeviceBean from the launching intent or from saved state, fills in the title and resolution,
 * and binds the service. Once the binder arrives, onServiceConnected hands the service to the view
 * model and to the shared view model, initialises the device in the service and registers this
 * activity as a device listener. mShareViewModel is assigned only in initView, and initData writes
 * to it through safe calls, so those writes are skipped if initData runs first. initView attaches
 * listeners, the function grid and the paged alarm message list.
 */
package com.solleza.comfyer.ui.device

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.comfyer.adapter.AlarmDetectionAdapter
import com.solleza.comfyer.adapter.LiveFunctionAdapter
import com.solleza.comfyer.databinding.DeviceLivePanelActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.service.IDeviceConnect
import com.solleza.comfyer.support.tuya.LocalCameraMonitor
import com.solleza.comfyer.utils.GridSpaceItemDecoration
import com.solleza.comfyer.vm.device.DeviceLivePanelViewModel
import com.solleza.comfyer.vm.user.DeviceLiveShareViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.res.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.camera.middleware.widget.ThingCameraView

open class DeviceLivePanelActivity :
    AppActivity<DeviceLivePanelViewModel, DeviceLivePanelActBinding>() , ICallInterface,
    View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, IDeviceConnect {

    /**
     * Set to true only in onServiceConnected, and never reset in this code, even on disconnect.
     */
    var isBind = false
    /**
     * Read when the service connects: if it is already true, onDeviceResume runs then, so a resume
     * that came before the binder is still handled.
     */
    var isResume = false
    private var mRecordAnimation: Animation? = null
    var isAccept = false
    /**
     * Paging offset for the alarm message list: onRefresh resets it to 0, and onLoadMore queries
     * only while it is above 0.
     */
    var offset = 0
    private var mDeviceBean: UserDeviceBean? = null
    private var mFunctionAdapter: LiveFunctionAdapter? = null
    private var mMessageListAdapter: AlarmDetectionAdapter? = null
    private var mLiveLoadingAnim: Animation? = null
    private var mThingCameraView: ThingCameraView? = null
    private var mLocalCameraMonitor: LocalCameraMonitor? = null
    /**
     * Set to 2 by default and to 4 when the device's resolutionIdx is 4; only the value 4 selects
     * the HD label.
     */
    private var videoClarity = 0
    /**
     * Assigned in initData from the device bean; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDeviceId: String
    private var changeOpenRecord = false
    private var mRecordSettingLoopRecordFlag = false
    /**
     * Kept as a field so the same connection object can be passed to bindService and published to
     * the shared view model.
     */
    private var mConn: ServiceConnection? = null
    var mAppService: AppService? = null
    private var mShareViewModel: DeviceLiveShareViewModel? = null
    var isCallOut = false

    //摄像机开启状态
    var isOpenCamera = false

    //摄像机视频暂停
    var isVideoPause = false

    //摄像机隐私模式
    var isPrivacyModeOn = false

    //加载动画
    var isLivingLoading = false
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A null bundle means a fresh launch, so the bean comes from the intent extra; otherwise
        // it is restored from the bundle under the same key. API 33 and later use the typed
        // getter, and older levels read the untyped value and cast it.
        if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mDeviceBean = intent.getParcelableExtra(IntentAction.DATA_USER_DEVICE, UserDeviceBean::class.java)
            } else {
                if (intent.getParcelableExtra<Parcelable>(IntentAction.DATA_USER_DEVICE) != null) {
                    mDeviceBean = intent.getParcelableExtra<Parcelable>(IntentAction.DATA_USER_DEVICE) as UserDeviceBean
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mDeviceBean = savedInstanceState.getParcelable(IntentAction.DATA_USER_DEVICE, UserDeviceBean::class.java)
            } else {
                if (savedInstanceState.getParcelable<Parcelable>(IntentAction.DATA_USER_DEVICE) != null) {
                    mDeviceBean = savedInstanceState.getParcelable<Parcelable>(IntentAction.DATA_USER_DEVICE) as UserDeviceBean
                }
            }
        }
        mRecordAnimation = AnimationUtils.loadAnimation(this,R.anim.anim_record);
        // Falls back to the generic camera name when the bean or its devName is null.
        val deviceName = mDeviceBean?.devName ?: getString(R.string.product_camera_baby_monitor_name)
        mDatabind.Z2.setMidText(deviceName)
        mViewModel.getUserInfo()
        mViewModel.showFunctionList()
        // Unlike the title line above, this needs a bean: if neither source supplied one, it
        // throws NullPointerException here.
        mDeviceId = mDeviceBean!!.devId
        // Publishes the device id to observers as a ResponseBean with status 200.
        mShareViewModel?.mDeviceID?.apply {
            value = ResponseBean<String>().also {
                it.status = 200
                it.data = mDeviceId
            }
        }

        //绑定后台服务,初始化涂演设备
        val intent = Intent(this@DeviceLivePanelActivity, AppService::class.java)
        mConn = object : ServiceConnection {
            // Both of these callbacks only log, so a dead or null binding leaves mAppService and
            // isBind unchanged.
            override fun onBindingDied(name: ComponentName?) {
                super.onBindingDied(name)
                LogUtils.e(("onBindingDied-name=$name"))
            }

            override fun onNullBinding(name: ComponentName?) {
                super.onNullBinding(name)
                LogUtils.e(("onNullBinding-name=$name"))
            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The binder must be AppService.MyBinder, which holds the service instance itself,
                // so this works only for an in-process binding.
                mAppService = (service as AppService.MyBinder).service
                mShareViewModel?.mService?.apply {
                    value = ResponseBean<AppService>().also {
                        it.status = 200
                        it.data = mAppService
                    }
                }
                isBind = true
                LogUtils.e(("DeviceLivePanelActivity-->onServiceConnected,devID->${getMDeviceId()}"))
                // The view model gets the service first, then the service initialises the device
                // and adds this activity as a listener, and only after that do initP2P and
                // updateFunctionUIData run against the prepared device.
                mViewModel.initService(mAppService)
                mAppService!!.initTuyaDevice(getMDeviceId())
                mAppService!!.addDeviceInterface(this@DeviceLivePanelActivity)
                LogUtils.e(("DeviceLivePanelActivity-->mAppService?.getCameraP2P()==null-->${mAppService?.cameraP2P==null}"))

                initP2P()
                updateFunctionUIData()

                // Comparing with true turns a missing value into false; if record_switch is
                // absent, changeOpenRecord stays false and recordSettingLoop is skipped.
                changeOpenRecord = mAppService?.getCurrentValue("record_switch", Boolean::class.java) == true
                mRecordSettingLoopRecordFlag =
                    mAppService?.getCurrentValue("record_loop", Boolean::class.java) == true
                if (changeOpenRecord) {
                    recordSettingLoop()
                }

                if (isResume) {
                    onDeviceResume()
                }
            }

            // Only logs: mAppService and isBind keep their old values after the service drops.
            override fun onServiceDisconnected(name: ComponentName?) {
                LogUtils.e(("onServiceDisconnected-name=$name"))
            }
        }
        // BIND_AUTO_CREATE starts the service if it is not running; onServiceConnected arrives
        // later, so mAppService is null until then.
        bindService(intent, mConn!!, Context.BIND_AUTO_CREATE)
        mShareViewModel?.mConn?.apply {
            value = ResponseBean<ServiceConnection>().also {
                it.status = 200
                it.data = mConn
            }
        }
        // Worked example: resolutionIdx 4 gives videoClarity 4 and the HD string; a null index or
        // 2 leaves it at 2 and the SD string.
        videoClarity = 2
        if (mDeviceBean != null && mDeviceBean!!.resolutionIdx != null && 4 == mDeviceBean!!.resolutionIdx) {
            videoClarity = 4
        }
        // This view was hidden in initView and is shown only once the resolution is known.
        mDatabind.h3.visibility = View.VISIBLE
        if (videoClarity == 4) {
            mDatabind.h3.setText(R.string.ipc_resolution_hd)
        } else {
            mDatabind.h3.setText(R.string.ipc_resolution_sd)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Scoped to this activity, so the instance survives configuration changes and is shared by
        // anything that asks for it with the same owner.
        mShareViewModel = ViewModelProvider(this)[DeviceLiveShareViewModel::class.java]
        initShareViewModel()

        mThingCameraView = mDatabind.f;
        mLocalCameraMonitor = mDatabind.K1;
        mLiveLoadingAnim = AnimationUtils.loadAnimation(this, R.anim.connect_device_anim)

        mDatabind.B2.setOnClickListener(this)
        mDatabind.v2.setOnClickListener(this)
        mDatabind.w2.setOnClickListener(this)

        mDatabind.Z2.setOnViewClickListener(this);
        mDatabind.H.setOnClickListener(this);
        mDatabind.K2.setOnClickListener(this);
        mDatabind.k.setOnTouchListener(this);
        mDatabind.b3.setOnClickListener(this);
        mDatabind.c.setOnClickListener(this);
        mDatabind.M.setOnClickListener(this);
        mDatabind.O.setOnClickListener(this);
        mDatabind.X2.setOnSeekBarChangeListener(this)
        mDatabind.W2.setOnSeekBarChangeListener(this)
        // SeekBar.min exists only from API 26; on older devices both bars run from 0 to 100
        // instead of 1 to 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mDatabind.X2.min = 1
            mDatabind.W2.min = 1
        }
        mDatabind.X2.max = 100
        mDatabind.W2.max = 100
        mDatabind.s1.setOnClickListener(this);
        mDatabind.N1.setOnClickListener(this)
        mDatabind.k1.setOnClickListener(this)
        mDatabind.v1.setOnClickListener(this)
        mDatabind.y.setOnClickListener(this)
        mDatabind.P0.setOnClickListener(this)
        mDatabind.K0.setOnClickListener(this)
        mDatabind.d.setOnClickListener(this)
        mDatabind.P.setOnClickListener(this)
        mDatabind.L.setOnClickListener(this)
        mDatabind.p.setOnClickListener(this)
        mDatabind.n.setOnClickListener(this)
        mDatabind.r.setOnClickListener(this)
        mDatabind.u.setOnClickListener(this)
        mDatabind.v.setOnClickListener(this)
        mDatabind.N2.setOnClickListener(this)
        mDatabind.M2.setOnClickListener(this)

        // Hidden until initData picks the resolution text; the two labels below start empty.
        mDatabind.h3.visibility = View.INVISIBLE
        mDatabind.h3.setOnClickListener(this)
        mDatabind.T1.visibility = View.INVISIBLE
        mDatabind.k3.text = ""
        mDatabind.j3.text = ""
        mDatabind.e.setOnClickListener(this)
        mDatabind.s3.isSelected = false
        mDatabind.e.isSelected = true
        mFunctionAdapter = LiveFunctionAdapter(this);
        // Each grid item click is forwarded to onFunctionItemClick together with this activity.
        mFunctionAdapter!!.clickFunction {
            onFunctionItemClick(this, it);
        }
        // Four columns, matching the GridLayoutManager span below, with the 30dp and 20dp gaps
        // converted to pixels for the current screen density.
        mDatabind.T2.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                SizeUtils.getInstance().dp2px(30f),
                SizeUtils.getInstance().dp2px(20f)
            )
        )
        mDatabind.T2.layoutManager = GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false)
        mDatabind.T2.adapter = mFunctionAdapter

        mDatabind.V2.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mMessageListAdapter = AlarmDetectionAdapter(this)
        mMessageListAdapter!!.setListener(mMessageListCallback)
        mDatabind.V2.adapter = mMessageListAdapter

        changeTab(2)
        // Load-more starts disabled, and onLoadMore also checks offset, so paging happens only
        // after a first page has been loaded.
        mDatabind.Y2.setEnableLoadMore(false)
        mDatabind.Y2.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (offset > 0) {
                    mDatabind.V1.visibility = View.GONE
                    queryCameraMessageList()
                } else {
                    // With offset at 0 there is nothing to page from, so the load-more indicator
                    // is closed without a query.
                    mDatabind.Y2.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {

                mDatabind.V1.visibility = View.GONE
                // A refresh always restarts from the first page by resetting offset before the
                // query.
                offset = 0
                queryCameraMessageList()
            }
        })
    }
}
