/*
 * Plain holder of one photo's ids, URL and two nullable Boolean flags.
 */
package cdff.mobileapp.Model;

public class UploadPhotoModel {
    public String userId;
    public String imageId;
    public String  picUrl;
    public Boolean isMainImageOnProfile ;
    public Boolean  isShownOnProfile ;

}
