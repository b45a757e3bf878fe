/*
 * Keeps albums both in an insertion-ordered list for positional access and in a map keyed by album
 * id for lookup; adding and clearing update both together so they stay in step.
 */
package album;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AlbumCollection {
    //相册集
    public ArrayList<Album> albums;
    //相册map集
    private LinkedHashMap<String, Album> albumsById;

    public AlbumCollection() {
        albums = new ArrayList<>();
        albumsById = new LinkedHashMap<>();
    }

    //将相册添加到Map
    private void addAlbum(Album album) {
        albumsById.put(album.albumId, album);
        albums.add(album);
    }

    //相片夹不存在才添加
    public void addAlbumIfMissing(String albumId, String albumName, String coverPath, Uri coverUri) {
        // A repeated id is ignored, so the first name and cover given for that id are kept.
        if (albumsById.get(albumId) == null) {
            addAlbum(new Album(albumId, albumName, coverPath, coverUri));
        }
    }

    public void clear() {
        albums.clear();
        albumsById.clear();
    }

    public Album getAlbum(int index) {
        return albums.get(index);
    }

    public Album getAlbumById(String id) {
        return albumsById.get(id);
    }

    public boolean isEmpty() {
        return albums.isEmpty();
    }

}
