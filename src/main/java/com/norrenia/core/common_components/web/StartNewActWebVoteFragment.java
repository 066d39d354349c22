/*
 * After the parent has set up the page view, takes a ShareContent passed as the "object" argument
 * and hands it to updateJSShareContent. Any other or missing value is ignored.
 */
package com.norrenia.core.common_components.web;

import android.os.Bundle;
import android.view.View;

import com.norrenia.thirdloginandshare.share.ShareContent;

/**
 * A web page opened in its own screen from another page; it shares the content handed over as
 * "object".
 */
public class StartNewActWebVoteFragment extends TmsShareCanGoBackFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("object") instanceof ShareContent) {
            updateJSShareContent((ShareContent) getArguments().getSerializable("object"));
        }
    }
}
