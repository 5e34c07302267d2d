package com.calverex.smart.feedback;

import com.calverex.smart.api.router.UrlRouter;

/**
 * The route URIs of the feedback module's targets, in the app's scheme.
 */
public class FeedbackRouter {

    public static String getUri(String target) {
        return UrlRouter.getScheme() + "://" + target;
    }
}
