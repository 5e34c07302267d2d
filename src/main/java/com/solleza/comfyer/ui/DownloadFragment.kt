/*
 * Shows an app update dialog for the AppVersionBean passed in its arguments, comparing that bean's
 * build number with the installed version code. If the app is already current, it shows the "last
 * version" panel with a single close button. Otherwise it binds DownloadService; once connected,
 * it registers a ServiceCallback and queues the APK download. Progress events move the progress
 * bar, and onFinish either installs the downloaded file or shows a toast. The isBind flag is set
 * by the connection and read by the close button and onDestroy, so it decides whether cancelAll
 * and unbindService run.
 */
package com.solleza.comfyer.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.solleza.comfyer.MyApplication
import com.solleza.comfyer.R
import com.solleza.hw.core.base.BaseDialogFragment
import com.solleza.comfyer.bean.AppVersionBean
import com.solleza.comfyer.bean.DownloadFileBean
import com.solleza.hw.core.common.Config
import com.solleza.comfyer.databinding.DownloadFragBinding
import com.solleza.comfyer.service.DownloadService
import com.solleza.comfyer.service.IDownloadCallback
import com.solleza.comfyer.service.IDownloadFile
import com.solleza.comfyer.utils.AppUtils
import java.io.File

class DownloadFragment : BaseDialogFragment(), View.OnClickListener {
    
    companion object
    {
        // Argument key that callers use to store the serialized AppVersionBean; onCreateView reads
        // it back with the same key.
        const val Args_Version_info = "args_version_info"
    }
    
    private lateinit var mViewBinding: DownloadFragBinding
    /**
     * Stays null if the argument is missing or the older-API cast throws, so every later use goes
     * through safe calls or defaults.
     */
    private var bean: AppVersionBean? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mViewBinding = DownloadFragBinding.inflate(inflater, container, false)
        // Clears the window and decor backgrounds so only the layout's own drawing shows around
        // the dialog content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = requireActivity().resources.getDimensionPixelOffset(R.dimen.download_dialog_w)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The double non-null assertion throws if this fragment is shown without a dialog window.
        dialog!!.window!!.setAttributes(params)
        
