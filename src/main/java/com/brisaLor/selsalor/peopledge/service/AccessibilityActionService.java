package com.brisaLor.selsalor.peopledge.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.gms.dynamic.ckm;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.cuy;
import com.brisaLor.selsalor.peopledge.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Records the last two foreground activities for switching back, keeps up to maxRecentPackages
 * recent packages saved as JSON, and runs global actions chosen by the EXTRA_ACTION extra.
 */
public class AccessibilityActionService extends AccessibilityService {
    /**
     * Static, so it outlives a single service instance within the process; the same package is
     * never recorded twice in a row.
     */
    private static String lastServicePackage = "";
    private String previousClassName = "", previousPackageName = "", lastPackageName = "", lastClassName = "";
    private String eventPackageName="",eventClassName="";
    PreferenceStore prefs;

    Context context;

    private int lastReplacedIndex = -1;
    /**
     * Keys 0 to maxRecentPackages-1 are slots; values are package names, or empty strings for
     * padding loaded from the saved list.
     */
    HashMap<Integer,String> recentPackages ;
    int maxRecentPackages = 10;

    /**
     * Returns null when the component is not a registered activity, so windows whose class is no
     * activity are ignored.
     */
    private android.content.pm.ActivityInfo findActivityInfo(ComponentName component) {
        android.content.pm.ActivityInfo info = null;
        try {
            info = this.getPackageManager().getActivityInfo(component, 0);
            return info;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return info;
        }
    }

    private PackageManager packageManager;

