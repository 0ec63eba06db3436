package com.google.android.gms.dynamic;

import java.io.File;

/**
 * The file picked in the file-browser popups; EdgeService clears it when the popups close.
 */
public final class PickedFile
{
    public static File file;

    private PickedFile()
    {
    }
}
