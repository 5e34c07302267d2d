// Stand-in for the SDK widget bean: what a ThingDialog shows (title, text, head image, buttons).
package com.calverex.smart.widget.bean;

import android.net.Uri;

import com.calverex.smart.widget.ThingDialog;

import java.util.List;

public class DialogDataBean {
    public String title;
    public String content;
    public int imgResId;
    public Uri uri;
    public ThingDialog.Callback callback;
    public List<DialogBtnBean> operateTextList;
    public String thingThemeId;
}
