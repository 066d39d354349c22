package com.norrenia.tms.widgets.tvRadio;

/**
 * One programme of a live channel's play list; no job of this build reads it yet.
 */
public class ProgramListModel {
}
