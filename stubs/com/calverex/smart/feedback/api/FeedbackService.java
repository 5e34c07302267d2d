// Stand-in for the feedback module's FeedbackService until the feedback part brings the real class
// (src/main/java/com/calverex/smart/feedback/api/FeedbackService.java, out of the build) in: the
// member that the Mine tab calls. The stand-in goes when the real file comes in.
package com.calverex.smart.feedback.api;

import android.content.Context;

import com.calverex.smart.api.service.MicroService;

public abstract class FeedbackService extends MicroService {
    public abstract void jumpToWebHelpPage(Context context);
}
