/*
 * Holds the data for one promoted app: its title, link url, logo image address and an optional
 * banner. The three-argument constructor leaves banner null.
 */
package star.hdvideoplayer.moreapps;

public class MoreHolder {
    String title;
    String url;
    String logo_img;
    String banner;

    public MoreHolder(String title, String url, String logo_img) {
        this.title = title;
        this.url = url;
        this.logo_img = logo_img;
    }

    public MoreHolder(String title, String url, String logo_img, String banner) {
        this.title = title;
        this.url = url;
        this.logo_img = logo_img;
        this.banner = banner;
    }

    public String getBanner() {
        return banner;
    }

    /**
     * Unlike the other setters, this one returns the value it just stored.
     */
    public String setBanner(String banner) {
        this.banner = banner;
        return banner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }
}
