/*
 * Shows a directional arrow over a parent view, one arrow per direction code, created on first use
 * and cached in arrowViews. The constructor adds a full-size RelativeLayout to the parent, and
 * every arrow lives in it. showArrow first hides every cached arrow and stops any frame animation.
 * It then shows the requested arrow only when isShowing is true. Codes 6, 4, 2 and 0 create
 * arrows, and any other code just hides the arrows.
 */
package com.calverex.smart.camera.middleware;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calverex.smart.camera.sdk.R;
import com.calverex.smart.camera.utils.chaos.DensityUtil;

import java.util.HashMap;
import java.util.Map;

public final class RockerIndicatorHelper {

    /**
     * An entry is added only the first time a direction is shown, so each arrow view is created
     * and added to the container once.
     */
    public final HashMap<Integer, ImageView> arrowViews = new HashMap<>();

    public final RelativeLayout container;
    /**
     * Must be set true by the owner for arrows to appear; while false, showArrow still creates and
     * caches the arrow but leaves it hidden.
     */
    public boolean isShowing;

    public RockerIndicatorHelper(ViewGroup parentView) {
        container = new RelativeLayout(parentView.getContext());
        // -1 is MATCH_PARENT for width and height, so the container covers the parent and
        // edge-aligned arrows sit at the parent's edges.
        parentView.addView(container, -1, -1);
    }

    public final void showArrow(int direction) {
        // Hiding every arrow first means at most one arrow is visible at a time. The container is
        // hidden inside the loop, so with no cached arrows it keeps its current visibility.
        for (Map.Entry<Integer, ImageView> imageViewEntry : arrowViews.entrySet()) {
            Drawable drawable = imageViewEntry.getValue().getDrawable();
            if (drawable instanceof AnimationDrawable)
                ((AnimationDrawable) drawable).stop();
            imageViewEntry.getValue().setVisibility(View.INVISIBLE);
            container.setVisibility(View.INVISIBLE);
        }
        if (!arrowViews.containsKey(direction)) {
            // The 15 dp margin is converted to pixels for each new arrow. All four arrows share
            // one image and differ only in rotation and alignment.
            int margin = DensityUtil.dip2px(15);
            switch (direction) {
                // Code 6 uses the unrotated image, centred vertically against the left edge.
                case 6:
                    ImageView arrowViewLeft = new ImageView(container.getContext());
                    arrowViewLeft.setImageResource(R.drawable.middleware_rocker_arrow);
                    RelativeLayout.LayoutParams leftLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    leftLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    leftLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    leftLayoutParams.leftMargin = margin;
                    container.addView(arrowViewLeft, leftLayoutParams);
                    arrowViews.put(6, arrowViewLeft);
                    break;
                // Code 4 rotates the image 270 degrees and centres it along the bottom edge.
                case 4:
                    ImageView arrowViewDown = new ImageView(container.getContext());
                    arrowViewDown.setImageResource(R.drawable.middleware_rocker_arrow);
                    arrowViewDown.setRotation((float) 270.0);
                    RelativeLayout.LayoutParams downLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    downLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    downLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    downLayoutParams.bottomMargin = margin;
                    container.addView(arrowViewDown, downLayoutParams);
                    arrowViews.put(4, arrowViewDown);
                    break;
                // Code 2 rotates it 180 degrees and centres it vertically against the right edge.
                case 2:
                    ImageView arrowViewRight = new ImageView(container.getContext());
                    arrowViewRight.setImageResource(R.drawable.middleware_rocker_arrow);
                    arrowViewRight.setRotation((float) 180.0);
                    RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    rightLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rightLayoutParams.rightMargin = margin;
                    container.addView(arrowViewRight, rightLayoutParams);
                    arrowViews.put(2, arrowViewRight);
                    break;
                // Code 0 rotates it 90 degrees and centres it along the top edge.
                case 0:
                    ImageView arrowViewUp = new ImageView(container.getContext());
                    arrowViewUp.setImageResource(R.drawable.middleware_rocker_arrow);
                    arrowViewUp.setRotation((float) 90.0);
                    RelativeLayout.LayoutParams upLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    upLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    upLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    upLayoutParams.topMargin = margin;
                    container.addView(arrowViewUp, upLayoutParams);
                    arrowViews.put(0, arrowViewUp);
                    break;
            }
        }
        // A null view means the code matched none of the four cases, so nothing is shown.
        ImageView imageView = arrowViews.get(direction);
        if (isShowing && imageView != null) {
            Drawable drawable1 = imageView.getDrawable();
            // An animated drawable is restarted each time its arrow is shown, matching the stop in
            // the hiding loop.
            if (drawable1 instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable1).start();
            }
            imageView.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
        }
    }

}
