/*
 * Holds the fields of the server's version check. Each getter and setter only reads or writes its
 * own field, without checks.
 */
package com.fm.fmfinancial.user;

import com.fm.fmfinancial.base.BaseModel;

/**
 * The newest Android release the server offers: its version code, whether the update is forced
 * ("1"), the release notes (HTML) and the download address.
 */
public class NewVersion extends BaseModel {
    /**
     * The release's version code, kept as a number.
     */
    private int androidNewEditionNum;
    /**
     * Text rather than a boolean: the forced flag arrives as a string such as "1".
     */
    private String androidEnforcePromote;
    /**
     * Release notes as HTML, per the class comment; nothing here strips or parses them.
     */
    private String androidUpdateInfo;
    private String androidDownloadUrl;

    public int getAndroidNewEditionNum() {
        return androidNewEditionNum;
    }

    public void setAndroidNewEditionNum(int androidNewEditionNum) {
        this.androidNewEditionNum = androidNewEditionNum;
    }

    public String getAndroidEnforcePromote() {
        return androidEnforcePromote;
    }

    public void setAndroidEnforcePromote(String androidEnforcePromote) {
        this.androidEnforcePromote = androidEnforcePromote;
    }

    public String getAndroidUpdateInfo() {
        return androidUpdateInfo;
    }

    public void setAndroidUpdateInfo(String androidUpdateInfo) {
        this.androidUpdateInfo = androidUpdateInfo;
    }

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }
}
