package com.google.android.gms.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The soft keys, each shown by its label. A long press drags a key onto another; the drop swaps
 * the two (the screen uses the drag manager's swap mode) and saves the order.
 */
public class czn extends RecyclerView.Adapter<czn.Holder> implements DraggableItemAdapter<czn.Holder>
{
    private final ArrayList<SoftKey> list;
    private final Context context;

    public czn(ArrayList<SoftKey> list, Context context, b listener)
    {
        this.list = list;
        this.context = context;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position)
    {
        return list.get(position).action;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_soft_key, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position)
    {
        ((TextView) holder.itemView).setText(list.get(position).label);
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    @Override
    public boolean onCheckCanStartDrag(Holder holder, int position, int x, int y)
    {
        return true;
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
        crp.saveSoftKeys(list, context, crp.preferences(context));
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
        Holder(View view)
        {
            super(view);
        }
    }

    public interface b
    {
    }
}
