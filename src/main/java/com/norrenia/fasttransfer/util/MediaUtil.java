/*
 * Reads image and video metadata for a path from the MediaStore into MediaInfo, and falls back to
 * reading the file itself when the index lacks a width or height. Both video helpers open a
 * MediaMetadataRetriever, read from it and release it in finally, rethrowing release's checked
 * IOException through sneakyThrow. Smaller helpers grab a video frame, save a bitmap as JPEG into
 * the app's camera cache folder, cut a file name from a path and delete a file.
 */
package com.norrenia.fasttransfer.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;

import com.norrenia.fasttransfer.ImageTextFastPassInitHelper;
import com.norrenia.fasttransfer.model.MediaInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaUtil {

    /**
     * Matches the DATA column with SQL LIKE, so the path counts literally unless it contains % or
     * _. Only the first matching row is read. Returns null when nothing matches or any step
     * throws, and duration stays 0 for images.
     */
    public static MediaInfo queryLocalImage(Context context, String path){
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.ImageColumns.DISPLAY_NAME,
                            MediaStore.Images.ImageColumns.WIDTH,
                            MediaStore.Images.ImageColumns.HEIGHT,
                            MediaStore.Images.ImageColumns.ORIENTATION
                    },
                    MediaStore.Images.ImageColumns.DATA + " like ? ", new String[]{path}, null);
            if (cursor != null && cursor.getCount() > 0) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int nameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                int widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
                int heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);
                int orientationIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
                cursor.moveToFirst();
                String str_data = cursor.getString(dataIndex);
                String str_name = "";
                int duration = 0;
                // getColumnIndex gives -1 for a column the provider did not return, so each
                // optional value keeps its default of "" or 0.
                if(nameIndex != -1) {
                    str_name = cursor.getString(nameIndex);
                }
                int width = 0,height = 0;
                if(widthIndex != -1) {
                    width = cursor.getInt(widthIndex);
                }
                if(heightIndex != -1) {
                    height = cursor.getInt(heightIndex);
                }
                int orientation = 0;
                if(orientationIndex != -1) {
                    orientation = cursor.getInt(orientationIndex);
                }
                // The index may store 0 for an image it has not measured, so the file header
                // supplies the size instead.
                if(width == 0 || height == 0){
                    Size size = getLocalImageSize(str_data);
                    if(size !=null){
                        width = size.getWidth();
                        height = size.getHeight();
                    }
                }
                return new MediaInfo(str_name, str_data, duration, width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates no
     * pixels. A Size is always returned: 0x0 if an exception occurs, and otherwise whatever the
     * options hold after the decode.
     */
    public static Size getLocalImageSize(String imgPath){
        Size imgSize = new Size(0, 0);
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);
            int height = options.outHeight;
            int width = options.outWidth;
            imgSize = new Size(width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgSize;
    }

    /**
     * 根据路径获取本地视频信息
     */
    public static MediaInfo queryLocalVideo(Context context, String path){
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                            MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.DISPLAY_NAME,
                            MediaStore.Video.Media.DURATION,
                            MediaStore.Video.Media.WIDTH,
                            MediaStore.Video.Media.HEIGHT,
                            MediaStore.Video.Media.RESOLUTION,
                    },
                    MediaStore.Video.Media.DATA + " like ? ", new String[]{path}, null);
            if (cursor != null && cursor.getCount() > 0) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int nameIndex = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
                int durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                int widthIndex = cursor.getColumnIndex(MediaStore.Video.Media.WIDTH);
                int heightIndex = cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT);
                int resolutionIndex = cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION);
                cursor.moveToFirst();
                String str_data = cursor.getString(dataIndex);
                int duration = 0;
                if(durationIndex != -1) {
                    duration = cursor.getInt(durationIndex);
                }
                String str_name = "";
                if(nameIndex != -1) {
                    str_name = cursor.getString(nameIndex);
                }
                int width = 0,height = 0;
                if(widthIndex != -1) {
                    width = cursor.getInt(widthIndex);
                }
                if(heightIndex != -1) {
                    height = cursor.getInt(heightIndex);
                }
                if((width == 0 || height == 0) && resolutionIndex != -1) {
                    String resolution = cursor.getString(resolutionIndex);
                    try {
                        // The first run of non-digits is used as the separator. For "1920x1080",
                        // m.group() is "x" and split gives ["1920", "1080"], so width is 1920 and
                        // height is 1080. Any other shape leaves the values unchanged. A null text
                        // or a non-number throws and is caught here, so the last fallback still
                        // runs.
                        Pattern p = Pattern.compile("(\\D+)");
                        Matcher m = p.matcher(resolution);
                        if(m.find() && m.groupCount() == 1) {
                            String[] re = resolution.split(m.group());
                            if (re.length == 2) {
                                width = Integer.parseInt(re[0]);
                                height = Integer.parseInt(re[1]);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // A null result from the file keeps the zeros.
                if(width == 0 || height == 0){
                    Size size = getLocalVideoSize(str_data);
                    if(size !=null){
                        width = size.getWidth();
                        height = size.getHeight();
                    }
                }
                return new MediaInfo(str_name, str_data, duration, width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 根据路径比获取视频宽高
     */
    public static Size getLocalVideoSize(String path){
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(path);
            int width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return new Size(width, height);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // release is declared to throw IOException, and sneakyThrow rethrows it without this
            // method declaring it.
            try {
                retr.release();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
        return null;
    }

    /**
     * 根据文件地址和时间，获取该时间的帧图片
     * @param path 文件地址
     * @param milliseconds 时间,单位ms
     */
    public static Bitmap decodeFrame(String path, long milliseconds) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(path);
            // getFrameAtTime takes microseconds, so 2500 ms becomes 2,500,000. OPTION_CLOSEST
            // picks the frame nearest that time, not the nearest sync frame. Failures from
            // setDataSource reach the caller.
            return retr.getFrameAtTime(milliseconds*1000, MediaMetadataRetriever.OPTION_CLOSEST);
        }finally {
            try {
                retr.release();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
    }

    //保存到相册里头
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = ImageTextFastPassInitHelper.CAMERA_CACHE_FILE;
        if (!appDir.exists()) {
            Log.e("TAG", "去创建文件夹");
            appDir.mkdirs();
        }
        // The millisecond timestamp gives each call its own name, such as cover_<millis>.jpg.
        String fileName = "cover_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            Log.e("TAG", "开始保存图片");
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Log.e("TAG", "图片保存成功:" + file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("TAG", "保存图片失败:" + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("TAG", "保存图片失败:" + e.toString());
        } finally {
            // This close covers paths where an exception skipped the one in try. A second close on
            // a closed stream has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty string, not null, tells the caller the save failed.
        return "";
    }


    /**
     * 获取文件名称（含后缀）
     */
    public static String getFileName(String pathandname){

        // Both a '/' and a '.' must occur somewhere, and the result is everything after the last
        // '/'. "/sdcard/a.jpg" gives "a.jpg", "/sdcard/readme" gives "", and "/x.d/file" gives
        // "file" because the dot need not come after the slash.
        int start=pathandname.lastIndexOf("/");
        int end=pathandname.lastIndexOf(".");
        if(start!=-1 && end!=-1){
            return pathandname.substring(start+1);
        }else{
            return "";
        }
    }

    /**
     * The boolean from delete is ignored. Exceptions, such as a null name rejected by the File
     * constructor, are printed and not rethrown.
     */
    public static void deleteFile(String fileName)
    {
        try
        {
            File delFile = new File(fileName);
            delFile.delete();
        }
        catch (Exception e)
        {
            System.out.println("删除文件操作出错");
            e.printStackTrace();
        }
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the checked exception is thrown as
        // is. The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
