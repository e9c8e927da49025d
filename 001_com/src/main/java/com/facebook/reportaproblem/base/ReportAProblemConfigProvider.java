package com.facebook.reportaproblem.base;

/** Supplies the setup of the app's report-a-problem flow. */
public interface ReportAProblemConfigProvider {}
