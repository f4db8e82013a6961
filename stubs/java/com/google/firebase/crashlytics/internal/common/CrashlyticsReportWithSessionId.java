/*
 * STAND-IN for a Firebase Crashlytics internal type (the SDK is not served by Maven Central).
 * Type only: the project passes it through and reads none of its members.
 */
package com.google.firebase.crashlytics.internal.common;

/**
 * A finalized crash report with its session id (not modelled here).
 */
public class CrashlyticsReportWithSessionId {
}
