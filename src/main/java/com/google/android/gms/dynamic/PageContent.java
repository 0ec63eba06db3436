package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.activity.DialogActivityRequest;
import com.brisaLor.selsalor.peopledge.service.AccessibilityActionService;

/**
 * What the panel's pages share: their frame and title, and the lists of the tools,
 * soft-key and recent pages. A tap on a list item closes the panel (crj.cc), as the panel's own
 * buttons do.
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
        title.setText(crp.k(page.getContext(), key));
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
     * was closed) and on each action broadcast while it is attached.
     */
    public static void refreshOn(final View page, final String action, final Runnable refresh)
    {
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
                page.getContext().registerReceiver(receiver, new IntentFilter(action));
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
     * The tools page: the filled slots of the tools apps in one column when crj.dA is set,
     * else in two, redrawn on crj.dB.
     */
    public static void tools(View page)
    {
        final GridLayout list = (GridLayout) page.findViewById(R.id.page_list);
        refreshOn(page, crj.dB, new Runnable()
        {
            @Override
            public void run()
            {
                PreferenceStore store = crp.c(list.getContext());
                list.removeAllViews();
                list.setColumnCount(crk.b(store, crj.dA, false) ? 1 : 2);
                for (czw slot : crp.i(store))
                {
                    if (!slot.b.isEmpty())
                    {
                        addApp(list, slot.b, null);
                    }
                }
            }
        });
    }

    /**
     * The recent page: the recent apps that AccessibilityActionService saved, empty slots
     * skipped, refreshed on crj.as.
     */
    public static void recent(View page)
    {
        final ViewGroup list = (ViewGroup) page.findViewById(R.id.page_list);
        refreshOn(page, crj.as, new Runnable()
        {
            @Override
            public void run()
            {
                list.removeAllViews();
                for (cuy app : crp.j(crp.c(list.getContext())))
                {
                    if (app.b != null && !app.b.isEmpty())
                    {
                        addApp(list, app.b, app.a);
                    }
                }
            }
        });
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
        refreshOn(page, crj.bj, new Runnable()
        {
            @Override
            public void run()
            {
                list.removeAllViews();
                for (final czq key : crp.i(context, crp.c(context)))
                {
                    TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.page_item_key, list, false);
                    item.setText(key.b);
                    item.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            softKey(context, key.a);
                        }
                    });
                    list.addView(item);
                }
            }
        });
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
            request.putExtra(crj.cj, context.getString(R.string.page_accessibility_title));
            request.putExtra(crj.ck, context.getString(R.string.page_accessibility_message));
            request.putExtra(crj.cl, 1);
            context.startActivity(request);
        }
        crp.d(crj.cc, context);
    }
}
