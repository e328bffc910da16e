package app.region;

import e8.a_2;
import e8.c_2;

/**
 * Filled from the annotated fields; a Region built without that data keeps id 0 and null strings.
 */
public class Region {

    @a_2
    @c_2("id")
    private int id;

    @a_2
    @c_2("code")
    private String code;

    @a_2
    @c_2("name")
    private String name;

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the bare name so list adapters show it; null when no name was set.
     */
    @Override
    public String toString() {
        return name;
    }
}
