/*
 * Shows the user's bound devices for the current family in a list, and opens a device screen
 * chosen by each device's product flag. initView and initData wire up the views and the refresh
 * layout. createObserver then reacts to the LiveData of ProductListViewModel: device lists refill
 * the adapter and switch between the list and the add-product image, and the selected home sets
 * the family title and makes that family current in a looked-up family service. Session errors and
 * logout results lead to dialogs and navigation. The NO_ACCOUNT preference, read fresh each time
 * and treated as true when unset, gates loading, adding and photo viewing; with no account a login
 * prompt appears instead.
 */
package com.solleza.comfyer.ui.product

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.UserDeviceListAdapter
import com.solleza.comfyer.databinding.ProductListFragBinding
import com.solleza.comfyer.family.ui.dialog.FamilySelectDialog
import com.solleza.comfyer.family.ui.home.FamilyManageActivity
import com.solleza.comfyer.ui.account.LoginActivity
import com.solleza.comfyer.ui.account.RegisterLoginActivity
import com.solleza.comfyer.ui.device.DeviceLivePanelActivity
import com.solleza.comfyer.ui.device.MainMilkActivity
import com.solleza.comfyer.ui.device.PumpDeviceControlActivity
import com.solleza.comfyer.ui.dialog.NoAccountLoginDialog
import com.solleza.comfyer.ui.dialog.PpWTipSettingWin
import com.solleza.comfyer.ui.dialog.UserReloginDialog
import com.solleza.comfyer.vm.product.ProductListViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppFragment
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.bean.UserHomeBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService

/**
 * Implements View.OnClickListener so the add buttons, family name and family arrow all go through
 * the single onClick below.
 */
