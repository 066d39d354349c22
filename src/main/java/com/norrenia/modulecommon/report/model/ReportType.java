/*
 * The kinds of report targets. This build names only a CMS content.
 */
package com.norrenia.modulecommon.report.model;

/**
 * What kind of thing is reported.
 */
public enum ReportType {
    /**
     * The constant's lower-case name is the value other code refers to.
     */
    cms_content
}
