package model;

/**
 * The running parking session as kept in the preferences (JSON).
 */
public class Session {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
