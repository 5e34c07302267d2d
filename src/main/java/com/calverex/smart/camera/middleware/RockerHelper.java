/*
 * Turns a long press followed by a drag into joystick-style direction events. A touch-down arms a
 * 500 ms long-press message on the handler. When it fires, handleMessage sets longPressState and
 * vibrates, and each later move measures the drag from the touch-down point and reports direction
 * changes to directionCallback. Lifting, cancelling or a second finger reset the state and send
 * onCancel if a direction was active.
 */
package com.calverex.smart.camera.middleware;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderDirectionCallback;
import com.calverex.smart.camera.ipccamerasdk.monitor.RockerAvailableDirection;
import com.calverex.smart.camera.utils.chaos.DensityUtil;
import com.calverex.smart.camera.utils.chaos.L;

public final class RockerHelper implements Handler.Callback {
    /**
     * Minimum drag distance from the touch-down point: 50 dp converted to pixels for the screen
     * density.
     */
    public static final int DRAG_THRESHOLD_PX = DensityUtil.dip2px(50.0f);
    /**
     * Serves both as the long-press message code and as the longPressState value meaning the long
     * press fired; 0 means it has not.
     */
    public static final int STATE_LONG_PRESS;
    /**
     * NONE disables the long press entirely, since the delayed message is only sent for other
     * values.
     */
    public RockerAvailableDirection availableDirection = RockerAvailableDirection.NONE;
    public final Context context;
    public OnRenderDirectionCallback directionCallback;
    public boolean enabled = false;
    public final Handler handler = new Handler(this);
    /**
     * -1 means no direction is active; otherwise it holds the last code passed to the callback,
     * used to suppress repeats.
     */
    public int lastDirection = -1;
    public float lastX;
    public float lastY;
    public int longPressState;

    static {
        STATE_LONG_PRESS = 1;
    }

    public RockerHelper(Context context) {
        this.context = context;
    }

