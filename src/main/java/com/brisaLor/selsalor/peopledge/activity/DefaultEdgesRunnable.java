/*
 * Resets the colour fields g and h of each edge to defaults chosen by its title in d, saves the
 * list and hands it back to the OtherSettingsActivity given to the constructor. run reads that
 * activity's context and preferences, replaces its edges field and passes the list to its
 * edgeAdapter. The activity assigns edgeAdapter only after its own edge load finishes. An edge
 * whose title matches no branch keeps its stored colours but is still saved.
 */
package com.brisaLor.selsalor.peopledge.activity;

import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.cvx;

import java.util.ArrayList;

// Restores the default colours of every edge and saves the list.
public final class DefaultEdgesRunnable implements Runnable {
    final OtherSettingsActivity activity;

    public DefaultEdgesRunnable(OtherSettingsActivity otherSettingsActivity) {
        this.activity = otherSettingsActivity;
    }

    @Override
    public final void run() {
        // Starts from a fresh list returned by crp.loadEdges, not from activity.edges.
        ArrayList<cvx> edges = crp.loadEdges(this.activity.context, this.activity.preferences);
        for (int i = 0; i < edges.size(); i++) {
            cvx edge = edges.get(i);
            // Titles are compared with equals in order, so the first matching branch wins and a
            // null d throws. Most titles get g = crj.dC and h = -1.
            if (edge.d.equals(crj.EDGE_PEOPLE_1)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_APPS_1)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_APPS_2)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_WIDGET)) {
                // The widget edge is the only one that gets these two literal values.
                edge.g = -1;
                edge.h = -16777216;
            } else if (edge.d.equals(crj.EDGE_LINKS_1)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_LINKS_2)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_PEOPLE_2)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_SHORTCUTS_1)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_SHORTCUTS_2)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_TOOLS)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_CHAT_2)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_RECENT_APPS)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_RECENT_APPS)) {
                edge.g = crj.dC;
                edge.h = -1;
            } else if (edge.d.equals(crj.EDGE_FILES)) {
                // Files, EDGE_EXTRA_2, calendar and music use the opposite pattern: g becomes -1
                // and h takes crj.dD.
                edge.g = -1;
                edge.h = crj.dD;
            } else if (edge.d.equals(crj.EDGE_EXTRA_2)) {
                edge.g = -1;
                edge.h = crj.dD;
            } else if (edge.d.equals(crj.EDGE_CALENDAR)) {
                edge.g = -1;
                edge.h = crj.dD;
            } else if (edge.d.equals(crj.EDGE_MUSIC)) {
                edge.g = -1;
                edge.h = crj.dD;
            }
            // Saving, assigning and refreshing all happen inside the loop, so for a list of n
            // edges crp.saveEdges is called n times.
            edges.set(i, edge);
            crp.saveEdges(edges, this.activity.context, this.activity.preferences);
            this.activity.edges = edges;
            this.activity.edgeAdapter.a(edges);
        }
    }
}
