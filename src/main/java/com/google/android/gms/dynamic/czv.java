package com.google.android.gms.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The tools edge's slots: an app with its icon, label and a remove button, or an empty
 * placeholder for a slot whose b is "". A long press drags an app onto another slot; the drop
 * swaps the two (the screens use the drag manager's swap mode) and saves the slots.
 */
public class czv extends RecyclerView.Adapter<czv.Holder> implements DraggableItemAdapter<czv.Holder>
{
    private final ArrayList<czw> list;
    private final Context context;
    private final a listener;

    public czv(ArrayList<czw> list, Context context, a listener)
    {
        this.list = list;
        this.context = context;
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position)
    {
        // An empty slot keeps its own index; an app is known by its package.
        czw item = list.get(position);
        return item.b.equals("") ? item.a : (1L << 32) + item.b.hashCode();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_app, parent, false));
        holder.remove.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && !list.get(position).b.equals(""))
                {
                    listener.a(position, list.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position)
    {
        czw item = list.get(position);
        boolean empty = item.b.equals("");
        if (empty)
        {
            holder.label.setText(R.string.edges_empty_slot);
            holder.icon.setImageDrawable(null);
        }
        else
        {
            czt.bindApp(context, item.b, holder.icon, holder.label);
        }
        holder.remove.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    @Override
    public boolean onCheckCanStartDrag(Holder holder, int position, int x, int y)
    {
        return !list.get(position).b.equals("");
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(Holder holder, int position)
    {
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition)
    {
        Collections.swap(list, fromPosition, toPosition);
        crp.saveToolsApps(list, context, crp.preferences(context));
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition)
    {
        return true;
    }

    @Override
    public void onItemDragStarted(int position)
    {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result)
    {
    }

    static class Holder extends AbstractDraggableItemViewHolder
    {
        final ImageView icon;
        final TextView label;
        final TextView remove;

        Holder(View view)
        {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            label = view.findViewById(R.id.tv_label);
            remove = view.findViewById(R.id.tv_remove);
        }
    }

    public interface a
    {
        void a(int position, czw item);
    }
}
