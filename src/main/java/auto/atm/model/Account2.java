/*
 * Holds an account's login name, display name and token, plus a server id and an online flag that
 * the constructor sets to 0 and false.
 */
package auto.atm.model;

public final class Account2
{
    public String displayName;
    public String token;
    public String username;
    public int serverId;
    public boolean online = false;
    
    public Account2(String uname, String displayName, String token) {
        this.online = false;
        this.username = uname;
        this.displayName = displayName;
        this.token = token;
        this.serverId = 0;
        this.online = false;
    }
}
