package com.welvavio.ql.bi.track.model;

import com.google.gson.annotations.SerializedName;

import app.text.StringDecoder;

public class PageBrowseEventModel {

    @SerializedName("page_browse_name")
    private String pageBrowseName;

    public String getPageBrowseName() {
        return pageBrowseName;
    }

    public void setPageBrowseName(String pageBrowseName) {
        this.pageBrowseName = pageBrowseName;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + pageBrowseName + '\'' + '}';
    }
}
