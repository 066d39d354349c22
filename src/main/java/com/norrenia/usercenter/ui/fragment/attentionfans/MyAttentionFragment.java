/*
 * Lists the users that the signed-in user follows: onCreateView builds the adapter over the users
 * field, fires one queryFollowedUsers request and refills users when it answers. Each row binds
 * name, signature and avatar, and its cancel button calls unfollow, which sends unfollowUser and
 * removes that user's row only after the server succeeds. users is the one piece of state,
 * refilled by the load and shrunk by each unfollow.
 */
package com.norrenia.usercenter.ui.fragment.attentionfans;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.api.UserCenterApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * The users the signed-in user follows; each row's button unfollows that user and drops the row.
 */
public class MyAttentionFragment extends BaseFragment {

    private final List<Account.UserBean> users = new ArrayList<>();
    private BaseQuickAdapter<Account.UserBean, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.attention_list, container, false);
        adapter = new BaseQuickAdapter<Account.UserBean, BaseViewHolder>(R.layout.attention_user_item, users) {
            @Override
            protected void convert(BaseViewHolder helper, Account.UserBean user) {
                helper.setText(R.id.attention_name, user.getNickname())
                        .setText(R.id.attention_sign, user.getSignature());
                ImageView avatar = helper.getView(R.id.attention_avatar);
                // Empty or null URLs get the default picture; setting it every time matters
                // because a recycled ImageView would otherwise keep another user's avatar.
                if (TextUtils.isEmpty(user.getAvatar_url())) {
                    avatar.setImageResource(R.drawable.core_icon_default_avatar);
                } else {
                    ImageManager.getImageLoader().loadImage(avatar, user.getAvatar_url());
                }
                // The listener is set on each bind, so a recycled row unfollows the user it now
                // shows.
                helper.getView(R.id.attention_cancel).setOnClickListener(v -> unfollow(user));
            }
        };
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // One request per view creation; a failure leaves the list unchanged.
        UserCenterApi.getInstance().queryFollowedUsers()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<Account.UserBean>>() {
                    @Override
                    protected void onSuccess(List<Account.UserBean> followed) {
                        // Clearing first makes a repeat load replace the rows rather than append
                        // to them.
                        users.clear();
                        users.addAll(followed);
                        adapter.notifyDataSetChanged();
                    }
                });
        return list;
    }

    private void unfollow(Account.UserBean user) {
        UserCenterApi.getInstance().unfollowUser(user.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // Looked up at reply time rather than using the tapped position, since
                        // other rows may have moved meanwhile; -1 removes nothing.
                        int position = users.indexOf(user);
                        if (position >= 0) {
                            adapter.remove(position);
                        }
                    }
                });
    }
}
