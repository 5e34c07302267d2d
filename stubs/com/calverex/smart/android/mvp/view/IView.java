// Stand-in for the IoT SDK's MVP IView: the marker of a presenter's view.
package com.calverex.smart.android.mvp.view;

public interface IView {
}
