package app.resources;

public final class ResourceIds {
    public static final int resourceId;

    static {
        int id;
        // Set once when the class loads and never changed afterwards.
        id = 2131296877;
        resourceId = id;
    }
}
