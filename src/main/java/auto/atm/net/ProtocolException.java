package auto.atm.net;

/**
 * Checked exception type with no members of its own.
 */
@SuppressWarnings("serial")
public final class ProtocolException extends Exception
{
}
