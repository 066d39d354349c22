/*
 * Extends the share sheet with a poster card. All public constructors lead to the private one. It
 * fills the shared ShareContent with the content's id, title and web link, calls showShareLayout,
 * then places the card at the top of popContainer in place of its empty_view. Saving, or choosing
 * a channel, snapshots the card into the pictures folder as haibao_ plus the cmsId.
 */
package com.norrenia.core.widget.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norrenia.core.R;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.utils.ImageUtil;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.thirdloginandshare.share.ShareContent;

import java.io.File;

/**
 * The poster of a content: a card with its picture (upright or across), title, date and the
 * content's link as a QR code, above the share sheet's channels. 保存 writes the card into the
 * device's pictures; a channel shares the card's image.
 */
public class HaiBaoSharePopupWindow extends BlackNumSharePopupWindow {

    private final ShareContent posterContent;
    private final View card;
    private final String imageName;

    public HaiBaoSharePopupWindow(Context context, String title, String thumb, long time, long cmsId, boolean isCommunity) {
        // Only the second constructor passes a layout choice; this one and the third always use
        // the across picture.
        this(context, title, thumb, time, cmsId, false, new ShareContent());
    }

    public HaiBaoSharePopupWindow(Context context, String title, String thumb, long time, long cmsId, int shareHaibaoType, boolean isVertical) {
        this(context, title, thumb, time, cmsId, isVertical, new ShareContent());
    }

    public HaiBaoSharePopupWindow(Context context, String title, String thumb, long time, long cmsId, long segmentId) {
        this(context, title, thumb, time, cmsId, false, new ShareContent());
    }

    private HaiBaoSharePopupWindow(Context context, String title, String thumb, long time, long cmsId, boolean isVertical, ShareContent posterContent) {
        // The same ShareContent goes to the superclass and is kept here, so fields set on it later
        // are seen by both.
        super(context, false, null, posterContent, null);
        this.posterContent = posterContent;
        // One name per content, so saving the same content again overwrites its earlier image.
        this.imageName = "haibao_" + cmsId;
        posterContent.id = cmsId;
        posterContent.title = title;
        // For content 42 the link is AppApiManager's mobile web address followed by
        // "/contents/42".
        posterContent.url = AppApiManager.getInstance().getMobileWebUrl() + "/contents/" + cmsId;
        showShareLayout();

        // The card takes the place of the sheet's empty top.
        ViewGroup sheet = (ViewGroup) popContainer;
        View poster = LayoutInflater.from(context).inflate(R.layout.pop_haibao_share, sheet, false);
        sheet.removeView(sheet.findViewById(R.id.empty_view));
        // Index 0 puts the card at the top of the sheet, where the removed empty view was.
        sheet.addView(poster, 0);
        card = poster.findViewById(R.id.haibao_card);
        ImageView image = poster.findViewById(R.id.haibao_image);
        // Upright pictures get 240 dp of height and across ones 150 dp.
        image.getLayoutParams().height = PixelUtil.dp2px(context, isVertical ? 240 : 150);
        Glide.with(context).load(thumb).into(image);
        ((TextView) poster.findViewById(R.id.haibao_title)).setText(title);
        ((TextView) poster.findViewById(R.id.haibao_time)).setText(time > 0 ? DateFormat.format("yyyy-MM-dd", time) : "");
        ((ImageView) poster.findViewById(R.id.haibao_qr)).setImageBitmap(qrCode(posterContent.url, PixelUtil.dp2px(context, 72)));
        poster.findViewById(R.id.haibao_save).setOnClickListener(v -> save());
    }

    private void save() {
        String path = ImageUtil.saveCustomViewBitmap(context, card, imageName);
        // saveCustomViewBitmap gives an empty path on failure, which TextUtils.isEmpty catches.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.toastMsgFunction(context, "保存图片失败");
        } else {
            // The media scan broadcast makes the new file known to gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            ToastUtils.toastMsgFunction(context, "保存图片成功");
        }
    }

    /** A channel of the sheet shares the card's image, in the pictures where other apps can read it. */
    @Override
    public void onClick(View v) {
        // Only views whose parent is share_ll, the channels, save the card first; other clicks go
        // straight to the superclass.
        if (v.getParent() == popContainer.findViewById(R.id.share_ll)) {
            // The saved image's path becomes the thumb that the superclass shares; a failed save
            // leaves it empty.
            posterContent.thumb = ImageUtil.saveCustomViewBitmap(context, card, imageName);
        }
        super.onClick(v);
    }

    private static Bitmap qrCode(String text, int size) {
        // A new ARGB_8888 bitmap starts fully transparent, and that is what comes back when
        // encoding fails.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        try {
            // At 72 dp and density 3 the code is 216 px square, filled pixel by pixel in 46,656
            // setPixel calls.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            // a link too long for a code: the card goes without it
        }
        return bitmap;
    }
}
