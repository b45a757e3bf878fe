/*
 * Holds one album's id, name and cover, plus a photo list that starts empty and grows through the
 * add methods.
 */
package album;

import android.net.Uri;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class Album {

    public String albumId;
    public String albumName;

    public String coverPath;
    public Uri coverUri;

    //相片集
    public ArrayList<Photo> photos;

    Album(String albumId, String albumName, String coverPath, Uri coverUri) {
        this.albumId = albumId;
        this.albumName = albumName;
        this.coverPath = coverPath;
        this.coverUri = coverUri;
        //初始化相片集
        photos = new ArrayList<>();
    }

    /**
     * The index must lie within 0 to the current size or ArrayList throws; later photos shift up
     * by one.
     */
    public void addPhoto(int index, Photo p) {
        photos.add(index, p);
    }

    public void addPhoto(Photo p) {
        photos.add(p);
    }

}
