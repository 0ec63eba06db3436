package com.google.android.gms.dynamic;

/**
 * One edge of the panel: its kind number (a), whether it is enabled (b), its title (c), its key (d,
 * one of crj.EDGE_APPS_1 to crj.EDGE_RECENT_APPS), and its background (g) and text (h) colours,
 * where crj.dC and crj.dD stand for the stock drawable and the stock text colour.
 */
public final class cvx
{
    public int a;
    public boolean b;
    public String c;
    public String d;
    public int g;
    public int h;
}
