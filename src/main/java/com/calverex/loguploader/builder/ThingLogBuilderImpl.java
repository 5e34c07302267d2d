/*
 * Builds events for intercepted log lines from a level, a tag and a message; only the message
 * decides validity, so commit needs a non-empty msg while tag and level may be absent.
 */
package com.calverex.loguploader.builder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calverex.loguploader.core.Event;
import com.calverex.loguploader.sdk.api.builder.ThingLogBuilder;

@Keep
public class ThingLogBuilderImpl extends BaseBuilderImpl implements ThingLogBuilder {
    private boolean valid = false;


    public ThingLogBuilderImpl(Context ctx) {
        super(ctx);
    }

    @Override
    public String getType() {
        return Event.TYPE.ThingLog;
    }

    @Override
    public ThingLogBuilder level(ThingLogBuilder.Level level) {
        // level must not be null because name() is called on it; the enum constant name, such as
        // Warn, is what gets stored.
        put("level", level.name());
        return this;
    }

    @Override
    public ThingLogBuilder msg(String msg) {
        valid = !TextUtils.isEmpty(msg);
        if (valid) {
            put("msg", msg);
        }
        return this;
    }

    @Override
    public ThingLogBuilder tag(String tag) {
        // tag is stored as given, and a null tag leaves no tag key.
        put("tag", tag);
        return this;
    }

    @Override
    public boolean validCheck() {
        return valid;
    }
}
