/*
 * Static helpers for the service-account screens. They open the camera after a permission prompt,
 * set the dianzan look of a TextView, and build post text from a label, clickable topics and
 * highlighted <em> sections. They also route a user from a column picker to the matching publish
 * screen. That publish path runs publishWithColumnDialog, then routePublish, which checks the post
 * permission and then checkNeedVerifyPhone before choosing a fragment by the column's template
 * type. openCamera and routePublish cast the given Context to Activity.
 */
package com.norrenia.serviceaccounts.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.norrenia.core.CoreApp;
import com.norrenia.core.PermissionsChecker;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.utils.Util;
import com.norrenia.core.utils.UtilHelp;
import com.norrenia.core.widget.RoundRectBackgroundSpan;
import com.norrenia.core.widget.procamera.DeleteNoticePopupWindow;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.dialog.PublishSelectionListDialog;
import com.norrenia.serviceaccounts.manager.ColumnCacheManager;
import com.norrenia.serviceaccounts.manager.ConfigManager;
import com.norrenia.serviceaccounts.manager.UserInfoManager;
import com.norrenia.serviceaccounts.net.response.AllRecommendResponse;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;
import com.norrenia.serviceaccounts.net.response.TopicModel;
import com.norrenia.serviceaccounts.ui.fragment.AcvityCameraTabFragment;
import com.norrenia.serviceaccounts.ui.fragment.ServiceAccountPubFileFragment;
import com.norrenia.serviceaccounts.ui.fragment.TopicContentListFragment;
import com.norrenia.serviceaccounts.ui.fragment.simpleOption.SimpleOptionPublishFragment;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.List;

