package com.google.android.gms.dynamic;

import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * The app's constants: preference keys, broadcast actions, intent extras, defaults and limits.
 * Actions are sent inside the app with crp.d; some strings serve as both a key and an action.
 */
public final class crj
{
    private static final String ACTION_PREFIX = "com.brisaLor.selsalor.peopledge.";

    // Limits and defaults.
    /** Most apps on the tools edge. */
    public static final int a = 8;
    /** Handle width: maximum and default, in pixels. */
    public static final int bM = 100;
    public static final int bN = 24;
    /** Handle height: maximum and default, in pixels. */
    public static final int bO = 1200;
    public static final int bP = 300;
    /** Handle offset from the middle of the side: the value runs from -bR to bR, default bQ. */
    public static final int bR = 1000;
    public static final int bQ = 0;
    /** Default colour of the handle and of the colour background. */
    public static final int bS = 0x99212121;
    /** Border colour of the handle. */
    public static final int bT = 0xFFBDBDBD;
    /** Sentinel colours: the stock background drawable and the stock text colour. */
    public static final int dC = 0xFF000001;
    public static final int dD = 0xFF000002;
    /** Radius of the rounded screen corners when they are on (crj.cQ), in dp. */
    public static final int cR = 16;

    // Preference keys.
    public static final String b = "tools_apps";
    public static final String c = "soft_keys";
    public static final String d = "edges";
    public static final String e = "pro_purchased";
    public static final String f = "language";
    public static final String j = "recent_apps";
    public static final String y = "background_mode";
    public static final String z = "background_blur";
    public static final String A = "background_alpha";
    public static final String B = "background_dim_amount";
    public static final String C = "background_color";
    public static final String D = "background_dim";
    public static final String E = "remove_add_button";
    public static final String F = "auto_start_on_boot";
    public static final String G = "background_image_path";
    public static final String aI = "vibration_strength";
    public static final String aM = "show_notification";
    public static final String aN = "overlay_legacy";
    public static final String bG = "screen_width";
    public static final String bH = "screen_height";
    public static final String bU = "handle_right_side";
    public static final String bV = "handle_visible";
    public static final String bW = "handle_width";
    public static final String bX = "handle_height";
    public static final String bY = "handle_offset";
    public static final String bb = "hide_on_full_screen";
    public static final String ca = "handle_color";
    public static final String cQ = "rounded_corner";
    public static final String cV = "hide_indicator";
    public static final String cX = "hide_navigation_bar";
    public static final String cY = "hide_in_landscape";
    public static final String ce = "handle_border";
    public static final String cf = "vibrate_on_touch";
    public static final String cg = "show_on_release";
    public static final String db = "show_in_lock";
    public static final String dA = "tools_one_line";
    public static final String dE = "shortcut_one_line";

    // Edge keys, one per page kind.
    public static final String M = "edge_app_1";
    public static final String N = "edge_app_2";
    public static final String O = "edge_widget";
    public static final String P = "edge_link_1";
    public static final String Q = "edge_link_2";
    public static final String R = "edge_people_1";
    public static final String S = "edge_people_2";
    public static final String T = "edge_calendar";
    public static final String U = "edge_music";
    public static final String V = "edge_dar";
    public static final String W = "edge_cwg";
    public static final String X = "edge_record";
    public static final String Y = "edge_shortcut_1";
    public static final String Z = "edge_shortcut_2";
    public static final String aa = "edge_tools";
    public static final String ab = "edge_screen_record";
    public static final String ac = "edge_soft_keys";
    public static final String ad = "edge_wa_1";
    public static final String ae = "edge_compass";
    public static final String af = "edge_cvi";
    public static final String ag = "edge_wa_2";
    public static final String ah = "edge_recent";

