package com.norrenia.cms.ui.fragment.web;

import com.norrenia.core.common_components.web.StartNewActWebVoteFragment;

/**
 * A link of a content body opened in its own screen ("BaseAndroidWebFragment_web_url"), sharing
 * the content handed over as "object".
 */
public class NewsWebVoteFragment extends StartNewActWebVoteFragment {
}
