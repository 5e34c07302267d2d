/*
 * Offers web pages a "phone" bridge call that shows a bottom sheet of actions for a phone number:
 * dial it, copy it, or add it as a new contact. The dialog is built on the UI thread from the
 * current activity. The position the user picks is dispatched on the class constants. Nothing is
 * reported back to the page, and cancelling the dialog does nothing.
 */
package com.calverex.smart.jsbridge.jscomponent.origin;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.jscomponent.util.ClipboardUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

public class PhoneJSComponent extends JSComponent {


    /**
     * These values are indexes into the dialog's label array: selectPos 0 is the make-call label,
     * 1 the copy label, 2 the add-contact label. Reordering either the constants or the labels
     * breaks this mapping.
     */
    public static final int MAKE_CALL = 0;
    public static final int COPY = 1;
    public static final int ADD_CONTRACT = 2;

    public PhoneJSComponent(HybridContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "phone";
    }

    @JavascriptInterface
    public void handlePhoneNumber(Object msgObj) {
        JSONObject msg = JSON.parseObject(msgObj.toString());
        final String phoneNumber = msg.getString("phoneNumber");
        // A null context, or a missing or empty phoneNumber, skips the dialog without any
        // feedback.
        if (mContext != null && !TextUtils.isEmpty(phoneNumber)) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The title and message are passed as empty strings, and the cancel button
                    // text comes from resources.
                    FamilyDialogUtils.showBottomChooseDialog(mContext.getCurrentActivity(), "", "", new String[]{
                            mContext.getString(R.string.thing_make_call), mContext.getString(R.string.thing_copy), mContext.getString(R.string.thing_add_new_contact)
                    }, mContext.getResources().getString(R.string.thing_cancel), new FamilyDialogUtils.SingleChooseListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onChoose(int selectPos) {
                            switch (selectPos) {
                                case MAKE_CALL:
                                    // ACTION_DIAL opens the dialer with the number filled in, for
                                    // example "tel:12345", without placing the call.
                                    mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                                    break;
                                case COPY:
                                    ClipboardUtil.writeToClipboard(mContext, phoneNumber);
                                    break;
                                case ADD_CONTRACT:
                                    Intent intent = new Intent(Intent.ACTION_INSERT);
                                    intent.setType("vnd.android.cursor.dir/person");
                                    intent.setType("vnd.android.cursor.dir/contact");
                                    intent.setType("vnd.android.cursor.dir/raw_contact");
                                    intent.putExtra("phone", phoneNumber);
                                    mContext.startActivity(intent);
                                    break;
                                // Any position outside 0 to 2 is ignored.
                                default:
                                    break;
                            }
                        }
                    });
                }
            });

        }
    }
}
