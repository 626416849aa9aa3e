/*
 * Shows nine option cards and a back button, each wired to a listener that gets this activity.
 * When the splash config enables it, onCreate also starts loading a native ad. It builds a loader,
 * attaches the loaded callback, options and failure listener, builds it and sends a default
 * request. Before the views are looked up, the load is only started. The static accessors let
 * outside listeners read adContainer, store and read the loaded ad, and run fillNativeAdView to
 * bind an ad to a view.
 */
package cytetra.ringtonemaker.newringtones.setcallertune2020.activity;

import adsinternal.AdClients;
import adsinternal.AdLoaderBuilderRemote;
import adsinternal.NativeAdOptionsWrapper;
import adsinternal.NativeAdImpl;
import adsinternal.AdapterCreator;
import adsinternal.AdListenerWrapper;
import adsinternal.NativeAdLoadedCallback;

import adsutil.AppLoader;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.splashnative.SplashActivity;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ringtone.listeners.SelectedSimTimerShowListener;
import app.ringtone.listeners.SelectedSimCloseListener;
import app.ringtone.listeners.AdLoadedListener;
import app.ringtone.listeners.AdFailureListener;
import app.ringtone.listeners.SelectedSimLoadingShowListener;
import app.ringtone.listeners.SelectedSimProgressShowListener;
import app.ringtone.listeners.SelectedSimSpinnerShowListener;
import app.ringtone.listeners.SelectedSimBannerShowListener;
import app.ringtone.listeners.SelectedSimOverlayShowListener;
import app.ringtone.listeners.SelectedSimDialogShowListener;

import adloading.AdLoadRequest;
import adloading.NativeAdLoader;

import nativeads.NativeAdSettings;

public class SelectedSim extends AppCompatActivity {
    /**
     * Looked up in onCreate and read by outside listeners through getAdContainer.
     */
    public RelativeLayout adContainer;
    public ImageView backButton;
    /**
     * Cards 8 and 9 reuse the spinner and progress listener types that cards 1 and 2 use.
     */
    public CardView cardOption1, cardOption2, cardOption3, cardOption4, cardOption5, cardOption6, cardOption7, cardOption8, cardOption9;
    /**
     * Null until a caller stores an ad through setNativeAd.
     */
    public UnifiedNativeAd nativeAd;