    /**
     * Returns an empty string when the package is not installed.
     */
    public final String getAppLabel(final String packageName) {
        PackageManager packageManager = this.packageManager;

        ApplicationInfo ainfo;
        try {
            ainfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ainfo = null;
        }

        final String appName = (String) (ainfo != null ? packageManager.getApplicationLabel(ainfo) : "");
        return appName;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        if (event == null) return;

        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // Both names are needed to build the ComponentName.
            if(event.getPackageName() == null || event.getClassName() == null) return;
            eventPackageName = event.getPackageName().toString();
            eventClassName = event.getClassName().toString();
            ComponentName componentName = new ComponentName(eventPackageName, eventClassName);
            ActivityInfo activityInfo = findActivityInfo(componentName);
            // only real activities of another app count as a switch
            if (activityInfo != null && !lastPackageName.equals(eventPackageName)) {

                // Packages for which crp.isHomeApp returns true are not recorded.
                if(!crp.isHomeApp(this,eventPackageName)){


                    // System UI is never kept as last or previous, so action 7 returns to an app
                    // rather than to a system UI window.
                    if (!eventPackageName.equals("com.android.systemui")) {
                        previousPackageName = lastPackageName;
                        previousClassName = lastClassName;
                        lastPackageName = eventPackageName;
                        lastClassName = eventClassName;

                // Any exception while recording is dropped, so event handling never throws.
                try {
                    // Package part of the short form "package/class".
                    String activityPackage = componentName.flattenToShortString().split("/")[0];

                    // Only a change of package updates the recent list.
                    if(!activityPackage.equals(lastServicePackage)){

                        // These packages are never added to the recent list.
                        if(!activityPackage.equalsIgnoreCase("com.google.android.packageinstaller")
                                && !activityPackage.equalsIgnoreCase("android")
                                && !activityPackage.equalsIgnoreCase("com.samsung.android.incallui")
                                && !activityPackage.equalsIgnoreCase("com.google.android.googlequicksearchbox")){
                            lastServicePackage = activityPackage;

                            // Slots never hold the same package twice.
                            if(!recentPackages.containsValue(activityPackage)){
                                // fill a free slot, or once full replace the slot after the last replaced one
                                for (int i = 0; i < maxRecentPackages; i++) {

                                    // Fills the first empty key while fewer than maxRecentPackages
                                    // entries exist.
                                    if(recentPackages.size()<maxRecentPackages && recentPackages.get(i)==null){
                                        recentPackages.put(i,activityPackage);
                                        break;
                                    }else if(recentPackages.size() == maxRecentPackages && !recentPackages.get(i).equals(activityPackage) && i > lastReplacedIndex ){
                                        recentPackages.put(i,activityPackage);
                                        lastReplacedIndex = i;
                                        if (lastReplacedIndex == maxRecentPackages-1)
                                            lastReplacedIndex = -1;
                                        break;
                                    }else {
                                        Log.d("err", "//!xx)//");
                                    }
                                }
                            }

                            if(recentPackages!=null){
                                // Posts to the current thread's looper, so labelling and saving
                                // run after this event returns; the runnable reads recentPackages
                                // as it is then.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ArrayList<cuy> list = new ArrayList<>();
                                        // Entries are emitted in slot order.
                                        for (int i = 0; i < recentPackages.size(); i++) {
                                            if(recentPackages.containsKey(i)){
                                                cuy data = new cuy();
                                                String pkg = recentPackages.get(i);
                                                data.b = pkg;
                                                data.a = getAppLabel(pkg);
                                                list.add(data);
                                            }
                                        }

                                        // pad with empty entries up to the maximum
                                        if(recentPackages.size()< maxRecentPackages){
                                            // The saved list always holds maxRecentPackages
                                            // entries; with 3 packages, 7 empty entries follow.
                                            int appnull = maxRecentPackages - recentPackages.size();

                                            for (int i = 0; i < appnull; i++) {
                                                cuy data = new cuy();
                                                data.b = "";
                                                data.a = "";
                                                list.add(data);
                                            }
                                        }

                                        Log.d("jdkjsakljas","save xx");
                                        //save
                                        Context ctx = context;
                                        PreferenceStore pref = prefs;
                                        try {
                                            Gson gson = new Gson();
                                            String json = gson.toJson(list);
                                            // Any failure while serialising or saving reports
                                            // save_error and passes the exception to ckm.a.
                                            Preferences.putString(pref, crj.RECENT_APPS, json);
                                            crp.d(crj.as, ctx);

                                        } catch (Exception e) {
                                            crp.showToast(R.string.save_error, ctx);
                                            ckm.a(e);
                                        }
                                    }
                                });

                            }

                        }
                    }

                } catch (Exception e) {
                }
                    }
                }
            }

        }

    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();

        // Replaces the current service info; only window state changes are delivered.
        AccessibilityServiceInfo config = new AccessibilityServiceInfo();
        config.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        config.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;

        // API 19 and 20 get touch exploration and API 22 and later get interactive windows; API 21
        // and anything below 19 get no flags.
        if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2
                && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            config.flags = AccessibilityServiceInfo.FLAG_REQUEST_TOUCH_EXPLORATION_MODE;
        } else if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            config.flags = AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS;
        }


        setServiceInfo(config);
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onCreate() {
        context = this;
        packageManager = getApplicationContext().getPackageManager();
        prefs = crp.preferences(context);
        recentPackages = new HashMap<>();
        // Slot i is restored from saved entry i, including empty padding entries.
        ArrayList<cuy> list = crp.loadRecentApps(prefs);
        for (int i = 0; i < list.size(); i++) {
            recentPackages.put(i,list.get(i).b);
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("jdkjsakljas","onStartCommand:"+ intent.getIntExtra("EXTRA_ACTION", 0));
        // A missing EXTRA_ACTION defaults to 0, which goes back; unknown codes do nothing. The
        // codes are 0 back, 1 recents, 2 notifications, 3 quick settings, 4 home, 5 power dialog,
        // 6 split screen and 7 previous app.
        switch (intent.getIntExtra("EXTRA_ACTION", 0)) {

            case 0:
                performGlobalAction(GLOBAL_ACTION_BACK);
                break;
            case 1:
                performGlobalAction(GLOBAL_ACTION_RECENTS);
                break;
            case 2:
                performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS);
                break;

            case 3:
                // Quick settings needs API 17; below that this case does nothing.
                if (android.os.Build.VERSION.SDK_INT >= 17) {
                    performGlobalAction(GLOBAL_ACTION_QUICK_SETTINGS);
                }
                break;
            case 4:
                performGlobalAction(GLOBAL_ACTION_HOME);
                break;

            case 5:
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    Log.d("jdkjsakljas", "action 6"+performGlobalAction(GLOBAL_ACTION_POWER_DIALOG));
                    performGlobalAction(GLOBAL_ACTION_POWER_DIALOG);
                }

                break;

            case 6:
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    performGlobalAction(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
                }
                break;

            case 7:
                // switch back to the previously used activity
                if (android.os.Build.VERSION.SDK_INT >= 21) {

                            if (previousClassName != null && previousPackageName != null) {
                                // When crp.isHomeApp holds for the package of the latest event, the
                                // recents screen is shown instead.
                                if(crp.isHomeApp(this,eventPackageName)){
                                    performGlobalAction(GLOBAL_ACTION_RECENTS);
                                }else {
                                    try {
                                        // Starts the exact previous activity. If that throws, it
                                        // falls back to the app's launch intent, and does nothing
                                        // when the app has none.
                                        ComponentName cn = new ComponentName(previousPackageName, previousClassName);
                                        Intent intentAction = new Intent();
                                        intentAction.setComponent(cn);
                                        intentAction.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                        startActivity(intentAction);
                                    } catch (Exception e) {
                                        PackageManager pManager = getPackageManager();
                                        Intent aIntent = pManager.getLaunchIntentForPackage(previousPackageName);
                                        if(aIntent != null) {
                                            aIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                            startActivity(aIntent);
                                        }

                                    }
                                }
                            }
                        }
                break;

        }
        return super.onStartCommand(intent, flags, startId);
    }
}
