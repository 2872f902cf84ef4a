/*
 * Room access to user_table. insertUser overwrites a row sharing its key, deleteUserData empties
 * the table, getUser returns null when it is empty, and getUserLiveData re-emits after each
 * change.
 */
package com.dk.core.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dk.core.data.apimodels.loginsignup.User;

/**
 * The single logged-in (or guest) user row; implemented by UserDao_Impl.
 */
@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(User user);

    @Query("DELETE FROM user_table")
    void deleteUserData();

    @Query("SELECT * FROM user_table")
    User getUser();

    @Query("SELECT * FROM user_table")
    LiveData<User> getUserLiveData();
}
