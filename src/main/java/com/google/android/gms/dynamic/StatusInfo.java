package com.google.android.gms.dynamic;

/**
 * A status code with its message, as carried by StatusException.
 */
final class StatusInfo
{
    final int status;
    final String message;

    StatusInfo(int status, String message)
    {
        this.status = status;
        this.message = message;
    }
}
