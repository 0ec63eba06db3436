package com.google.android.gms.dynamic;

/**
 * The exception message is info.message, and cause may be null. The status and message are always
 * wrapped in a StatusInfo kept in info.
 */
public final class StatusException extends Exception
{
    StatusInfo info;

    public StatusException(int status, String message)
    {
        this(new StatusInfo(status, message));
    }

    public StatusException(int status, String message, Exception cause)
    {
        this(new StatusInfo(status, message), cause);
    }

    private StatusException(StatusInfo info)
    {
        this(info, null);
    }

    private StatusException(StatusInfo info, Exception cause)
    {
        super(info.message, cause);
        this.info = info;
    }
}
