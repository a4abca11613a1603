package support.enums.util;

/**
 * Maps a contact filter mode to the branch ContactLoader takes for it. The modes are 0 (no limit),
 * 1 (groups) and 2 (phone numbers); the branches are 0 (load groups), 1 (load phone numbers) and
 * 2 (load both). Any other mode maps to -1, which loads neither.
 */
public final class EnumOrdinals {
    /**
     * Indexed by filter mode. Mode 0 takes branch 2, mode 1 takes branch 0, and mode 2 takes
     * branch 1.
     */
    public static final int[] ORDINALS = {2, 0, 1};

    private EnumOrdinals() {
    }

    public static int ordinalOf(int filterMode) {
        // Modes below 0 or above 2 get -1.
        if (filterMode < 0 || filterMode >= ORDINALS.length) {
            return -1;
        }
        return ORDINALS[filterMode];
    }
}
