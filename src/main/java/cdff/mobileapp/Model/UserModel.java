/*
 * Plain user holder filled through three constructors and setters rather than Gson keys. The
 * ucity, ustate, ucountry, uzipcode and ucountryId fields have no constructor or accessor, so they
 * are set and read directly.
 */
package cdff.mobileapp.Model;

public class UserModel {
    public int pic;
    public String userid, username, location, age, ucity, ustate, ucountry, uzipcode, ucountryId;
    public boolean onlineStatus;

    /**
     * Unboxes onlineStatus into a primitive boolean, so passing null throws NullPointerException.
     */
    public UserModel(String userid, String username, int pic, String location, String age, Boolean onlineStatus) {
        this.userid = userid;
        this.username = username;
        this.pic = pic;
        this.location = location;
        this.age = age;
        this.onlineStatus = onlineStatus;
    }

    public String getLocation() {
        return location;
    }

    public int getPic() {
        return pic;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Leaves every String null, pic at 0 and onlineStatus false.
     */
    public UserModel() {
    }

    /**
     * Sets only username and pic; the other fields keep their defaults.
     */
    public UserModel(String username, int pic) {
        this.username = username;
        this.pic = pic;
    }
}
