package auto.atm.model;

/**
 * Holds an error's numeric code, message and detail text.
 */
public final class ErrorInfo
{
    public int code;
    public String message;
    public String detail;
}
