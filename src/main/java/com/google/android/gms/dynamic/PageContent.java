package com.google.android.gms.dynamic;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.activity.DialogActivityCustom;
import com.brisaLor.selsalor.peopledge.activity.DialogActivityRequest;
import com.brisaLor.selsalor.peopledge.activity.DialogActivityRequestPermission;
import com.brisaLor.selsalor.peopledge.service.AccessibilityActionService;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * What the panel's pages share: their frame and title, and the content of the tools, soft-key,
 * recent, file-browser, people and voice-recorder pages. A tap that opens an app, a call or one
 * of the app's screens closes the panel (crj.cc), as the panel's own buttons do.
 */
public final class PageContent
{
    private PageContent()
    {
    }

    /**
     * Inflates the page's layout into the page and shows the title of the edge with the given key
     * in its page_name view, which it returns.
     */
    public static TextView inflate(FrameLayout page, int layout, String key)
    {
        LayoutInflater.from(page.getContext()).inflate(layout, page, true);
        TextView title = (TextView) page.findViewById(R.id.page_name);
        title.setText(crp.edgeTitle(page.getContext(), key));
        return title;
    }

    /**
     * The page's page_frame view, its shape made its own so that recolouring it leaves the stock
     * drawable as it is.
     */
    public static View frame(View page)
    {
        View frame = page.findViewById(R.id.page_frame);
        frame.getBackground().mutate();
        return frame;
    }

