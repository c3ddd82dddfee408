/*
 * Holds fixed int arrays of attribute ids, some of them empty, for reading styled attributes. Each
 * field is public static final, so its reference cannot change, but its elements can still be
 * written. An id's position within its array is what identifies it inside that group.
 */
package unnamed;

/**
 * Attribute id arrays used for reading styled attributes.
 */
public final class StyleableAttributes {

    public static final int[] EMPTY_ATTRS_1 = {};

    /**
     * This is the only array that names its attribute through android.R.attr; every other id is a
     * literal.
     */
    public static final int[] ATTRS_LAYOUT_GRAVITY = {android.R.attr.layout_gravity};

    public static final int[] ATTRS_ELEVATION = {
            16843071
    };

    /**
     * In every array here the ids run in ascending order, smaller literals before larger ones. New
     * ids should be inserted so that this order holds.
     */
    public static final int[] ATTRS_BOTTOM_SHEET = {
            2130968647,
            2130968654,
            2130968787,
            2130969004,
            2130969441,
            2130969559,
    };

    public static final int[] EMPTY_ATTRS_2 = {};

    public static final int[] ATTRS_CHECKABLE = {16843033, 2130969416,
            2130969545, 2130969546};

    public static final int[] ATTRS_CARD = {
            16843074, 2130969540, 2130969541,
            2130969542 };

    public static final int[] ATTRS_FRAME = {
            16842804, 16843117,
            16843118, 16843119,
            16843120, 16843666,
            16843667 };

    public static final int[] EMPTY_ATTRS_3 = {};

    public static final int[] EMPTY_ATTRS_4 = {};

    public static final int[] ATTRS_SHAPE = {
            2130968624
    };

    public static final int[] ATTRS_TABS = {
            16843016, 2130968733, 2130968734,
            2130968735
    };

    public static final int[] ATTRS_TEXT_FIELD = {
            16843015, 2130968705,
            2130968712, 2130968713
    };

    public static final int[] EMPTY_ATTRS_5 = {};

    public static final int[] ATTRS_SIZE = {
            16843436, 16843437
    };

    public static final int[] ATTRS_THEME = {
            16842766, 16842960, 16843156,
            16843230, 16843231, 16843232
    };

    public static final int[] EMPTY_ATTRS_6 = {};

    public static final int[] EMPTY_ATTRS_7 = {};

    public static final int[] ATTRS_SWITCH = {
            16843126, 16843465, 2130969280
    };

    public static final int[] ATTRS_SNACKBAR = {
            2130969282, 2130969288,
    };

    public static final int[] EMPTY_ATTRS_8 = {};

    /**
     * Arrays may share ids: 16843126 also appears in ATTRS_SWITCH, and 16842960 appears in both
     * ATTRS_THEME and ATTRS_SCROLL.
     */
    public static final int[] ATTRS_SLIDER = {
            16842930, 16843126,
            16843131, 16843362, 2130969317};

    public static final int[] EMPTY_ATTRS_9 = {};

    public static final int[] EMPTY_ATTRS_10 = {};

    public static final int[] ATTRS_TOOLBAR = {
            16842752, 16842970,
            2130969284, 2130969287,
            2130969526
    };

    public static final int[] ATTRS_PROGRESS = {
            16842964, 2130968656,
            2130968657
    };

    public static final int[] ATTRS_SCROLL = {
            16842960, 16842994,
            16842995
    };
}
