// Stand-in for the IoT SDK's ClusterCallback: hands over a Matter cluster of a connected node (null when
// the node could not be reached).
package com.calverex.sdk.matter.presenter.cluster;

import androidx.annotation.Nullable;

public interface ClusterCallback<T> {
    void onResult(@Nullable T cluster);
}
