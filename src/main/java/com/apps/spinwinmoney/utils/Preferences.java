/*
 * Keeps the app's per-user and server-sent settings as text in one private SharedPreferences file
 * and reads them back. Each public key constant names one entry, and each setter and getter pair
 * works on exactly one of those keys. Every setter writes through the editor made in the
 * constructor and commits at once, so a getter called right after sees the new value. Every getter
 * falls back to an empty string when the key is absent. A few static flags hold process-wide state
 * that is never written to the file. One static helper reports Wi-Fi connectivity without touching
 * the store.
 */
package com.apps.spinwinmoney.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * The constructor calls edit() without committing, and the editor is committed later from each
 * setter, so this suppresses the lint check that expects edit() and commit() in the same place.
 */
@SuppressLint("CommitPrefEdits")
public class Preferences {

    /**
     * Its own key, separate from WhatsAppShare ("whatsAppShare"), so a share flag and a share
     * point value can be kept side by side.
     */
    public static final String WhatsAppSharePoint = "whatsAppSharePoint";

    /**
     * These static flags and the ones at the end of the field list live only in memory. They start
     * false on each process start and are shared by every Preferences instance and every caller,
     * with no setter or getter of their own.
     */
    public static boolean isFeedback = false;
    public static boolean isRedeem = false;

    /**
     * Every instance opens the file with this name, so values committed through one instance are
     * read back by getters on any other.
     */
    private static final String PREF_NAME = "CaliBurger";
    /**
     * Keys are case-sensitive, so "IsAppUpdate" here and "appUpdate" in AppUpdate are two
     * different entries, written by setIsAppUpdate and setAppUpdate.
     */
    public static final String IsAppUpdate = "IsAppUpdate";
    public static final String isInstallCount = "isInstallCount";

