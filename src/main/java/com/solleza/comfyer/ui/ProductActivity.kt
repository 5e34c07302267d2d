/*
 * Hosts two tabs, a milk search fragment and a product about fragment, in one container, and
 * switches between them with two icons. Fragments are first looked up by tag, so ones restored
 * after recreation are reused. fragList records every fragment in the container, which lets
 * showFrag hide all of them before it shows the target. changeTab keeps the selected state of the
 * icons matching the shown tab.
 */
package com.solleza.comfyer.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseActivity
import com.solleza.comfyer.databinding.ProductLayoutBinding

class ProductActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mViewBinding: ProductLayoutBinding;

    private lateinit var mMilkSearchFrag: MilkSearchFragment;
    private lateinit var mProductAboutFrag: ProductAboutFragment;

    /**
     * showFrag hides each fragment in this list, so a fragment added without being recorded here
     * would stay visible under the chosen one.
     */
    private val fragList: MutableList<Fragment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        mViewBinding = ProductLayoutBinding.inflate(layoutInflater);
        setContentView(mViewBinding.root);

        mViewBinding.iLayoutTop.ivNaviBack.setOnClickListener(this);
        mViewBinding.iLayoutTop.tvNaviTitle.text = "";
        mViewBinding.iLayoutTop.ivNaviBack.setImageResource(R.mipmap.top_back);

        mViewBinding.ivProductMenu.setOnClickListener(this);
        mViewBinding.ivProductFind.setOnClickListener(this);

        // A lookup by tag returns a fragment the FragmentManager restored after recreation. A new
        // instance is created only when none exists, which avoids adding a second copy to the
        // container.
        mMilkSearchFrag = supportFragmentManager.findFragmentByTag("milkSearch") as? MilkSearchFragment ?: MilkSearchFragment();
        mProductAboutFrag = supportFragmentManager.findFragmentByTag("productAbout") as? ProductAboutFragment ?: ProductAboutFragment();
        for (`frag` in listOf(mMilkSearchFrag, mProductAboutFrag)) {
            // Only restored fragments are recorded here, and new ones are recorded by showFrag the
            // first time they are shown.
            if (`frag`.isAdded) fragList.add(`frag`);
        }

        showFrag(mMilkSearchFrag, "milkSearch");
        changeTab(true);
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_navi_back -> {
                finish();
            }

            R.id.iv_product_find -> {
                showFrag(mMilkSearchFrag, "milkSearch");
                changeTab(true);
            }

            R.id.iv_product_menu -> {
                showFrag(mProductAboutFrag, "productAbout");
                changeTab(false);
            }
        }
    }

    /**
     * true selects the find icon and false selects the menu icon, so exactly one of the two is
     * selected at a time.
     */
    private fun changeTab(flag: Boolean) {
        mViewBinding.ivProductFind.isSelected = flag;
        mViewBinding.ivProductMenu.isSelected = !flag;
    }

    private fun showFrag(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager;
        val transaction = fragmentManager.beginTransaction();
        // If the target is already visible, the method returns before anything is queued, and the
        // transaction it began is never committed.
        if (fragment.isVisible) {
            return;
        }
        if (!fragment.isAdded) {
            // 容器ID、添加的frag及tag
            transaction.add(R.id.f_product_frag, fragment, tag);
            fragList.add(fragment);
        }
        for(`frag` in fragList) {
            transaction.hide(`frag`);
        }
        // For example, switching from search to about hides both fragments and then shows about.
        // commitAllowingStateLoss lets this run even after state is saved, but the switch may then
        // be lost if the activity is restored.
        transaction.show(fragment).commitAllowingStateLoss();
    }
}
