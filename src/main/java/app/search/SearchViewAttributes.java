package app.search;

// Styleable attribute ids of the search view.
public final class SearchViewAttributes {
    /**
     * Kept in ascending order, as obtainStyledAttributes requires. Lookups read by position.
     */
    public static final int[] attributes = {16842904, 16842906, 16843088, 2130903476, 2130903477, 2130903478, 2130903481, 2130903482, 2130903484};
}
