// Stand-in for the SDK widget API: an adapter that names its pages.
package com.calverex.smart.widget;

public interface IPageTitleHolder {
    CharSequence getPageTitle(int position);
}
