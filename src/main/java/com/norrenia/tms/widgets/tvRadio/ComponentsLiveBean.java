package com.norrenia.tms.widgets.tvRadio;

/**
 * Reply of the CMS components endpoint; nothing in the app reads it yet.
 */
public class ComponentsLiveBean {
}
