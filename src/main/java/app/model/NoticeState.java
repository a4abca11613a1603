/*
 * Holds one shared notice: its text, an app version string and a show flag. getInstance creates it
 * on the first call with istoshow set to true, and setNotice swaps in another object. Passing null
 * to setNotice makes the next getInstance build a fresh notice that shows again.
 */
package app.model;

public class NoticeState {

    public static NoticeState getInstance() {
        if (instance == null) {
            instance = new NoticeState();
            instance.setIstoshow(true);
        }
        return instance;
    }

    public static void setNotice(NoticeState instance) {
        NoticeState.instance = instance;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getNoticetext() {
        return noticetext;
    }

    public boolean isIstoshow() {
        return istoshow;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setIstoshow(boolean istoshow) {
        this.istoshow = istoshow;
    }

    public void setNoticetext(String noticetext) {
        this.noticetext = noticetext;
    }

    public static NoticeState instance = null;
    public String app_version;
    public boolean istoshow;
    public String noticetext;
}
