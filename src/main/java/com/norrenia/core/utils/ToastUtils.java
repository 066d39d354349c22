/*
 * Shows short on-screen messages through the platform toast or the CenterToast and MyToast
 * widgets, covering free text, API exceptions and fixed notices. Four methods show nothing when
 * the context is null; the others have no null check.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.widget.Toast;

import com.norrenia.core.widget.CenterToast;
import com.norrenia.core.widget.MyToast;

public class ToastUtils {

	public static void toastMsgFunction(Context context, String message) {
		if (context != null) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	};

	public static void toastCenterMsgFunction(Context context, String message) {
		if (context != null) {
			new CenterToast(context, message).show();
		}
	};

	public static void toastNoFunction(Context context) {
		Toast.makeText(context, "功能暂未开通", Toast.LENGTH_SHORT).show();
	};

	public static void toastApiexceFunction(Context context, Exception e) {

		if (context != null) {
			Toast.makeText(context, "服务器累倒了，请稍后再试！", Toast.LENGTH_SHORT)
					.show();
		}

	};

	/**
	 * When showApiError is true, the text comes from JsonCreater.getErrorMsgFromApi applied to the
	 * exception's toString. Otherwise the same fixed message as the two-argument overload is
	 * shown.
	 */
	public static void toastApiexceFunction(Context context, Exception e,
			boolean showApiError) {

		if (context != null) {

			// Exceptions thrown while building or showing the toast are caught and printed instead
			// of reaching the caller, including a null e when showApiError is true.
			try {
				if (!showApiError) {
					Toast.makeText(context, "服务器累倒了，请稍后再试！", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(context,
							JsonCreater.getErrorMsgFromApi(e.toString()),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	};

	public static void toastNoCommendFunction(Context context) {
		Toast.makeText(context, "暂无评论", Toast.LENGTH_SHORT).show();
	};

	public static void toastNoContentCommendFunction(Context context) {
		Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
	};

	public static void toastCommendWaitExmainFunction(Context context) {

		new MyToast(context, true, "评论成功,待审核").show();
	};

	public static void toastPraiseMsgFunction(Context context) {

		new MyToast(context, true, "点赞成功").show();
	};

}
