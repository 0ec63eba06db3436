package com.brisaLor.selsalor.peopledge.utils;

import com.google.android.gms.dynamic.gf;

/**
 * Declares no members; all behaviour comes from gf.
 */
public class GenericFileProvider extends gf {
}
