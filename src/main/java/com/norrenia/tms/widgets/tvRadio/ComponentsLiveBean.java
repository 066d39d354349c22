package com.norrenia.tms.widgets.tvRadio;

/**
 * Reply of the CMS components endpoint; no job of this build reads it yet.
 */
public class ComponentsLiveBean {
}
