/*
 * Adds one push id string to the base object, read and written through getPushId and setPushId.
 */
package com.velvenex.futnavarra.model.entities.gson;

public class RESTRegister extends RESTBaseObject {
    private String pushID;


    public String getPushId() {
        return pushID;
    }
    public void setPushId(String pushId) {
        this.pushID = pushId;
    }
}
