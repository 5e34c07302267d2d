// Stand-in for the SDK widget API: a pager adapter whose tabs show an icon font or an image.
package com.calverex.smart.widget.adapter;

import android.net.Uri;
import android.text.Spanned;

public interface ITabPagerAdapter {
    Spanned getPageImage(int position);

    Uri getPageImageUri(int position);
}
