/*
 * Integer ids for the data-binding variables and bindable properties of the app's layouts, one
 * public static final int per name, numbered 0 to 88 in the names' sorted order. Code passes these
 * ids to notifyPropertyChanged and setVariable so a binding knows which value changed or is being
 * set. They are compile-time constants, so their values are copied into every class that reads
 * them, and renumbering needs a rebuild of all users.
 */
package androidx.databinding.library.baseAdapters;

/**
 * Holds only constants, with no state or methods, so nothing needs an instance.
 */
public class BR {
  /**
   * Id 0 is the data-binding library's signal that every property changed at once, as sent by
   * notifyChange; it names no single variable and must stay 0.
   */
  public static final int _all = 0;

  /**
   * Each id from here on is one more than the one before, in sorted order of the names, so adding
   * a name in the middle shifts every id after it; for example bio is 4 because it sorts after
   * artistName, audioData and audioPlaying.
   */
  public static final int artistName = 1;

  public static final int audioData = 2;

  public static final int audioPlaying = 3;

  public static final int bio = 4;

  public static final int buttonEnabled = 5;

  public static final int buttonText = 6;

  public static final int callback = 7;

  public static final int checkedButtonText = 8;

  public static final int commentData = 9;

  public static final int commentMessage = 10;

  public static final int currentUser = 11;

  public static final int dataVideoHashtag = 12;

  public static final int durationDone = 13;

  public static final int email = 14;

  public static final int emptyData = 15;

  public static final int emptyDataModel = 16;

  public static final int emptyViewData = 17;

  public static final int fileList = 18;

  public static final int filterModel = 19;

  public static final int firstVideoUrl = 20;

  public static final int followData = 21;

  public static final int followed = 22;

  public static final int followersCount = 23;

  public static final int followingCount = 24;

  public static final int hashtagData = 25;

  public static final int heading = 26;

  public static final int image = 27;

  public static final int instagramProfile = 28;

  public static final int interestData = 29;

  public static final int languageData = 30;

  public static final int like = 31;

  public static final int loaderModel = 32;

  public static final int mainModel = 33;

  public static final int message = 34;

  public static final int modelPostComment = 35;

  public static final int modelPostVideo = 36;

  public static final int modelSearch = 37;

  public static final int name = 38;

  public static final int navigationIcon = 39;

  public static final int noOfLikes = 40;

  /**
   * Kept as spelled; '_' sorts after capital 'O', which is why it comes after noOfLikes and takes
   * 41.
   */
  public static final int no_of_comments = 41;

  public static final int notificationData = 42;

  public static final int onClickListener = 43;

  public static final int ownProfile = 44;

  public static final int packageManager = 45;

  public static final int param = 46;

  public static final int phone = 47;

  public static final int phoneMode = 48;

  public static final int privateAccess = 49;

  public static final int profilePic = 50;

  public static final int profilePicture = 51;

  public static final int progressValue = 52;

  public static final int recorderModel = 53;

  public static final int recordingParam = 54;

  public static final int recyclerItemClicked = 55;

  public static final int reportModel = 56;

  public static final int reportReason = 57;

  public static final int resolveInfo = 58;

  public static final int saveToAlbum = 59;

  public static final int searchInModel = 60;

  public static final int searchText = 61;

  public static final int selected = 62;

  public static final int shouldPause = 63;

  public static final int showButton = 64;

  public static final int showEmpty = 65;

  public static final int showLoader = 66;

  public static final int showMenuText = 67;

  public static final int showNavigationIcon = 68;

  public static final int showingTimer = 69;

  public static final int signupModel = 70;

  public static final int soundGroup = 71;

  public static final int time = 72;

  public static final int toolbarMenuIcon = 73;

  public static final int toolbarMenuText = 74;

  public static final int toolbarModel = 75;

  public static final int toolbarText = 76;

  public static final int toolbarTextColor = 77;

  public static final int totalLikes = 78;

  public static final int type = 79;

  public static final int user = 80;

  public static final int userData = 81;

  public static final int value = 82;

  public static final int verifyotpModel = 83;

  public static final int videoData = 84;

  public static final int videoPlaying = 85;

  public static final int videoRecording = 86;

  public static final int videosData = 87;

  /**
   * Highest id, 88, so the table holds 89 ids counting _all.
   */
  public static final int viewModel = 88;
}
