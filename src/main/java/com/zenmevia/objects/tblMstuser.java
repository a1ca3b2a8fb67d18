/*
 * Mutable holder for one user row: sign-in name and password value, level, ULB id, account status
 * and flags, sign-in and attempt times, and contact and image details. Values go in only through
 * setters. Just three can be read back: the user id, the ULB id and the full name, which is what
 * the data-layer test reads after a lookup by name and password.
 */
package com.zenmevia.objects;

/**
 * User row; Password is the md5 hex of the password.
 */
public class tblMstuser {
    private int UserID;
    private String Username;
    /**
     * The class stores whatever string it is given and does no hashing itself. Callers pass
     * LoginActivity.md5 of the typed password, and a lookup with the md5 of a different password
     * returns no row.
     */
    private String Password;
    private String User_level;
    private int ULBID;
    /**
     * All time fields are plain strings, stored as given and never parsed here.
     */
    private String CreatedOn;
    private int UserStatus;
    private int FirstLogin;
    private String FirstLoginTime;
    private String SigninTime;
    private String LoginTime;
    /**
     * Kept as an int next to the time of the last attempt. Nothing in this class counts or resets
     * it.
     */
    private int LoginAttemptCount;
    private String LoginAttemptTime;
    private int DeleteFlag;
    private String UserFullName;
    private String email;
    private String Mobile;
    private String userImageName;
    private String userImagePath;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setUser_level(String user_level) {
        User_level = user_level;
    }

    public int getULBID() {
        return ULBID;
    }

    public void setULBID(int uLBID) {
        ULBID = uLBID;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setUserStatus(int userStatus) {
        UserStatus = userStatus;
    }

    public void setFirstLogin(int firstLogin) {
        FirstLogin = firstLogin;
    }

    public void setFirstLoginTime(String firstLoginTime) {
        FirstLoginTime = firstLoginTime;
    }

    public void setSigninTime(String signinTime) {
        SigninTime = signinTime;
    }

    public void setLoginTime(String loginTime) {
        LoginTime = loginTime;
    }

    public void setLoginAttemptCount(int loginAttemptCount) {
        LoginAttemptCount = loginAttemptCount;
    }

    public void setLoginAttemptTime(String loginAttemptTime) {
        LoginAttemptTime = loginAttemptTime;
    }

    public void setDeleteFlag(int deleteFlag) {
        DeleteFlag = deleteFlag;
    }

    public String getUserFullName() {
        return UserFullName;
    }

    public void setUserFullName(String userFullName) {
        UserFullName = userFullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setUserImageName(String userImageName) {
        this.userImageName = userImageName;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }
}
