// Stand-in for the IoT SDK's Google review guide service (no implementation is in this build,
// so the service manager finds none and the guide is not shown).
package com.calverex.smart.google.comment.api;

import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.api.service.MicroService;

public abstract class ThingGoogleCommentService extends MicroService {
    public abstract void LaunchGoogleCommentGuide(Context context, Bundle bundle);
}
