/*
 * Room database with two tables, user_table and user_videos, at schema version 5. createOpenHelper
 * wraps a RoomOpenHelper whose delegate builds both tables on first creation and records the
 * identity hash in room_master_table. Its open step stores the database and starts invalidation
 * tracking, so LiveData queries on either table re-run after writes. userDao and videosDao create
 * their implementations lazily with double-checked locking, so all callers of one database object
 * share a single instance of each.
 */
package com.dk.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Override;
import java.lang.String;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseHelper_Impl extends DatabaseHelper {
  // Volatile so the unlocked check in userDao sees a fully built instance published by another
  // thread; _videosDao works the same way.
  private volatile UserDao _userDao;

  private volatile VideosDao _videosDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version; opening a file stored at another version goes through Room's
    // migration handling instead of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primary key is roomId, so insertUser with REPLACE overwrites the row sharing that roomId
        // rather than adding a second user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`name` TEXT, `email` TEXT, `phone` TEXT, `followed` INTEGER, `yellowBadge` INTEGER, `bio` TEXT, `profilePicture` TEXT, `oldProfilePic` TEXT, `instagramProfile` TEXT, `youtubeChannel` TEXT, `profileVideo` TEXT, `roles` TEXT, `accountType` TEXT, `videosPosted` TEXT, `videosLiked` TEXT, `videosPrivate` TEXT, `contentInterests` TEXT, `contentLanguages` TEXT, `id` TEXT, `roomId` INTEGER, `googleId` TEXT, `fbId` TEXT, `userId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `otp` INTEGER, `username` TEXT, `followersCount` INTEGER, `followingCount` INTEGER, `totalLikes` INTEGER, `dob` TEXT, PRIMARY KEY(`roomId`))");
        // Keyed by the server's _id, which is NOT NULL; columns marked NOT NULL come from
        // primitive fields, and status is the column VideosDao filters on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_videos` (`category` TEXT, `language` TEXT, `hash_tags_used` TEXT, `isActive` INTEGER, `_id` TEXT NOT NULL, `contentUrl` TEXT, `aspectRatio` TEXT, `hlscontentUrl` TEXT, `dashcontentUrl` TEXT, `audio` TEXT, `videoCoverUrl` TEXT, `posted_by` TEXT, `userId` TEXT, `caption` TEXT, `content_id` TEXT, `challange_id` TEXT, `created_at` TEXT, `seekTime` INTEGER NOT NULL, `resPending` INTEGER NOT NULL, `noOfLikes` INTEGER NOT NULL, `like` INTEGER NOT NULL, `no_of_comments` INTEGER NOT NULL, `updated_at` TEXT, `__v` INTEGER, `status` INTEGER NOT NULL, `videoPlaying` INTEGER NOT NULL, `shouldPause` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, which Room
        // compares against its expected hash on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a3f1c6e2b7d4e8f0a1b2c3d4e5f6a7b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_videos`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Builder-supplied callbacks run only after both tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and change tracking is set up before user callbacks run, so a
        // callback that queries through a DAO already gets invalidation.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Accepts the existing schema without inspecting the tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a3f1c6e2b7d4e8f0a1b2c3d4e5f6a7b", "1f2e3d4c5b6a79880a1b2c3d4e5f6a7b");
    // configuration.name picks the database file; SupportSQLiteOpenHelper treats a null name as an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views; only the two listed
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_table","user_videos");
  }

  @Override
  public UserDao userDao() {
    // Fast path without locking; on a miss the lock plus second null check makes sure racing
    // threads build only one UserDao_Impl.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public VideosDao videosDao() {
    // Same double-checked pattern as userDao, for the single VideosDao_Impl.
    if (_videosDao != null) {
      return _videosDao;
    } else {
      synchronized(this) {
        if(_videosDao == null) {
          _videosDao = new VideosDao_Impl(this);
        }
        return _videosDao;
      }
    }
  }
}
