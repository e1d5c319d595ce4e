/*
 * Holds one received notification. setNotification fills all seven fields in one call, and the
 * getters read them back. MyFirebaseMessagingService builds one per push message before passing it
 * to Database.addNotification.
 */
package com.jaldanix.www.agricet2018.models;

public class ModelNotification {

    String id,title,msg,image;

    /**
     * type, status and time are declared further down, but this method assigns them along with the
     * rest.
     */
    public void setNotification(String id, String title, String msg, String image, int type, int status, String time) {
        this.id = id;
        this.title = title;
        this.msg = msg;
        this.image = image;
        this.type = type;
        this.status = status;
        this.time = time;
    }

    int type,status;

    String time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
