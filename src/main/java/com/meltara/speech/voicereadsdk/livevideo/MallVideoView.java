/*
 * Inflates a full-screen mall video layout into this FrameLayout and binds its views to public
 * fields for the hosting activity to drive. The trolley and buy areas both lead to onBuyClick,
 * which sends an installed-apps report and a "shopping_click" event, then opens the goods' buy
 * URL. landingDetails is not set here but is read on every buy click, so the host must assign it
 * before either area can be clicked. resetVisibility puts the panels back to their starting
 * visibility and sets state to 0. Attaching to a window starts the ad icon animation and drops any
 * leftover animator.
 */
package com.meltara.speech.voicereadsdk.livevideo;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.anim.AnimationHelper;
import com.meltara.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertGoodsInfo;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.request.EventReporter;
import com.meltara.speech.voicereadsdk.ui.activity.landing.mall.SpeechVoiceTiktokMallIntroduceActivity;
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceNotesLayout;
import com.meltara.speech.voicereadsdk.util.AppLaunchUtils;
import com.meltara.speech.voicereadsdk.util.ClickListener;

/**
 * Built only from the mall introduce activity, whose video player it takes and whose context it
 * passes when opening the buy URL.
 */
public class MallVideoView extends FrameLayout {

    public View adIconAnim;
    public AspectRatioFrameLayout ratioFrame;
    public TextureView playerView;
    public Group featureGroup;
    public View trolleyLayout;
    public View buyLayout;

    public View introduceLayout3;
    
    public ImageView goodsLogo3;
    public TextView goodsName3;
    public TextView goodsIntroduce3;
    public TextView buyText3;

    public SpeechVoiceTiktokMallIntroduceActivity activity;
    public LandingPageDetails landingDetails;
    public IVideoPlayer videoPlayer;

    public TextView goodsName;
    public TextView goodsName2;
    public ImageView goodsLogo;
    public TextView goodsDesc;

    public ImageView posterImage;

    public TextView promotionText;
    public View promotionLayout;
    public View introduceLayout;
    public TextView goodsIntroduce;

    public XlxVoiceNotesLayout notesLayout;

    public View googleIntroduceBg;

    public TextView trolleyTip;
    public TextView trolleySubTip;

    public TextView buyText;

    public ValueAnimator animator;

    /**
     * Starts at 0 and resetVisibility sets it back to 0; no other value is written here.
     */
    public int state = 0;

    public MallVideoView(@NonNull SpeechVoiceTiktokMallIntroduceActivity activity, @Nullable AttributeSet attrs) {
        this(activity, attrs, 0);
    }

    /**
     * The activity and its player are stored before inflation, and initViews must run after
     * inflate, because attachToRoot true adds the layout's children to this view and findViewById
     * can only find them after that.
     */
    public MallVideoView(@NonNull SpeechVoiceTiktokMallIntroduceActivity activity, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        this.activity = activity;
        videoPlayer = activity.getVideoPlayer();
        LayoutInflater.from(activity).inflate(R.layout.xlx_voice_activity_video_mall, this, true);
        // Replaces any layout params from the inflater with MATCH_PARENT in both directions, so
        // the view fills its parent.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initViews();
    }