    /**
     * The stored key is all lowercase ("islogin"), so any code reading this entry directly from
     * the file must use that exact spelling, not the constant's name.
     */
    public static final String IsLogin = "islogin";
    public static final String IsFromWhwre = "isFromWhwre";
    public static final String Video_show = "video_show";
    public static final String QuizVisible = "quiz_visible";
    public static final String TaskMessage = "taskMessage";
    /**
     * Read and written only through setToken and getToken; Token_type has its own key and no
     * accessor in this class.
     */
    public static final String Token = "token";
    public static final String InstallDuration = "install_duration";
    public static final String PhotoUrl = "photoUrl";
    public static final String FirstName = "firstName";
    public static final String LastName = "lastName";
    /**
     * Email further down maps to the same "mailId" string, so setMailId and setEmail overwrite one
     * shared entry, and getMailId and getEmail return the same value.
     */
    public static final String MailId = "mailId";
    public static final String IpAdd = "ipAdd";
    public static final String ImeiAdd = "imeiAdd";
    public static final String DeviceId = "deviceId";
    public static final String AndroidId = "androidId";
    public static final String MobileNo = "mobileNo";
    public static final String Id = "id";
    public static final String Country = "country";
    public static final String UserInvitationCode = "userInvitationCode";
    public static final String UserParentCode = "userParentCode";
    public static final String F_UserName = "F_userName";
    public static final String Game_Mode = "game_mode";
    /**
     * DeiceId has a key of its own, so setDevicIde and setIpAdd keep separate entries.
     */
    public static final String DeiceId = "deiceId";
    /**
     * Same key text as MailId; a value stored through either name is the value both getters see.
     */
    public static final String Email = "mailId";
    public static final String Wifi_Status = "Wifi_Status";
    public static final String NetBalance = "netBalance";
    public static final String TotalBalance = "totalBalance";
    public static final String ReedemBalance = "reedemBalance";
    public static final String Token_type = "token_type";
    public static final String Spin = "spin";
    public static final String AppInstallVerify = "appInstallVerify";
    public static final String ParentCodeVerify = "parentCodeVerify";
    public static final String WhatsAppShare = "whatsAppShare";
    public static final String FbShare = "fbShare";
    public static final String RatingDone = "ratingDone";
    public static final String DailyCheckIn = "dailyCheckIn";
    public static final String ClickAd = "clickAd";
    public static final String Vocuballary = "vocuballary";
    public static final String Quiz = "quiz";
    public static final String AppMaintainance = "appMaintainance";
    public static final String AppMaintainanceMsg = "appMaintainanceMsg";
    public static final String AppUpdate = "appUpdate";
    public static final String AppUpdateMsg = "appUpdateMsg";
    public static final String AppUpdateLink = "appUpdateLink";
    public static final String AdMobBanner1 = "adMobBanner1";
    public static final String AdMobBanner2 = "adMobBanner2";
    public static final String AdMobBanner3 = "adMobBanner3";
    public static final String AdMobBanner4 = "adMobBanner4";
    public static final String AdMobBanner5 = "adMobBanner5";
    public static final String StartAppId = "startAppId";
    public static final String AdMobFulScreen1 = "adMobFulScreen1";
    public static final String AdMobFulScreen2 = "adMobFulScreen2";
    public static final String AdMobFulScreen3 = "adMobFulScreen3";
    public static final String AdMobFulScreen4 = "adMobFulScreen4";
    public static final String AdMobFulScreen5 = "adMobFulScreen5";
    public static final String AddMobVideoId1 = "addMobVideoId1";
    public static final String AddMobVideoId2 = "addMobVideoId2";
    public static final String AddMobVideoId3 = "addMobVideoId3";
    public static final String AddMobVideoId4 = "addMobVideoId4";
    public static final String AddMobVideoId5 = "addMobVideoId5";
    public static final String AdmobNative1 = "admobNative1";
    public static final String AdmobNative2 = "admobNative2";
    public static final String AdmobNative3 = "admobNative3";
    public static final String AdmobNative4 = "admobNative4";
    public static final String AdmobNative5 = "admobNative5";
    public static final String ParentCodePointValue = "parentCodePointValue";
    public static final String SpinValue = "spin_value";
    public static final String TodayRedeemTask = "todayRedeemTask";
    public static final String UniqueId = "uniqueId";
    /**
     * From here the visible and limit keys use snake_case strings, unlike the camelCase keys
     * above. Each feature has one key for its visibility and one for its limit, both stored as
     * text.
     */
    public static final String dailyCheckinVisible = "daily_checkin_visible";
    public static final String dailyCheckinLimit = "daily_checkin_limit";
    public static final String fbSharingVisible = "fb_sharing_visible";
    public static final String fbSharingLimit = "fb_sharing_limit";
    public static final String whatsappShareVisible = "whatsapp_share_visible";
    public static final String whatsappShareLimit = "whatsapp_share_limit";
    public static final String ratingDoneVisible = "rating_done_visible";
    public static final String ratingDoneLimit = "rating_done_limit";
    public static final String friendsRedeemVisible = "friends_redeem_visible";
    public static final String friendsRedeemLimit = "friends_redeem_limit";
    /**
     * Pairs with QuizVisible ("quiz_visible"), which is declared near the top rather than next to
     * this limit key.
     */
    public static final String quizLimit = "quiz_limit";
    public static final String vocuballaryVisible = "vocuballary_visible";
    public static final String vocuballaryLimit = "vocuballary_limit";
    public static final String parentCodeVerifyVisible = "parent_code_verify_visible";
    public static final String parentCodeVerifyLimit = "parent_code_verify_limit";
    public static final String spinVisible = "spin_visible";
    public static final String spinLimit = "spin_limit";
    public static final String videoShowVisible = "video_show_visible";
    public static final String videoShowLimit = "video_show_limit";
    public static final String installApplicationVisible = "install_application_visible";
    public static final String installApplicationlimit = "install_application_limit";
    public static final String youtubeSubscriberVisible = "youtube_subscriber_visible";
    public static final String youtubeSubscriberlimit = "youtube_subscriber_limit";
    public static final String parentPointVisible = "parent_point_visible";
    /**
     * The stored string has a capital P ("parent_Point_limit"), unlike its sibling
     * "parent_point_visible". Only the constant keeps readers and writers on the same key.
     */
    public static final String parentPointlimit = "parent_Point_limit";
    public static final String TodaysTask = "todaysTask";
    public static final String YouTubeSubscriber = "youTubeSubscriber";
    public static final String YouTubeLink = "youTubeLink";
    public static final String AddvertceClickRandomNo = "addvertceClickRandomNo";
    public static final String ClickTime = "clicktime";
    /**
     * Like isFeedback and isRedeem, these three default to false and are not persisted, so their
     * values are gone when the process ends.
     */
    public static boolean isRedirectHistory;
    public static boolean isUserBlock;
    public static boolean isUserTime;
    /**
     * Backing store for every getter; it is opened once in the constructor and never replaced.
     */
    SharedPreferences pref;
    /**
     * A single editor is reused by every setter of this instance. Each setter commits right after
     * its put, so no change is left pending between calls.
     */
    SharedPreferences.Editor editor;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    /**
     * PRIVATE_MODE is an instance field, but its initializer runs before this body, so it already
     * holds Context.MODE_PRIVATE here. The file is then readable only by this app.
     */
    public Preferences(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    /**
     * Same pattern as every setter below: putString then commit(). commit() writes to disk on the
     * calling thread before returning. Passing null to putString removes the key, so the getter
     * then returns "".
     */
    public void setIsAppUpdate(String value) {
        editor.putString(IsAppUpdate, value);
        editor.commit();
    }

    /**
     * The name doubles "Is", but it reads the same IsAppUpdate key that setIsAppUpdate writes. It
     * returns "" when nothing was stored, the same as when an empty string was stored.
     */
    public String getIsIsAppUpdate() {
        return pref.getString(IsAppUpdate, "");
    }


    /**
     * The count is kept as text; any arithmetic on it has to parse the string, and "" comes back
     * before the first write.
     */
    public void setisInstallCount(String value) {
        editor.putString(isInstallCount, value);
        editor.commit();
    }

    public String getisInstallCount() {
        return pref.getString(isInstallCount, "");
    }


    /**
     * Stored verbatim; the getter gives back exactly the text that was passed in, with "" when
     * unset.
     */
    public void setYouTubeLink(String value) {
        editor.putString(YouTubeLink, value);
        editor.commit();
    }

    public String getYouTubeLink() {
        return pref.getString(YouTubeLink, "");
    }


    /**
     * The time is stored as whatever string the caller passes. No format is checked here, so
     * readers must expect the same format the writer used.
     */
    public void setClickTime(String value) {
        editor.putString(ClickTime, value);
        editor.commit();
    }

    public String getClickTime() {
        return pref.getString(ClickTime, "");
    }


    /**
     * String.valueOf turns the Uri into its text form. A null Uri is stored as the four-letter
     * text "null", not removed, so getPhotoUrl then returns "null" rather than "".
     */
    public void setPhotoUrl(Uri value) {
        editor.putString(PhotoUrl, String.valueOf(value));
        editor.commit();
    }

    /**
     * Returns the stored text, not a Uri; a caller that needs a Uri has to parse it again, and
     * must handle both "" and "null".
     */
    public String getPhotoUrl() {
        return pref.getString(PhotoUrl, "");
    }

    /**
     * Key and accessor names are used as spelled ("IsFromWhwre"); renaming the key string would
     * orphan values already saved on devices.
     */
    public void setIsFromWhwre(String value) {
        editor.putString(IsFromWhwre, value);
        editor.commit();
    }

    public String getIsFromWhwre() {
        return pref.getString(IsFromWhwre, "");
    }

    /**
     * The login state is a string, not a boolean, so callers compare text. An unset entry reads
     * back as "".
     */
    public void setIsLogin(String value) {
        editor.putString(IsLogin, value);
        editor.commit();
    }

    public String getIsLogin() {
        return pref.getString(IsLogin, "");
    }


    /**
     * Kept as a string under "addvertceClickRandomNo"; any numeric use needs parsing by the
     * reader.
     */
    public void setaddvertceClickRandomNo(String value) {
        editor.putString(AddvertceClickRandomNo, value);
        editor.commit();
    }

    public String getaddvertceClickRandomNo() {
        return pref.getString(AddvertceClickRandomNo, "");
    }

    /**
     * Holds one string for the day's task. This class does nothing to reset it by date; that is up
     * to whoever writes it.
     */
    public void setTodaysTask(String value) {
        editor.putString(TodaysTask, value);
        editor.commit();
    }

    public String getTodaysTask() {
        return pref.getString(TodaysTask, "");
    }

    public void setYouTubeSubscriber(String value) {
        editor.putString(YouTubeSubscriber, value);
        editor.commit();
    }

    public String getYouTubeSubscriber() {
        return pref.getString(YouTubeSubscriber, "");
    }


    /**
     * Plain string write and read under "uniqueId". No value is generated here.
     */
    public void setUniqueId(String value) {
        editor.putString(UniqueId, value);
        editor.commit();
    }

    public String getUniqueId() {
        return pref.getString(UniqueId, "");
    }

    public void setF_UserName(String value) {
        editor.putString(F_UserName, value);
        editor.commit();
    }

    public String getF_UserName() {
        return pref.getString(F_UserName, "");
    }

    /**
     * Writes the DeiceId key ("deiceId"), not DeviceId ("deviceId"). setDevicIde and setDeviceId
     * therefore keep two independent entries, and each getter reads only its own one.
     */
    public void setDevicIde(String value) {
        editor.putString(DeiceId, value);
        editor.commit();
    }

    public String getDevicIde() {
        return pref.getString(DeiceId, "");
    }

    /**
     * Writes "mailId", the same entry as setMailId, so whichever of the two runs last wins.
     */
    public void setEmail(String value) {
        editor.putString(Email, value);
        editor.commit();
    }

    public String getEmail() {
        return pref.getString(Email, "");
    }


    /**
     * Stored as text under "id"; a numeric id must be converted by the caller before and after.
     */
    public void setId(String value) {
        editor.putString(Id, value);
        editor.commit();
    }

    public String getId() {
        return pref.getString(Id, "");
    }

    public void setFirstName(String value) {
        editor.putString(FirstName, value);
        editor.commit();
    }

    public String getFirstName() {
        return pref.getString(FirstName, "");
    }

    public void setLastName(String value) {
        editor.putString(LastName, value);
        editor.commit();
    }

    public String getLastName() {
        return pref.getString(LastName, "");
    }

    /**
     * Shares its entry with setEmail through the identical key string.
     */
    public void setMailId(String value) {
        editor.putString(MailId, value);
        editor.commit();
    }

    public String getMailId() {
        return pref.getString(MailId, "");
    }

    /**
     * The value is stored as given; this class does not look up any address itself.
     */
    public void setIpAdd(String value) {
        editor.putString(IpAdd, value);
        editor.commit();
    }

    public String getIpAdd() {
        return pref.getString(IpAdd, "");
    }

    /**
     * Stored verbatim; nothing here reads it from the device.
     */
    public void setImeiAdd(String value) {
        editor.putString(ImeiAdd, value);
        editor.commit();
    }

    public String getImeiAdd() {
        return pref.getString(ImeiAdd, "");
    }

    /**
     * Uses "deviceId", which is separate from the "deiceId" entry that setDevicIde writes.
     */
    public void setDeviceId(String value) {
        editor.putString(DeviceId, value);
        editor.commit();
    }

    public String getDeviceId() {
        return pref.getString(DeviceId, "");
    }

    public void setAndroidId(String value) {
        editor.putString(AndroidId, value);
        editor.commit();
    }

    public String getAndroidId() {
        return pref.getString(AndroidId, "");
    }

    public void setMobileNo(String value) {
        editor.putString(MobileNo, value);
        editor.commit();
    }

    public String getMobileNo() {
        return pref.getString(MobileNo, "");
    }

    /**
     * Country is stored as whatever string the caller supplies.
     */
    public void setCountry(String value) {
        editor.putString(Country, value);
        editor.commit();
    }

    public String getCountry() {
        return pref.getString(Country, "");
    }

    /**
     * The user's own code and the parent code (next pair) are two separate keys; setting one never
     * changes the other.
     */
    public void setUserInvitationCode(String value) {
        editor.putString(UserInvitationCode, value);
        editor.commit();
    }

    public String getUserInvitationCode() {
        return pref.getString(UserInvitationCode, "");
    }

    public void setUserParentCode(String value) {
        editor.putString(UserParentCode, value);
        editor.commit();
    }

    public String getUserParentCode() {
        return pref.getString(UserParentCode, "");
    }


    /**
     * Text value under "game_mode"; the set of accepted modes is not checked here.
     */
    public void setGame_Mode(String value) {
        editor.putString(Game_Mode, value);
        editor.commit();
    }

    public String getGame_Mode() {
        return pref.getString(Game_Mode, "");
    }


    /**
     * Stores any string. getWiFiStatusPhone at the end produces "1" or "0" but does not write here
     * itself.
     */
    public void setWifi_Status(String value) {
        editor.putString(Wifi_Status, value);
        editor.commit();
    }

    public String getWifi_Status() {
        return pref.getString(Wifi_Status, "");
    }


    /**
     * One message string; each call replaces the previous message completely.
     */
    public void setTaskMessage(String value) {
        editor.putString(TaskMessage, value);
        editor.commit();
    }

    public String getTaskMessage() {
        return pref.getString(TaskMessage, "");
    }

    /**
     * This and the following visible/limit setters store server-style values as text. A limit such
     * as "5" must be parsed by the reader, and "" means unset.
     */
    public void setdailyCheckinVisible(String value) {
        editor.putString(dailyCheckinVisible, value);
        editor.commit();
    }

    public String getdailyCheckinVisible() {
        return pref.getString(dailyCheckinVisible, "");
    }

    public void setdailyCheckinLimit(String value) {
        editor.putString(dailyCheckinLimit, value);
        editor.commit();
    }

    public String getdailyCheckinLimit() {
        return pref.getString(dailyCheckinLimit, "");
    }

    /**
     * Facebook sharing has its own visible and limit keys, separate from the FbShare entry that
     * setFbShare writes.
     */
    public void setfbSharingVisible(String value) {
        editor.putString(fbSharingVisible, value);
        editor.commit();
    }

    public String getfbSharingVisible() {
        return pref.getString(fbSharingVisible, "");
    }

    public void setfbSharingLimit(String value) {
        editor.putString(fbSharingLimit, value);
        editor.commit();
    }

    public String getfbSharingLimit() {
        return pref.getString(fbSharingLimit, "");
    }


    /**
     * Separate from WhatsAppShare and WhatsAppSharePoint; three distinct keys cover WhatsApp in
     * this class.
     */
    public void setwhatsappShareVisible(String value) {
        editor.putString(whatsappShareVisible, value);
        editor.commit();
    }

    public String getwhatsappShareVisible() {
        return pref.getString(whatsappShareVisible, "");
    }

    public void setwhatsappShareLimit(String value) {
        editor.putString(whatsappShareLimit, value);
        editor.commit();
    }

    public String getwhatsappShareLimit() {
        return pref.getString(whatsappShareLimit, "");
    }


    /**
     * Visibility and limit for rating are independent of the RatingDone entry kept by
     * setRatingDone.
     */
    public void setratingDoneVisible(String value) {
        editor.putString(ratingDoneVisible, value);
        editor.commit();
    }

    public String getratingDoneVisible() {
        return pref.getString(ratingDoneVisible, "");
    }

    public void setratingDoneLimit(String value) {
        editor.putString(ratingDoneLimit, value);
        editor.commit();
    }

    public String getratingDoneLimit() {
        return pref.getString(ratingDoneLimit, "");
    }


    /**
     * No plain friendsRedeem entry exists; only this visible/limit pair is stored for it.
     */
    public void setfriendsRedeemVisible(String value) {
        editor.putString(friendsRedeemVisible, value);
        editor.commit();
    }

    public String getfriendsRedeemVisible() {
        return pref.getString(friendsRedeemVisible, "");
    }

    public void setfriendsRedeemLimit(String value) {
        editor.putString(friendsRedeemLimit, value);
        editor.commit();
    }

    public String getfriendsRedeemLimit() {
        return pref.getString(friendsRedeemLimit, "");
    }


    /**
     * Writes "quiz_visible", the partner of quizLimit; the Quiz entry from setQuiz is a third,
     * separate key.
     */
    public void setQuizVisible(String value) {
        editor.putString(QuizVisible, value);
        editor.commit();
    }

    public String getQuizVisible() {
        return pref.getString(QuizVisible, "");
    }

    public void setquizLimit(String value) {
        editor.putString(quizLimit, value);
        editor.commit();
    }

    public String getquizLimit() {
        return pref.getString(quizLimit, "");
    }


    /**
     * The key spelling "vocuballary_visible" must match the writer exactly, since lookups are
     * case- and spelling-sensitive.
     */
    public void setvocuballaryVisible(String value) {
        editor.putString(vocuballaryVisible, value);
        editor.commit();
    }

    public String getvocuballaryVisible() {
        return pref.getString(vocuballaryVisible, "");
    }

    public void setvocuballaryLimit(String value) {
        editor.putString(vocuballaryLimit, value);
        editor.commit();
    }

    public String getvocuballaryLimit() {
        return pref.getString(vocuballaryLimit, "");
    }


    /**
     * Pairs with the ParentCodeVerify flag, but the two are stored independently and are never
     * derived from each other.
     */
    public void setparentCodeVerifyVisible(String value) {
        editor.putString(parentCodeVerifyVisible, value);
        editor.commit();
    }

    public String getparentCodeVerifyVisible() {
        return pref.getString(parentCodeVerifyVisible, "");
    }

    public void setparentCodeVerifyLimit(String value) {
        editor.putString(parentCodeVerifyLimit, value);
        editor.commit();
    }

    public String getparentCodeVerifyLimit() {
        return pref.getString(parentCodeVerifyLimit, "");
    }


    /**
     * Spin visibility and limit are separate from both Spin ("spin") and SpinValue ("spin_value").
     */
    public void setspinVisible(String value) {
        editor.putString(spinVisible, value);
        editor.commit();
    }

    public String getspinVisible() {
        return pref.getString(spinVisible, "");
    }

    public void setspinLimit(String value) {
        editor.putString(spinLimit, value);
        editor.commit();
    }

    public String getspinLimit() {
        return pref.getString(spinLimit, "");
    }


    /**
     * Its key is "video_show_visible", distinct from Video_show ("video_show") used by
     * setVideoShow.
     */
    public void setvideoShowVisible(String value) {
        editor.putString(videoShowVisible, value);
        editor.commit();
    }

    public String getvideoShowVisible() {
        return pref.getString(videoShowVisible, "");
    }

    public void setvideoShowLimit(String value) {
        editor.putString(videoShowLimit, value);
        editor.commit();
    }

    public String getvideoShowLimit() {
        return pref.getString(videoShowLimit, "");
    }


    /**
     * Note the lowercase "l" in the limit accessor name below; its key string is
     * "install_application_limit".
     */
    public void setinstallApplicationVisible(String value) {
        editor.putString(installApplicationVisible, value);
        editor.commit();
    }

    public String getinstallApplicationVisible() {
        return pref.getString(installApplicationVisible, "");
    }

    public void setinstallApplicationlimit(String value) {
        editor.putString(installApplicationlimit, value);
        editor.commit();
    }

    public String getinstallApplicationlimit() {
        return pref.getString(installApplicationlimit, "");
    }

    /**
     * Visibility and limit pair for the subscriber task; YouTubeSubscriber and YouTubeLink hold
     * other values.
     */
    public void setyoutubeSubscriberVisible(String value) {
        editor.putString(youtubeSubscriberVisible, value);
        editor.commit();
    }

    public String getyoutubeSubscriberVisible() {
        return pref.getString(youtubeSubscriberVisible, "");
    }

    public void setyoutubeSubscriberlimit(String value) {
        editor.putString(youtubeSubscriberlimit, value);
        editor.commit();
    }

    public String getyoutubeSubscriberlimit() {
        return pref.getString(youtubeSubscriberlimit, "");
    }


    public void setparentPointVisible(String value) {
        editor.putString(parentPointVisible, value);
        editor.commit();
    }

    public String getparentPointVisible() {
        return pref.getString(parentPointVisible, "");
    }

    /**
     * Writes "parent_Point_limit", with the capital P kept as declared.
     */
    public void setparentPointlimit(String value) {
        editor.putString(parentPointlimit, value);
        editor.commit();
    }

    public String getparentPointlimit() {
        return pref.getString(parentPointlimit, "");
    }

    /**
     * The maintenance flag and its message are two keys, so a reader can find one set and the
     * other still "".
     */
    public void setAppMaintainance(String value) {
        editor.putString(AppMaintainance, value);
        editor.commit();
    }

    public String getAppMaintainance() {
        return pref.getString(AppMaintainance, "");
    }

    public void setAppMaintainanceMsg(String value) {
        editor.putString(AppMaintainanceMsg, value);
        editor.commit();
    }

    public String getAppMaintainanceMsg() {
        return pref.getString(AppMaintainanceMsg, "");
    }

    /**
     * "appUpdate" differs from the "IsAppUpdate" key used by setIsAppUpdate; both can hold values
     * at once.
     */
    public void setAppUpdate(String value) {
        editor.putString(AppUpdate, value);
        editor.commit();
    }

    public String getAppUpdate() {
        return pref.getString(AppUpdate, "");
    }

    public void setAppUpdateMsg(String value) {
        editor.putString(AppUpdateMsg, value);
        editor.commit();
    }

    public String getAppUpdateMsg() {
        return pref.getString(AppUpdateMsg, "");
    }

    /**
     * The link is kept as plain text; nothing here checks that it is a valid URL.
     */
    public void setAppUpdateLink(String value) {
        editor.putString(AppUpdateLink, value);
        editor.commit();
    }

    public String getAppUpdateLink() {
        return pref.getString(AppUpdateLink, "");
    }

    /**
     * Banner, full-screen, video and native unit ids each come in numbered slots 1 to 5. Every
     * slot has its own key, and an unfilled slot reads back as "".
     */
    public void setAdMobBanner1(String value) {
        editor.putString(AdMobBanner1, value);
        editor.commit();
    }

    public String getAdMobBanner1() {
        return pref.getString(AdMobBanner1, "");
    }

    public void setAdMobBanner2(String value) {
        editor.putString(AdMobBanner2, value);
        editor.commit();
    }

    public String getAdMobBanner2() {
        return pref.getString(AdMobBanner2, "");
    }

    public void setAdMobBanner3(String value) {
        editor.putString(AdMobBanner3, value);
        editor.commit();
    }

    public String getAdMobBanner3() {
        return pref.getString(AdMobBanner3, "");
    }

    public void setAdMobBanner4(String value) {
        editor.putString(AdMobBanner4, value);
        editor.commit();
    }

    public String getAdMobBanner4() {
        return pref.getString(AdMobBanner4, "");
    }

    public void setAdMobBanner5(String value) {
        editor.putString(AdMobBanner5, value);
        editor.commit();
    }

    public String getAdMobBanner5() {
        return pref.getString(AdMobBanner5, "");
    }

    /**
     * Full-screen slots follow the same numbering as the banners, under "adMobFulScreen1" to
     * "adMobFulScreen5".
     */
    public void setAdMobFulScreen1(String value) {
        editor.putString(AdMobFulScreen1, value);
        editor.commit();
    }

    public String getAdMobFulScreen1() {
        return pref.getString(AdMobFulScreen1, "");
    }

    public void setAdMobFulScreen2(String value) {
        editor.putString(AdMobFulScreen2, value);
        editor.commit();
    }

    public String getAdMobFulScreen2() {
        return pref.getString(AdMobFulScreen2, "");
    }

    public void setAdMobFulScreen3(String value) {
        editor.putString(AdMobFulScreen3, value);
        editor.commit();
    }

    public String getAdMobFulScreen3() {
        return pref.getString(AdMobFulScreen3, "");
    }

    public void setAdMobFulScreen4(String value) {
        editor.putString(AdMobFulScreen4, value);
        editor.commit();
    }

    public String getAdMobFulScreen4() {
        return pref.getString(AdMobFulScreen4, "");
    }

    public void setAdMobFulScreen5(String value) {
        editor.putString(AdMobFulScreen5, value);
        editor.commit();
    }

    public String getAdMobFulScreen5() {
        return pref.getString(AdMobFulScreen5, "");
    }

    /**
     * One id string with no numbered slots, unlike the AdMob groups around it.
     */
    public void setStartAppId(String value) {
        editor.putString(StartAppId, value);
        editor.commit();
    }

    public String getStartAppId() {
        return pref.getString(StartAppId, "");
    }

    /**
     * Video slot keys are spelled "addMobVideoId1" and onward, differently from the "adMob..."
     * banner keys.
     */
    public void setAddMobVideoId1(String value) {
        editor.putString(AddMobVideoId1, value);
        editor.commit();
    }

    public String getAddMobVideoId1() {
        return pref.getString(AddMobVideoId1, "");
    }

    public void setAddMobVideoId2(String value) {
        editor.putString(AddMobVideoId2, value);
        editor.commit();
    }

    public String getAddMobVideoId2() {
        return pref.getString(AddMobVideoId2, "");
    }

    public void setAddMobVideoId3(String value) {
        editor.putString(AddMobVideoId3, value);
        editor.commit();
    }

    public String getAddMobVideoId3() {
        return pref.getString(AddMobVideoId3, "");
    }

    public void setAddMobVideoId4(String value) {
        editor.putString(AddMobVideoId4, value);
        editor.commit();
    }

    public String getAddMobVideoId4() {
        return pref.getString(AddMobVideoId4, "");
    }

    public void setAddMobVideoId5(String value) {
        editor.putString(AddMobVideoId5, value);
        editor.commit();
    }

    public String getAddMobVideoId5() {
        return pref.getString(AddMobVideoId5, "");
    }

    /**
     * Native slot keys use the "admobNative" spelling, a third variant; each must match its
     * constant exactly.
     */
    public void setAdmobNative1(String value) {
        editor.putString(AdmobNative1, value);
        editor.commit();
    }

    public String getAdmobNative1() {
        return pref.getString(AdmobNative1, "");
    }

    public void setAdmobNative2(String value) {
        editor.putString(AdmobNative2, value);
        editor.commit();
    }

    public String getAdmobNative2() {
        return pref.getString(AdmobNative2, "");
    }

    public void setAdmobNative3(String value) {
        editor.putString(AdmobNative3, value);
        editor.commit();
    }

    public String getAdmobNative3() {
        return pref.getString(AdmobNative3, "");
    }

    public void setAdmobNative4(String value) {
        editor.putString(AdmobNative4, value);
        editor.commit();
    }

    public String getAdmobNative4() {
        return pref.getString(AdmobNative4, "");
    }

    public void setAdmobNative5(String value) {
        editor.putString(AdmobNative5, value);
        editor.commit();
    }

    public String getAdmobNative5() {
        return pref.getString(AdmobNative5, "");
    }

    /**
     * The point value for a parent code is stored as text, separate from both the UserParentCode
     * and ParentCodeVerify entries.
     */
    public void setParentCodePointValue(String value) {
        editor.putString(ParentCodePointValue, value);
        editor.commit();
    }

    public String getParentCodePointValue() {
        return pref.getString(ParentCodePointValue, "");
    }


    /**
     * "spin_value" is separate from "spin": setSpinValue and setSpin never affect each other.
     */
    public void setSpinValue(String value) {
        editor.putString(SpinValue, value);
        editor.commit();
    }

    public String getSpinValue() {
        return pref.getString(SpinValue, "");
    }


    /**
     * The duration is stored as the caller's string, with no unit or number check.
     */
    public void setInstallDuration(String value) {
        editor.putString(InstallDuration, value);
        editor.commit();
    }

    public String getInstallDuration() {
        return pref.getString(InstallDuration, "");
    }


    public void setTodayRedeemTask(String value) {
        editor.putString(TodayRedeemTask, value);
        editor.commit();
    }

    public String getTodayRedeemTask() {
        return pref.getString(TodayRedeemTask, "");
    }


    /**
     * Point value for WhatsApp sharing, under the key declared at the top of the class.
     */
    public void setWhatsAppSharePoint(String value) {
        editor.putString(WhatsAppSharePoint, value);
        editor.commit();
    }

    public String getWhatsAppSharePoint() {
        return pref.getString(WhatsAppSharePoint, "");
    }

    /**
     * Net, total and redeem balances are three independent text entries. Nothing here keeps them
     * consistent or adds them up, so each must be set on its own.
     */
    public void setNetBalance(String value) {

        editor.putString(NetBalance, value);
        editor.commit();
    }

    public String getNetBalance() {
        return pref.getString(NetBalance, "");
    }

    public void setTotalBalance(String value) {

        editor.putString(TotalBalance, value);
        editor.commit();
    }

    public String getTotalBalance() {
        return pref.getString(TotalBalance, "");
    }

    public void setReedemBalance(String value) {

        editor.putString(ReedemBalance, value);
        editor.commit();
    }

    public String getReedemBalance() {
        return pref.getString(ReedemBalance, "");
    }

    /**
     * Overwrites the saved token in one committed write. Passing null removes it, after which
     * getToken returns "".
     */
    public void setToken(String token) {

        editor.putString(Token, token);
        editor.commit();
    }

    public String getToken() {
        return pref.getString(Token, "");
    }


    /**
     * The daily spin entry; SpinValue, spinVisible and spinLimit are all separate keys.
     */
    public void setSpin(String value) {

        editor.putString(Spin, value);
        editor.commit();
    }

    public String getSpin() {
        return pref.getString(Spin, "");
    }


    /**
     * Writes "video_show", not the "video_show_visible" entry.
     */
    public void setVideoShow(String value) {

        editor.putString(Video_show, value);
        editor.commit();
    }

    public String getVideoShow() {
        return pref.getString(Video_show, "");
    }

    /**
     * The "quiz" entry is distinct from "quiz_visible" and "quiz_limit".
     */
    public void setQuiz(String value) {

        editor.putString(Quiz, value);
        editor.commit();
    }

    public String getQuiz() {
        return pref.getString(Quiz, "");
    }

    public void setvocuballary(String value) {

        editor.putString(Vocuballary, value);
        editor.commit();
    }

    public String getvocuballary() {
        return pref.getString(Vocuballary, "");
    }

    public void setClickAd(String value) {

        editor.putString(ClickAd, value);
        editor.commit();
    }

    public String getClickAd() {
        return pref.getString(ClickAd, "");
    }

    /**
     * The daily check-in flag or count is kept as text; "" means it was never set.
     */
    public void setDailyCheckIn(String value) {

        editor.putString(DailyCheckIn, value);
        editor.commit();
    }

    public String getDailyCheckIn() {
        return pref.getString(DailyCheckIn, "");
    }

    public void setRatingDone(String value) {

        editor.putString(RatingDone, value);
        editor.commit();
    }

    public String getRatingDone() {
        return pref.getString(RatingDone, "");
    }

    public void setFbShare(String value) {

        editor.putString(FbShare, value);
        editor.commit();
    }

    public String getFbShare() {
        return pref.getString(FbShare, "");
    }

    public void setWhatsAppShare(String value) {

        editor.putString(WhatsAppShare, value);
        editor.commit();
    }

    public String getWhatsAppShare() {
        return pref.getString(WhatsAppShare, "");
    }

    public void setParentCodeVerify(String value) {

        editor.putString(ParentCodeVerify, value);
        editor.commit();
    }

    public String getParentCodeVerify() {
        return pref.getString(ParentCodeVerify, "");
    }

    /**
     * Install verification status as a string, independent of setisInstallCount and the install
     * visible/limit pair.
     */
    public void setAppInstallVerify(String value) {

        editor.putString(AppInstallVerify, value);
        editor.commit();
    }

    public String getAppInstallVerify() {
        return pref.getString(AppInstallVerify, "");
    }


    /**
     * Static, so it needs no instance and never reads or writes pref. It returns "1" only when a
     * Wi-Fi NetworkInfo exists and reports connected. For example, a missing Wi-Fi network (null)
     * or one that is merely available but not connected gives "0".
     */
    public static String getWiFiStatusPhone(Context context) {

        String WiFiStatus = "";

        // The service is cast to ConnectivityManager; the context passed in must be able to supply
        // the connectivity service.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // The null check must come first: getNetworkInfo can return null, and calling isConnected
        // on it would throw.
        if (networkInfo != null && networkInfo.isConnected()) {
            WiFiStatus = "1";
        } else {
            WiFiStatus = "0";
        }

        // Always "1" or "0", never the empty initial value, since both branches above assign it.
        return WiFiStatus;
    }


}
