/*
 * Stores, deletes and observes video records in the SQLite table user_videos through Room,
 * converting nested fields to strings with CustomTypeConverters on the way in and back on the way
 * out. The constructor builds three reusable statement holders on the shared database: an
 * insert-or-replace writer, a delete-by-_id statement and a delete-all statement. Each write
 * method runs its statement inside its own transaction, so a failure rolls that write back. The
 * read method returns LiveData that re-runs its query whenever user_videos changes. The column
 * order in the insert SQL must stay in step with the placeholder indexes in bind and with the
 * column names read back in getUserVideos.
 */
package com.dk.core.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dk.core.data.apimodels.videos.DataVideos;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideosDao_Impl implements VideosDao {
  // Database shared by every statement and query here; all transactions and invalidation tracking
  // go through it.
  private final RoomDatabase __db;

  // Writes every column of a DataVideos row; the statement is compiled once and re-bound for each
  // insert.
  private final EntityInsertionAdapter<DataVideos> __insertionAdapterOfDataVideos;

  // Deletes by _id alone; every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<DataVideos> __deletionAdapterOfDataVideos;

  // Holds one reusable compiled statement that takes no arguments; callers must acquire it and
  // then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideos;

  // Only builds the adapters here; no SQL runs until one of the methods below is called.
  public VideosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataVideos = new EntityInsertionAdapter<DataVideos>(__db) {
      @Override
      public String createQuery() {
        // The 27 column names fix the placeholder numbers used in bind, so `category` is ?1 and
        // `shouldPause` is ?27; a column added here needs a matching bind call at the same index.
        // OR REPLACE means a row that clashes on a unique key is removed and the new one written,
        // so inserting the same video twice leaves one row holding the latest values.
        return "INSERT OR REPLACE INTO `user_videos` (`category`,`language`,`hash_tags_used`,`isActive`,`_id`,`contentUrl`,`aspectRatio`,`hlscontentUrl`,`dashcontentUrl`,`audio`,`videoCoverUrl`,`posted_by`,`userId`,`caption`,`content_id`,`challange_id`,`created_at`,`seekTime`,`resPending`,`noOfLikes`,`like`,`no_of_comments`,`updated_at`,`__v`,`status`,`videoPlaying`,`shouldPause`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataVideos value) {
        // Nullable columns branch before binding so a null value is written as SQL NULL instead of
        // being passed to bindString.
        final String _tmp = CustomTypeConverters.convertInterestToString(value.getCategory());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = CustomTypeConverters.convertLanguageToString(value.getLanguage());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = CustomTypeConverters.convertStringArrayToString(value.getHash_tags_used());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // Keeps three states for isActive: null becomes NULL, true becomes 1 and false becomes 0,
        // because SQLite has no boolean type; the read path reverses this further down.
        final Integer _tmp_3;
        if (value.isActive() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isActive() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_3);
        }
        if (value.get_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.get_id());
        }
        if (value.getContentUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentUrl());
        }
        if (value.getAspectRatio() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAspectRatio());
        }
        if (value.getHlscontentUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHlscontentUrl());
        }
        if (value.getDashcontentUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDashcontentUrl());
        }
        final String _tmp_4 = CustomTypeConverters.convertAudioDataToString(value.getAudio());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        if (value.getVideoCoverUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVideoCoverUrl());
        }
        final String _tmp_5 = CustomTypeConverters.convertPostedByToString(value.getPosted_by());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCaption());
        }
        if (value.getContent_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContent_id());
        }
        if (value.getChallange_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChallange_id());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreated_at());
        }
        // seekTime, noOfLikes, no_of_comments and status are bound with no null branch, so these
        // columns are always written as integers.
        stmt.bindLong(18, value.getSeekTime());
        // Non-null flags are stored as 1 or 0; for example, resPending true is written as 1.
        final int _tmp_6 = value.getResPending() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        stmt.bindLong(20, value.getNoOfLikes());
        final int _tmp_7 = value.getLike() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        stmt.bindLong(22, value.getNo_of_comments());
        if (value.getUpdated_at() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUpdated_at());
        }
        // __v is the one nullable integer column, so null is kept as NULL rather than becoming 0.
        if (value.get__v() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.get__v());
        }
        stmt.bindLong(25, value.getStatus());
        final int _tmp_8 = value.getVideoPlaying() ? 1 : 0;
        stmt.bindLong(26, _tmp_8);
        final int _tmp_9 = value.getShouldPause() ? 1 : 0;
        stmt.bindLong(27, _tmp_9);
      }
    };
    this.__deletionAdapterOfDataVideos = new EntityDeletionOrUpdateAdapter<DataVideos>(__db) {
      @Override
      public String createQuery() {
        // A DataVideos whose _id is null binds NULL here, and `_id` = NULL is never true in SQL,
        // so nothing is deleted.
        return "DELETE FROM `user_videos` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataVideos value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
      }
    };
    // Deletes every row with no WHERE clause; on an empty table it simply affects no rows.
    this.__preparedStmtOfDeleteAllVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_videos";
        return _query;
      }
    };
  }

  @Override
  public void insertVideo(final DataVideos dataFeed) {
    // Room's check that this blocking call is allowed in the current transaction context, made
    // before a transaction is opened.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataVideos.insert(dataFeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVideo(final DataVideos dataFeed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which this method discards; a missing _id is
      // not an error.
      __deletionAdapterOfDataVideos.handle(dataFeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllVideos() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the shared statement returns to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideos.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so callers cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVideos.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DataVideos>> getUserVideos(final String userId) {
    // Only rows whose status column equals 2 are returned.
    final String _sql = "SELECT * FROM user_videos WHERE userId =? AND status = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and userId = NULL never matches, so the LiveData then holds an
    // empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The Callable runs when the LiveData becomes active and again after every change to
    // user_videos; false means the query is not wrapped in a transaction. The same bound
    // _statement is reused on every run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_videos"}, false, new Callable<List<DataVideos>>() {
      @Override
      public List<DataVideos> call() throws Exception {
        // The cursor is used directly, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per run; if the table lacks any of these
          // columns, getColumnIndexOrThrow throws and the run fails.
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfHashTagsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_tags_used");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
          final int _cursorIndexOfHlscontentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hlscontentUrl");
          final int _cursorIndexOfDashcontentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dashcontentUrl");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          final int _cursorIndexOfVideoCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverUrl");
          final int _cursorIndexOfPostedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_by");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfChallangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challange_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfSeekTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seekTime");
          final int _cursorIndexOfResPending = CursorUtil.getColumnIndexOrThrow(_cursor, "resPending");
          final int _cursorIndexOfNoOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfLikes");
          final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
          final int _cursorIndexOfNoOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_comments");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVideoPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPlaying");
          final int _cursorIndexOfShouldPause = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPause");
          // Presized to the row count so the list never grows while rows are added.
          final List<DataVideos> _result = new ArrayList<DataVideos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataVideos _item;
            _item = new DataVideos();
            final String _tmp;
            // getString returns null for NULL cells, so each converter must accept null.
            _tmp = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(CustomTypeConverters.getInterestFromString(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(CustomTypeConverters.getLanguageFromString(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfHashTagsUsed);
            _item.setHash_tags_used(CustomTypeConverters.getListFromString(_tmp_2));
            final Boolean _tmpIsActive;
            final Integer _tmp_3;
            // Checked before getInt because getInt returns 0 for NULL, which would turn an unknown
            // isActive into false.
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // Traced: stored 1 gives true, 0 gives false, and NULL gives null.
            _tmpIsActive = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setActive(_tmpIsActive);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfId);
            _item.set_id(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfContentUrl);
            _item.setContentUrl(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfAspectRatio);
            _item.setAspectRatio(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfHlscontentUrl);
            _item.setHlscontentUrl(_tmp_7);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfDashcontentUrl);
            _item.setDashcontentUrl(_tmp_8);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfAudio);
            _item.setAudio(CustomTypeConverters.getAudioDataFromString(_tmp_9));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfVideoCoverUrl);
            _item.setVideoCoverUrl(_tmp_10);
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPostedBy);
            _item.setPosted_by(CustomTypeConverters.getPostedByFromString(_tmp_11));
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmp_12);
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfCaption);
            _item.setCaption(_tmp_13);
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfContentId);
            _item.setContent_id(_tmp_14);
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfChallangeId);
            _item.setChallange_id(_tmp_15);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreated_at(_tmp_16);
            final int _tmp_17;
            // Non-null integer fields read NULL cells as 0, since there is no isNull check on
            // these columns.
            _tmp_17 = _cursor.getInt(_cursorIndexOfSeekTime);
            _item.setSeekTime(_tmp_17);
            final boolean _tmp_18;
            // Any non-zero value counts as true; for example, a stored 2 reads back as true.
            _tmp_18 = _cursor.getInt(_cursorIndexOfResPending) != 0;
            _item.setResPending(_tmp_18);
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfNoOfLikes);
            _item.setNoOfLikes(_tmp_19);
            final boolean _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfLike) != 0;
            _item.setLike(_tmp_20);
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfNoOfComments);
            _item.setNo_of_comments(_tmp_21);
            final String _tmp_22;
            _tmp_22 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdated_at(_tmp_22);
            final Integer _tmp_23;
            // Same NULL guard as isActive, so a missing __v stays null instead of 0.
            if (_cursor.isNull(_cursorIndexOfV)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfV);
            }
            _item.set__v(_tmp_23);
            final int _tmp_24;
            _tmp_24 = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmp_24);
            final boolean _tmp_25;
            _tmp_25 = _cursor.getInt(_cursorIndexOfVideoPlaying) != 0;
            _item.setVideoPlaying(_tmp_25);
            final boolean _tmp_26;
            _tmp_26 = _cursor.getInt(_cursorIndexOfShouldPause) != 0;
            _item.setShouldPause(_tmp_26);
            _result.add(_item);
          }
          // Returns an empty list, never null, when no row matches.
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if a converter throws while a row is
          // being read.
          _cursor.close();
        }
      }

      // The query must stay bound for every re-run, so it goes back to Room's pool only when this
      // Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
