package auto.atm.model;

/**
 * Holds a nickname, avatar and email; the constructor sets the first two to empty text and leaves
 * email null.
 */
public final class Profile
{
    public String nickname;
    public String avatar;
    public String email;
    
    public Profile() {
    	this.nickname =  "";
        this.avatar = "";
    }
}
