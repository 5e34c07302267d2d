package com.solleza.comfyer.vm.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.comfyer.databinding.NetworkGuideFragBinding
import com.solleza.hw.core.base.BaseFragment
import com.solleza.hw.data.bean.NetworkGuideBean

/**
 * class：到网络配置页面的引导步骤
 * A page that the framework re-creates through the no-argument constructor has an empty step and
 * keeps the layout's default text; its activity makes new pages from its guide list.
 */
class NetworkGuideFragment(val bean: NetworkGuideBean = NetworkGuideBean()) : BaseFragment() {

    private lateinit var mViewBinding: NetworkGuideFragBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container; the fragment manager adds the returned root itself.
        mViewBinding = NetworkGuideFragBinding.inflate(inflater, container, false)
        bean.let {
            // A value of 0 or less means no resource, so the default text from the layout is kept.
            if (bean.titleId > 0) {
                mViewBinding.tvGuideTitle.setText(bean.titleId)
            }
            if (bean.imgId > 0) {
                mViewBinding.ivGuideImage.setImageResource(bean.imgId)
            }
            if (bean.describeId > 0) {
                mViewBinding.tvGuideDescribe.setText(bean.describeId)
            }
        }
        return mViewBinding.root
    }

}
