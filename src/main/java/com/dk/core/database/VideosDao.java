/*
 * Room access to user_videos. insertVideo overwrites a row with the same _id, deleteVideo removes
 * by that key, and deleteAllVideos empties the table.
 */
package com.dk.core.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dk.core.data.apimodels.videos.DataVideos;

import java.util.List;

/**
 * Locally kept videos (drafts have status 2); implemented by VideosDao_Impl.
 */
@Dao
public interface VideosDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVideo(DataVideos dataFeed);

    @Delete
    void deleteVideo(DataVideos dataFeed);

    @Query("DELETE FROM user_videos")
    void deleteAllVideos();

    /**
     * Re-emits whenever user_videos changes; it yields an empty list, not null, when no row
     * matches the user.
     */
    @Query("SELECT * FROM user_videos WHERE userId =? AND status = 2")
    LiveData<List<DataVideos>> getUserVideos(String userId);
}
