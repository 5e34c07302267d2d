/*
 * Single-choice content for shortcut dialogs that moves the checked row when new data is pushed in
 * through IShortcutUpdater.
 */
package com.calverex.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.dp.parser.api.IDpParser;
import com.calverex.smart.dp.parser.api.IEnumDp;
import com.calverex.smart.uispecs.component.dialog.ContentSingleChoiceManger;
import com.calverex.smart.uispecs.component.dialog.IDialogListener;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;

import java.util.List;

public class ShortcutContentSingleChoiceManger extends ContentSingleChoiceManger implements IShortcutUpdater {
    public ShortcutContentSingleChoiceManger(Context context, ContentTypeSingleChooseBean bean, IDialogListener listener) {
        super(context, bean, listener);
    }

    @Override
    public void setData(Object data, IDpParser dpParser) {
        // Nothing changes unless data is non-null and the parser is an enum parser; an empty range
        // also leaves the check untouched.
        if (data != null && dpParser instanceof IEnumDp) {
            IEnumDp iEnumDp = (IEnumDp) dpParser;
            List<String> range = iEnumDp.getRange();
            if (!range.isEmpty()) {
                // The parser's current value sets the first checked row, and indexOf yields -1
                // when that value is not in the range.
                int item =  range.indexOf(iEnumDp.getValue());
                adapter.setCheckItem(item);
                adapter.notifyDataSetChanged();
                // A String data value then overrides that choice, and every match moves the check,
                // so the last duplicate wins; e.g. range [low, mid, high], parser value low, data
                // high gives row 0 and then row 2.
                if (data instanceof String) {
                    String current = data.toString();
                    int i = 0;
                    for (String tmp : range) {
                        if (TextUtils.equals(current, tmp)) {
                            adapter.setCheckItem(i);
                            adapter.notifyDataSetChanged();
                        }
                        i++;
                    }
                }
            }
        }
    }
}
