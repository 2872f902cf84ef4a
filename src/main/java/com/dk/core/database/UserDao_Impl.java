/*
 * Stores and reads the signed-in user's profile in the SQLite table user_table through Room, as
 * the implementation of UserDao. insertUser writes one User row with an insert-or-replace
 * statement, deleteUserData empties the table, and getUser and getUserLiveData read back the first
 * row found. Both readers decode the row the same way: booleans come back from integer columns,
 * list-like fields are rebuilt from strings by CustomTypeConverters, and nullable numbers are read
 * only when the column is not NULL. All four methods share the one RoomDatabase handle, and the
 * write paths reuse statements prepared once in the constructor.
 */
package com.dk.core.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dk.core.data.apimodels.loginsignup.User;

import java.util.concurrent.Callable;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class UserDao_Impl implements UserDao {
  // Database handle shared by every method: writes open their transactions on it, getUser queries
  // it, and getUserLiveData uses its invalidation tracker to learn when user_table changes.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each insertUser call, so the insert statement is
  // prepared on first use rather than on every call.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Reusable DELETE statement; each acquire() in deleteUserData must be matched by a release() so
  // the same prepared statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserData;

  // Only builds the two statement helpers and supplies their SQL text; no SQL runs here, since the
  // statements are prepared when they are first acquired.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder numbers used in bind: name is placeholder 1,
        // email 2, and so on up to dob at 31. Adding, removing or reordering a column means
        // changing this list and every index in bind together. OR REPLACE removes any existing row
        // that conflicts on a key or unique constraint before inserting, so saving the same user
        // twice leaves one row.
        return "INSERT OR REPLACE INTO `user_table` (`name`,`email`,`phone`,`followed`,`yellowBadge`,`bio`,`profilePicture`,`oldProfilePic`,`instagramProfile`,`youtubeChannel`,`profileVideo`,`roles`,`accountType`,`videosPosted`,`videosLiked`,`videosPrivate`,`contentInterests`,`contentLanguages`,`id`,`roomId`,`googleId`,`fbId`,`userId`,`createdAt`,`updatedAt`,`otp`,`username`,`followersCount`,`followingCount`,`totalLikes`,`dob`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        // Boolean fields are stored as integers with three states. For example, followed = true
        // binds 1 to placeholder 4, false binds 0, and null binds NULL; the readers turn these
        // back into true, false and null.
        final Integer _tmp;
        if (value.getFollowed() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFollowed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // yellowBadge uses the same three-state encoding at placeholder 5.
        final Integer _tmp_1;
        if (value.getYellowBadge() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getYellowBadge() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getBio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBio());
        }
        if (value.getProfilePicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfilePicture());
        }
        if (value.getOldProfilePic() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOldProfilePic());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstagramProfile());
        }
        if (value.getYoutubeChannel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getYoutubeChannel());
        }
        if (value.getProfileVideo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfileVideo());
        }
        // Roles are flattened to one string by CustomTypeConverters before binding. If the
        // converter returns null, the column is set to NULL, and getUser passes that NULL back
        // through getListFromString.
        final String _tmp_2 = CustomTypeConverters.convertStringArrayToString(value.getRoles());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAccountType());
        }
        // Each of the three video lists goes through the same converter and lands in its own text
        // column, placeholders 14, 15 and 16. They must be read back with getVideosFromString for
        // the round trip to hold.
        final String _tmp_3 = CustomTypeConverters.convertVideoDataToString(value.getVideosPosted());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4 = CustomTypeConverters.convertVideoDataToString(value.getVideosLiked());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5 = CustomTypeConverters.convertVideoDataToString(value.getVideosPrivate());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        // Interests and languages each have their own converter pair; the reader side uses
        // getInterestsFromString and getLanguagesFromString to match.
        final String _tmp_6 = CustomTypeConverters.convertInterestToString(value.getContentInterests());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7 = CustomTypeConverters.convertLanguagesToString(value.getContentLanguages());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
        // roomId is bound as an integer column, unlike id, which is bound as text at placeholder
        // 19.
        if (value.getRoomId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getRoomId());
        }
        if (value.getGoogleId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGoogleId());
        }
        if (value.getFbId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFbId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUserId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdatedAt());
        }
        // otp, followersCount, followingCount and totalLikes are numbers bound with bindLong when
        // present and NULL when absent; the readers get them back as Integer with getInt.
        if (value.getOtp() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getOtp());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUsername());
        }
        if (value.getFollowersCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getFollowersCount());
        }
        if (value.getFollowingCount() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getFollowingCount());
        }
        if (value.getTotalLikes() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getTotalLikes());
        }
        if (value.getDob() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDob());
        }
      }
    };
    // Statement with no WHERE clause, so it removes every row in user_table.
    this.__preparedStmtOfDeleteUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_table";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final User user) {
    // Room checks here that the call is not made from inside a suspended coroutine transaction,
    // and throws if it is, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and returned only in the finally
    // block, after endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserData.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not used; on an already empty table this deletes nothing and
      // completes normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserData.release(_stmt);
    }
  }

  @Override
  public User getUser() {
    // There is no WHERE or ORDER BY, so when the table holds more than one row only the first row
    // the cursor returns is used, and the query does not fix which row that is.
    final String _sql = "SELECT * FROM user_table";
    // Zero bound arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying it; the cursor and the pooled statement stay open until the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing, so a table without, for example, the dob column fails here
      // instead of yielding a half-filled User.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfYellowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "yellowBadge");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicture");
      final int _cursorIndexOfOldProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "oldProfilePic");
      final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
      final int _cursorIndexOfYoutubeChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeChannel");
      final int _cursorIndexOfProfileVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "profileVideo");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfVideosPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "videosPosted");
      final int _cursorIndexOfVideosLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "videosLiked");
      final int _cursorIndexOfVideosPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "videosPrivate");
      final int _cursorIndexOfContentInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInterests");
      final int _cursorIndexOfContentLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLanguages");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleId");
      final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "otp");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
      final int _cursorIndexOfTotalLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLikes");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final User _result;
      // moveToFirst returns false when the query found no rows, which is how the empty-table case
      // is chosen and null is returned.
      if(_cursor.moveToFirst()) {
        _result = new User();
        // Text columns are read with getString, which yields null for a NULL column, so no isNull
        // check is needed for them.
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        // Reverses the boolean encoding from bind. A stored 1 gives true, 0 gives false, and NULL
        // gives null; any other nonzero value, such as 5, also reads as true because the test is
        // != 0.
        final Boolean _tmpFollowed;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFollowed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        }
        if (_tmp == null) {
          _tmpFollowed = null;
        } else {
          _tmpFollowed = _tmp != 0;
        }
        _result.setFollowed(_tmpFollowed);
        final Boolean _tmpYellowBadge;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfYellowBadge)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfYellowBadge);
        }
        if (_tmp_1 == null) {
          _tmpYellowBadge = null;
        } else {
          _tmpYellowBadge = _tmp_1 != 0;
        }
        _result.setYellowBadge(_tmpYellowBadge);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        _result.setBio(_tmpBio);
        final String _tmpProfilePicture;
        _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        _result.setProfilePicture(_tmpProfilePicture);
        final String _tmpOldProfilePic;
        _tmpOldProfilePic = _cursor.getString(_cursorIndexOfOldProfilePic);
        _result.setOldProfilePic(_tmpOldProfilePic);
        final String _tmpInstagramProfile;
        _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
        _result.setInstagramProfile(_tmpInstagramProfile);
        final String _tmpYoutubeChannel;
        _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
        _result.setYoutubeChannel(_tmpYoutubeChannel);
        final String _tmpProfileVideo;
        _tmpProfileVideo = _cursor.getString(_cursorIndexOfProfileVideo);
        _result.setProfileVideo(_tmpProfileVideo);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
        // The roles string is handed to the converter as read, including null, and the converter's
        // result goes straight to the setter.
        _result.setRoles(CustomTypeConverters.getListFromString(_tmp_2));
        final String _tmpAccountType;
        _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
        _result.setAccountType(_tmpAccountType);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfVideosPosted);
        // The three video columns are decoded separately, so a NULL in one leaves the other two
        // unaffected.
        _result.setVideosPosted(CustomTypeConverters.getVideosFromString(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVideosLiked);
        _result.setVideosLiked(CustomTypeConverters.getVideosFromString(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfVideosPrivate);
        _result.setVideosPrivate(CustomTypeConverters.getVideosFromString(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfContentInterests);
        _result.setContentInterests(CustomTypeConverters.getInterestsFromString(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfContentLanguages);
        _result.setContentLanguages(CustomTypeConverters.getLanguagesFromString(_tmp_7));
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        // Integer columns are checked with isNull first, because getInt on a NULL column would
        // give 0 rather than null; this keeps an absent roomId as null instead of 0.
        final Integer _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        }
        _result.setRoomId(_tmpRoomId);
        final String _tmpGoogleId;
        _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
        _result.setGoogleId(_tmpGoogleId);
        final String _tmpFbId;
        _tmpFbId = _cursor.getString(_cursorIndexOfFbId);
        _result.setFbId(_tmpFbId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        // The same null check keeps otp, followersCount, followingCount and totalLikes null when
        // their columns are NULL.
        final Integer _tmpOtp;
        if (_cursor.isNull(_cursorIndexOfOtp)) {
          _tmpOtp = null;
        } else {
          _tmpOtp = _cursor.getInt(_cursorIndexOfOtp);
        }
        _result.setOtp(_tmpOtp);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final Integer _tmpFollowersCount;
        if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
          _tmpFollowersCount = null;
        } else {
          _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
        }
        _result.setFollowersCount(_tmpFollowersCount);
        final Integer _tmpFollowingCount;
        if (_cursor.isNull(_cursorIndexOfFollowingCount)) {
          _tmpFollowingCount = null;
        } else {
          _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
        }
        _result.setFollowingCount(_tmpFollowingCount);
        final Integer _tmpTotalLikes;
        if (_cursor.isNull(_cursorIndexOfTotalLikes)) {
          _tmpTotalLikes = null;
        } else {
          _tmpTotalLikes = _cursor.getInt(_cursorIndexOfTotalLikes);
        }
        _result.setTotalLikes(_tmpTotalLikes);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        _result.setDob(_tmpDob);
      } else {
        // An empty table yields null, not an empty User, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<User> getUserLiveData() {
    final String _sql = "SELECT * FROM user_table";
    // The statement is acquired once and shared by every run of the callable below, so it is not
    // released after each query; finalize releases it instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table to watch, and false means the
    // query is not wrapped in a transaction when it runs. The Callable is run by Room on its query
    // executor, not on the observer's thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_table"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up again on each run, since each run works on a new cursor.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfYellowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "yellowBadge");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicture");
          final int _cursorIndexOfOldProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "oldProfilePic");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfYoutubeChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeChannel");
          final int _cursorIndexOfProfileVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "profileVideo");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final int _cursorIndexOfVideosPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "videosPosted");
          final int _cursorIndexOfVideosLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "videosLiked");
          final int _cursorIndexOfVideosPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "videosPrivate");
          final int _cursorIndexOfContentInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInterests");
          final int _cursorIndexOfContentLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLanguages");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleId");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "otp");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
          final int _cursorIndexOfTotalLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLikes");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final User _result;
          // When the table is empty, for example just after deleteUserData, the callable returns
          // null and observers receive null.
          if(_cursor.moveToFirst()) {
            _result = new User();
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final Boolean _tmpFollowed;
            final Integer _tmp;
            // Same three-state boolean decoding as in getUser: 1 gives true, 0 gives false, NULL
            // gives null.
            if (_cursor.isNull(_cursorIndexOfFollowed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            }
            if (_tmp == null) {
              _tmpFollowed = null;
            } else {
              _tmpFollowed = _tmp != 0;
            }
            _result.setFollowed(_tmpFollowed);
            final Boolean _tmpYellowBadge;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfYellowBadge)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfYellowBadge);
            }
            if (_tmp_1 == null) {
              _tmpYellowBadge = null;
            } else {
              _tmpYellowBadge = _tmp_1 != 0;
            }
            _result.setYellowBadge(_tmpYellowBadge);
            final String _tmpBio;
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
            _result.setBio(_tmpBio);
            final String _tmpProfilePicture;
            _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
            _result.setProfilePicture(_tmpProfilePicture);
            final String _tmpOldProfilePic;
            _tmpOldProfilePic = _cursor.getString(_cursorIndexOfOldProfilePic);
            _result.setOldProfilePic(_tmpOldProfilePic);
            final String _tmpInstagramProfile;
            _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
            _result.setInstagramProfile(_tmpInstagramProfile);
            final String _tmpYoutubeChannel;
            _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
            _result.setYoutubeChannel(_tmpYoutubeChannel);
            final String _tmpProfileVideo;
            _tmpProfileVideo = _cursor.getString(_cursorIndexOfProfileVideo);
            _result.setProfileVideo(_tmpProfileVideo);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
            _result.setRoles(CustomTypeConverters.getListFromString(_tmp_2));
            final String _tmpAccountType;
            _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            _result.setAccountType(_tmpAccountType);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfVideosPosted);
            _result.setVideosPosted(CustomTypeConverters.getVideosFromString(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfVideosLiked);
            _result.setVideosLiked(CustomTypeConverters.getVideosFromString(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfVideosPrivate);
            _result.setVideosPrivate(CustomTypeConverters.getVideosFromString(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfContentInterests);
            _result.setContentInterests(CustomTypeConverters.getInterestsFromString(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfContentLanguages);
            _result.setContentLanguages(CustomTypeConverters.getLanguagesFromString(_tmp_7));
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Integer _tmpRoomId;
            // Nullable integer columns are checked with isNull before getInt, as in getUser, so
            // NULL stays null rather than becoming 0.
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomId = null;
            } else {
              _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            }
            _result.setRoomId(_tmpRoomId);
            final String _tmpGoogleId;
            _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
            _result.setGoogleId(_tmpGoogleId);
            final String _tmpFbId;
            _tmpFbId = _cursor.getString(_cursorIndexOfFbId);
            _result.setFbId(_tmpFbId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final Integer _tmpOtp;
            if (_cursor.isNull(_cursorIndexOfOtp)) {
              _tmpOtp = null;
            } else {
              _tmpOtp = _cursor.getInt(_cursorIndexOfOtp);
            }
            _result.setOtp(_tmpOtp);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _result.setUsername(_tmpUsername);
            final Integer _tmpFollowersCount;
            if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
              _tmpFollowersCount = null;
            } else {
              _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
            }
            _result.setFollowersCount(_tmpFollowersCount);
            final Integer _tmpFollowingCount;
            if (_cursor.isNull(_cursorIndexOfFollowingCount)) {
              _tmpFollowingCount = null;
            } else {
              _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
            }
            _result.setFollowingCount(_tmpFollowingCount);
            final Integer _tmpTotalLikes;
            if (_cursor.isNull(_cursorIndexOfTotalLikes)) {
              _tmpTotalLikes = null;
            } else {
              _tmpTotalLikes = _cursor.getInt(_cursorIndexOfTotalLikes);
            }
            _result.setTotalLikes(_tmpTotalLikes);
            final String _tmpDob;
            _tmpDob = _cursor.getString(_cursorIndexOfDob);
            _result.setDob(_tmpDob);
          } else {
            // No row means a null value for observers rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired because later refreshes
          // reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
