package ads;

/**
 * Ad settings: which networks are on (1) and their unit ids. No ad server is reached here, so
 * SplashActivity.adConfig stays null and every ad branch is skipped.
 */
public class AdConfig {
    /**
     * A flag of 1 marks a network as on. The String fields hold each network's unit ids: AdMob
     * banner, interstitial and native, and the other network's banner, interstitial, native and
     * native banner.
     */
    public int isAdmobEnable;
    public int isfbEnable;
    public String adMobBanner;
    public String adMobInter;
    public String adMobNative;
    public String fbBanner;
    public String fbInter;
    public String fbNative;
    public String fbNativeBanner;

    public int getIsAdmobEnable() {
        return isAdmobEnable;
    }

    public int getIsfbEnable() {
        return isfbEnable;
    }

    public String getAdMobBanner() {
        return adMobBanner;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public String getAdMobNative() {
        return adMobNative;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public String getFbInter() {
        return fbInter;
    }

    public String getFbNative() {
        return fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }
}
