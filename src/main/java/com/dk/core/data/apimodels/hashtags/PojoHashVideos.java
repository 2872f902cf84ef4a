package com.dk.core.data.apimodels.hashtags;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of hashtags/videos: the hashtag sections of the discover screen.
 */
public class PojoHashVideos {

    @SerializedName("data")
    private List<DataVideoHashTags> data;

    public List<DataVideoHashTags> getData() {
        return data;
    }

    public void setData(List<DataVideoHashTags> data) {
        this.data = data;
    }
}