public interface ExtensionMethods {
    /**
     * Opens AcvityCameraTabFragment with the extras id, type 1 and the configured video duration
     * limit. If PERMISSIONS2 are already granted it goes straight there. Otherwise it first shows
     * a confirmation popup on the activity's decor view, and only the confirm action starts the
     * TedPermission request.
     */
    static void openCamera(Context context, long id) {
        boolean lacksPermissions = PermissionsChecker.isLacksPermissions(context, PermissionsChecker.PERMISSIONS2);
        if (lacksPermissions) {
            DeleteNoticePopupWindow popupWindow = new DeleteNoticePopupWindow(context, ((Activity) context).getWindow().getDecorView());
            popupWindow.initPop("当前选择或者拍摄发布图片或视频需要用户打开访问设备照片，媒体内容，及拍摄照片录制视频音频权限，是否确认打开？", "取消", "确定");
            popupWindow.setOnPopItemClickListener(() -> {
                TedPermission.with(context).setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The duration comes through an observer callback, so the screen opens
                        // only once ConfigManager delivers a value, not at the moment of the
                        // grant.
                        ConfigManager.getInstance().getVideoLimitDurationObserve((value) -> {
                            Intent intent = new Intent();
                            intent.putExtra("id", id);
                            intent.putExtra("type", 1);
                            intent.putExtra("duration", value);
                            DefaultFragmentActivity.start(context, AcvityCameraTabFragment.class.getName(), intent);
                        });

                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        // Denial ends the flow with a toast; the camera screen is not opened.
                        Toast.makeText(context, context.getString(R.string.message_has_no_permission), Toast.LENGTH_SHORT).show();
                    }
                }).setDeniedMessage(context.getResources().getString(R.string.denied_message))
                        .setPermissions(PermissionsChecker.PERMISSIONS2)
                        .check();
            });

        } else {

            // Same launch as the granted branch; if the extras change, both places need the same
            // change.
            ConfigManager.getInstance().getVideoLimitDurationObserve((value) -> {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                intent.putExtra("duration", value);
                DefaultFragmentActivity.start(context, AcvityCameraTabFragment.class.getName(), intent);
            });


        }

    }


    /**
     * TextView  前后图标加颜色
     *
     * @param tv     TextView
     * @param status 1 为已点赞状态，其他为未点赞状态
     * @param isLeft 图标显示在左侧，否则显示在右侧
     */
    static void dianZanViewStatus(TextView tv, int status, boolean isLeft) {
        //选中状态
        if (status == 1) {
            // In state 1 the icon is tinted with the same colour that is applied to the text on
            // the next lines.
            Drawable selectDrawable = UtilHelp.tintDrawable(ContextCompat.getDrawable(tv.getContext(), R.drawable.ic_dianzan_complete), ColorStateList.valueOf(ContextCompat.getColor(tv.getContext(), R.color.public_purple_bkg)));
            tv.setCompoundDrawablesWithIntrinsicBounds(isLeft ? selectDrawable : null, null, isLeft ? null : selectDrawable, null);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.public_purple_bkg));
        } else {
            //非选中状态
            tv.setCompoundDrawablesWithIntrinsicBounds(isLeft ? R.drawable.ic_dianzan : 0, 0, isLeft ? 0 : R.drawable.ic_dianzan, 0);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.color_66000000));
        }
    }

    /**
     * Returns the cached column's check flag; a column not found by ColumnCacheManager counts as
     * needing no check.
     */
    static boolean isNeedCheckComment(long columnId) {
        ColumnResponse cacheColumn = ColumnCacheManager.findColumn(columnId);
        if (cacheColumn != null) {
            return cacheColumn.isCheck();
        }
        return false;
    }

    /**
     * Builds the text in this order: an optional coloured label, then each topic as #name#, then
     * the content with <em> sections highlighted. With isTop, only flag 1 yields a label.
     * Otherwise template type 1 or 2 picks one of two labels, and any other type gives none.
     */
    static void contentAddTemplateTypeAndTopics(TextView contentTextV, AllRecommendResponse.Commend commend, boolean isTop) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String siteLabel = null;
        if (isTop) {
            if (commend.getFlag() == 1) {
                siteLabel = contentTextV.getContext().getString(R.string.label_top);
            }
        } else {
            if (commend.getTemplateType() == 1) {
                siteLabel = contentTextV.getContext().getString(R.string.label_wenzheng);
            } else if (commend.getTemplateType() == 2) {
                siteLabel = contentTextV.getContext().getString(R.string.title_baoliao);
            }
        }

        if (!TextUtils.isEmpty(siteLabel)) {
            // The label's background colour depends on isTop. With no label nothing is appended,
            // so the topics lead the text.
            spannableString.append(siteLabel, new RoundRectBackgroundSpan(contentTextV.getContext(), Color.parseColor(isTop ? "#FFF64F46" : "#FF2A70E9")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (CollectionUtil.isValid(commend.getTopics())) {
            for (TopicModel topicModel : commend.getTopics()) {
                // Each span opens TopicContentListFragment with its own topic's id, because the
                // enhanced for gives every iteration a fresh topicModel to capture.
                spannableString.append("#" + topicModel.getName() + "#", new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("topicId", topicModel.getId());
                        DefaultFragmentActivity.start(contentTextV.getContext(), TopicContentListFragment.class.getName(), bundle);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF2A70E9"));//设置文字颜色
                        ds.setUnderlineText(false);
                    }
                }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // Example: "a <em>b</em> c" splits into "a " and "b</em> c". The second part then splits
        // into "b" and " c", giving "a b c" with only b highlighted.
        if (commend.getContent().contains("<em>")) {
            String[] splitArr = commend.getContent().split("<em>");
            spannableString.append(splitArr[0]);
            for (int i = 1; i < splitArr.length; i++) {
                String[] split1 = splitArr[i].split("</em>");
                String _other = "";
                // String.split drops trailing empty strings, so a "b</em>" at the very end yields
                // only ["b"], and this check avoids reading a missing index. An unclosed <em>
                // highlights the whole rest of that part.
                if (split1.length > 1) {
                    _other = split1[1];
                }
                spannableString.append(split1[0], new ForegroundColorSpan(CoreApp.getAppInstance().getResources().getColor(com.norrenia.core.R.color.public_purple_bkg)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.append(_other);
            }
        } else {
            spannableString.append(commend.getContent());
        }
        contentTextV.setText(spannableString);
        // The view is hidden when there is no label, no topics and empty content.
        contentTextV.setVisibility(TextUtils.isEmpty(spannableString) ? View.GONE : View.VISIBLE);
        // Needed for the topic ClickableSpans to respond to taps.
        contentTextV.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * Returns true only after showing the bind-phone popup, which happens when the column requires
     * phone verification and the current user's phone number is empty; callers stop on true. A
     * column not found, a column without that requirement, or a null user all return false.
     * Confirming the popup routes to the add-phone screen.
     */
    static boolean checkNeedVerifyPhone(View view, long columnId) {
        ColumnResponse cColumn = ColumnCacheManager.getColumnById(columnId);
        if (cColumn == null || !cColumn.ismVerifyPhone()) return false;
        Account.UserBean user = AppUserManager.getInstance().getUser().getUser();
        if (user == null || !TextUtils.isEmpty(user.getPhone_number())) return false;
        DeleteNoticePopupWindow popupWindow = new DeleteNoticePopupWindow(view.getContext(), view);
        popupWindow.initPop("当前需要绑定手机号才能继续操作，确定继续?","取消","确定");
        popupWindow.setOnPopItemClickListener( ()->{
            RouteCenter.userCenterRouter().routeAddPhoneFragment(view.getContext());
        });
        return true;
    }

    /**
     * Shows a column picker at full screen width and half screen height; for example, a 1080 by
     * 2340 screen gives 1080 by 1170. Picking a column calls routePublish and then closes the
     * dialog. A context that is not an AppCompatActivity returns at once, because the dialog is
     * shown through its support fragment manager.
     */
    static void publishWithColumnDialog(Context context){
        if (context instanceof AppCompatActivity == false){
            return;
        }
        PublishSelectionListDialog dialog = new PublishSelectionListDialog();
        int screenWidth = Util.getScreenWidth(context);
        int screenHeight = Util.getScreenHeight(context);
        dialog.setSize(screenWidth, screenHeight /= 2);
        dialog.setOnItemClickListener((int position, ColumnResponse colum) -> {
            routePublish(context, colum.getId());
            dialog.dismiss();
        });
        dialog.show(((AppCompatActivity)context).getSupportFragmentManager(), "PublishSelectionListDialog");
    }

    /**
     * Checks the ".post" permission through a callback and, on false, toasts and stops. It then
     * passes the activity's content root to checkNeedVerifyPhone and goes on only if no popup was
     * shown. Template types 3, 4 and 5 open SimpleOptionPublishFragment with the extra columnId,
     * and other types open ServiceAccountPubFileFragment with the extra id. A column missing from
     * the cache opens nothing.
     */
    static void routePublish(Context context, long colum_id) {
        UserInfoManager.hasPermission(colum_id, ".post", (result) -> {
            if (!result) {
                ToastUtils.toastMsgFunction(context, context.getString(R.string.string_disallow_publish_topic));
                return;
            }
            ViewGroup activityRootView = ((Activity) context).findViewById(android.R.id.content);
            if (checkNeedVerifyPhone(activityRootView, colum_id)){
                return;
            }

            ColumnResponse columnById = ColumnCacheManager.getColumnById(colum_id);
            if (columnById != null) {
                if (columnById.getTempleteType() == 3 || columnById.getTempleteType() == 4 || columnById.getTempleteType() == 5) {
                    Intent intent = new Intent();
                    intent.putExtra("columnId", colum_id);
                    DefaultFragmentActivity.start(context, SimpleOptionPublishFragment.class.getName(), intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", colum_id);
                    DefaultFragmentActivity.start(context, ServiceAccountPubFileFragment.class.getName(), intent);
                }

            }

        });

    }
}
