/*
 * AndroidViewModel holding one untyped MutableLiveData, which getUser hands out and setUserData
 * replaces.
 */
package cdff.mobileapp.Model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class ProvideDrawarItemsModel extends AndroidViewModel {
    private MutableLiveData user =  new MutableLiveData();


    // Creating a new constructor of this class.

    public ProvideDrawarItemsModel(Application application) {
        super(application);

    }


    public MutableLiveData getUser() {
        return user;
    }

    /**
     * Swaps in a whole new LiveData object; observers already attached to the old one keep
     * watching the old one.
     */
    public void setUserData(MutableLiveData user) {
        this.user = user;
    }
}
