package com.wafflecopter.multicontactpicker;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Stand-in for the contact picker library's entry point; only its Builder is used.
 */
public final class MultiContactPicker {

    private MultiContactPicker() {
    }

    /**
     * Stand-in for the contact picker library's builder (MultiContactPicker.Builder). The host fills
     * these fields and passes the builder to MultiContactPickerActivity as the extra "builder"; the
     * host fragment itself is transient, so only the settings travel with the intent.
     */
    public static class Builder implements Serializable {
        /** The fragment that starts the picker and receives its result. */
        public transient Fragment fragment;
        /** Bubble colour. */
        public int bubbleColor;
        /** Bubble text colour. */
        public int bubbleTextColor;
        /** Scroll handle colour. */
        public int handleColor;
        /** Enter and exit animations when the picker opens. */
        public Integer openEnterAnimation;
        public Integer openExitAnimation;
        /** Enter and exit animations when the picker closes. */
        public Integer closeEnterAnimation;
        public Integer closeExitAnimation;
        /** Search icon colour. */
        public int searchIconColor;
        /** Hide the scrollbar. */
        public boolean hideScrollbar;
        /** Show the scroll track. */
        public boolean showTrack;
        /** Choice mode: 0 picks several contacts, 1 picks one. */
        public int choiceMode;
        /** Loading type: 0 shows contacts as they load. */
        public int loadingType;
        /** Title of the picker screen. */
        public String titleText;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