    /**
     * First registers each asset view by its layout id, then fills each from the ad. The view must
     * contain these ids with matching widget types, since the casts below throw ClassCastException
     * otherwise. Missing text assets and the rating become INVISIBLE and keep their space, while a
     * missing icon becomes GONE and collapses. The headline is set with no null check.
     */
    public final void fillNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // Set the media view.
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.admobMediaContainer));
        // Set other ad assets
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.admobHeadline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.admobDesc));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.admobButton));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.admobIcon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.admobPrice));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.admobRating));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.admobStore));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.admobAdv));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

        // Missing optional assets are hidden; present ones are shown.
        if (unifiedNativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        // The icon is read through a cast to NativeAdImpl, so the ad passed in must be that type.
        if (((NativeAdImpl) unifiedNativeAd).icon == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(((NativeAdImpl) unifiedNativeAd).icon.drawable);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        if (unifiedNativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attach the populated view to the native ad.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        unifiedNativeAd.getVideoController();
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.selected_sim);

        // The ad is requested only when the config exists and its flag is 1; otherwise the screen
        // works without one.
        if (SplashActivity.adConfig != null &&
                SplashActivity.adConfig.getIsAdmobEnable() == 1) {

            final String unitId = SplashActivity.adConfig.getAdMobNative();
            AppLoader.checkNotNull(this, "context cannot be null");
            // Builder for the configured ad unit; each setter below can throw RemoteException.
            AdLoaderBuilderRemote loaderBuilder = AdClients.instance.loaderFactory.newLoaderBuilder(this, unitId, new AdapterCreator());

            AdLoadedListener adLoadedListener = new AdLoadedListener(this);
            // Each setter sits in its own try, so a failure is logged as a warning and the later
            // steps still run.
            try {
                loaderBuilder.setNativeAdLoadedCallback(new NativeAdLoadedCallback(adLoadedListener));
            } catch (RemoteException e) {
                AppLoader.logWarning("Failed to add google native ad listener", e);
            }

            // Default options; nothing is customised.
            NativeAdSettings nativeAdOptions = new NativeAdSettings.Builder().build();
            try {
                loaderBuilder.setNativeAdOptions(new NativeAdOptionsWrapper(nativeAdOptions));
            } catch (RemoteException e) {
                AppLoader.logWarning("Failed to specify native ad options", e);
            }

            AdFailureListener adFailureListener = new AdFailureListener(this);
            try {
                loaderBuilder.setAdListener(new AdListenerWrapper(adFailureListener));
            } catch (RemoteException e) {
                AppLoader.logWarning("Failed to set AdListener.", e);
            }

            NativeAdLoader adLoader;
            // If building fails, the error is logged and adLoader stays null, so no request is
            // sent.
            try {
                adLoader = new NativeAdLoader(this, loaderBuilder.buildLoader());
            } catch (RemoteException e) {
                AppLoader.logError("Failed to build AdLoader.", e);
                adLoader = null;
            }

            if (adLoader != null) {
                // An empty request built with defaults.
                adLoader.loadAd(new AdLoadRequest.Builder().build());
            }
        }


        // Views are looked up only after the ad load has been started.
        adContainer = findViewById(R.id.nativeAdContainer);
        backButton = (ImageView) findViewById(R.id.backBtn);
        cardOption1 = (CardView) findViewById(R.id.card_option1);
        cardOption2 = (CardView) findViewById(R.id.card_option2);
        cardOption3 = (CardView) findViewById(R.id.card_option3);
        cardOption4 = (CardView) findViewById(R.id.card_option4);
        cardOption5 = (CardView) findViewById(R.id.card_option5);
        cardOption6 = (CardView) findViewById(R.id.card_option6);
        cardOption7 = (CardView) findViewById(R.id.card_option7);
        cardOption8 = (CardView) findViewById(R.id.card_option8);
        cardOption9 = (CardView) findViewById(R.id.card_option9);


        cardOption1.setOnClickListener(new SelectedSimSpinnerShowListener(this));
        cardOption2.setOnClickListener(new SelectedSimProgressShowListener(this));
        cardOption3.setOnClickListener(new SelectedSimLoadingShowListener(this));
        cardOption4.setOnClickListener(new SelectedSimBannerShowListener(this));
        cardOption5.setOnClickListener(new SelectedSimOverlayShowListener(this));
        cardOption6.setOnClickListener(new SelectedSimDialogShowListener(this));
        cardOption7.setOnClickListener(new SelectedSimTimerShowListener(this));
        cardOption8.setOnClickListener(new SelectedSimSpinnerShowListener(this));
        cardOption9.setOnClickListener(new SelectedSimProgressShowListener(this));
        backButton.setOnClickListener(new SelectedSimCloseListener(this));
    }

    /**
     * Lets outside listeners reach the container without touching the field directly.
     */
    public static RelativeLayout getAdContainer(SelectedSim sim) {
        return sim.adContainer;
    }

    /**
     * Stores the ad and returns it unchanged.
     */
    public static UnifiedNativeAd setNativeAd(SelectedSim sim, UnifiedNativeAd ad) {
        sim.nativeAd = ad;
        return ad;
    }

    /**
     * Static entry point so outside listeners can run fillNativeAdView on this activity.
     */
    public static void populateNativeAdView(SelectedSim sim, UnifiedNativeAd ad, UnifiedNativeAdView view) {
        sim.fillNativeAdView(ad, view);
    }

    public static UnifiedNativeAd getNativeAd(SelectedSim sim) {
        return sim.nativeAd;
    }
}
