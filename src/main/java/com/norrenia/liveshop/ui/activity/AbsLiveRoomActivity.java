/*
 * Base screen for a live room that reads the show id and password from the launching intent, keeps
 * the screen awake while open and joins the room through the view model when created. A later
 * intent carrying a different nonzero show id switches rooms by re-entering and reloading data.
 */
package com.norrenia.liveshop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.app.LiveShopHelper;
import com.norrenia.liveshop.core.base.BaseActivity;
import com.norrenia.liveshop.ui.viewmodel.BaseLiveRoomModel;

public abstract class AbsLiveRoomActivity<V extends ViewDataBinding, M extends BaseLiveRoomModel> extends BaseActivity<V, M> {
    /**
     * Intent extra keys read by initParam and onNewIntent.
     */
    public static final String SHOW_ID = "room_show_id";
    public static final String PASSWORD = "room_password";
    protected long showId;
    protected String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置直播间常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        enterRoom();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        long newShowId = intent.getLongExtra(SHOW_ID, 0);
        //新ID和老ID不同，则为切换直播间,需要进入新直播间
        if (newShowId != 0 && this.showId != newShowId) {
            this.showId = newShowId;
            this.password = intent.getStringExtra(PASSWORD);
            enterRoom();
            initData();
        }
    }

    @Override
    public void initParam() {
        if (getIntent() != null) {
            showId = getIntent().getLongExtra(SHOW_ID, 0);
            password = getIntent().getStringExtra(PASSWORD);
        }
    }

    /**
     * Uses whatever showId and password the fields hold, so they must be set first; the global
     * room id is updated before joining.
     */
    private void enterRoom() {
        //记录当前在直播间的ID
        LiveShopHelper.getInstance().setCurrentRoomId(showId);
        viewModel.enterRoom(showId, password);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failure here is only printed, so teardown continues.
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
