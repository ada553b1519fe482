package app.adapters;

/**
 * One cell of a menu grid: an icon resource and its title.
 */
public class MenuItem2 {
    private final int imageRes;
    private final String title;

    /**
     * imageRes is a drawable id that the menu grid passes to setImageResource.
     */
    public MenuItem2(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }
}
