/*
 * Static methods that pass game events (levels, purchases, item use, bonuses, payments, sign-in,
 * player level) to a_2 from com.a.a.e, with level, buy, use, two-string bonus and player-level
 * calls also sent to FirebaseManage with the same arguments. Many methods first pass Tag and a
 * built message string to com.a.a.d.a_2.a. The only shared state is mContext, which init sets and
 * getTestDeviceInfo reads.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import com.a.a.e.a_2;

public class UMengGame {
    public static  String Tag = "UMengGame";
    /**
     * Stays null until init runs, so getTestDeviceInfo passes null before then.
     */
    public static Context mContext = null;

    /**
     * Reads entries 0 and 1 of the returned array, so it throws if a_2.a returns null or fewer
     * than two entries.
     */
    public static String[] getTestDeviceInfo(){
        String[] mInfo = a_2.a(mContext);
        com.a.a.d.a_2.a(Tag,"desc 0"+mInfo[0]);
        com.a.a.d.a_2.a(Tag,"desc 1"+mInfo[1]);
        return mInfo;
    }

    /**
     * The context is stored before anything else; the boolean from com.a.a.d.a_2.a() is boxed and
     * passed to a_2.a before a_2.b receives the context.
     */
    public static void init(Context context) {
        mContext = context;
        a_2.a(Boolean.valueOf(com.a.a.d.a_2.a()));
        a_2.b(context);
    }

    public static void onResume(){
        a_2.a();
    }

    public static void onPause(){
        a_2.b();
    }

    public static void onCustomEventObject(String key, String value){
        a_2.a(key, value);
    }

    public static void onCustomEvent(String id, String mark){
        com.a.a.d.a_2.a(Tag,"onCustomEvent id=" + id+",mark="+mark);
        a_2.b(id,mark);
    }

    public static void startLevel(String level){
        com.a.a.d.a_2.a(Tag,"startLevel level=" + level);
        a_2.a(level);
        FirebaseManage.startLevel(level);
    }

    public static void finishLevel(String strLevel){
        com.a.a.d.a_2.a(Tag,"finishLevel level=" + strLevel);
        a_2.b(strLevel);
        FirebaseManage.finishLevel(strLevel);
    }
    /**
     * Unlike startLevel and finishLevel, no message is passed to com.a.a.d.a_2.a here.
     */
    public static void failLevel(String level){
        a_2.c(level);
        FirebaseManage.failLevel(level);
    }

    public static void setTraceSleepTime(boolean enabled)
    {
        a_2.a(enabled);
    }

    public static void buy(String item, String amount, String price){
        com.a.a.d.a_2.a(Tag,":buy " + item + ", " + amount + ", " + price);
        a_2.a(item,amount,price);
        FirebaseManage.buy(item,amount,price);
    }
    /**
     * Overloads are chosen by argument types: three arguments select this one, five the next.
     */
    public static void pay(double money, double coin, int source){
        com.a.a.d.a_2.a(Tag,"pay =" + money + ", " + coin + ", " + source);
        a_2.a(money,coin,source);
    }

    public static void pay(double money, String item, int number, double price, int source){
        a_2.a(money,item,number,price,source);
    }

    public static void exchange(double currencyAmount, String currencyType, double virtualAmount, int channel, String orderId){
        a_2.a(currencyAmount,currencyType,virtualAmount,channel,orderId);
    }

    public static void use(String item, String amount, String price){
        com.a.a.d.a_2.a(Tag,"use =" + item + ", " + amount + ", " + price);
        a_2.b(item,amount,price);
        FirebaseManage.use(item,amount,price);
    }

    public static void bonus(String coin, String trigger){
        com.a.a.d.a_2.a(Tag,"bonus coin=" + coin+",trigger="+trigger);
        a_2.c(coin,trigger);
        FirebaseManage.bonus(coin,trigger);
    }

    /**
     * Unlike the two-string bonus, this overload is not sent to FirebaseManage.
     */
    public static void bonus(String item, int num, double price, int trigger){
        com.a.a.d.a_2.a(Tag,"bonus item=" +item +",num="+num+",price="+price+",trigger="+trigger);
        a_2.a(item,num,price,trigger);
    }

    public static void onProfileSignIn(String userId)
    {
        a_2.d(userId);
    }

    public static void onProfileSignIn(String provider, String userId){
        a_2.d(provider,userId);
    }

    public static void setPlayerLevel(int level){
        com.a.a.d.a_2.a(Tag,"setPlayerLevel =" + level);
        a_2.a(level);
        FirebaseManage.setPlayerLevel(level);
    }
}
