package auto.atm.model;

/**
 * Holds a message's kind, sender, subject, body and status code.
 */
public final class Mail
{
	public int kind;
	public String sender;
	public String subject;
	public String body;
	public int status;
}
