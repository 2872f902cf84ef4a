/*
 * Builds the single Room database that stores users and videos, using the JSON converters for
 * their nested fields. getDataBase creates the instance once under a class lock and reports
 * readiness through databaseCreated, either at once when the file already exists or from the
 * onCreate callback after a pause on the disk executor. Migrations each add TEXT columns to
 * user_videos, with combined steps that let older versions skip ahead.
 */
package com.dk.core.database

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.utils.AppExecutors
import java.sql.SQLException

/**
 * Raising version needs a migration that ends at the new number, or Room cannot open an older
 * file.
 */
@Database(entities = [User::class, DataVideos::class], version = 5, exportSchema = false)
@TypeConverters(CustomTypeConverters::class)
abstract class DatabaseHelper : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun videosDao(): VideosDao

    /**
     * Holds no value until setDatabaseCreated runs; postValue lets the disk executor set it from a
     * background thread.
     */
    private val mIsDatabaseCreated = MutableLiveData<Boolean>()

    val databaseCreated: LiveData<Boolean>
        get() = mIsDatabaseCreated

    private fun updateDatabaseCreated(context: Context) {
        // Checks the file rather than opening the database, because onCreate never fires for an
        // install that already has one.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated()
        }
    }

    internal fun setDatabaseCreated() {
        mIsDatabaseCreated.postValue(true)
    }

    companion object {

        /**
         * Each numbered step adds one nullable TEXT column to user_videos, so existing rows get
         * null there.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try{
                    database.execSQL("ALTER TABLE user_videos  ADD COLUMN hlscontentUrl TEXT")
                }catch (e:SQLException){}
            }
        }

        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try{
                    database.execSQL("ALTER TABLE user_videos  ADD COLUMN dashcontentUrl TEXT")
                }catch (e:SQLException){}

            }
        }



        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try{
                    database.execSQL("ALTER TABLE user_videos  ADD COLUMN aspectRatio TEXT")
                }catch (e:SQLException){}
            }
        }

        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try{
                    database.execSQL("ALTER TABLE user_videos  ADD COLUMN challange_id TEXT")
                }catch (e:SQLException){}
            }
        }

        /**
         * Runs the 2→3 and 3→4 statements in order, letting a version-2 file reach 4 in one step
         * before 4→5.
         */
        private val MIGRATION_2_4: Migration = object : Migration(2, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try{
                    database.execSQL("ALTER TABLE user_videos  ADD COLUMN dashcontentUrl TEXT")
                }catch (e:SQLException){}

                try{
                    database.execSQL("ALTER TABLE user_videos  ADD COLUMN aspectRatio TEXT")
                }catch (e:SQLException){}
            }
        }


        /**
         * Runs the 1→2 and 2→3 statements in order, so a version-1 file can reach 3 in one step
         * and then continue with 3→4 and 4→5.
         */
        private val MIGRATION_1_3: Migration = object : Migration(1, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try{
                    database.execSQL("ALTER TABLE user_videos  ADD COLUMN hlscontentUrl TEXT")
                }catch (e:SQLException){}


                try{
                    database.execSQL("ALTER TABLE user_videos  ADD COLUMN dashcontentUrl TEXT")
                }catch (e:SQLException){}



            }
        }




        private const val DATABASE_NAME = "DalKhichdiDb"
        private var INSTANCE: DatabaseHelper? = null

        fun getDataBase(context: Context, appExecutors: AppExecutors): DatabaseHelper {
            // The outer check skips the lock once the instance is built, and the inner check stops
            // two threads that both saw null from building it twice.
            if (INSTANCE == null) {
                synchronized(DatabaseHelper::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context, appExecutors)
                        INSTANCE?.updateDatabaseCreated(context.applicationContext)
                    }
                }

            }
            return INSTANCE ?: throw NullPointerException()
        }

        /**
         * Blocks the calling thread for 4000 ms; an interrupt ends the wait early and is ignored.
         */
        internal fun addDelay() {
            try {
                Thread.sleep(4000)
            } catch (ignored: InterruptedException) {
            }
        }

        private fun buildDatabase(appContext: Context, executors: AppExecutors): DatabaseHelper {
            return Room.databaseBuilder(
                    appContext,
                    DatabaseHelper::class.java,
                    DATABASE_NAME
            ).addCallback(object : RoomDatabase.Callback() {
                // Room calls this only when the file is first created; the work goes to the disk
                // executor so the pause does not block the thread that opened the database.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    executors.diskIO().execute {
                        // Add a delay to simulate a long-running operation
                        addDelay()
                        // Goes back through getDataBase because this lambda exists before build()
                        // returns; by the time it runs, INSTANCE is already set.
                        val database = getDataBase(appContext, executors)
                        // notify that the database was created and it's ready to be used
                        database.setDatabaseCreated()
                    }
                }
            }).addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_1_3,MIGRATION_2_4,MIGRATION_3_4,MIGRATION_4_5).allowMainThreadQueries().build()
        }


        // Clears the stored user and preferences, keeping only the content interests and languages
        fun removeUserData(context: Context?,proceedToLogin:((Context)->Unit)?){
            // A new executor is made for each call, and getDataBase receives it if this call is
            // the one that builds the database.
            val executor = AppExecutors()
            // With no context, nothing is cleared and proceedToLogin is never called.
            if(context==null) return
            executor.diskIO().execute{
                val database = getDataBase(context, executor)
                // May be null when no user row exists; the new user then starts with empty
                // interest and language lists.
                val currentUser:User?=database.userDao().user
                val newUser = User()
                newUser.contentInterests = currentUser?.contentInterests ?: ArrayList()
                newUser.contentLanguages = currentUser?.contentLanguages ?: ArrayList()
                PrefsManager.with(context).removeAll(context)
                database.userDao().insertUser(newUser)
                // Runs on the disk executor thread, so a callback that touches the UI has to
                // switch threads itself.
                proceedToLogin?.invoke(context)
            }
        }
    }

    override fun clearAllTables() {

    }
}
