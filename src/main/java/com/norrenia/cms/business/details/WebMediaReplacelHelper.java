/*
 * Reads the HTML template from the app assets and swaps the {{body}} marker for the current
 * content's body. setContentInfo should come before findReplaceString; without it, the marker
 * becomes empty.
 */
package com.norrenia.cms.business.details;

import android.content.Context;

import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Fills the content page template (assets web/content.html) with one content's HTML body.
 */
public class WebMediaReplacelHelper {

    private static final String TEMPLATE = "web/content.html";
    private static final String BODY = "{{body}}";

    private final Context context;
    private ContentCmsInfoEntry contentInfo;

    public WebMediaReplacelHelper(Context context) {
        this.context = context;
    }

    public void setContentInfo(ContentCmsInfoEntry contentInfo) {
        this.contentInfo = contentInfo;
    }

    /** The template's text, empty when it can't be read. */
    public String readStringFromAssets() {
        // The stream is closed on success and on failure.
        try (InputStream in = context.getAssets().open(TEMPLATE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end and never returns 0 for a non-empty buffer, so > 0 stops
            // only at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset or a read error yields "", and findReplaceString on it returns ""
            // too.
            return "";
        }
    }

    /** The template with the content's body in its place. */
    public String findReplaceString(String template) {
        String body = contentInfo == null || contentInfo.getBody() == null ? "" : contentInfo.getBody();
        // replace swaps every occurrence literally, with no regex: a template holding {{body}}
        // twice gets the body twice.
        return template.replace(BODY, body);
    }
}
