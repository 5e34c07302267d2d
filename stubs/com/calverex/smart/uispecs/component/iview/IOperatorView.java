// Stand-in for the SDK's ui-spec value views: a bar of choices, one selected.
package com.calverex.smart.uispecs.component.iview;

import java.util.List;

public interface IOperatorView {
    int getCurrentPosition();

    void setCurrentPosition(int currentPosition);

    void setBackgroundThemeColor(int color);

    void setOnSelectListener(OnSelectListener listener);

    void setOperators(List<String> operators);

    interface OnSelectListener {
        void onSelect(int position);
    }
}
