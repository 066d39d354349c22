/*
 * Holds one form option. The constructor sets its key, required flag, title, description and
 * option type, and the optional column field settings, value slots and LocalMedia fields are
 * filled in later. The option type decides which row SimpleOptionAdapter draws for the entry.
 */
package com.norrenia.serviceaccounts.adapter.simpleOption;

import com.norrenia.serviceaccounts.net.response.ColumnResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SimpleOptionEntry {

    /**
     * Candidate values for an entry's key, one string per form field; for example, KEY_PHONE holds
     * "mobile".
     */
    public static String KEY_TITLE = "title";

    public static String KEY_CONTENT = "content";

    public static String KEY_PHONE = "mobile";

    public static String KEY_LOC = "address";

    public static String KEY_TOPIC = "topic_ids";

    public static String KEY_ATTACHMENT = "attachment_infos";

    public static String KEY_LOGO = "logo";

    public static String KEY_ESTATE_TYPE = "estate_type";

    public static String KEY_DELIVERY_TYPE = "delivery_type";

    public static String KEY_HOUSE_TYPE = "house_type";

    public static String KEY_FLOOR = "floor";

    public static String KEY_PINGPAI = "pingpai";

    public static String KEY_HUXING = "huxing";

    public static String KEY_ACREAGE = "acreage";

    public static String KEY_USED_TYPE = "used_type";

    public static String KEY_CHAOXIANG = "chaoxiang";

    public static String KEY_YUANJIA = "yuanjia";

    public static String KEY_COMPANY_NAM = "comName";

    public static String KEY_COMPANY_INF = "comInfo";

    public static String KEY_WORK_ADDRESS = "workAddres";

    public static String KEY_PRICE = "price";

    public static String KEY_SALARY_START = "salary_start";

    public static String KEY_SALARY_STOP = "salary_stop";

    public static String KEY_READYTIME = "readyTime";

    public static String KEY_EDUCATION = "education";

    public static String KEY_BUSINESS_PRICE = "business_price";

    public static String KEY_LIST_VIEW_ADDRESS = "list_view_address";

    public static String KEY_COM_ADDRESS = "comAddress";

    public static String KEY_WORK_TIME = "work_time";

    public static String KEY_WORK_EXPERIENCE = "work_experience";

    public static String KEY_WELFARE = "welfare";

    public enum SimpleOptionType {
        INPUT,
        SELECT,
        TEXTAREA,
        ATTACHMENT,
        LOGO
    }

    private String title;

    private String desc;

    private String key;

    private boolean required;


    /**
     * Untyped value, so readers must cast it to whatever the option stored. The constructor leaves
     * it null until setTransmitValue is called.
     */
    private Object transmitValue;

    /**
     * Kept apart from transmitValue so the text shown can differ from the stored value; it is also
     * null until set.
     */
    private String displayValue;
    /**
     * 此字段影响显示样式，可参考{@link SimpleOptionEntry.SimpleOptionType}
     * INPUT 此选项值为普通输入字段
     * SELECT 此选项值为下拉选择字段
     * TEXTAREA 此选项值为多行文本字段
     * ATTACHMENT 此选项的值为附件字段
     * LOGO 此时是logo字段
     */
    private SimpleOptionType optionType;

    /**
     * Column field settings taken from the constructor; they stay null if the caller passes null.
     */
    private ColumnResponse.Fields fields;


    /**
     * Starts as an empty list, so getLocalMedias returns a list rather than null until
     * setLocalMedias replaces it. The getter returns this same list, so adding to it changes the
     * entry.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();

    /**
     * Single media item, null until setLogoMedia is called.
     */
    private LocalMedia logoMedia;



    /**
     * Sets key, required, title, desc, optionType and fields; transmitValue, displayValue and
     * logoMedia start as null.
     */
    public SimpleOptionEntry(String key, boolean required, String title, String desc, SimpleOptionType optionType, ColumnResponse.Fields fields) {
        this.key = key;
        this.required = required;
        this.title = title;
        this.desc = desc;
        this.optionType = optionType;
        this.fields = fields;
    }

    public Object getTransmitValue() {
        return transmitValue;
    }

    public void setTransmitValue(Object transmitValue) {
        this.transmitValue = transmitValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public ColumnResponse.Fields getFields() {
        return fields;
    }

    public void setFields(ColumnResponse.Fields fields) {
        this.fields = fields;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public SimpleOptionType getOptionType() {
        return optionType;
    }

    public void setOptionType(SimpleOptionType optionType) {
        this.optionType = optionType;
    }

    public List<LocalMedia> getLocalMedias() {
        return localMedias;
    }

    /**
     * Replaces the list outright; passing null makes getLocalMedias return null.
     */
    public void setLocalMedias(List<LocalMedia> localMedias) {
        this.localMedias = localMedias;
    }

    public LocalMedia getLogoMedia() {
        return logoMedia;
    }

    public void setLogoMedia(LocalMedia logoMedia) {
        this.logoMedia = logoMedia;
    }
}