    /**
     * Every id must exist in the inflated layout; findViewById returns null for a missing one, and
     * the setOnClickListener calls below would then throw.
     */
    public final void initViews() {
        posterImage = findViewById(R.id.xlx_voice_iv_poster);
        notesLayout = findViewById(R.id.xlx_voice_notes);
        playerView = findViewById(R.id.xlx_voice_player_view);
        ratioFrame = findViewById(R.id.xlx_voice_ratio_frame);
        goodsDesc = findViewById(R.id.xlx_voice_tv_goods_desc);
        goodsLogo = findViewById(R.id.xlx_voice_iv_goods_logo);
        goodsName = findViewById(R.id.xlx_voice_tv_goods_name);
        goodsName2 = findViewById(R.id.xlx_voice_tv_goods_name2);
        promotionText = findViewById(R.id.xlx_voice_tv_goods_promotion);
        promotionLayout = findViewById(R.id.xlx_voice_layout_promotion);
        introduceLayout = findViewById(R.id.xlx_voice_layout_introduce);
        goodsIntroduce = findViewById(R.id.xlx_voice_tv_goods_introduce);
        featureGroup = findViewById(R.id.xlx_voice_gp_feature);
        googleIntroduceBg = findViewById(R.id.xlx_voice_iv_google_introduce_bg);
        trolleyLayout = findViewById(R.id.xlx_voice_layout_trolley);
        trolleyTip = findViewById(R.id.xlx_voice_tv_trolley_tip);
        trolleySubTip = findViewById(R.id.xlx_voice_tv_trolley_sub_tip);
        buyLayout = findViewById(R.id.xlx_voice_layout_buy);
        buyText = findViewById(R.id.xlx_voice_tv_buy);
        adIconAnim = findViewById(R.id.xlx_voice_iv_ad_icon_anim);

        // The trolley and buy areas share one handler, so both start the same purchase flow.
        trolleyLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBuyClick(MallVideoView.this);
            }
        });
        buyLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBuyClick(MallVideoView.this);
            }
        });
        
        introduceLayout3 = findViewById(R.id.xlx_voice_layout_introduce3);
        goodsLogo3 = findViewById(R.id.xlx_voice_iv_goods_logo3);
        goodsName3 = findViewById(R.id.xlx_voice_tv_goods_name3);
        goodsIntroduce3 = findViewById(R.id.xlx_voice_tv_goods_introduce3);
        buyText3 = findViewById(R.id.xlx_voice_tv_buy3);
        // The close button hides the third introduce panel and shows the goods name and
        // description again.
        findViewById(R.id.xlx_voice_iv_close3)
                .setOnClickListener(new ClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        introduceLayout3.setVisibility(View.GONE);
                        goodsName.setVisibility(View.VISIBLE);
                        goodsDesc.setVisibility(View.VISIBLE);
                    }
                });
        
    }

    /**
     * TextureView.getBitmap copies the frame currently shown, and returns null while no surface
     * texture is available.
     */
    public Bitmap getPlayBitmap() {
        return playerView.getBitmap();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Posting delays the notes position logging until the layout pass is done, so the children
        // have measured positions.
        notesLayout.post(notesLayout::logNotesPosition);
        // The 5000L argument is a time in milliseconds that is handed to AnimationHelper.
        AnimationHelper.startAnimation(adIconAnim, 5000L);

        // Any animator still held is cancelled and released, so an old animation does not keep
        // running after the view is attached again.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

    }

    /**
     * After the hide pass and then the show pass, the poster, ad icon, notes, Google background,
     * trolley, goods name and description end up visible, while the promotion panel and both
     * introduce panels stay invisible.
     */
    public void resetVisibility() {
        posterImage.setVisibility(VISIBLE);
        adIconAnim.setVisibility(INVISIBLE);
        notesLayout.setVisibility(INVISIBLE);
        googleIntroduceBg.setVisibility(INVISIBLE);
        promotionLayout.setVisibility(INVISIBLE);
        introduceLayout.setVisibility(INVISIBLE);
        trolleyLayout.setVisibility(INVISIBLE);

        goodsName.setVisibility(INVISIBLE);
        goodsDesc.setVisibility(INVISIBLE);

        introduceLayout3.setVisibility(INVISIBLE);

        adIconAnim.setVisibility(VISIBLE);
        notesLayout.setVisibility(VISIBLE);
        googleIntroduceBg.setVisibility(VISIBLE);
        trolleyLayout.setVisibility(VISIBLE);
        goodsName.setVisibility(VISIBLE);
        goodsDesc.setVisibility(VISIBLE);
        state = 0;
    }

    /**
     * Static, and takes the view as an argument; it throws if landingDetails, its advert type
     * config or its goods info is null, because none of them are checked.
     */
    public static void onBuyClick(MallVideoView view) {
        AdvertDistributeDetails advertDetails = view.landingDetails.getAdvertDetails();
        AdvertGoodsInfo goodsInfo = view.landingDetails.getAdvertTypeConfig().getGoodsInfo();

        // The app info is built from the same advert details whose log id goes to the buy URL
        // below.
        EventReporter.reportInstalledApps(BaseAppInfo.createFromAdvertDetails(advertDetails));

        // 购买点击
        com.meltara.speech.voicereadsdk.api2.EventReporter.reportEvent("shopping_click");

        // Called after both reports are enqueued, so the events are sent even when opening the URL
        // fails.
        AppLaunchUtils.openBuyUrl(view.activity,
                advertDetails.getLogId(),
                goodsInfo.getBuyUrlType(),
                goodsInfo.getBuyUrl(),
                goodsInfo.getPackageNames(),
                goodsInfo.getUnInstallTips());
    }
}
