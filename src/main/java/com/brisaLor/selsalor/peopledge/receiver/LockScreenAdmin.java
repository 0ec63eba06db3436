package com.brisaLor.selsalor.peopledge.receiver;

import android.app.admin.DeviceAdminReceiver;

public class LockScreenAdmin extends DeviceAdminReceiver {
}
