/*
 * Payload for page and element tracking events; Gson SerializedName annotations fix each field's
 * JSON key independently of the Java field names.
 */
package com.welvavio.ql.bi.track.page;

import com.google.gson.annotations.SerializedName;

import app.text.StringDecoder;

public class PageBrowseEventModel {

    /**
     * This key is all lowercase, unlike the camel-case element keys.
     */
    @SerializedName("pagename")
    private String pageName;

    @SerializedName("elementSource")
    private String mElementSource;

    @SerializedName("elementName")
    private String mElementName;

    @SerializedName("elementDetail")
    private String mElementDetail;

    @SerializedName("page_browse_name")
    private String pageBrowseName;

    /**
     * Getters and setters only copy references with no validation or defaults, so unset fields
     * stay null.
     */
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

    public String getPageBrowseName() {
        return pageBrowseName;
    }

    public void setPageBrowseName(String pageBrowseName) {
        this.pageBrowseName = pageBrowseName;
    }

    @Override
    public String toString() {
        // Only pageBrowseName appears in the text, after a fixed prefix and closed by a quote and
        // a brace; all other fields are omitted.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + pageBrowseName + '\'' + '}';
    }
}
