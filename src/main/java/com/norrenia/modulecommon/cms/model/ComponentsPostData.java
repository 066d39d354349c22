package com.norrenia.modulecommon.cms.model;

/**
 * Request body of the CMS components endpoint; nothing in this build sends it yet.
 */
public class ComponentsPostData {
}
