package com.norrenia.tms.widgets.tvRadio;

/**
 * One programme of a live channel's play list; nothing in the app reads it yet.
 */
public class ProgramListModel {
}