    // Broadcast actions.
    public static final String H = ACTION_PREFIX + "BACKGROUND_MODE_CHANGED";
    public static final String I = ACTION_PREFIX + "BACKGROUND_BLUR_CHANGED";
    public static final String J = ACTION_PREFIX + "BACKGROUND_ALPHA_CHANGED";
    public static final String K = ACTION_PREFIX + "BACKGROUND_IMAGE_CHANGED";
    public static final String L = ACTION_PREFIX + "BACKGROUND_COLOR_CHANGED";
    public static final String aC = ACTION_PREFIX + "PAGE_CHANGED";
    public static final String aH = ACTION_PREFIX + "SERVICE_DESTROYED";
    public static final String aJ = ACTION_PREFIX + "VIBRATION_CHANGED";
    public static final String aK = ACTION_PREFIX + "PROJECTION_RESULT";
    public static final String aL = ACTION_PREFIX + "CAPTURE_STOPPED";
    public static final String aP = ACTION_PREFIX + "BROWSER_ACTIONS_DETAIL";
    public static final String aQ = ACTION_PREFIX + "BROWSER_DETAIL";
    public static final String aR = ACTION_PREFIX + "BROWSER_DELETE";
    public static final String aS = ACTION_PREFIX + "BROWSER_CLOSE";
    public static final String aT = ACTION_PREFIX + "BROWSER_ACTIONS_DELETE";
    public static final String aU = ACTION_PREFIX + "DIALOG_CLOSED";
    public static final String aY = ACTION_PREFIX + "SMS_PERMISSION_GRANTED";
    public static final String aZ = ACTION_PREFIX + "WAITING_SETTINGS_CLOSED";
    public static final String ap = ACTION_PREFIX + "EDGES_CHANGED";
    public static final String as = ACTION_PREFIX + "RECENT_APPS_CHANGED";
    public static final String at = ACTION_PREFIX + "CONTACTS_PERMISSION_GRANTED";
    public static final String ax = TelephonyManager.ACTION_PHONE_STATE_CHANGED;
    public static final String ay = Intent.ACTION_CONFIGURATION_CHANGED;
    public static final String az = ACTION_PREFIX + "RESTART_SERVICE";
    public static final String bc = ACTION_PREFIX + "FULL_SCREEN_CHANGED";
    public static final String be = ACTION_PREFIX + "STORAGE_AUDIO_PERMISSION_GRANTED";
    public static final String bf = ACTION_PREFIX + "FILES_CHANGED";
    public static final String bg = ACTION_PREFIX + "STORAGE_PERMISSION_GRANTED";
    public static final String bj = ACTION_PREFIX + "EDGE_SHOWN";
    public static final String bk = ACTION_PREFIX + "DIM_CHANGED";
    public static final String cU = ACTION_PREFIX + "SIDE_VIEW";
    public static final String cW = ACTION_PREFIX + "INDICATOR_CHANGED";
    public static final String cZ = ACTION_PREFIX + "NAVIGATION_BAR_CHANGED";
    public static final String cb = ACTION_PREFIX + "HANDLE_CHANGED";
    public static final String cc = ACTION_PREFIX + "CLOSE_EDGE";
    public static final String cd = ACTION_PREFIX + "STOP_SERVICE";
    public static final String ch = ACTION_PREFIX + "TOUCH_CHANGED";
    public static final String ci = ACTION_PREFIX + "BORDER_CHANGED";
    public static final String da = ACTION_PREFIX + "LANDSCAPE_CHANGED";
    public static final String dB = ACTION_PREFIX + "TOOLS_LAYOUT_CHANGED";
    public static final String dF = ACTION_PREFIX + "SHORTCUT_LAYOUT_CHANGED";
    /** Also the preference key of the lighting duration, in tenths of a second. */
    public static final String dR = ACTION_PREFIX + "LIGHTING_DURATION";
    public static final String dU = ACTION_PREFIX + "LIGHTING_COLORS";
    public static final String dV = ACTION_PREFIX + "TEST_LIGHTING";
    public static final String dW = ACTION_PREFIX + "SHOW_LIGHTING";
    public static final String dX = ACTION_PREFIX + "CLOSE_EDGE_NOW";

    // Intent extras.
    public static final String aO = "projection_data";
    public static final String cj = "dialog_title";
    public static final String ck = "dialog_message";
    public static final String cl = "dialog_mode";
    public static final String cm = "edge_kind";
    public static final String dZ = "screen_record_data";

    private crj()
    {
    }
}
