/*
 * Shows a fragment with two store rows, and tapping either one starts an ACTION_VIEW intent for a
 * fixed web address, so whichever app the system picks for that link opens it.
 */
package com.solleza.comfyer.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseFragment
import com.solleza.comfyer.databinding.NewAppStoreFragBinding

class NewStoreFragment : BaseFragment(), View.OnClickListener {
    /**
     * This is nullable because it is set only in onCreateView, and every access uses safe calls.
     */
    private var mViewBinding: NewAppStoreFragBinding? = null;
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = NewAppStoreFragBinding.inflate(inflater, container, false);
        mViewBinding?.clItemAppStoreComfyer?.setOnClickListener(this);
        mViewBinding?.clItemAppStoreAmazon?.setOnClickListener(this);
        return mViewBinding?.root;
    }

    override fun onClick(v: View?) {
        // Clicks from any view other than the two registered rows fall through the when and do
        // nothing.
        when (v?.id) {
            R.id.cl_item_app_store_comfyer -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example")));
            }

            R.id.cl_item_app_store_amazon -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com/brandstore")));
            }
        }
    }

}
