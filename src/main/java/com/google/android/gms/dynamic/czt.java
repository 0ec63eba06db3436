package com.google.android.gms.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class czt extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public ArrayList<czw> a;

    public czt(ArrayList<czw> list, Context context, a listener)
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
    public interface a
    {
        void a(int position, czw item);
    }
}
