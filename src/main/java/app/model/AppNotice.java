package app.model;

/**
 * One notice in the notice list from getNotices: its text and date. Field names match the JSON
 * keys.
 */
public class AppNotice {

    /**
     * The date is kept as received text; nothing here parses it.
     */
    public String date;

    public String notice;

    public String getDate() {
        return date;
    }

    public String getNotice() {
        return notice;
    }
}
