package auto.atm.model;

/**
 * Holds a session id, user name, expiry time and remember flag, all given to the constructor.
 */
public final class Session
{
	public String sessionId;
	public String userName;
	public long expiresAt;
	public boolean remember;
	
	public Session(String userName, String sessionId, long expiresAt, boolean remember) {
		this.remember = remember;
		this.expiresAt = expiresAt;
		this.sessionId = sessionId;
		this.userName = userName;
	}
}
