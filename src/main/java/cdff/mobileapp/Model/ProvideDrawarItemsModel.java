package cdff.mobileapp.Model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.s_2;

/**
 * Holds one value for the drawer screens.
 */
public class ProvideDrawarItemsModel extends AndroidViewModel {
    /**
     * This starts as a new instance, so getUser is never null before setUserData is called.
     */
    private s_2 user =  new s_2();


    // Creating a new constructor of this class.

    public ProvideDrawarItemsModel(Application application) {
        super(application);

    }


    public s_2 getUser() {
        return user;
    }

    public void setUserData(s_2 user) {
        this.user = user;
    }
}