        // API 33 added a typed getSerializable; older releases use the untyped form, and casting a
        // missing value to the non-null type throws, which the empty catch turns into a null bean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            bean = arguments?.getSerializable(Args_Version_info, AppVersionBean::class.java)
        } else
        {
            try
            {
                bean = arguments?.getSerializable(Args_Version_info) as AppVersionBean
            } catch (_: Exception)
            {
            }
        }
        mViewBinding.rlDownloadCancel1.setOnClickListener(this)
        mViewBinding.rlDownloadSure1.setOnClickListener(this)
        mViewBinding.rlDownloadBottom2.setOnClickListener(this)
        
        // Creates the download directory before any download starts, so the service can write its
        // temp and final files there; the mkdirs result is not checked.
        val dir = File(Config.App_Path_Root + Config.App_Path_Download)
        if (!dir.exists())
        {
            dir.mkdirs()
        }
        
        // Example: installed code 120 against build number 121 shows the update panel, while 121
        // against 121 shows the current-version panel; a null bean compares against 0, so any
        // installed version counts as current.
        if (AppUtils.getInstance().getVersionCode(requireContext()) >= (bean?.android_build_number ?: 0L))
        {
            mViewBinding.tvDownloadDescribe2.text =
                getString(R.string.content_last_version, AppUtils.getInstance().getVersionName(requireContext()))
            mViewBinding.llDownloadContent1.visibility = View.GONE
            mViewBinding.llDownloadContent2.visibility = View.VISIBLE
            
            mViewBinding.rlDownloadBottom1.visibility = View.GONE
            mViewBinding.rlDownloadBottom2.visibility = View.VISIBLE
        } else
        {
            mViewBinding.llDownloadContent1.visibility = View.VISIBLE
            mViewBinding.llDownloadContent2.visibility = View.GONE
            if ("google".equals("web", false))
            {
                mViewBinding.rlDownloadBottom1.visibility = View.VISIBLE
                mViewBinding.rlDownloadBottom2.visibility = View.GONE
                mViewBinding.pbDownloadProgress.visibility = View.INVISIBLE
            } else
            {
                mViewBinding.rlDownloadBottom1.visibility = View.GONE
                mViewBinding.rlDownloadBottom2.visibility = View.VISIBLE
                mViewBinding.pbDownloadProgress.visibility = View.VISIBLE
                
                mConn = object : ServiceConnection
                {
                    override fun onServiceConnected(name: ComponentName?, service: IBinder?)
                    {
                        mIDownloadFile = IDownloadFile.Stub.asInterface(service)
                        // The callback is registered before addFile, so events for the queued file
                        // reach this fragment.
                        mIDownloadFile?.downloadCallback(ServiceCallback())
                        isBind = true
                        val downloadFileBean = DownloadFileBean()
                        downloadFileBean.fileUrl = bean?.path
                        downloadFileBean.localPath = Config.App_Path_Root + Config.App_Path_Download
                        // Example: an android value of "2.0 beta" becomes "app_version2.0beta.tmp"
                        // here and "app_version2.0beta.apk" below; a null bean gives
                        // "app_version.tmp".
                        downloadFileBean.tempName = String.format("app_version%s.tmp", bean?.android?.replace(" ", "") ?: "")
                        downloadFileBean.fileName = String.format("app_version%s.apk", bean?.android?.replace(" ", "") ?: "")
                        mIDownloadFile?.addFile(downloadFileBean)
                    }
                    
                    override fun onServiceDisconnected(name: ComponentName?)
                    {
                        isBind = false
                    }
                }
                
                // BIND_AUTO_CREATE creates the service if needed; isBind only turns true later, in
                // onServiceConnected.
                requireContext().bindService(Intent(requireContext(), DownloadService::class.java), mConn!!, Context.BIND_AUTO_CREATE)
            }
        }
        return mViewBinding.root
    }
    
    override fun onClick(v: View?)
    {
        when (v?.id)
        {
            R.id.rl_download_cancel1 -> dismissAllowingStateLoss()
            
            // Close button: while bound, it tells the service to drop every queued download before
            // closing.
            R.id.rl_download_bottom2 ->
            {
                if (!"google".equals("web", false) && isBind)
                {
                    mIDownloadFile?.cancelAll()
                }
                dismissAllowingStateLoss()
            }
            
            R.id.rl_download_sure1 ->
            {
                if ("google".equals("web", false))
                {
                    val it = Intent(Intent.ACTION_VIEW)
                    it.data = Uri.parse(bean?.url)
                    it.setPackage("com.android.vending")
                    startActivity(it)
                }
            }
        }
    }
    
    private var mIDownloadFile: IDownloadFile? = null
    private var mConn: ServiceConnection? = null
    /**
     * True from onServiceConnected until onServiceDisconnected; it gates cancelAll and
     * unbindService.
     */
    private var isBind: Boolean = false
    
    override fun onDestroy()
    {
        super.onDestroy()
        if (isBind)
        {
            // Skipped after a disconnect, because isBind is false by then.
            mConn?.run { requireContext().unbindService(this) }
        }
    }
    
    /**
     * Receives download events from DownloadService through the binder; onStart does nothing.
     */
    inner class ServiceCallback : IDownloadCallback.Stub()
    {
        override fun onStart(downloadFileBean: DownloadFileBean?)
        {
        }
        
        override fun onProgress(downloadFileBean: DownloadFileBean?)
        {
            // Example: a percent of 0.42 sets the progress to 42; a null bean sets it to 0.
            mViewBinding.pbDownloadProgress.progress = ((downloadFileBean?.percent ?: 0f) * 100).toInt()
        }
        
        override fun onFinish(downloadFileBean: DownloadFileBean?)
        {
            // A null bean makes both parts the text "null", so no file matches and the toast
            // branch runs.
            val path = downloadFileBean?.localPath + downloadFileBean?.fileName
            if (!File(path).exists())
            {
                // The toast is posted through runOnUiThread and is skipped if the fragment is no
                // longer attached to an activity.
                activity?.run { runOnUiThread { Toast.makeText(this, R.string.tip_update_version_miss_file, Toast.LENGTH_LONG).show() } }
            } else
            {
                // Installs using the application context held in MyApplication.mApp; the assertion
                // throws if it was never set.
                AppUtils.getInstance().install(MyApplication.mApp!!, path)
            }
        }
    }
}
