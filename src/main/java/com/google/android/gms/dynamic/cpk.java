package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;

import java.util.ArrayList;

/**
 * The edge colour list of OtherSettingsActivity: each row shows an edge's title (cvx.c) on its
 * background colour (cvx.g) in its text colour (cvx.h); crj.dC shows the stock background shape
 * and crj.dD the stock text colour. A click and a long click hand the row to the two listeners.
 */
public class cpk extends RecyclerView.Adapter<cpk.RowHolder>
{
    private ArrayList<cvx> list;
    private final Context context;
    private final a clickListener;
    private final b longClickListener;

    public cpk(ArrayList<cvx> list, Context context, a clickListener, b longClickListener)
    {
        this.list = list;
        this.context = context;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final RowHolder holder = new RowHolder((TextView) LayoutInflater.from(this.context).inflate(R.layout.item_edge_color, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION)
                {
                    cpk.this.clickListener.a(position, cpk.this.list.get(position));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View view)
            {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION)
                {
                    cpk.this.longClickListener.a(position, cpk.this.list.get(position));
                }
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position)
    {
        cvx edge = this.list.get(position);
        holder.title.setText(edge.c);
        if (edge.g == crj.dC)
        {
            holder.title.setBackgroundResource(R.drawable.edge_color_default);
        }
        else
        {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(8 * this.context.getResources().getDisplayMetrics().density);
            shape.setColor(edge.g);
            shape.setStroke(1, 0x33000000);
            holder.title.setBackground(shape);
        }
        if (edge.h == crj.dD)
        {
            holder.title.setTextColor(holder.stockTextColors);
        }
        else
        {
            holder.title.setTextColor(edge.h);
        }
    }

    @Override
    public int getItemCount()
    {
        return this.list.size();
    }

    /**
     * Shows the given list (often the same object, edited) again.
     */
    public final void a(ArrayList<cvx> list)
    {
        this.list = list;
        notifyDataSetChanged();
    }

    /** Click on a row. */
    public interface a
    {
        void a(int position, cvx edge);
    }

    /** Long click on a row. */
    public interface b
    {
        void a(int position, cvx edge);
    }

    static final class RowHolder extends RecyclerView.ViewHolder
    {
        final TextView title;
        /** The row layout's own text colour, shown for crj.dD. */
        final ColorStateList stockTextColors;

        RowHolder(TextView title)
        {
            super(title);
            this.title = title;
            this.stockTextColors = title.getTextColors();
        }
    }
}
