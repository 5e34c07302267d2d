/*
 * Shows a login screen built with data binding and routes taps on its text views to navigation
 * actions, to a switch between password and verification-code panels, or to the main activity. The
 * binding must exist before initView registers this fragment as the shared click listener, so
 * onClick tells the views apart by their ids.
 */
package com.solleza.comfyer.ui

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseFragment
import com.solleza.comfyer.databinding.LoginFragBinding

class LoginFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, and reading it before that throws because it is lateinit.
     */
    private lateinit var mViewBinding: LoginFragBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.login_frag, container, false)
        initView()
        return mViewBinding.root
    }

    private fun initView() {
        mViewBinding.tvLoginRegItemForgetpsw.setOnClickListener(this)
        mViewBinding.tvLoginRegItemGetverify.setOnClickListener(this)
        mViewBinding.tvLoginRegTypeVerify.setOnClickListener(this)
        mViewBinding.tvLoginRegTypePassword.setOnClickListener(this)
        mViewBinding.tvLoginRegTypePassword.setOnClickListener(this)
        mViewBinding.tvLoginRegLogin.setOnClickListener(this)
        mViewBinding.tvLoginRegNoAccount.setOnClickListener(this)
        // fromHtml with flags 0 renders the markup in the string resource as styled text.
        mViewBinding.tvLoginRegNoAccount.text = Html.fromHtml(getString(R.string.no_account), 0)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_login_reg_item_forgetpsw -> {
                // The controller is found from this fragment's view, so each action id must exist
                // in the graph that hosts it.
                val controller = Navigation.findNavController(requireView())
                controller.navigate(R.id.action_login_to_forget)
            }
            R.id.tv_login_reg_item_getverify -> {
                // Requesting a verification code does nothing yet
            }
            R.id.tv_login_reg_type_password -> {
                changeLoginType(1)
            }
            R.id.tv_login_reg_type_verify -> {
                changeLoginType(2)
            }
            R.id.tv_login_reg_no_account -> {
                val controller = Navigation.findNavController(requireView())
                controller.navigate(R.id.action_login_to_reg)
            }
            R.id.tv_login_reg_login -> {
                // Calling finish after starting the activity removes the login activity, so
                // pressing back in MainXActivity does not return here.
                startActivity(Intent(requireActivity(), MainXActivity::class.java))
                requireActivity().finish()
            }
        }
    }

    /**
     * Type 1 shows the password panel, and type 2 shows the code panel. Each branch hides the
     * switch for the mode just chosen, and any other value changes nothing.
     */
    private fun changeLoginType(type: Int) {
        when (type) {
            1 -> {
                mViewBinding.clLoginRegContainerPsw.visibility = View.VISIBLE
                mViewBinding.clLoginRegContainerVerify.visibility = View.GONE
                mViewBinding.tvLoginRegTypePassword.visibility = View.GONE
                mViewBinding.tvLoginRegTypeVerify.visibility = View.VISIBLE
            }
            2 -> {
                mViewBinding.clLoginRegContainerPsw.visibility = View.GONE
                mViewBinding.clLoginRegContainerVerify.visibility = View.VISIBLE
                mViewBinding.tvLoginRegTypePassword.visibility = View.VISIBLE
                mViewBinding.tvLoginRegTypeVerify.visibility = View.GONE
            }
        }
    }

}
