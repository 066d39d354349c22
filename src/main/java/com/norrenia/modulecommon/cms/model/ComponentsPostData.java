package com.norrenia.modulecommon.cms.model;

/**
 * Request body of the CMS components endpoint; no job of this build sends it yet.
 */
public class ComponentsPostData {
}
