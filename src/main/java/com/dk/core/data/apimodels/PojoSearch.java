package com.dk.core.data.apimodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Search reply. The elements are left untyped (Gson maps) because a search returns users, audios
 * or videos; callers convert them with ResponseResolver.getListFromMap.
 */
public class PojoSearch {

    @SerializedName("data")
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
