package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

import java.util.ArrayList;

/**
 * The apps that can still be put on the tools edge, each with its icon and label. A tap hands the
 * app and its position to the listener.
 */
public class czt extends RecyclerView.Adapter<czt.Holder>
{
    public ArrayList<czw> a;
    private final Context context;
    private final a listener;

    public czt(ArrayList<czw> list, Context context, a listener)
    {
        this.a = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_app, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION)
                {
                    listener.a(position, a.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position)
    {
        bindApp(context, a.get(position).b, holder.icon, holder.label);
    }

    @Override
    public int getItemCount()
    {
        return a.size();
    }

    /**
     * Shows the app's icon and label from the PackageManager, or its package name and no icon
     * when it is not installed.
     */
    static void bindApp(Context context, String packageName, ImageView icon, TextView label)
    {
        PackageManager pm = context.getPackageManager();
        try
        {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            label.setText(pm.getApplicationLabel(info));
            icon.setImageDrawable(pm.getApplicationIcon(info));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            label.setText(packageName);
            icon.setImageDrawable(null);
        }
    }

    static class Holder extends RecyclerView.ViewHolder
    {
        final ImageView icon;
        final TextView label;

        Holder(View view)
        {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            label = view.findViewById(R.id.tv_label);
        }
    }

    public interface a
    {
        void a(int position, czw item);
    }
}
