package com.brisaLor.selsalor.peopledge.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin that DialogActivityRequest (action 2) asks the user to activate; its policies
 * (force-lock) are in res/xml/lock_screen_admin.xml. The system's admin callbacks need nothing more.
 */
public class LockScreenAdmin extends DeviceAdminReceiver {
}
