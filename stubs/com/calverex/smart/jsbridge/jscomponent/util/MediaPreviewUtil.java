// Stand-in for the JS bridge's helper that opens a picture (type "1") or a video ("2") of a URL
// in the app's media viewer, through the router's "video_or_pic" page, as the preview component
// opens a list of images.
package com.calverex.smart.jsbridge.jscomponent.util;

import android.os.Bundle;

import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.jsbridge.runtime.HybridContext;

public class MediaPreviewUtil {
    public static void previewMedia(final HybridContext context, String url, String type) {
        if (context == null) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("message_media_url", url);
        bundle.putString("message_media_type", type);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UrlRouter.execute(UrlRouter.makeBuilder(context, "video_or_pic", bundle));
            }
        });
    }
}
