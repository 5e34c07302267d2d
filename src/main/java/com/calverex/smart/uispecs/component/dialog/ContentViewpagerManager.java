/*
 * Hosts several content pages in a swipeable pager inside a dialog, one page per
 * ContentViewPagerBean. The constructor stores its settings, creates the adapter, then runs
 * initView. initView numbers each bean's view bean, attaches the adapter, sets the pager height
 * and the optional inline title, and makes the arrow dismiss the dialog. The adapter hands each
 * page's content manager back through contentManagerInit and caches it in managerHashMap. getData
 * and resetCountDown reach the live page managers through that map. onPageScrolled and
 * onPageSelected are empty hooks called from the page listener.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.ScrollWrapContentViewPager;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.uispecs.component.util.ViewUtil;

import java.util.HashMap;
import java.util.List;

public class ContentViewpagerManager extends IContentManager {
    protected List<ContentViewPagerBean> beans;
    protected ContentViewPagerAdapter adapter;
    private TextView tvPageTitle;
    private ScrollWrapContentViewPager viewpager;
    private ImageView ivArrow;
    private IDialogListener listener;
    /**
     * The adapter uses this as a hand-off slot: it writes the newly built manager here and reads
     * it back at once through getManager.
     */
    private IContentManager manager;
    private boolean isColorful;
    /**
     * When true, the title view above the pager shows the current page's title.
     */
    private boolean isInlineTitle = false;

    private NumberPicker.Formatter mFormatter;

    /**
     * Keyed by page position and filled by the adapter's instantiateItem; the first manager built
     * for each position is kept.
     */
    protected HashMap<Integer, IContentManager> managerHashMap = new HashMap<>();

    public ContentViewpagerManager(Context activity, List<ContentViewPagerBean> beans, boolean isColorful, IDialogListener listener) {
        this(activity, beans, isColorful, listener, null, false);
    }

    public ContentViewpagerManager(Context activity, List<ContentViewPagerBean> beans, boolean isColorful, IDialogListener listener, NumberPicker.Formatter formatter) {
        this(activity, beans, isColorful, listener, formatter, false);
    }

    public ContentViewpagerManager(Context activity, List<ContentViewPagerBean> beans, boolean isColorful, IDialogListener listener, NumberPicker.Formatter formatter, boolean isInLineTitle) {
        super(activity, R.layout.uipsecs_layout_family_dialog_content_viewpager, null);
        this.listener = listener;
        this.beans = beans;
        this.isColorful = isColorful;
        this.isInlineTitle = isInLineTitle;
        this.mFormatter = formatter;
        // The adapter must exist before initView, because initView attaches it to the pager.
        adapterInit();
        initView();
    }


    private void initView() {
        // Gives each page's view bean its index 0 to n-1 before the adapter is attached to the
        // pager.
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).getContentTypeViewBean().setPosition(i);
        }
        tvPageTitle = mContentView.findViewById(R.id.tv_title);
        viewpager = mContentView.findViewById(R.id.viewpager);
        // Up to four pages on each side of the current one stay instantiated instead of being
        // destroyed.
        viewpager.setOffscreenPageLimit(4);
        ivArrow = mContentView.findViewById(R.id.ivArrow);
        viewpager.setAdapter(adapter);
        // The height is 259dp in colorful mode and 280dp otherwise, always at full width; these
        // params replace the ones from the layout file.
        if(isColorful){
            viewpager.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    Utils.convertDpToPixel(activityWeakReference.get(), 259)));
        }else{
            viewpager.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    Utils.convertDpToPixel(activityWeakReference.get(), 280)));
        }
        if (isInlineTitle) {
            tvPageTitle.setVisibility(View.VISIBLE);
            // With an empty bean list, the title stays visible but shows no text.
            if (!getBeans().isEmpty()) {
                tvPageTitle.setText(getBeans().get(0).getTitle());
            }
        } else {
            tvPageTitle.setVisibility(View.GONE);
        }
        // This setter replaces any earlier listener. Scroll and selection events are forwarded to
        // the hooks, and the inline title follows the selected page.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ContentViewpagerManager.this.onPageScrolled();
            }

            @Override
            public void onPageSelected(int position) {
                ContentViewpagerManager.this.onPageSelected(position);
                if (isInlineTitle) {
                    tvPageTitle.setText(getBeans().get(position).getTitle());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewUtil.preventRepeatedClick(ivArrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDialog may still be null if this content has not been placed in a dialog, and
                // then the arrow does nothing.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    public void adapterInit() {
        adapter = new ContentViewPagerAdapter(this);
    }

    /**
     * Called by the adapter just before it reads the manager back with getManager.
     */
    public void contentManagerInit(IContentManager contentManager) {
        manager = contentManager;
    }

    public List<ContentViewPagerBean> getBeans() {
        return beans;
    }

    @Override
    public Object getData() {
        // The current page must already have been built by the adapter, since only built positions
        // have an entry in the map.
        return managerHashMap.get(viewpager.getCurrentItem()).getData();
    }

    public NumberPicker.Formatter getFormatter() {
        return mFormatter;
    }

    public IDialogListener getListener() {
        return listener;
    }

    public IContentManager getManager() {
        return manager;
    }

    public ScrollViewPager getViewpager() {
        return viewpager;
    }

    /**
     * Empty hook for subclasses, called on every scroll step without the scroll arguments.
     */
    public void onPageScrolled() {

    }

    /**
     * Empty hook for subclasses, called with the newly selected page index.
     */
    public void onPageSelected(int position) {

    }

    /**
     * The bean at position must be a count-down bean. A min of 0 or less leaves the bean's time
     * unchanged but is still passed to the live manager. For example, resetCountDown(1, 0) keeps
     * page 1's bean time and calls resetCountDown(0) on its manager if one exists.
     */
    public void resetCountDown(int position,int min){
        ContentTypeCountDownBean bean = (ContentTypeCountDownBean) beans.get(position).getContentTypeViewBean();
        if(min > 0){
            bean.setTime(min);
        }
        // Pages not built yet have no manager in the map, so for them only the bean is updated.
        if(managerHashMap.containsKey(position)){
            ((ContentNumberPickerManager)managerHashMap.get(position)).resetCountDown(min);
        }
    }
}
