package com.welvavio.ql.bi.track.page;

import n.g.c.v.c;

public class PageBrowseEventModel {

    @c("pagename")
    private String pageName;

    @c("elementSource")
    private String mElementSource;

    @c("elementName")
    private String mElementName;

    @c("elementDetail")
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
