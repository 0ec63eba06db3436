package com.brisaLor.selsalor.peopledge.imagedowload;

import com.google.android.gms.dynamic.con;

public class DownloadImage extends con {
}
