package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.view.View;

import java.util.Arrays;

/**
 * The edge lighting: a border around the screen that runs through the colours of a range. Each
 * start takes the stored range, crp.lightingColors; while it runs, a crj.dU broadcast's
 * "COLOR_RANGE" int[] extra replaces it.
 */
public final class cqu extends View
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strokeWidth;
    private int[] colors;
    private boolean listening;

    private final BroadcastReceiver colorReceiver = new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            int[] range = intent.getIntArrayExtra("COLOR_RANGE");
            if (range != null && range.length > 0)
            {
                cqu.this.colors = range;
                cqu.this.invalidate();
            }
        }
    };

    public cqu(Context context)
    {
        super(context);
        this.strokeWidth = 6 * context.getResources().getDisplayMetrics().density;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.colors = crp.lightingColors(crp.preferences(context));
    }

    /**
     * Starts the lighting: takes the stored colours and listens for crj.dU.
     */
    public final void a()
    {
        this.colors = crp.lightingColors(crp.preferences(getContext()));
        if (!this.listening)
        {
            getContext().registerReceiver(this.colorReceiver, new IntentFilter(crj.dU));
            this.listening = true;
        }
        invalidate();
    }

    /**
     * Stops listening for colours.
     */
    public final void b()
    {
        if (this.listening)
        {
            getContext().unregisterReceiver(this.colorReceiver);
            this.listening = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (this.colors.length == 1)
        {
            this.paint.setShader(null);
            this.paint.setColor(this.colors[0]);
        }
        else
        {
            // The first colour closes the circle, so the sweep has no seam.
            int[] loop = Arrays.copyOf(this.colors, this.colors.length + 1);
            loop[this.colors.length] = this.colors[0];
            this.paint.setShader(new SweepGradient(getWidth() / 2.0F, getHeight() / 2.0F, loop, null));
        }
        float inset = this.strokeWidth / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, this.paint);
    }
}
