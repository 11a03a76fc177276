/*
 * Shows the easy-mode page, where ids ivEasyMode1 to ivEasyMode6 open EasyMode1Activity to
 * EasyMode6Activity, and iv_setting opens a settings dialog that is built once in initView. The
 * fragment is the click listener for both the page views and the dialog views, so every tap goes
 * to onClickCallback, which switches on the view id. The dialog switches read and write the SPUtil
 * flags isOpenMusic and isOpenEffect, and clickMusic sends an ACTION_OPEN_BG_MUSIC broadcast after
 * each change. initData creates a click sound player, and onDestroy releases it.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stark.more.MorePrefUtil;
import com.stark.more.MoreUiUtil;
import com.stark.more.about.DefAboutActivity;

import flc.ast.activity.EasyMode1Activity;
import flc.ast.activity.EasyMode2Activity;
import flc.ast.activity.EasyMode3Activity;
import flc.ast.activity.EasyMode4Activity;
import flc.ast.activity.EasyMode5Activity;
import flc.ast.activity.EasyMode6Activity;
import flc.ast.databinding.ActivityEasyFragmentBinding;

import saefwe.dser.dre.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class EasyFragment extends BaseNoModelFragment<ActivityEasyFragmentBinding> {

    /**
     * Stays null until initMusic runs, which is why onDestroy checks it before releasing.
     */
    private MediaPlayer mPlayerClick; //点击声音
    private ImageView switchOption1;
    private ImageView ivClose;

    /**
     * Created once by settingsDialog and reused by every show and dismiss; the switch and link
     * fields below all point into its inflated view.
     */
    private Dialog dialog_settings;
    private ImageView switchOption2,switch2;//音效，个性化广告推送switchOption
    private ImageView ivAbout,ivOpinions,ivUser,ivPrivacy;


    //背景声音Music
    private void clickMusic(){
        // Toggles background music. The akai icon marks on and aguan marks off, so each branch
        // shows the state being switched to. isOpenEffect follows isOpenMusic.
        if (SPUtil.getBoolean(mContext,"isOpenMusic",true)){
            //说明是开启的
            switchOption1.setImageResource(R.drawable.aguan);
            // Both switch icons change together because the two flags below are always written to
            // the same value.
            switchOption2.setImageResource(R.drawable.aguan);
            SPUtil.putBoolean(mContext,"isOpenMusic",false);
            SPUtil.putBoolean(mContext,"isOpenEffect",false);
        }else {
            //为关闭状态
            switchOption1.setImageResource(R.drawable.akai);
            switchOption2.setImageResource(R.drawable.akai);
            SPUtil.putBoolean(mContext,"isOpenMusic",true);
            SPUtil.putBoolean(mContext,"isOpenEffect",true);
        }
        // Sent on both branches and only after both flags are saved, so anything that reads
        // isOpenMusic on this action sees the new value.
        mContext.sendBroadcast(new Intent("ACTION_OPEN_BG_MUSIC"));
    }
    //音效effect
    private void initMusic() {
        // MediaPlayer.create returns a player that is already prepared, so isOpenClick can call
        // start directly; with looping off, each start plays the clip once.
        mPlayerClick = MediaPlayer.create(mContext, R.raw.the_hip_shaker);
        mPlayerClick.setLooping(false);
    }
    /**
     * Plays the click sound only when isOpenEffect is true, which is also the default when the
     * flag is unset. A tap while the clip is still playing is ignored, so the clip is not
     * restarted.
     */
    private void isOpenClick(){
        if (SPUtil.getBoolean(mContext,"isOpenEffect",true)){
            //说明是开启的
            if (mPlayerClick.isPlaying()) {
                return;
            }
            mPlayerClick.start();
        }
    }

    private void settingsDialog(){
        dialog_settings = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_settings, null);
        dialog_settings.setContentView(view);
        // With cancel turned off, the back key and taps outside the dialog do not close it; the
        // only way out is ivClose, which calls dismiss in onClickCallback.
        dialog_settings.setCancelable(false);
        Window window = dialog_settings.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(window.getAttributes());

        ivClose = view.findViewById(R.id.ivClose);

        switchOption1 = view.findViewById(R.id.switchOption1);
        switchOption2 = view.findViewById(R.id.switchOption2);
        FrameLayout flSetting = view.findViewById(R.id.flSetting);
        // The personal-recommendation row is shown or hidden from MorePrefUtil when the dialog is
        // built, and the dialog is built once per initView.
        if (!MorePrefUtil.showPersonalRecommend()) {
            flSetting.setVisibility(View.GONE);
        } else {
            flSetting.setVisibility(View.VISIBLE);
        }
        switch2 = view.findViewById(R.id.switch2);

        ivAbout = view.findViewById(R.id.ivAbout);
        ivOpinions = view.findViewById(R.id.ivOpinions);
        ivPrivacy = view.findViewById(R.id.ivPrivacy);
        ivUser = view.findViewById(R.id.ivUser);

        // With the fragment as listener, each of these dialog views reaches onClickCallback under
        // its own id.
        switch2.setOnClickListener(this);
        switchOption1.setOnClickListener(this);
        switchOption2.setOnClickListener(this);
        ivAbout.setOnClickListener(this);
        ivOpinions.setOnClickListener(this);
        ivPrivacy.setOnClickListener(this);
        ivUser.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The default of true means a fresh install shows the akai (on) icon. switchOption1 must
        // already have been assigned by settingsDialog.
        if (SPUtil.getBoolean(mContext, "isOpenMusic",true)) {
            switchOption1.setImageResource(R.drawable.akai);
        }else{
            switchOption1.setImageResource(R.drawable.aguan);
        }
        initMusic();//音效初始化

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.a);
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.b);
        EventStatProxy.getInstance().statEvent5(mActivity,mDataBinding.c);

        // The dialog is built once here; onClickCallback shows and dismisses this same instance.
        settingsDialog();

        mDataBinding.j.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // One dispatcher serves both the page views and the dialog views; an id that has no case
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_setting:
                dialog_settings.show();
                break;
            case R.id.switchOption1://背景音乐
                clickMusic();
                break;
            case R.id.switchOption2://音效
                isOpenClick();
                break;
            case R.id.switch2://个性化推荐开关
                // Reads the current state, stores its inverse, then shows the icon for the new
                // state. For example, opened true is stored as false and shows aguan.
                boolean personalRecommendOpened = MoreUiUtil.isPersonalRecommendOpened();
                MoreUiUtil.setPersonalRecommendOpened(!personalRecommendOpened);
                if (personalRecommendOpened) {
                    switch2.setImageResource(R.drawable.aguan);
                } else {
                    switch2.setImageResource(R.drawable.akai);
                }
                break;
            case R.id.ivAbout://关于我们
                startActivity(new Intent(mContext, DefAboutActivity.class));
                break;
            case R.id.ivOpinions://意见反馈
                BaseWebviewActivity.openFeedback(mContext);
                break;
            case R.id.ivPrivacy://隐私协议
                BaseWebviewActivity.openAssetPrivacy(mContext);
                break;
            case R.id.ivUser://用户协议
                BaseWebviewActivity.openAssetTerms(mContext);
                break;
            case R.id.ivClose:
                // dismiss hides the dialog but keeps it, so the next show reuses the same views
                // and switch icons.
                dialog_settings.dismiss();
                break;
            case R.id.ivEasyMode1:
                startActivity(EasyMode1Activity.class);
                break;
            case R.id.ivEasyMode2:
                startActivity(EasyMode2Activity.class);
                break;
            case R.id.ivEasyMode3:
                startActivity(EasyMode3Activity.class);
                break;
            case R.id.ivEasyMode4:
                startActivity(EasyMode4Activity.class);
                break;
            case R.id.ivEasyMode5:
                startActivity(EasyMode5Activity.class);
                break;
            case R.id.ivEasyMode6:
                startActivity(EasyMode6Activity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_easy_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the click player only when initMusic has created it.
        if (mPlayerClick != null) {
            mPlayerClick.stop();
            mPlayerClick.release();
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
