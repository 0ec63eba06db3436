package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * The side view: rounds the screen's four corners by covering each with black outside a quarter
 * circle of radius crj.ROUNDED_CORNER (in dp, read when the view is built). It fills a full-screen
 * window that takes no touches.
 */
public final class crt extends View
{
    private final WindowManager windowManager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path corner = new Path();

    public crt(Context context, WindowManager windowManager)
    {
        super(context);
        this.windowManager = windowManager;
        float radius = Preferences.getInt(crp.preferences(context), crj.ROUNDED_CORNER, 0) * context.getResources().getDisplayMetrics().density;
        this.paint.setColor(Color.BLACK);
        // The top-left corner; onDraw turns it to each of the four.
        this.corner.moveTo(0.0F, 0.0F);
        this.corner.lineTo(radius, 0.0F);
        this.corner.arcTo(new RectF(0.0F, 0.0F, 2 * radius, 2 * radius), -90.0F, -90.0F);
        this.corner.close();
    }

    /**
     * As large as the whole display, system bars included.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= 17)
        {
            this.windowManager.getDefaultDisplay().getRealSize(size);
        }
        else
        {
            this.windowManager.getDefaultDisplay().getSize(size);
        }
        setMeasuredDimension(size.x, size.y);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        drawCorner(canvas, 0, 0, 0);
        drawCorner(canvas, getWidth(), 0, 90);
        drawCorner(canvas, getWidth(), getHeight(), 180);
        drawCorner(canvas, 0, getHeight(), 270);
    }

    private void drawCorner(Canvas canvas, float x, float y, float degrees)
    {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(degrees);
        canvas.drawPath(this.corner, this.paint);
        canvas.restore();
    }
}
