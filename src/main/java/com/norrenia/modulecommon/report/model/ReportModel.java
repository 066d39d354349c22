/*
 * An immutable holder for what gets reported: the kind, id and title are all fixed in the
 * constructor.
 */
package com.norrenia.modulecommon.report.model;

/**
 * A thing the user may report: its kind, id and title.
 */
public class ReportModel {

    /**
     * All three fields are final, so a model keeps the values it was built with.
     */
    private final ReportType reportType;
    private final long id;
    private final String title;

    public ReportModel(ReportType reportType, long id, String title) {
        this.reportType = reportType;
        this.id = id;
        this.title = title;
    }

    public ReportType getReportType() {
        return reportType;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
