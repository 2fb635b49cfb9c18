/*
 * Holds one video row as Videos_Player reads it from the media store: file path (DATA), display
 * name and duration in milliseconds, fixed at construction with getters only.
 */
package star.hdvideoplayer.Utilities;

public class VideoItem {
    private String DATA, DISPLAY_NAME;
    private long DURATION;

    public VideoItem(String DATA, String DISPLAY_NAME, long DURATION) {
        this.DATA = DATA;
        this.DISPLAY_NAME = DISPLAY_NAME;
        this.DURATION = DURATION;
    }

    public String getDATA() {
        return DATA;
    }

    public String getDISPLAY_NAME() {
        return DISPLAY_NAME;
    }

    public long getDURATION() {
        return DURATION;
    }
}
