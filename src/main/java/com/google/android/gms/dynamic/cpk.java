package com.google.android.gms.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class cpk extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    public cpk(ArrayList<cvx> list, Context context, a clickListener, b longClickListener)
    {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
    }

    @Override
    public int getItemCount()
    {
        return 0;
    }
    public final void a(ArrayList<cvx> list)
    {
    }

    public interface a
    {
        void a(int position, cvx edge);
    }

    public interface b
    {
        void a(int position, cvx edge);
    }
}
