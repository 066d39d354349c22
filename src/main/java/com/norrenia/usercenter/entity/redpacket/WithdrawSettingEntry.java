/*
 * Holds settings Gson reads from a JSON object, each field bound to its snake_case key through
 * @SerializedName, with getters and setters that neither check nor convert values. Absent keys
 * leave the primitive fields at zero and the reference fields at null.
 */
package com.norrenia.usercenter.entity.redpacket;

import com.google.gson.annotations.SerializedName;

public class WithdrawSettingEntry {
    @SerializedName("withdraw_percent")
    private double withdrawPercent;

    @SerializedName("withdraw_min_amount")
    private long withdrawMinAmount;

    /**
     * No relation between the min and max amounts is enforced; each keeps whatever the JSON held.
     */
    @SerializedName("withdraw_max_amount")
    private long withdrawMaxAmount;

    @SerializedName("withdraw_monthly_date")
    private long withdrawMonthlyDate;

    @SerializedName("withdraw_monthly_count")
    private long withdrawMonthlyCount;

    /**
     * Boxed Boolean, so an absent key gives null rather than false; using it directly in a
     * condition unboxes it and throws NullPointerException when null.
     */
    @SerializedName("can_withdraw")
    private Boolean canWithdraw;

    /**
     * Nothing here ties reason to canWithdraw; it may be null whatever canWithdraw holds.
     */
    @SerializedName("reason")
    private String reason;

    /**
     * A primitive int, so a missing key cannot be told apart from an explicit 0.
     */
    @SerializedName("enable_channel")
    private int enableChannel;

    public double getWithdrawPercent() {
        return withdrawPercent;
    }

    public void setWithdrawPercent(double withdrawPercent) {
        this.withdrawPercent = withdrawPercent;
    }

    public long getWithdrawMinAmount() {
        return withdrawMinAmount;
    }

    public void setWithdrawMinAmount(long withdrawMinAmount) {
        this.withdrawMinAmount = withdrawMinAmount;
    }

    public long getWithdrawMaxAmount() {
        return withdrawMaxAmount;
    }

    public void setWithdrawMaxAmount(long withdrawMaxAmount) {
        this.withdrawMaxAmount = withdrawMaxAmount;
    }

    public long getWithdrawMonthlyDate() {
        return withdrawMonthlyDate;
    }

    public void setWithdrawMonthlyDate(long withdrawMonthlyDate) {
        this.withdrawMonthlyDate = withdrawMonthlyDate;
    }

    public long getWithdrawMonthlyCount() {
        return withdrawMonthlyCount;
    }

    public void setWithdrawMonthlyCount(long withdrawMonthlyCount) {
        this.withdrawMonthlyCount = withdrawMonthlyCount;
    }

    public Boolean getCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(Boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getEnableChannel() {
        return enableChannel;
    }

    public void setEnableChannel(int enableChannel) {
        this.enableChannel = enableChannel;
    }
}
