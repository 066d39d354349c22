package com.norrenia.tms.ui.block.speciallist;

/**
 * Reply item of the special-topic aggregate endpoint; no job of this build reads it yet.
 */
public class SpecialsNewBaseBean {
}
