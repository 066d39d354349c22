/*
 * Stand-in for the Aliyun player SDK's ErrorInfo (not served): a player error's message.
 */
package com.aliyun.player.bean;

public class ErrorInfo {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
