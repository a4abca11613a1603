package com.contactlist.library;

/**
 * Stand-in for ColorPalette of the contact-list library: avatar colours as hex strings without the
 * leading '#'. contacts.Contact picks one of the first 18 for each contact.
 */
public final class ColorPalette {
    public static final String[] HEX_COLORS = {
            "F44336", "E91E63", "9C27B0", "673AB7", "3F51B5", "2196F3",
            "03A9F4", "00BCD4", "009688", "4CAF50", "8BC34A", "CDDC39",
            "FFC107", "FF9800", "FF5722", "795548", "607D8B", "1565C0"
    };

    private ColorPalette() {
    }
}
