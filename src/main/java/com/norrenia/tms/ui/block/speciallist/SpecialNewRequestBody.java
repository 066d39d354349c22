package com.norrenia.tms.ui.block.speciallist;

/**
 * Request item of the special-topic aggregate endpoint; no job of this build sends it yet.
 */
public class SpecialNewRequestBody {
}
