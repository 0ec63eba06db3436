package com.google.android.gms.dynamic;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class TransitionPageTransformer implements ViewPager.PageTransformer
{
    private final int transformType;

    public TransitionPageTransformer(int transformType)
    {
        this.transformType = transformType;
    }

    /**
     * f is the page offset from centre: 0 is centred, -1 is one page left and +1 is one page
     * right.
     */
    @Override
    public final void transformPage(View view, float f)
    {
        float alpha;
        float translationX;
        float scale;
        switch (this.transformType)
        {
            case TransformType.ROTATE /*1*/:
                // Rotation scales with f and has no clamp. At f=1 the page turns -30 degrees.
                view.setRotationY(-30.0f * f);
                return;

            case TransformType.FADE /*2*/:
                // Only the page coming in from the right is transformed. All other pages are
                // reset, because views keep their alpha, translation and scale between calls.
                if (f > 0.0f && f < 1.0f)
                {
                    scale = ((1.0f - Math.abs(f)) * 0.25f) + 0.75f;
                    // -width*f cancels the pager's own slide, so the page stays in place while it
                    // fades and grows. At f=0.5, scale is 0.875 and alpha is 0.5.
                    translationX = ((float) view.getWidth()) * (-f);
                    alpha = 1.0f - f;
                }
                else
                {
                    alpha = 1.0f;
                    translationX = 0.0f;
                    scale = 1.0f;
                }
                view.setAlpha(alpha);
                view.setTranslationX(translationX);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;

            case TransformType.ZOOM_OUT /*3*/:
                if (f >= -1.0f && f <= 1.0f)
                {
                    // Scale never drops below 0.85. The divisor is 1-0.85 in float, so alpha runs
                    // from 0.5 at scale 0.85 to 1.0 at scale 1. For example, f=0.1 gives scale 0.9
                    // and alpha about 0.667.
                    scale = Math.max(0.85f, 1.0f - Math.abs(f));
                    alpha = (((scale - 0.85f) / 0.14999998f) * 0.5f) + 0.5f;
                    float vMargin = (((float) view.getHeight()) * (1.0f - scale)) / 2.0f;
                    float hMargin = (((float) view.getWidth()) * (1.0f - scale)) / 2.0f;
                    // Shrunk pages are pulled toward the centre: left pages move right and right
                    // pages move left.
                    if (f < 0.0f)
                    {
                        translationX = hMargin - (vMargin / 2.0f);
                    }
                    else
                    {
                        translationX = (-hMargin) + (vMargin / 2.0f);
                    }
                }
                else
                {
                    alpha = 1.0f;
                    translationX = 0.0f;
                    scale = 1.0f;
                }
                view.setAlpha(alpha);
                view.setTranslationX(translationX);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;

            case TransformType.DEPTH /*4*/:
                // Only the page leaving to the left changes. It is held in place and fades out;
                // f=-0.5 gives alpha 0.5 and a translation of width/2.
                if (f < 0.0f && f > -1.0f)
                {
                    scale = (Math.abs(Math.abs(f) - 1.0f) * 0.0f) + 1.0f;
                    alpha = Math.max(0.0f, 1.0f - Math.abs(f));
                    float width = (float) view.getWidth();
                    translationX = (-width) * f;
                    if (translationX <= -width)
                    {
                        translationX = 0.0f;
                    }
                }
                else
                {
                    alpha = 1.0f;
                    translationX = 0.0f;
                    scale = 1.0f;
                }
                view.setAlpha(alpha);
                view.setTranslationX(translationX);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;

            default:
                return;
        }
    }

    /**
     * Values 1 to 4 match the switch cases. Any other value makes transformPage do nothing.
     * values() returns a copy, so callers cannot alter VALUES.
     */
    public static final class TransformType
    {
        public static final int DEPTH = 4;
        public static final int FADE = 2;
        public static final int ROTATE = 1;
        public static final int ZOOM_OUT = 3;

        protected TransformType()
        {
        }

        private static final int[] VALUES = new int[]{ROTATE, FADE, ZOOM_OUT, DEPTH};

        public static int[] values()
        {
            return VALUES.clone();
        }
    }
}
