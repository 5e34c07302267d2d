/*
 * Walks the user through a paged network-setup guide, then lets them move on to Wi-Fi connection
 * only once location is switched on and fine location permission is granted. Guide pages come from
 * the view model's mGuideList, and each one becomes a NetworkGuideFragment in a ViewPager2.
 * Swiping is disabled, so the page changes only through the previous and next buttons, and showIdx
 * keeps the buttons and indicator dots in step with idx. On the last page, the second next button
 * runs locationPermissionCheck. Each settings screen that check opens reruns it when the user
 * returns.
 */
package com.solleza.comfyer.ui.product

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.solleza.comfyer.adapter.NetworkGuideAdapter
import com.solleza.comfyer.databinding.NetworkSettingActBinding
import com.solleza.comfyer.ui.network.ConnectWifiActivity
import com.solleza.comfyer.vm.product.NetworkGuideFragment
import com.solleza.comfyer.vm.product.NetworkSettingViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.base.BaseFragment
import com.solleza.hw.res.R

class NetworkSettingActivity :
    AppActivity<NetworkSettingViewModel, NetworkSettingActBinding>(),
    View.OnClickListener {


    /**
     * Current guide page. The button handlers keep it within 0 until count. It is not reset when
     * the list is observed again.
     */
    private var idx = 0
    /**
     * Number of guide fragments. It stays 0 until mGuideList first delivers a list.
     */
    private var count = 0


    /**
     * Built lazily, after the activity exists. Pages are added to it in createObserver, not here.
     */
    private val mSelectAdapter by lazy { NetworkGuideAdapter(this) }

    /**
     * The result callback is empty, so the connect screen's result has no effect here.
     */
    private val mConnectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }


    //对定位权限的配置
    private val mLocationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) {

                // Permission was just granted, so rerunning the check moves on to the connect
                // screen if location is still on.
                locationPermissionCheck()

            } else {
                // Permission was refused, so the dialog offers this app's system details page
                // instead.
                showDialogSwitchLocation()
            }
        }

    //设置位置信息
    private val mLocation =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Back from the app details page. Location may have been switched off meanwhile, so it
            // is tested again before the full check reruns.
            if (locationEnable()) {
                locationPermissionCheck()
            } else {
                showLocationEnableDialog()
            }
        }

    //跳转回Activity时重新执行权限检测
    private val mLocationEnableActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Back from the location settings page. The check reruns only if the GPS provider is
            // now enabled; otherwise the prompt is shown again.
            if (locationEnable()) {
                locationPermissionCheck()
            } else {
                showLocationEnableDialog()
            }
        }

    /**
     * Taken from the intent extra and false when the extra is absent. It only decides whether
     * getGuideList receives 1 or 0.
     */
    private var tryConnet = false

    /**
     * Each emission of mGuideList appends to this list rather than replacing it, and count follows
     * its total size.
     */
    private val fragList = ArrayList<BaseFragment>()
    private val indexImageList = ArrayList<ImageView>()

    override fun createObserver() {
        super.createObserver()
        // A null list is ignored. The navigation listeners are attached only here, so the buttons
        // do nothing until a list arrives.
        mViewModel.mGuideList.observe(this) {
            it?.let { list ->
                for (bean in list) {
                    fragList.add(NetworkGuideFragment(bean))
                }
                count = fragList.size
                mSelectAdapter.addPage(fragList)

                mDatabind.llNetSettingPrevious.setOnClickListener(this)
                mDatabind.llNetSettingNext1.setOnClickListener(this)
                mDatabind.llNetSettingNext2.setOnClickListener(this)

                // Sets the first page's button layout. idx itself is not changed here.
                showIdx(0)
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.network_setting_act
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mDatabind.topTitle.setOnViewClickListener(this)

        // Swiping is turned off so the pager position cannot drift away from idx.
        mDatabind.guideListPager.isUserInputEnabled = false
        mDatabind.guideListPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mDatabind.guideListPager.adapter = mSelectAdapter


        if (intent.hasExtra("tryConnet")) {
            tryConnet = intent.getBooleanExtra("tryConnet", false)
        }

        // Both branches register the same three indicator views. Only the argument passed to
        // getGuideList differs.
        if (tryConnet) {
            indexImageList.add(mDatabind.ivGuideIndex1)
            indexImageList.add(mDatabind.ivGuideIndex2)
            indexImageList.add(mDatabind.ivGuideIndex3)
            mViewModel.getGuideList(1)
        } else {
            indexImageList.add(mDatabind.ivGuideIndex1)
            indexImageList.add(mDatabind.ivGuideIndex2)
            indexImageList.add(mDatabind.ivGuideIndex3)
            mViewModel.getGuideList(0)
        }


    }


    override fun onClick(v: View?) {
        when (v?.id) {

            // The left image in the top title closes the screen.
            R.id.top_control_left_img -> {
                finish()
            }

            com.solleza.comfyer.R.id.ll_net_setting_next1 -> {
                // The index is clamped at the last page. For example, with count 3 and idx 2, the
                // increment gives 3, which is out of range, so idx goes back to 2.
                idx++
                if (idx in 0 until count) {
                } else {
                    idx = count - 1
                }
                mDatabind.guideListPager.setCurrentItem(idx, true)
                showIdx(idx)
            }

            com.solleza.comfyer.R.id.ll_net_setting_previous -> {
                // The index is clamped at the first page. From 0, the decrement gives -1, which
                // becomes 0.
                idx--
                if (idx in 0 until count) {
                } else {
                    idx = 0
                }
                mDatabind.guideListPager.setCurrentItem(idx, true)
                showIdx(idx)
            }

            com.solleza.comfyer.R.id.ll_net_setting_next2 -> {
                // On the last page, for example idx 2 with count 3, this button stops paging and
                // starts the location check instead.
                if (idx == (count - 1)) {
                    locationPermissionCheck()
                    return
                } else {
                    idx++
                }

                if (idx in 0 until count) {
                } else {
                    idx = count - 1
                }
                mDatabind.guideListPager.setCurrentItem(idx, true)
                showIdx(idx)
            }


        }
    }


    // 位置信息是否开启
    private fun locationEnable(): Boolean {
        val locationManager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is tested, so a device with just network-based location turned on
        // counts as off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    private fun locationPermissionCheck() {
        // Location services are checked before permission, so the permission dialogs appear only
        // once location is on.
        if (locationEnable()) {
            //已打开位置信息，检测是否获取定位权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                //已获取定位权限，去连接
                mConnectLauncher.launch(Intent(this, ConnectWifiActivity::class.java))
                // This screen closes straight after the connect screen is started.
                finish()
            } else {

                //没有权限，根据是否拒绝过做出不同的交互逻辑
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {

                    //拒绝过，弹框引导去系统设置里把对应权限打开

                    showDialogSwitchLocation()

                } else {
                    // 申请定位权限

                    mLocationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }

        } else {
            //未打开位置信息，弹框引导去系统设置开启

            showLocationEnableDialog()
        }
    }


    // 打开位置信息弹框
    private fun showLocationEnableDialog() {
        val builder = AlertDialog.Builder(this)
        val message =
            String.format(this.resources.getString(R.string.thing_location_tips))
        val dialog: AlertDialog = builder.setMessage(message)
            .setNegativeButton(R.string.thing_cancel) { dialog, which ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.thing_confirm) { dialog, which ->
                dialog.dismiss()
                val intent = Intent(ACTION_LOCATION_SOURCE_SETTINGS)
                // On return, mLocationEnableActivity tests location again.
                mLocationEnableActivity.launch(intent)
            }
            .create()
        dialog.show()
        // Styled after show(), because AlertDialog.getButton returns null until the dialog has
        // been shown.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.white))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    // 定位权限申请弹框
    private fun showDialogSwitchLocation() {
        val builder = AlertDialog.Builder(this)
        val message = String.format(this.resources.getString(R.string.thing_gprs_locate))
        val dialog = builder.setMessage(message)
            .setNegativeButton(R.string.thing_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.thing_confirm) { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI makes the settings screen open on this app's own details page.
                val uri = Uri.parse("package:$packageName")
                intent.data = uri
                // On return, mLocation reruns the checks.
                mLocation.launch(intent)
            }
            .create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.white))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    private fun showIdx(idx: Int) {

        // Page 0 shows only the first next button. Every later page shows previous and the second
        // next button, so the last page's location check is always reached through next2.
        if (idx == 0) {
            mDatabind.llNetSettingPrevious.visibility = View.INVISIBLE
            mDatabind.llNetSettingNext1.visibility = View.VISIBLE
            mDatabind.llNetSettingNext2.visibility = View.INVISIBLE
        } else {
            mDatabind.llNetSettingPrevious.visibility = View.VISIBLE
            mDatabind.llNetSettingNext1.visibility = View.INVISIBLE
            mDatabind.llNetSettingNext2.visibility = View.VISIBLE
        }

        for (iv in indexImageList) {
            iv.isSelected = false
        }
        // Pages beyond the three indicator views highlight no dot. For example, idx 4 leaves all
        // three unselected.
        if (idx in 0 until indexImageList.size) {
            indexImageList[idx].isSelected = true
        }
    }


}
