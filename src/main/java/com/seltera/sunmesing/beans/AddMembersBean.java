package com.seltera.sunmesing.beans;

/**
 * Response of registering a member.
 */
public class AddMembersBean {

    /**
     * Both are strings, not booleans.
     */
    private String success;
    private String error;

    public String getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
