package com.brisaLor.selsalor.peopledge.utils;

import android.support.v4.content.FileProvider;

/**
 * Declares no members; all behaviour comes from FileProvider.
 */
public class GenericFileProvider extends FileProvider {
}
