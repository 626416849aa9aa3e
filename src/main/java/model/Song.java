package model;

import java.io.Serializable;

/**
 * One audio file of the device, as listed by MyMusicActivity and handed to the song editor in the
 * extra "music".
 */
public class Song implements Serializable {
    /**
     * The whole Song travels in an Intent extra, so every field must stay serializable. albumId
     * may be null.
     */
    public String name;
    public String path;
    public String duration;
    public String size;
    public int count;
    public boolean playing;
    public Long albumId;

    public Song(String name, String path, String duration, String size, int count, boolean playing, Long albumId) {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.count = count;
        this.playing = playing;
        this.albumId = albumId;
    }

    public String getTitle() {
        return name;
    }

    public boolean isPlaying() {
        return playing;
    }
}
