package com.torvivan.englishkidsapp.model;

/**
 * One app in the cross-promotion grid: its title, image URL and store URL. Filled from the
 * database and from the cached JSON, so it keeps a no-argument constructor and these public
 * fields.
 */
public class OtherApps {
    /**
     * Fields start null and the getters return whatever was set, null included.
     */
    public String title;
    public String image;
    public String url;

    public OtherApps() {
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
