package com.welvavio.ql.bi.track.page;

import com.google.gson.annotations.SerializedName;

public class PageBrowseEventModel {

    @SerializedName("pagename")
    private String pageName;

    @SerializedName("elementSource")
    private String mElementSource;

    @SerializedName("elementName")
    private String mElementName;

    @SerializedName("elementDetail")
    private String mElementDetail;

    public String getElementDetail() {
        return mElementDetail;
    }

    public String getElementName() {
        return mElementName;
    }

    public String getElementSource() {
        return mElementSource;
    }

    public String getPageName() {
        return pageName;
    }

    public void setElementDetail(String mElementDetail) {
        this.mElementDetail = mElementDetail;
    }

    public void setElementName(String mElementName) {
        this.mElementName = mElementName;
    }

    public void setElementSource(String mElementSource) {
        this.mElementSource = mElementSource;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
