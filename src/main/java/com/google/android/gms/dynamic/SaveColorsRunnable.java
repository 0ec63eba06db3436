package com.google.android.gms.dynamic;

import com.brisaLor.selsalor.peopledge.activity.OtherSettingsActivity;

/**
 * Runs when the colour picker closes: saves the edited colours, refreshes the list and reloads
 * the panel.
 */
public final class SaveColorsRunnable implements Runnable
{
    private final OtherSettingsActivity activity;

    public SaveColorsRunnable(OtherSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        crp.saveEdges(this.activity.edges, this.activity.context, this.activity.preferences);
        if (this.activity.edgeAdapter != null)
        {
            this.activity.edgeAdapter.a(this.activity.edges);
        }
        crp.d(crj.ap, this.activity.context);
    }
}
