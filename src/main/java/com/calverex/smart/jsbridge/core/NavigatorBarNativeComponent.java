/*
 * Applies navigation bar changes to the web container from action IDs: title, toolbar visibility
 * and background color, the close icon and the right-hand option menu. mSetTitle records a title
 * set explicitly or read from the page URL's query. While that title is non-null, a page-driven
 * title reset is ignored, so setTitle or startTitleByPage must run before resetTitleByPage for the
 * override to hold.
 */
package com.calverex.smart.jsbridge.core;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.AnonymousUtil;

public class NavigatorBarNativeComponent implements INativeComponent {

    /**
     * A null value means no override is in effect, and resetTitleByPage may apply the page's own
     * title.
     */
    private String mSetTitle;

    @Override
    public int getId() {
        return R.id.navigator_component;
    }
    @Override
    public Object doAction(HybridContext context, int actionID, Object obj) {
        if (actionID == R.id.navigator_set_title_action) {
            setTitle(context, (String) obj);
        } else if (actionID == R.id.navigator_show_toolbar_action) {
            showToolbar(context);
        } else if (actionID == R.id.navigator_hide_toolbar_action) {
            hideToolbar(context);
        } else if (actionID == R.id.navigator_rest_title_by_page_action) {
            resetTitleByPage(context, (String) obj);
        } else if (actionID == R.id.navigator_close_icon_display_action) {
            showOrHideCloseIcon(context,(Boolean) obj);
        } else if (actionID == R.id.navigator_set_righturl_clickurl_action) {
            // Both option-menu actions take an Object array; a wrong length is ignored and a bad
            // cast is swallowed. The two-element form passes false as the boolean flag, while the
            // three-element form supplies it as its middle element.
            try {
                Object[] params = (Object[]) obj;
                if (params != null && params.length == 2) {
                    setRightTitleWitchClickUrl(context,(String) params[0], false, (View.OnClickListener) params[1]);
                }
            } catch (Exception e) {
            }
        } else if (actionID == R.id.navigator_set_toolbar_bg_color_action) {
            setToolBarBgColor(context, (String) obj);
        } else if (actionID == R.id.navigator_start_title_page_action) {
            startTitleByPage(context, (String) obj);
        } else if (actionID == R.id.navigator_set_righturl_notification_clickurl_action) {
            try {
                Object[] params = (Object[]) obj;
                if (params != null && params.length == 3) {
                    setRightTitleWitchClickUrl(context,(String) params[0], (Boolean) params[1], (View.OnClickListener) params[2]);
                }
            } catch (Exception e) {
            }
        }

        return null;
    }

    private void hideToolbar(HybridContext containerHost) {
        if (containerHost != null) {
            containerHost.getContainerInstance().hideToolbar();
        }
    }

    /**
     * The page title is applied only when no title has been set through setTitle or the navTitle
     * query parameter.
     */
    private void resetTitleByPage(HybridContext containerHost, String title) {
        if (containerHost != null) {
            if (mSetTitle == null) {
                containerHost.getContainerInstance().setTitle(title);
            }
        }
    }

    /**
     * A null or empty title hides the option menu and passes an empty title. Otherwise the menu is
     * shown with that title, the flag and the listener.
     */
    private void setRightTitleWitchClickUrl(HybridContext context,final String tile, final boolean bool, final View.OnClickListener onClickListener) {
        if (context != null) {
            boolean display = !TextUtils.isEmpty(tile);
            String title = "";
            if (display) {
                title = tile;
            }
            context.getContainerInstance().updateOptionMenu(display, title, bool, onClickListener);

        }
    }


    private void setTitle(HybridContext context, String title) {
        if (context != null) {
            mSetTitle = title;
            context.getContainerInstance().setTitle(title);

        }
    }

    private void setToolBarBgColor(final HybridContext context, final String colorValue) {
        if (context != null) {
            context.getContainerInstance().setTitleBgColor(colorValue);
        }
    }

    private void showOrHideCloseIcon(final HybridContext context, final boolean value) {
        if (context != null) {
            // Any left menu ID other than -1 keeps the close icon hidden whatever value asks for;
            // only -1 lets value decide.
            int index = context.getContainerInstance().getLeftMenuId();
            if (index != -1) {
                context.getContainerInstance().getCloseIcon().setVisibility(View.GONE);
            } else {
                context.getContainerInstance().getCloseIcon().setVisibility(value ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void showToolbar(HybridContext context) {
        if (context != null) {
            context.getContainerInstance().showToolbar();
        }
    }

    private void startTitleByPage(HybridContext context, String url) {
        if (context != null) {
            Uri uri = Uri.parse(url);
            // Only hierarchical URIs with a non-empty query are read, since Uri.getQueryParameter
            // throws on opaque URIs.
            if (uri.isHierarchical() && !TextUtils.isEmpty(uri.getQuery())) {
                String value = uri.getQueryParameter(AnonymousUtil.getParamName("navTitle"));
                // A missing parameter stores null here, which clears any earlier override and lets
                // resetTitleByPage apply page titles again.
                mSetTitle = value;

                if (value != null) {
                    context.getContainerInstance().setTitle(value);
                }
            }
        }
    }
}