    public final void handleTouch(MotionEvent motionEvent) {
        if (this.enabled) {
            int actionMasked = motionEvent.getActionMasked();
            // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel, 5
            // pointer down.
            if (actionMasked != 0) {
                if (actionMasked != 1 && actionMasked != 3) {
                    // A second finger ends the gesture: the long-press state is reset, an active
                    // direction is cancelled and any pending long-press message is dropped.
                    if (actionMasked == 5) {
                        L.d("RockerHelper", "ACTION_POINTER_DOWN");
                        this.longPressState = 0;
                        if (this.lastDirection != -1) {
                            this.lastDirection = -1;
                            if (this.directionCallback != null) {
                                this.directionCallback.onCancel();
                            }
                            L.i("RockerHelper", "rocker cancel");
                        }
                        this.handler.removeCallbacksAndMessages(null);
                    } else if (actionMasked == 2) {
                        if (this.longPressState == STATE_LONG_PRESS) {
                            float rawX = motionEvent.getRawX();
                            float rawY = motionEvent.getRawY();
                            float dx = rawX - this.lastX;
                            float dy = rawY - this.lastY;
                            // Distance is measured from the touch-down position rather than the
                            // previous move, so the finger must stay at least the threshold away
                            // from where it landed.
                            double distance = Math.sqrt((double) ((dy * dy) + (dx * dx)));
                            int direction = -1;
                            int threshold = DRAG_THRESHOLD_PX;
                            if (distance >= ((double) threshold)) {
                                RockerAvailableDirection rockerAvailableDirection = this.availableDirection;
                                // Example: dx 80, dy -30 is horizontal with positive dx, giving 13
                                // & 11 & 3 = 1; dx 20, dy 90 is vertical with positive dy, giving
                                // 13 & 7 & 12 = 4. Ties go to the vertical pair.
                                if (rockerAvailableDirection == RockerAvailableDirection.ALL) {
                                    // direction codes: 1 left, 2 right, 4 up, 8 down; the dominant axis picks the pair
                                    direction = (dx > 0.0f ? 13 : 14) & (dy > 0.0f ? 7 : 11)
                                            & (!(Math.abs(dx) > Math.abs(dy)) ? 12 : 3);
                                } else if (rockerAvailableDirection == RockerAvailableDirection.LR) {
                                    // Positive dx maps to 1 and anything else, including 0, to 2;
                                    // the TB branch does the same with dy and codes 4 and 8.
                                    if (dx > 0.0f) {
                                        direction = 1;
                                    } else {
                                        direction = 2;
                                    }
                                } else if (rockerAvailableDirection == RockerAvailableDirection.TB) {
                                    if (dy > 0.0f) {
                                        direction = 4;
                                    } else {
                                        direction = 8;
                                    }
                                }
                            }
                            // Below the threshold the direction stays -1, so pulling back toward
                            // the start cancels an active direction; an unchanged direction
                            // returns early to avoid repeated callbacks.
                            int previous = this.lastDirection;
                            if (previous == direction) {
                                return;
                            }
                            // Switching directly from one direction to another sends onCancel
                            // before the new direction's callback.
                            if (previous != -1 && direction != -1) {
                                if (this.directionCallback != null) {
                                    this.directionCallback.onCancel();
                                }
                                L.i("RockerHelper", "rocker cancel");
                            }
                            this.lastDirection = direction;
                            String logMessage;
                            if (direction == 4) {
                                if (this.directionCallback != null) {
                                    this.directionCallback.onUp();
                                }
                                logMessage = "rocker bottom";
                            } else if (direction == 8) {
                                if (this.directionCallback != null) {
                                    this.directionCallback.onDown();
                                }
                                logMessage = "rocker down";
                            } else if (direction == 1) {
                                if (this.directionCallback != null) {
                                    this.directionCallback.onLeft();
                                }
                                logMessage = "rocker left";
                            } else if (direction == 2) {
                                if (this.directionCallback != null) {
                                    this.directionCallback.onRight();
                                }
                                logMessage = "rocker right";
                            } else if (direction == -1) {
                                if (this.directionCallback != null) {
                                    this.directionCallback.onCancel();
                                }
                                logMessage = "rocker cancel";
                            } else {
                                return;
                            }
                            L.i("RockerHelper", logMessage);
                        } else {
                            // Any move before the long press fires drops the pending long-press
                            // message, so the finger has to stay still for the full 500 ms.
                            this.handler.removeCallbacksAndMessages(null);
                        }
                    }
                } else if (this.longPressState == STATE_LONG_PRESS) {
                    this.longPressState = 0;
                    if (this.lastDirection != -1) {
                        this.lastDirection = -1;
                        OnRenderDirectionCallback onRenderDirectionCallback = this.directionCallback;
                        if (onRenderDirectionCallback != null) {
                            onRenderDirectionCallback.onCancel();
                        }
                        L.i("RockerHelper", "rocker cancel");
                    }
                    // Lifting or cancelling always removes a pending long-press message; only
                    // after a long press does it also reset the state and cancel an active
                    // direction.
                    this.handler.removeMessages(STATE_LONG_PRESS);
                } else {
                    this.handler.removeMessages(STATE_LONG_PRESS);
                }
            } else {
                if (this.availableDirection != RockerAvailableDirection.NONE) {
                    this.handler.sendEmptyMessageDelayed(STATE_LONG_PRESS, 500);
                }
                this.lastX = motionEvent.getRawX();
                this.lastY = motionEvent.getRawY();
            }
        }
    }

    @Override
    public final boolean handleMessage(@NonNull Message message) {
        // The state is set only when it is not already set, which avoids vibrating twice;
        // returning false lets the Handler go on to its own handling of the message.
        if (message.what == STATE_LONG_PRESS) {
            int state = this.longPressState;
            int longPress = STATE_LONG_PRESS;
            if (state != longPress) {
                this.longPressState = longPress;
                ((Vibrator) this.context.getSystemService("vibrator")).vibrate(100);
            }
        }
        return false;
    }
}