class ProductListFragment :
    AppFragment<ProductListViewModel, ProductListFragBinding>(), View.OnClickListener {

    private val mDeviceLiveLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    private val mDeviceManageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }


    /**
     * Shown when an error carries the session-loss code. Its callback asks the view model to log
     * out, and the mUserLogout observer then opens RegisterLoginActivity. It is lazy, so it is
     * only built on first use.
     */
    private val mUserReloginDialog: UserReloginDialog by lazy {
        UserReloginDialog().apply {
            setCallback {
                mViewModel.logoutAccount()
            }
        }
    }

    /**
     * Filled from mUserInfoResult whenever that value is non-null; it stays empty until then.
     */
    private var mUid: String = ""

    private val viewFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    /**
     * True from initData until the first onStop, so onStart reloads the list only after the
     * fragment has been stopped at least once.
     */
    private var isFirst = true

    /**
     * 确认添加身份提示
     */
    private var ppWTipRoleAddWin: PpWTipSettingWin? = null


    /**
     * 无账号登入确认弹窗
     */
    private val mNoAccountLoginDialog: NoAccountLoginDialog by lazy {
        // Shared by the add buttons and the photo tap when no account is set; confirming opens
        // LoginActivity.
        NoAccountLoginDialog().apply {
            setCallback {
                val intent = Intent(requireActivity(), LoginActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.product_list_frag
    }

    override fun initData() {
        super.initData()
        // NO_ACCOUNT defaults to true, so a missing preference counts as no account:
        // pull-to-refresh is not enabled here and no initial load is requested.
        val noAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
        if (!noAccount) {
            mDatabind.refreshLayout.setEnableRefresh(true)
        }
        // Paging is switched off, so only the refresh callback of the listener below is expected
        // to fire.
        mDatabind.refreshLayout.setEnableLoadMore(false)
        mDatabind.ivProductListAdd.setOnClickListener(this)
        mDatabind.tvFamilyName.setOnClickListener(this)
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh, the initial load and onStart all call getUserBindDevice(false,
                // -1L). The family dialog instead passes true with a real homeId.
                mViewModel.getUserBindDevice(false, -1L)
            }
        })
        // Reset here so a re-created view again skips the reload in its first onStart.
        isFirst = true
        if (!noAccount) {
            mViewModel.getUserBindDevice(false, -1L)
        }
    }

    override fun initView() {
        super.initView()
        mDatabind.imgFamilyArrow.setOnClickListener(this)
        mDatabind.imgAddProduct.setOnClickListener(this)
        mDatabind.tvFamilyName.setOnClickListener(this)
        mDatabind.rvDeviceList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mDatabind.rvDeviceList.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // A row tap only asks the view model to change the selection. The screen to open is
        // decided later in the changeSelectDeviceResult observer.
        mDatabind.rvDeviceList.adapter = mDeviceAdapter.apply {
            setCallback(object : AdapterCallback<UserDeviceBean>() {
                override fun onItemClick(t: UserDeviceBean) {
                    super.onItemClick(t)
                    mViewModel.changeSelectDevice(t)
                }
            })
            // An image tap opens the photo album through an implicit action limited to this app's
            // own package. It passes the device id and uid taken from the tapped LocalFileBean.
            setClickImageCallback(object : AdapterCallback<LocalFileBean>() {
                override fun onItemClick(t: LocalFileBean) {
                    super.onItemClick(t)
                    val noAccount =
                        SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
                    if (noAccount) {
                        mNoAccountLoginDialog.show(
                            childFragmentManager,
                            "NoAccountLoginDialog"
                        )
                    } else {
                        startActivity(Intent().apply {
                            action = IntentAction.INTENT_ACTION_PHOTO_ALBUM
                            `package` = requireActivity().packageName
                            putExtra(IntentAction.DATA_DEVICE_ID, t.devId)
                            putExtra(
                                IntentAction.DATA_LOGIN_USER_ID,
                                t.uid
                            )
                        })
                    }
                }
            })
        }
        // Called while the adapter is still empty, so the add image shows until a list arrives.
        hasList()
    }

    override fun createObserver() {
        super.createObserver()
        // Both the local and the fetched device list replace the whole adapter data and recheck
        // visibility.
        mViewModel.mUserLocalDeviceList.observe(this) {
            mDeviceAdapter.setDataSource(it)
            hasList()
        }

        mViewModel.mUserInfoResult.observe(this) {
            it?.also { mUid = it }
        }

        // Ends the refresh and load-more animations as soon as the fetched list arrives.
        mViewModel.mUserDeviceList.observe(this) {
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
            mDeviceAdapter.setDataSource(it)
            hasList()
        }

        // A null home clears the title and asks for a default home; its result comes back through
        // mCreateDefHomeLiveData. A non-null home sets the title and becomes the current family.
        mViewModel.mSelectHomeResult.observe(this) {
            if (null == it) {
                mDatabind.tvFamilyName.text = ""
                mViewModel.createDefHome()
            } else {
                mDatabind.tvFamilyName.text = it.name
                setCurrentFamily(it)
            }
        }

        // Nothing happens when data is null. For PRODUCT_TYPE_SANJAING_TUYA the device is passed
        // to DeviceLivePanelActivity, and for PRODUCT_TYPE_SANJAING_PUMPING to
        // PumpDeviceControlActivity, both through mDeviceLiveLauncher. Any other flag, including a
        // null flag, starts MainMilkActivity with no extras.
        mViewModel.changeSelectDeviceResult.observe(this) {
            if (null != it.data) {
                val device = it.data as UserDeviceBean?
                when (device?.flag) {
                    DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA -> {
                        Intent(
                            requireActivity(),
                            DeviceLivePanelActivity::class.java
                        ).apply {
                            putExtra(
                                IntentAction.DATA_USER_DEVICE,
                                it.data!!
                            )
                        }.also {
                            mDeviceLiveLauncher.launch(it)
                        }
                    }

                    DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING -> {//自动吸奶器
                        Intent(
                            requireActivity(),
                            PumpDeviceControlActivity::class.java
                        ).apply {
                            putExtra(
                                IntentAction.DATA_USER_DEVICE,
                                it.data!!
                            )
                        }.also {
                            mDeviceLiveLauncher.launch(it)
                        }
                    }

                    else -> {
                        startActivity(Intent(requireActivity(), MainMilkActivity::class.java))
                    }
                }
            }
        }
        // The title and current family change only when the status is 200 and data is present;
        // other results are ignored.
        mViewModel.mCreateDefHomeLiveData.observe(this) {
            if (it.status == 200) {
                it.data?.also {
                    mDatabind.tvFamilyName.text = it.name
                    setCurrentFamily(it)
                }
            }
        }
        // Only status -1 is handled. It stops both refresh animations so the spinner does not
        // hang. The session-loss code opens the relogin dialog, and any other code toasts the
        // server message.
        mViewModel.mErrorResponse.observe(this) {
            if (-1 == it.status) {
                mDatabind.refreshLayout.finishRefresh()
                mDatabind.refreshLayout.finishLoadMore()
                if (it.msgCode == TuYaCommon.ERR_CODE_USER_SESSION_LOSS) {
                    LogUtils.e("mErrorResponse->登录失效")
                    mUserReloginDialog.show(childFragmentManager, "UserReloginDialog")
                } else {
                    ToastUtils.showToast(msg = it.message)
                }
            }
        }

        // Status 200 opens RegisterLoginActivity and finishes the host activity, so back does not
        // return to this list. Status -1 shows a failure toast, and other statuses do nothing.
        mViewModel.mUserLogout.observe(this, Observer {
            if (it.status == 200) {
                startActivity(Intent(requireActivity(), RegisterLoginActivity::class.java))
                requireActivity().finish()
            } else if (it.status == -1) {
                ToastUtils.showToast(com.solleza.hw.res.R.string.logout_failed)
            }
        })

    }

    /**
     * Looks up the family service by its interface class name and passes it the homeId and name,
     * so code using that service sees the same current family.
     */
    private fun setCurrentFamily(bean: UserHomeBean) {
        (MicroServiceManager.getInstance().findServiceByInterface<AbsBizBundleFamilyService?>(AbsBizBundleFamilyService::class.java.name) as AbsBizBundleFamilyService).shiftCurrentFamily(
            bean.homeId,
            bean.name
        )
    }

    /**
     * Lazy because it needs requireContext(). It is first touched in initView, after the fragment
     * is attached.
     */
    private val mDeviceAdapter by lazy {
        UserDeviceListAdapter(requireContext())
    }

    /**
     * Exactly one of the list and the add image is visible. INVISIBLE keeps their layout space, so
     * the layout does not shift.
     */
    private fun hasList() {
        if (mDeviceAdapter.itemCount > 0) {
            mDatabind.rvDeviceList.visibility = View.VISIBLE
            mDatabind.imgAddProduct.visibility = View.INVISIBLE
        } else {
            mDatabind.rvDeviceList.visibility = View.INVISIBLE
            mDatabind.imgAddProduct.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        v?.also {
            when (it.id) {
                R.id.iv_product_list_add, R.id.img_add_product -> {
                    val noAccount =
                        SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
                    if (noAccount) {
                        mNoAccountLoginDialog.show(childFragmentManager, "NoAccountLoginDialog")
                    } else {
                        // When no home is selected, role becomes the marker -1002. A role above 0
                        // opens AddProductActivity, for example role 2. The marker shows a
                        // centered error toast. Any other value, such as 0, shows the members tip
                        // popup instead.
                        val role = if (null != mViewModel.mSelectHomeResult.value) {
                            mViewModel.mSelectHomeResult.value?.role
                        } else {
                            -1002
                        }
                        if (role!! > 0) {
                            val intent = Intent(requireActivity(), AddProductActivity::class.java)
                            startActivity(intent)
                        } else if (-1002 == role) {
                            val tip = getString(com.solleza.hw.res.R.string.home_adv_page_error)
                            ToastUtils.showCenterToast(requireActivity(), tip)
                        } else {
                            showRoleDialog()
                        }
                    }


                }

                R.id.tv_family_name, R.id.img_family_arrow -> {
                    // The arrow icon switches when the dialog opens and switches back to
                    // icon_home_select_down in the dialog callback.
                    mDatabind.imgFamilyArrow.setImageResource(com.solleza.hw.res.R.drawable.icon_family_arrow)
                    // The dialog is built once and reused. Every open reloads its family data from
                    // the current mUserHomeList value.
                    if (null == mSelectFamilyDialog) {
                        mSelectFamilyDialog = FamilySelectDialog(requireContext(), null, mDatabind.layoutFamilySelect).apply {
                            setCallback { home, position ->
                                mDatabind.imgFamilyArrow.setImageResource(com.solleza.hw.res.R.drawable.icon_home_select_down)
                                // A position of 0 or more is a chosen home: the title is updated
                                // and devices load for that homeId. Position -1 opens
                                // FamilyManageActivity. Other negative positions only restore the
                                // arrow.
                                if (position >= 0) {
                                    mDatabind.tvFamilyName.text = home.name
                                    mViewModel.getUserBindDevice(true, home.homeId)
                                }else if(position==-1){//家庭管理
                                    mDeviceManageLauncher.launch(
                                        Intent(
                                            requireActivity(),
                                            FamilyManageActivity::class.java
                                        )
                                    )

                                }
                            }
                        }
                    }
                    mSelectFamilyDialog?.setFamilyData(mViewModel.mUserHomeList.value)
                    mSelectFamilyDialog?.show(childFragmentManager, "selectFamilyDialog")
                }
            }
        }
    }

    /**
     * Null until the family name or arrow is first clicked.
     */
    private var mSelectFamilyDialog: FamilySelectDialog? = null

    /**
     * Visible dialogs are dismissed while allowing state loss, so dismissal cannot fail after
     * state has been saved.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mUserReloginDialog.isVisible) {
            mUserReloginDialog.dismissAllowingStateLoss()
        }
        if (mNoAccountLoginDialog.isVisible) {
            mNoAccountLoginDialog.dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): ProductListFragment {

            return ProductListFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        val noAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
        // Reloads when the user comes back to this screen, for example after a device activity
        // closes. It skips the first start and accounts without login.
        if (!isFirst && !noAccount  ) {
            mViewModel.getUserBindDevice(false, -1L)
        }

    }

    /**
     * The popup is created once and reused. It is shown centered on the root view before its style
     * and texts are set. Its callback is empty, so it only informs the user.
     */
    private fun showRoleDialog() {
        if (ppWTipRoleAddWin == null) {
            ppWTipRoleAddWin = PpWTipSettingWin(requireContext())
        }
        ppWTipRoleAddWin?.let { window ->
            window.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
            window.setButtonStyle(1)
            window.setDataSource(
                com.solleza.hw.res.R.string.members_add_device_tips_title,
                com.solleza.hw.res.R.string.members_add_device_tips
            )
            window.setCallback {


            }
        }
    }

    override fun onStop() {
        super.onStop()
        // After the first stop, every later onStart reloads the device list.
        isFirst = false
    }

}
