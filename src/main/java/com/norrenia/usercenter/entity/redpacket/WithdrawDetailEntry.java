/*
 * Holds the fields of one entry as Gson reads it from a JSON object, each field bound to its
 * snake_case key through @SerializedName rather than its Java name. The getters and setters
 * neither check nor derive anything: each getter returns the field as stored and each setter
 * overwrites it, so the values are only as consistent as the JSON they came from. Keys missing
 * from the JSON leave the primitive fields at zero and the reference fields at null.
 */
package com.norrenia.usercenter.entity.redpacket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawDetailEntry {

    @SerializedName("id")
    private long id;

    @SerializedName("sn")
    private String sn;

    @SerializedName("coins")
    private long coins;

    @SerializedName("remainder_coins")
    private long remainderCoins;

    @SerializedName("percent")
    private double percent;

    @SerializedName("pay_money")
    private long payMoney;

    @SerializedName("deduct_money")
    private long deductMoney;

    /**
     * Boxed, unlike the other numeric fields, so an absent or null "state" key leaves this null;
     * comparing it with an int unboxes it and throws NullPointerException in that case.
     */
    @SerializedName("state")
    private Integer state;

    /**
     * The three time fields are plain longs with no unit fixed here; a missing key reads as 0,
     * which cannot be told apart from a 0 that was sent.
     */
    @SerializedName("apply_time")
    private long applyTime;

    @SerializedName("audit_time")
    private long auditTime;

    @SerializedName("finish_time")
    private long finishTime;

    @SerializedName("remark")
    private String remark;

    /**
     * An absent key leaves this null, while an empty JSON array gives an empty list, so callers
     * meet both cases.
     */
    @SerializedName("remark_images")
    private List<String> remarkImages;

    @SerializedName("wechat_nick_name")
    private String wechatNickName;

    @SerializedName("channel")
    private String channel;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public long getRemainderCoins() {
        return remainderCoins;
    }

    public void setRemainderCoins(long remainderCoins) {
        this.remainderCoins = remainderCoins;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public long getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(long payMoney) {
        this.payMoney = payMoney;
    }

    public long getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(long deductMoney) {
        this.deductMoney = deductMoney;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getRemarkImages() {
        return remarkImages;
    }

    public void setRemarkImages(List<String> remarkImages) {
        this.remarkImages = remarkImages;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