    /**
     * Runs refresh now, whenever the page is attached (the lists may have changed while the panel
     * was closed) and on each of the actions' broadcasts while it is attached.
     */
    public static void refreshOn(final View page, final Runnable refresh, final String... actions)
    {
        final IntentFilter filter = new IntentFilter();
        for (String action : actions)
        {
            filter.addAction(action);
        }
        final BroadcastReceiver receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                refresh.run();
            }
        };
        page.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View v)
            {
                page.getContext().registerReceiver(receiver, filter);
                refresh.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                page.getContext().unregisterReceiver(receiver);
            }
        });
        refresh.run();
    }

    /**
     * The tools page: the filled slots of the tools apps in one column when crj.TOOLS_ONE_LINE is
     * set, else in two, redrawn on crj.dB.
     */
    public static void tools(View page)
    {
        final GridLayout list = (GridLayout) page.findViewById(R.id.page_list);
        refreshOn(page, new Runnable()
        {
            @Override
            public void run()
            {
                PreferenceStore store = crp.preferences(list.getContext());
                list.removeAllViews();
                list.setColumnCount(Preferences.getBoolean(store, crj.TOOLS_ONE_LINE, false) ? 1 : 2);
                for (czw slot : crp.loadToolsApps(store))
                {
                    if (!slot.b.isEmpty())
                    {
                        addApp(list, slot.b, null);
                    }
                }
            }
        }, crj.dB);
    }

    /**
     * The recent page: the recent apps that AccessibilityActionService saved, empty slots
     * skipped, refreshed on crj.as.
     */
    public static void recent(View page)
    {
        final ViewGroup list = (ViewGroup) page.findViewById(R.id.page_list);
        refreshOn(page, new Runnable()
        {
            @Override
            public void run()
            {
                list.removeAllViews();
                for (cuy app : crp.loadRecentApps(crp.preferences(list.getContext())))
                {
                    if (app.b != null && !app.b.isEmpty())
                    {
                        addApp(list, app.b, app.a);
                    }
                }
            }
        }, crj.as);
    }

    /**
     * Adds an installed app (icon and label; the app's own label when none is given) that opens
     * on a tap. A package that is not installed is left out.
     */
    private static void addApp(ViewGroup list, final String packageName, String label)
    {
        final Context context = list.getContext();
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo info;
        try
        {
            info = pm.getApplicationInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return;
        }
        View item = LayoutInflater.from(context).inflate(R.layout.page_item_app, list, false);
        ((ImageView) item.findViewById(R.id.page_item_icon)).setImageDrawable(pm.getApplicationIcon(info));
        ((TextView) item.findViewById(R.id.page_item_label)).setText(label == null || label.isEmpty() ? pm.getApplicationLabel(info) : label);
        item.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent launch = pm.getLaunchIntentForPackage(packageName);
                if (launch != null)
                {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launch);
                    crp.d(crj.cc, context);
                }
            }
        });
        list.addView(item);
    }

    /**
     * The soft-key page: one item per soft key, in the stored order, refreshed each time the
     * panel shows (crj.bj).
     */
    public static void softKeys(View page)
    {
        final ViewGroup list = (ViewGroup) page.findViewById(R.id.page_list);
        final Context context = page.getContext();
        refreshOn(page, new Runnable()
        {
            @Override
            public void run()
            {
                list.removeAllViews();
                for (final SoftKey key : crp.loadSoftKeys(context, crp.preferences(context)))
                {
                    TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.page_item_key, list, false);
                    item.setText(key.label);
                    item.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            softKey(context, key.action);
                        }
                    });
                    list.addView(item);
                }
            }
        }, crj.bj);
    }

    /**
     * Runs the soft key's action through AccessibilityActionService, or, while that service is
     * off, asks the user to turn it on (DialogActivityRequest action 1).
     */
    static void softKey(Context context, int action)
    {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        ComponentName service = new ComponentName(context, AccessibilityActionService.class);
        boolean on = false;
        for (String name : (enabled == null ? "" : enabled).split(":"))
        {
            on |= service.equals(ComponentName.unflattenFromString(name));
        }
        if (on)
        {
            context.startService(new Intent(context, AccessibilityActionService.class).putExtra("EXTRA_ACTION", action));
        }
        else
        {
            Intent request = new Intent(context, DialogActivityRequest.class);
            request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            request.putExtra(crj.EXTRA_DIALOG_TITLE, context.getString(R.string.page_accessibility_title));
            request.putExtra(crj.EXTRA_DIALOG_MESSAGE, context.getString(R.string.page_accessibility_message));
            request.putExtra(crj.EXTRA_DIALOG_MODE, 1);
            context.startActivity(request);
        }
        crp.d(crj.cc, context);
    }

    private static boolean granted(Context context, String... permissions)
    {
        for (String permission : permissions)
        {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the permissions are held; else asks for them through the request, once per page
     * (asked), as the request's end reopens the panel and would ask again.
     */
    private static boolean heldOrAskOnce(Context context, boolean[] asked, Intent request, String... permissions)
    {
        if (granted(context, permissions))
        {
            return true;
        }
        if (!asked[0])
        {
            asked[0] = true;
            open(context, request);
        }
        return false;
    }

    /**
     * Starts one of the app's dialog activities and closes the panel, which would hide it (the
     * activity's end reopens the panel, crj.aU).
     */
    private static void open(Context context, Intent request)
    {
        context.startActivity(request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        crp.d(crj.cc, context);
    }

    /**
     * Adds a row of text in the current colour of one of the page's text views.
     */
    private static TextView addRow(ViewGroup list, TextView colour, CharSequence text)
    {
        TextView row = (TextView) LayoutInflater.from(list.getContext()).inflate(R.layout.page_item_key, list, false);
        row.setText(text);
        row.setTextColor(colour.getCurrentTextColor());
        list.addView(row);
        return row;
    }

    /**
     * The file-browser page: the current folder's path (in path) and its folders, then its files,
     * from external storage's root; a first row goes up to the parent, not above the root. A tap
     * opens a folder, or picks a file (PickedFile.file) and shows its actions (crj.aP); a long
     * press on a file offers its deletion (crj.aT). New folder and New file ask for a name in the
     * current folder (DialogActivityCustom modes 1 and 2). Without the storage permission the page
     * asks for it (mode 3) instead of listing, and lists again on crj.bf and crj.bg.
     */
    public static void files(View page, final TextView path)
    {
        final ViewGroup list = (ViewGroup) page.findViewById(R.id.page_list);
        final Context context = page.getContext();
        final File root = Environment.getExternalStorageDirectory();
        final File[] folder = {root};
        final boolean[] asked = {false};
        final Runnable refresh = new Runnable()
        {
            @Override
            public void run()
            {
                list.removeAllViews();
                if (!heldOrAskOnce(context, asked, new Intent(context, DialogActivityCustom.class).putExtra(crj.EXTRA_DIALOG_MODE, 3),
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    return;
                }
                path.setText(folder[0].getPath());
                if (!folder[0].equals(root))
                {
                    addRow(list, path, context.getString(R.string.page_up)).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            folder[0] = folder[0].getParentFile();
                            run();
                        }
                    });
                }
                File[] children = folder[0].listFiles();
                if (children == null)
                {
                    return;
                }
                Arrays.sort(children, new Comparator<File>()
                {
                    @Override
                    public int compare(File one, File two)
                    {
                        return one.isDirectory() != two.isDirectory() ? (one.isDirectory() ? -1 : 1) : one.getName().compareToIgnoreCase(two.getName());
                    }
                });
                for (final File child : children)
                {
                    TextView row = addRow(list, path, child.getName());
                    row.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (child.isDirectory())
                            {
                                folder[0] = child;
                                run();
                            }
                            else
                            {
                                pick(context, child, crj.aP);
                            }
                        }
                    });
                    if (child.isFile())
                    {
                        row.setOnLongClickListener(new View.OnLongClickListener()
                        {
                            @Override
                            public boolean onLongClick(View v)
                            {
                                pick(context, child, crj.aT);
                                return true;
                            }
                        });
                    }
                }
            }
        };
        refreshOn(page, refresh, crj.bf, crj.bg);
        View.OnClickListener create = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                open(context, new Intent(context, DialogActivityCustom.class).putExtra(crj.EXTRA_DIALOG_TITLE, ((TextView) v).getText().toString())
                        .putExtra(crj.EXTRA_DIALOG_MESSAGE, folder[0].getPath()).putExtra(crj.EXTRA_DIALOG_MODE, v.getId() == R.id.page_new_folder ? 1 : 2));
            }
        };
        page.findViewById(R.id.page_new_folder).setOnClickListener(create);
        page.findViewById(R.id.page_new_file).setOnClickListener(create);
    }

    /**
     * Picks the file for the browser popups and asks EdgeService for the popup of the action.
     */
    private static void pick(Context context, File file, String action)
    {
        PickedFile.file = file;
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra(action, file.getName()));
    }

    /**
     * A people page: the contacts that have a phone number, by name (in the colour of title). A
     * tap calls the contact, or asks for the call permission (DialogActivityRequestPermission
     * mode 5). Without the contacts permission the page asks for it (mode 3) instead of
     * listing, and lists again on crj.at.
     */
    public static void people(View page, final TextView title)
    {
        final ViewGroup list = (ViewGroup) page.findViewById(R.id.page_list);
        final Context context = page.getContext();
        final boolean[] asked = {false};
        refreshOn(page, new Runnable()
        {
            @Override
            public void run()
            {
                list.removeAllViews();
                if (!heldOrAskOnce(context, asked, new Intent(context, DialogActivityRequestPermission.class).putExtra(crj.EXTRA_DIALOG_MODE, 3),
                        Manifest.permission.READ_CONTACTS))
                {
                    return;
                }
                Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                if (cursor == null)
                {
                    return;
                }
                try
                {
                    while (cursor.moveToNext())
                    {
                        final String number = cursor.getString(1);
                        addRow(list, title, cursor.getString(0)).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                if (granted(context, Manifest.permission.CALL_PHONE))
                                {
                                    open(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
                                }
                                else
                                {
                                    open(context, new Intent(context, DialogActivityRequestPermission.class).putExtra(crj.EXTRA_DIALOG_MODE, 5));
                                }
                            }
                        });
                    }
                }
                finally
                {
                    cursor.close();
                }
            }
        }, crj.at);
    }

    /**
     * The voice-recorder page: Record records the microphone into a file in the app's folder on
     * external storage (beside the backup screen's backup_restore), Stop ends it and shows the
     * file's name. Without the storage and audio permissions Record asks for them
     * (DialogActivityRequestPermission mode 7); the page is ready again on crj.be.
     */
    public static void voiceRecorder(View page)
    {
        final Context context = page.getContext();
        final View record = page.findViewById(R.id.page_voice_record);
        final View stop = page.findViewById(R.id.page_voice_stop);
        final TextView saved = (TextView) page.findViewById(R.id.page_voice_file);
        final MediaRecorder[] recorder = {null};
        final File[] file = {null};
        final Runnable ready = new Runnable()
        {
            @Override
            public void run()
            {
                record.setVisibility(recorder[0] == null ? View.VISIBLE : View.GONE);
                stop.setVisibility(recorder[0] == null ? View.GONE : View.VISIBLE);
            }
        };
        record.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!granted(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS))
                {
                    open(context, new Intent(context, DialogActivityRequestPermission.class).putExtra(crj.EXTRA_DIALOG_MODE, 7));
                    return;
                }
                File folder = new File(Environment.getExternalStorageDirectory(), "Edge Screen S10");
                folder.mkdirs();
                file[0] = new File(folder, "voice_" + System.currentTimeMillis() + ".m4a");
                MediaRecorder started = new MediaRecorder();
                try
                {
                    started.setAudioSource(MediaRecorder.AudioSource.MIC);
                    started.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    started.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    started.setOutputFile(file[0].getAbsolutePath());
                    started.prepare();
                    started.start();
                    recorder[0] = started;
                    saved.setText("");
                }
                catch (IOException | RuntimeException e)
                {
                    ckm.a(e);
                    started.release();
                }
                ready.run();
            }
        });
        stop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    recorder[0].stop();
                    saved.setText(file[0].getName());
                }
                catch (RuntimeException e)
                {
                    // nothing was recorded
                    ckm.a(e);
                }
                recorder[0].release();
                recorder[0] = null;
                ready.run();
            }
        });
        refreshOn(page, ready, crj.be);
    }
}
