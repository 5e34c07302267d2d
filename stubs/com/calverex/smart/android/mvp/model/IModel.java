// Stand-in for the IoT SDK's MVP IModel: a model that is released when done.
package com.calverex.smart.android.mvp.model;

public interface IModel {
    void onDestroy();
}
