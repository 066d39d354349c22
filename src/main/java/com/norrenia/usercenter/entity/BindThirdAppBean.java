/*
 * Gson reply of GeneralApi.bindThirdApp; the alias is read from "alias_name".
 */
package com.norrenia.usercenter.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The third-party account just bound to the user: its display name.
 */
public class BindThirdAppBean {

    @SerializedName("alias_name")
    private String aliasName;

    public String getAliasName() {
        return aliasName;
    }
}
