/*
 * Holds only string constants used as cache and resource path segments. Some begin with the
 * platform file separator and others do not, so callers must join them accordingly.
 */
package com.calverex.stencil.provider;

import java.io.File;

public class ThingGWDetailContentProvider {
    public static final String UI = "ui";
    public static final String TYRCT_I18N_PATH = File.separator + "i18n";
    public static final String CACHE_HEADPIC_PATH = File.separator + "headpic";
    public static final String CACHE_DT_PATH = File.separator + "dt";
    public static final String TYRCT_CACHE_PATH = "rn";
    public static final String START_INDEX = "index.html";

    public static final String THING_WEB_VIEW_CACHE_PATH = "h5";
}
