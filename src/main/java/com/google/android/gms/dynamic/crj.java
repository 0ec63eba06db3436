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
    public static final int MAX_TOOLS_APPS = 8;
    /** Handle width: maximum and default, in pixels. */
    public static final int MAX_HANDLE_WIDTH = 100;
    public static final int DEFAULT_HANDLE_WIDTH = 24;
    /** Handle height: maximum and default, in pixels. */
    public static final int MAX_HANDLE_HEIGHT = 1200;
    public static final int DEFAULT_HANDLE_HEIGHT = 300;
    /** Handle offset from the middle of the side: from -MAX_HANDLE_OFFSET to MAX_HANDLE_OFFSET. */
    public static final int MAX_HANDLE_OFFSET = 1000;
    public static final int DEFAULT_HANDLE_OFFSET = 0;
    /** Default colour of the handle and of the colour background. */
    public static final int DEFAULT_COLOR = 0x99212121;
    /** Border colour of the handle. */
    public static final int BORDER_COLOR = 0xFFBDBDBD;
    /** Sentinel colours: the stock background drawable and the stock text colour. */
    public static final int dC = 0xFF000001;
    public static final int dD = 0xFF000002;
    /** Radius of the rounded screen corners when they are on (crj.ROUNDED_CORNER), in dp. */
    public static final int ROUNDED_CORNER_RADIUS = 16;

    // Preference keys.
    public static final String TOOLS_APPS = "tools_apps";
    public static final String SOFT_KEYS = "soft_keys";
    public static final String EDGES = "edges";
    public static final String e = "pro_purchased";
    public static final String LANGUAGE = "language";
    public static final String RECENT_APPS = "recent_apps";
    public static final String BACKGROUND_MODE = "background_mode";
    public static final String BACKGROUND_BLUR = "background_blur";
    public static final String BACKGROUND_ALPHA = "background_alpha";
    public static final String BACKGROUND_DIM_AMOUNT = "background_dim_amount";
    public static final String BACKGROUND_COLOR = "background_color";
    public static final String BACKGROUND_DIM = "background_dim";
    public static final String REMOVE_ADD_BUTTON = "remove_add_button";
    public static final String AUTO_START_ON_BOOT = "auto_start_on_boot";
    public static final String BACKGROUND_IMAGE_PATH = "background_image_path";
    public static final String VIBRATION_STRENGTH = "vibration_strength";
    public static final String SHOW_NOTIFICATION = "show_notification";
    public static final String OVERLAY_LEGACY = "overlay_legacy";
    public static final String SCREEN_WIDTH = "screen_width";
    public static final String SCREEN_HEIGHT = "screen_height";
    public static final String HANDLE_RIGHT_SIDE = "handle_right_side";
    public static final String HANDLE_VISIBLE = "handle_visible";
    public static final String HANDLE_WIDTH = "handle_width";
    public static final String HANDLE_HEIGHT = "handle_height";
    public static final String HANDLE_OFFSET = "handle_offset";
    public static final String HIDE_ON_FULL_SCREEN = "hide_on_full_screen";
    public static final String HANDLE_COLOR = "handle_color";
    public static final String ROUNDED_CORNER = "rounded_corner";
    public static final String HIDE_INDICATOR = "hide_indicator";
    public static final String HIDE_NAVIGATION_BAR = "hide_navigation_bar";
    public static final String HIDE_IN_LANDSCAPE = "hide_in_landscape";
    public static final String HANDLE_BORDER = "handle_border";
    public static final String VIBRATE_ON_TOUCH = "vibrate_on_touch";
    public static final String SHOW_ON_RELEASE = "show_on_release";
    public static final String SHOW_IN_LOCK = "show_in_lock";
    public static final String TOOLS_ONE_LINE = "tools_one_line";
    public static final String SHORTCUT_ONE_LINE = "shortcut_one_line";

    // Edge keys, one per page kind.
    public static final String EDGE_APPS_1 = "edge_app_1";
    public static final String EDGE_APPS_2 = "edge_app_2";
    public static final String EDGE_WIDGET = "edge_widget";
    public static final String EDGE_LINKS_1 = "edge_link_1";
    public static final String EDGE_LINKS_2 = "edge_link_2";
    public static final String EDGE_PEOPLE_1 = "edge_people_1";
    public static final String EDGE_PEOPLE_2 = "edge_people_2";
    public static final String EDGE_CALENDAR = "edge_calendar";
    public static final String EDGE_MUSIC = "edge_music";
    public static final String EDGE_FILES = "edge_dar";
    public static final String EDGE_EXTRA_2 = "edge_cwg";
    public static final String EDGE_VOICE_RECORDER = "edge_record";
    public static final String EDGE_SHORTCUTS_1 = "edge_shortcut_1";
    public static final String EDGE_SHORTCUTS_2 = "edge_shortcut_2";
    public static final String EDGE_TOOLS = "edge_tools";
    public static final String EDGE_SCREEN_RECORDER = "edge_screen_record";
    public static final String EDGE_SOFT_KEYS = "edge_soft_keys";
    public static final String EDGE_CHAT_1 = "edge_wa_1";
    public static final String EDGE_COMPASS = "edge_compass";
    public static final String EDGE_EXTRA_3 = "edge_cvi";
    public static final String EDGE_CHAT_2 = "edge_wa_2";
    public static final String EDGE_RECENT_APPS = "edge_recent";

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
    public static final String EXTRA_PROJECTION_DATA = "projection_data";
    public static final String EXTRA_DIALOG_TITLE = "dialog_title";
    public static final String EXTRA_DIALOG_MESSAGE = "dialog_message";
    public static final String EXTRA_DIALOG_MODE = "dialog_mode";
    public static final String EXTRA_EDGE_KIND = "edge_kind";
    public static final String EXTRA_SCREEN_RECORD_DATA = "screen_record_data";

    private crj()
    {
    }
}
