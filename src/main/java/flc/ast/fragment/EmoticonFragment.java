/*
 * Shows the emoticon page: a three-column grid filled from a remote tag resource list, plus the
 * same settings dialog and sound switches as the easy page. initView builds the dialog, attaches
 * MarketAdapter to the grid and installs a callback on the binding's e view that calls
 * getEmojiDrawables. A successful, non-empty reply replaces the adapter's list, and tapping an
 * item passes its thumbnail URL to EmojiDetailsActivity through static fields. Taps on the page
 * and in the dialog all reach onClickCallback by view id, and the click sound player lives from
 * initData to onDestroy.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.i;
import com.scwang.smartrefresh.layout.header.b;
import com.stark.more.MorePrefUtil;
import com.stark.more.MoreUiUtil;
import com.stark.more.about.DefAboutActivity;

import flc.ast.activity.EmojiDetailsActivity;
import flc.ast.activity.MemecollectionActivity;
import flc.ast.bean.MarketAdapter;
import flc.ast.databinding.ActivityEmoticonFragmentBinding;

import java.util.List;

import saefwe.dser.dre.R;

import stark.common.api.StkResApi;
import stark.common.base.a;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class EmoticonFragment extends BaseNoModelFragment<ActivityEmoticonFragmentBinding> {
    /**
     * Stays null until initMusic runs, so onDestroy checks it before releasing.
     */
    private MediaPlayer mPlayerClick; //点击声音
    private ImageView switchOption1;
    private ImageView ivClose;

    /**
     * Built once by settingsDialog and reused by every show and dismiss; the switch and link
     * fields point into its inflated view.
     */
    private Dialog dialog_settings;
    private ImageView switchOption2,switch2;//音效，个性化广告推送switchOption
    private ImageView ivAbout,ivOpinions,ivUser,ivPrivacy;



    /**
     * Created in initView; getEmojiDrawables writes into it and onItemClickCallback reads from it,
     * so both need initView to have run first.
     */
    private MarketAdapter marketAdapter;
    private List<StkResBean> result;
    private int page = 1;
    /**
     * Passed to e.j each time the callback installed in initView has requested the list.
     */
    private int refreshTime = 200;


    //背景声音Music
    private void clickMusic(){
        // Same toggle as on the easy page: akai marks on and aguan marks off. isOpenEffect follows
        // isOpenMusic.
        if (SPUtil.getBoolean(mContext,"isOpenMusic",true)){
            //说明是开启的
            switchOption1.setImageResource(R.drawable.aguan);
            // The two icons move together because both flags below are always written to the same
            // value.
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
        // Sent on both branches after both flags are saved, so anything that reads isOpenMusic on
        // this action sees the new value.
        mContext.sendBroadcast(new Intent("ACTION_OPEN_BG_MUSIC"));
    }
    //音效effect
    private void initMusic() {
        // create returns a prepared player, so isOpenClick can call start directly; with looping
        // off, each start plays the clip once.
        mPlayerClick = MediaPlayer.create(mContext, R.raw.the_hip_shaker);
        mPlayerClick.setLooping(false);
    }
    /**
     * Plays the click sound only when isOpenEffect is true, which is the default when the flag is
     * unset. A tap during playback is ignored rather than restarting the clip.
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
        // With cancel turned off, the back key and outside taps do not close the dialog; only
        // ivClose dismisses it.
        dialog_settings.setCancelable(false);
        Window window = dialog_settings.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(window.getAttributes());

        ivClose = view.findViewById(R.id.ivClose);

        switchOption1 = view.findViewById(R.id.switchOption1);
        switchOption2 = view.findViewById(R.id.switchOption2);
        FrameLayout flSetting = view.findViewById(R.id.flSetting);
        // The personal-recommendation row follows MorePrefUtil at build time, and the dialog is
        // built once per initView.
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



        // The fragment is the listener, so each dialog view reaches onClickCallback under its own
        // id.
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
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {

        // The default of true shows the akai (on) icon on a fresh install. This relies on
        // settingsDialog having already assigned switchOption1.
        if (SPUtil.getBoolean(mContext, "isOpenMusic",true)) {
            switchOption1.setImageResource(R.drawable.akai);
        }else{
            switchOption1.setImageResource(R.drawable.aguan);
        }
        initMusic();//音效初始化
    }

    //获取表情包
    public void getEmojiDrawables() {
        // The fragment is passed as the first argument, and the outcome arrives in onResult below.
        StkResApi.getTagResourceList(this,
                "http://resource.example/api/tag/getTagResourceList/lfo897wX4jI",
                StkResApi.createParamMap(0, 24), false, new a() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object data) {
                        // data is cast to a raw List. The grid is updated only when the call
                        // succeeded and returned at least one item, so a failed or empty reply
                        // leaves the current items in place.
                        List list = (List) data;
                        if (success && list != null && list.size() > 0) {
                            // setList replaces the adapter's whole data set, so each later fetch
                            // swaps the items rather than appending to them.
                            marketAdapter.setList(list);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.a);
        EventStatProxy.getInstance().statEvent5(mActivity,mDataBinding.b);

        settingsDialog();

        mDataBinding.d.setOnClickListener(this);
        StatusBarUtils.setSystemStatusTextColor(true, mActivity);
        // Three items per row.
        mDataBinding.f.setLayoutManager(new GridLayoutManager(mContext, 3));
        marketAdapter = new MarketAdapter();
        mDataBinding.f.setAdapter(marketAdapter);
        // Item taps come back to onItemClickCallback on this fragment.
        marketAdapter.setOnItemClickListener(this);
        mDataBinding.c.setOnClickListener(this);


        mDataBinding.e.t(new b(mContext));
        // Method a requests the list and then calls e.j with refreshTime (200) right after the
        // request is made.
        mDataBinding.e.c0 = new com.scwang.smartrefresh.layout.listener.b() {
            @Override
            public void a(@NonNull i refreshLayout) {
                getEmojiDrawables();
                mDataBinding.e.j(refreshTime);
            }
        };
        mDataBinding.e.h();

    }

    @Override
    public void onClickCallback(View view) {
        // One dispatcher serves both the page views and the dialog views; an unmatched id does
        // nothing.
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
                // state. For example, opened false is stored as true and shows akai.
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
                dialog_settings.dismiss();
                break;
            case R.id.iv_emoticon:
                startActivity(MemecollectionActivity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_emoticon_fragment;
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
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped item's thumbnail URL and type 1 are stored in static fields of
        // EmojiDetailsActivity before it starts, so they are set by the time that screen opens.
        EmojiDetailsActivity.url = ((StkResBean) adapter.getItem(position)).getThumbUrl();
        EmojiDetailsActivity.type = 1;
        startActivity(new Intent(mContext, EmojiDetailsActivity.class));
    }
}
